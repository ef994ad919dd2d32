/*
 * Finds the list's RecyclerView and its SwipeRefreshLayout by resource id, under the window's
 * decor view or a given root, and stores them in the activity's fields. Each lookup throws if the
 * view is missing or of another type. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class ShiAuthorActivity_ViewBinding implements Unbinder {
  private ShiAuthorActivity target;

  @UiThread
  public ShiAuthorActivity_ViewBinding(ShiAuthorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiAuthorActivity_ViewBinding(ShiAuthorActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiAuthorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
