package com.zg.newpoem.time.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Main-screen pager with swiping turned off. Pages change only through setCurrentItem, which the
 * tab bar and the menu events call.
 */
public class HomeViewPager extends ViewPager {

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Touches are neither intercepted nor consumed, so they reach the page's own views and never
    // drag the pager.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
