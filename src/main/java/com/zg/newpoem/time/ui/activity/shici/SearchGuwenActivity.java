/*
 * Search screen that shows a fixed set of eight author names as tappable tags above a search box.
 * Tapping a tag or using the keyboard's search action opens ShiDetailsActivity with the chosen
 * text, and the close button finishes the screen.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.widget.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SearchGuwenActivity extends BaseActivity  {

    @BindView(R.id.actionbar_finish)
    TextView btnClose;
    @BindView(R.id.actionbar_search_shopedit)
    ClearEditText searchEdit;
    @BindView(R.id.serach_word_layout)
    TagFlowLayout mSerachWord;

    public static Intent intent(Context context) {
        Bundle bundle = new Bundle();
        // Adds an empty bundle, so the screen needs no extras.
        return new Intents.Builder().setClass(context, SearchGuwenActivity.class).add(bundle).toIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void loadData() {
    }

    private void init() {
        initActionBar();
        // The tag adapter and click listener both index this list by tag position.
        ArrayList<String> hotwords = new ArrayList<>();
        hotwords.add("李白");
        hotwords.add("杜甫");
        hotwords.add("白居易");
        hotwords.add("王维");
        hotwords.add("苏轼");
        hotwords.add("刘禹锡");
        hotwords.add("李贺");
        hotwords.add("王勃");
        mSerachWord.setAdapter(new TagAdapter<String>(hotwords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.tv_search_word, mSerachWord, false);
                tv.setText(hotwords.get(position));
                return tv;
            }
        });
        mSerachWord.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                search(hotwords.get(position));
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    protected void initActionBar() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Empty input is consumed but
                // ignored, and other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = searchEdit.getText().toString();
                    if (CheckUtil.isNotEmpty(keywords)) {
                        search(keywords);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    public void search(String keywords) {
        // Passes the text on as typed, with no trimming.
        startActivity(ShiDetailsActivity.intent(this, keywords));
    }
}
