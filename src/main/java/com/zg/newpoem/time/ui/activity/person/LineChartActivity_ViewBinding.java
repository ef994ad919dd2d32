/*
 * Looks up the activity's tab strip and pager by id, stores them in its package-visible fields and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so it must
 * run after the layout is set.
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

public class LineChartActivity_ViewBinding implements Unbinder {
  private LineChartActivity target;

  @UiThread
  public LineChartActivity_ViewBinding(LineChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineChartActivity_ViewBinding(LineChartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view is not of the requested type.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
