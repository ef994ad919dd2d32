/*
 * Shows a self-service number picker that draws random lottery-style rows on screen without any
 * network or stored data. onCreate binds the views and then initView, which lays out a fixed strip
 * of nine small balls labelled 0 to 8. It also draws one set of rows and wires two buttons: one
 * clears the rows and the other draws a new set. Every draw rebuilds all rows from fresh random
 * values, so nothing is kept between draws.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

import java.util.HashSet;
import java.util.Random;

public class ChangeNumActivity extends BaseActivity {
    @BindView(R.id.ball_layout)
    LinearLayout ballLayout;
    @BindView(R.id.changenum_select)
    TextView changenumSelect;
    @BindView(R.id.changenum_clean)
    TextView changenumClean;
    @BindView(R.id.changenum_num)
    LinearLayout changenumNum;

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, ChangeNumActivity.class).toIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_num);
        ButterKnife.bind(this);
        initView();
        initToolBar("自助选号");
    }

    private void initView() {
        // Nine balls labelled 0 to 8 match the 0 to 8 range that randomNumbers draws from.
        for (int i = 0; i < 9; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.list_item_ball_small, null);
            TextView nameView = view.findViewById(R.id.list_item_lottery);
            nameView.setBackgroundResource(R.drawable.bg_over_small);
            nameView.setText("" + i);

            ballLayout.addView(view);
        }
        ball();
        changenumClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the drawn rows; the fixed ball strip in ballLayout stays.
                changenumNum.removeAllViews();
            }
        });
        changenumSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ball();
            }
        });
    }

    /**
     * Clears the container first, so repeated presses replace the rows instead of stacking them.
     * It then builds six rows. Rows 0 to 4 get a random number set plus one random pick each from
     * two odd/even labels and two big/small labels. Row 5 shows one of two labels and hides both
     * side views, and rows 0 to 4 set those views visible again.
     */
    private void ball() {

        changenumNum.removeAllViews();
        for (int i = 0; i < 6; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_change_ball, null);
            TextView name = view.findViewById(R.id.ball_name);
            TextView bigView = view.findViewById(R.id.ball_big);
            TextView singleView = view.findViewById(R.id.ball_single);
            TextView numView = view.findViewById(R.id.ball_num);
            if (i == 5) {
                name.setText("龙虎");
                String[] dragonTiger = {"龙", "虎"};
                // Math.random() returns a value in [0, 1), so times 2 and cast to int gives 0 or 1
                // and always indexes the two-item array; for example, 0.73 becomes 1.46, which is
                // cut to 1.
                int random = (int) (Math.random() * 2);
                numView.setText(dragonTiger[random] + "");
                singleView.setVisibility(View.GONE);
                bigView.setVisibility(View.GONE);
            } else {
                singleView.setVisibility(View.VISIBLE);
                bigView.setVisibility(View.VISIBLE);
                name.setText("第" + i + "球");
                numView.setText(randomNumbers());
                String[] oddEven = {"单", "双"};
                int random = (int) (Math.random() * 2);
                singleView.setText(oddEven[random] + "");
                String[] bigSmall = {"大", "小"};
                int random1 = (int) (Math.random() * 2);
                bigView.setText(bigSmall[random1] + "");

                System.out.println(oddEven[random]);
            }

            changenumNum.addView(view);
        }

    }

    /**
     * Draws from 0 to 8 until the set holds five distinct values, and duplicates are dropped by
     * the HashSet. Each value is followed by a comma, so a set such as {1, 3, 4, 6, 8} produces
     * "1,3,4,6,8," in the set's iteration order, with a trailing comma.
     */
    private String randomNumbers() {
        Random rd = new Random();
        HashSet<Integer> hs = new HashSet<>();
        while (hs.size() < 5) {
            int i = rd.nextInt(9);
            hs.add(i);
        }
        StringBuilder str = new StringBuilder();
        for (Integer it : hs)
            str.append(String.valueOf(it + ","));
        return CheckUtil.isNotEmpty(str) ? str.toString() : "0,1,4,6,7";
    }
    @Override
    protected void loadData() {

    }


}
