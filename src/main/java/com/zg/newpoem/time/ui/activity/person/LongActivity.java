/*
 * Menu screen with four text rows, each opening showLongActivity with its own key string. It fills
 * the hooks of BaseLoadingActivity: the content and toolbar layout ids, a toolbar title, binding
 * in initView and listener setup in initData.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;

public class LongActivity extends BaseLoadingActivity{

    @BindView(R.id.long_first)
    TextView longFirst;
    @BindView(R.id.long_big)
    TextView longBig;
    @BindView(R.id.long_single)
    TextView longSingle;
    @BindView(R.id.long_sum)
    TextView longSum;

    public static Intent intent(Context context){
        return new Intents.Builder().setClass(context,LongActivity.class).toIntent();
    }


    @Override
    protected void loadData() {

    }

    /**
     * Relies on the fields bound in initView; if this ran first, every setOnClickListener call
     * would hit a null field. showContentView comes first, so the content appears without waiting
     * on any load.
     */
    @Override
    protected void initData() {
        showContentView();
        longFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row to key: longFirst "longhu", longBig "big", longSingle "single", longSum
                // "sum". The key is the only thing that differs between the four taps.
                startActivity(showLongActivity.intent(LongActivity.this,"longhu"));
            }
        });

        longBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(showLongActivity.intent(LongActivity.this,"big"));
            }
        });

        longSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(showLongActivity.intent(LongActivity.this,"single"));
            }
        });

        longSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(showLongActivity.intent(LongActivity.this,"sum"));
            }
        });
    }

    @Override
    protected void initView() {
        // The layout from getContentView must already be inflated when this runs, or the four
        // lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_long;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("路珠");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }
}
