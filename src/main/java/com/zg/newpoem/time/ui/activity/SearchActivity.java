package com.zg.newpoem.time.ui.activity;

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
import com.zg.newpoem.time.model.Category;
import com.zg.newpoem.time.ui.activity.person.ShowLaicaiActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.widget.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.actionbar_finish)
    TextView btnClose;

    @BindView(R.id.actionbar_search_shopedit)
    ClearEditText searchEdit;

    @BindView(R.id.serach_word_layout)
    TagFlowLayout mSerachWord;


    public static Intent intent(Context mContext) {
        Bundle bundle = new Bundle();
        return new Intents.Builder().setClass(mContext, SearchActivity.class)
                .add(bundle)
                .toIntent();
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

        final ArrayList<String> hotwords = new ArrayList<>();
        hotwords.add("双色球");
        hotwords.add("福彩3D");
        hotwords.add("大乐透");
        hotwords.add("时时彩");
        hotwords.add("七乐彩");
        hotwords.add("排列三");
        hotwords.add("北京十一选五");

        mSerachWord.setAdapter(new TagAdapter<String>(hotwords) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                final TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.tv_search_word, mSerachWord, false);
                tv.setText(hotwords.get(position));
                return tv;
            }
        });

        mSerachWord.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                search(hotwords.get(position));
                return true;
            }
        });

    }

    protected void initActionBar() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = searchEdit.getText().toString();
                    if (CheckUtil.isNotEmpty(keywords)) {
                        search(keywords);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void search(String keywords) {
        for (int i = 0; i < ballData().size(); i++) {
            if (ballData().get(i).name.equals(keywords)) {
                startActivity(ShowLaicaiActivity.intent(this,"时时彩",ballData().get(i).codeType));
            }
        }
    }

    public List<Category> ballData() {
        List<Category> mCategory = new ArrayList<>();
        mCategory.add(new Category("安徽十一选五", R.mipmap.logo_11x5, "ah11x5"));
        mCategory.add(new Category("北京十一选五", R.mipmap.logo_11x5, "bj11x5"));
        mCategory.add(new Category("福建十一选五", R.mipmap.logo_11x5, "fj11x5"));
        mCategory.add(new Category("广东十一选五", R.mipmap.logo_11x5, "gd11x5"));
        mCategory.add(new Category("甘肃十一选五", R.mipmap.logo_11x5, "gs11x5"));
        mCategory.add(new Category("广西十一选五", R.mipmap.logo_11x5, "gx11x5"));
        mCategory.add(new Category("贵州十一选五", R.mipmap.logo_11x5, "gz11x5"));

        mCategory.add(new Category("黑龙江十一选五", R.mipmap.logo_11x5, "hlj11x5"));
        mCategory.add(new Category("湖北十一选五", R.mipmap.logo_11x5, "hb11x5"));
        mCategory.add(new Category("吉林十一选五", R.mipmap.logo_11x5, "jl11x5"));
        mCategory.add(new Category("江苏十一选五", R.mipmap.logo_11x5, "js11x5"));
        return mCategory;
    }
}
