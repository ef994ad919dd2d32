package com.zg.newpoem.time.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Keeps every link inside the WebView. A host activity that implements DownloadListener gets the
 * WebView's downloads, and for the screen with the "AndroidWebView" bridge the loaded page's html
 * is handed to that bridge's showHtml.
 */
public class MyWebViewClient extends WebViewClient {

    private Activity mActivity;
    private boolean mShowHtml;

    public MyWebViewClient() {
    }

    public MyWebViewClient(Activity activity) {
        mActivity = activity;
    }

    /**
     * The activity loads url itself; the client needs only the activity.
     */
    public MyWebViewClient(Activity activity, String url) {
        this(activity);
    }

    /**
     * Used by the screen that registers the "AndroidWebView" bridge with showHtml, which fills
     * its detail panel (detailLayout) from the page's text. The client only feeds the bridge.
     */
    public MyWebViewClient(Activity activity, WebView webView, LinearLayout detailLayout) {
        this(activity);
        mShowHtml = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false lets the WebView load the link itself instead of handing it to a browser.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The activities that implement onDownloadStart have no other way to be registered.
        if (mActivity instanceof DownloadListener) {
            view.setDownloadListener((DownloadListener) mActivity);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mShowHtml) {
            view.loadUrl("javascript:window.AndroidWebView.showHtml(document.documentElement.outerHTML)");
        }
    }
}
