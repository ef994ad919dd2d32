/*
 * Shows each String as a single text row in adapter_item_ballname.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;

import java.util.List;

/**
 * Menu适配器
 */
public class SelectMenuAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private Context context;
    private  List<String> data;
    public SelectMenuAdapter(List<String> data, Context mcontext) {
        super(R.layout.adapter_item_ballname,data);
        // Assigns the context field inherited from BaseQuickAdapter.
        mContext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView option = helper.getView(R.id.tv_item);
        // Runs on every bind, so a recycled row always shows its current string.
        option.setText(item);
    }
}
