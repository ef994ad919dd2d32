/*
 * Shows draw results in two LotteryNewFragment pages, created with "F" and "U", behind a sliding
 * tab strip. BaseLoadingActivity hooks supply the content layout, toolbar layout and title.
 * initView binds the views and keeps the Unbinder, initData shows the content and builds the tabs,
 * and onDestroy releases the bindings.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.ui.fragment.LotteryNewFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ScoreActivity extends BaseLoadingActivity {


    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context,ScoreActivity.class).toIntent();
    }


    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private LotteryNewFragment todayFragment;
    private LotteryNewFragment historyFragment;

    /**
     * Returned by ButterKnife.bind in initView and used in onDestroy; holding it is what lets the
     * bound fields be cleared.
     */
    Unbinder unbinder;

    @Override
    protected void loadData() {


    }

    @Override
    protected void initData() {
        // Content is shown at once; the pages are built right after, without waiting on loadData.
        showContentView();


        // Needs mSlidingTab and mViewPager, so initView must already have bound them.
        initTabLayout();
    }

    @Override
    protected void initView() {
        unbinder=ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_score;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("开奖历史");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    private void initTabLayout() {
        // The fragment arguments pair by index with mTitles: "F" goes under the first title and
        // "U" under the second.
        todayFragment = LotteryNewFragment.newInstance("F");
        mFragments.add(todayFragment);
        historyFragment = LotteryNewFragment.newInstance("U");
        mFragments.add(historyFragment);

        String[] mTitles = {"今日开奖","往期回顾"};
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        // Tapping a tab only selects that position on the strip; reselecting does nothing.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSlidingTab.setViewPager(mViewPager, mTitles, this, mFragments);
        int index = 0;
        // With index 0 and two titles the check passes, so the strip and the pager both open on
        // the first page. The bounds test keeps a changed index from selecting a missing tab.
        if (index >= 0 && index < mTitles.length) {
            mSlidingTab.setCurrentTab(index);
            mViewPager.setCurrentItem(index);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished destroying; a second call
        // would throw.
        unbinder.unbind();
    }
}
