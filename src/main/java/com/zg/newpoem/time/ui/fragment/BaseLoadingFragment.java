package com.zg.newpoem.time.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.newpoem.time.R;

import rx.subscriptions.CompositeSubscription;

/**
 * Builds the view from R.layout.layout_base_loading: the bar of getToolBarView (none for -1),
 * the content of getContentLayout, a loading view and an error view whose button calls loadData.
 * The loading view shows until the subclass calls showContentView or showErrorView.
 * Requests added to mSubscriptions are cancelled when the view is destroyed.
 */
public abstract class BaseLoadingFragment extends Fragment {
    private static final int FIRST_PAGE = 1;

    protected boolean mIsVisibleToUser;
    protected int mPageNum = FIRST_PAGE;
    protected int mTotalPage;

    private View mContentLayout;
    private View mLoadingView;
    private View mErrorView;

    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_base_loading, container, false);
        View toolbarView = null;
        if (getToolBarView() != -1) {
            ViewGroup toolbarLayout = rootView.findViewById(R.id.base_toolbar);
            toolbarView = inflater.inflate(getToolBarView(), toolbarLayout, false);
            toolbarLayout.addView(toolbarView);
        }
        initToolBarView(toolbarView);

        mContentLayout = rootView.findViewById(R.id.expo_swipe_refresh);
        inflater.inflate(getContentLayout(), (ViewGroup) mContentLayout, true);
        mLoadingView = rootView.findViewById(R.id.base_loading);
        mErrorView = rootView.findViewById(R.id.base_error);
        // Wired before initView, so a subclass may replace this listener there.
        rootView.findViewById(R.id.base_error_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // initView gets the whole root, so the base's own views can be bound there too.
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        mSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected abstract int getContentLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * Issues the fragment's request again; the error view's button calls it.
     */
    public abstract void loadData();

    /**
     * @param toolbarView the bar inflated from getToolBarView, or null when that returns -1
     */
    protected abstract void initToolBarView(@Nullable View toolbarView);

    /**
     * The layout of the bar above the content, or -1 for none.
     */
    protected abstract int getToolBarView();

    protected void showContentView() {
        showView(View.VISIBLE, View.GONE, View.GONE);
    }

    protected void showErrorView() {
        showView(View.GONE, View.GONE, View.VISIBLE);
    }

    private void showView(int content, int loading, int error) {
        // A request may answer before onCreateView has built the views.
        if (mContentLayout == null) {
            return;
        }
        mContentLayout.setVisibility(content);
        mLoadingView.setVisibility(loading);
        mErrorView.setVisibility(error);
    }

    protected void setFirstPage() {
        mPageNum = FIRST_PAGE;
    }

    protected boolean isFirstPage() {
        return mPageNum == FIRST_PAGE;
    }

    protected void increasePage() {
        mPageNum++;
    }

    /**
     * Pages are counted from 1, so this allows exactly mTotalPage pages.
     */
    protected boolean canLoadMore() {
        return mPageNum <= mTotalPage;
    }
}
