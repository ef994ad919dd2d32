/*
 * Shows one of four result charts in a RecyclerView, chosen by the "type" extra that intent()
 * sets. initToolBarView reads that type and sets the matching title. init then sets up the list,
 * builds the client and dispatches to one of four fetch methods. Each method calls its own
 * endpoint with the same argument and, on success, replaces the list with the response items.
 * loadData rebuilds the client and repeats the same dispatch without touching the adapter.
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
import com.zg.newpoem.time.adapter.LongHuAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.LongData;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class showLongActivity extends BaseLoadingActivity {

    @BindView(R.id.show_long)
    RecyclerView showLong;
    private LongHuAdapter mAdapter;
    private String mType;
    /**
     * Reassigned by both init and loadData, and read by the four fetch methods, which need it set
     * first.
     */
    ApiService apiService;
    /**
     * The type keys that callers of intent() pass; any value other than the first three falls
     * through to the sum chart.
     */
    public static final String LONGHU = "longhu";
    public static final String BIG = "big";
    public static final String SINGLE = "single";
    public static final String SUM = "sum";

    public static Intent intent(Context context, String type) {
        return new Intents.Builder().setClass(context, showLongActivity.class)
                .add("type", type)
                .toIntent();
    }

    @Override
    protected void initData() {
        init();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_show_long;
    }

    @Override
    protected void initToolBarView() {
        // mType is set here, not in initData, and init reads it, so this method must run before
        // initData; the intent must carry a "type" extra, because equals is called on it.
        mType = getIntent().getStringExtra("type");
        if (mType.equals(LONGHU)) {
            initToolBar("龙虎路珠");
        } else if (mType.equals(BIG)) {
            initToolBar("大小路珠");
        } else if (mType.equals(SINGLE)) {
            initToolBar("单双路珠");
        } else {
            initToolBar("总和路珠");
        }
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;

    }

    private void init() {
        // The adapter starts empty and is filled only when a fetch succeeds.
        mAdapter = new LongHuAdapter(new ArrayList<>(), this);
        LinearLayoutManager specManager = new LinearLayoutManager(this);
        showLong.setLayoutManager(specManager);
        showLong.setAdapter(mAdapter);
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())//Gson解析
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")//主机地址
                .build();
        apiService = retrofit.create(ApiService.class);

        // Same dispatch as in initToolBarView and loadData: the type picks the fetch method, and
        // the sum chart is the fallback.
        if (mType.equals(LONGHU)) {
            getLongHuData();
        } else if (mType.equals(BIG)) {
            getBigOrSmallData();
        } else if (mType.equals(SINGLE)) {
            getOddOrEvenData();
        } else {
            getSumData();
        }

    }

    /**
     * All four fetch methods share one pipeline: the request runs on a new thread, an empty
     * doOnNext on the io scheduler, and the subscriber on the main thread. They differ only in
     * which endpoint they call.
     */
    private void getLongHuData() {
        apiService.getLongHuRoadData("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure swaps in the error view and leaves any earlier rows in the
                        // adapter.
                        showErrorView();
                    }

                    @Override
                    public void onNext(LongData response) {
                        // Success shows the content view and replaces any earlier rows with the
                        // response items.
                        showContentView();
                        mAdapter.setNewData(response.items);
                    }
                });
    }

    /**
     * Same pipeline as getLongHuData, but calls getBigorSmallRoadData.
     */
    private void getBigOrSmallData() {
        apiService.getBigorSmallRoadData("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorView();
                    }

                    @Override
                    public void onNext(LongData response) {
                        showContentView();
                        mAdapter.setNewData(response.items);
                    }
                });
    }

    /**
     * Same pipeline as getLongHuData, but calls getOddorEvenRoadData.
     */
    private void getOddOrEvenData() {
        apiService.getOddorEvenRoadData("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorView();
                    }

                    @Override
                    public void onNext(LongData response) {
                        showContentView();
                        mAdapter.setNewData(response.items);
                    }
                });
    }

    /**
     * Same pipeline as getLongHuData, but calls getSumRoadData.
     */
    private void getSumData() {
        apiService.getSumRoadData("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<LongData>() {
                    @Override
                    public void call(LongData response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LongData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorView();
                    }

                    @Override
                    public void onNext(LongData response) {
                        showContentView();
                        mAdapter.setNewData(response.items);
                    }
                });
    }

    @Override
    protected void loadData() {
        // Builds a fresh client and repeats the type dispatch; the adapter keeps its rows until a
        // new response replaces them.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())//Gson解析
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")//主机地址
                .build();
        apiService = retrofit.create(ApiService.class);

        if (mType.equals(LONGHU)) {
            getLongHuData();
        } else if (mType.equals(BIG)) {
            getBigOrSmallData();
        } else if (mType.equals(SINGLE)) {
            getOddOrEvenData();
        } else {
            getSumData();
        }
    }
}
