/*
 * Binds TeamDetailsActivity's two view fields by looking up their ids in a view tree, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. unbind may
 * run only once: it nulls target, so a second call throws.
 */
package com.zg.newpoem.time.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.zg.newpoem.time.R;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  private TeamDetailsActivity target;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mCoordinatorTabLayout = Utils.findRequiredViewAsType(source, R.id.coordinatortablayout, "field 'mCoordinatorTabLayout'", CoordinatorTabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TeamDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCoordinatorTabLayout = null;
  }
}
