/*
 * Looks up ten views of a RegisterActivity and stores them in the activity's fields: the toolbar
 * with its back image, title and divider, the submit button, four text fields and the code label.
 * Lookups run in the constructor and must all succeed; unbind nulls the same ten fields in one
 * pass and refuses a second call.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    // The divider is fetched as a plain View with no cast, so any view class under that id is
    // accepted.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", EditText.class);
    target.mima = Utils.findRequiredViewAsType(source, R.id.mima, "field 'mima'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // tvCode pairs with R.id.getCode, not an id of its own name.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    target.toolbarBack = null;
    target.title = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.submit = null;
    target.youxiang = null;
    target.nicheng = null;
    target.mima = null;
    target.code = null;
    target.tvCode = null;
  }
}
