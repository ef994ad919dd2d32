/*
 * Butter Knife binding for UpdataActivity. The constructors look up the four annotated views by
 * id, either in a given root view or by default in the activity's decor view, and assign them to
 * the activity's fields. unbind sets those fields back to null.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class UpdataActivity_ViewBinding implements Unbinder {
  private UpdataActivity target;

  @UiThread
  public UpdataActivity_ViewBinding(UpdataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataActivity_ViewBinding(UpdataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name is included in the message.
    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'edOldPwd'", EditText.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'edNewPwd'", EditText.class);
    target.newPwdTwo = Utils.findRequiredViewAsType(source, R.id.new_pwd_two, "field 'newPwdTwo'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataActivity target = this.target;
    // A second unbind call fails at once, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edOldPwd = null;
    target.edNewPwd = null;
    target.newPwdTwo = null;
    target.submit = null;
  }
}
