/*
 * Shows recommended poems as a stack of swipeable cards. initData creates an empty ShiWen2Adapter,
 * sets an overlay card layout manager, initialises CardConfig with the activity and starts
 * getData. getData builds a Retrofit client and requests the page in mPageNum. On the main thread
 * it fills or extends the adapter, advances the page and attaches a RenRenCallback swipe helper
 * over the received list. The paging state and helpers (mPageNum, mTotalPage, isFirstPage,
 * increasePage) come from BaseLoadingFragment.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.layoutmanager.swipecard.CardConfig;
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager;
import com.mcxtzhang.layoutmanager.swipecard.RenRenCallback;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.ShiWen2Adapter;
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

public class CardsFragment extends BaseLoadingFragment implements View.OnClickListener {
    @BindView(R.id.cards_newview)
    RecyclerView cardsNewview;
    /**
     * Last received page list; it is the list handed to RenRenCallback, so swipes work on the
     * newest response's list.
     */
    List<TuiJ_ShiW_M.TuiJianBean> data;

    public static CardsFragment newInstance() {
        return new CardsFragment();
    }


    ShiWen2Adapter mAdapter;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_cards;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        // Starts with an empty list; rows arrive only through setNewData or addData in getData's
        // subscriber.
        mAdapter = new ShiWen2Adapter( new ArrayList<TuiJ_ShiW_M.TuiJianBean>(), getActivity(),"1",true );
        cardsNewview.setLayoutManager(new OverLayCardLayoutManager());

        // CardConfig is initialised with the activity before the adapter is set, and so before any
        // card is laid out.
        CardConfig.initConfig(getActivity());

        cardsNewview.setAdapter(mAdapter);
        getData();
        init();
    }

    private void init() {
    }

    /***
     * 获取推荐数据
     */
    private void getData() {
        // A new Retrofit client with Gson conversion and RxJava call adaptation is created on each
        // call, so ApiService methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        // The page number is sent as a string, e.g. mPageNum 1 becomes "1"; the second argument is
        // a fixed value.
        Observable<TuiJ_ShiW_M> observable = apiService.TuiJian(String.valueOf(mPageNum),"gswapi");
        // The request is made on a new thread, the empty doOnNext hook runs on the io scheduler,
        // and results are delivered on the main thread so the subscriber can touch views and the
        // adapter.
        observable.subscribeOn(Schedulers.newThread())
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
                        // Any failure switches to the error view; the adapter keeps whatever it
                        // already held.
                        showErrorView();
                    }
                    @Override
                    public void onNext(TuiJ_ShiW_M response) {
                        showContentView();
                        // The total page count is fixed at 200, whatever the response contains.
                        mTotalPage = 200;
                        // On the first page the adapter's list is replaced; on later pages the new
                        // poems are appended.
                        if(isFirstPage()){
                            mAdapter.setNewData(response.gushiwens);
                        }else{
                            mAdapter.addData(response.gushiwens);
                        }
                        data = response.gushiwens;

                        // Advanced only after the data is applied, so the isFirstPage check above
                        // still refers to the page just requested.
                        increasePage();


                        //卡布局
                        ItemTouchHelper.Callback callback = new RenRenCallback(cardsNewview, mAdapter, data);
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                        itemTouchHelper.attachToRecyclerView(cardsNewview);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * 判断当前fragment是否可见
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void loadData() {
        init();
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {
    }

    @Override
    protected int getToolBarView() {
        // -1 is returned instead of a layout resource id.
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }


}
