/*
 * Hosts the two football fragments in a plain FragmentActivity through show(). It checks the
 * schedule screen's spinners, rows and match intent, and the news screen's loaded page and search
 * button. The schedule test counts requests by copying each line printed to System.out into a log
 * and counting /data/schedule in it. settle() idles for half a second of real time, so requests
 * that a selection starts have time to come back before the rows are checked.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Spinner;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.BallScore;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.activity.TeamDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintStream;
import java.util.Arrays;

import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.nextStarted;
import static com.zg.newpoem.time.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The football screens MainNewActivity creates: 足球比分 (schedule from api.qiuduoduo.cn) and 足球资讯 (web page). */
@RunWith(RobolectricTestRunner.class)
public class FootballJobsTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Test
    public void scoresFollowLeagueAndRoundAndRowsOpenTheMatch() throws Exception {
        // StringBuffer is synchronized, so lines printed from any thread are appended whole.
        StringBuffer log = new StringBuffer();
        PrintStream out = System.out;
        // Only println(String) is overridden, so output printed any other way is not logged. Each
        // line still goes on to the original stream, with autoflush on.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                log.append(line).append('\n');
                super.println(line);
            }
        });
        FragmentActivity host = show(BallDataFragment.newInstance());
        final RecyclerView rows = host.findViewById(R.id.ry_data);
        final Spinner rounds = host.findViewById(R.id.spinner2);
        Spinner leagues = host.findViewById(R.id.spinner1);
        idleUntil(() -> rounds.getAdapter() != null && rows.getChildCount() == 2);
        settle();
        // The original stream is put back before the assertions, so a failing assertion does not
        // leave System.out replaced.
        System.setOut(out);
        // the spinners' first selections, made as their lists arrive, fetch nothing more
        assertEquals(1, log.toString().split("/data/schedule", -1).length - 1);
        // The round list has 38 entries, and the selected entry is 第38轮, its first.
        assertEquals(38, rounds.getAdapter().getCount());
        assertEquals("第38轮", rounds.getSelectedItem());
        assertTrue(texts(rows).get(0).startsWith("英超 第38轮 "));
        assertEquals(Arrays.asList("北港联", "2 : 1", "南岸竞技"), texts(rows).subList(1, 4));
        assertEquals(Arrays.asList("东林城", "0 : 0", "西桥流浪者"), texts(rows).subList(5, 8));

        // the second entry of the newest-first list is round 37
        rounds.setSelection(1);
        // Waiting for a single row containing 3 : 2 tells the new round apart from the earlier
        // two-row list.
        idleUntil(() -> rows.getChildCount() == 1 && texts(rows).contains("3 : 2"));
        settle();
        assertTrue(texts(rows).get(0).startsWith("英超 第37轮 "));
        assertEquals(Arrays.asList("南岸竞技", "3 : 2", "东林城"), texts(rows).subList(1, 4));

        // another league keeps the round; its match there is not played yet
        leagues.setSelection(1);
        // VS takes the place of a score for a match that has none.
        idleUntil(() -> rows.getChildCount() == 1 && texts(rows).contains("VS"));
        assertTrue(texts(rows).get(0).startsWith("西甲 第37轮 "));
        assertEquals(Arrays.asList("山谷体育", "VS", "海湾队"), texts(rows).subList(1, 4));

        rows.getChildAt(0).findViewById(R.id.bal_schedule_layout).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(TeamDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The clicked row passes its match id, the team id and the whole BallScoreBean, whose
        // second team is 海湾队.
        assertEquals("71337", details.getStringExtra("matchid"));
        assertEquals("201", details.getStringExtra("teamid"));
        assertEquals("海湾队", ((BallScore.BallScoreBean) details.getSerializableExtra("data")).team2.name);
        host.findViewById(R.id.actionbar_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(host));
        assertNull(nextStarted(host));
    }

    @Test
    public void newsShowsItsPageAndSearchOpensSearch() {
        FragmentActivity host = show(HomeBallFragment.newInstance());
        WebView page = host.findViewById(R.id.home_webview);
        assertEquals("http://info.3g.qq.com/g/channel_home.htm?chId=sports_nch", shadowOf(page).getLastLoadedUrl());
        assertTrue(texts(host.findViewById(R.id.actionbar)).contains("足球资讯"));

        host.findViewById(R.id.actionbar_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(host));
        assertNull(nextStarted(host));
    }

    /** The fragments are not attached by the app, so a plain activity hosts them. */
    private static FragmentActivity show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper lets the fragment's posted work run before the test reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Gives further requests time to come back (Robolectric's setSelection calls the listener at
     * once as well as on layout, so a pick here fetches twice).
     */
    private static void settle() throws Exception {
        // Real time is measured because replies come from outside the main looper, and idleUntil
        // keeps idling until 500 ms have passed.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }
}
