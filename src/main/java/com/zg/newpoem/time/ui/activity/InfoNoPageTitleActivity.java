/*
 * Shows a web page from the launching intent's "url" extra in a WebView, with a toolbar title and
 * a back button, and can swap the page for a native detail panel filled from the page's own HTML.
 * init reads the extras, then loadWebView sets up caching, progress, download and JavaScript
 * bridge hooks and starts the load. Page script reaches the Java side through the inner bridge
 * object, which parses download requests and paragraph text. APK downloads go to UpdateService
 * from the download listener, or from the bridge when the host matches the page's host. The
 * WebView is found by id in init, and the lifecycle hooks guard against it being null when the
 * intent carried no extras.
 */
package com.zg.newpoem.time.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.AppDownload;
import com.zg.newpoem.time.service.UpdateService;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.Logger;
import com.zg.newpoem.time.utlis.SnapShotListenerManager;
import com.zg.newpoem.time.widget.MyWebViewClient;
import com.zg.newpoem.time.widget.SmartImageView;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoNoPageTitleActivity extends BaseActivity implements DownloadListener {
    /**
     * Looked up by id in init rather than bound by ButterKnife, and stays null when the intent has
     * no extras.
     */
    private WebView contentView;

    @BindView(R.id.info_img)
    SmartImageView infoImg;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_detail_layout)
    LinearLayout infoDetailLayout;

    private ProgressBar progressBar;
    private SnapShotListenerManager mManager;
    private ProgressDialog mProgressDialog;
    private AlertDialog permissionDialog;
    private String mUrl;
    private String mImgUrl;
    private boolean isShowDetails;
    public String mContent;

    /**
     * Defaults to true. Neither intent factory here sets the "isJavaScript" extra, so it only
     * turns off when a caller adds that extra itself.
     */
    private boolean isJavaScriptEnabled = true;

    /**
     * Carries only the title and URL, so init reads a null image URL and false for "is_show", and
     * the page shows in the WebView.
     */
    public static Intent intent(Context context, String title, String url) {
        return new Intents.Builder().setClass(context, InfoNoPageTitleActivity.class)
                .add("title", title)
                .add("url", url)
                .toIntent();
    }

    /**
     * The details variant: with isShowDetails true the WebView is hidden, and the image plus the
     * paragraph text pulled out by showHtml are shown instead.
     */
    public static Intent intent(Context context, String title, String url, String img_Url, Boolean isShowDetails) {
        return new Intents.Builder().setClass(context, InfoNoPageTitleActivity.class)
                .add("title", title)
                .add("url", url)
                .add("img_url", img_Url)
                .add("is_show", isShowDetails)
                .toIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notitle);
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when the intent had no extras, since init skips the lookup then.
        if (contentView != null) {
            contentView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentView != null) {
            contentView.onPause();
        }
    }

    private void init() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras nothing is set up: there is no page load and no toolbar title.
        if (bundle != null) {
            String title = bundle.getString("title");
            mUrl = bundle.getString("url");
            mImgUrl = bundle.getString("img_url");
            isShowDetails = bundle.getBoolean("is_show", false);
            isJavaScriptEnabled = bundle.getBoolean("isJavaScript", true);
            Logger.e(title + " " + mUrl);

            contentView = (WebView) findViewById(R.id.info_infoWebView);
            progressBar = (ProgressBar) findViewById(R.id.info_webViewProgressBar);

            loadWebView();
            initTooBar(title);
        }
    }

    protected void initTooBar(String title) {
        View mViewBar = findViewById(R.id.toolbar);
        mViewBar.setVisibility(View.VISIBLE);

        ImageView backView = (ImageView) mViewBar.findViewById(R.id.toolbar_back);
        TextView pageTitle = (TextView) mViewBar.findViewById(R.id.title);
        mViewBar.findViewById(R.id.toolbar_divider);

        // An empty or null title falls back to a fixed default label.
        if (CheckUtil.isNotEmpty(title)) {
            pageTitle.setText(title);
        } else {
            pageTitle.setText("时时彩");
        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoNoPageTitleActivity.this.finish();
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadWebView() {

        // Page script calls the methods of InJavaScriptLocalObj through the global name
        // AndroidWebView, e.g. AndroidWebView.showHtml(...).
        contentView.addJavascriptInterface(new InJavaScriptLocalObj(), "AndroidWebView");

        WebSettings setting = contentView.getSettings();
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);
        setting.setJavaScriptEnabled(isJavaScriptEnabled);
        setting.setUseWideViewPort(true);
        setting.setDomStorageEnabled(true);

        // 设置支持数据库缓存
        setting.setDatabaseEnabled(true);
        // 设置数据库缓存路径
        String dbPath = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        setting.setDatabasePath(dbPath);
        //设置缓存路径
        String appCaceDir = mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        setting.setAppCachePath(appCaceDir);
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);
        // Cached content is used whenever it is present, even if stale, and the network is used
        // only on a cache miss.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        setting.setLoadWithOverviewMode(false);//是否显示全部页面

        contentView.requestFocus();
        contentView.requestFocusFromTouch();

        contentView.setWebChromeClient(new MyWebClient());
        contentView.loadUrl(mUrl);

        contentView.setWebViewClient(new MyWebViewClient(this, contentView, infoDetailLayout));
        contentView.setDownloadListener(this);
        // In details mode the page still loads while hidden, so its script can still call showHtml
        // to fill infoTv.
        if (isShowDetails) {
            contentView.setVisibility(View.GONE);
            infoDetailLayout.setVisibility(View.VISIBLE);
            infoImg.setImageUrl(mImgUrl);
        } else {
            contentView.setVisibility(View.VISIBLE);
            infoDetailLayout.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void loadData() {
        loadWebView();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        // Only the key-down of Back is taken here. While the WebView has history it steps back a
        // page, and only when no history is left does the key reach the activity's normal Back
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && contentView != null && contentView.canGoBack()) {
            contentView.goBack();
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    private class MyWebClient extends android.webkit.WebChromeClient {
        // 控制页面加载进度条
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // E.g. a report of 40 shows the bar if it was hidden and sets it to 40. A report of
            // 100 hides it until the next load reports below 100.
            if (newProgress >= 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        //控制WEBVIEW文件上传
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the chooser request is taken, and the callback is
            // kept in mValueCallback.
            mValueCallback = valueCallback;
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
        }

        /**
         * The accept type and capture are ignored, and both longer forms end in the one-argument
         * form.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        Logger.e(this, url);

        // The suffix test is case-sensitive and runs on the whole URL, so ".APK", or a query
        // string after ".apk", is not matched and such downloads are only logged.
        if (url.endsWith(".apk")) {
            UpdateService.show(this, url);
        }
    }

    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getdownload(final String value) {
            String json = decode(value);
            Logger.e(json);
            AppDownload download = (AppDownload) CheckUtil.string2Json(json, new TypeToken<AppDownload>() {
            }.getType());
            Logger.e(download.url);
        }

        @JavascriptInterface
        public void showInfoFromJs(String name) {
            Logger.e("来自js的信息:" + name);
            String json = decode(name);
            Logger.e(json);
            AppDownload download = (AppDownload) CheckUtil.string2Json(json, new TypeToken<AppDownload>() {
            }.getType());
            Logger.e(download.url);
            // Only a package from the host of the page this screen opened.
            if (TextUtils.equals(Uri.parse(download.url).getHost(), Uri.parse(mUrl).getHost())) {
                UpdateService.show(InfoNoPageTitleActivity.this, download.url);
            }
        }

        @JavascriptInterface
        public String showInfoFromJs() {
            Logger.e("adb");
            return "abc";
        }


        @JavascriptInterface
        public void showHtml(String html) {
            // Non-greedy: each <p ...>...</p> pair gives its inner text, joined with no separator,
            // so "<p class=a>x</p><p>y</p>" becomes "xy". Because "." skips line breaks, a
            // paragraph spanning lines is not captured.
            Pattern pattern = Pattern.compile("<p.*?>(.*?)</p>");
            Matcher matcher = pattern.matcher(html);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                sb.append(matcher.group(1));
            }
            mContent = sb.toString();
            // mContent is set in both modes, but the detail text is shown only in details mode.
            if (isShowDetails) {
                // Drops every character outside the range U+4E00 to U+9FA5, so digits, Latin
                // letters, punctuation and whitespace vanish: "第1期 abc" becomes "第期".
                String reg = "[^\u4e00-\u9fa5]";
                final String content = mContent.replaceAll(reg, "");
                // The bridge runs on a thread of the WebView's own: the view is set on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoTv.setText(content);
                        infoTv.setMovementMethod(new ScrollingMovementMethod());
                    }
                });
            }
        }
    }

    /**
     * URL-decodes as UTF-8, so "a%20b" and "a+b" both give "a b". A null input yields null, and so
     * does a malformed escape such as a lone "%", after its stack trace is printed.
     */
    public static String decode(final String s) {
        String ret = null;
        try {
            if (s != null) {
                ret = URLDecoder.decode(s, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * These hold the callbacks handed over by the file-chooser hooks of MyWebClient.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mValueCallback;
}
