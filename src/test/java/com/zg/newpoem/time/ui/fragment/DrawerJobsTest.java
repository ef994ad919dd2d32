/*
 * Checks the drawer and the 我的 page in both states, logged in and logged out. It also checks that
 * logging out clears the stored account, after which every screen shows logged-out controls.
 * loggedIn stores a fixed account through MyApplication.setUserInfo, and screens built afterwards
 * read that state. open builds any activity from its intent with setup(). nextStarted gives the
 * class name of the screen a click started, so each click is checked against its expected target.
 */
package com.zg.newpoem.time.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.InfoNoPageTitleActivity;
import com.zg.newpoem.time.ui.activity.MeessageActivity;
import com.zg.newpoem.time.ui.activity.likes.CollectActivity;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.ui.activity.login_register.RegisterActivity;
import com.zg.newpoem.time.ui.activity.login_register.UpdataActivity;
import com.zg.newpoem.time.ui.activity.person.HelpActivity;
import com.zg.newpoem.time.ui.activity.person.RecordActivity;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.ui.activity.updata_main.MainNewActivity;
import com.zg.newpoem.time.ui.activity.updata_main.TabLayoutActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.zg.newpoem.time.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** J19 log out from the drawer (then the drawer and 我的 show the logged-out state), and the drawer's other rows. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Test
    public void logoutEmptiesTheStoredUserAndEveryScreenThenShowsLoggedOut() {
        User user = loggedIn();
        CollectActivity collect = open(CollectActivity.class, CollectActivity.intent(RuntimeEnvironment.getApplication()));
        // Logged in, the drawer shows the account's nickname and the logout row.
        assertEquals("诗友", ((TextView) collect.findViewById(R.id.personal_username)).getText().toString());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.outuser).getVisibility());
        // Logging out sends the user to the tab screen.
        collect.findViewById(R.id.drawer_loginout).performClick();
        assertEquals(TabLayoutActivity.class.getName(), nextStarted(collect));
        // The stored User stays the same object, and the next assertion shows all four fields
        // emptied instead of the user being removed.
        assertSame(user, MyApplication.getUserInfo());
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(user.id, user.nicheng, user.email, user.pwd));

        TabLayoutActivity tabs = open(TabLayoutActivity.class, TabLayoutActivity.intent(RuntimeEnvironment.getApplication()));
        // A logged-out drawer hides the logout and about rows.
        assertEquals(View.GONE, tabs.findViewById(R.id.outuser).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.setting_about).getVisibility());
        // Rows that need an account open the login screen instead of their own.
        tabs.findViewById(R.id.setting_clearcache).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tabs));
        tabs.findViewById(R.id.personal_user_top).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tabs));

        MainNewActivity main = open(MainNewActivity.class, MainNewActivity.intent(RuntimeEnvironment.getApplication()));
        // On the home screen's 我的 page, login and register both show and the name reads 未登录.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_register).getVisibility());
        assertEquals("未登录", ((TextView) main.findViewById(R.id.frag_name)).getText().toString());
        main.findViewById(R.id.frag_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.frag_register).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(main));
        // Collection and update also need an account, so both open login.
        main.findViewById(R.id.help_shoucang).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.help_update).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void rowsOpenTheirScreensAndCollectionsOnlyForALoggedInUser() {
        TabLayoutActivity tabs = open(TabLayoutActivity.class, TabLayoutActivity.intent(RuntimeEnvironment.getApplication()));
        // Logged out at first, the collection row opens login instead.
        tabs.findViewById(R.id.setting_clearcache).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tabs));

        loggedIn();
        CollectActivity collect = open(CollectActivity.class, CollectActivity.intent(RuntimeEnvironment.getApplication()));
        // Row ids and the screens they open are matched by index, so the two arrays must keep the
        // same order and length.
        int[] rows = {R.id.setting_clearcache, R.id.setting_message, R.id.setting_changeNum, R.id.drawer_setting,
                R.id.setting_open, R.id.drawer_game, R.id.setting_about};
        Class<?>[] screens = {CollectActivity.class, MeessageActivity.class, ServiceCenterActivity.class, HelpActivity.class,
                RecordActivity.class, InfoNoPageTitleActivity.class, UpdataActivity.class};
        for (int i = 0; i < rows.length; i++) {
            collect.findViewById(rows[i]).performClick();
            // Each click records one started intent, and nextStarted takes it, so every row is
            // checked against its own screen.
            assertEquals(screens[i].getName(), nextStarted(collect));
        }
    }

    /** The seeded account, stored as LoginActivity stores it. */
    private static User loggedIn() {
        User user = new User();
        user.id = "10001";
        user.nicheng = "诗友";
        user.email = "test@gushiwen.org";
        user.pwd = "123456";
        MyApplication.setUserInfo(user);
        return user;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Runs the activity through setup() and returns it resumed and ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
