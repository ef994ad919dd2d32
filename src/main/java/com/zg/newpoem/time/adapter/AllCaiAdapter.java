package com.zg.newpoem.time.adapter;

import android.content.Context;

import com.zg.newpoem.time.model.Category;

import java.util.List;

/**
 * The grid of lottery types: the same cells as CategoryAdapter (icon in bitmap above the name).
 * Taps are handled by the RecyclerView's item click listener.
 */
public class AllCaiAdapter extends CategoryAdapter {

    public AllCaiAdapter(List<Category> data, Context context) {
        super(data, context);
    }
}
