package com.zg.newpoem.time.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zg.newpoem.time.R;

import rx.subscriptions.CompositeSubscription;

/**
 * Builds the screen from R.layout.layout_base_loading: the bar of getToolBarView (none for -1),
 * the content of getContentView, a loading view and an error view whose button calls loadData.
 * The loading view shows until the subclass calls showContentView or showErrorView.
 * Requests added to mSubscriptions are cancelled when the screen is destroyed.
 */
public abstract class BaseLoadingActivity extends BaseActivity {
    private static final int FIRST_PAGE = 1;

    protected int mPageNum = FIRST_PAGE;
    protected int mTotalPage;

    private View mContentLayout;
    private View mLoadingView;
    private View mErrorView;

    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base_loading);
        if (getToolBarView() != -1) {
            getLayoutInflater().inflate(getToolBarView(), (ViewGroup) findViewById(R.id.base_toolbar), true);
        }
        mContentLayout = findViewById(R.id.expo_swipe_refresh);
        getLayoutInflater().inflate(getContentView(), (ViewGroup) mContentLayout, true);
        mLoadingView = findViewById(R.id.base_loading);
        mErrorView = findViewById(R.id.base_error);
        findViewById(R.id.base_error_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // initView binds the views, initToolBarView may read extras that initData relies on.
        initView();
        initToolBarView();
        initData();
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getContentView();

    protected abstract void initToolBarView();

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
        // Nothing to switch before onCreate has built the views.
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
