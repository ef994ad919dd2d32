/*
 * Butter Knife binding for NewColdFragment: it looks up the RecyclerView by ID and stores it in
 * the fragment's field, and unbind clears that field again.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class NewColdFragment_ViewBinding implements Unbinder {
  private NewColdFragment target;

  @UiThread
  public NewColdFragment_ViewBinding(NewColdFragment target, View source) {
    this.target = target;

    target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_newview, "field 'lotteryNewview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewColdFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNewview = null;
  }
}
