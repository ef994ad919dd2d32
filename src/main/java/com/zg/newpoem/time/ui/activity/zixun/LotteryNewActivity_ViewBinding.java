/*
 * Binds LotteryNewActivity's rvNew field to the view with id rv_new and clears it again on unbind.
 * unbind may be called only once, because the target reference is dropped on the first call.
 */
package com.zg.newpoem.time.ui.activity.zixun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class LotteryNewActivity_ViewBinding implements Unbinder {
  private LotteryNewActivity target;

  @UiThread
  public LotteryNewActivity_ViewBinding(LotteryNewActivity target) {
    // Uses the window's decor view as the root, so rv_new is searched for in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryNewActivity_ViewBinding(LotteryNewActivity target, View source) {
    this.target = target;

    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryNewActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNew = null;
  }
}
