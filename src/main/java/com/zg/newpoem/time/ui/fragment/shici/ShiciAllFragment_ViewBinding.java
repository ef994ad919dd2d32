/*
 * Binds ShiciAllFragment's five annotated view fields to views under source and later clears them.
 * Each lookup is required, so a layout missing an id or holding a view of another type fails at
 * construction with a message naming the field. unbind nulls the target and all fields, and throws
 * IllegalStateException if called again.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShiciAllFragment_ViewBinding implements Unbinder {
  private ShiciAllFragment target;

  @UiThread
  public ShiciAllFragment_ViewBinding(ShiciAllFragment target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.actionbar_finish, "field 'btnClose'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.actionbar_search_shopedit, "field 'searchEdit'", ClearEditText.class);
    target.mSerachWord = Utils.findRequiredViewAsType(source, R.id.serach_word_layout, "field 'mSerachWord'", TagFlowLayout.class);
    target.frag1 = Utils.findRequiredViewAsType(source, R.id.frag1, "field 'frag1'", FrameLayout.class);
    target.frag2 = Utils.findRequiredViewAsType(source, R.id.frag2, "field 'frag2'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiciAllFragment target = this.target;
    // A second unbind on the same object ends here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.searchEdit = null;
    target.mSerachWord = null;
    target.frag1 = null;
    target.frag2 = null;
  }
}
