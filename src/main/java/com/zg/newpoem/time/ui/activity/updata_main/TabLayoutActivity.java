/*
 * Shows a five-tab screen: a SlidingTabLayout over a ViewPager of TabBlackFragment pages, a side
 * drawer holding a DrawerFragment view, a search entry, and a floating action menu whose three
 * buttons open other activities. onCreate binds views with ButterKnife, then initTabLayout wires
 * everything up. The tab strip and the pager share one fragment list and one title array, whose
 * orders must match.
 */
package com.zg.newpoem.time.ui.activity.updata_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.activity.person.CaiNewsActivity;
import com.zg.newpoem.time.ui.activity.person.ChangeNumActivity;
import com.zg.newpoem.time.ui.activity.person.RecordActivity;
import com.zg.newpoem.time.ui.activity.shici.SearchGuwenActivity;
import com.zg.newpoem.time.ui.fragment.DrawerFragment;
import com.zg.newpoem.time.ui.fragment.shici.TabBlackFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class TabLayoutActivity extends BaseActivity {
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
     * Whether the latest menu tap asked the drawer to open.
     */
    private boolean status;

    /**
     * Page fragments, created with the arguments "1" to "5" in initTabLayout.
     */
    private TabBlackFragment first;
    private TabBlackFragment secound;
    private TabBlackFragment three;
    private TabBlackFragment four;
    private TabBlackFragment five;

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, TabLayoutActivity.class).toIntent();
    }

    /**
     * Pages in tab order, handed to both the pager adapter and the tab strip.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);
        ButterKnife.bind(this);
        initTabLayout();

    }

    private void initTabLayout() {
        //菜单
        DrawerFragment mDrawerFragment = new DrawerFragment(this);
        // The drawer content is a view added straight into mFrameLayout, not placed by a fragment
        // transaction.
        mDrawerFragment.setData(this);
        mFrameLayout.addView(mDrawerFragment);

        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = !status;
                if (status) {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        // Toggles the drawer at the start edge: a tap opens it when it is closed and closes it
        // when it is open.
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the drawer may have been closed by a swipe since the last tap
                status = !mDrawerLayout.isDrawerOpen(Gravity.START);
                if (status) {
                    mDrawerLayout.openDrawer(Gravity.START);
                } else {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            }
        });

        // The message area opens the search screen.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchGuwenActivity.intent(TabLayoutActivity.this));
            }
        });
        // The order of these adds sets the page order and must line up with mTitles; for example
        // the third title labels three.
        first = TabBlackFragment.newInstance("1");
        mFragments.add(first);
        secound = TabBlackFragment.newInstance("2");
        mFragments.add(secound);
        three = TabBlackFragment.newInstance("3");
        mFragments.add(three);
        four = TabBlackFragment.newInstance("4");
        mFragments.add(four);
        five = TabBlackFragment.newInstance("5");
        mFragments.add(five);
        // Needs exactly one entry per fragment, in the same order as mFragments.
        String[] mTitles = {"推荐", "诗文", "作者", "名句", "古籍"};
        InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);

        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the strip's highlighted tab in step with the tab the user picked.
                mSlidingTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Links the strip to the pager after the adapter is set, handing it the same titles and
        // fragments.
        mSlidingTab.setViewPager(mViewPager, mTitles,this, mFragments);

        // 0 always passes the range check; the check keeps a changed start index inside the five
        // tabs.
        int position = 0;
        if (position >= 0 && position < mTitles.length) {
            mSlidingTab.setCurrentTab(position);
            mViewPager.setCurrentItem(position);
        }
        // Tapping outside the open menu collapses it.
        fab.setClosedOnTouchOutside(true);
        //handle click events
        fabPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CaiNewsActivity.intent(TabLayoutActivity.this));
            }
        });
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangeNumActivity.intent(TabLayoutActivity.this));
            }
        });

        fabUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RecordActivity.intent(TabLayoutActivity.this));
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
