// Stand-in for the swipe-card LayoutManager library (com.mcxtzhang.layoutmanager.swipecard): only what the app uses.
package com.mcxtzhang.layoutmanager.swipecard;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

/**
 * Lets the top card (item 0) be swiped away in any direction: the item is removed from the given
 * list and the adapter refreshed. While the card moves, the cards below grow towards their next place.
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {
    private final RecyclerView.Adapter mAdapter;
    private final List mDatas;

    public RenRenCallback(RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mAdapter = adapter;
        mDatas = datas;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() == 0 ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mDatas.remove(viewHolder.getLayoutPosition());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        float fraction = Math.min(1f, (float) Math.sqrt(dX * dX + dY * dY) / (recyclerView.getWidth() * 0.5f));
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int level = recyclerView.getChildLayoutPosition(child);
            if (level > 0) {
                float scale = 1 - (level - fraction) * CardConfig.SCALE_GAP;
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setTranslationY((level - fraction) * CardConfig.TRANS_Y_GAP);
            }
        }
    }
}
