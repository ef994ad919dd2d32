/*
 * Butter Knife binding for LotteryNewFragment: the constructor finds the RecyclerView and the
 * SwipeRefreshLayout by ID in the inflated view and stores them in the fragment's fields. unbind
 * sets those fields back to null.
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

public class LotteryNewFragment_ViewBinding implements Unbinder {
  private LotteryNewFragment target;

  @UiThread
  public LotteryNewFragment_ViewBinding(LotteryNewFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
    target.mSerachRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSerachRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryNewFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
    target.mSerachRefresh = null;
  }
}
