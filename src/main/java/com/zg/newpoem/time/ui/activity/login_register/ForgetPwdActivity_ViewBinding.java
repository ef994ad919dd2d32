/*
 * Binds four views of a ForgetPwdActivity into its fields and nulls them again in unbind: the
 * submit button, two text fields and the code label. Construct it only after the activity's
 * content view is set, since a missing id or a view of another type makes the lookup throw.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The field and the id differ here: tvCode is looked up under R.id.getCode, a pairing to keep
    // when renaming either side.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.youxiang = null;
    target.code = null;
    target.tvCode = null;
  }
}
