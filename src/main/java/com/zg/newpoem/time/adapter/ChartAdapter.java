package com.zg.newpoem.time.adapter;

import android.app.Activity;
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

/**
 * "走势（数表）" rows: period, date and time and the five drawn numbers of result, with the number
 * of the page's ball ("1" to "5") on the red background.
 */
public class ChartAdapter extends BaseQuickAdapter<Caipiao.BallLottory, BaseViewHolder> {

    private Context aContext;
    private int mBallIndex;

    /**
     * context and activity are the same screen here; the rows need only a Context.
     */
    public ChartAdapter(Context context, List<Caipiao.BallLottory> data, String ball, Activity activity) {
        super(R.layout.adapter_item_chart, data);
        aContext = context;
        mBallIndex = Integer.parseInt(ball) - 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Caipiao.BallLottory item) {
        TextView period = helper.getView(R.id.chart_period);
        TextView time = helper.getView(R.id.chart_time);
        LinearLayout openCode = helper.getView(R.id.chart_opencode);
        period.setText("第 " + item.period + " 期");
        time.setText(item.date + " " + item.time);
        String[] balls = item.result.split(",");
        // Rows are recycled, so the balls of an earlier item are removed first.
        openCode.removeAllViews();
        for (int i = 0; i < balls.length; i++) {
            View view = LayoutInflater.from(aContext).inflate(R.layout.list_item_select_lottery, null);
            TextView nameView = view.findViewById(R.id.list_item_lottery);
            nameView.setBackgroundResource(i == mBallIndex ? R.drawable.bg_over : R.drawable.bg_over_small);
            nameView.setText(balls[i]);
            openCode.addView(view);
        }
    }
}
