/*
 * Fills six fields of a LoginActivity from its layout: two labels, the submit button, the user and
 * password fields and a LinearLayout. The one-argument constructor searches the activity's decor
 * view, and unbind later drops every reference and may run only once.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each call throws an IllegalStateException naming the field when the id is absent or the view
    // found there is of another class.
    target.zhuce = Utils.findRequiredViewAsType(source, R.id.zhuce, "field 'zhuce'", TextView.class);
    target.wangji = Utils.findRequiredViewAsType(source, R.id.wangji, "field 'wangji'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.userEd = Utils.findRequiredViewAsType(source, R.id.user_ed, "field 'userEd'", EditText.class);
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    // The field layout comes from R.id.loading_jump, so the names do not line up.
    target.layout = Utils.findRequiredViewAsType(source, R.id.loading_jump, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhuce = null;
    target.wangji = null;
    target.submit = null;
    target.userEd = null;
    target.pwdEd = null;
    target.layout = null;
  }
}
