/*
 * Binds each road entry to four text views: the name, the period counts, the latest result, and a
 * road line built from the nested entries' results.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.LongData;

import java.util.List;

/**
 * "路珠" rows: name, the total of drawn periods (fCount), sCount, the latest result and the road
 * itself, the results of the nested data in order.
 */
public class LongHuAdapter extends BaseQuickAdapter<LongData.Lottory, BaseViewHolder> {

    public LongHuAdapter(List<LongData.Lottory> data, Context context) {
        super(R.layout.adapter_item_long_hu, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LongData.Lottory item) {
        TextView name = helper.getView(R.id.long_name);
        TextView count = helper.getView(R.id.long_count);
        TextView result = helper.getView(R.id.long_result);
        TextView road = helper.getView(R.id.long_road);
        name.setText(item.name);
        // fCount and sCount are shown as they are, with four spaces between them.
        count.setText("开奖总期数：" + item.fCount + "    " + item.sCount);
        result.setText(item.result);
        // Each nested result is followed by one space, and trim removes the last one, so results
        // a, b and c give "a b c". A null or empty list gives an empty road.
        StringBuilder results = new StringBuilder();
        if (item.data != null) {
            for (LongData.Lottory bean : item.data) {
                results.append(bean.result).append(" ");
            }
        }
        road.setText(results.toString().trim());
    }
}
