package com.zg.newpoem.time.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.Caipiao;

import java.util.ArrayList;
import java.util.List;

/**
 * Trend chart of one ball, one row per period: the digits 0 to 9 side by side, with the drawn one
 * on the red background. The marked column of each row is its axis point.
 */
public class LineChartAdapter extends BaseQuickAdapter<Caipiao.BallLottory, BaseViewHolder> {

    private List<Integer> mAxisPoints = new ArrayList<>();

    /**
     * The request already asks for the ball, so the rows do not need it.
     */
    public LineChartAdapter(List<Caipiao.BallLottory> data, String ball) {
        super(R.layout.adapter_item_line_chart, data);
    }

    /**
     * One point per item, in list order: the digit of its ball, or -1 when the ball is not a
     * single digit. The rows read them on the next redraw.
     */
    public List<Integer> getAxisPoints(ArrayList<Caipiao.BallLottory> list) {
        mAxisPoints = new ArrayList<>();
        for (Caipiao.BallLottory item : list) {
            int point = -1;
            if (item.ball != null && item.ball.matches("[0-9]")) {
                point = Integer.parseInt(item.ball);
            }
            mAxisPoints.add(point);
        }
        return mAxisPoints;
    }

    @Override
    protected void convert(BaseViewHolder helper, Caipiao.BallLottory item) {
        TextView period = helper.getView(R.id.line_period);
        LinearLayout cells = helper.getView(R.id.line_cells);
        period.setText(item.period);
        // The adapter has no header, so the row's position is its index in the data and in the
        // axis points.
        int position = helper.getLayoutPosition();
        int point = position < mAxisPoints.size() ? mAxisPoints.get(position) : -1;
        cells.removeAllViews();
        for (int digit = 0; digit <= 9; digit++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
            TextView cell = view.findViewById(R.id.list_item_lottery);
            cell.setText(String.valueOf(digit));
            if (digit == point) {
                cell.setBackgroundResource(R.drawable.bg_over);
            } else {
                cell.setBackgroundResource(0);
            }
            cells.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
