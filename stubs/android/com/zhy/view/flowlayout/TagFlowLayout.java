// Stand-in for the FlowLayout library (com.zhy.view.flowlayout): only what the app uses.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout whose tags come from a TagAdapter; a tap on a tag is reported with its position. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        rebuildTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    void rebuildTags() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tag.setSelected(mTagAdapter.mSelectedPositions.contains(i));
            // A tap only reports the tag; the library also toggles the tag's selection (bounded by
            // max_select), which this stub never does.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
