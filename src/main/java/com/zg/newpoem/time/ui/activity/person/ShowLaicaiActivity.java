/*
 * Shows a paged list of lottery draw results for one draw type in a RecyclerView, with
 * pull-to-refresh and load-more. initData reads the type and title from the intent that intent()
 * builds, starts the first request and wires up the adapter. getData asks the remote service for
 * mPageNum*20 results up to the current time. Back on the main thread it either replaces the list
 * (first page) or appends only the results past those already shown. Pull-to-refresh resets to the
 * first page, and the adapter's load-more callback goes through loadMore, which either fetches
 * again or ends paging.
 */
package com.zg.newpoem.time.ui.activity.person;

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
import com.zg.newpoem.time.adapter.ShowLaicaiAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.utlis.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShowLaicaiActivity extends BaseLoadingActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.showlaicai_rv)
    RecyclerView showlaicaiRv;
    @BindView(R.id.serach_refresh)
    SwipeRefreshLayout mSerachRefresh;
    private ShowLaicaiAdapter mAdapter;
    private String name;
    private String codeType;

    /**
     * Packs the draw type and screen title as the "type" and "name" extras that initData reads
     * back.
     */
    public static Intent intent(Context context, String name, String type) {
        return new Intents.Builder().setClass(context, ShowLaicaiActivity.class)
                .add("type", type)
                .add("name", name)
                .toIntent();
    }

    @Override
    protected void initData() {
        codeType = getIntent().getStringExtra("type");
        name=getIntent().getStringExtra("name");
        initToolBar(name);
        // The request starts before mAdapter exists; this works because its results are posted to
        // the main thread and so run only after initData returns, by which time the adapter is
        // set.
        refreshFistPage();
        mAdapter = new ShowLaicaiAdapter(new ArrayList<>(), this);
        LinearLayoutManager specManager = new LinearLayoutManager(this);
        showlaicaiRv.setLayoutManager(specManager);
        showlaicaiRv.setAdapter(mAdapter);
        // Registering against the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, showlaicaiRv);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mSerachRefresh.setOnRefreshListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_show_laicai;
    }

    @Override
    protected void initToolBarView() {
        initToolBar(name);
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;

    }

    /**
     * Builds a fresh Retrofit client on every call and passes the current local time as yyyy-MM-dd
     * HH:mm:ss with a count of mPageNum*20, so a page number of 1 asks for 20 results and 2 asks
     * for 40.
     */
    private void getData(String codeType) {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger.e(df.format(date));
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())//Gson解析
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://route.showapi.com/")//主机地址
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The request runs on a new thread, the empty doOnNext on the io scheduler, and the
        // subscriber on the main thread, where it may touch views and the adapter.
        apiService.getLotteryInfo("YOUR_SHOWAPI_APPID", "YOUR_SHOWAPI_SECRET", codeType, df.format(date)+"",String.valueOf(mPageNum*20))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(Caipiao response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed first page swaps in the error view; a failed later page
                        // keeps the rows already shown.
                        if (isFirstPage()) {
                            showErrorView();
                        }
                        refreshDataError();
                    }

                    @Override
                    public void onNext(Caipiao response) {
                        refreshDataComplete();
                        // Set to 2 on every response, whatever the response holds.
                        mTotalPage = 2;
                        // A first page replaces whatever the list held, so a refresh discards
                        // earlier pages; otherwise, with 20 rows shown and 40 returned,
                        // subList(20, 40) appends rows 20 to 39.
                        if (isFirstPage()) {
                            showContentView();
                            mAdapter.setNewData(response.showapi_res_body.result);
                        } else {
                            // count covers every page so far: only the draws after the shown ones are new
                            mAdapter.addData(response.showapi_res_body.result.subList(mAdapter.getData().size(), response.showapi_res_body.result.size()));
                        }
                        // increasePage is reached only on success, so a failure leaves the page
                        // state unchanged for the next request.
                        increasePage();
                    }
                });
    }

    @Override
    protected void loadData() {
        getData(codeType);
    }
    private void refreshFistPage() {
        // The reset comes before the request so that the count in getData and the isFirstPage
        // checks in the callbacks reflect it.
        setFirstPage();
        getData(codeType);
    }
    /**
     * Runs on every failure: it stops the refresh spinner and marks the pending load-more as
     * failed.
     */
    private void refreshDataError() {
        mSerachRefresh.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    private void refreshDataComplete() {
        mSerachRefresh.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        refreshFistPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posts loadMore to the refresh view's queue, so it runs on a later pass of the main
        // thread rather than inside the adapter's callback.
        mSerachRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        if (canLoadMore()) {
            getData(codeType);
        } else {
            // Tells the adapter that no further pages will come, which stops further load-more
            // requests.
            mAdapter.loadMoreEnd();
        }
    }
}
