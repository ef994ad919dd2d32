/*
 * Lists lottery draw results in a RecyclerView. The overrides give the loading base class its
 * layout and toolbar. initView binds the views and initData sets up the list; getData then fetches
 * results through Retrofit with RxJava. On the main thread it hands the results to the adapter, or
 * shows the error view on failure.
 */
package com.zg.newpoem.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.settingRule.OpenLottoryAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OpenLottoryActivity extends BaseLoadingActivity {
    OpenLottoryAdapter mAdapter;
    @BindView(R.id.open_newview)
    RecyclerView mOpenNewview;
    public static Intent intent(Context mContext){
        return new Intents.Builder().setClass(mContext,OpenLottoryActivity.class).toIntent();
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        showContentView();
        mAdapter = new OpenLottoryAdapter(this,new ArrayList<>());
        LinearLayoutManager specManager= new LinearLayoutManager(this);
        mOpenNewview.setLayoutManager(specManager);
        mOpenNewview.setAdapter(mAdapter);

        getData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    private void getData(){
        // Builds a new Retrofit instance on each call, with Gson for the body and an RxJava call
        // adapter so that the request returns an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://route.showapi.com/")
                .build();

        retrofit.create(ApiService.class)
                .getLotteryList("YOUR_SHOWAPI_APP_ID",
                        "YOUR_SHOWAPI_SECRET",
                        "ssq|fc3d|dlt|pl3|pl5|qlc|qxc")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(final Caipiao response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        showErrorView();
                    }
                    @Override
                    public void onNext(Caipiao response) {
                        showContentView() ;
                        // Replaces the adapter's data with the result list from the response body.
                        mAdapter.setNewData(response.showapi_res_body.result);
                    }
                });
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_open_lottory;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("开奖信息");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }
}
