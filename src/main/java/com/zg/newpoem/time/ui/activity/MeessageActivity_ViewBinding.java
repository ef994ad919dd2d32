/*
 * ButterKnife binding that assigns the activity's messageView from the decor view, or from a given
 * root, and sets it back to null on unbind.
 */
package com.zg.newpoem.time.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.MessageItemView;

public class MeessageActivity_ViewBinding implements Unbinder {
  private MeessageActivity target;

  @UiThread
  public MeessageActivity_ViewBinding(MeessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeessageActivity_ViewBinding(MeessageActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or if that view is not a
    // MessageItemView.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", MessageItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeessageActivity target = this.target;
    // Only one unbind is allowed: target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
  }
}
