/*
 * Binds CardsFragment's single RecyclerView field from the inflated layout and clears it on
 * unbind, which may succeed only once.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class CardsFragment_ViewBinding implements Unbinder{


    private CardsFragment target;

    @UiThread
    public CardsFragment_ViewBinding(CardsFragment target, View source) {
        this.target = target;
        // Throws if R.id.cards_newview is absent or is not a RecyclerView.
        target.cardsNewview= Utils.findRequiredViewAsType(source, R.id.cards_newview, "field 'cardsNewview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CardsFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cardsNewview=null;
    }
}
