/*
 * Shows a scrolling list of news items fetched over the network with Retrofit and RxJava. The base
 * loading activity calls initView to bind the RecyclerView, then initData, which attaches an
 * adapter with an empty list and starts the first request. loadData fetches again through the same
 * getDate path. Each successful response replaces the adapter's data, and a failed one switches to
 * the error view.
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
import com.zg.newpoem.time.adapter.NewsAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.NewsInfo;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.utlis.PixelUtil;
import com.zg.newpoem.time.widget.LineDecoration;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CaiNewsActivity extends BaseLoadingActivity {
    @BindView(R.id.cai_newview)
    RecyclerView caiNewview;

    /**
     * Only the target class is set on the launch intent, so this screen reads no extras.
     */
    public static Intent intent (Context context) {
        return new Intents.Builder().setClass(context,CaiNewsActivity.class).toIntent();

    }

    /**
     * Created in initData before the first request, so loadData and every response handler expect
     * it to be non-null.
     */
    private NewsAdapter mAdapter;
    @Override
    protected void initData() {
        // The content view is shown at once, so the list stays visible but empty until the first
        // onNext fills it.
        showContentView();
        mAdapter = new NewsAdapter(this, new ArrayList<>());
        //LineManager
        LinearLayoutManager specManager = new LinearLayoutManager(this);
        // The LineDecoration gets three zero arguments and a fourth of 10 dp converted to pixels
        // for the current screen density.
        caiNewview.addItemDecoration(new LineDecoration(0, 0, 0, PixelUtil.dp2px(10)));
        caiNewview.setLayoutManager(specManager);
        caiNewview.setAdapter(mAdapter);
        getDate();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cai_news;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("资讯");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void loadData() {
        getDate();
    }

    /**
     * A new Retrofit client with Gson conversion and RxJava call adaptation is built on each call.
     * The request runs on a new thread, hops to the io scheduler for the empty doOnNext step, and
     * reaches the subscriber on the main thread, where the views may be changed.
     */
    private void getDate(){

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.jisuapi.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getNewsInfo("YOUR_JISUAPI_APPKEY", "彩票", "20")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                //rx中的异步，消息发送在不同的线程
                .doOnNext(new Action1<NewsInfo>() {
                    @Override
                    public void call(NewsInfo response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion errors both end here; the adapter is not touched,
                        // so rows from an earlier success stay in place.
                        showErrorView();
                    }

                    @Override
                    public void onNext(NewsInfo response) {
                        showContentView();
                        // response.result and its list must be non-null for this call.
                        mAdapter.setNewData(response.result.list);
                    }
                });
    }

}
