/*
 * Binds the fragment's two view fields from the inflated layout and clears them again. The
 * constructor looks up lottery_black as a RecyclerView and laicai_refresh as a SwipeRefreshLayout,
 * and fails if either is missing. unbind nulls both fields and may run only once.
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

public class TabBlackFragment_ViewBinding implements Unbinder {
  private TabBlackFragment target;

  @UiThread
  public TabBlackFragment_ViewBinding(TabBlackFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'lotteryNewview'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabBlackFragment target = this.target;
    // A second unbind finds target already null and throws, so onDestroyView must not unbind the
    // same view twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
    target.mSwipeRefresh = null;
  }
}
