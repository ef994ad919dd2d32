/*
 * Drives the lottery screens under Robolectric and compares what they show with values the test
 * works out itself. The hall and picker tests check fixed draws, intents and extras. The
 * ten-minute game tests fetch the history through latest and recompute periods, countdowns,
 * guesses, hot and cold digits, roads and streaks from it. Activities are opened from captured
 * intents by open, fragments are hosted in MainActivity by host, and lists are read through
 * BaseQuickAdapter data and the row and texts helpers. History-based tests call awayFromDraw
 * first, so that no new draw lands between the screen's fetch and the test's own.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zg.newpoem.MainActivity;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.Caipiao;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.OpenLottoryActivity;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.fragment.HomeFragment;
import com.zg.newpoem.time.ui.fragment.chinaQiyi.SevenCirlFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static com.zg.newpoem.time.TestSupport.row;
import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.offline;
import static com.zg.newpoem.time.TestSupport.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lottery screens: draws of route.showapi.com, and figures of m.1396mp/mo.com checked against its ssc/History. */
@RunWith(RobolectricTestRunner.class)
public class LotteryScreensTest {
    /**
     * Applied once around all tests in the class.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();
    /**
     * Application context, used only to build launch intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The hall lists seven lotteries. Its first row shows period and time and seven balls, and the
     * row's two buttons open that lottery's history and its trend charts.
     */
    @Test
    public void resultsHallOpensHistoryWithMoreAndTrendCharts() throws Exception {
        Activity hall = open(OpenLottoryActivity.intent(app));
        RecyclerView rows = hall.findViewById(R.id.open_newview);
        // The list fills asynchronously, so the test waits for the adapter data to reach 7 before
        // reading rows.
        idleUntil(() -> data(rows) == 7);
        assertEquals(asList("第 035 期   2025-03-30 21:15:00", "01", "05", "16", "21", "30", "33", "03"),
                texts(row(rows, 0)).subList(0, 8));
        // bound again (scrolled back, refreshed), a draw keeps its blue ball, here and in its history
        adapter(rows).notifyItemChanged(0);
        assertEquals("03", texts(row(rows, 0)).get(7));
        row(rows, 0).findViewById(R.id.drawer_time_opendetail).performClick();
        RecyclerView draws = open(shadowOf(hall).getNextStartedActivity()).findViewById(R.id.showlaicai_rv);
        idleUntil(() -> data(draws) == 20);
        assertEquals(asList("双色球", "双色球", "第 035 期", "2025-03-30 21:15:00"), texts(draws.getRootView()).subList(0, 4));
        List<String> draw = texts(row(draws, 0));
        adapter(draws).notifyItemChanged(0);
        assertEquals(draw, texts(row(draws, 0)));
        // the end of the list loads the 5 older draws, once each
        row(draws, 20);
        idleUntil(() -> data(draws) == 25);
        // Index 24 is the last of the 25 items once the older page has been appended.
        assertEquals("2025011", ((Caipiao.LottoryBean) adapter(draws).getData().get(24)).expect);

        row(rows, 0).findViewById(R.id.drawer_time_open_score).performClick();
        Activity trends = open(shadowOf(hall).getNextStartedActivity());
        RecyclerView charts = trends.findViewById(R.id.trend_newview);
        // There is no wait here because the nine chart entries are present as soon as the screen
        // is set up.
        assertEquals(9, data(charts));
        row(charts, 1).findViewById(R.id.trend_name).performClick();
        WebView chart = open(shadowOf(trends).getNextStartedActivity()).findViewById(R.id.info_infoWebView);
        assertEquals("http://8.78500.cn/zs/ssq/jiben.html", shadowOf(chart).getLastLoadedUrl());
    }

