/*
 * ButterKnife binding that fills OpenLottoryActivity's RecyclerView field from the given root, or
 * from the decor view, and clears it on unbind.
 */
package com.zg.newpoem.time.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class OpenLottoryActivity_ViewBinding implements Unbinder {
  private OpenLottoryActivity target;

  @UiThread
  public OpenLottoryActivity_ViewBinding(OpenLottoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenLottoryActivity_ViewBinding(OpenLottoryActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view is not a RecyclerView.
    target.mOpenNewview = Utils.findRequiredViewAsType(source, R.id.open_newview, "field 'mOpenNewview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenLottoryActivity target = this.target;
    // Throws on a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenNewview = null;
  }
}
