/*
 * Shows a list of lottery results fetched from a remote API in a RecyclerView, and switches to an
 * error view when there is no network or the request fails. initView and initData override hooks
 * of the base fragment. initView binds the views, picks the content or error view from a network
 * check and sets up the toolbar. initData uses those bound views, so it has to run after initView;
 * it creates the adapter, attaches it to the list and starts getData. getData adds its
 * subscription to the inherited mSubscriptions, and each response replaces the adapter's data on
 * the main thread.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.settingRule.OpenLottoryAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.CommonUtils;
import com.zg.newpoem.time.widget.SmartImageView;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MomentFragment  extends BaseLoadingFragment implements View.OnClickListener {
    public static MomentFragment newInstance() {
        return new MomentFragment();
    }

    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;
    @BindView(R.id.base_error)
    LinearLayout baseError;

    @BindView(R.id.expo_swipe_refresh)
    FrameLayout expoSwipeRefresh;
    @BindView(R.id.smart_img)
    SmartImageView smartImg;
    @BindView(R.id.open_newview)
    RecyclerView mOpenNewview;

    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;

    /**
     * Created in initData with an empty list and filled by getData's onNext; it is null until
     * initData has run.
     */
    OpenLottoryAdapter mAdapter;
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_main_moment;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first: every view field used below and in initData stays null until
        // this call fills it.
        ButterKnife.bind(this, view);
        // This only decides which view shows first. initData starts the request whatever the
        // result here, and the request's callbacks switch the view again.
        if (CheckUtil.isNetwork(getActivity())) {
            showContentView();
        }
        else {
            showErrorView();
        }
        initToolbar(view, "开奖大厅");
    }

    /**
     * Sets the title and makes the search frame visible, with a click that opens SearchActivity.
     * initData sets this frame to GONE, so this visibility lasts only until initData runs.
     */
    public void initToolbar(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setVisibility(View.VISIBLE);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity( SearchActivity.intent(getActivity()));
            }
        });
    }

    @Override
    protected void initData() {


        // Starting with an empty list lets the RecyclerView lay out at once; rows appear only when
        // onNext passes the response data to the adapter.
        mAdapter = new OpenLottoryAdapter(getActivity(), new ArrayList<>());
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        mOpenNewview.setLayoutManager(specManager);
        mOpenNewview.setAdapter(mAdapter);
        // Called only after the adapter is attached, because onNext writes into mAdapter.
        getData();
        // Both toolbar controls end up hidden here. The listener below builds a CommonUtils and
        // shows its popup list anchored to actionbar when leftMenu is clicked.
        leftMenu.setVisibility(View.GONE);
        actionbarSearch.setVisibility(View.GONE);
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils commonUtils = new CommonUtils(getActivity());
                commonUtils.showPopListView(actionbar);
            }
        });

    }

    private void getData() {
        // A new Retrofit instance is built on every call. Gson converts the JSON body into a
        // Caipiao, and the RxJava adapter makes the service method return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                // gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                //rxjava转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://route.showapi.com/")
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        // The three string arguments are passed through unchanged, and the third joins several
        // codes with '|'. subscribeOn(newThread) keeps the HTTP call off the main thread, the
        // empty doOnNext runs on the io scheduler, and the last observeOn moves the Subscriber
        // callbacks to the main thread.
        mSubscriptions.add(apiService.getLotteryList("YOUR_SHOWAPI_APPID", "YOUR_SHOWAPI_SECRET", "ssq|fc3d|dlt|pl3|pl5|qlc|qxc")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao>() {
                    @Override
                    public void call(Caipiao response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Subscriber<Caipiao>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, from the network or from Gson conversion, leaves the error
                        // view showing; no retry is started here.
                        showErrorView();
                    }

                    // Runs on the main thread because of the final observeOn. This is required,
                    // since it changes view visibility and adapter data.
                    @Override
                    public void onNext(Caipiao response) {
                        showContentView();
                        // Hands the result list from the response body to the adapter. A Retrofit
                        // Observable emits a single response per request, so this runs at most
                        // once per getData call.
                        mAdapter.setNewData(response.showapi_res_body.result);
                    }
                }));

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void loadData() {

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
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
