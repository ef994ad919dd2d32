/*
 * Looks up SettingActivity's four TextViews by id and stores them in its fields. unbind nulls the
 * same fields, so the activity no longer holds its views.
 */
package com.zg.newpoem.time.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.settingClearcache = Utils.findRequiredViewAsType(source, R.id.setting_clearcache, "field 'settingClearcache'", TextView.class);
    target.settingChangeNum = Utils.findRequiredViewAsType(source, R.id.setting_changeNum, "field 'settingChangeNum'", TextView.class);
    target.settingUpdate = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'settingUpdate'", TextView.class);
    target.settingAbout = Utils.findRequiredViewAsType(source, R.id.setting_about, "field 'settingAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail on the check above.
    this.target = null;

    target.settingClearcache = null;
    target.settingChangeNum = null;
    target.settingUpdate = null;
    target.settingAbout = null;
  }
}
