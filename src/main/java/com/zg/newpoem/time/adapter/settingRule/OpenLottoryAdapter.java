/*
 * Shows one lottery draw per row: the last three characters of its issue number, the draw time,
 * and the drawn numbers as a row of ball views, red first and then blue. Tapping the detail text
 * opens a results screen for the matching lottery type. Tapping the score text opens a trend
 * screen by lottery name. Each bind rebuilds the ball row from the item's openCode and sets new
 * listeners that capture that item.
 */
package com.zg.newpoem.time.adapter.settingRule;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.model.LotteryCodeEnum;
import com.zg.newpoem.time.ui.activity.person.ShowLaicaiActivity;
import com.zg.newpoem.time.ui.activity.setting.TrendsActivity;

import java.util.List;

public class OpenLottoryAdapter extends BaseQuickAdapter<Caipiao.LottoryBean, BaseViewHolder> {
    private Context aContext;

    public OpenLottoryAdapter(Context context, @Nullable List<Caipiao.LottoryBean> data) {
        super(R.layout.adapter_open_lottery, data);
        aContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Caipiao.LottoryBean item) {
        ImageView img = helper.getView(R.id.detailmark_image);
        LinearLayout openLayout = helper.getView(R.id.drawer_opencode);
        TextView time = helper.getView(R.id.drawer_time_open);
        TextView tv_Details = helper.getView(R.id.drawer_time_opendetail);
        TextView tv_score = helper.getView(R.id.drawer_time_open_score);

        // expect must have at least three characters; for "123045" the row shows "045".
        final String newExpect = item.expect.substring(item.expect.length() - 3, item.expect.length());

        time.setText("第 " + newExpect + " 期   " + item.time);

        String colorRedBall[];
        // It starts empty, so the blue loop below adds nothing when openCode has no "+".
        String colorBlueBall[] = new String[]{};
        String redCode = item.openCode;
        // openCode holds red numbers, optionally followed by "+" and blue numbers. "01,02,03+04"
        // gives red 01, 02, 03 and blue 04. Without "+" the blue array stays empty. The item keeps
        // both parts for the next bind.
        if (item.openCode.contains("+")) {
            String parts[] = item.openCode.split("\\+");
            redCode = parts[0];
            // Only the first two parts are read, so for "01+02+03" the only blue ball is 02.
            colorBlueBall = parts[1].split(",");
        }

        colorRedBall = redCode.split(",");
        if (colorRedBall.length > 0) {
            // Rows are recycled, so the container is cleared before anything is added; without
            // this, balls from an earlier draw would stay in front of the new ones. The only
            // clearing is here, so blue balls are appended after the red ones.
            openLayout.removeAllViews();
            for (int i = 0; i < colorRedBall.length; i++) {
                // Each number gets its own inflated view. The background drawable is the only
                // difference between red and blue balls.
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
                TextView nameView = view.findViewById(R.id.list_item_lottery);
                nameView.setBackgroundResource(R.drawable.bg_over);
                nameView.setText(colorRedBall[i]);
                openLayout.addView(view);
            }
        }

        if (colorBlueBall.length > 0) {
            for (int i = 0; i < colorBlueBall.length; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_lottery, null);
                TextView nameView = view.findViewById(R.id.list_item_lottery);
                nameView.setBackgroundResource(R.drawable.bg_over_blue);
                nameView.setText(colorBlueBall[i]);
                openLayout.addView(view);
            }

        }
        // Every row gets the same icon, whatever the lottery name.
        img.setImageDrawable(aContext.getResources().getDrawable(R.mipmap.ssq1));

        tv_Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item.name is compared with the names of seven enum constants in turn, and the
                // matching constant's name and type go to the results screen. A name that matches
                // none makes the tap do nothing.
                if (LotteryCodeEnum.SSQ.getName().equals(item.name)) {
                    tv_Details.getContext().startActivity(ShowLaicaiActivity.intent(tv_Details.getContext(), LotteryCodeEnum.SSQ.getName(), LotteryCodeEnum.SSQ.getType()));
                } else if (LotteryCodeEnum.DLT.getName().equals(item.name)) {
                    tv_Details.getContext().startActivity(ShowLaicaiActivity.intent(tv_Details.getContext(), LotteryCodeEnum.DLT.getName(), LotteryCodeEnum.DLT.getType()));
                } else if (LotteryCodeEnum.FUS.getName().equals(item.name)) {
                    tv_Details.getContext().startActivity(ShowLaicaiActivity.intent(tv_Details.getContext(), LotteryCodeEnum.FUS.getName(), LotteryCodeEnum.FUS.getType()));
                } else if (LotteryCodeEnum.PLS.getName().equals(item.name)) {
                    tv_Details.getContext().startActivity(ShowLaicaiActivity.intent(tv_Details.getContext(), LotteryCodeEnum.PLS.getName(), LotteryCodeEnum.PLS.getType()));
                } else if (LotteryCodeEnum.PLF.getName().equals(item.name)) {
                    tv_Details.getContext().startActivity(ShowLaicaiActivity.intent(tv_Details.getContext(), LotteryCodeEnum.PLF.getName(), LotteryCodeEnum.PLF.getType()));
                } else if (LotteryCodeEnum.QLC.getName().equals(item.name)) {
                    tv_Details.getContext().startActivity(ShowLaicaiActivity.intent(tv_Details.getContext(), LotteryCodeEnum.QLC.getName(), LotteryCodeEnum.QLC.getType()));
                } else if (LotteryCodeEnum.QXC.getName().equals(item.name)) {
                    tv_Details.getContext().startActivity(ShowLaicaiActivity.intent(tv_Details.getContext(), LotteryCodeEnum.QXC.getName(), LotteryCodeEnum.QXC.getType()));
                }
            }
        });

        tv_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trend screen gets the item name as it is, with no check against the enum.
                tv_score.getContext().startActivity(TrendsActivity.intent(tv_score.getContext(),item.name));
            }
        });
    }
}
