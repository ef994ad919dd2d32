/*
 * Binds AllCaiFragment's lotteryNewview to the view with id lottery_newview inside the given root,
 * and clears it on unbind. A second unbind throws, because target is dropped on the first call.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class AllCaiFragment_ViewBinding implements Unbinder {
  private AllCaiFragment target;

  @UiThread
  public AllCaiFragment_ViewBinding(AllCaiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView.
    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCaiFragment target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
  }
}
