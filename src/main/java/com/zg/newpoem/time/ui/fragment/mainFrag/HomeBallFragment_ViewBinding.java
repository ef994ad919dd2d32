/*
 * ButterKnife binding for HomeBallFragment's five view fields. The constructor finds each view in
 * source by id and assigns it to the fragment, and findRequiredViewAsType fails if a view is
 * missing or has another type. unbind nulls those fields and the stored target; a second unbind
 * finds target null and throws IllegalStateException.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class HomeBallFragment_ViewBinding implements Unbinder {
  private HomeBallFragment target;

  @UiThread
  public HomeBallFragment_ViewBinding(HomeBallFragment target, View source) {
    this.target = target;

    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.home_webview, "field 'contentWebView'", WebView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBallFragment target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so unbind can run only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWebView = null;
    target.leftMenu = null;
    target.barTitle = null;
    target.actionbarSearch = null;
    target.actionbar = null;
  }
}
