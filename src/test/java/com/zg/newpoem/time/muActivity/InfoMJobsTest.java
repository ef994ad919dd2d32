/*
 * Tests InfoMActivity, a WebView screen opened with a title and a URL: back handling through the
 * page history, the file chooser answering the page's ValueCallback, and the JavaScript bridge and
 * download listener that start an UpdateService download dialog. WebView internals such as the
 * last loaded URL, pushed history, the chrome client and the JS interface are reached through
 * Robolectric shadows. The main looper is driven by hand so that states between steps, such as a
 * dialog that is only briefly shown, can be observed. open builds the activity for each web test;
 * download steps the looper until the fragment tagged "UpdateService" appears. A last test checks
 * that MWeb1 and MupNews are declared activities.
 */
package com.zg.newpoem.time.muActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.service.UpdateService;
import com.zg.newpoem.time.standin.StandInRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web shell InfoMActivity (page, back, file chooser, download bridge) and the SDK screens' declarations. */
@RunWith(RobolectricTestRunner.class)
public class InfoMJobsTest {
    /**
     * Starts the servers once per JVM; the download tests fetch from them.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    /**
     * The page that every web test opens; a package on this host, such as URL +
     * "app/football.apk", is fetched, while one on another host is not.
     */
    private static final String URL = "http://m.live.caishencai.com/";

    @Test
    public void loadsTheGivenPageAndBackGoesBackInItsHistory() {
        InfoMActivity activity = open();
        WebView web = activity.findViewById(R.id.webview_web);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // JavaScript must be on for the page to reach the bridge that is tested below.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Robolectric's WebView keeps no history itself: the page loaded, then a link in it
        shadowOf(web).pushEntryToHistory(URL);
        shadowOf(web).pushEntryToHistory(URL + "live");
        // With two entries pushed, the first back returns to URL and leaves the activity open, and
        // the second back, with no history left, finishes it.
        back(activity);
        assertEquals(URL, web.getUrl());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedPictureOrNothingToThePage() {
        InfoMActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        List<Uri[]> answers = new ArrayList<>();

        // The chooser offers the camera at index 0 and the album at index 1.
        AlertDialog dialog = choose(activity, answers);
        assertEquals("拍照", dialog.getListView().getAdapter().getItem(0));
        assertEquals("从相册选择", dialog.getListView().getAdapter().getItem(1));
        // Picking index 1 starts an ACTION_PICK for a result once the looper runs; its data must
        // reach the page as a one-element array.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, answers.get(0));

        // A cancelled chooser must still answer the page, and the answer is null, stored as the
        // second entry.
        choose(activity, answers).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answers.get(1));

        // camera not allowed yet: it is asked for and this pick ends empty
        choose(activity, answers).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Without the camera permission, the tap only requests it: no capture intent is started,
        // and the page gets null as its third answer.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivityForResult().intent.getAction());
        assertNull(answers.get(2));
    }

    @Test
    public void pageBridgeAndDownloadLinksStartTheDownloadOfAPackageOfThePagesHost() throws Exception {
        final InfoMActivity activity = open();
        WebView web = activity.findViewById(R.id.webview_web);
        // The bridge is looked up under its JS name and its method is called by reflection,
        // because the test holds it only as an Object.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        Method showInfo = bridge.getClass().getMethod("showInfoFromJs", String.class);
        showInfo.setAccessible(true);
        // a package of another host is not fetched
        showInfo.invoke(bridge, URLEncoder.encode("{\"url\":\"http://api.qiuduoduo.cn/app/football.apk\"}", "UTF-8"));
        assertNull(download(activity));

        String apk = URL + "app/football.apk";
        showInfo.invoke(bridge, URLEncoder.encode("{\"url\":\"" + apk + "\"}", "UTF-8"));
        // The dialog fragment carries the package URL in its arguments, and its view shows the
        // downloading text.
        assertEquals(apk, download(activity).getArguments().getString("url"));
        assertTrue(texts(download(activity).getView()).contains("正在下载...请稍后"));
        // the stand-in has no such file: the download fails and the dialog goes away
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateService") == null);

        // a package link tapped in the page
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0);
        // A package link passed to the download listener gives the same result as the bridge path:
        // a dialog for that URL, removed once the fetch fails.
        assertEquals(apk, download(activity).getArguments().getString("url"));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateService") == null);
    }

    /** The download dialog, stepping the main looper: a full idle could already deliver the download's end. */
    private static Fragment download(InfoMActivity activity) {
        // Pending fragment transactions are run after each task so that a dialog committed just
        // now can be found. After 20 steps without it, null is returned, and the foreign-host
        // check relies on this.
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (int i = 0; i < 20 && fragments.findFragmentByTag("UpdateService") == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            fragments.executePendingTransactions();
        }
        return fragments.findFragmentByTag("UpdateService");
    }

    @Test
    public void closedDialogOrUnwritableFileEndsTheDownloadWithoutInstalling() throws Exception {
        InfoMActivity activity = open();
        // AsyncTask work is collected here instead of being run, so the test decides when the
        // write runs in relation to the dialog closing.
        List<Runnable> writes = new CopyOnWriteArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(writes::add);
        // the back key closes the dialog while the package still comes in
        startDownload(activity).getDialog().onBackPressed();
        // The queued write is run only after the back key has closed the dialog, and then no
        // install activity may start.
        idleUntil(() -> !writes.isEmpty());
        writes.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a folder stands where the package would be written
        assertTrue(new File(activity.getCacheDir(), "本软件.apk").delete() && new File(activity.getCacheDir(), "本软件.apk").mkdir());
        // The delete must succeed, so the first part must have left a file there. With a directory
        // at that path the write fails: the dialog goes away, the failure toast shows, and no
        // install starts.
        startDownload(activity);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateService") == null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sdkScreensAreDeclared() throws Exception {
        // getActivityInfo throws NameNotFoundException for a component that is not declared, so
        // each class missing from the manifest fails the test.
        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        for (Class<?> screen : new Class<?>[]{MWeb1.class, MupNews.class}) {
            assertEquals(screen.getName(),
                    manager.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), screen), 0).name);
        }
    }

    /**
     * setup() runs create, start and resume, so the WebView has loaded URL before any test looks
     * at it.
     */
    private static InfoMActivity open() {
        return Robolectric.buildActivity(InfoMActivity.class,
                InfoMActivity.intent(RuntimeEnvironment.getApplication(), "开奖直播", URL)).setup().get();
    }

    /** Starts the live-score app's download, as the page's bridge does, and returns its dialog once shown. */
    private static DialogFragment startDownload(InfoMActivity activity) {
        // The URL is on the page's host, so the download is started and its dialog is shown.
        UpdateService.show(activity, "http://m.live.caishencai.com/download/live.apk");
        return (DialogFragment) download(activity);
    }

    /** The page's file input: the chooser dialog it opens; the page's answer is added to answers. */
    private static AlertDialog choose(InfoMActivity activity, final List<Uri[]> answers) {
        WebView web = activity.findViewById(R.id.webview_web);
        // Each answer is appended, so answers holds the answers in the order the choosers were
        // opened.
        ValueCallback<Uri[]> page = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        };
        // Calls the chrome client directly, as the page's file input would; the params argument is
        // null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void back(Activity activity) {
        // Both the down and the up event are dispatched, as a real key press sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
