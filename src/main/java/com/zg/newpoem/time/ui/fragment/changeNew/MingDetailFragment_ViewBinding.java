/*
 * Finds MingDetailFragment's list and refresh layout by id in the inflated view, assigns them to
 * its fields, and clears the fields again on unbind.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class MingDetailFragment_ViewBinding implements Unbinder {
  private MingDetailFragment target;

  @UiThread
  public MingDetailFragment_ViewBinding(MingDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error message.
    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'lotteryNewview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingDetailFragment target = this.target;
    // Unbinding is one-shot, so a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
    target.mSwipeRefresh = null;
  }
}
