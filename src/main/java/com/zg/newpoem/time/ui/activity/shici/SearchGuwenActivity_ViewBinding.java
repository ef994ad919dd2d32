/*
 * Looks up the search screen's close button, search box and tag flow layout by resource id and
 * stores them in the activity's fields, then clears those fields on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Each lookup throws if the view is missing or is of another type.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGuwenActivity_ViewBinding implements Unbinder {
  private SearchGuwenActivity target;

  @UiThread
  public SearchGuwenActivity_ViewBinding(SearchGuwenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGuwenActivity_ViewBinding(SearchGuwenActivity target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.actionbar_finish, "field 'btnClose'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.actionbar_search_shopedit, "field 'searchEdit'", ClearEditText.class);
    target.mSerachWord = Utils.findRequiredViewAsType(source, R.id.serach_word_layout, "field 'mSerachWord'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGuwenActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.searchEdit = null;
    target.mSerachWord = null;
  }
}