    /**
     * Each picker must start ShowLaicaiActivity with name and type extras. The search screen does
     * so when a keyword is tapped or typed text is submitted, the all-lotteries grid on a touch
     * tap, and the wheel fragment on a click of a segment.
     */
    @Test
    public void pickersOpenTheChosenLotterysHistory() throws Exception {
        Activity search = open(SearchActivity.intent(app));
        ViewGroup words = search.findViewById(R.id.serach_word_layout);
        words.getChildAt(6).performClick();
        assertLaicai(shadowOf(search).getNextStartedActivity(), "时时彩", "bj11x5");
        words.getChildAt(0).performClick();
        assertLaicai(shadowOf(search).getNextStartedActivity(), "时时彩", "ssq");
        EditText edit = search.findViewById(R.id.actionbar_search_shopedit);
        edit.setText("江苏十一选五");
        // onEditorAction with IME_ACTION_SEARCH acts as pressing search on the keyboard.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertLaicai(shadowOf(search).getNextStartedActivity(), "时时彩", "js11x5");
        edit.setText("吉林十一选五");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertLaicai(shadowOf(search).getNextStartedActivity(), "时时彩", "jl11x5");

        Activity all = open(AllCaiActivity.intent(app));
        tap(list(all, 0), 0);
        Intent anhui = shadowOf(all).getNextStartedActivity();
        assertLaicai(anhui, "时时彩", "ah11x5");
        RecyclerView draws = open(anhui).findViewById(R.id.showlaicai_rv);
        idleUntil(() -> data(draws) == 3);
        assertEquals(asList("时时彩", "安徽十一选五", "第 040 期"), texts(draws.getRootView()).subList(0, 3));
        // Opening the same intent again with the network down must show the base_error view.
        offline(() -> {
            Activity failed = open(anhui);
            idleUntil(() -> failed.findViewById(R.id.base_error).getVisibility() == View.VISIBLE);
            return null;
        });
        tap(list(all, 0), 9);
        RecyclerView jilin = open(shadowOf(all).getNextStartedActivity()).findViewById(R.id.showlaicai_rv);
        idleUntil(() -> data(jilin) == 3);
        assertEquals("吉林十一选五", texts(jilin.getRootView()).get(1));

        // The wheel fragment is hosted in MainActivity. Its second child carries the lottery name
        // and opens that lottery with type dlt.
        MainActivity host = host(SevenCirlFragment.newInstance());
        ViewGroup wheel = host.findViewById(R.id.eturnable_view);
        assertEquals("大乐透", texts(wheel.getChildAt(1)).get(0));
        wheel.getChildAt(1).performClick();
        assertLaicai(shadowOf(host).getNextStartedActivity(), "超级大乐透", "dlt");
    }

    /**
     * The home screen's last-draw texts and countdown are checked against the newest draw, which
     * the test fetches directly.
     */
    @Test
    public void homeShowsTheLastDrawAndCountsDownToTheNext() throws Exception {
        awayFromDraw();
        MainActivity host = host(HomeFragment.newInstance());
        TextView lastView = host.findViewById(R.id.lastView);
        idleUntil(() -> lastView.getText().length() > 0);
        Caipiao.BallLottory last = latest(1).get(0);
        assertEquals(last.date + "  " + last.time + "     第" + last.period + "期开奖结果", text(host, R.id.lottery_open));
        assertEquals("上一期：" + last.result, lastView.getText().toString());
        // The next draw falls ten minutes after the last one.
        LocalDateTime next = LocalDateTime.parse(last.date + "T" + last.time).plusMinutes(10);
        // The period is the date as yyyyMMdd plus a three-digit, 1-based index of the ten-minute
        // slot of the day. For example, a next draw at 09:10 is 33000 s into the day, and
        // 33000/600 + 1 = 56, so the period ends in 056.
        String period = next.toLocalDate().toString().replace("-", "") + String.format("%03d", next.toLocalTime().toSecondOfDay() / 600 + 1);
        assertEquals("距离第" + period + "期开奖剩余", text(host, R.id.title));
        // The remaining time is read back as minutes times 60 plus seconds. It may differ from the
        // computed value by up to 10 s, to allow for request and setup time.
        long shown = Long.parseLong(text(host, R.id.mm)) * 60 + Long.parseLong(text(host, R.id.ss));
        assertTrue(shown + " s", Math.abs(shown - Duration.between(LocalDateTime.now(), next).getSeconds()) <= 10);
        // Advancing the main looper by 30 s must bring the countdown down by 30 s, within 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        long later = Long.parseLong(text(host, R.id.mm)) * 60 + Long.parseLong(text(host, R.id.ss));
        assertTrue(later + " s", Math.abs(shown - 30 - later) <= 1);
    }

