/*
 * Shows one tab of a poetry listing, and the status string given to newInstance decides what kind
 * of list it is. When status is "4" the tab uses MingJuAdapter; every other value uses
 * ShiWenAdapter. initData builds both adapters, attaches the one that fits the status, adds a
 * header of filter menus taken from DataUtils, and loads page one. getData picks an ApiService
 * call from the status and mPageNum, then on the main thread either replaces or appends the
 * matching list from the response. Pull-to-refresh, filter choices made through refreshPage, and
 * load-more all end in getData, and they share the filter fields.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.MenuAdapter;
import com.zg.newpoem.time.adapter.guwen.MingJuAdapter;
import com.zg.newpoem.time.adapter.guwen.ShiWenAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Category;
import com.zg.newpoem.time.model.gushiw.GuWenMenu;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.DataUtils;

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

/**
 * Acts as its own refresh listener and load-more listener, so the swipe gesture and scrolling to
 * the list end both come back into this fragment.
 */
public class TabBlackFragment extends BaseLoadingFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lottery_black)
    RecyclerView lotteryNewview;
    @BindView(R.id.laicai_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private List<Category> mCategory;
    /**
     * lazyLoad checks this flag so it refreshes at most once, and it clears the flag before
     * refreshing.
     */
    private boolean isPrepared;
    private MenuAdapter mMenuAdapter;
    private ShiWenAdapter mAdapter;
    private MingJuAdapter mMingJuAdapter;
    Unbinder unbinder;
    /**
     * Filters sent with the status "2" request; refreshPage keeps at most one of the three
     * non-empty at a time.
     */
    private String shiType,shiAuthor,shiChaodai;
    private String status;
    private String zuoChaodai;
    private String mingjuZhu;
    private String guWenJing;
    private String pwd;
    /**
     * Stores status under the key "joke". Create the fragment only through this method, because
     * initData reads that argument and calls equals on it, which fails if the arguments were never
     * set.
     */
    public static TabBlackFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("joke", status);
        TabBlackFragment fragment = new TabBlackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads only when the fragment is both prepared and visible; clearing isPrepared first keeps a
     * later visibility change from loading again.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !mIsVisibleToUser) {
            return;
        }
        isPrepared = false;
        onRefresh();

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_lottery_tabblack;
    }

    /**
     * The view fields come from ButterKnife here, so they stay unset until this runs;
     * onDestroyView releases them through the same unbinder.
     */
    @Override
    protected void initView(View view) {
        showContentView();
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {
    }

    @Override
    protected int getToolBarView() {
        return -1;
    }

    /**
     * The list field names a data variable and a minju variable. Each starts empty, and the first
     * page is what fills it.
     */
    @Override
    protected void initData() {

        status = getArguments().getString("joke");
        final List<TuiJ_ShiW_M.TuiJianBean> data = new ArrayList<>();
        List<TuiJ_ShiW_M.TuiJianBean> minju = new ArrayList<>();
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        mAdapter = new ShiWenAdapter(data, getActivity(),status,false);
        mMingJuAdapter = new MingJuAdapter(minju, getActivity());
        lotteryNewview.setLayoutManager(specManager);

        // Only one adapter goes on the RecyclerView, but both are built. The header, the load-more
        // hooks and the later data calls pick between them by the same status test, so all these
        // places must agree.
        if(status.equals("4")){
            lotteryNewview.setAdapter(mMingJuAdapter);
        }else{
            lotteryNewview.setAdapter(mAdapter);
        }
        lotteryNewview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        HeadView();
        mSwipeRefresh.setOnRefreshListener(this);
        // Both adapters get the load-more listener. Only the attached one can trigger it, and that
        // call lands in onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, lotteryNewview);
        mMingJuAdapter.setOnLoadMoreListener(this, lotteryNewview);
        refreshFistPage();
    }

    /**
     * Inflates a header holding a vertical RecyclerView of filter menus and adds it to the adapter
     * that is on screen. mMenuAdapter receives this fragment, which lets it reach refreshPage when
     * a filter is picked.
     */
    private void HeadView() {
        List<GuWenMenu> guwen = new ArrayList<>();
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_xml, null);
        RecyclerView menuRv = headView.findViewById(R.id.gs_type);
        mMenuAdapter = new MenuAdapter(guwen, getActivity(), this);
        // The status picks the menu set. "1" adds nothing, so the header stays empty; "2", "3" and
        // "4" get the poem, author and mingju menus; any other value gets the classic-text menus.
        if(status.equals("1")){
        }else if(status.equals("2")){
            mMenuAdapter.addData(DataUtils.ShiWenCatory());
        }else if(status.equals("3")){
            mMenuAdapter.addData(DataUtils.AuthorCatory());
        }else if(status.equals("4")){
            mMenuAdapter.addData(DataUtils.MingJuCatory());
        }else{
            mMenuAdapter.addData(DataUtils.GuwenCatory());
        }

        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        menuRv.setLayoutManager(specManager);
        menuRv.setAdapter(mMenuAdapter);
        // The header must go on the same adapter that initData attached, or it would never be
        // shown.
        if(status.equals("4")){
            mMingJuAdapter.addHeaderView(headView);
        }else{
            mAdapter.addHeaderView(headView);
        }

    }



    /**
     * Fetches the page given by mPageNum for the current status. A successful reply clears both
     * loading states, fills the list and moves the page on; a failure marks load-more as failed
     * and shows the error view.
     */
    private void getData() {
        // A new Retrofit client is built on every call, with Gson for the JSON body and RxJava so
        // each call returns an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable;
        // For each status the request takes the page as a string, plus the filter that status
        // uses. For example, with status "3" and zuoChaodai set to "先秦", page 1 calls Author("1",
        // "先秦", "", "", "gswapi").
        if(status.equals("1")){
            observable = apiService.TuiJian(String.valueOf(mPageNum), "gswapi");
        }else if(status.equals("2")){
            observable = apiService.ShiWen("", String.valueOf(mPageNum), "", "gswapi",shiType,shiAuthor,shiChaodai);
        }else if(status.equals("3")){
            observable = apiService.Author(String.valueOf(mPageNum), zuoChaodai,"","","gswapi");
        }else if(status.equals("4")){
            observable = apiService.Mingju(String.valueOf(mPageNum), mingjuZhu,"","","","gswapi");
        }else{
            observable = apiService.GuWen(String.valueOf(mPageNum), "","",guWenJing,"gswapi");
        }
        // The subscription is added to mSubscriptions. The final observeOn moves onNext and
        // onError onto the main thread, which they need because they touch views and adapters.
        mSubscriptions.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M response) {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failure leaves mPageNum unchanged, so the next load-more or refresh asks
                    // for the same page again.
                    @Override
                    public void onError(Throwable e) {
                        refreshDataError();
                        showErrorView();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M response) {
                        showContentView();
                        refreshDataComplete();

                        // Set to 200 on each success, whatever the reply holds.
                        mTotalPage = 200;

                        // The response field read here must match the request sent for the status.
                        // Status "3" reads authors, "4" reads mingjus and "5" reads books. "1",
                        // "2" and any other value read gushiwens. A first-page reply replaces the
                        // list; later pages append to it.
                        if(status.equals("3")){
                            if (isFirstPage()) {
                                mAdapter.setNewData(response.authors);
                            } else {
                                mAdapter.addData(response.authors);
                            }
                        }else if(status.equals("4")){
                            if (isFirstPage()) {
                                mMingJuAdapter.setNewData(response.mingjus);
                            } else {
                                mMingJuAdapter.addData(response.mingjus);
                            }
                        }else if(status.equals("5")){
                            if (isFirstPage()) {
                                mAdapter.setNewData(response.books);
                            } else {
                                mAdapter.addData(response.books);
                            }
                        }else{
                            if (isFirstPage()) {
                                mAdapter.setNewData(response.gushiwens);
                            } else {
                                mAdapter.addData(response.gushiwens);
                            }
                        }

                        // The page moves forward only after a reply has been applied, so the next
                        // load-more asks for the page after the one just shown.
                        increasePage();
                    }
                }));
    }

    /**
     * The title is a menu title from DataUtils, and it picks which filter content sets. "类型", "作者"
     * and "朝代" each set their own field and clear the other two. For example, ("作者", "杜甫") leaves
     * shiType and shiChaodai empty. "经部", "史部" and "子部" all write the same guWenJing field. Any
     * other title changes nothing.
     */
    public void refreshPage(String title,String content) {
        switch (title){
            case "类型":
                shiType = content;
                shiAuthor ="";
                shiChaodai = "";
                break;
            case "作者":
                shiAuthor = content;
                shiType = "";
                shiChaodai = "";
                break;
            case "朝代":
                shiChaodai = content;
                shiType = "";
                shiAuthor ="";
                break;
            case "作者朝代":
                zuoChaodai = content;
                break;
            case "主题":
                mingjuZhu = content;
                break;
            case "经部":
                guWenJing = content;
                break;
            case "史部":
                guWenJing = content;
                break;
            case "子部":
                guWenJing = content;
                break;
        }
        // Every call, a matched title or not, reloads from the first page, so the list never mixes
        // results from different filters.
        refreshFistPage();
    }

    /**
     * Loads the current page without resetting it, unlike refreshFistPage.
     */
    @Override
    public void loadData() {
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Resetting the page before fetching makes isFirstPage true in onNext, so the reply replaces
     * the list instead of appending to it.
     */
    private void refreshFistPage() {
        setFirstPage();
        getData();
    }

    /**
     * Stops the spinner and marks load-more as failed on the adapter that is on screen, picked by
     * the same status "4" test.
     */
    private void refreshDataError() {
        mSwipeRefresh.setRefreshing(false);
        (status.equals("4") ? mMingJuAdapter : mAdapter).loadMoreFail();
    }

    /**
     * Stops the refresh spinner and ends the load-more state of the adapter on screen.
     */
    private void refreshDataComplete() {
        mSwipeRefresh.setRefreshing(false);
        (status.equals("4") ? mMingJuAdapter : mAdapter).loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        refreshFistPage();
    }

    /**
     * Hands loadMore to the swipe view's message queue, so it runs on the UI thread after the
     * adapter's callback has returned instead of inside it.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        });
    }

    /**
     * Fetches the next page when the base class allows more. Otherwise it tells the visible
     * adapter there is no more data, which ends its load-more footer.
     */
    private void loadMore() {
        if (canLoadMore()) {
            getData();
        } else {
            (status.equals("4") ? mMingJuAdapter : mAdapter).loadMoreEnd();
        }
    }
}
