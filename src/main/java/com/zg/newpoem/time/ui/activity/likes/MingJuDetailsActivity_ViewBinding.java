/*
 * Assigns MingJuDetailsActivity's five TextViews, tv1 to tv5, from the ids of the same names and
 * nulls them on unbind.
 */
package com.zg.newpoem.time.ui.activity.likes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class MingJuDetailsActivity_ViewBinding implements Unbinder {
  private MingJuDetailsActivity target;

  @UiThread
  public MingJuDetailsActivity_ViewBinding(MingJuDetailsActivity target) {
    // Searches the window's decor view, so it works only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingJuDetailsActivity_ViewBinding(MingJuDetailsActivity target, View source) {
    this.target = target;

    // A lookup throws if its id is absent under source or the view is not a TextView, so all five
    // ids must exist in the layout used.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingJuDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check turn a repeated unbind into an
    // IllegalStateException.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
