package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.Category;

import java.util.List;

/**
 * Two-column grid of the home screen's entries: each cell shows the icon in bitmap (a drawable id)
 * above the name. Taps are handled by the RecyclerView's item click listener.
 */
public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public CategoryAdapter(List<Category> data, Context context) {
        super(R.layout.adapter_item_category, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        ImageView img = helper.getView(R.id.category_img);
        TextView name = helper.getView(R.id.category_name);
        img.setImageResource(item.bitmap);
        name.setText(item.name);
    }
}
