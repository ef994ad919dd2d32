/*
 * Connects an InfoCaiFragment to the views of its inflated layout. The constructor looks up ten
 * views under the given source view by resource id, casts each to its declared widget type and
 * stores it in the matching fragment field. unbind later sets those same fields back to null. The
 * two calls are a one-shot pair: once unbind has cleared the target reference, a second unbind
 * throws, and the fragment's view fields must not be used after it.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class InfoCaiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private InfoCaiFragment target;

  @UiThread
  public InfoCaiFragment_ViewBinding(InfoCaiFragment target, View source) {
    this.target = target;

    // Every lookup is required. If the id is absent under source, or the view is of another type,
    // ButterKnife throws, and the exception message names the field from the quoted description.
    target.baseErrorBtn = Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
    target.baseErrorImage = Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
    target.baseError = Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
    // Field and id names differ here: mSwipeRefresh is filled from laicai_refresh, so renaming
    // either side means changing this pairing.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.expoSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.expo_swipe_refresh, "field 'expoSwipeRefresh'", FrameLayout.class);
    // caiNewview is filled from open_newview, the same id that MomentFragment binds for its own
    // list.
    target.caiNewview = Utils.findRequiredViewAsType(source, R.id.open_newview, "field 'caiNewview'", RecyclerView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before any fields are cleared, so
    // a second call sees null and throws instead of clearing twice.
    InfoCaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseErrorBtn = null;
    target.baseErrorImage = null;
    target.baseError = null;
    target.mSwipeRefresh = null;
    target.expoSwipeRefresh = null;
    target.caiNewview = null;
    target.leftMenu = null;
    target.barTitle = null;
    target.actionbarSearch = null;
    target.actionbar = null;
  }
}
