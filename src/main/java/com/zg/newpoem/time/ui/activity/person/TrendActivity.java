/*
 * Shows one poem's title and text, passed as HTML in the launch intent, and lets the reader switch
 * the body to one of three sections. Tapping a tab stores its section key in values and calls
 * getDate. getDate asks the remote poem service for that section of poem mId and, on the main
 * thread, replaces the body and reference texts. loadData reruns getDate with whatever key was
 * last stored.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TrendActivity extends BaseLoadingActivity {

    @BindView(R.id.shi_title)
    TextView shiTitle;
    @BindView(R.id.shi_content)
    TextView shiContent;
    @BindView(R.id.yiwen)
    TextView yiwen;
    @BindView(R.id.zhushi)
    TextView zhushi;
    @BindView(R.id.shangxi)
    TextView shangxi;
    @BindView(R.id.cankao)
    TextView cankao;

    private String mId;
    private String title;
    private String content;
    private String values;

    /**
     * Carries the poem id that getDate sends, plus the HTML title and body shown before any tab is
     * tapped.
     */
    public static Intent intent(Context context, String id, String title, String content) {
        return new Intents.Builder().setClass(context, TrendActivity.class)
                .add("id", id)
                .add("title", title)
                .add("content", content)
                .toIntent();
    }

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, TrendActivity.class)
                .toIntent();
    }

    @Override
    protected void initData() {
        // The content view is shown at once because the title and body come from the intent and
        // need no request.
        showContentView();
        mId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // intent(Context) brings no poem: the page then starts empty
        shiTitle.setText(Html.fromHtml(title == null ? "" : title));
        shiContent.setText(Html.fromHtml(content == null ? "" : content));

        // Each tab writes its section key into values before calling getDate, which reads the key
        // from that field instead of taking a parameter.
        yiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values="yi";
                getDate();
            }
        });
        zhushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values="zhu";
                getDate();
            }
        });
        shangxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values="shang";
                getDate();
            }
        });

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trend;

    }

    @Override
    protected void initToolBarView() {
        initToolBar("正文");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    /**
     * Builds a new Retrofit client on every call and requests the section named by values for poem
     * mId, along with the token argument.
     */
    private void getDate() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())//Gson解析
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")//主机地址
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.ShiWenDetails(mId, values, "YOUR_GUSHIWEN_TOKEN")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure replaces the whole page with the error view, even though the
                        // text from the intent was already on screen.
                        showErrorView();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M response) {
                        // Only the body and reference views change; the title stays as the intent
                        // set it.
                        shiContent.setText(Html.fromHtml(response.cont));
                        cankao.setText(Html.fromHtml(response.cankao));
                    }
                });
    }

    @Override
    protected void loadData() {
        // Until a tab is tapped, values is still null, and that null is the section key this call
        // sends.
        getDate();
    }
}
