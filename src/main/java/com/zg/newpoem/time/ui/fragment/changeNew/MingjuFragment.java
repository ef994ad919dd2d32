/*
 * Hosts ten MingDetailFragment pages, one per fixed category, in a ViewPager linked to a sliding
 * tab strip, and wires a search button and three floating action buttons to open other screens.
 * initData and loadData both run initTabLayout, which builds the pages, the pager adapter, the tab
 * links and all click listeners. Each category string given to a page is the same as the tab title
 * at the same index. The pages are child fragments, so their lifecycle follows this fragment's.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.InternalViewPagerAdapter;
import com.zg.newpoem.time.ui.activity.person.CaiNewsActivity;
import com.zg.newpoem.time.ui.activity.person.ChangeNumActivity;
import com.zg.newpoem.time.ui.activity.person.RecordActivity;
import com.zg.newpoem.time.ui.activity.shici.SearchGuwenActivity;
import com.zg.newpoem.time.ui.activity.updata_main.TabLayoutActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MingjuFragment extends BaseLoadingFragment implements View.OnClickListener {

    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.message_layout)
    FrameLayout messageLayout;
    @BindView(R.id.tabBar_common_tabItem)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tabBar_common_newlist_vp)

    ViewPager mViewPager;
    @BindView(R.id.serach_drawerframe)
    FrameLayout mFrameLayout;
    @BindView(R.id.serach_drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.fab_upload)
    FloatingActionButton fabUpload;
    @BindView(R.id.fab_preview)
    FloatingActionButton fabPreview;
    @BindView(R.id.fab)
    FloatingActionMenu fab;


    /**
     * The ten pages, kept in the same order as mFragments and the tab titles.
     */
    private MingDetailFragment first;
    private MingDetailFragment secound;
    private MingDetailFragment three;
    private MingDetailFragment four;
    private MingDetailFragment five;
    private MingDetailFragment sixthTab;
    private MingDetailFragment seven;
    private MingDetailFragment eight;
    private MingDetailFragment nine;
    private MingDetailFragment tenthTab;
    /**
     * initTabLayout appends to this list without clearing it, so each call adds another ten pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Toggled on each menu click, so the drawer opens on the first, third and every later odd
     * click, while even clicks do nothing.
     */
    private boolean status;

    /**
     * Returns an Intent for TabLayoutActivity, not for this fragment.
     */
    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, TabLayoutActivity.class).toIntent();
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static MingjuFragment newInstance() {
        Bundle args = new Bundle();
        MingjuFragment fragment = new MingjuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tab_layout;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        showContentView();
        initTabLayout();
    }

    private void initTabLayout() {

        // The menu button is hidden, so its click listener only fires if something makes it
        // visible again.
        leftMenu.setVisibility(View.GONE);
        // 设置监听事件
        leftMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                status = !status;
                if (status) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });
        // A View keeps one click listener, so this call replaces the identical one set just above.
        leftMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                status = !status;
                if (status) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        // The search area opens the search screen.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchGuwenActivity.intent(getActivity()));
            }
        });
        // Each category string is also the tab title at the same index in mTitles, and that one
        // string sets what the page loads and what its tab shows.
        first = MingDetailFragment.newInstance("抒情");
        mFragments.add(first);
        secound = MingDetailFragment.newInstance("四季");
        mFragments.add(secound);
        three = MingDetailFragment.newInstance("山水");
        mFragments.add(three);
        four = MingDetailFragment.newInstance("天气");
        mFragments.add(four);
        five = MingDetailFragment.newInstance("人物");
        mFragments.add(five);
        sixthTab = MingDetailFragment.newInstance("人生");
        mFragments.add(sixthTab);
        seven = MingDetailFragment.newInstance("生活");
        mFragments.add(seven);
        eight = MingDetailFragment.newInstance("节日");
        mFragments.add(eight);
        nine = MingDetailFragment.newInstance("动物");
        mFragments.add(nine);
        tenthTab = MingDetailFragment.newInstance("植物");
        mFragments.add(tenthTab);

        final String[] mTitles = {
                "抒情", "四季", "山水", "天气", "人物", "人生", "生活", "节日", "动物", "植物"
        };
        // The pages are managed by this fragment's child manager.
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getChildFragmentManager(), mTitles, mFragments);
        // The adapter pairs mTitles with mFragments by index, so both arrays need the same length
        // and order.
        mViewPager.setAdapter(mAdapter);

        // Selecting a tab only marks it as current in the strip; setViewPager below links the
        // strip to the pager.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs after the pager has its adapter and links the strip to it with the same titles and
        // pages.
        mSlidingTab.setViewPager(mViewPager, mTitles, getActivity(), mFragments);

        // 此处给了默认的标签值
        int currentTab = 0;
        // The bounds check keeps the default index valid; with ten titles, 0 passes, so the strip
        // and the pager both start on the first page.
        if (currentTab >= 0 && currentTab < mTitles.length) {
            mSlidingTab.setCurrentTab(currentTab);
            mViewPager.setCurrentItem(currentTab);
        }


        // A touch outside the open floating menu closes it.
        fab.setClosedOnTouchOutside(true);

        // Each of the three floating buttons opens a different activity from this fragment's host.
        fabPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CaiNewsActivity.intent(getActivity()));
            }
        });

        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangeNumActivity.intent(getActivity()));
            }
        });

        fabUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RecordActivity.intent(getActivity()));
            }
        });

    }
    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        // -1 is returned in place of a toolbar layout id; the header views used here come from the
        // content layout.
        return -1;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Runs initTabLayout again, which creates ten new pages and a new pager adapter and appends
     * the pages to mFragments.
     */
    @Override
    public void loadData() {

        initTabLayout();
    }
}
