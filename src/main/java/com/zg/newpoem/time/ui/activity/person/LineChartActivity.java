/*
 * Hosts five LineChartFragment pages in a ViewPager under a sliding tab strip, one page per ball
 * position. onCreate binds the views, sets the toolbar title and builds the tabs. initTabLayout
 * creates the fragments with the arguments "1" to "5", pairs them by index with five titles in
 * InternalViewPagerAdapter and links the tab strip to the pager, starting both on index 0.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.BetGameAdapter;
import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.fragment.LineChartFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class LineChartActivity extends BaseActivity {


    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, LineChartActivity.class).toIntent();
    }

    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    private BetGameAdapter mAdapter;
    /**
     * Fragments in display order. Index i here must match mTitles[i], because the adapter and the
     * tab strip both take the two lists side by side.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private LineChartFragment first;
    private LineChartFragment secound;
    private LineChartFragment three;
    private LineChartFragment four;
    private LineChartFragment fifth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linechart);
        ButterKnife.bind(this);
        initToolBar("图表走势图");
        initTabLayout();
    }

    @Override
    protected void loadData() {

    }

    private void initTabLayout() {
        // Each fragment gets its 1-based position as a string, so tab index 2 shows the fragment
        // built with "3".
        first = LineChartFragment.newInstance("1");
        mFragments.add(first);
        secound = LineChartFragment.newInstance("2");
        mFragments.add(secound);
        three = LineChartFragment.newInstance("3");
        mFragments.add(three);
        four = LineChartFragment.newInstance("4");
        mFragments.add(four);
        fifth = LineChartFragment.newInstance("5");
        mFragments.add(fifth);

        String[] mTitles = {"第一球", "第二球", "第三球", "第四球", "第五球"};
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        // Tapping a tab only tells the strip to select that position; reselecting the current tab
        // does nothing.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Links the strip to the pager with the same titles and fragment list the adapter
        // received, so both see five entries in the same order.
        mSlidingTab.setViewPager(mViewPager, mTitles, this, mFragments);
        int index = 0;
        // The bounds check keeps a changed start index from selecting a missing tab. With 0 and
        // five titles it passes, so the tab and the page both open on the first ball.
        if (index >= 0 && index < mTitles.length) {
            mSlidingTab.setCurrentTab(index);
            mViewPager.setCurrentItem(index);
        }
    }

}