    /**
     * Today's list holds one draw per ten-minute slot up to the last draw, and yesterday's holds
     * all 144 slots. Reaching the end of either list appends the 144 draws of the day before its
     * last one.
     */
    @Test
    public void scoreShowsTodaysAndYesterdaysDraws() throws Exception {
        awayFromDraw();
        Activity score = open(ScoreActivity.intent(app));
        RecyclerView today = list(score, 0);
        RecyclerView yesterday = list(score, 1);
        idleUntil(() -> data(today) > 0 && data(yesterday) == 144);
        Caipiao.BallLottory last = latest(1).get(0);
        assertEquals(asList(last.date, "第 " + last.period + " 期", last.time), texts(row(today, 0)).subList(0, 3));
        // For example, a last draw at 09:10 is slot 56, so today's list holds 56 draws.
        assertEquals(LocalTime.parse(last.time).toSecondOfDay() / 600 + 1, data(today));
        // 144 is 24 hours times six draws an hour. Yesterday's first row is its last slot, so the
        // lists run newest first.
        assertEquals("第 " + day(1) + "144 期", texts(row(yesterday, 0)).get(1));
        // the end of each list loads the draws of the day before its last one
        int shown = data(today);
        // Both calls ask for one past the last index, only to reach each list's end and load its
        // next page.
        row(today, shown);
        row(yesterday, 144);
        idleUntil(() -> data(today) == shown + 144 && data(yesterday) == 288);
        assertEquals("第 " + day(1) + "144 期", texts(row(today, shown)).get(1));
        assertEquals("第 " + day(2) + "144 期", texts(row(yesterday, 144)).get(1));
    }

    /**
     * For each of the five balls, the guess is big when at least half of the ten draws before the
     * newest had that digit at 5 or more. It is a hit when the newest draw agrees, and each hit
     * adds one star.
     */
    @Test
    public void betGameGuessesEachBallFromTheTenDrawsBefore() throws Exception {
        awayFromDraw();
        RecyclerView rows = open(BetgameActivity.intent(app)).findViewById(R.id.rv_tx);
        idleUntil(() -> data(rows) == 10);
        List<Caipiao.BallLottory> draws = latest(11);
        StringBuilder lines = new StringBuilder();
        String stars = "";
        for (int b = 0; b < 5; b++) {
            int big = 0;
            for (Caipiao.BallLottory before : draws.subList(1, 11)) {
                // big is a tally of +1 for a digit from 5 to 9 and -1 for 0 to 4, so a 5-5 split
                // gives 0 and reads as big.
                big += digit(before, b) >= 5 ? 1 : -1;
            }
            // == binds looser than >=, so this compares two booleans: guessed big against drawn
            // big.
            boolean hit = big >= 0 == digit(draws.get(0), b) >= 5;
            stars += hit ? "★" : "";
            lines.append(b > 0 ? "\n" : "").append(BALLS[b]).append("：").append(big >= 0 ? "大" : "小").append("  ").append(hit ? "中" : "错");
        }
        View first = row(rows, 0);
        assertEquals(asList("第 " + draws.get(0).period + " 期", draws.get(0).date + " " + draws.get(0).time), texts(first).subList(0, 2));
        assertEquals(asList(stars, "开奖号码：" + draws.get(0).result, lines.toString()),
                asList(text(first, R.id.bet_star), text(first, R.id.bet_result), text(first, R.id.bet_data)));
    }

