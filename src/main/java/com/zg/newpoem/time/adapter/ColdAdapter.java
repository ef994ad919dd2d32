package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.Caipiao;

import java.util.List;

/**
 * "冷热分析" row of one ball: how many recent periods count, then its hot, warm and cold numbers.
 */
public class ColdAdapter extends BaseQuickAdapter<Caipiao.BallLottory, BaseViewHolder> {

    /**
     * The fragment already keeps only the entry of its ball, so ball is not needed by the rows.
     */
    public ColdAdapter(List<Caipiao.BallLottory> data, String ball, Context context) {
        super(R.layout.adapter_item_cold, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Caipiao.BallLottory item) {
        TextView count = helper.getView(R.id.cold_count);
        TextView hot = helper.getView(R.id.cold_hot);
        TextView warm = helper.getView(R.id.cold_warm);
        TextView cold = helper.getView(R.id.cold_cold);
        count.setText("最近 " + item.count + " 期走势");
        hot.setText("热号：" + join(item.hot));
        warm.setText("温号：" + join(item.warm));
        cold.setText("冷号：" + join(item.cold));
    }

    private String join(List<String> numbers) {
        return numbers == null ? "" : TextUtils.join("  ", numbers);
    }
}
