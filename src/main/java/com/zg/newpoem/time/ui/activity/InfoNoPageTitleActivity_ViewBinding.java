/*
 * ButterKnife binding for InfoNoPageTitleActivity: the constructor looks up the image, the text
 * and the detail layout by id and assigns them to the activity's fields, and unbind clears them
 * again. The WebView and progress bar are not bound here; the activity finds those itself.
 */
package com.zg.newpoem.time.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.SmartImageView;

public class InfoNoPageTitleActivity_ViewBinding implements Unbinder {
  private InfoNoPageTitleActivity target;

  @UiThread
  public InfoNoPageTitleActivity_ViewBinding(InfoNoPageTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoNoPageTitleActivity_ViewBinding(InfoNoPageTitleActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.infoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'infoImg'", SmartImageView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.infoDetailLayout = Utils.findRequiredViewAsType(source, R.id.info_detail_layout, "field 'infoDetailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNoPageTitleActivity target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoImg = null;
    target.infoTv = null;
    target.infoDetailLayout = null;
  }
}
