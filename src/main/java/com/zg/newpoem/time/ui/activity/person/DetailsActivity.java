/*
 * Shows one news item in detail, with its title, image and body text, all taken from the extras of
 * the launch intent. The body is filtered to keep only Chinese characters and shown in a
 * scrollable text view.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.widget.SmartImageView;

public class DetailsActivity extends BaseActivity {
    @BindView(R.id.img)
    SmartImageView mImg;
    @BindView(R.id.tv_title)
    TextView TitleTv;

    @BindView(R.id.details_tv)
    TextView detailsTv;

    /**
     * Puts the three extras under the keys "content", "img" and "title", which onCreate reads back
     * by the same names.
     */
    public static Intent intent(Context context, String content, String title,String img) {
        return new Intents.Builder().setClass(context, DetailsActivity.class).add("content", content).add("img",img)
                .add("title",title).toIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        initToolBar(" 资讯详情");
        String content = getIntent().getStringExtra("content");
        String img = getIntent().getStringExtra("img");
        String title = getIntent().getStringExtra("title");
        // keep only Chinese characters
        String reg = "[^\u4e00-\u9fa5]";
        // The content extra must be present, because replaceAll is called on it directly; for
        // example, "新闻 abc 2" becomes "新闻".
        content = content.replaceAll(reg, "");

        detailsTv.setText(content);
        TitleTv.setText(title);
        // The scrolling movement method lets the TextView scroll long text by itself, without a
        // ScrollView around it.
        detailsTv.setMovementMethod(new ScrollingMovementMethod());

        mImg.setImageUrl(img);
    }

    @Override
    protected void loadData() {

    }
}
