/*
 * Binds a Team1Fragment's WebView and RecyclerView from the root view it is given and nulls both
 * in unbind.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class Team1Fragment_ViewBinding implements Unbinder {
  private Team1Fragment target;

  @UiThread
  public Team1Fragment_ViewBinding(Team1Fragment target, View source) {
    this.target = target;

    // contentWebView is found under R.id.weview and mRecyclerView under R.id.recyclerview; the
    // field names do not match the ids.
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.weview, "field 'contentWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Team1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat call throws at the check above.
    this.target = null;

    target.contentWebView = null;
    target.mRecyclerView = null;
  }
}
