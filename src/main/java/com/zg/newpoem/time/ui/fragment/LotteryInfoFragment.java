/*
 * Shows a remote news page in a WebView with JavaScript, DOM storage, database and file access
 * enabled and the page scaled to the screen width. initView shows the content state at once and
 * starts loading the page. Because of that there is no data request or reload: initData and
 * loadData do nothing. The chrome client answers file chooser calls without opening any picker,
 * and page navigation goes through MyWebViewClient.
 */
package com.zg.newpoem.time.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.MyWebViewClient;

public class LotteryInfoFragment extends BaseLoadingFragment {

    private WebView mWebView;

    public static LotteryInfoFragment newInstance() {
        return new LotteryInfoFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_info1;
    }

    @Override
    protected void initView(View view) {
        // The content view is shown before loading, so this screen never switches to the error
        // view itself.
        showContentView();
        mWebView = view.findViewById(R.id.trend_web);
        loadWebView();

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadWebView() {

        WebSettings setting = mWebView.getSettings();
        setting.setAllowFileAccess(true);
        // The app cache and LOAD_DEFAULT mode let the page reuse cached resources under the usual
        // HTTP cache rules.
        setting.setAppCacheEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // DOM and database storage are on for pages that keep data in browser storage.
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Focus is requested both ways so the page can take key input and touch input.
        mWebView.requestFocus();
        mWebView.requestFocusFromTouch();

        mWebView.setWebChromeClient(new MyWebClient());
        // Only the view's own background is made transparent; a background set by the page still
        // covers it.
        mWebView.setBackgroundColor(Color.TRANSPARENT); //服务器端设置的背景颜色 优先级高于 webview 的背景色

        //设置Web视图
        mWebView.loadUrl("https://h5.jdd.com/communal/news/recommend");
        mWebView.setWebViewClient(new MyWebViewClient());
    }


    /**
     * Progress goes to the default handling. The openFileChooser overloads override nothing; the
     * two longer ones forward to the one-argument form, which does nothing.
     */
    private class MyWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            this.openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            this.openFileChooser(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returns true without calling valueCallback.
            return true;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initToolBarView(View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        // Returns -1 instead of a layout id; no toolbar is set up.
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
