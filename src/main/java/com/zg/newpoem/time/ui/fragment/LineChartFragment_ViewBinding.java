/*
 * Binds the single RecyclerView of a LineChartFragment from the given source view and clears it on
 * unbind; its id, lottery_newview, is the same one ChartFragment binds.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class LineChartFragment_ViewBinding implements Unbinder {
  private LineChartFragment target;

  @UiThread
  public LineChartFragment_ViewBinding(LineChartFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so calling unbind again throws rather than clearing twice.
    this.target = null;

    target.lotteryNewview = null;
  }
}
