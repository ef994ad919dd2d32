/*
 * Binds five text views of a HelpActivity into its fields and clears them in unbind. The
 * one-argument constructor passes the window's decor view as the root, and the two-argument one
 * may be given any view that holds all five ids.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    // All five are TextViews; each lookup throws an IllegalStateException that names the field
    // when its id is missing or holds another view class.
    target.helpChangeNum = Utils.findRequiredViewAsType(source, R.id.help_changeNum, "field 'helpChangeNum'", TextView.class);
    target.helpAbout = Utils.findRequiredViewAsType(source, R.id.help_about, "field 'helpAbout'", TextView.class);
    target.helpUpdate = Utils.findRequiredViewAsType(source, R.id.help_update, "field 'helpUpdate'", TextView.class);
    target.helpClearcache = Utils.findRequiredViewAsType(source, R.id.help_clearcache, "field 'helpClearcache'", TextView.class);
    // mHelpHuancun is the one field here with the m prefix; its id is R.id.help_huancun.
    target.mHelpHuancun = Utils.findRequiredViewAsType(source, R.id.help_huancun, "field 'mHelpHuancun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpChangeNum = null;
    target.helpAbout = null;
    target.helpUpdate = null;
    target.helpClearcache = null;
    target.mHelpHuancun = null;
  }
}
