/*
 * Fills each prediction row from one bean. Period, date and time, star and result go into their
 * own text views, and the nested prediction list is joined into one multi-line text.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.BetGameBean;

import java.util.List;

/**
 * "号码预测" rows: period, date and time, star, the draw result and one line per prediction in
 * data (name, result, state).
 */
public class BetGameAdapter extends BaseQuickAdapter<BetGameBean.BallLottory, BaseViewHolder> {

    public BetGameAdapter(List<BetGameBean.BallLottory> data, Context context) {
        super(R.layout.adapter_item_bet_game, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BetGameBean.BallLottory item) {
        TextView period = helper.getView(R.id.bet_period);
        TextView time = helper.getView(R.id.bet_time);
        TextView star = helper.getView(R.id.bet_star);
        TextView result = helper.getView(R.id.bet_result);
        TextView data = helper.getView(R.id.bet_data);
        period.setText("第 " + item.period + " 期");
        time.setText(item.date + " " + item.time);
        star.setText(item.star);
        result.setText("开奖号码：" + item.result);
        // Builds one line per prediction, putting a newline only before the second and later
        // lines, so the text has no trailing break. For example, two entries give "n1：r1
        // s1\nn2：r2  s2".
        StringBuilder lines = new StringBuilder();
        // A null list leaves the text empty, which also clears text left in a recycled row.
        if (item.data != null) {
            for (BetGameBean.LottoryBean bean : item.data) {
                if (lines.length() > 0) {
                    lines.append("\n");
                }
                lines.append(bean.name).append("：").append(bean.result).append("  ").append(bean.state);
            }
        }
        data.setText(lines);
    }
}
