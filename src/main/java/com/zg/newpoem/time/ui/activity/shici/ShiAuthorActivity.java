/*
 * Shows a paged, pull-to-refresh list of classical texts fetched over HTTP with Retrofit and
 * RxJava, filtered by values passed in the launching intent. initData reads the filters, wires the
 * adapter and listeners, and loads the first page. getData builds the request, and its subscriber
 * either replaces the list on the first page or appends later pages. Swipe refresh resets the
 * inherited page counter before fetching, while the adapter's load-more footer fetches the next
 * page until canLoadMore is false. A non-empty type switches the request to another endpoint, and
 * the list is then filled from the reply's books instead of its gushiwens.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.ShiWenListAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.ui.fragment.shici.SearchShiFragment;
import com.zg.newpoem.time.utlis.CheckUtil;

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
 * 诗词页面
 */
public class ShiAuthorActivity extends BaseLoadingActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SearchShiFragment first;
    private SearchShiFragment secound;
    private SearchShiFragment three;
    private boolean status;
    /**
     * Filter values copied from the intent extras; any of them may be null if the caller passed
     * none.
     */
    private String keyword, tianqi, chaodai, mtype;
    @BindView(R.id.lottery_black)
    RecyclerView mRecyclerView;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private ShiWenListAdapter mAdapter;

    /**
     * The items argument is stored under the type key, and any non-empty value makes getData use
     * the GuWen request.
     */
    public static Intent intent(Context context, String keyword, String tianqi, String chaodai, String items) {
        return new Intents.Builder().setClass(context, ShiAuthorActivity.class).add("keyword", keyword).
                add("tianqi", tianqi).add("chaodai", chaodai).add("type", items).toIntent();
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
        tianqi = getIntent().getStringExtra("tianqi");
        chaodai = getIntent().getStringExtra("chaodai");
        mtype = getIntent().getStringExtra("type");
        initTabLayout();
        // Uses the views bound in initView, so that method must have run before this one.
        mAdapter = new ShiWenListAdapter(new ArrayList<>(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        // Tying the listener to the RecyclerView lets the adapter call onLoadMoreRequested as the
        // list scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        getData();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_layout1;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initToolBarView() {
        initToolBar("正文");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    private void getData() {

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")
                .build();
        Observable<TuiJ_ShiW_M> observable;
        ApiService apiService = retrofit.create(ApiService.class);
        // With a type set, only the page and type are sent; otherwise the ShiWen request carries
        // the page together with the tianqi, keyword and chaodai filters, in that argument order.
        if (CheckUtil.isNotEmpty(mtype)) {
            // The page number goes out as a decimal string, so page 2 is sent as "2".
            observable = apiService.GuWen(String.valueOf(mPageNum), "", "", mtype, "gswapi");
        } else {
            observable = apiService.ShiWen("", String.valueOf(mPageNum), "", "gswapi"
                    , tianqi, keyword, chaodai);
        }

        // The request starts on a new thread, and the subscriber runs on the main thread, where
        // the adapter and the refresh view may be touched.
        observable.subscribeOn(Schedulers.newThread())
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
                        // a later page that fails leaves the list shown, with its footer failed
                        if (isFirstPage()) {
                            showErrorView();
                        }
                        // Both the first-page and later-page paths stop the spinner and mark the
                        // load-more footer as failed.
                        refreshDataError();
                    }

                    @Override
                    public void onNext(final TuiJ_ShiW_M response) {
                        showContentView();
                        refreshDataComplete();
                        // The inherited total is overwritten from sumCount on every reply.
                        mTotalPage = response.sumCount;
                        if (CheckUtil.isNotEmpty(mtype)) {
                            // isFirstPage is checked before increasePage below, so it still
                            // describes the page just requested: the first reply replaces old
                            // rows, and later replies append.
                            if (isFirstPage()) {
                                mAdapter.setNewData(response.books);
                            } else {
                                mAdapter.addData(response.books);
                            }
                        } else {
                            if (isFirstPage()) {
                                mAdapter.setNewData(response.gushiwens);
                            } else {
                                mAdapter.addData(response.gushiwens);
                            }
                        }


                        increasePage();

                    }
                });
    }


    private void initTabLayout() {
    }


    /**
     * Resets the page before fetching, so the reply replaces the list instead of appending to it.
     */
    private void refreshFistPage() {
        setFirstPage();
        getData();
    }

    private void refreshDataError() {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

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
        // Posting runs loadMore on a later pass of the main thread's message queue rather than
        // inside the adapter's own callback.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // When no more pages may be loaded, no request is sent and the footer shows its end state.
        if (canLoadMore()) {
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
