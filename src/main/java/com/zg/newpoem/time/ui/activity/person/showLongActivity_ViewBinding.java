/*
 * Looks up the activity's RecyclerView by id, in the window's decor view unless another root is
 * given, and stores it in showLong. unbind clears that field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class showLongActivity_ViewBinding implements Unbinder {
  private showLongActivity target;

  @UiThread
  public showLongActivity_ViewBinding(showLongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public showLongActivity_ViewBinding(showLongActivity target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks this id or the view there is not a RecyclerView.
    target.showLong = Utils.findRequiredViewAsType(source, R.id.show_long, "field 'showLong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    showLongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLong = null;
  }
}
