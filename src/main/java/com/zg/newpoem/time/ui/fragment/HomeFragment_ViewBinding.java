/*
 * Fills seven fields of a HomeFragment from the view passed as source: a RecyclerView, a Banner,
 * two text views and three error-view parts. There is no window-based constructor, so the caller
 * supplies the fragment's root; unbind clears all seven once.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zg.newpoem.time.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.catoryRv = Utils.findRequiredViewAsType(source, R.id.catory_rv, "field 'catoryRv'", RecyclerView.class);
    // banner is a Banner from the com.youth.banner library, not a platform widget.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lotteryOpen = Utils.findRequiredViewAsType(source, R.id.lottery_open, "field 'lotteryOpen'", TextView.class);
    target.lastView = Utils.findRequiredViewAsType(source, R.id.lastView, "field 'lastView'", TextView.class);
    // base_error and base_error_btn are also the ids BaseLoadingFragment finds in
    // R.layout.layout_base_loading for its error view and retry button.
    target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
    target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
    target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails here with an IllegalStateException.
    this.target = null;

    target.catoryRv = null;
    target.banner = null;
    target.lotteryOpen = null;
    target.lastView = null;
    target.baseErrorBtn = null;
    target.baseErrorImage = null;
    target.baseError = null;
  }
}
