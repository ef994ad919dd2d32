/*
 * Checks the person page of the main screen, built by Robolectric, with and without a user stored
 * through MyApplication.setUserInfo. The first test taps each row while no user is set and
 * compares the class name of each started activity with the expected screen. It then stores a user
 * on the same open activity and taps the two gated rows again. The second test stores the user
 * before the activity is built, then checks the nickname and the hidden links.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.view.View;
import android.widget.TextView;

import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.MeessageActivity;
import com.zg.newpoem.time.ui.activity.SettingActivity;
import com.zg.newpoem.time.ui.activity.likes.CollectActivity;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.ui.activity.login_register.UpdataActivity;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.ui.activity.updata_main.MainNewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zg.newpoem.time.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

/** 我的 (page 3 of the main screen): what it shows and where its rows lead, by login state. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Test
    public void rowsOpenTheirScreensGatedOnTheLoginState() {
        MainNewActivity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_register).getVisibility());
        // rows and screens pair by index and must stay the same length, six each: index 4,
        // help_shoucang, expects LoginActivity here but CollectActivity once a user is set.
        int[] rows = {R.id.layout_login, R.id.help_jiqi, R.id.help_message, R.id.help_setting, R.id.help_shoucang, R.id.help_update};
        Class<?>[] screens = {LoginActivity.class, ServiceCenterActivity.class, MeessageActivity.class, SettingActivity.class,
                LoginActivity.class, LoginActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each tap is checked before the next one, so every expected screen is compared only
            // with the activity that its own row started.
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main));
        }

        // the rows read the login state when tapped (the logged-out state: DrawerJobsTest)
        loggedIn();
        main.findViewById(R.id.help_shoucang).performClick();
        assertEquals(CollectActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.help_update).performClick();
        assertEquals(UpdataActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void aLoggedInUserSeesTheNicknameInsteadOfTheLinks() {
        // The user is stored before the activity is built, so the page can read it while it is
        // being created.
        loggedIn();
        MainNewActivity main = openMain();
        assertEquals("诗友", ((TextView) main.findViewById(R.id.frag_name)).getText().toString());
        // GONE is expected, not INVISIBLE, so the two links must take no space at all.
        assertEquals(View.GONE, main.findViewById(R.id.frag_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frag_register).getVisibility());
    }

    private static MainNewActivity openMain() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before findViewById is called.
        return Robolectric.buildActivity(MainNewActivity.class, MainNewActivity.intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static void loggedIn() {
        User user = new User();
        user.id = "10001";
        user.nicheng = "诗友";
        user.email = "test@gushiwen.org";
        user.pwd = "123456";
        MyApplication.setUserInfo(user);
    }
}
