/*
 * Settings screen whose rows each open AboutActivity with their own integer, except the cache row,
 * which only shows a toast. onCreate inflates the layout, binds the annotated TextView fields with
 * ButterKnife and then attaches the click listeners, so the fields are non-null by the time
 * initView runs.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.BaseActivity;

public class HelpActivity extends BaseActivity {

    /**
     * Builds the intent other screens use to open this one; it carries no extras.
     */
    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, HelpActivity.class).toIntent();
    }

    @BindView(R.id.help_changeNum)
    TextView helpChangeNum;
    @BindView(R.id.help_about)
    TextView helpAbout;
    @BindView(R.id.help_update)
    TextView helpUpdate;
    @BindView(R.id.help_clearcache)
    TextView helpClearcache;
    @BindView(R.id.help_huancun)
    TextView mHelpHuancun;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout; if it ran earlier, the fields would stay null and initView would throw.
        ButterKnife.bind(this);
        initView();
        initToolBar("设置");
    }

    @Override
    protected void loadData() {

    }



    private void initView() {
        helpAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row passes its own number to AboutActivity.intent: about 4, changeNum 1,
                // update 2, clearcache 3. These pairs have to stay in step with how AboutActivity
                // uses the value.
                startActivity(AboutActivity.intent(HelpActivity.this,4));
            }
        });

        helpChangeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.intent(HelpActivity.this,1));
            }
        });

        helpUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.intent(HelpActivity.this,2));
            }
        });

        helpClearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.intent(HelpActivity.this,3));
            }
        });

        mHelpHuancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row starts no screen and calls nothing else; the toast is its only effect.
                Toast.makeText(HelpActivity.this,"缓存清除成功",Toast.LENGTH_LONG).show();
            }
        });

    }


}
