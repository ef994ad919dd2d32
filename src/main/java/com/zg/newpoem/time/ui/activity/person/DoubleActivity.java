/*
 * Shows a list of two-sided lottery statistics fetched over the network. initView binds the
 * container, and initData starts a request whose subscription is added to mSubscriptions. On
 * success the content view is shown, and ball rebuilds one row per returned item. On failure the
 * error view is shown instead. loadData is empty, so only initData triggers a fetch.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DoubleActivity extends BaseLoadingActivity {
    @BindView(R.id.twoface_layout)
    LinearLayout twofaceLayout;

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, DoubleActivity.class).toIntent();
    }

    @Override
    protected void initData() {
        // Unlike CaiNewsActivity, the content view is not shown here; it first appears in onNext,
        // after data has arrived.
        getDate();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_twoface_;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("两面双龙");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    /**
     * Clears the container first, so each response replaces earlier rows. It then inflates one
     * layout_twoface row per item and fills it with the item's name, result and count. An empty
     * list leaves the container empty.
     */
    private void ball(List<Caipiao.BallLottory> list) {
        twofaceLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_twoface, null);
            TextView name = view.findViewById(R.id.ball_name);
            TextView bigView = view.findViewById(R.id.ball_big);
            TextView numView = view.findViewById(R.id.ball_num);
            name.setText(list.get(i).name);
            numView.setText(list.get(i).result);
            bigView.setText(list.get(i).count);
            twofaceLayout.addView(view);
        }
    }
    /**
     * A fresh Retrofit client with Gson and RxJava adapters is built on each call. The request
     * starts on a new thread, passes the empty doOnNext on the io scheduler, and reaches the
     * subscriber on the main thread, where the views may be changed.
     */
    private void getDate(){

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        // Adding the subscription to mSubscriptions keeps a handle on it in the base activity.
        mSubscriptions.add(apiService.getTwoFaceData("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                //rx中的异步，消息发送在不同的线程
                .doOnNext(new Action1<Caipiao>() {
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
                        showErrorView();
                    }

                    @Override
                    public void onNext(Caipiao response) {
                        showContentView();
                        // The response's items list must be non-null, because ball calls size on
                        // it.
                        ball(response.items);
                    }
                }));
    }
    @Override
    protected void loadData() {

    }
}
