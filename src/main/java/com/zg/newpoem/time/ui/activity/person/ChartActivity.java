/*
 * Shows a trend chart screen with five swipeable pages, one per ball position, each a
 * ChartFragment. After initView binds the tab strip and ViewPager, initData shows the content and
 * builds the pages. The same fragment list and title array go both to the pager adapter and to the
 * sliding tab strip, so tabs and pages line up by index. The screen fetches nothing itself, and
 * loadData is empty.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.ui.fragment.ChartFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ChartActivity extends BaseLoadingActivity {
    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, ChartActivity.class).toIntent();
    }

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    /**
     * Filled only by initTabLayout, and each call appends five more fragments, so it must run once
     * per activity instance.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ChartFragment first;
    private ChartFragment secound;
    private ChartFragment three;
    private ChartFragment four;
    private ChartFragment fifth;

    @Override
    protected void initData() {
        showContentView();
        initTabLayout();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cold;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("走势（数表）");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    private void initTabLayout() {

        // Each page gets its ball index as a string from "1" to "5" through
        // ChartFragment.newInstance.
        first = ChartFragment.newInstance("1");
        mFragments.add(first);
        secound = ChartFragment.newInstance("2");
        mFragments.add(secound);
        three = ChartFragment.newInstance("3");
        mFragments.add(three);
        four = ChartFragment.newInstance("4");
        mFragments.add(four);
        fifth = ChartFragment.newInstance("5");
        mFragments.add(fifth);
        // The five titles must match the five fragments in count and order, because both the
        // adapter and the tab strip pair them by index.
        String[] mTitles = {"第一球", "第二球", "第三球", "第四球","第五球"};


        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        // Selecting a tab only sets the strip's current tab; paging itself goes through the
        // strip's setViewPager link below.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);//mSlidingTab:选项卡方式摆放的布局，比如确定viewpager 展示哪一个
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSlidingTab.setViewPager(mViewPager, mTitles, this, mFragments);

        //设置options 方式选中的布局 viewpager 对应
        int position=0;
        // With position fixed at 0 and five titles, the check passes, and both the tab strip and
        // the pager open on the first page.
        if (position >= 0 && position < mTitles.length) {
            mSlidingTab.setCurrentTab(position);//mSlidingTab:选项卡方式摆放的布局,比如确定viewpager 展示哪一个
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void loadData() {

    }
}
