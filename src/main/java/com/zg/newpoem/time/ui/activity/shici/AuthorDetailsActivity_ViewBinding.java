/*
 * Binds ten views of an AuthorDetailsActivity: two RecyclerViews, a FrameLayout and seven
 * TextViews. The constructor assigns each field from a required lookup under the source view, so a
 * layout missing any id fails at once rather than on later use; unbind nulls the same ten fields
 * and refuses a second call.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class AuthorDetailsActivity_ViewBinding implements Unbinder {
  private AuthorDetailsActivity target;

  @UiThread
  public AuthorDetailsActivity_ViewBinding(AuthorDetailsActivity target) {
    // Defaults the search root to the decor view, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorDetailsActivity_ViewBinding(AuthorDetailsActivity target, View source) {
    this.target = target;

    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
    // Two separate lists are bound, rvLishi and rvShici, each under its own id.
    target.rvLishi = Utils.findRequiredViewAsType(source, R.id.rv_lishi, "field 'rvLishi'", RecyclerView.class);
    target.rvShici = Utils.findRequiredViewAsType(source, R.id.rv_shici, "field 'rvShici'", RecyclerView.class);
    target.layoutAllcai = Utils.findRequiredViewAsType(source, R.id.layout_allcai, "field 'layoutAllcai'", FrameLayout.class);
    target.shiName = Utils.findRequiredViewAsType(source, R.id.shi_name, "field 'shiName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    // authorName and tvAuthor are distinct views, under author_name and tv_author.
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.dianzan = null;
    target.rvLishi = null;
    target.rvShici = null;
    target.layoutAllcai = null;
    target.shiName = null;
    target.content = null;
    target.like = null;
    target.copy = null;
    target.authorName = null;
    target.tvAuthor = null;
  }
}
