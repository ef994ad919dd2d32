package com.zg.newpoem.time.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar of the main screen, one tab per page of MainNewActivity. A tap switches the
 * pager without animation, and the tab of the shown page is drawn selected.
 */
public class TabBarLayout extends LinearLayout {

    /**
     * Same order as the pages MainNewActivity adds: 0 mingju, 1 live, 2 shu, 3 person.
     */
    private static final String[] TAB_TITLES = {"名句", "名家", "书", "我的"};

    private ViewPager mViewPager;

    public TabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Must come after the pager has its adapter. Builds the tabs and follows the pager's page
     * changes from then on.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        ColorStateList textColor = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFD33A31, 0xFF666666});
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(TAB_TITLES[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(textColor);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tab.setPadding(0, padding, 0, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position, false);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        });
        setSelectedTab(mViewPager.getCurrentItem());
    }

    private void setSelectedTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
