/*
 * Binds TrendsActivity's single RecyclerView by id and clears it on unbind. The one-argument
 * constructor searches from the window's decor view, and unbind may run only once.
 */
package com.zg.newpoem.time.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class TrendsActivity_ViewBinding implements Unbinder {
    private TrendsActivity target;

    @UiThread
    public TrendsActivity_ViewBinding(TrendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrendsActivity_ViewBinding(TrendsActivity target, View source) {
        this.target = target;

        target.mTrendRecycler = Utils.findRequiredViewAsType(source, R.id.trend_newview, "field 'mTrendRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendsActivity target = this.target;
        // target is nulled just below, so a repeated unbind throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTrendRecycler = null;
    }
}
