/*
 * Shows a paged, pull-to-refresh vertical list of sentences for the single category passed in its
 * arguments. newInstance stores the category, and initData reads it, wires the list, the
 * swipe-refresh layout and the adapter's load-more callback, and loads the first page. getData
 * requests the base class's current page for that category. The first page replaces the list,
 * later pages are appended, and the page counter advances after each success. A swipe or a
 * lazyLoad goes back to the first page, while load-more fetches the next page until canLoadMore
 * says no. Every request's subscription is kept in the base class's mSubscriptions.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.MingJuAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 名句内部Fragment
 *
 * </pre>
 */

public class MingDetailFragment extends BaseLoadingFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Handle returned by ButterKnife.bind in initView; onDestroyView releases it, so the bound
     * views must not be used after that.
     */
    Unbinder unbinder;
    @BindView(R.id.lottery_black)
    RecyclerView lotteryNewview;
    private String status;
    private boolean isPrepared;
    private String shiAuthor, shiType, shiChaodai, zuoChaodai, guWenJing, mingjuZhu;
    private MingJuAdapter mMingJuAdapter;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;


    /**
     * The category is stored under the key "joke", and initData reads the same key, so the two
     * must stay in step.
     */
    public static MingDetailFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("joke", type);
        MingDetailFragment fragment = new MingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

        // Refreshes only when isPrepared and the base class's visibility flag are both true;
        // isPrepared is cleared first, so this path refreshes at most once per time it is set.
        if (isPrepared && mIsVisibleToUser) {
            isPrepared = false;
            onRefresh();

        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_lottery_tabblack;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        // ButterKnife fills lotteryNewview and mSwipeRefresh here, and initData runs after
        // initView because it uses both views.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {

        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        mingjuZhu = getArguments().getString("joke");
        List<TuiJ_ShiW_M.TuiJianBean> minju = new ArrayList<>();
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        mMingJuAdapter = new MingJuAdapter(minju, getActivity());
        lotteryNewview.setLayoutManager(specManager);
        lotteryNewview.setAdapter(mMingJuAdapter);
        lotteryNewview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        mMingJuAdapter.setOnLoadMoreListener(this, lotteryNewview);
        // Loads page one as soon as the list is ready.
        refreshFistPage();


    }


    private void getData() {
        // Built anew for each page request, with Gson parsing the reply into TuiJ_ShiW_M and
        // RxJava wrapping the call.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The page number is sent as a string, followed by the category, three empty filter values
        // and a fixed last argument.
        Observable<TuiJ_ShiW_M> observable = apiService.Mingju(String.valueOf(mPageNum),mingjuZhu, "", "", "","gswapi");
        // Adding the subscription to mSubscriptions hands it to the base class's subscription set,
        // and the threading is the same as LiveFragment's: network on a new thread, results on the
        // main thread.
        mSubscriptions.add(observable.subscribeOn(Schedulers.newThread())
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
                        // Stops the spinner and sets the adapter's load-more footer to its failed
                        // state before the error view is shown, so neither indicator keeps
                        // running.
                        refreshDataError();
                        showErrorView();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M response) {
                        showContentView();
                        refreshDataComplete();
                        // The total is set to the fixed value 200 on every success rather than
                        // read from the reply.
                        mTotalPage = 200;
                        // For example, after setFirstPage the first reply replaces the list and
                        // increasePage moves the counter on. The next load-more then sends the new
                        // mPageNum, and its items are appended.
                        if (isFirstPage())
                            mMingJuAdapter.setNewData(response.mingjus);

                        else
                            mMingJuAdapter.addData(response.mingjus);

                        increasePage();

                    }
                }));
    }



    @Override
    public void loadData() {
        getData();

    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after the base teardown; unbinding a second time would throw.
        unbinder.unbind();
    }

    /**
     * The page must be reset before getData, because getData sends mPageNum and onNext checks
     * isFirstPage to choose between replacing and appending.
     */
    private void refreshFistPage() {
        setFirstPage();
        getData();
    }

    /**
     * Called on failure: it clears both the pull-to-refresh spinner and the load-more footer,
     * because either action may have started the request.
     */
    private void refreshDataError() {
        mSwipeRefresh.setRefreshing(false);
        mMingJuAdapter.loadMoreFail();
    }

    /**
     * Called on success, clearing the same two indicators as refreshDataError.
     */
    private void refreshDataComplete() {
        mSwipeRefresh.setRefreshing(false);
        mMingJuAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        refreshFistPage();

    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers loadMore to a later main-thread message instead of running it inside the
        // adapter's load-more callback.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // When canLoadMore is false, loadMoreEnd tells the adapter there are no more pages, so it
        // stops asking.
        if (canLoadMore()) {
            getData();
        } else {
            mMingJuAdapter.loadMoreEnd();
        }
    }

}
