/*
 * Butter Knife binding for BetgameActivity. It finds the RecyclerView by id, in a given root view
 * or by default in the activity's decor view, and assigns it to rvTx. unbind sets rvTx back to
 * null.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class BetgameActivity_ViewBinding implements Unbinder {
  private BetgameActivity target;

  @UiThread
  public BetgameActivity_ViewBinding(BetgameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetgameActivity_ViewBinding(BetgameActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, naming rvTx in the message.
    target.rvTx = Utils.findRequiredViewAsType(source, R.id.rv_tx, "field 'rvTx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetgameActivity target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTx = null;
  }
}
