/*
 * Static helpers that start activities: one opens a screen chosen by a number, the other opens the
 * system settings page for an installed app.
 */
package com.zg.newpoem.time.utlis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zg.newpoem.time.ui.activity.person.BetgameActivity;
import com.zg.newpoem.time.ui.activity.person.ChangeNumActivity;
import com.zg.newpoem.time.ui.activity.person.ChartActivity;
import com.zg.newpoem.time.ui.activity.person.ColdActivity;
import com.zg.newpoem.time.ui.activity.person.DoubleActivity;
import com.zg.newpoem.time.ui.activity.person.LineChartActivity;
import com.zg.newpoem.time.ui.activity.person.LongActivity;
import com.zg.newpoem.time.ui.activity.person.TrendActivity;
import com.zg.newpoem.time.ui.activity.textActivity.JsonActivity;

public class AppUtils {

    /**
     * Maps select to a screen: 0 and 8 both open JsonActivity, and 1 to 7 and 9 open the other
     * imported activities in case order. Any other value starts nothing.
     */
    public static void jump(Context context,int select) {
        switch (select){
            case  0:
                context.startActivity(JsonActivity.intent(context));
                break;
            case  1:
                context.startActivity(BetgameActivity.intent(context));
                break;
            case  2:
                context.startActivity(TrendActivity.intent(context));
                break;
            case  3:
                context.startActivity(ChartActivity.intent(context));
                break;
            case  4:
                context.startActivity(LongActivity.intent(context));
                break;
            case  5:
                context.startActivity(ColdActivity.intent(context));
                break;
            case  6:
                context.startActivity(LineChartActivity.intent(context));
                break;
            case  7:
                context.startActivity(DoubleActivity.intent(context));
                break;
            case  8:
                context.startActivity(JsonActivity.intent(context));
                break;
            case  9:
                context.startActivity(ChangeNumActivity.intent(context));
                break;
        }
    }

    /**
     * Builds a "package:" URI, so openAppInfo(context, "com.example.app") opens the settings entry
     * for that package. A null or empty name returns false and starts nothing; otherwise it
     * returns true once the intent is started.
     */
    public static boolean openAppInfo(Context context, String packname) {
        if (!TextUtils.isEmpty(packname)) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packname));
            context.startActivity(intent);
            return true;
        }
        return false;
    }

}
