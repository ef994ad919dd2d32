/*
 * Binds and releases the RecyclerView field of CaiNewsActivity, which ButterKnife.bind in that
 * activity relies on.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class CaiNewsActivity_ViewBinding implements Unbinder {
  private CaiNewsActivity target;

  @UiThread
  public CaiNewsActivity_ViewBinding(CaiNewsActivity target) {
    // With no source view given, the lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiNewsActivity_ViewBinding(CaiNewsActivity target, View source) {
    this.target = target;

    target.caiNewview = Utils.findRequiredViewAsType(source, R.id.cai_newview, "field 'caiNewview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaiNewsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caiNewview = null;
  }
}
