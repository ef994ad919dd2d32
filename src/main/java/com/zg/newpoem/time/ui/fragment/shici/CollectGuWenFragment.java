/*
 * Lists a user's saved items of one kind, chosen by the status string given to newInstance, with
 * pull-to-refresh and load-more paging. initData restores the arguments, wires the adapter,
 * refresh and load-more listeners, and fetches the first page. getData picks the ApiService
 * endpoint by status and sends the signed-in user's id and pwd. Its subscriber stops the spinner,
 * reports load-more state, and replaces or appends the adapter's items. Refresh resets the page
 * through setFirstPage before fetching, while load-more fetches only when canLoadMore allows. The
 * page counters come from BaseLoadingFragment and are shared by all these paths.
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
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.CollectAdapter;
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

public class CollectGuWenFragment extends BaseLoadingFragment implements BaseQuickAdapter.RequestLoadMoreListener ,SwipeRefreshLayout.OnRefreshListener{


    /**
     * Set from ButterKnife.bind in initView and used in onDestroyView to release the views; it is
     * null before initView runs.
     */
    Unbinder unbinder;
    @BindView(R.id.lottery_black)
    RecyclerView lotteryNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    private CollectAdapter mAdapter;

    /**
     * Gates lazyLoad so that one setting to true yields at most one refresh.
     */
    private boolean isPrepared;
    /**
     * Item-kind key: "1", "2", "3" or anything else, which selects both the endpoint in getData
     * and the response field shown.
     */
    private String status;
    private String keyword;



    /**
     * The type is stored under the key "joke" and read back into status by initData; keyword is
     * stored under "keyword".
     */
    public static CollectGuWenFragment newInstance(String type,String keyword ) {
        final Bundle args = new Bundle();
        args.putString("joke", type);
        args.putString("keyword", keyword);
        CollectGuWenFragment fragment = new CollectGuWenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions must hold; clearing isPrepared before refreshing makes later visibility
        // changes skip the refresh.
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
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // Arguments must have been set by newInstance; if getArguments() returned null these calls
        // would throw.
        status = getArguments().getString("joke");
        keyword = getArguments().getString("keyword");
        List<TuiJ_ShiW_M.TuiJianBean> data = new ArrayList<>();
        LinearLayoutManager specManager=new LinearLayoutManager(getActivity());
        mAdapter = new CollectAdapter(data, getActivity(),status);
        lotteryNewview.setLayoutManager(specManager);
        lotteryNewview.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        // Load-more is attached to the RecyclerView so the adapter can call onLoadMoreRequested as
        // the list is scrolled.
        mAdapter.setOnLoadMoreListener(this, lotteryNewview);
        // The first page is requested right away, independent of lazyLoad.
        refreshFistPage();

    }



    /***
     * 获取收藏数据
     */
    private void getData() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // status must be non-null because it is compared with equals. For example, status "2"
        // calls scmingju with the user's id, the current page as a string, the fixed "t", the
        // user's pwd and "gswapi". Any value other than "1", "2" or "3" goes to scguji.
        Observable<TuiJ_ShiW_M> observable = null;
        if (status.equals("1")){
            observable = apiService.scshiwen(MyApplication.getUserInfo().id,String.valueOf(mPageNum),"t",MyApplication.getUserInfo().pwd,"gswapi");
        }else if (status.equals("2")){
            observable = apiService.scmingju(MyApplication.getUserInfo().id,String.valueOf(mPageNum),"t",MyApplication.getUserInfo().pwd,"gswapi");
        }else if (status.equals("3")){
            observable = apiService.scauthor(MyApplication.getUserInfo().id,String.valueOf(mPageNum),"t",MyApplication.getUserInfo().pwd,"gswapi");
        }else{
            observable = apiService.scguji(MyApplication.getUserInfo().id,String.valueOf(mPageNum),"t",MyApplication.getUserInfo().pwd,"gswapi");
        }
        // The subscription is kept in mSubscriptions from the base class; the request runs on a
        // new thread and the subscriber on the main thread, so it can update views.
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
                        // Both the refresh spinner and the adapter's load-more state are reset
                        // before the error view is shown.
                        refreshDataError();
                        showErrorView();
                    }
                    @Override
                    public void onNext(TuiJ_ShiW_M response) {
                        showContentView();
                        refreshDataComplete();
                        // Fixed at 1 for every status, whatever the response holds.
                        mTotalPage = 1;
                        // The same status chooses the response list: "1" gushiwens, "2" mingjus,
                        // "3" authors, otherwise books; e.g. status "3" on the first page passes
                        // response.authors to setNewData.
                        if(status.equals("1")){
                            if(isFirstPage()){
                                mAdapter.setNewData(response.gushiwens);
                            }else{
                                mAdapter.addData(response.gushiwens);
                            }
                        }else if (status.equals("2")){
                            if(isFirstPage()){
                                mAdapter.setNewData(response.mingjus);
                            }else{
                                mAdapter.addData(response.mingjus);
                            }
                        }else if (status.equals("3")){
                            mTotalPage = 1;
                            if(isFirstPage()){
                                mAdapter.setNewData(response.authors);
                            }else{
                                mAdapter.addData(response.authors);
                            }
                        }else{
                            if(isFirstPage()){
                                mAdapter.setNewData(response.books);
                            }else{
                                mAdapter.addData(response.books);
                            }
                        }


                        // Advanced after the items are applied, so isFirstPage above refers to the
                        // page just loaded.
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
        // Relies on unbinder from initView; the binding class throws if unbind is called a second
        // time.
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        refreshFistPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting to the refresh layout defers loadMore to a later main-thread pass instead of
        // running it inside the adapter's callback.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    /**
     * 刷新第一页
     */
    private void refreshFistPage() {
        // Resetting the page before the request makes the subscriber's isFirstPage branch replace
        // the list instead of appending.
        setFirstPage();
        getData();
    }

    /**
     * 刷新失败
     */
    private void refreshDataError() {
        mSwipeRefresh.setRefreshing(false);
        // Stops the spinner and marks the adapter's load-more as failed.
        mAdapter.loadMoreFail();
    }

    /**
     * 刷新成功
     */
    private void refreshDataComplete() {
        mSwipeRefresh.setRefreshing(false);
        // Stops the spinner and tells the adapter the current load-more finished.
        mAdapter.loadMoreComplete();
    }

    /**
     * 加载下一页
     */
    private void loadMore() {
        if (canLoadMore()) {
            getData();
        } else {
            // With no page left, the adapter is told loading has ended and no request is made.
            mAdapter.loadMoreEnd();
        }
    }



}
