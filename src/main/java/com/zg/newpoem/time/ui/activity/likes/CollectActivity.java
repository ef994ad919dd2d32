/*
 * Collections screen: a sliding tab bar over a ViewPager holding four CollectGuWenFragment pages,
 * plus a side drawer. onCreate inflates the layout, sets the toolbar and binds the views before
 * building the tabs, because initTabLayout uses the bound pager, tab bar and drawer frame. The
 * fragment list, the title array and the tab bar must stay in the same order, since a tab's
 * position selects both its title and its page.
 */
package com.zg.newpoem.time.ui.activity.likes;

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
import com.zg.newpoem.time.ui.fragment.shici.CollectGuWenFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    @BindView(R.id.serach_drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.serach_drawerframe)
    FrameLayout mFrameLayout;
    /**
     * Filled once in initTabLayout; indexes 0 to 3 hold the pages for types "1" to "4".
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private boolean status;
    private String keyword;
    private CollectGuWenFragment first;
    private CollectGuWenFragment secound;
    private CollectGuWenFragment three;
    private CollectGuWenFragment four;

    /**
     * Sets no extras, so an activity started from this intent reads a null keyword.
     */
    public static Intent intent(Context context) {
        return new Intents.Builder()
                .setClass(context, CollectActivity.class)
                .toIntent();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        initToolBar("正文");
        ButterKnife.bind(this);
        initTabLayout();
    }


    private void initTabLayout() {
        // 侧拉
        DrawerFragment mDrawerFragment = new DrawerFragment(this);
        mDrawerFragment.setData(this);
        mFrameLayout.addView(mDrawerFragment);
        keyword = getIntent().getStringExtra("keyword");
        // Each page gets a type string "1" to "4" that matches its title position, plus the shared
        // keyword.
        first = CollectGuWenFragment.newInstance("1",keyword);
        mFragments.add(first);
        secound = CollectGuWenFragment.newInstance("2",keyword);
        mFragments.add(secound);
        three = CollectGuWenFragment.newInstance("3",keyword);
        mFragments.add(three);
         four = CollectGuWenFragment.newInstance("4",keyword);
        mFragments.add(four);
        String[] Titles = {"诗文","名句", "作者","古籍"};
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<Fragment>(getSupportFragmentManager(),Titles,mFragments);
        mViewPager.setAdapter(mAdapter);
        // Tapping a tab moves the tab bar to that position; reselecting a tab does nothing.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Called after setAdapter, so the tab bar links to a pager that already has its four
        // pages.
        mSlidingTab.setViewPager(mViewPager, Titles,this, mFragments);
        int currentTab =0;
        // Keeps the starting tab within 0 to 3 for four titles and falls back to 0 for anything
        // outside that range.
        if (currentTab < 0 || currentTab >= Titles.length) {
            currentTab = 0;
        }
        mSlidingTab.setCurrentTab(currentTab);
        mViewPager.setCurrentItem(currentTab);
    }
}
