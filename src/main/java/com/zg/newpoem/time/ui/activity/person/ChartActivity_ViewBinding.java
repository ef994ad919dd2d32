/*
 * Binds a ChartActivity's sliding tab strip and its ViewPager from the activity's layout and
 * releases them in unbind. Both ids are the same ones ScoreActivity binds, so the two screens look
 * up the tab-and-pager views under identical ids.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;

public class ChartActivity_ViewBinding implements Unbinder {
  private ChartActivity target;

  @UiThread
  public ChartActivity_ViewBinding(ChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartActivity_ViewBinding(ChartActivity target, View source) {
    this.target = target;

    // The tab strip must be the app's own SlidingTabLayout; a view of another class under this id
    // makes the lookup throw.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
