/*
 * Looks up the six TextViews of the poem screen by id: the title, the body, three section tabs and
 * the reference text. It searches the window's decor view unless another root is passed and writes
 * each view into the matching activity field.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class TrendActivity_ViewBinding implements Unbinder {
  private TrendActivity target;

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or names a view that is not a
    // TextView.
    target.shiTitle = Utils.findRequiredViewAsType(source, R.id.shi_title, "field 'shiTitle'", TextView.class);
    target.shiContent = Utils.findRequiredViewAsType(source, R.id.shi_content, "field 'shiContent'", TextView.class);
    target.yiwen = Utils.findRequiredViewAsType(source, R.id.yiwen, "field 'yiwen'", TextView.class);
    target.zhushi = Utils.findRequiredViewAsType(source, R.id.zhushi, "field 'zhushi'", TextView.class);
    target.shangxi = Utils.findRequiredViewAsType(source, R.id.shangxi, "field 'shangxi'", TextView.class);
    target.cankao = Utils.findRequiredViewAsType(source, R.id.cankao, "field 'cankao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendActivity target = this.target;
    // unbind works only once: the first call clears the target and every bound field, and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiTitle = null;
    target.shiContent = null;
    target.yiwen = null;
    target.zhushi = null;
    target.shangxi = null;
    target.cankao = null;
  }
}
