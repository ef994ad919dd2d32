/*
 * Tests several screens under Robolectric: the message centre's single welcome entry, the settings
 * buttons and the help screen whose four rows open AboutActivity texts, and
 * InfoNoPageTitleActivity's web page. Its JavaScript bridge downloads a package that ends in an
 * install intent through a FileProvider URI. Toasts, dialogs and started intents are read from
 * Robolectric shadows. The download test calls the bridge from its own thread and polls the main
 * looper until the install activity is requested.
 */
package com.zg.newpoem.time.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.TestSupport;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.person.AboutActivity;
import com.zg.newpoem.time.ui.activity.person.ChangeNumActivity;
import com.zg.newpoem.time.ui.activity.person.HelpActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens of 我的 and the drawer: message centre, settings with help/about, the league-score page. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    /**
     * Starts the servers once per JVM; the score page's download fetches from them.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messageCentreShowsTheWelcomeMessage() {
        MeessageActivity messages = Robolectric.buildActivity(MeessageActivity.class, MeessageActivity.intent(context)).setup().get();
        // Texts are collected in view order: index 0 is the type, 1 the date and 2 the body.
        List<String> texts = TestSupport.texts(messages.findViewById(R.id.message_view));
        assertEquals(Arrays.asList("系统消息", "欢迎使用" + context.getString(R.string.app_name)),
                Arrays.asList(texts.get(0), texts.get(2)));
        // The date must have the form of four digits, two digits and two digits joined by dashes,
        // such as 2020-01-31.
        assertTrue(texts.get(1).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(View.GONE, messages.findViewById(R.id.message_item_type_new).getVisibility());
    }

    @Test
    public void settingsToastOpenThePickerAndHelpOpensTheFourTexts() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.intent(context)).setup().get();
        // Each settings button is checked through its toast or the activity it starts;
        // setting_about opens HelpActivity, not AboutActivity.
        settings.findViewById(R.id.setting_clearcache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.setting_update).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.setting_changeNum).performClick();
        assertEquals(ChangeNumActivity.class.getName(), TestSupport.nextStarted(settings));
        settings.findViewById(R.id.setting_about).performClick();
        Intent help = shadowOf(settings).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        helpScreen.findViewById(R.id.help_huancun).performClick();
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        // Each row gives the view to click on the help screen, the title expected on
        // AboutActivity, and the start of its text.
        Object[][] rows = {{R.id.help_changeNum, "应用简介", "本软件 包含许多分类目录"}, {R.id.help_update, "使用帮助", " 1、这是什么软件？"},
                {R.id.help_clearcache, "免责", "本软件 古诗词部分内容来源于网友提交"}, {R.id.help_about, "关于我们", "\"本公司的愿景"}};
        for (Object[] row : rows) {
            helpScreen.findViewById((Integer) row[0]).performClick();
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                    shadowOf(helpScreen).getNextStartedActivity()).setup().get();
            assertEquals(row[1], ((TextView) about.findViewById(R.id.title)).getText().toString());
            assertTrue(((TextView) about.findViewById(R.id.about_tv)).getText().toString().startsWith((String) row[2]));
        }
    }

    @Test
    public void scorePageLoadsInTheWebViewAndItsBridgeDownloadsAndInstallsTheApp() throws Exception {
        InfoNoPageTitleActivity page = Robolectric.buildActivity(InfoNoPageTitleActivity.class,
                InfoNoPageTitleActivity.intent(context, "联赛比分", "http://m.live.caishencai.com")).setup().get();
        WebView web = page.findViewById(R.id.info_infoWebView);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("http://m.live.caishencai.com", shadowWeb.getLastLoadedUrl());
        assertEquals("联赛比分", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // Returning false means the WebView itself loads links inside the page.
        assertFalse(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://m.live.caishencai.com/?league=2"));

        // the page's download link: the bridge is called on a thread of the WebView's own
        Object bridge = shadowWeb.getJavascriptInterface("AndroidWebView");
        Method showInfoFromJs = bridge.getClass().getMethod("showInfoFromJs", String.class);
        showInfoFromJs.setAccessible(true);
        // a package of another host is not fetched; a package link tapped in the page is
        showInfoFromJs.invoke(bridge, URLEncoder.encode("{\"url\":\"http://api.qiuduoduo.cn/app/football.apk\"}", "UTF-8"));
        // Runs 20 single tasks and checks after each one, so a dialog shown and removed between
        // steps would still fail the test.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertNull(page.getSupportFragmentManager().findFragmentByTag("UpdateService"));
        }
        // The activity is its own download listener.
        assertSame(page, shadowWeb.getDownloadListener());
        String json = URLEncoder.encode("{\"url\":\"http://m.live.caishencai.com/download/live.apk\"}", "UTF-8");
        // The bridge is called off the main thread, as the WebView calls it. Reflection errors are
        // rethrown unchecked because a Runnable cannot throw checked ones, and join makes sure the
        // call has returned before polling.
        Thread js = new Thread(() -> {
            try {
                showInfoFromJs.invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        js.start();
        js.join();
        TestSupport.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI goes through the app's FileProvider, and its path maps the cache folder.
        assertEquals("com.zg.newpoem.time.fileprovider", install.getData().getAuthority());
        // kept in the app's own folder, which no other app can write
        assertEquals("/cache/本软件.apk", install.getData().getPath());
        // The saved file is read as a zip whose first entry must be the manifest, which shows that
        // a real package was written.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(
                new File(page.getCacheDir(), "本软件.apk")))) {
            assertEquals("META-INF/MANIFEST.MF", apk.getNextEntry().getName());
        }
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the progress dialog, which is left with its finished title and no
        // longer showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("下载完成", ((TextView) progress.findViewById(R.id.notificationTitle)).getText().toString());
        assertFalse(progress.isShowing());
    }
}
