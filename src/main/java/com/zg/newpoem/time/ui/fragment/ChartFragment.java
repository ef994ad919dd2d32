/*
 * Shows a paged list of draw results from a remote API, with pull-to-refresh and load-more, one
 * day of draws per page. initData attaches the adapter and its load-more listener, registers the
 * refresh listener and loads the first page. A pull resets the page and reloads through onRefresh;
 * reaching the list's end posts loadMore, which fetches the next page only while canLoadMore
 * allows and otherwise ends loading. The page state (mPageNum, mTotalPage, isFirstPage,
 * increasePage) lives in BaseLoadingFragment and advances by one after each successful response,
 * and each request's subscription is added to mSubscriptions.
 */
package com.zg.newpoem.time.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.ChartAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChartFragment extends BaseLoadingFragment implements  BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSerachRefresh;
    /**
     * Read from the "joke" argument and passed to the adapter.
     */
    private String status;
    private ChartAdapter mAdapter;
    private boolean isPrepared;
    public static ChartFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("joke", type);
        ChartFragment fragment = new ChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Runs at most once each time isPrepared is set: the flag is cleared before the refresh
        // starts.
        if (isPrepared && mIsVisibleToUser) {
            isPrepared=false;
            onRefresh();
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_lottery_new;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        status=getArguments().getString("joke");
        // The adapter starts with an empty list, which the first response replaces.
        mAdapter=new ChartAdapter(getActivity(),new ArrayList<>(),status,getActivity());
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(specManager);
        lotteryNewview.setAdapter(mAdapter);
        // Load-more requests are tied to lotteryNewview and arrive in onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this,lotteryNewview);
        mSerachRefresh.setOnRefreshListener(this);
        getDate();

    }

    /**
     * Page n holds the draws of the day n - 1 days back: today's come without a timestamp, an
     * earlier day's by the timestamp of its start.
     */
    private void getDate(){
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Calendar now = Calendar.getInstance();
        // The calendar is lenient, so a day number below 1 rolls back into the previous month. For
        // example, on March 1 in a non-leap year with mPageNum 3, the day is 1 + 1 - 3 = -1, which
        // gives midnight on February 27, two days back.
        Calendar day = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE) + 1 - mPageNum);
        // The timestamp is in seconds: milliseconds divided by 1000. Page 1 does not use it and
        // calls getData instead.
        mSubscriptions.add((isFirstPage() ? apiService.getData("3000") : apiService.getHistoryData("3000", String.valueOf(day.getTimeInMillis() / 1000)))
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
                        // On failure the refresh spinner stops and load-more is marked failed, so
                        // neither indicator stays stuck.
                        showErrorView();
                        refreshDataError();
                    }

                    @Override
                    public void onNext(Caipiao response) {
                        showContentView();
                        refreshDataComplete();
                        // Set to 5 on every success, whatever the response holds.
                        mTotalPage=5;
                        // This check must come before increasePage: moved after it, the first
                        // page's items would be appended to the old list instead of replacing it.
                        if (isFirstPage()) {
                            mAdapter.setNewData(response.items);
                        } else {
                            mAdapter.addData(response.items);
                        }
                        increasePage();
                    }
                }));
    }
    @Override
    public void loadData() {
        getDate();
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        return -1;
    }
    //刷新
    private void refreshFistPage() {
        // Resets the page so getDate takes the no-timestamp branch and onNext replaces the list
        // instead of appending to it.
        setFirstPage();
        getDate();

    }

    //刷新错误
    private void refreshDataError() {
        mSerachRefresh.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    //刷新成功
    private void refreshDataComplete() {
        mSerachRefresh.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }
    //刷新被调用时触发
    @Override
    public void onRefresh() {
        refreshFistPage();
    }

    //RecycleView子项加载更多监听
    @Override
    public void onLoadMoreRequested() {
       // Posting defers loadMore until the current callback returns; it still runs on the main
       // thread.
       mSerachRefresh.post(new Runnable() {
           @Override
           public void run() {
                loadMore();
           }
       });
    }
    //加载更多
    private void loadMore() {
        // When no more pages are allowed, loadMoreEnd tells the adapter to stop asking for more.
        if (canLoadMore()) {
            getDate();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initView having set unbinder.
        unbinder.unbind();
    }
}
