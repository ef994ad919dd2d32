/*
 * Connects a PersonFragment to its inflated layout. The constructor fills fifteen view fields by
 * looking up views under source by resource id, and unbind sets all of them back to null. Fourteen
 * lookups cast to the field's widget type. toolbarDivider is fetched with findRequiredView and no
 * cast, because its field is a plain View. The pair is one-shot: after unbind has cleared the
 * target, a second unbind throws.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private PersonFragment target;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw
    // with the quoted field description in its message. The bound layout therefore has to contain
    // all fifteen ids.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // There is no type check here, so any view with this id is accepted.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", FrameLayout.class);
    target.fragIcon = Utils.findRequiredViewAsType(source, R.id.frag_icon, "field 'fragIcon'", ImageView.class);
    target.fragName = Utils.findRequiredViewAsType(source, R.id.frag_name, "field 'fragName'", TextView.class);
    // fragRegister is looked up before fragLogin, the reverse of the field order in
    // PersonFragment. Each lookup is independent, so the order does not change the result.
    target.fragRegister = Utils.findRequiredViewAsType(source, R.id.frag_register, "field 'fragRegister'", TextView.class);
    target.fragLogin = Utils.findRequiredViewAsType(source, R.id.frag_login, "field 'fragLogin'", TextView.class);
    target.helpJiqi = Utils.findRequiredViewAsType(source, R.id.help_jiqi, "field 'helpJiqi'", TextView.class);
    target.helpShoucang = Utils.findRequiredViewAsType(source, R.id.help_shoucang, "field 'helpShoucang'", TextView.class);
    target.helpMessage = Utils.findRequiredViewAsType(source, R.id.help_message, "field 'helpMessage'", TextView.class);
    target.helpClearcache = Utils.findRequiredViewAsType(source, R.id.help_clearcache, "field 'helpClearcache'", TextView.class);
    target.helpSetting = Utils.findRequiredViewAsType(source, R.id.help_setting, "field 'helpSetting'", TextView.class);
    target.helpUpdate = Utils.findRequiredViewAsType(source, R.id.help_update, "field 'helpUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled first, so the method can still
    // clear the fragment fields while a repeat call sees null and throws.
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.title = null;
    target.toolbarDivider = null;
    target.toolbar = null;
    target.layoutLogin = null;
    target.fragIcon = null;
    target.fragName = null;
    target.fragRegister = null;
    target.fragLogin = null;
    target.helpJiqi = null;
    target.helpShoucang = null;
    target.helpMessage = null;
    target.helpClearcache = null;
    target.helpSetting = null;
    target.helpUpdate = null;
  }
}