    /**
     * The chart row repeats the newest draw's period, time and five digits. The cold screen ranks
     * the first ball's digits over 30 draws, and the line chart marks that ball's digit in each
     * row.
     */
    @Test
    public void chartColdAndLineChartShowTheirBall() throws Exception {
        awayFromDraw();
        RecyclerView table = list(open(ChartActivity.intent(app)), 1);
        idleUntil(() -> data(table) > 0);
        List<Caipiao.BallLottory> draws = latest(30);
        List<String> balls = new ArrayList<>(asList(draws.get(0).result.split(",")));
        balls.addAll(0, asList("第 " + draws.get(0).period + " 期", draws.get(0).date + " " + draws.get(0).time));
        assertEquals(balls, texts(row(table, 0)));
        // the second page marks the second ball
        ViewGroup cells = row(table, 0).findViewById(R.id.chart_opencode);
        // Backgrounds are compared by the drawable resource id they were created from.
        assertEquals(asList(R.drawable.bg_over_small, R.drawable.bg_over), asList(background(cells.getChildAt(0)), background(cells.getChildAt(1))));
        // its end loads yesterday's draws
        int shown = data(table);
        row(table, shown);
        idleUntil(() -> data(table) == shown + 144);
        assertEquals("第 " + day(1) + "144 期", texts(row(table, shown)).get(0));

        RecyclerView coldRows = list(open(ColdActivity.intent(app)), 0);
        idleUntil(() -> data(coldRows) == 1);
        int[] counts = new int[10];
        for (Caipiao.BallLottory draw : draws) {
            counts[digit(draw, 0)]++;
        }
        List<String> order = new ArrayList<>(asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        // Sorts by count, highest first. List.sort is stable, so equal counts keep ascending digit
        // order, and the screen must break ties the same way. The first three are hot, the next
        // four warm and the last three cold.
        order.sort((x, y) -> counts[Integer.parseInt(y)] - counts[Integer.parseInt(x)]);
        assertEquals(asList("最近 30 期走势", "热号：" + String.join("  ", order.subList(0, 3)),
                "温号：" + String.join("  ", order.subList(3, 7)), "冷号：" + String.join("  ", order.subList(7, 10))),
                texts(row(coldRows, 0)));

        RecyclerView points = list(open(LineChartActivity.intent(app)), 0);
        idleUntil(() -> data(points) == 30);
        assertEquals(draws.get(2).period, texts(row(points, 2)).get(0));
        ViewGroup digits = row(points, 2).findViewById(R.id.line_cells);
        // A cell has a background only when its index equals the first ball of that draw.
        for (int d = 0; d < 10; d++) {
            assertEquals(d == digit(draws.get(2), 0), digits.getChildAt(d).findViewById(R.id.list_item_lottery).getBackground() != null);
        }
    }

    /**
     * Each of the four menu rows opens a road screen, whose first row gives the 30 newest draws
     * oldest first, each mapped by the matching function. The double screen shows the current
     * streak.
     */
    @Test
    public void longOpensTheFourRoadsAndDoubleShowsStreaks() throws Exception {
        awayFromDraw();
        Activity menu = open(LongActivity.intent(app));
        int[] rowIds = {R.id.long_first, R.id.long_big, R.id.long_single, R.id.long_sum};
        String[] titles = {"龙虎路珠", "大小路珠", "单双路珠", "总和路珠"};
        String[] firstRows = {"第一球VS第二球", "第一球", "第一球", "总和大小"};
        List<Function<Caipiao.BallLottory, String>> roads = asList(
                d -> digit(d, 0) > digit(d, 1) ? "龙" : digit(d, 0) < digit(d, 1) ? "虎" : "和",
                d -> digit(d, 0) >= 5 ? "大" : "小",
                d -> digit(d, 0) % 2 == 1 ? "单" : "双",
                d -> sum(d) >= 23 ? "大" : "小");
        List<Caipiao.BallLottory> draws = latest(30);
        for (int i = 0; i < 4; i++) {
            menu.findViewById(rowIds[i]).performClick();
            Activity road = open(shadowOf(menu).getNextStartedActivity());
            RecyclerView rows = road.findViewById(R.id.show_long);
            idleUntil(() -> data(rows) > 0);
            List<String> expected = new ArrayList<>();
            // Running k down from 29 puts the oldest draw first, so expected.get(29) is the newest
            // draw, shown beside the row title.
            for (int k = 29; k >= 0; k--) {
                expected.add(roads.get(i).apply(draws.get(k)));
            }
            assertEquals(titles[i], text(road, R.id.title));
            assertEquals(asList(firstRows[i], expected.get(29)), texts(row(rows, 0)).subList(0, 2));
            assertEquals(String.join(" ", expected), text(row(rows, 0), R.id.long_road));
        }

        ViewGroup faces = open(DoubleActivity.intent(app)).findViewById(R.id.twoface_layout);
        // All twelve children must be added before the first one is read.
        idleUntil(() -> faces.getChildCount() == 12);
        boolean big = digit(draws.get(0), 0) >= 5;
        int run = 0;
        // Counts how many draws in a row, starting from the newest, share its big or small first
        // ball, and stops at the first draw that differs.
        while (digit(draws.get(run), 0) >= 5 == big) {
            run++;
        }
        assertEquals(asList("第一球", big ? "大" : "小", run + "期"), texts(faces.getChildAt(0)));
    }

    /**
     * Labels for balls one to five, used to build the expected guess lines.
     */
    private static final String[] BALLS = {"第一球", "第二球", "第三球", "第四球", "第五球"};

    /**
     * Checks the target class by name, then both extras in one list comparison.
     */
    private static void assertLaicai(Intent intent, String name, String type) {
        assertEquals(ShowLaicaiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(asList(name, type), asList(intent.getStringExtra("name"), intent.getStringExtra("type")));
    }

    /** The period prefix (yyyyMMdd) of the day n days back. */
    private static String day(int n) {
        // LocalDate prints ISO yyyy-MM-dd, so removing the dashes gives the prefix.
        return LocalDate.now().minusDays(n).toString().replace("-", "");
    }

    private static int digit(Caipiao.BallLottory draw, int ball) {
        // result holds a draw's digits separated by commas, and ball is a 0-based index into them.
        return Integer.parseInt(draw.result.split(",")[ball]);
    }

    private static int sum(Caipiao.BallLottory draw) {
        // Adds the five digits, so the sum lies between 0 and 45, and the sum road calls 23 or
        // more big.
        int sum = 0;
        for (int b = 0; b < 5; b++) {
            sum += digit(draw, b);
        }
        return sum;
    }

    /** Waits out the last minute before a draw (every 10 min), so screen and test read the same draws. */
    private static void awayFromDraw() throws InterruptedException {
        // Seconds elapsed in the current ten-minute slot.
        int second = LocalTime.now().toSecondOfDay() % 600;
        // It waits only in the slot's last minute, past 540 s. Sleeping 601 - second seconds lands
        // 1 s after the next draw; for example, at 570 s it sleeps 31 s.
        if (second > 540) {
            Thread.sleep((601 - second) * 1000L);
        }
    }

    /** The stand-in's latest n draws (today's history, then yesterday's), newest first. */
    private static List<Caipiao.BallLottory> latest(int n) throws Exception {
        // Today's history comes from the query with no timestamp.
        List<Caipiao.BallLottory> draws = history("");
        // Yesterday is chosen by the epoch seconds of its local midnight.
        long yesterday = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        draws.addAll(history("&timestamp=" + yesterday));
        // subList is a view of the merged list, and n must not exceed the number of draws
        // returned.
        return draws.subList(0, n);
    }

    private static List<Caipiao.BallLottory> history(String query) throws Exception {
        // Only the items list of the Caipiao reply is kept.
        try (Reader in = new InputStreamReader(new URL("http://m.1396mo.com/ssc/History?version=3000" + query).openStream(), "UTF-8")) {
            return new Gson().fromJson(in, Caipiao.class).items;
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, so any captured intent can be opened
        // without naming its activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity host(Fragment fragment) {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the 100 ms of looper time then lets
        // its posted work run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return host;
    }

    /** The list of the pager's fragment at index. */
    private static RecyclerView list(Activity pager, int index) {
        // index follows the fragment manager's order, and each of those fragments' views must hold
        // a lottery_newview list.
        return ((FragmentActivity) pager).getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.lottery_newview);
    }

    private static int background(View ball) {
        // Robolectric's shadow reports which drawable resource the background was inflated from.
        return shadowOf(ball.findViewById(R.id.list_item_lottery).getBackground()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole decor view, so views outside the content layout are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static int data(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows still off screen are
        // included.
        return adapter(list).getData().size();
    }

    /** A finger tap on the row (grids take taps through an OnItemTouchListener). */
    private static void tap(RecyclerView list, int position) {
        View child = row(list, position);
        // Centre of the row in the list's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down 50 ms later at the same point, so it reads as a tap and
        // not as a move.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the click handling run before the test reads the next started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
