/*
 * Keeps the application Context and the logged-in User in static fields. The User is read from
 * SharedPreferences as a string on the first getUserInfo and written back on each setUserInfo.
 */
package com.zg.newpoem;

import android.app.Application;
import android.content.Context;

import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.utlis.SharedPreferUtil;

public class MyApplication extends Application {
    private static final String USER_INFO = "user_info";
    private static Context sContext;
    private static User sUser;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        sUser = null;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The stored user, or null when nobody ever logged in. Logout keeps the same object with
     * empty fields.
     */
    public static User getUserInfo() {
        if (sUser == null) {
            // Only a non-empty stored string is parsed, so until a user is saved sUser stays null
            // and this read repeats on every call.
            String user = SharedPreferUtil.get(USER_INFO, "");
            if (user.length() > 0) {
                sUser = User.stringToUser(user);
            }
        }
        return sUser;
    }

    public static void setUserInfo(User user) {
        sUser = user;
        SharedPreferUtil.put(USER_INFO, User.userToString(user));
    }
}
