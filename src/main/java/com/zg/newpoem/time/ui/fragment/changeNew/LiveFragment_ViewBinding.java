/*
 * Binds five views of a LiveFragment from the source view and nulls them in unbind: a toolbar
 * FrameLayout with its back image, title and divider, and a RecyclerView.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Built only with an explicit source, since a Fragment has no getWindow; pass the fragment's
   * root view.
   */
  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The divider is taken as a plain View with no cast, unlike the typed lookups around it.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.authorRy = Utils.findRequiredViewAsType(source, R.id.author_ry, "field 'authorRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.title = null;
    target.toolbarDivider = null;
    target.toolbar = null;
    target.authorRy = null;
  }
}
