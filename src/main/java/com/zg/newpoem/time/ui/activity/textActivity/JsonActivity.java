package com.zg.newpoem.time.ui.activity.textActivity;

import android.content.Context;
import android.content.Intent;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.ui.activity.BaseActivity;

/**
 * Opened by AppUtils.jump for 0 and 8. Nothing tells what it shows, so it has no content.
 */
public class JsonActivity extends BaseActivity {

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, JsonActivity.class).toIntent();
    }

    @Override
    protected void loadData() {

    }
}
