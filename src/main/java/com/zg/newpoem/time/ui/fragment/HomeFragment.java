/*
 * Home screen showing the current draw, the previous result, a countdown to the next draw, a
 * banner and a two-column grid of feature entries. initView binds views, picks the content or
 * error view from network state and sets up the toolbar. initData relies on those bound views to
 * build the banner and grid and to start the first request. getDate fetches draw data through
 * Retrofit and RxJava; on the main thread its subscriber fills the header, countdown and title and
 * stores the next period in Constants.EXTRA_PERIOD. The retry button and loadData repeat the same
 * request, and grid taps map a position to one of eight activities.
 */
package com.zg.newpoem.time.ui.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zg.newpoem.Constants;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.CategoryAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.model.Category;
import com.zg.newpoem.time.ui.activity.SettingActivity;
import com.zg.newpoem.time.ui.activity.person.BetgameActivity;
import com.zg.newpoem.time.ui.activity.person.ChartActivity;
import com.zg.newpoem.time.ui.activity.person.ColdActivity;
import com.zg.newpoem.time.ui.activity.person.DoubleActivity;
import com.zg.newpoem.time.ui.activity.person.LineChartActivity;
import com.zg.newpoem.time.ui.activity.person.LongActivity;
import com.zg.newpoem.time.ui.activity.person.ScoreActivity;
import com.zg.newpoem.time.ui.activity.person.TrendActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.PixelUtil;
import com.zg.newpoem.time.widget.CountdownView;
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

public class HomeFragment extends BaseLoadingFragment implements View.OnClickListener {
    @BindView(R.id.catory_rv)
    RecyclerView catoryRv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lottery_open)
    TextView lotteryOpen;
    @BindView(R.id.lastView)
    TextView lastView;
    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;
    @BindView(R.id.base_error)
    LinearLayout baseError;

    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    TextView titleView;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Passed to CategoryAdapter as its data list.
     */
    private List<Category> mCategory;
    private List<String> mBannerImages;
    /**
     * Made visible in onNext once the interval to the next draw is known.
     */
    private CountdownView countdownView;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // This only decides the first view shown; a later failed request switches to the error
        // view either way.
        if (CheckUtil.isNetwork(getActivity())) {
            showContentView();
        } else {
            showErrorView();
        }
        // Placeholder title until the first response. It also sets titleView, which onNext writes
        // to, so it has to run before any request.
        initToolbar(view, "距离第68期还有");
        // Retries the request; only a successful response calls showContentView and leaves the
        // error state.
        baseErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDate();
            }
        });
        // Looked up directly rather than bound. It has to be set here, before any response
        // arrives, because onNext uses it.
        countdownView = view.findViewById(R.id.count_down);
    }

    @Override
    protected void initData() {
        mBannerImages = new ArrayList<>();
        initBanner();
        mCategory = new ArrayList<>();
        // Two entries per row.
        GridLayoutManager specManagerGrid = new GridLayoutManager(getActivity(), 2);
        mCategoryAdapter = new CategoryAdapter(mCategory, getActivity());
        // Spacing values are converted from dp to pixels so they scale with screen density; the
        // first two are zero.
        catoryRv.addItemDecoration(new LineDecoration(0, 0, PixelUtil.dp2px(10), PixelUtil.dp2px(10)));
        catoryRv.setLayoutManager(specManagerGrid);
        catoryRv.setAdapter(mCategoryAdapter);
        // The position goes straight to jump, so the adapter's item order must match the cases
        // there.
        catoryRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(position);
            }
        });
        // The first request runs only after the adapter and banner are ready.
        getDate();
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
        // Same request as on first load and on retry.
        getDate();
    }

    private void showLastResult(Caipiao.Lottory response) {
        // Only current.result is shown; a response with no items or no current entry throws here.
        lastView.setText("上一期：" + response.items.current.result);
    }

    private void jump(int select) {
        // Positions 0 to 7 each open one activity; any other position does nothing.
        switch (select) {
            case 0:
                getActivity().startActivity(ScoreActivity.intent(getActivity()));
                break;
            case 1:
                getActivity().startActivity(BetgameActivity.intent(getActivity()));
                break;
            case 2:
                getActivity().startActivity(TrendActivity.intent(getActivity()));
                break;
            case 3:
                getActivity().startActivity(ChartActivity.intent(getActivity()));
                break;
            case 4:
                getActivity().startActivity(LongActivity.intent(getActivity()));
                break;
            case 5:
                getActivity().startActivity(ColdActivity.intent(getActivity()));
                break;
            case 6:
                getActivity().startActivity(LineChartActivity.intent(getActivity()));
                break;
            case 7:
                getActivity().startActivity(DoubleActivity.intent(getActivity()));
                break;
        }
    }

    private void getDate() {

        // A new Retrofit client and service are built on every call and used only for this
        // request.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://m.1396mp.com/")
                .build();
        final ApiService apiService = retrofit.create(ApiService.class);
        // The subscription is added to mSubscriptions alongside any others held there. The "3000"
        // argument is passed through unchanged.
        mSubscriptions.add(apiService.getAwardData("3000")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Caipiao.Lottory>() {   // 请求成功之后调用
                    @Override
                    public void call(Caipiao.Lottory response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Caipiao.Lottory>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network or parsing, swaps to the error view, whose
                        // button retries.
                        showErrorView();
                    }

                    @Override
                    public void onNext(Caipiao.Lottory response) {
                        // Leaves the error view when this response follows a failed attempt.
                        showContentView();
                        // Header built from the current draw's date, time and period; period 67,
                        // for example, ends in "第67期开奖结果".
                        lotteryOpen.setText(response.items.current.date + "  " + response.items.current.time + "     第" + response.items.current.period + "期开奖结果");
                        showLastResult(response);
                        countdownView.setVisibility(View.VISIBLE);
                        // The response's interval is passed as is, so its unit has to be the one
                        // CountdownView works in.
                        countdownView.setTimestamp(response.items.next.interval);
                        // Replaces the placeholder title that initToolbar set.
                        titleView.setText("距离第" + response.items.next.period + "期开奖剩余");
                        //新一期KEY
                        Constants.EXTRA_PERIOD = response.items.next.period;
                    }

                }));
    }


    private void initBanner() {
        // Loader and images must be set before start, because start begins showing them.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(mBannerImages);
        banner.start();
    }

    /**
     * Passes each banner path object to Glide unchanged, so any source Glide can load works.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }


    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        // Returns -1 instead of a layout id; the toolbar used here is found inside the content
        // layout by initToolbar.
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base teardown; initView must have run, or unbinder is
        // null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Must run before any response arrives because it sets titleView.
     */
    public void initToolbar(View view, String title) {
        FrameLayout toolbar = view.findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.title);
        titleView.setText(title);

        ImageView back = view.findViewById(R.id.toolbar_back);
        // The back icon is shown, but tapping it opens the settings screen instead of going back.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(SettingActivity.intent(getActivity()));
            }
        });
    }
}
