package com.zg.newpoem.time.adapter;

import android.content.Context;

import java.util.List;

/**
 * SelectThingAdapter's rows (one string per row in tv_check) that can also be removed.
 */
public class CheckThingAdapter extends SelectThingAdapter {
    private List<String> mList;

    public CheckThingAdapter(Context mContext, List<String> list) {
        super(mContext, list);
        mList = list;
    }

    /**
     * Removes the row at position from the caller's list as well.
     */
    public void removeList(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }
}
