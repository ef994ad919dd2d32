// Stand-in for the swipe-card LayoutManager library (com.mcxtzhang.layoutmanager.swipecard): only what the app uses.
package com.mcxtzhang.layoutmanager.swipecard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the first CardConfig.MAX_SHOW_COUNT items on top of each other in the middle of the list:
 * item 0 is the top card, each card below it is a little smaller and lower.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int shown = Math.min(getItemCount(), CardConfig.MAX_SHOW_COUNT);
        // The lowest card is added first so that item 0 is drawn last, on top.
        for (int level = shown - 1; level >= 0; level--) {
            View view = recycler.getViewForPosition(level);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(1 - level * CardConfig.SCALE_GAP);
            view.setScaleY(1 - level * CardConfig.SCALE_GAP);
            view.setTranslationY(level * CardConfig.TRANS_Y_GAP);
        }
    }
}
