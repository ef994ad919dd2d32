/*
 * Binds match beans to rows of one layout that holds both a statistics block and a schedule block.
 * convert shows one block and hides the other, depending on whether a match was passed to the
 * constructor. In the schedule kind, each row gets a click listener that starts
 * TeamDetailsActivity with the item's id, team1's id and the bean itself. The adapter starts with
 * an empty list, so no rows appear until the caller adds data.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.BallScore;
import com.zg.newpoem.time.ui.activity.TeamDetailsActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.widget.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of one bean type in two kinds. Built with a match, rows are that match's statistics
 * (name, value1 for team1, value2 for team2). Built with null, rows are schedule entries (teams,
 * score, competition, round and start time), and a tap opens the match's details.
 */
public class BalDataAdapter extends BaseQuickAdapter<BallScore.BallScoreBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life. When it is non-null, every item becomes a statistics row, and
     * the team names come from this match rather than from the item.
     */
    private BallScore.BallScoreBean mMatch;

    public BalDataAdapter(Context context, BallScore.BallScoreBean match) {
        super(R.layout.adapter_item_bal_data, new ArrayList<BallScore.BallScoreBean>());
        mContext = context;
        mMatch = match;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BallScore.BallScoreBean item) {
        LinearLayout statisticsLayout = helper.getView(R.id.bal_statistics_layout);
        final LinearLayout scheduleLayout = helper.getView(R.id.bal_schedule_layout);
        if (mMatch != null) {
            statisticsLayout.setVisibility(View.VISIBLE);
            scheduleLayout.setVisibility(View.GONE);
            TextView team1Value = helper.getView(R.id.bal_team1_value);
            TextView dataName = helper.getView(R.id.bal_data_name);
            TextView team2Value = helper.getView(R.id.bal_team2_value);
            team1Value.setText(mMatch.team1.name + "  " + item.value1);
            dataName.setText(item.name);
            team2Value.setText(item.value2 + "  " + mMatch.team2.name);
        } else {
            statisticsLayout.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.VISIBLE);
            TextView matchInfo = helper.getView(R.id.bal_match_info);
            SmartImageView team1Logo = helper.getView(R.id.bal_team1_logo);
            TextView team1Name = helper.getView(R.id.bal_team1_name);
            TextView score = helper.getView(R.id.bal_score);
            TextView team2Name = helper.getView(R.id.bal_team2_name);
            SmartImageView team2Logo = helper.getView(R.id.bal_team2_logo);

            String info = item.competitionName + " " + item.roundName;
            // startTime is in seconds and absent for matches without a date.
            if (item.startTime != null) {
                // Seconds times 1000 gives the milliseconds Date expects; for example, 60 becomes
                // 60000 ms. The text is formatted in the device's default time zone.
                info += " " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.startTime * 1000));
            }
            matchInfo.setText(info);
            team1Logo.setImageUrl(item.team1.logo);
            team1Name.setText(item.team1.name);
            team2Logo.setImageUrl(item.team2.logo);
            team2Name.setText(item.team2.name);
            // Matches not yet played have no score.
            if (CheckUtil.isNotEmpty(item.team1Score) && CheckUtil.isNotEmpty(item.team2Score)) {
                score.setText(item.team1Score + " : " + item.team2Score);
            } else {
                score.setText("VS");
            }
            // A new listener replaces the one from the row's previous item, so a recycled row
            // opens the match it now shows. item is final so the anonymous class can read it.
            scheduleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row view's own Context starts the screen, and both ids are passed as
                    // strings.
                    scheduleLayout.getContext().startActivity(TeamDetailsActivity.intent(scheduleLayout.getContext(),
                            String.valueOf(item.id), String.valueOf(item.team1.id), item));
                }
            });
        }
    }
}
