/*
 * Fetches a list of BetGameBean items and shows them in a vertical RecyclerView. The screen
 * supplies its layout, toolbar layout and title through overrides of BaseLoadingActivity. initView
 * binds the views, initData attaches an empty adapter and starts the first request, and loadData
 * runs the same request again. getDate calls a Retrofit service through RxJava. On success it
 * shows the content view and passes the items to the adapter; on failure it shows the error view.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.BetGameAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.BetGameBean;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BetgameActivity extends BaseLoadingActivity {

    @BindView(R.id.rv_tx)
    RecyclerView rvTx;

    /**
     * Created in initData. getDate's onNext writes into it, so it must exist before any reply
     * arrives.
     */
    private BetGameAdapter mAdapter;
    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, BetgameActivity.class).toIntent();
    }

    @Override
    protected void loadData() {
        getDate();
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list, and the data arrives later through setNewData.
        mAdapter = new BetGameAdapter(new ArrayList<>(), this);
        LinearLayoutManager specManager = new LinearLayoutManager(this);
        rvTx.setLayoutManager(specManager);
        rvTx.setAdapter(mAdapter);
        // The first fetch is started here, after the adapter is attached, so the reply has a list
        // to fill.
        getDate();
    }

    @Override
    protected void initView() {
        // initData uses rvTx, so this binding must already have run when initData is called.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_betgame;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("号码预测");

    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    private void getDate() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mo.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<BetGameBean> observable = apiService.getBetGameData("3000");
        // The chain is stored in the inherited mSubscriptions. It is subscribed on a new thread,
        // passes an empty doOnNext on io, and is delivered on the main thread for the view
        // updates.
        mSubscriptions.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<BetGameBean>() {
                    @Override
                    public void call(BetGameBean response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BetGameBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure switches to the error view, and the adapter keeps whatever
                        // data it last had.
                        showErrorView();
                    }

                    @Override
                    public void onNext(BetGameBean response) {
                       // The content view is shown before the items are set, so a reply with an
                       // empty items list still leaves the error state.
                       showContentView();
                        mAdapter.setNewData(response.items);

                    }
                }));
    }
}
