/*
 * Binds three views of a DetailsActivity into its fields, an image and two text views, searching
 * from the decor view by default, and nulls them on unbind.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.SmartImageView;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // mImg must be a SmartImageView in the layout, or the typed lookup throws.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SmartImageView.class);
    // The field is named TitleTv with a capital T; its id is R.id.tv_title.
    target.TitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'TitleTv'", TextView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.TitleTv = null;
    target.detailsTv = null;
  }
}
