/*
 * Shows a football news page inside a WebView, under a toolbar with a title, a search button and a
 * left menu. initView checks the network, binds the views and sets up the toolbar; initData then
 * passes a fixed page address to setUrl. setUrl stores it in mUrl and calls loadWebView, which
 * applies the WebView settings and chrome client before loading that address. Calling setUrl again
 * later reapplies the settings and loads the new page.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.CommonUtils;
import com.zg.newpoem.time.widget.MyWebViewClient;

public class HomeBallFragment extends BaseLoadingFragment implements View.OnClickListener {

    public static HomeBallFragment newInstance() {
        return new HomeBallFragment();
    }

    @BindView(R.id.home_webview)
    WebView contentWebView;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    /**
     * Address of the page to load. Only setUrl writes it, and loadWebView reads it.
     */
    String mUrl;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_main_ball1;
    }

    @Override
    protected void initView(View view) {
        // Picks the first view only; nothing in this class switches it later.
        if (CheckUtil.isNetwork(getActivity())) {
            showContentView();
        } else {
            showErrorView();
        }
        // Must come before initToolbar, which uses the bound toolbar views.
        ButterKnife.bind(this, view);
        initToolbar(view, "足球资讯");
    }

    @Override
    protected void initData() {
        initContent();

    }

    private void initContent() {
        setUrl("http://info.3g.qq.com/g/channel_home.htm?chId=sports_nch");
    }

    /**
     * Needs the views bound, since loadWebView uses contentWebView at once.
     */
    public void setUrl(String url) {
        mUrl = url;
        loadWebView();
    }

    public void initToolbar(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.intent(getActivity()));
            }
        });
        // Opens the CommonUtils popup list, anchored to the action bar.
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils commonUtils = new CommonUtils(getActivity());
                commonUtils.showPopListView(actionbar);


            }
        });
    }

    /**
     * The settings are applied before loadUrl, so the page loads with JavaScript, DOM storage and
     * wide viewport already on.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadWebView() {
        WebSettings webSettings = contentWebView.getSettings();
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //开启 Application H5 Caches 功能
        webSettings.setAppCacheEnabled(true);
        //JS交互
        webSettings.setJavaScriptEnabled(true);
        //WebView在加载HMTL时 将网页适应当前手机大小
        webSettings.setUseWideViewPort(true);
        //适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //开启数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //使得能够接受用户输入
        contentWebView.requestFocus();
        contentWebView.requestFocusFromTouch();

        // Handles progress and file chooser requests from the page.
        contentWebView.setWebChromeClient(new MyWebClient());
        // The layout behind the WebView shows until the page draws.
        contentWebView.setBackgroundColor(Color.TRANSPARENT);

        contentWebView.loadUrl(mUrl);
        contentWebView.setWebViewClient(new MyWebViewClient(getActivity()));

    }

    private class MyWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app has taken the file chooser request.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
            openFileChooser(uploadMsgs);
        }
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
    }

}
