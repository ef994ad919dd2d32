/*
 * Shows one of two paged news lists, chosen by an int extra, in a RecyclerView with
 * pull-to-refresh and load-more. initData reads the flag, installs an empty RuleAdapter and starts
 * the first request through refreshFistPage. A later swipe restarts from page one, and the
 * adapter's load-more callback fetches the next page while the inherited page checks allow it.
 * getDate runs each request and, on success, either replaces or appends the adapter data and then
 * advances the page, so the page state and the adapter contents move together.
 */
package com.zg.newpoem.time.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.settingRule.RuleAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.NewRule;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 专家推荐和相关政策
 */
public class ExpertAndRuleActivity extends BaseLoadingActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stores flag under the "rule" key that initData reads; 1 selects the policy list and any
     * other value selects the expert list.
     */
    public static Intent intent(Context context, int flag) {

        return new Intents.Builder().setClass(context, ExpertAndRuleActivity.class)
                .add("rule", flag)
                .toIntent();
    }

    @BindView(R.id.rule_recycler)
    RecyclerView mRuleRecycler;
    @BindView(R.id.rule_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    RuleAdapter mAdapter;
    /**
     * Copy of the "rule" extra; a missing extra reads as 0, which shows the expert list.
     */
    private int mSelect;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_expert_and_rule;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("专家推荐");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void initData() {
        mSelect = getIntent().getIntExtra("rule", 0);
        mAdapter = new RuleAdapter(ExpertAndRuleActivity.this, new ArrayList<>());
        LinearLayoutManager specManager = new LinearLayoutManager(ExpertAndRuleActivity.this);
        mRuleRecycler.setLayoutManager(specManager);
        mRuleRecycler.setAdapter(mAdapter);
        // Loads page one and titles the toolbar for the chosen list before the refresh and
        // load-more listeners are attached.
        refreshFistPage();
        mSwipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRuleRecycler);
    }

    /**
     * Builds a new Retrofit client and ApiService on every call, then requests page mPageNum of
     * the list chosen by mSelect; results reach the subscriber on the main thread, where the
     * adapter and spinner are updated.
     */
    private void getDate() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.zhcw.com/")
                .build();

        ApiService apiService = retrofit.create(ApiService.class);

        // mSelect == 1 loads the policy list, otherwise the expert list
        Observable<NewRule> observable;
        if (mSelect == 1) {
            observable = apiService.getNewsRule("8021", "20", "300210", String.valueOf(mPageNum),
                    "2", "test", "3");
        } else {
            observable = apiService.getNewsExpert("FC_SSQ", "8050", "20", "300502",
                    String.valueOf(mPageNum), "2", "test", "3");
        }
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<NewRule>() {
                    @Override
                    public void call(NewRule response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewRule>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // a later page that fails leaves the list shown, with its footer failed
                        if (isFirstPage()) {
                            showErrorView();
                        }
                        // Runs for every failed page, so the swipe spinner always stops and the
                        // load-more footer shows its failed state.
                        refreshDataError();
                    }

                    @Override
                    public void onNext(NewRule response) {
                        showContentView();
                        refreshDataComplete();
                        // Kept so the canLoadMore check in loadMore can stop at the last page the
                        // server reports.
                        mTotalPage = response.totalPage;
                        if (isFirstPage()) {
                            mAdapter.setNewData(response.dataList);
                        } else {
                            mAdapter.addData(response.dataList);
                        }
                        // Must follow the isFirstPage test, because advancing first would make
                        // that test see the next page and a refresh would append to the old rows
                        // instead of replacing them.
                        increasePage();
                    }
                });
    }

    /**
     * Resets the page counter, retitles the toolbar for the selected list and requests page one;
     * used at start and on every swipe-to-refresh.
     */
    private void refreshFistPage() {
        setFirstPage();
        if (mSelect == 1) {
            initToolBar("相关政策");
        } else {
            initToolBar("专家推荐");
        }
        getDate();
    }

    /**
     * Ends both indicators after a failure so neither the spinner nor the footer stays busy.
     */
    private void refreshDataError() {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.loadMoreFail();
    }


    /**
     * Ends both indicators after a successful page and lets the footer accept another load-more.
     */
    private void refreshDataComplete() {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }


    @Override
    public void onRefresh() {
        refreshFistPage();
    }


    @Override
    public void onLoadMoreRequested() {
        // Posting defers loadMore until the adapter's callback has returned, instead of starting
        // the request inside it.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    private void loadMore() {

        if (canLoadMore()) {

            getDate();

        } else {
            // Past the last page no request is made and the footer switches to its end state.
            mAdapter.loadMoreEnd();
        }

    }
}
