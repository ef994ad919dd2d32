/*
 * Hosts a tabbed screen: a sliding tab strip over a ViewPager of three TabBlackFragment pages,
 * plus a drawer, a search entry and a floating action menu that open other activities. The base
 * loading fragment drives it: getContentLayout supplies the layout, initView binds the annotated
 * views through Butter Knife, and initData then shows the content and calls initTabLayout, which
 * builds the pages and wires the listeners. initTabLayout reads the bound view fields, so it must
 * run after initView. The adapter and the tab strip both get the shared mFragments list, whose
 * order matches the titles array.
 */
package com.zg.newpoem.time.ui.fragment.shici;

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

public class ShiCatoryFragment extends BaseLoadingFragment implements View.OnClickListener {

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
   * Pages handed to both the pager adapter and the tab strip; position i pairs with title i in
   * initTabLayout.
   */
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  private TabBlackFragment first, secound, three,four,five;
  /**
   * Flipped on each left-menu tap; the drawer opens only when the flip makes it true, so every
   * second tap leaves the drawer alone.
   */
  private boolean status;

  /**
   * Builds an Intent for TabLayoutActivity through the app's Intents builder; no extras are added.
   */
  public static Intent intent(Context context) {
    return new Intents.Builder().setClass(context, TabLayoutActivity.class).toIntent();
  }

  /**
   * Creates the fragment with an empty argument Bundle, so nothing is read from arguments.
   */
  public static ShiCatoryFragment newInstance() {
    Bundle args = new Bundle();
    ShiCatoryFragment fragment = new ShiCatoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void initTabLayout() {
    leftMenu.setVisibility(View.GONE);
    leftMenu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        status = !status;
        if (status) {
          mDrawerLayout.openDrawer(Gravity.START);
        }
      }
    });
    leftMenu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        status = !status;
        if (status) {
          mDrawerLayout.openDrawer(Gravity.START);
        }
      }
    });
    messageLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(SearchGuwenActivity.intent(getActivity()));
      }
    });

    // Each page is a TabBlackFragment keyed by a string id; ids "2", "4" and "5" fill the tabs in
    // that order.
    secound = TabBlackFragment.newInstance("2");
    mFragments.add(secound);

    four = TabBlackFragment.newInstance("4");
    mFragments.add(four);

    five = TabBlackFragment.newInstance("5");
    mFragments.add(five);


    // Titles line up with mFragments by index: "诗文" shows the page with id "2", "名句" id "4" and
    // "古籍" id "5".
    String[] mTitles = {"诗文", "名句", "古籍"};

    InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(
        getChildFragmentManager(), mTitles, mFragments);
    mViewPager.setAdapter(mAdapter);
    // Selecting a tab only sets the strip's own current tab; the link to the pager comes from
    // setViewPager below, and reselecting does nothing.
    mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        mSlidingTab.setCurrentTab(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    // Ties the strip to the pager with the same titles and pages the adapter got, so tab count and
    // page count agree.
    mSlidingTab.setViewPager(mViewPager, mTitles, getActivity(), mFragments);
    int index = 0;
    // The bounds check keeps both calls inside the three titles; with index 0 the strip and the
    // pager both start on the first tab.
    if (index >= 0 && index < mTitles.length) {
      mSlidingTab.setCurrentTab(index);
      mViewPager.setCurrentItem(index);
    }

    // Touching outside the opened menu closes it; each of the three buttons then starts a separate
    // activity built from the host activity.
    fab.setClosedOnTouchOutside(true);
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
  protected void lazyLoad() {

  }

  @Override
  protected int getContentLayout() {
    // The layout must hold every id the binding looks up, since each lookup is required.
    return R.layout.activity_tab_layout;
  }

  @Override
  protected void initView(View view) {
    ButterKnife.bind(this, view);
  }

  @Override
  protected void initData() {
    // The content view is shown before the tabs are built.
    showContentView();
    initTabLayout();

  }

  @Override
  protected void initToolBarView(@Nullable View toolbarView) {

  }

  @Override
  protected int getToolBarView() {
    // Returns -1 in place of a toolbar layout id; initToolBarView correspondingly does nothing.
    return -1;
  }

  @Override
  public void loadData() {
    initTabLayout();

  }

  @Override
  public void onClick(View v) {

  }
}
