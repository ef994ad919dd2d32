/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout by id, in the window's decor view
 * unless another root is given, and stores them in its fields. unbind nulls both fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class ShowLaicaiActivity_ViewBinding implements Unbinder {
  private ShowLaicaiActivity target;

  @UiThread
  public ShowLaicaiActivity_ViewBinding(ShowLaicaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowLaicaiActivity_ViewBinding(ShowLaicaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or names a view of another type, so the
    // layout must contain both views.
    target.showlaicaiRv = Utils.findRequiredViewAsType(source, R.id.showlaicai_rv, "field 'showlaicaiRv'", RecyclerView.class);
    target.mSerachRefresh = Utils.findRequiredViewAsType(source, R.id.serach_refresh, "field 'mSerachRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowLaicaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showlaicaiRv = null;
    target.mSerachRefresh = null;
  }
}
