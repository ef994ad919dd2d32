/*
 * Builds a three-tab search screen in which each tab is a SearchShiFragment created with the same
 * keyword from the launching intent and its own type code, shown in a ViewPager driven by a
 * sliding tab strip. onCreate sets the layout and toolbar and binds the views before building the
 * tabs, so the bound fields exist when initTabLayout reads them. A drawer view is also placed into
 * the frame layout, and the first tab is selected at start.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.fragment.DrawerFragment;
import com.zg.newpoem.time.ui.fragment.shici.SearchShiFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ShiDetailsActivity extends BaseActivity {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SearchShiFragment first;
    private SearchShiFragment secound;
    private SearchShiFragment three;
    private boolean status;
    private String keyword;
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    @BindView(R.id.serach_drawerframe)
    FrameLayout mFrameLayout;
    @BindView(R.id.serach_drawerLayout)
    DrawerLayout mDrawerLayout;

    public static Intent intent(Context context, String keyword) {
        return new Intents.Builder().setClass(context, ShiDetailsActivity.class).add("keyword", keyword).toIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        initToolBar("正文");
        // Binding must come after setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        initTabLayout();

    }

    @Override
    protected void loadData() {

    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        DrawerFragment mDrawerFragment = new DrawerFragment(this);
        mDrawerFragment.setData(this);
        // addView accepts it because DrawerFragment is a View here, built with this activity as
        // its context.
        mFrameLayout.addView(mDrawerFragment);
        keyword = getIntent().getStringExtra("keyword");
        // Type codes 1, 2 and 3 follow the same order as the titles below.
        first = SearchShiFragment.newInstance("1", keyword);
        mFragments.add(first);
        secound = SearchShiFragment.newInstance("2", keyword);
        mFragments.add(secound);
        three = SearchShiFragment.newInstance("3", keyword);
        mFragments.add(three);

        String[] mTitles = new String[]{"诗文", "作者", "古籍"};
        // Titles and fragments are paired by position, so both lists must keep the same length and
        // order.
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                mSlidingTab.setCurrentTab(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        mSlidingTab.setViewPager(mViewPager, mTitles, this, mFragments);
        // Index 0 always passes the range check, so the first tab and page are shown at start.
        int index = 0;
        if (index >= 0 && index < mTitles.length) {
            mSlidingTab.setCurrentTab(index);
            mViewPager.setCurrentItem(index);
        }
    }
}
