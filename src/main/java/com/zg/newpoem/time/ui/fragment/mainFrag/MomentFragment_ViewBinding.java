package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.SmartImageView;

/**
 * Binds the ten MomentFragment views, including the SmartImageView, from the given root by id.
 * Every lookup is required and type-checked, so the root must contain all of them.
 */
public class MomentFragment_ViewBinding implements Unbinder {
  private MomentFragment target;

  @UiThread
  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
    target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
    target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
    target.expoSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.expo_swipe_refresh, "field 'expoSwipeRefresh'", FrameLayout.class);
    target.smartImg = Utils.findRequiredViewAsType(source, R.id.smart_img, "field 'smartImg'", SmartImageView.class);
    // The field is mOpenNewview but the id is open_newview; renaming either side must keep this
    // pairing.
    target.mOpenNewview = Utils.findRequiredViewAsType(source, R.id.open_newview, "field 'mOpenNewview'", RecyclerView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentFragment target = this.target;
    // Binding is one-shot: target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the detached views be collected while the fragment object lives on.
    target.baseErrorBtn = null;
    target.baseErrorImage = null;
    target.baseError = null;
    target.expoSwipeRefresh = null;
    target.smartImg = null;
    target.mOpenNewview = null;
    target.leftMenu = null;
    target.barTitle = null;
    target.actionbarSearch = null;
    target.actionbar = null;
  }
}
