/*
 * Runs a paged search for a keyword and lists the results, with pull-to-refresh and load-more. The
 * status argument picks one of three search kinds, which sets both the type parameter sent to
 * SearchDetails and the response field that fills the list. initData reads the arguments and
 * attaches the adapter and listeners before requesting the first page. onRefresh starts again at
 * the first page, and load-more asks for the next page until canLoadMore says there are no more. A
 * first-page response replaces the list, any later page is appended, and the page number then
 * advances.
 */
package com.zg.newpoem.time.ui.fragment.shici;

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
import com.zg.newpoem.time.adapter.guwen.SearchAdapter;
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

public class SearchShiFragment extends BaseLoadingFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lottery_black)
    RecyclerView lotteryNewview;


    /**
     * Holds the ButterKnife binding made in initView so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;
    private SearchAdapter mAdapter;
    private boolean isPrepared;

    private String status;
    private String keyword;

    /**
     * type is stored under "joke" and read back in initData as status.
     */
    public static SearchShiFragment newInstance(String type, String keyword) {

        Bundle args = new Bundle();
        args.putString("joke", type);
        args.putString("keyword", keyword);
        SearchShiFragment fragment = new SearchShiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Refreshes only when the fragment is both prepared and visible. isPrepared is cleared
        // before the refresh, so later calls do nothing until it is set again.
        if (!isPrepared || !mIsVisibleToUser) {
            return;
        }
        isPrepared = false;
        onRefresh();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_lottery_tabblack;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // status is compared with equals in getData and onNext, so the "joke" argument must be
        // present for those calls to work.
        status = getArguments().getString("joke");
        keyword = getArguments().getString("keyword");

        List<TuiJ_ShiW_M.TuiJianBean> data = new ArrayList<TuiJ_ShiW_M.TuiJianBean>();
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());//设置列表的布局
        lotteryNewview.setLayoutManager(specManager);
        mAdapter = new SearchAdapter(data, getActivity(),status);
        lotteryNewview.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lotteryNewview);//添加加载更多事件
        mSwipeRefresh.setOnRefreshListener(this);//添加下拉刷新事件
        refreshFistPage();//开始刷新第一页数据
    }

    private void getData() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl("http://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable;

        // "1" searches with type "title" and reads gushiwens, "2" sends an empty type and reads
        // tb_author, and any other value sends "guwen" and reads bookviews.
        if (status.equals("1")) {
            observable = apiService.SearchDetails(String.valueOf(mPageNum), keyword, "title", "YOUR_API_TOKEN");

        } else if (status.equals("2")) {
            observable = apiService.SearchDetails(String.valueOf(mPageNum), keyword, "", "YOUR_API_TOKEN");

        } else {
            observable = apiService.SearchDetails(String.valueOf(mPageNum), keyword, "guwen", "YOUR_API_TOKEN");

        }

        // The subscription is kept in mSubscriptions. The request runs on a new thread, doOnNext
        // on io, and the subscriber on the main thread, where the adapter and views are updated.
        mSubscriptions.add(observable.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<TuiJ_ShiW_M>() {
            @Override
            public void call(TuiJ_ShiW_M response) {
            }
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TuiJ_ShiW_M>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The spinner stops and the load-more footer is marked failed before the error
                // view is shown.
                refreshDataError();
                showErrorView();
            }

            @Override
            public void onNext(TuiJ_ShiW_M response) {
                showContentView();
                refreshDataComplete();
                // The page limit is 10 for the poem and book searches, and the author branch below
                // lowers it to 1.
                mTotalPage = 10;
                if (status.equals("1")) {
                    if (isFirstPage()) {
                        mAdapter.setNewData(response.gushiwens);
                    } else {
                        mAdapter.addData(response.gushiwens);
                    }

                } else if (status.equals("2")) {
                    mTotalPage = 1;
                    if (isFirstPage()) {
                        // The author search returns a single tb_author object rather than a list,
                        // so it is wrapped in a one-item list for the adapter.
                        List<TuiJ_ShiW_M.TuiJianBean> list = new ArrayList<>();
                        list.add(response.tb_author);
                        mAdapter.setNewData(list);
                    } else {
                        List<TuiJ_ShiW_M.TuiJianBean> list = new ArrayList<>();
                        list.add(response.tb_author);
                        mAdapter.addData(list);
                    }
                } else {
                    if (isFirstPage()) {
                        mAdapter.setNewData(response.bookviews);
                    } else {
                        mAdapter.addData(response.bookviews);
                    }
                }
                // This runs after every branch, so the next load-more request sends the following
                // page number.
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

        // After unbind the bound view fields are null, so nothing may touch lotteryNewview or
        // mSwipeRefresh after this.
        unbinder.unbind();
    }

    /**
     * initData and onRefresh both use this, so opening the fragment and pulling down both start
     * from the first page and replace the results instead of appending.
     */
    private void refreshFistPage() {
        setFirstPage();//重置页码
        getData();//请求第一页数据
    }

    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    private void refreshDataError() {
        mSwipeRefresh.setRefreshing(false);//刷新UI，停止刷信
        mAdapter.loadMoreFail();//设置访问失败
    }

    private void refreshDataComplete() {
        mSwipeRefresh.setRefreshing(false);//刷新UI，停止刷信
        mAdapter.loadMoreComplete();//设置访问成功
    }

    @Override
    public void onRefresh() {
        refreshFistPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // loadMore runs from a Runnable posted to the refresh layout, on the main thread after the
        // adapter's callback has returned.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        if (canLoadMore()) {
            getData();
        } else {
            // loadMoreEnd tells the adapter that no pages remain, so it stops asking for more.
            mAdapter.loadMoreEnd();
        }
    }

}
