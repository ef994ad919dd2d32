/*
 * Shows a web page in a WebView and links it to native features. A caller builds the Intent with
 * intent(); onCreate calls init, which reads the url and runs loadWebView to apply settings,
 * register the AndroidWebView JavaScript bridge and load the page. File inputs go through
 * MyWebClient, which stores the page's callback and opens a picture dialog. onActivityResult or
 * onItemClick later answers that callback. Downloads ending in .apk, and bridge calls carrying a
 * same-host package URL, go to UpdateService.
 */
package com.zg.newpoem.time.muActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.AppDownload;
import com.zg.newpoem.time.service.UpdateService;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.ChoosePictureUtil;
import com.zg.newpoem.time.utlis.Logger;
import com.zg.newpoem.time.utlis.SnapShotListenerManager;
import com.zg.newpoem.time.widget.MyWebViewClient;

import java.io.File;
import java.net.URLDecoder;

public class InfoMActivity extends BaseActivity implements DownloadListener, ChoosePictureUtil.OnDialogListener {
    private AlertDialog permissionDialog;
    private SnapShotListenerManager mManager;
    /**
     * Callback from onShowFileChooser, answered with a Uri array. It must receive a value, even
     * null, before the page can open another chooser.
     */
    private ValueCallback<Uri[]> mValueCallback;
    /**
     * Callback from the single-Uri openFileChooser forms, answered and cleared like
     * mValueCallback.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Only title and url go into the extras; isJavaScript is never set here, so pages opened this
     * way run with JavaScript on.
     */
    public static Intent intent(Context context, String title, String url) {
        return new Intents.Builder().setClass(context, InfoMActivity.class).add("title", title).add("url", url).toIntent();
    }

    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_item_wv);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Overwritten from the isJavaScript extra in init.
     */
    private boolean isJavaScriptEnabled = true;

    private WebView contentView;

    private void init() {
        // With no extras nothing is set up and contentView stays null, which is why onResume and
        // onPause check it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            mUrl = bundle.getString("url");
            isJavaScriptEnabled = bundle.getBoolean("isJavaScript", true);
            contentView = (WebView) findViewById(R.id.webview_web);
            choosePictureUtil = new ChoosePictureUtil(mContext);
            choosePictureUtil.setOnDialogListener(this);
            loadWebView();
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadWebView() {
        // Exposes InJavaScriptLocalObj to page scripts as AndroidWebView; only its
        // @JavascriptInterface methods can be called. The bridge is added even when JavaScript is
        // off.
        contentView.addJavascriptInterface(new InJavaScriptLocalObj(), "AndroidWebView");
        WebSettings setting = contentView.getSettings();
        setting.setAllowFileAccess(true); // 设置允许访问文件数据
        setting.setAppCacheEnabled(true);
        setting.setJavaScriptEnabled(isJavaScriptEnabled);
        setting.setUseWideViewPort(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        // getDir gives a private app directory, creating it if absent.
        String dir = this.mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        setting.setDatabasePath(dir);
        String appCaceDir = mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        setting.setAppCachePath(appCaceDir);
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);
        // Online, history, form data and cache are cleared and normal caching applies. Offline,
        // cached copies are used even if expired, so only pages cached since the last online load
        // can show.
        if (CheckUtil.isNetwork(mContext)) {

            contentView.clearHistory();
            contentView.clearFormData();
            contentView.clearCache(true);
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        setting.setLoadWithOverviewMode(false);

        contentView.requestFocus();
        contentView.requestFocusFromTouch();
        contentView.setWebChromeClient(new MyWebClient());
        contentView.loadUrl(mUrl);
        contentView.setWebViewClient(new MyWebViewClient(this, mUrl));
        contentView.setDownloadListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class MyWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView , ValueCallback<Uri[]> val,
                FileChooserParams fileChooserParams) {

            // The callback is kept until onActivityResult or onItemClick answers it; returning
            // true tells the WebView the app will do so.
            mValueCallback = val;
            goToPhotos();
            // 一定要返回true!!!!
            return true;

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            mUploadMessage = uploadMsg;
           goToPhotos();

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                String acceptType, String capture) {

            openFileChooser(uploadMsg);

        }
    }

    @Override
    protected void loadData() {
        // Reruns the full WebView setup and reloads mUrl, so contentView must already be assigned
        // by init.
        loadWebView();
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only Back key-down is handled. With history, the page goes back and the event is
        // consumed; without history, Back reaches the activity as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (contentView != null && contentView.canGoBack()) {
                    // 返回键退回
                    contentView.goBack();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.e(this, url);
        // The suffix test is case-sensitive and covers the whole URL, so .APK or .../app.apk?v=2
        // is only logged.
        if (url.endsWith(".apk")) {
            UpdateService.show(this, url);
        }
    }


    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getdownload(String value) {
            String json = decode(value);
            Logger.e(json);


            AppDownload appDownload = (AppDownload) CheckUtil.string2Json(json, new TypeToken<AppDownload>() {
            }.getType());
            Logger.e(appDownload.url);
        }


        @JavascriptInterface
        public void showInfoFromJs(String name) {
            Logger.e("来自js的信息:" + name);
            String json = decode(name);
            Logger.e(json);


            AppDownload appDownload = (AppDownload) CheckUtil.string2Json(json, new TypeToken<AppDownload>() {
            }.getType());
            Logger.e(appDownload.url);
            // Only a package from the host of the page this screen opened.
            if (TextUtils.equals(Uri.parse(appDownload.url).getHost(), Uri.parse(mUrl).getHost())) {
                UpdateService.show(InfoMActivity.this, appDownload.url);
            }
        }

        @JavascriptInterface
        public String showInfoFromJs() {
            Logger.e("adb");
            return "abc";
        }
    }

    @Override
    public void onItemClick() {
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }

    }
    private ChoosePictureUtil choosePictureUtil;

    private void goToPhotos() {
        // onActivityResult treats request code 1008 as a camera result and 1009 as a picked image.
        choosePictureUtil.showDialog(1008, 1009);
    }

    /**
     * URL-decodes with UTF-8, so %7B%22url%22%3A%22x%22%7D becomes {"url":"x"} and + becomes a
     * space. Returns null for null input or when decoding throws, for example on %zz.
     */
    public static String decode(String str) {

        String s = null;

        if (str != null) {

            try {

                s = URLDecoder.decode(str, "UTF-8");
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        return s;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, such as a cancelled picker, answers the pending
        // callback with null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1008) {
                // 拍照结果保存在固定文件中
                Intent cameraIntent = new Intent();
                cameraIntent.setData(Uri.fromFile(new File(ChoosePictureUtil.SDPATH, ChoosePictureUtil.PICTURE_NAME)));
                uploadImgFromSysPhotos(cameraIntent);
            } else if (requestCode == 1009) {
                uploadImgFromSysPhotos(intent);
            }
        } else {
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

        }
    }

    /**
     * mUploadMessage is checked first and gets a single Uri; otherwise mValueCallback gets a
     * one-element array. A null Uri is not delivered, but the callback is cleared either way.
     */
    private void uploadImgFromSysPhotos(Intent intent) {

        if (mUploadMessage != null) {
            Uri result = intent == null ? null : intent.getData();
            if (result != null) {
                mUploadMessage.onReceiveValue(result);
            }
            mUploadMessage = null;
        } else if (mValueCallback != null) {
            Uri[] results = new Uri[]{
                    intent == null ? null : intent.getData()
            };
            if (results[0] != null) {
                mValueCallback.onReceiveValue(results);
            }
            mValueCallback = null;
        }

    }

}
