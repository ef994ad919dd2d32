/*
 * Shows one tab of a match detail screen, chosen by the title argument. The "赛况" tab lists
 * statistics from the network in a RecyclerView, the "阵容" tab loads a lineup web page for the
 * match id, and any other title loads a team page for the team id. The match request starts in
 * onCreate, before the view exists, and onDestroy unsubscribes it. Web tabs go through setUrl,
 * which stores the address, then sets up and loads the WebView.
 */
package com.zg.newpoem.time.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.BalDataAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.BallScore;
import com.zg.newpoem.time.widget.MyWebViewClient;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Team1Fragment extends BaseLoadingFragment {


    //标题参数
    private static final String ARG_TITLE = "title";
    /**
     * Argument keys read back in onCreate; the bean uses the literal key "data" instead.
     */
    private static final String ARG_MATCH_ID = "matchid";
    private static final String ARG_TEAM_ID = "teamid";

    //fragment标题
    private String mTitle;
    private String mMatchId;
    private String mTeamId;
    /**
     * Bean from the arguments, handed to BalDataAdapter on the "赛况" tab.
     */
    private BallScore.BallScoreBean mBean;
    private List<String> mDatas;
    /**
     * Subscription of the request started in onCreate, kept so onDestroy can unsubscribe it.
     */
    private Subscription mReports;

    @BindView(R.id.weview)
    WebView contentWebView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Address last given to setUrl, read by loadWebView.
     */
    String mUrl;

    /**
     * 获得Fragment，需要传递参数
     */
    public static Team1Fragment getInstance(String title, String id, String teamId, BallScore.BallScoreBean bean) {
        Team1Fragment fragment = new Team1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MATCH_ID, id);
        bundle.putString(ARG_TEAM_ID, teamId);
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //可以在这里接收参数
        Bundle bundle = getArguments();
        mTitle = bundle.getString(ARG_TITLE);
        mMatchId = bundle.getString(ARG_MATCH_ID);
        mTeamId = bundle.getString(ARG_TEAM_ID);
        mBean = (BallScore.BallScoreBean) bundle.getSerializable("data");
        // The request starts in onCreate, before any views exist; its result only touches the
        // adapter. It is cancelled in onDestroy.
        getDate();
    }

    /**
     * Created only in initData's first branch.
     */
    BalDataAdapter mAdapter;

    /**
     * Empty public constructor, needed by the framework to recreate the fragment; the data arrives
     * through getInstance's arguments.
     */
    public Team1Fragment() {
    }


    @Override
    public void loadData() {

    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {
    }

    @Override
    protected int getToolBarView() {
        return -1;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_team1;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        showContentView();
        // mTitle must be non-null here; a fragment built without a title argument throws on
        // equals.
        if (mTitle.equals("赛况")) {
            contentWebView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Both views are in the layout; each branch shows one of them and hides the other with
            // GONE.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
            mAdapter = new BalDataAdapter(getActivity(), mBean);
            mRecyclerView.setAdapter(mAdapter);
        } else if (mTitle.equals("阵容")) {
            contentWebView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            setUrl("https://api.qiuduoduo.cn/" + "lineup" + ".html?matchid=" + mMatchId);
        } else {
            contentWebView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            setUrl("https://api.qiuduoduo.cn/" + "team_count" + ".html?teamid=" + mTeamId);
        }
    }

    private void getDate() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.qiuduoduo.cn/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The request uses the match id on every tab, even those that never show the list.
        mReports = apiService.getTeamInfo(mMatchId).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<BallScore>() {
                    @Override
                    public void call(BallScore response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //回调到主线程
                .subscribe(new Subscriber<BallScore>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the error view replaces the content, whichever tab this is.
                        showErrorView();
                    }


                    @Override
                    public void onNext(BallScore response) {
                        showContentView();
                        // 只有"赛况"页面才会创建列表适配器
                        if (mAdapter != null) {
                            mAdapter.setNewData(response.data.statistics);
                        }
                    }
                });
    }


    public void setUrl(String url) {
        // mUrl is set first because loadWebView reads it.
        mUrl = url;
        loadWebView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadWebView() {
        WebSettings setting = contentWebView.getSettings();
        // File access, the app cache, JavaScript, DOM storage and the database are turned on; a
        // wide viewport with overview mode fits the page to the view's width.
        setting.setAllowFileAccess(true);               //设置允许访问文件数据
        setting.setAppCacheEnabled(true);
        setting.setJavaScriptEnabled(true);             //设置支持javascript脚本
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);

        setting.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT uses cached pages as their HTTP headers allow and the network otherwise.
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);

        contentWebView.requestFocus();
        contentWebView.requestFocusFromTouch();
        contentWebView.setWebChromeClient(new MyWebClient());
        // The fragment's background shows through.
        contentWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        contentWebView.loadUrl(mUrl);
        contentWebView.setWebViewClient(new MyWebViewClient(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // mReports is assigned by getDate in onCreate, so it is set by the time onDestroy runs.
        mReports.unsubscribe();
        super.onDestroy();
    }


    /**
     * Chrome client whose progress hook only calls super and whose file-chooser hooks do nothing.
     */
    private class MyWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true claims the chooser request, so no chooser is shown.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }
    }
}
