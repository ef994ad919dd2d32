package com.zg.newpoem.time.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zg.newpoem.time.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Sets the title of the R.layout.toolbar_title bar and makes its back arrow finish the screen.
     * It may be called again to change the title, and does nothing on a screen without that bar.
     */
    protected void initToolBar(String title) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        TextView pageTitle = (TextView) toolbar.findViewById(R.id.title);
        ImageView backView = (ImageView) toolbar.findViewById(R.id.toolbar_back);

        // A null title leaves the bar empty until the caller sets it again.
        pageTitle.setText(title);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Issues the screen's request again; the loading screens' retry button calls it.
     */
    protected abstract void loadData();
}
