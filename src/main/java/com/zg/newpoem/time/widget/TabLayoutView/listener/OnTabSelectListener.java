package com.zg.newpoem.time.widget.TabLayoutView.listener;

/**
 * Tab taps of a SlidingTabLayout: onTabSelect for another tab, onTabReselect for the current one.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
