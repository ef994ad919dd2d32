/*
 * Copies the three views with the given ids from the inflated layout into the fragment's fields,
 * and clears them again in unbind. ButterKnife.bind in DownLoadFragment uses it for the fragment's
 * layout.
 */
package com.zg.newpoem.time.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class DownLoadFragment_ViewBinding implements Unbinder {
  private DownLoadFragment target;

  @UiThread
  public DownLoadFragment_ViewBinding(DownLoadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'notificationTitle'", TextView.class);
    target.notificationProgress = Utils.findRequiredViewAsType(source, R.id.notificationProgress, "field 'notificationProgress'", ProgressBar.class);
    target.notificationPercent = Utils.findRequiredViewAsType(source, R.id.notificationPercent, "field 'notificationPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadFragment target = this.target;
    // unbind works once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTitle = null;
    target.notificationProgress = null;
    target.notificationPercent = null;
  }
}
