/*
 * Binds SearchShiFragment's list and refresh layout fields to views from the inflated layout,
 * throwing an exception if either id is missing or has the wrong type. unbind nulls both fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class SearchShiFragment_ViewBinding implements Unbinder {
  private SearchShiFragment target;

  @UiThread
  public SearchShiFragment_ViewBinding(SearchShiFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'lotteryNewview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
    target.mSwipeRefresh = null;
  }
}
