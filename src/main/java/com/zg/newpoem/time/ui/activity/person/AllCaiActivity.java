/*
 * Shows four AllCaiFragment pages in a ViewPager under a sliding tab strip. initTabLayout creates
 * the fragments with the arguments "1" to "4" in order and pairs them by index with four titles in
 * one adapter. It then links the strip to the pager so that taps and swipes stay in step. The
 * fragment list, the title array and the fragment arguments must stay aligned, because position i
 * in each refers to the same page.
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
import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.fragment.AllCaiFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AllCaiActivity extends BaseActivity {
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    /**
     * Filled once in initTabLayout. Both the adapter and the tab strip read this list, so its
     * order sets the page order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private AllCaiFragment first;
    private AllCaiFragment secound;
    private AllCaiFragment three;
    private AllCaiFragment four;
    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, AllCaiActivity.class).toIntent();
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold);
        ButterKnife.bind(this);
        getIntent().getStringExtra("type");
        initToolBar("时时彩");
        initTabLayout();
    }

    private void initTabLayout() {
        // The argument passed to newInstance is what makes each page differ; "1" is the first page
        // and matches the first title.
        first = AllCaiFragment.newInstance("1");
        mFragments.add(first);
        secound = AllCaiFragment.newInstance("2");
        mFragments.add(secound);
        three = AllCaiFragment.newInstance("3");
        mFragments.add(three);
        four = AllCaiFragment.newInstance("4");
        mFragments.add(four);

        String[] mTitles = {"推荐", "时时彩", "全国彩", "体彩"};
        // The adapter matches titles to fragments by index, so the two collections need the same
        // length, four here.
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the strip's selection to that position.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Gives the strip the same pager, titles and fragments as the adapter, which keeps tab
        // positions and page positions matched.
        mSlidingTab.setViewPager(mViewPager, mTitles, this, mFragments);
        // Opens on the first page. The range check keeps both setCurrentTab and setCurrentItem
        // within the four titles.
        int currentTab = 0;
        if (currentTab >= 0 && currentTab < mTitles.length) {
            mSlidingTab.setCurrentTab(currentTab);
            mViewPager.setCurrentItem(currentTab);
        }
    }

}
