/*
 * Shows past draws for one category, given as the "joke" argument, and feeds their points to a
 * line chart adapter. initView binds the RecyclerView; initData reads the argument, builds the
 * adapter and starts the request. getDate fetches draws through Retrofit and RxJava. On success
 * each item is reduced to its period and ball value, the list replaces the adapter's data and the
 * adapter derives axis points from it; any error swaps to the error view. loadData repeats the
 * same request.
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
import com.zg.newpoem.time.adapter.LineChartAdapter;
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

public class LineChartFragment extends BaseLoadingFragment {

    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;
    Unbinder unbinder;
    private LineChartAdapter mAdapter;
    /**
     * Category key from the arguments; it is sent with every request and given to the adapter.
     */
    private String status;

    /**
     * The type is stored under the key "joke", which initData reads back.
     */
    public static LineChartFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("joke", type);
        LineChartFragment fragment = new LineChartFragment();
        fragment.setArguments(args);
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
        // Shows the content view at once; only a failed request switches to the error view.
        showContentView();
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // Assumes the fragment was created through newInstance; without arguments getArguments()
        // returns null and this line throws.
        status = getArguments().getString("joke");
        // The adapter starts empty and gets its rows from the first response.
        mAdapter = new LineChartAdapter(new ArrayList<>(),status);
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        lotteryNewview.setLayoutManager(specManager);
        lotteryNewview.setAdapter(mAdapter);
        getDate();
    }


    private void getDate() {
        //获取retrofit的实例
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/")
                .build();
        final ApiService apiService = retrofit.create(ApiService.class);

        // The same "3000" argument as the home request, plus the category key. Callbacks reach the
        // main thread through the last observeOn, which the adapter updates need.
        apiService.getLineChartData("3000", status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {   // 请求成功之后调用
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
                        // Any failure replaces the list with the error view.
                        showErrorView();
                    }

                    @Override
                    public void onNext(Caipiao response) {

                        showContentView();
                        List<Caipiao.BallLottory> list = new ArrayList<>();
                        // Copies only period and ball from each item, keeping their order: three
                        // items give three points. An empty items list gives an empty chart.
                        for (int i = 0; i < response.items.size(); i++) {
                            list.add(new Caipiao.BallLottory(response.items.get(i).period,response.items.get(i).ball));
                        }
                        mAdapter.setNewData(list);
                        // The cast holds because list is created as an ArrayList just above. The
                        // points are computed from the same list the adapter now shows.
                        mAdapter.getAxisPoints((ArrayList<Caipiao.BallLottory>) list);
                        // Redraws every row after the axis points change.
                        mAdapter.notifyDataSetChanged();

                    }

                });
    }

    @Override
    public void loadData() {
        // Repeats the request with the same status.
        getDate();
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        // Returns -1 instead of a layout id; this screen sets up no toolbar.
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView must have run, or unbinder is null.
        unbinder.unbind();
    }
}
