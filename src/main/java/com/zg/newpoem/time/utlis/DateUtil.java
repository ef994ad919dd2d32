/*
 * Time helpers on millisecond timestamps: a half-hour closeness check and a Chinese month-day-time
 * label.
 */
package com.zg.newpoem.time.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times are in milliseconds.
 */
public final class DateUtil {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private static final long HALF_HOUR = 30 * 60 * 1000L;

    private DateUtil() {

    }

    /**
     * 两个时间相差是否不到半小时
     */
    public static boolean lessHalfHour(long time1, long time2) {
        // abs makes argument order irrelevant, and timestamps exactly 1,800,000 ms apart return
        // false.
        return Math.abs(time1 - time2) < HALF_HOUR;
    }

    /**
     * 例如 "03月15日 08:05"
     */
    public static String MMddHHmmChinese(long time) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
    }
}
