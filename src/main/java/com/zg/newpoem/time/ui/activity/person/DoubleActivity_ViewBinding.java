/*
 * Binds and releases the single row container field of DoubleActivity, which ball fills after each
 * successful response.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class DoubleActivity_ViewBinding implements Unbinder {
  private DoubleActivity target;

  @UiThread
  public DoubleActivity_ViewBinding(DoubleActivity target) {
    // The lookup runs over the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleActivity_ViewBinding(DoubleActivity target, View source) {
    this.target = target;

    target.twofaceLayout = Utils.findRequiredViewAsType(source, R.id.twoface_layout, "field 'twofaceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleActivity target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twofaceLayout = null;
  }
}
