/*
 * Registers a user, adds five favourites directly through the server endpoints, then opens
 * CollectActivity and checks that each of its four tabs lists the titles of its kind in order. A
 * second part refreshes the first tab, leaves it and returns before the reply arrives, then checks
 * that the list still holds its two poems. The finally block calls the matching delete endpoint
 * for each like, so the shared server's counts return to their earlier state. page, data and
 * titles find the first tab's fragment by its "joke" argument and read its list.
 */
package com.zg.newpoem.time.ui.activity.likes;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.Verify;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.fragment.shici.CollectGuWenFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zg.newpoem.time.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J18: the four tabs of my collections list what the logged-in user favourited (https). */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {
    /**
     * Starts the servers once per JVM, so the registration, likes and list requests get answers.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Test
    public void eachTabListsTheUsersFavouritesOfItsKind() throws Exception {
        Verify verify = get("/api/user/verify.aspx?nicheng=n&email=j18@account.test", Verify.class);
        User user = get("/api/user/register.aspx?nicheng=n&code=" + verify.code + "&pwd=pw18&email=j18@account.test", User.class);
        // The password is set on the user so that the screens can send it with the list requests.
        user.pwd = "pw18";
        MyApplication.setUserInfo(user);
        // Two poems, one mingju, one author and one guji are liked, so the first tab expects two
        // titles and each other tab expects one.
        String[] likes = {"shiwen/likeding.aspx?shiwenId=1003", "shiwen/likeding.aspx?shiwenId=1001",
                "shiwen/likeding.aspx?mingjuId=3002", "shiwen/likeding.aspx?authorId=2003", "guwen/likeding.aspx?gujiId=4003"};
        // The answers are parsed but not checked; only the change on the server matters.
        for (String like : likes) {
            get("/api/" + like + "&id=" + user.id + "&pwd=pw18", Verify.class);
        }
        try {
            CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                    CollectActivity.intent(RuntimeEnvironment.getApplication())).setup().get();
            List<List<String>> shown = Arrays.asList(Arrays.asList("静夜思", "春望"), Arrays.asList("国破山河在，城春草木深。"),
                    Arrays.asList("苏轼"), Arrays.asList("诗经"));
            for (int tab = 0; tab < 4; tab++) {
                ((ViewPager) collect.findViewById(R.id.tabBar_common_newlist_vp)).setCurrentItem(tab);
                // The "joke" argument holds the tab position plus one, so tab 0 matches "1".
                String status = String.valueOf(tab + 1);
                RecyclerView[] list = new RecyclerView[1];
                idleUntil(() -> {
                    for (Fragment fragment : collect.getSupportFragmentManager().getFragments()) {
                        if (status.equals(fragment.getArguments().getString("joke")) && fragment.getView() != null) {
                            list[0] = (RecyclerView) fragment.getView().findViewById(R.id.lottery_black);
                        }
                    }
                    // The loop ends once at least one title is bound, and the full list is then
                    // compared.
                    return list[0] != null && !titles(list[0]).isEmpty();
                });
                assertEquals(shown.get(tab), titles(list[0]));
            }

            // a refresh answered after its tab was left and opened again lists the poems once
            ViewPager pager = collect.findViewById(R.id.tabBar_common_newlist_vp);
            // Without smooth scrolling the page switches at once, so the refresh starts on a shown
            // first tab.
            pager.setCurrentItem(0, false);
            idleUntil(() -> data(collect).size() == 2);
            ((CollectGuWenFragment) page(collect)).onRefresh();
            // The tab is left and opened again while the refresh is pending. After the sleep and a
            // full idle the reply has been handled, and the size must still be 2; a reply appended
            // to the reloaded rows would give 4.
            pager.setCurrentItem(3, false);
            pager.setCurrentItem(0, false);
            idleUntil(() -> data(collect).size() == 2);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, data(collect).size());
        } finally {
            // leave the like counts of the shared stand-in as they were
            for (String like : likes) {
                get("/api/" + like.replace("likeding.aspx", "likedingdel.aspx") + "&id=" + user.id + "&pwd=pw18", Verify.class);
            }
        }
    }

    /**
     * Throws AssertionError when no fragment has "joke" set to "1".
     */
    private static Fragment page(CollectActivity collect) {
        for (Fragment fragment : collect.getSupportFragmentManager().getFragments()) {
            if ("1".equals(fragment.getArguments().getString("joke"))) {
                return fragment;
            }
        }
        throw new AssertionError("no tab 1");
    }

    /** The poems the first tab's list holds. */
    private static List<?> data(CollectActivity collect) {
        // Reads the adapter's data list, not the bound rows, so every poem is counted even when it
        // is not laid out.
        RecyclerView list = page(collect).getView().findViewById(R.id.lottery_black);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The titles of the shown rows. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a shi_name view are skipped.
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.shi_name);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Performs a plain GET on the fixed host and parses the UTF-8 JSON body with Gson; the reader
     * is closed by try-with-resources, and failures propagate to the test.
     */
    private static <T> T get(String path, Class<T> type) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL("http://app.gushiwen.org" + path).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        }
    }
}
