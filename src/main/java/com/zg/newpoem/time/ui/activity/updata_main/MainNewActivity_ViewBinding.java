/*
 * Binds a MainNewActivity's HomeViewPager and TabBarLayout, both the app's own widgets, into its
 * fields and nulls them on unbind. Each lookup throws when its id is missing or holds a view of
 * another class, so the layout must contain both.
 */
package com.zg.newpoem.time.ui.activity.updata_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.HomeViewPager;
import com.zg.newpoem.time.widget.TabBarLayout;

public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target, View source) {
    this.target = target;

    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", HomeViewPager.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", TabBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind throws.
    this.target = null;

    target.homeViewPager = null;
    target.homeTab = null;
  }
}
