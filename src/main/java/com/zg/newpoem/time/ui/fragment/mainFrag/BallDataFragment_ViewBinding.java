/*
 * Binds eight views of a BallDataFragment: an action bar RelativeLayout, a search FrameLayout, a
 * title, a left menu image, a RecyclerView and three Spinners. The constructor takes the
 * fragment's root as source and every lookup must succeed; unbind nulls the eight fields once.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class BallDataFragment_ViewBinding implements Unbinder {
  private BallDataFragment target;

  @UiThread
  public BallDataFragment_ViewBinding(BallDataFragment target, View source) {
    this.target = target;

    target.actionbarSearch = Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
    target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
    // The three spinners are bound in order spinner1 to spinner3, each under the id of its own
    // name.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", Spinner.class);
    // actionbar is bound last, though the order does not matter, since each lookup stands alone.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarSearch = null;
    target.barTitle = null;
    target.leftMenu = null;
    target.ryData = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.actionbar = null;
  }
}
