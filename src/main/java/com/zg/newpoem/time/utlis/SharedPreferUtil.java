/*
 * Stores and reads string values in the app's private preferences file "newpoem", opened through
 * the application context on every call.
 */
package com.zg.newpoem.time.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.zg.newpoem.MyApplication;

public final class SharedPreferUtil {
    private static final String NAME = "newpoem";

    private SharedPreferUtil() {

    }

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, yet a get right after already sees the new
        // value.
        preferences().edit().putString(key, value).apply();
    }

    public static String get(String key, String defValue) {
        return preferences().getString(key, defValue);
    }
}
