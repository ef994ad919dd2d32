/*
 * Pixel helpers: dp-to-px conversion from the system density, and the activity's default-display
 * width, height and the smaller of the two, each read into a new DisplayMetrics.
 */
package com.zg.newpoem.time.utlis;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class PixelUtil {
    private PixelUtil() {

    }

    /**
     * dp转px，按屏幕密度换算，不需要Context
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽高中较小的一个(px)
     */
    public static int getMinLenght(Activity activity) {
        return Math.min(getWith(activity), getHeight(activity));
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWith(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
