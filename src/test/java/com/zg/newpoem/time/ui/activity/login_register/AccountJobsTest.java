/*
 * Drives the login, registration, forgotten-password and change-password screens under
 * Robolectric. Each test builds an activity from its intent factory, types into its EditText
 * fields and taps buttons, then waits with idleUntil for a toast, a stored user or a started
 * activity. Requests made by the screens are checked with requested, and outcomes are
 * cross-checked through private helpers that call the same account endpoints directly over HTTP
 * and parse the JSON with Gson. Logged-in state is shared through MyApplication's user info, which
 * the tests read and two of them set before opening a screen.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.Verify;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.updata_main.MainNewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.nextStarted;
import static com.zg.newpoem.time.TestSupport.offline;
import static com.zg.newpoem.time.TestSupport.requested;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14-J17: log in, register, forgotten password and change password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Declared as a class rule, so JUnit applies it once around all tests of the class rather than
     * around each test.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    /**
     * The Robolectric application context, used only to build the launch intents of the screens.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * An empty email and then an empty password are each refused locally with a toast before any
     * request is made. Only the wrong password goes out, and the skip button opens the main screen
     * without logging in.
     */
    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordAndSkipOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.intent(mContext)).setup().get();
        login.findViewById(R.id.submit).performClick();
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.user_ed, "test@gushiwen.org");
        login.findViewById(R.id.submit).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwd_ed, "654321");
        login.findViewById(R.id.submit).performClick();
        // The wrong-password toast arrives asynchronously, so the looper is idled until it appears
        // instead of being checked at once.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The sleep plus a final idle gives any late callback time to post a further toast, which
        // the count below would then catch.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // only the third tap reached the server: an empty field sent would have drawn a fourth toast
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(MyApplication.getUserInfo());
        assertNull(nextStarted(login));

        login.findViewById(R.id.loading_jump).performClick();
        assertEquals(MainNewActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
        assertNull(MyApplication.getUserInfo());
    }

    /**
     * With the matching password the reply becomes the stored User, whose four fields are compared
     * as one list so a single failure shows them all.
     */
    @Test
    public void rightPasswordStoresTheUserAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.intent(mContext)).setup().get();
        type(login, R.id.user_ed, "test@gushiwen.org");
        type(login, R.id.pwd_ed, "123456");
        // requested runs the tap and yields a string for the login path, which must start with
        // https.
        assertTrue(requested("/api/user/login.aspx", () -> login.findViewById(R.id.submit).performClick()).startsWith("https://"));
        idleUntil(() -> MyApplication.getUserInfo() != null);
        User user = MyApplication.getUserInfo();
        assertEquals(Arrays.asList("10001", "诗友", "test@gushiwen.org", "123456"),
                Arrays.asList(user.id, user.nicheng, user.email, user.pwd));
        assertEquals(MainNewActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
    }

    /**
     * Registration needs the code sent by getCode. The test reads that code out of the activity,
     * then proves the account exists by logging in directly and comparing ids.
     */
    @Test
    public void registerWithTheMailedCodeStoresAUserWhoCanLogIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.intent(mContext)).setup().get();
        type(register, R.id.youxiang, "j15@account.test");
        type(register, R.id.nicheng, "新诗友");
        type(register, R.id.mima, "pw15");
        register.findViewById(R.id.getCode).performClick();
        // The sent toast names the address, so waiting for it also means the verify reply has come
        // back and mCode is filled.
        idleUntil(() -> "验证码已发送至j15@account.test".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.code, mailedCode(register));
        assertTrue(requested("/api/user/register.aspx", () -> register.findViewById(R.id.submit).performClick()).startsWith("https://"));
        idleUntil(() -> MyApplication.getUserInfo() != null);
        User user = MyApplication.getUserInfo();
        assertEquals(Arrays.asList("新诗友", "j15@account.test", "pw15"), Arrays.asList(user.nicheng, user.email, user.pwd));
        assertEquals(MainNewActivity.class.getName(), nextStarted(register));
        // This login skips the UI and calls the endpoint directly, so an equal id shows the
        // account was created on the server side.
        assertEquals(user.id, login("j15@account.test", "pw15").id);
    }

    /**
     * The account is made through the direct helper, so only the reset flow runs through the UI.
     * ForgetPwdActivity checks the code and starts FindPwdActivity, whose captured intent builds
     * the next screen.
     */
    @Test
    public void forgottenPasswordIsResetByMailedCodeAndTheNewOneLogsIn() throws Exception {
        register("j16@account.test", "old16");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, ForgetPwdActivity.intent(mContext)).setup().get();
        type(forget, R.id.youxiang, "j16@account.test");
        forget.findViewById(R.id.getCode).performClick();
        idleUntil(() -> "验证码已发送至j16@account.test".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.code, mailedCode(forget));
        forget.findViewById(R.id.submit).performClick();
        // A one-slot array lets the lambda passed to idleUntil keep the intent it found, since a
        // lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(forget).getNextStartedActivity()) != null);

        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, next[0]).setup().get();
        // On FindPwdActivity the youxiang and nicheng fields take the new password and its repeat.
        // Different entries are refused locally with a toast.
        type(find, R.id.youxiang, "new16");
        type(find, R.id.nicheng, "new61");
        find.findViewById(R.id.submit).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(find, R.id.nicheng, "new16");
        find.findViewById(R.id.submit).performClick();
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted(find));
        // After a reset no user is stored, the new password logs in and the old one no longer
        // does.
        assertNull(MyApplication.getUserInfo());
        assertTrue(login("j16@account.test", "new16").status);
        assertFalse(login("j16@account.test", "old16").status);
    }

    /**
     * The registered user becomes the logged-in user, with pwd set explicitly to the password used
     * at registration. A mismatched repeat is refused before the old password is checked, and a
     * wrong old password then draws its own toast after an asynchronous wait.
     */
    @Test
    public void changePasswordNeedsTheOldOneAndTwoEqualNewOnes() throws Exception {
        User user = register("j17@account.test", "old17");
        user.pwd = "old17";
        MyApplication.setUserInfo(user);
        UpdataActivity change = Robolectric.buildActivity(UpdataActivity.class, UpdataActivity.intent(mContext)).setup().get();
        type(change, R.id.old_pwd, "wrong17");
        type(change, R.id.new_pwd, "new17");
        type(change, R.id.new_pwd_two, "new71");
        change.findViewById(R.id.submit).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.new_pwd_two, "new17");
        change.findViewById(R.id.submit).performClick();
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.old_pwd, "old17");
        assertTrue(requested("/api/user/modifypwd.aspx", () -> change.findViewById(R.id.submit).performClick()).startsWith("https://"));
        // Success shows as the stored user's pwd changing to the new value, after which the screen
        // opens login.
        idleUntil(() -> "new17".equals(MyApplication.getUserInfo().pwd));
        assertEquals(LoginActivity.class.getName(), nextStarted(change));
        assertTrue(login("j17@account.test", "new17").status);
    }

    /**
     * Each screen's network button is tapped with the network down. For the code buttons, the
     * button must be enabled again afterwards so the code can be asked for again.
     */
    @Test
    public void offlineRequestsSayNetworkErrorAndTheCodeCanBeAskedAgain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.intent(mContext)).setup().get();
        type(login, R.id.user_ed, "test@gushiwen.org");
        type(login, R.id.pwd_ed, "123456");
        failsOffline(login, R.id.submit);

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.intent(mContext)).setup().get();
        type(register, R.id.youxiang, "off@account.test");
        type(register, R.id.nicheng, "n");
        type(register, R.id.mima, "pw");
        failsOffline(register, R.id.getCode);
        assertTrue(register.findViewById(R.id.getCode).isEnabled());
        type(register, R.id.code, "1234");
        failsOffline(register, R.id.submit);

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, ForgetPwdActivity.intent(mContext)).setup().get();
        type(forget, R.id.youxiang, "test@gushiwen.org");
        failsOffline(forget, R.id.getCode);
        assertTrue(forget.findViewById(R.id.getCode).isEnabled());
        type(forget, R.id.code, "1234");
        failsOffline(forget, R.id.submit);

        // The change screen needs a stored user, and only its id is set here.
        User user = new User();
        user.id = "10001";
        MyApplication.setUserInfo(user);
        UpdataActivity change = Robolectric.buildActivity(UpdataActivity.class, UpdataActivity.intent(mContext)).setup().get();
        type(change, R.id.old_pwd, "123456");
        type(change, R.id.new_pwd, "654321");
        type(change, R.id.new_pwd_two, "654321");
        failsOffline(change, R.id.submit);
    }

    /** Taps the button with the network down: the screen tells of it. */
    private static void failsOffline(Activity activity, int button) throws Exception {
        // Clearing toasts first stops an earlier network-error toast from satisfying the wait.
        ShadowToast.reset();
        // The click and the wait both run inside offline, and the block returns null because
        // offline takes a value-returning lambda.
        offline(() -> {
            activity.findViewById(button).performClick();
            idleUntil(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
    }

    /**
     * Sets the text directly, so no key events or input method are involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code the stand-in "mailed": the app keeps the server's answer in mCode. */
    private static String mailedCode(Activity activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, so mCode must be declared there
        // and not in a superclass; otherwise NoSuchFieldException is thrown.
        Field code = activity.getClass().getDeclaredField("mCode");
        code.setAccessible(true);
        return (String) code.get(activity);
    }

    /**
     * Gets a code from the verify endpoint and passes it straight to register, bypassing the
     * screens. The nickname is always n.
     */
    private static User register(String email, String pwd) throws Exception {
        Verify verify = get("/api/user/verify.aspx?nicheng=n&email=" + email, Verify.class);
        return get("/api/user/register.aspx?nicheng=n&code=" + verify.code + "&pwd=" + pwd + "&email=" + email, User.class);
    }

    /**
     * The returned User carries status, which tells whether the password was accepted.
     */
    private static User login(String email, String pwd) throws Exception {
        return get("/api/user/login.aspx?email=" + email + "&pwd=" + pwd, User.class);
    }

    /**
     * Opens the path on the app's host over plain http, decodes the stream as UTF-8 and maps the
     * JSON to type. Try-with-resources closes the stream even when parsing fails.
     */
    private static <T> T get(String path, Class<T> type) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL("http://app.gushiwen.org" + path).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        }
    }
}
