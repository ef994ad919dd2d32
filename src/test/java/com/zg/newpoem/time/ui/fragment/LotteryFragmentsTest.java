/*
 * Hosts the lottery fragments made by their newInstance() factories in Robolectric activities,
 * clicks their rows and buttons, and checks the texts shown and the intents started. Most tests
 * build the host with host(), which commits the fragment into android.R.id.content and runs the
 * main looper for 100 ms. They then wait through idleUntil on a count of adapter data taken by
 * data(). Intents are taken from the shadow activity in the order they were started, and where the
 * next screen matters, open() turns one into a set-up activity. The STAND_IN class rule covers
 * every test in the class.
 */
package com.zg.newpoem.time.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.MainActivity;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.activity.person.DetailsActivity;
import com.zg.newpoem.time.ui.activity.person.HelpActivity;
import com.zg.newpoem.time.ui.activity.person.RecordActivity;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.ui.activity.person.ShowLaicaiActivity;
import com.zg.newpoem.time.ui.activity.updata_main.MainNewActivity;
import com.zg.newpoem.time.ui.fragment.mainFrag.InfoCaiFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.MomentFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.SettingFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static com.zg.newpoem.time.TestSupport.row;
import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.nextStarted;
import static com.zg.newpoem.time.TestSupport.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old lottery fragments, hosted as newInstance() makes them, and the screens their rows open. */
@RunWith(RobolectricTestRunner.class)
public class LotteryFragmentsTest {
    /**
     * As a class rule, JUnit applies it once around all the tests of this class, not once around
     * each test.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Test
    public void momentListsTheLatestDrawsAndOpensOnesHistory() throws Exception {
        MainActivity host = host(MainActivity.class, MomentFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.open_newview);
        // The count is of adapter data, not of child views, so rows that are not laid out still
        // count toward the seven.
        idleUntil(() -> data(rows) == 7);
        assertEquals(asList("开奖大厅", "第 035 期   2025-03-30 21:15:00"), texts(rows.getRootView()).subList(0, 2));
        // Row 3 is the fourth draw, and its detail button, not the whole row, is clicked. The
        // started intent must name ShowLaicaiActivity and carry the lottery's display name and its
        // short type code.
        row(rows, 3).findViewById(R.id.drawer_time_opendetail).performClick();
        Intent history = shadowOf(host).getNextStartedActivity();
        assertEquals(asList(ShowLaicaiActivity.class.getName(), "排列3", "pl3"),
                asList(history.getComponent().getClassName(), history.getStringExtra("name"), history.getStringExtra("type")));
    }

    @Test
    public void settingRowsOpenExpertsPolicyNewsServiceAndHelp() throws Exception {
        SettingFragment setting = SettingFragment.newInstance();
        MainActivity host = host(MainActivity.class, setting);
        // The rows are clicked in this order and opened[i] stores the intent of rowIds[i], so
        // indexes 0 and 1 are the article lists, 2 to 4 are the news categories, and 5 and 6 are
        // service and help.
        int[] rowIds = {R.id.tv_zuanjia, R.id.tv_xiangguan, R.id.tv_yiyan, R.id.tv_fucai, R.id.tv_ticai, R.id.tv_jiqi, R.id.tv_setting};
        Intent[] opened = new Intent[rowIds.length];
        for (int i = 0; i < rowIds.length; i++) {
            setting.getView().findViewById(rowIds[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is
            // taken before the next click.
            opened[i] = shadowOf(host).getNextStartedActivity();
        }
        // Rows 5 and 6 are told apart by target class, and rows 2 to 4 only by their type extra.
        assertEquals(asList(ServiceCenterActivity.class.getName(), HelpActivity.class.getName(), "yiyan", "3d", "pl3"),
                asList(opened[5].getComponent().getClassName(), opened[6].getComponent().getClassName(),
                        opened[2].getStringExtra("type"), opened[3].getStringExtra("type"), opened[4].getStringExtra("type")));
        setting.getView().findViewById(R.id.actionbar_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(host));
        // A second nextStarted call returning null shows that the search click queued one activity
        // and no more.
        assertNull(nextStarted(host));

        // m.zhcw.com: the 双色球 expert articles (not the 大乐透 one), and from 相关政策 the policy ones
        Activity experts = open(opened[0]);
        RecyclerView expertRows = experts.findViewById(R.id.rule_recycler);
        idleUntil(() -> data(expertRows) == 3);
        assertEquals(asList("专家推荐", "双色球第2025036期推荐：红球关注中区", "上期红球中区开出三码，热度不减。", "2025-03-31"),
                texts(expertRows.getRootView()).subList(0, 4));
        // Row 2 is checked on its own because the assertion above compares only the first four
        // texts under the root.
        assertEquals("双色球第2025035期回顾：蓝球开出小号", texts(row(expertRows, 2)).get(0));
        row(expertRows, 0).performClick();
        // Clicking the first article row hands its address to the next screen in the url extra.
        assertEquals("http://m.zhcw.com/article/101.html", shadowOf(experts).getNextStartedActivity().getStringExtra("url"));
        RecyclerView policyRows = open(opened[1]).findViewById(R.id.rule_recycler);
        idleUntil(() -> data(policyRows) == 3);
        assertEquals(asList("相关政策", "彩票管理条例实施细则要点"), texts(policyRows.getRootView()).subList(0, 2));

        // api.caipiao.163.com: the news of one category; the article opens in the text panel
        Activity news = open(opened[2]);
        RecyclerView newsRows = news.findViewById(R.id.rv_new);
        idleUntil(() -> data(newsRows) == 2);
        assertEquals(asList("双色球头奖开出八注"), texts(row(newsRows, 0)));
        row(newsRows, 0).findViewById(R.id.layout_allcai).performClick();
        // The activity started from the row's layout_allcai view is built so its WebView and text
        // panel can be inspected.
        Activity detail = open(shadowOf(news).getNextStartedActivity());
        WebView web = detail.findViewById(R.id.info_infoWebView);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.info_detail_layout).getVisibility());
        // the loaded page, handed to the bridge as MyWebViewClient's script does
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://zxwap.caipiao.163.com/article/301.html", url);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        Method showHtml = bridge.getClass().getMethod("showHtml", String.class);
        // setAccessible lets reflection call showHtml even if the bridge class itself is not
        // public.
        showHtml.setAccessible(true);
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // on a thread of the WebView's own, as a page's script calls it
        Throwable[] failure = new Throwable[1];
        Thread js = new Thread(() -> {
            try {
                showHtml.invoke(bridge, html);
            } catch (ReflectiveOperationException e) {
                // InvocationTargetException wraps whatever showHtml threw, so its cause is kept
                // and the assertion shows the real error.
                failure[0] = e.getCause();
            }
        });
        js.start();
        // join makes the assertion wait until the call on the other thread has finished.
        js.join();
        assertNull(failure[0]);
        // Work the bridge posts to the main looper from its own thread runs only when that looper
        // is idled, so the text is read after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本期双色球头奖开出八注奖池余额继续累积", text(detail, R.id.info_tv));
    }

    @Test
    public void leftMenuSwitchesTheMainPageOrOpensChatAndNotes() {
        SettingFragment setting = SettingFragment.newInstance();
        MainNewActivity main = host(MainNewActivity.class, setting);
        // opens is indexed by menu position. A null entry means the item switches the main pager
        // instead of starting an activity: item 2 expects pager page 2, while items 4 and 5 expect
        // ServiceCenterActivity and RecordActivity.
        String[] opens = {null, null, null, null, ServiceCenterActivity.class.getName(), RecordActivity.class.getName()};
        for (int item : new int[]{2, 4, 5}) {
            // The popup is opened anew for each item, and its content is taken from the latest
            // popup window the application shadow recorded.
            setting.getView().findViewById(R.id.left_menu).performClick();
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            RecyclerView items = menu.findViewById(R.id.lottery_newview);
            // The popup content is measured and laid out at 480 by 400 by hand, so the
            // RecyclerView binds view holders that findViewHolderForAdapterPosition can return.
            menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 480, 400);
            items.findViewHolderForAdapterPosition(item).itemView.performClick();
            assertEquals(opens[item], nextStarted(main));
            if (opens[item] == null) {
                // For pager items the menu position equals the page index, so item 2 must leave
                // page 2 current.
                assertEquals(item, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
            }
        }
    }

    @Test
    public void scoreHallHidesBackInMainActivityAndLoadsYesterday() throws Exception {
        ScoreFragment score = ScoreFragment.newInstance();
        MainActivity host = host(MainActivity.class, score);
        // In MainActivity the back button is made INVISIBLE, not GONE, so it still takes up its
        // place.
        assertEquals(View.INVISIBLE, host.findViewById(R.id.toolbar_back).getVisibility());
        assertEquals("开奖大厅", text(host, R.id.title));
        // its view made anew (detached, attached again) shows the same two pages
        host.getSupportFragmentManager().beginTransaction().detach(score).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(score).commitNow();
        ViewPager pager = score.getView().findViewById(R.id.tabBar_common_newlist_vp);
        idleUntil(() -> pager.getChildCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        // The list of the second child fragment must fill to 144 items.
        RecyclerView yesterday = score.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.lottery_newview);
        idleUntil(() -> data(yesterday) == 144);
    }

    @Test
    public void infoCaiListsLotteryNewsAndOpensOne() throws Exception {
        MainActivity host = host(MainActivity.class, InfoCaiFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.open_newview);
        idleUntil(() -> data(rows) == 4);
        assertEquals(asList("双色球第一期开奖：一等奖中出五注", "2024-03-05 21:40:00"), texts(row(rows, 0)));
        // news.json: the 4 articles that mention 彩票, all there are, so load more adds none
        idleUntil(() -> texts(row(rows, data(rows))).equals(asList("没有更多了")));
        assertEquals(4, data(rows));
        // The news_lottery view inside the fourth row starts DetailsActivity with that article's
        // title as an extra.
        row(rows, 3).findViewById(R.id.news_lottery).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(asList(DetailsActivity.class.getName(), "理性购彩，量力而行"),
                asList(details.getComponent().getClassName(), details.getStringExtra("title")));
    }

    @Test
    public void hintShowsFiveLuckyNumbersAndLotteryInfoItsPage() {
        HintFragment hint = HintFragment.newInstance();
        MainActivity host = host(MainActivity.class, null);
        // The hint is a dialog fragment shown by tag, so its host is built with no content
        // fragment.
        hint.show(host.getSupportFragmentManager(), "hint");
        shadowOf(Looper.getMainLooper()).idle();
        String lucky = ((TextView) hint.getView().findViewById(R.id.hint_tv_message)).getText().toString();
        // The pattern needs exactly five numbers from 1 to 29, each followed by a comma. For
        // example, 今日幸运数字：3,17,29,1,8, matches, while a 0 or a 30 fails. The text itself is the
        // assertion message.
        assertTrue(lucky, lucky.matches("今日幸运数字：(([1-9]|[12][0-9]),){5}"));
        hint.getView().findViewById(R.id.hint_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirm is clicked and the looper idles, the dialog is no longer added.
        assertFalse(hint.isAdded());

        LotteryInfoFragment info = LotteryInfoFragment.newInstance();
        host(MainActivity.class, info);
        assertEquals("https://h5.jdd.com/communal/news/recommend",
                shadowOf((WebView) info.getView().findViewById(R.id.trend_web)).getLastLoadedUrl());
    }

    @Test
    public void leavingBeforeTheDrawsArriveDropsTheirRequests() throws Exception {
        MainActivity host = host(MainActivity.class, null);
        List<Throwable> crashes = new ArrayList<>();
        // The handler set on the test thread collects uncaught exceptions into crashes, and that
        // list must stay empty at the end.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        for (Fragment page : asList(ChartFragment.newInstance("1"), LotteryNewFragment.newInstance("U"))) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Each page is removed right after being added, before its requests can answer. A
            // second of real time is then spent idling so late replies arrive while no view is
            // there.
            host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            long end = System.currentTimeMillis() + 1000;
            idleUntil(() -> System.currentTimeMillis() > end);
        }
        // Clearing the handler keeps it from catching exceptions in later tests on this thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(asList(), crashes);
    }

    /**
     * Builds and fully sets up the activity an intent names, and passes the intent so the activity
     * can read its extras.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * With a null fragment this gives a bare host. Otherwise the fragment is committed at once
     * into the content frame, and 100 ms of scheduled main-looper work runs so delayed starts
     * happen before the test looks.
     */
    private static <T extends FragmentActivity> T host(Class<T> type, Fragment fragment) {
        T host = Robolectric.buildActivity(type).setup().get();
        if (fragment != null) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return host;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The cast fails unless the list uses a BaseQuickAdapter, and the size counts data items, not
     * children on screen.
     */
    private static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

}
