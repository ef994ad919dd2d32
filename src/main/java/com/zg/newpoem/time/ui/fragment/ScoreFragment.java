/*
 * Hosts two LotteryNewFragment pages, made with "F" and "U", in a ViewPager linked to a sliding
 * tab bar, under a toolbar titled "开奖大厅". initView binds the views and then builds the pager and
 * the toolbar. loadData builds the pager again with fresh page fragments. The page list and the
 * title array are handed together to both the pager adapter and the tab bar.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zg.newpoem.MainActivity;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ScoreFragment extends BaseLoadingFragment {
    @BindView(R.id.tabBar_common_newlist_vp)
    ViewPager mViewPager;
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    Unbinder unbinder;

    /**
     * Created in the constructor, so initTabLayout can clear it on every call, the first one
     * included.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Refer to the pages from the latest initTabLayout call; each call replaces them.
     */
    private LotteryNewFragment todayFragment;
    private LotteryNewFragment historyFragment;

    public ScoreFragment() {
        mFragments = new ArrayList<>();
    }

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_score;
    }

    @Override
    protected void initView(View view) {
        // Binding comes first because initTabLayout uses the bound pager and tab bar.
        unbinder = ButterKnife.bind(this, view);
        showContentView();
        initTabLayout();
        initToolbar(view, "开奖大厅");

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void loadData() {
        // Each call replaces both pages with new fragment instances.
        initTabLayout();
    }

    /**
     * Builds the pager. Title order must match mFragments order: index 0 is "F", index 1 is the
     * "U" history page. mFragments is filled afresh on each call.
     */
    private void initTabLayout() {
        mFragments.clear();
        todayFragment = LotteryNewFragment.newInstance("F");
        mFragments.add(todayFragment);
        historyFragment = LotteryNewFragment.newInstance("U");
        mFragments.add(historyFragment);
        String[] mTitles = {"今日开奖", "往期回顾"};
        // The child fragment manager is used here, so the pages belong to this fragment and go and
        // come back with its view.
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<Fragment>(getChildFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);

        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mSlidingTab.setViewPager(mViewPager, mTitles, getActivity(), mFragments);
        // Page 0, today's draws, is selected in both the tab bar and the pager so that they start
        // in step.
        int position = 0;
        if (position >= 0 && position < mTitles.length) {
            mSlidingTab.setCurrentTab(position);
            mViewPager.setCurrentItem(position);
        }
    }

    public void initToolbar(View view, String name) {
        // The toolbar, its title and the back button are found by ID in this fragment's view, so
        // fragment_score must contain them.
        FrameLayout toolbar = view.findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(name);
        ImageView back = view.findViewById(R.id.toolbar_back);
        if (getActivity() instanceof MainActivity) {    // 如果fragment被加载到MainActivity上  就隐藏back 不让back显示
            // INVISIBLE keeps the button's space in the layout, so the title does not move.
            back.setVisibility(View.INVISIBLE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
