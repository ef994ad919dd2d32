/*
 * Binds and releases the four view fields of ChangeNumActivity: the fixed ball strip, the two
 * buttons and the container for the drawn rows. The activity's ButterKnife.bind call runs this
 * binding before initView touches any of these fields.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class ChangeNumActivity_ViewBinding implements Unbinder {
  private ChangeNumActivity target;

  @UiThread
  public ChangeNumActivity_ViewBinding(ChangeNumActivity target) {
    // The one-argument form looks views up in the window's decor view, so setContentView must
    // already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNumActivity_ViewBinding(ChangeNumActivity target, View source) {
    this.target = target;

    // Each lookup fails fast when the id is missing from the layout or names a view of another
    // type.
    target.ballLayout = Utils.findRequiredViewAsType(source, R.id.ball_layout, "field 'ballLayout'", LinearLayout.class);
    target.changenumSelect = Utils.findRequiredViewAsType(source, R.id.changenum_select, "field 'changenumSelect'", TextView.class);
    target.changenumClean = Utils.findRequiredViewAsType(source, R.id.changenum_clean, "field 'changenumClean'", TextView.class);
    target.changenumNum = Utils.findRequiredViewAsType(source, R.id.changenum_num, "field 'changenumNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNumActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballLayout = null;
    target.changenumSelect = null;
    target.changenumClean = null;
    target.changenumNum = null;
  }
}
