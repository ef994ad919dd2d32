/*
 * Binds and clears SevenCirlFragment's single @BindView field, mETurntableMenuView, for
 * ButterKnife.
 */
package com.zg.newpoem.time.ui.fragment.chinaQiyi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.eturntable.ETurntableMenuView;
import com.zg.newpoem.time.R;

public class SevenCirlFragment_ViewBinding implements Unbinder {
  private SevenCirlFragment target;

  @UiThread
  public SevenCirlFragment_ViewBinding(SevenCirlFragment target, View source) {
    this.target = target;

    // Throws if R.id.eturnable_view is missing from the layout or is not an ETurntableMenuView.
    target.mETurntableMenuView = Utils.findRequiredViewAsType(source, R.id.eturnable_view, "field 'mETurntableMenuView'", ETurntableMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenCirlFragment target = this.target;
    // A second unbind call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETurntableMenuView = null;
  }
}
