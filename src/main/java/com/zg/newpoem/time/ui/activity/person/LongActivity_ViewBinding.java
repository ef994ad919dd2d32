/*
 * Binds the four row TextViews of LongActivity from the layout and releases them on unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one takes any root
 * view that holds the four ids.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class LongActivity_ViewBinding implements Unbinder {
  private LongActivity target;

  @UiThread
  public LongActivity_ViewBinding(LongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongActivity_ViewBinding(LongActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or the view is not a
    // TextView, so the layout must contain all four.
    target.longFirst = Utils.findRequiredViewAsType(source, R.id.long_first, "field 'longFirst'", TextView.class);
    target.longBig = Utils.findRequiredViewAsType(source, R.id.long_big, "field 'longBig'", TextView.class);
    target.longSingle = Utils.findRequiredViewAsType(source, R.id.long_single, "field 'longSingle'", TextView.class);
    target.longSum = Utils.findRequiredViewAsType(source, R.id.long_sum, "field 'longSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongActivity target = this.target;
    // Once target is cleared, a second unbind throws IllegalStateException rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbind.
    target.longFirst = null;
    target.longBig = null;
    target.longSingle = null;
    target.longSum = null;
  }
}
