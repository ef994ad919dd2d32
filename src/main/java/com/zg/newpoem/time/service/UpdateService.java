package com.zg.newpoem.time.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.zg.newpoem.time.widget.DownLoadFragment;

/**
 * Downloads and installs an APK by showing DownLoadFragment's progress dialog.
 */
public class UpdateService {
    private static final String TAG = "UpdateService";

    /**
     * @param context the FragmentActivity that shows the dialog
     */
    public static void show(final Context context, final String url) {
        // Also called from @JavascriptInterface methods, which do not run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DownLoadFragment.newInstance(url)
                        .show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
            }
        });
    }
}
