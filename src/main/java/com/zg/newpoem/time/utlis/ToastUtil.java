/*
 * Shows the text as a short toast, with the activity as its context.
 */
package com.zg.newpoem.time.utlis;

import android.app.Activity;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {

    }

    public static void show(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
