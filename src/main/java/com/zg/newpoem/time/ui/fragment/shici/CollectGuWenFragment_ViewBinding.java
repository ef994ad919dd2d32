/*
 * Binds CollectGuWenFragment's views: the constructor fills the RecyclerView and
 * SwipeRefreshLayout fields from the inflated layout, and unbind nulls both, throwing
 * IllegalStateException if called again.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class CollectGuWenFragment_ViewBinding implements Unbinder {

    private CollectGuWenFragment target;

    @UiThread
    public CollectGuWenFragment_ViewBinding(CollectGuWenFragment target, View source) {
        this.target = target;

        // The field lotteryNewview is bound to R.id.lottery_black; each lookup throws if the view
        // is absent or of another type.
        target.lotteryNewview = Utils.findRequiredViewAsType(source, R.id.lottery_black, "field 'lotteryNewview'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CollectGuWenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.lotteryNewview=null;
        target.mSwipeRefresh = null;
    }
}
