/*
 * Opens TeamDetailsActivity for a match built in the test and checks its three pager pages:
 * statistics rows loaded from the server, and two WebViews whose URLs carry the match id and the
 * team id given in the intent. page reads each fragment's view through the adapter's getItem. team
 * builds the two team beans that the statistics rows name.
 */
package com.zg.newpoem.time.ui.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.BallScore;
import com.zg.newpoem.time.standin.StandInRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A schedule row's match: its statistics from api.qiuduoduo.cn and its lineup and team pages. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailsJobsTest {
    /**
     * Starts the servers once per JVM, so the statistics request gets an answer.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Test
    public void tabsShowTheOpenedMatchStatisticsLineupAndTeamPage() throws Exception {
        // Only the id and the two teams are set; the team names appear in the statistics rows.
        BallScore.BallScoreBean match = new BallScore.BallScoreBean();
        match.id = "62471";
        match.team1 = team("102", "南岸竞技");
        match.team2 = team("103", "东林城");
        // The match id "62471" and the team id "102" are passed apart from the match bean.
        TeamDetailsActivity activity = Robolectric.buildActivity(TeamDetailsActivity.class,
                TeamDetailsActivity.intent(RuntimeEnvironment.getApplication(), "62471", "102", match)).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        assertTrue(texts(activity.findViewById(R.id.coordinatortablayout)).containsAll(Arrays.asList("赛况", "阵容", "数据")));

        final RecyclerView statistics = page(pager, 0).findViewById(R.id.recyclerview);
        // Waits for the four statistic rows. The first two rows give six texts, each row being
        // team1's name with its value, the label, and the value with team2's name, for example
        // "南岸竞技  18", "射门", "10  东林城".
        idleUntil(() -> statistics.getChildCount() == 4);
        assertEquals(Arrays.asList("南岸竞技  18", "射门", "10  东林城", "南岸竞技  8", "射正", "5  东林城"),
                texts(statistics).subList(0, 6));

        WebView lineup = page(pager, 1).findViewById(R.id.weview);
        WebView teamCount = page(pager, 2).findViewById(R.id.weview);
        // The lineup page uses the match id, and the team page uses "102", the team id passed to
        // the intent.
        assertEquals("https://api.qiuduoduo.cn/lineup.html?matchid=62471", shadowOf(lineup).getLastLoadedUrl());
        assertEquals("https://api.qiuduoduo.cn/team_count.html?teamid=102", shadowOf(teamCount).getLastLoadedUrl());
        assertEquals(View.VISIBLE, lineup.getVisibility());
    }

    private static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Only id and name are set; the other fields of the bean keep their defaults.
     */
    private static BallScore.BallTeamBean team(String id, String name) {
        BallScore.BallTeamBean team = new BallScore.BallTeamBean();
        team.id = id;
        team.name = name;
        return team;
    }
}
