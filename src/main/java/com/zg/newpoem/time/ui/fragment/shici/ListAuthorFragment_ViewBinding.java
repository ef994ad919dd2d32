/*
 * Binds ListAuthorFragment's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source and assigns the view to the matching field. The
 * required lookups throw an exception naming the field if an id is missing or the view has the
 * wrong type. unbind nulls every field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.zg.newpoem.time.ui.fragment.shici;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class ListAuthorFragment_ViewBinding implements Unbinder {
  private ListAuthorFragment target;

  @UiThread
  public ListAuthorFragment_ViewBinding(ListAuthorFragment target, View source) {
    this.target = target;

    target.authorRy = Utils.findRequiredViewAsType(source, R.id.author_ry, "field 'authorRy'", RecyclerView.class);
    target.mSerachHistory = Utils.findRequiredViewAsType(source, R.id.serach_word_layout, "field 'mSerachHistory'", TagFlowLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // toolbarDivider is declared as a plain View, so this lookup has no type to check.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAuthorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorRy = null;
    target.mSerachHistory = null;
    target.toolbarBack = null;
    target.title = null;
    target.toolbarDivider = null;
    target.toolbar = null;
  }
}
