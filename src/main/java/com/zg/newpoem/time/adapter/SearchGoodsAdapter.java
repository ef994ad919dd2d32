/*
 * Binds Caipiao.BallLottory draw results to adapter_item_goods rows. Each row shows the date, the
 * time, a period label and one small ball view for each comma-separated number in result. The ball
 * row is cleared and rebuilt on every bind, because rows are recycled.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.Caipiao;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<Caipiao.BallLottory,BaseViewHolder> {

    private Context mContext;

    public SearchGoodsAdapter(List<Caipiao.BallLottory> data, Context context) {
        super(R.layout.adapter_item_goods,data);
        mContext = context;
    }

    

    @Override
    protected void convert(BaseViewHolder helper, final Caipiao.BallLottory item) {
        TextView nameTv = helper.getView(R.id.good_name);
        TextView periodTv = helper.getView(R.id.good_counts);
        TextView timeTv = helper.getView(R.id.good_time);
        LinearLayout openCodeLayout = helper.getView(R.id.good_opencode);
        LinearLayout openLottery = helper.getView(R.id.layout_lottery);
        nameTv.setText(item.date);
        timeTv.setText(item.time);
        // Wraps the period in a fixed label, so period 23 becomes "第 23 期".
        periodTv.setText("第 "+item.period+" 期");
        // For example, "3,8,15" gives three balls. split never returns an empty array for a
        // non-null string, and an empty result yields one blank ball.
        String[] colorRedBall = item.result.split(",");
        if(colorRedBall.length > 0 ){
            // A recycled row still holds the balls of its previous item, so clearing it first
            // stops numbers from piling up.
            openCodeLayout.removeAllViews();
            for (int i=0; i< colorRedBall.length;i++) {
                // With a null parent, the root layout params from the XML are not applied, and
                // addView then gives each ball the LinearLayout defaults.
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
                TextView nameView = view.findViewById(R.id.list_item_lottery);
                nameView.setBackgroundResource(R.drawable.bg_over_small);
                nameView.setText(colorRedBall[i]);
                openCodeLayout.addView(view);
            }
        }

        openLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
