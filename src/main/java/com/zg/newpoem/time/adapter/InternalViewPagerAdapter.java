/*
 * Feeds a ViewPager from a fixed list of fragments. The page count is the list size, so the titles
 * array needs at least as many entries, or getPageTitle throws for the extra positions.
 */
package com.zg.newpoem.time.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages come from the fragment list and their titles from the array at the same index.
 */
public class InternalViewPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private String[] mTitles;
    private List<T> mFragments;

    public InternalViewPagerAdapter(FragmentManager fm, String[] titles, List<T> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, not a new one.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
