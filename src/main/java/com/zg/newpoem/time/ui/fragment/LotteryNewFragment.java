/*
 * Shows a paged list of lottery draw results for code "3000", with pull-to-refresh and load-more,
 * in a mode set by the string argument stored under "joke". A refresh resets the page counter held
 * by the base class and calls getDate; this happens on the first load from initData and on a
 * swipe. A load-more request calls getDate again only while canLoadMore allows it, and otherwise
 * ends paging in the adapter. Each successful response either replaces or extends the adapter's
 * list, depending on whether the counter still marks the first page, and then advances the
 * counter, so the counter names the next page to fetch.
 */
package com.zg.newpoem.time.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zg.newpoem.time.adapter.SearchGoodsAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.utlis.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LotteryNewFragment extends BaseLoadingFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created empty in initData and filled only by getDate's callback; the refresh and load-more
     * helpers report their state to it.
     */
    private SearchGoodsAdapter mAdapter;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSerachRefresh;
    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;

    /**
     * Read once in initData; getDate and getDayStart both branch on whether it equals "U".
     */
    private String status;

    /**
     * Set in initView and released in onDestroyView; it stays null until initView has run.
     */
    Unbinder unbinder;

    /**
     * The value goes under key "joke", which initData reads back; a fragment built without this
     * factory has no arguments, so getArguments() returns null and initData throws.
     */
    public static LotteryNewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("joke", url);
        LotteryNewFragment fragment = new LotteryNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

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
        status = getArguments().getString("joke");
        mAdapter = new SearchGoodsAdapter(new ArrayList<Caipiao.BallLottory>(), getActivity());
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(specManager);
        lotteryNewview.setAdapter(mAdapter);
        // Load-more is tied to this RecyclerView, so the adapter calls onLoadMoreRequested when
        // the user nears the end of the list.
        mAdapter.setOnLoadMoreListener(this, lotteryNewview);
        mSerachRefresh.setOnRefreshListener(this);
        // The first request resets the page counter, so its response replaces the empty list.
        refreshFistPage();
    }

    /**
     * Loads one page and feeds it to the adapter: the draws of one day, given by its timestamp
     * (getDayStart). The first page of any value but "U" gets the plain list, today's draws.
     */
    private void getDate() {
        // The timestamp is worked out for every request, though the plain first-page call does not
        // send it.
        String res = getDayStart();
        // A new Retrofit client and service are built on each call; Gson maps the body to Caipiao,
        // and the RxJava adapter turns the call into an Observable.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<Caipiao> observable;
        // isFirstPage is read here before onNext calls increasePage, so this choice and the
        // replace-or-append choice below see the same page number.
        if (status.equals("U") || !isFirstPage()) {
            observable = apiService.getHistoryData("3000", res);
        } else {
            observable = apiService.getData("3000");
        }
        // Work starts on a new thread, moves to the io scheduler, then to the main thread, so the
        // subscriber may touch views; the subscription is collected in mSubscriptions from the
        // base class.
        mSubscriptions.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(Caipiao response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //回调到主线程
                .subscribe(new Subscriber<Caipiao>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stops the spinner and marks the load-more as failed without
                        // advancing the page counter, so a retry asks for the same page again.
                        showErrorView();
                        refreshDataError();
                    }


                    @Override
                    public void onNext(Caipiao response) {
                        showContentView();
                        refreshDataComplete();
                        // The page limit is set to 5 on every success, whatever the response
                        // holds.
                        mTotalPage = 5;
                        if (isFirstPage()) {
                            mAdapter.setNewData(response.items);
                        } else {
                            mAdapter.addData(response.items);
                        }
                        // Advanced only after data has arrived.
                        increasePage();
                    }
                }));
    }

    /**
     * Returns the local start of the day of page mPageNum as Unix seconds, or "" if parsing fails:
     * "U" pages start at yesterday, the others at today, and each later page is one day back.
     */
    @NonNull
    private String getDayStart() {
        //得到这一页那天的时间

        Calendar calendar = Calendar.getInstance();
        // The calendar is set to this time of day, but on the page's day.
        calendar.add(Calendar.DATE, status.equals("U") ? -mPageNum : 1 - mPageNum);
        Date date = calendar.getTime();
        // Formatting to whole seconds and parsing the text back drops the milliseconds of date.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger.e(df.format(date));
        // 那天零点的时间戳（秒）
        String res = "";
        // gc holds the current time, read a moment after calendar; its hour, minute and second
        // stand in for date's time of day, since calendar kept today's time of day when its date
        // was moved.
        GregorianCalendar gc = new GregorianCalendar();
        try {
            Date wholeSecond = df.parse(df.format(date));
            // Example: at 14:30:15.500 with one day subtracted, wholeSecond is 14:30:15.000 on
            // that day, and subtracting 52,215,000 ms (14 h, 30 min, 15 s) gives 00:00:00 of that
            // day, which is then divided by 1000 into Unix seconds; the largest term, 23 *
            // 3,600,000, still fits in an int.
            Date dayStart = new Date(wholeSecond.getTime() - gc.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 - gc.get(Calendar.MINUTE) * 60 * 1000 - gc.get(Calendar.SECOND) * 1000);
            res = String.valueOf(dayStart.getTime() / 1000);
            Logger.e(res);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the empty string is returned,
            // which getDate passes on unchanged.
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void loadData() {
        // Fetches the page the counter currently names, without resetting it.
        getDate();
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        return -1;
    }


    private void refreshFistPage() {
        // setFirstPage must come before getDate so that the response replaces the list instead of
        // being appended.
        setFirstPage();
        getDate();
    }

    private void refreshDataError() {
        mSerachRefresh.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    private void refreshDataComplete() {
        mSerachRefresh.setRefreshing(false);
        // loadMoreComplete lets the adapter ask for the next page again.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        refreshFistPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting to the refresh view's queue runs loadMore on a later main-thread pass rather
        // than inside the adapter's callback.
        mSerachRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }


    private void loadMore() {
        // When canLoadMore refuses, loadMoreEnd marks the end of the list in the adapter instead
        // of sending a request.
        if (canLoadMore()) {
            getDate();
        } else {
            mAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs initView to have run, since unbinder is only set there.
        unbinder.unbind();
    }
}
