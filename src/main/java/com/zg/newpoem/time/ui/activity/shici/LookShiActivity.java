/*
 * Hosts one of two fragments in R.id.fragment_new, chosen by the "img_url" extra: "1" gives a
 * ShiCatoryFragment and any other value a LiveFragment.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.fragment.changeNew.LiveFragment;
import com.zg.newpoem.time.ui.fragment.shici.ShiCatoryFragment;

public class LookShiActivity extends BaseActivity {

    private ShiCatoryFragment cardsFragment;
    private LiveFragment liveFragment;
    private String type;

    public static Intent intent(Context context,String type) {
        // Stores type under "img_url", the key onCreate reads.
        return new Intents.Builder().setClass(context, LookShiActivity.class).add("img_url",type).toIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_shi);
        type = getIntent().getStringExtra("img_url");
        // Needs the extra to be present, because equals is called on it; intent() always sets it.
        if (type.equals("1")) {
            cardsFragment = ShiCatoryFragment.newInstance();
            // commitAllowingStateLoss lets the transaction commit even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_new, cardsFragment).commitAllowingStateLoss();
        } else {
            liveFragment = LiveFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_new, liveFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void loadData() {

    }
}
