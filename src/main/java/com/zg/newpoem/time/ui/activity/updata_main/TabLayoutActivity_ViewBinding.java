/*
 * Binds TabLayoutActivity's ButterKnife fields: the constructor looks up each annotated id under a
 * root view and stores the view in the activity's field, and unbind clears them all. Binding must
 * happen after setContentView so the ids exist. A binding can be unbound only once.
 */
package com.zg.newpoem.time.ui.activity.updata_main;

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

public class TabLayoutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private TabLayoutActivity target;

  @UiThread
  public TabLayoutActivity_ViewBinding(TabLayoutActivity target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabLayoutActivity_ViewBinding(TabLayoutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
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
    TabLayoutActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed even while the activity object is still
    // referenced.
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
