/*
 * Static helpers for text emptiness, network state, JSON parsing through ConvertUtil, debug
 * logging, hiding the soft keyboard and turning HTML into styled text. The class is final with a
 * private constructor, so it is only used through its static methods.
 */
package com.zg.newpoem.time.utlis;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Type;

public final class CheckUtil {
    private CheckUtil() {

    }

    /**
     * null and "" are empty; the test is on the length, so any CharSequence works.
     */
    public static boolean isNotEmpty(CharSequence str) {
        // For example "" gives false and " " gives true, since whitespace is not trimmed.
        return str != null && str.length() > 0;
    }

    public static boolean isEmpty(CharSequence str) {
        return !isNotEmpty(str);
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is checked before
        // isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same as ConvertUtil.string2Json.
     */
    public static Object string2Json(String json, Type type) {
        return ConvertUtil.string2Json(json, type);
    }

    public static void printLog(String tag, String msg) {
        // Log rejects a null message, and an exception's message may be null.
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * 有焦点的view时收起软键盘
     */
    public static void hideSoftKeyboardIfFocus(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            // With no focused view there is no window token to hide from, so nothing is done.
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * html文本转成TextView可显示的文本
     */
    public static Spanned getTextFromHtml(String html) {
        return Html.fromHtml(html);
    }
}
