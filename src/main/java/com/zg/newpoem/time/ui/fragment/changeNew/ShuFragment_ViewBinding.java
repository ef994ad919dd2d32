/*
 * Fills and clears ShuFragment's five @BindView fields for ButterKnife. The constructor looks each
 * view up by id in the given root, and unbind sets the fields back to null. The binding holds the
 * fragment in target until unbind, which may run only once.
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

public class ShuFragment_ViewBinding implements Unbinder {
  private ShuFragment target;

  @UiThread
  public ShuFragment_ViewBinding(ShuFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has the wrong class, so the layout must define all five ids.
    target.authorRy = Utils.findRequiredViewAsType(source, R.id.author_ry, "field 'authorRy'", RecyclerView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // toolbarDivider is a plain View, so only its presence is checked, not its class.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuFragment target = this.target;
    // A null target means unbind already ran; clearing target first makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorRy = null;
    target.toolbarBack = null;
    target.title = null;
    target.toolbarDivider = null;
    target.toolbar = null;
  }
}
