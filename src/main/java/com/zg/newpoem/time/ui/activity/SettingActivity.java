/*
 * Settings screen with four tappable text rows: two open other screens and two only show fixed
 * toast messages. onCreate must inflate the layout before ButterKnife binds the four TextViews,
 * and binding must finish before setOnclick attaches listeners, or the fields are still null when
 * the listeners are set.
 */
package com.zg.newpoem.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.person.ChangeNumActivity;
import com.zg.newpoem.time.ui.activity.person.HelpActivity;
import com.zg.newpoem.time.utlis.ToastUtil;

public class SettingActivity extends BaseActivity {
    /**
     * Holds the binding returned in onCreate; calling unbind on it clears the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.setting_clearcache)
    TextView settingClearcache;
    @BindView(R.id.setting_changeNum)
    TextView settingChangeNum;
    @BindView(R.id.setting_update)
    TextView settingUpdate;
    @BindView(R.id.setting_about)
    TextView settingAbout;

    /**
     * Builds an Intent with no extras that targets this activity, for callers to pass to
     * startActivity.
     */
    public static Intent intent(Context context) {
        return new Intents.Builder()
            .setClass(context, SettingActivity.class)
            .toIntent();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unbinder = ButterKnife.bind(this);
        setOnclick();
        // Sets the toolbar title to the fixed string meaning "More".
        initToolBar("更多");
    }


    private void setOnclick() {
        settingClearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a fixed confirmation toast; this handler does no other work.
                ToastUtil.show(SettingActivity.this,"清除成功");
            }
        });

        settingChangeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the number-change screen through that activity's own intent factory.
                startActivity(ChangeNumActivity.intent(SettingActivity.this));
            }
        });
        settingUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(SettingActivity.this,"已是最新版本");
            }
        });
        settingAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help screen through that activity's own intent factory.
                startActivity(HelpActivity.intent(SettingActivity.this));
            }
        });
    }
}
