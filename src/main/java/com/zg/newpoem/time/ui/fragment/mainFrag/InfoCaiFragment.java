/*
 * Shows a list of news articles for a fixed keyword, with pull-to-refresh and load-more paging.
 * initView binds the views and sets up the toolbar; initData builds the list and calls
 * refreshFistPage for the first 20 articles. Pull-to-refresh goes through the same method.
 * Reaching the end of the list calls onLoadMoreRequested, which posts loadMore and, when
 * canLoadMore allows, fetches with update 1. The paging fields and helpers it uses (mPageNum,
 * mTotalPage, setFirstPage, increasePage, canLoadMore) are inherited from BaseLoadingFragment.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.NewsAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.NewsInfo;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.PixelUtil;
import com.zg.newpoem.time.widget.LineDecoration;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InfoCaiFragment extends BaseLoadingFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static InfoCaiFragment newInstance() {
        return new InfoCaiFragment();
    }

    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;
    @BindView(R.id.base_error)
    LinearLayout baseError;
    @BindView(R.id.expo_swipe_refresh)
    FrameLayout expoSwipeRefresh;
    @BindView(R.id.open_newview)
    RecyclerView caiNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    private NewsAdapter mAdapter;
    int update = 1;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.info_cai_fragment;
    }

    @Override
    protected void initView(View view) {
        // Binds before initToolbar and the visibility calls below, which use the bound fields.
        ButterKnife.bind(this, view);
        if (CheckUtil.isNetwork(getActivity())) {
            showContentView();
        } else {
            showErrorView();
        }
        initToolbar(view, "资讯");
        // Runs after initToolbar has made the search button visible, so both toolbar buttons end
        // up hidden.
        leftMenu.setVisibility(View.GONE);
        actionbarSearch.setVisibility(View.GONE);
    }
    public void initToolbar(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setVisibility(View.VISIBLE);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.intent(getActivity()));
            }
        });
    }
    @Override
    protected void initData() {
        mAdapter = new NewsAdapter(getActivity(), new ArrayList());
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        caiNewview.addItemDecoration(new LineDecoration(0, 0, 0, PixelUtil.dp2px(10)));
        caiNewview.setLayoutManager(specManager);
        caiNewview.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the RecyclerView scrolls to the end of the
        // list.
        mAdapter.setOnLoadMoreListener(this, caiNewview);
        refreshFistPage();
    }

    // update == 1 时追加下一页，否则刷新为第一页
    private void getData(final int update) {
        // Builds a new Retrofit client on each call. The result is delivered on the main thread,
        // where onNext and onError update views.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.jisuapi.com/")
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<NewsInfo> observable;
        // This tests the parameter update, not the field of the same name.
        if (update == 1) {
            // The search takes no offset: the next page asks for the first (mPageNum + 1) * 20
            // articles, and onNext adds those after the ones shown.
            observable = service.getNewsInfo("YOUR_JISUAPI_APPKEY", "彩票", String.valueOf((mPageNum + 1) * 20));
        } else {
            observable = service.getNewsInfo("YOUR_JISUAPI_APPKEY", "彩票", "20");
        }
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<NewsInfo>() {
                    @Override
                    public void call(NewsInfo response) {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsInfo>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also stops the refresh spinner and marks the load-more as failed, so
                        // neither stays in a loading state.
                        showErrorView();
                        refreshDataError();
                    }

                    @Override
                    public void onNext(NewsInfo response) {
                        showContentView();
                        refreshDataComplete();
                        mTotalPage = 2;
                        if (update == 1) {
                            // Example: with 20 articles shown and 40 requested, subList(20, 40)
                            // adds articles 20 to 39, and increasePage then moves to the next
                            // page.
                            mAdapter.addData(response.result.list.subList(mAdapter.getData().size(), response.result.list.size()));
                            increasePage();
                        } else {
                            // A refresh replaces the whole list with the returned articles.
                            mAdapter.setNewData(response.result.list);
                        }

                    }
                });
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
        switch (v.getId()) {

        }
    }


    @Override
    public void loadData() {
        // Fetches the first 20 again without calling setFirstPage, so the page counter keeps its
        // value.
        getData(0);
    }

    /**
     * Resets the page counter before fetching the first page, so the next load-more counts from
     * the start.
     */
    private void refreshFistPage() {
       setFirstPage();
        getData(0);
    }

    /**
     * Both helpers end the pull-to-refresh animation and settle the adapter's load-more footer,
     * whichever of the two started the request.
     */
    private void refreshDataError() {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    private void refreshDataComplete() {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        refreshFistPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting defers loadMore to a later main-thread message instead of running it inside the
        // adapter's callback.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // When canLoadMore is false, loadMoreEnd tells the adapter there is nothing more to load.
        if (canLoadMore()) {
            getData(1);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
