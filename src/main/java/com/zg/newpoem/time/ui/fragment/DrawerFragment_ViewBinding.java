/*
 * Wires the drawer screen's views into a DrawerFragment's fields and clears them again, in the
 * ButterKnife Unbinder style. The constructor looks up each view by id under the given source
 * view, checking its type, and assigns it to the matching field. unbind then nulls every one of
 * those fields and drops the target, so a second call fails. The binding must be built after the
 * view hierarchy exists, and unbind must be called exactly once when that hierarchy is torn down.
 */
package com.zg.newpoem.time.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private DrawerFragment target;

  @UiThread
  public DrawerFragment_ViewBinding(DrawerFragment target) {
    // Uses the target itself as the source view, so the lookups search inside the target.
    this(target, target);
  }

  @UiThread
  public DrawerFragment_ViewBinding(DrawerFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type. A layout missing any of these ids therefore fails here, not later with a null
    // field.
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.personal_user_top, "field 'layout_user'", RelativeLayout.class);
    target.settingChangeNum = Utils.findRequiredViewAsType(source, R.id.setting_changeNum, "field 'settingChangeNum'", TextView.class);
    target.settingMessage = Utils.findRequiredViewAsType(source, R.id.setting_message, "field 'settingMessage'", TextView.class);
    target.settingAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'settingAbout'", TextView.class);
    target.settingClearcache = Utils.findRequiredViewAsType(source, R.id.setting_clearcache, "field 'settingClearcache'", TextView.class);
    target.drawerSetting = Utils.findRequiredViewAsType(source, R.id.drawer_setting, "field 'drawerSetting'", TextView.class);
    target.drawerLoginout = Utils.findRequiredViewAsType(source, R.id.drawer_loginout, "field 'drawerLoginout'", TextView.class);
    target.mDrawerGame = Utils.findRequiredViewAsType(source, R.id.drawer_game, "field 'mDrawerGame'", TextView.class);
    target.mSettingOpen = Utils.findRequiredViewAsType(source, R.id.setting_open, "field 'mSettingOpen'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.personal_username, "field 'mUsername'", TextView.class);
    target.outUser = Utils.findRequiredViewAsType(source, R.id.outuser, "field 'outUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so a failure below still leaves
    // a second unbind rejected.
    this.target = null;

    target.layout_user = null;
    target.settingChangeNum = null;
    target.settingMessage = null;
    target.settingAbout = null;
    target.settingClearcache = null;
    target.drawerSetting = null;
    target.drawerLoginout = null;
    target.mDrawerGame = null;
    target.mSettingOpen = null;
    target.mUsername = null;
    target.outUser = null;
  }
}
