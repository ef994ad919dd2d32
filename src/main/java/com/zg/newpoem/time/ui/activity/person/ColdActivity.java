/*
 * Shows a hot-and-cold analysis screen with five swipeable pages, one per ball position, each a
 * NewColdFragment. initView binds the tab strip and ViewPager, and initData shows the content and
 * builds the pages. The fragment list and title array are shared by the pager adapter and the
 * sliding tab strip, so tab i always matches page i. It uses the same activity_cold layout as
 * ChartActivity and fetches no data itself.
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
import com.zg.newpoem.time.ui.fragment.NewColdFragment;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;
import com.zg.newpoem.time.widget.TabLayoutView.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ColdActivity extends BaseLoadingActivity{
  public static Intent intent (Context context) {
    return new Intents.Builder().setClass(context,ColdActivity.class).toIntent();
  }
  @BindView(R.id.tabBar_common_tabItem)
  SlidingTabLayout mSlidingTab;
  @BindView(R.id.tabBar_common_newlist_vp)
  ViewPager mViewPager;
  /**
   * Appended to only in initTabLayout; calling that method again would double the pages, so it
   * runs once from initData.
   */
  private ArrayList< Fragment> mFragments = new ArrayList<>();
  private NewColdFragment first;
  private NewColdFragment secound;
  private NewColdFragment three;
  private NewColdFragment four;
  private NewColdFragment fifth;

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
    initToolBar("冷热分析");
  }

  @Override
  protected int getToolBarView() {
    return R.layout.toolbar_title;
  }

  private void initTabLayout (){

    // Fragments are keyed "num1" to "num5" here, unlike the plain digits that ChartActivity passes
    // to ChartFragment.
    first = NewColdFragment.newInstance("num1");
    mFragments.add(first);
    secound = NewColdFragment.newInstance("num2");
    mFragments.add(secound);
    three = NewColdFragment.newInstance("num3");
    mFragments.add(three);
    four = NewColdFragment.newInstance("num4");
    mFragments.add(four);
    fifth = NewColdFragment.newInstance("num5");
    mFragments.add(fifth);
    String[] mTitles = {"第一球", "第二球", "第三球", "第四球","第五球"};

    // The adapter takes the support fragment manager, so the pages are managed as children of this
    // activity.
    InternalViewPagerAdapter<Fragment> mAdapter = new InternalViewPagerAdapter<>(getSupportFragmentManager(), mTitles, mFragments);
    mViewPager.setAdapter(mAdapter);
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
    // position is always 0, which falls inside the five titles, so the screen opens on the first
    // ball.
    if (position >= 0 && position < mTitles.length) {
      mSlidingTab.setCurrentTab(position);//mSlidingTab:选项卡方式摆放的布局,比如确定viewpager 展示哪一个
      mViewPager.setCurrentItem(position);
    }
  }

  @Override
  protected void loadData() {

  }
}
