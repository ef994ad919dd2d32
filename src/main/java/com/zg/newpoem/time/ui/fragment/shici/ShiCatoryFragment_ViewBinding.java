/*
 * Binds ShiCatoryFragment's annotated view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id under source with Utils.findRequiredViewAsType, which
 * throws with a message naming the field when a view is absent or of another type, so a layout
 * lacking any of these ids cannot be bound. unbind may succeed once: it drops the target
 * reference, nulls every field, and a second call throws IllegalStateException.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.TabLayoutView.SlidingTabLayout;

public class ShiCatoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ShiCatoryFragment target;

  @UiThread
  public ShiCatoryFragment_ViewBinding(ShiCatoryFragment target, View source) {
    this.target = target;

    // The quoted field name is what a failed lookup reports, pointing at the binding that broke.
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", FrameLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabBar_common_tabItem, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tabBar_common_newlist_vp, "field 'mViewPager'", ViewPager.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerframe, "field 'mFrameLayout'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.serach_drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    target.fabUpload = Utils.findRequiredViewAsType(source, R.id.fab_upload, "field 'fabUpload'", FloatingActionButton.class);
    target.fabPreview = Utils.findRequiredViewAsType(source, R.id.fab_preview, "field 'fabPreview'", FloatingActionButton.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiCatoryFragment target = this.target;
    // A repeated unbind stops here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer holds the fragment even while the fields
    // are being nulled.
    this.target = null;

    target.leftMenu = null;
    target.messageLayout = null;
    target.mSlidingTab = null;
    target.mViewPager = null;
    target.mFrameLayout = null;
    target.mDrawerLayout = null;
    target.fabShare = null;
    target.fabUpload = null;
    target.fabPreview = null;
    target.fab = null;
  }
}
