/*
 * Binds Caipiao.LottoryBean draws to adapter_item_goods rows. Each row shows the name, the time, a
 * period label and ball views for openCode. openCode is split at "+" into a red group and an
 * optional blue group. Red balls use bg_over and blue balls use bg_over_blue, all in one row that
 * is rebuilt on every bind.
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

public class ShowLaicaiAdapter extends BaseQuickAdapter<Caipiao.LottoryBean,BaseViewHolder> {

    private Context mContext;

    public ShowLaicaiAdapter(List<Caipiao.LottoryBean> data, Context context) {
        super(R.layout.adapter_item_goods,data);
        mContext = context;
    }

    

    @Override
    protected void convert(BaseViewHolder helper, final Caipiao.LottoryBean item) {
        TextView nameTv = helper.getView(R.id.good_name);
        TextView periodTv = helper.getView(R.id.good_counts);
        TextView timeTv = helper.getView(R.id.good_time);
        LinearLayout openCodeLayout = helper.getView(R.id.good_opencode);
        LinearLayout openLottery = helper.getView(R.id.layout_lottery);
        nameTv.setText(item.name);
        timeTv.setText(item.time);
        // Keeps the last three characters, so expect "1234567" gives "567". Fewer than three
        // characters throws StringIndexOutOfBoundsException.
        String newExpect = item.expect.substring(item.expect.length() - 3, item.expect.length());
        periodTv.setText("第 "+newExpect+" 期");
        // Starts empty, so a code without "+" shows only red balls.
        String[] colorBlueBall = {};
        String redCode = item.openCode;
        // "01,02,03+04,05" gives red "01,02,03" and blue "04","05". The "+" is escaped because
        // split takes a regex. A trailing "+" leaves no parts[1] and throws.
        if(item.openCode.contains("+")){
            String[] parts = item.openCode.split("\\+");
            redCode = parts[0];
            colorBlueBall = parts[1].split(",");
        }
        String[] colorRedBall = redCode.split(",");
        if(colorRedBall.length > 0 ){
            // Clears the balls a recycled row kept from its previous item before the red group is
            // added.
            openCodeLayout.removeAllViews();
            for (int i=0; i< colorRedBall.length;i++) {
                // With a null parent, the XML root's layout params are dropped, and addView
                // applies the LinearLayout defaults.
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
                TextView nameView = view.findViewById(R.id.list_item_lottery);
                nameView.setBackgroundResource(R.drawable.bg_over);
                nameView.setText(colorRedBall[i]);
                openCodeLayout.addView(view);
            }
        }
        // Blue balls are appended after the red ones without a second clear, so the red block must
        // run first for the row to start empty.
        if(colorBlueBall.length > 0 ){
            for (int i=0; i< colorBlueBall.length;i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
                TextView nameView = view.findViewById(R.id.list_item_lottery);
                nameView.setBackgroundResource(R.drawable.bg_over_blue);
                nameView.setText(colorBlueBall[i]);
                openCodeLayout.addView(view);
            }
        }

        // Rebinding replaces the row's earlier listener instead of stacking a new one on it.
        openLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
