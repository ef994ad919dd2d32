/*
 * Binds the activity's two views by id and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the lookup root; findRequiredViewAsType looks up
 * each id, casts it to the field's type and uses the quoted field name when it reports a missing
 * view.
 */
package com.zg.newpoem.time.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class ExpertAndRuleActivity_ViewBinding implements Unbinder {
    private ExpertAndRuleActivity target;

    @UiThread
    public ExpertAndRuleActivity_ViewBinding(ExpertAndRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertAndRuleActivity_ViewBinding(ExpertAndRuleActivity target, View source) {
        this.target = target;

        target.mRuleRecycler = Utils.findRequiredViewAsType(source, R.id.rule_recycler, "field 'mRuleRecycler'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rule_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertAndRuleActivity target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears both view fields so the activity no longer refers to the bound views.
        target.mRuleRecycler = null;
        target.mSwipeRefresh = null;
    }
}
