// Stand-in for the ETurntable menu library (com.wx.eturntable): only what the app uses.
package com.wx.eturntable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Menu items (an icon above a text) placed evenly on a circle, the first one at the top. */
public class ETurntableMenuView extends ViewGroup {
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public ETurntableMenuView(Context context) {
        super(context);
    }

    public ETurntableMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuItemIconsAndTexts(int[] iconResIds, String[] texts) {
        removeAllViews();
        int iconSize = dp(48);
        for (int i = 0; i < iconResIds.length; i++) {
            final int pos = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconResIds[i]);
            item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView text = new TextView(getContext());
            text.setText(texts[i]);
            text.setGravity(Gravity.CENTER);
            item.addView(text);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.itemClick(v, pos);
                    }
                }
            });
            addView(item);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(300);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int radius = Math.min(centerX, centerY) - Math.max(width, height) / 2;
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            int x = centerX + (int) (radius * Math.cos(angle));
            int y = centerY + (int) (radius * Math.sin(angle));
            int left = x - width / 2;
            int top = y - height / 2;
            child.layout(left, top, left + width, top + height);
        }
    }

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);
    }
}
