/*
 * Fetches data for code "3000" with a "0" parameter and shows, as a one-row list, the entry whose
 * ball field equals the value stored under "joke". initData builds the adapter and starts the
 * request, and loadData repeats the request. There is no paging or refresh here: each response is
 * searched, and the adapter's list is replaced with the match.
 */
package com.zg.newpoem.time.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.ColdAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewColdFragment extends BaseLoadingFragment {
    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;

    private ColdAdapter mAdapter;
    /**
     * Read in initData; it picks the matching item and is also passed to ColdAdapter.
     */
    private String status;
    Unbinder unbinder;

    /**
     * Uses the same key "joke" as LotteryNewFragment; initData reads it back and throws when the
     * fragment has no arguments.
     */
    public static NewColdFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("joke", url);
        NewColdFragment fragment = new NewColdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_lottery_cold;
    }

    @Override
    protected void initView(View view) {
        showContentView();
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        status = getArguments().getString("joke");
        mAdapter = new ColdAdapter(new ArrayList<Caipiao.BallLottory>(), status, getActivity());
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(specManager);
        lotteryNewview.setAdapter(mAdapter);
        getDate();
    }

    private void getDate() {
        // A new client is built per request, and the Subscription it returns is not kept.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getColdeData("3000", "0").subscribeOn(Schedulers.newThread())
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
                        // An error only switches to the error view; the list keeps what it had.
                        showErrorView();
                    }


                    @Override
                    public void onNext(Caipiao response) {
                        showContentView();
                        // Each match replaces the list with a new one-item list, so with several
                        // matches the last one stays, and with none the adapter keeps its earlier
                        // data; for example, items with ball "A", "B", "A" and status "A" end up
                        // showing the third item.
                        for (int i = 0; i < response.items.size(); i++) {
                            if (status.equals(response.items.get(i).ball)) {
                                List<Caipiao.BallLottory> ball = new ArrayList<>();
                                ball.add(response.items.get(i));
                                mAdapter.setNewData(ball);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        // Refetches and searches again; nothing but the adapter's list changes.
        getDate();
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
        // unbinder is set only in initView, which must have run first.
        unbinder.unbind();
    }
}
