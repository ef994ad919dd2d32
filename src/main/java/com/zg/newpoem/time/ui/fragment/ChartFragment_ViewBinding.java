/*
 * Binds a ChartFragment's RecyclerView and SwipeRefreshLayout and nulls both in unbind. Only the
 * two-argument constructor exists, so the caller passes the fragment's inflated root as the
 * source.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
    // mSerachRefresh is found under R.id.laicai_refresh; the names differ.
    target.mSerachRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSerachRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
    target.mSerachRefresh = null;
  }
}
