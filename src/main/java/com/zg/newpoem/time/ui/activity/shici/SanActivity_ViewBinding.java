/*
 * Assigns SanActivity's mRecyclerView from the view with id laicai_refresh, searching the window's
 * decor view when no source view is given, and clears that field on unbind.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class SanActivity_ViewBinding implements Unbinder {
    private SanActivity target;

    @UiThread
    public SanActivity_ViewBinding(SanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SanActivity_ViewBinding(SanActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.laicai_refresh, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SanActivity target = this.target;
        // Unbinding works only once: target is nulled, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
