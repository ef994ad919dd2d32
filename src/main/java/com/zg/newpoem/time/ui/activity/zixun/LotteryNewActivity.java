/*
 * Shows a two-column grid of news items fetched from a remote API for the "type" string passed in
 * the launching intent. initData reads that type into mSubClass, attaches an empty adapter to the
 * grid and starts the first request; loadData sends the same request again. getDate builds a
 * Retrofit client with Gson and RxJava adapters, runs the call off the main thread, and then on
 * the main thread either replaces the adapter's list with the response or shows the error view.
 */
package com.zg.newpoem.time.ui.activity.zixun;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.NetEaseAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.NetEase;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.utlis.PixelUtil;
import com.zg.newpoem.time.widget.LineDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LotteryNewActivity extends BaseLoadingActivity  {

    @BindView(R.id.rv_new)
    RecyclerView rvNew;
    /**
     * Set from the "type" extra in initData and passed to every request, so it is null until
     * initData has run.
     */
    String mSubClass;
    NetEaseAdapter mAdapter;
    /**
     * Stores type under the key "type", the same key initData reads back with getStringExtra.
     */
    public static Intent intent(Context context, String type) {
        return new Intents.Builder().setClass(context, LotteryNewActivity.class).add("type", type).toIntent();
    }

    @Override
    protected void loadData() {
        // Repeats the request with the same subclass; a successful response replaces the list
        // rather than adding to it.
        getDate(mSubClass);
    }

    @Override
    protected void initView() {
        // Fills rvNew, which initData uses, so this binding has to run before initData.
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
        mSubClass = getIntent().getStringExtra("type");
        GridLayoutManager specManagerGrid = new GridLayoutManager(this, 2);
        List<NetEase.NetEaseBean> mCategory=new ArrayList<>();
        // The adapter starts with an empty list, and onNext swaps in the server's list through
        // setNewData.
        mAdapter=new NetEaseAdapter(mCategory,this);
        // Both non-zero spacing values are 10 dp, converted to pixels for the current screen
        // density.
        rvNew.addItemDecoration(new LineDecoration(0, 0, PixelUtil.dp2px(10), PixelUtil.dp2px(10)));
        rvNew.setLayoutManager(specManagerGrid);
        rvNew.setAdapter(mAdapter);
        getDate(mSubClass);
    }
    private void getDate(String subclass) {
        // A new Retrofit client and service are built on every call, always with the same fixed
        // base address.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.caipiao.163.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Only subclass varies between calls; every other argument is a constant.
        apiService.getNewsList("1.10","1.1","7",subclass,
                1,"2","test","3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<NetEase>() {
                    @Override
                    public void call(NetEase response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetEase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error view is shown, and the adapter keeps whatever list
                        // it held before.
                        showErrorView();
                    }

                    @Override
                    public void onNext(NetEase response) {
                        // Switches from the loading or error view to the content view before the
                        // new list is bound.
                        showContentView();
                        mAdapter.setNewData(response.news);
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lottery_new;
    }
    @Override
    protected void initToolBarView() {
        // The toolbar title is a fixed string.
        initToolBar("资讯");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }
}
