package com.zg.newpoem.time.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;

import java.util.ArrayList;

/**
 * The same pager adapter as InternalViewPagerAdapter, with the titles passed last.
 */
public class MyPagerAdapter extends InternalViewPagerAdapter<Fragment> {

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, titles, fragments);
    }
}
