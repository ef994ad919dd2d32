/*
 * Drives the main screen, which the main field builds anew for each test, finding pages by type
 * and joke argument through fragment(). fragment() idles the main looper and then searches the
 * activity's fragments and their child fragments. Lists are read through data() as
 * TuiJ_ShiW_M.TuiJianBean items, whose nameStr holds the line text the tests compare. Rows, cards
 * and tabs are clicked to check paging, refreshing, copying, and the detail and list screens they
 * open. The blocks passed to offline check what a failed refresh leaves on screen.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.likes.MingJuDetailsActivity;
import com.zg.newpoem.time.ui.activity.shici.ShiAuthorActivity;
import com.zg.newpoem.time.ui.activity.updata_main.MainNewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zg.newpoem.time.TestSupport.row;
import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.offline;
import static com.zg.newpoem.time.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's page 0 (famous lines: J03, J05, J06) and page 2 (poets, seasons, classics: J12, J13). */
@RunWith(RobolectricTestRunner.class)
public class MingjuJobsTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    /**
     * As an instance field, JUnit builds a fresh activity for every test method.
     */
    private final MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
            MainNewActivity.intent(RuntimeEnvironment.getApplication())).setup().get();

    @Test
    public void famousLinesByThemeRefreshAndLoadMore() throws Exception {
        assertEquals(Arrays.asList("抒情", "四季", "山水", "天气", "人物", "人生", "生活", "节日", "动物", "植物"),
                texts(main.findViewById(R.id.tabBar_common_tabItem)));
        MingDetailFragment page = fragment(MingDetailFragment.class, "抒情");
        RecyclerView list = page.getView().findViewById(R.id.lottery_black);
        idleUntil(() -> data(list).size() == 10);
        assertEquals("举头望明月，低头思故乡。", text(row(list, 0), R.id.content));
        // Asking for the row at the last adapter position reaches the end of the list. The wait
        // that follows expects the data to grow from 10 to 12 lines.
        row(list, list.getAdapter().getItemCount() - 1);
        idleUntil(() -> data(list).size() == 12);
        assertEquals("人归落雁后，思发在花前。", data(list).get(11).nameStr);
        // Calling onRefresh directly must bring the list back to the first page of 10 lines.
        page.onRefresh();
        idleUntil(() -> data(list).size() == 10);

        // Tab 8 is 动物, and its page is then found by that joke argument.
        tab(R.id.tabBar_common_tabItem, 8).performClick();
        RecyclerView animals = fragment(MingDetailFragment.class, "动物").getView().findViewById(R.id.lottery_black);
        idleUntil(() -> data(animals).size() == 3);
        assertEquals("关关雎鸠，在河之洲。", data(animals).get(2).nameStr);
    }

    @Test
    public void aThemeLeftAndReopenedBeforeItsRefreshAnswersListsOnePage() throws Exception {
        MingDetailFragment page = fragment(MingDetailFragment.class, "抒情");
        idleUntil(() -> data(page.getView().findViewById(R.id.lottery_black)).size() == 10);
        page.onRefresh();
        ViewPager themes = main.findViewById(R.id.tabBar_common_newlist_vp);
        // The pager leaves for page 5 and comes back without animation while the refresh is still
        // pending.
        themes.setCurrentItem(5, false);
        themes.setCurrentItem(0, false);
        idleUntil(() -> data(page.getView().findViewById(R.id.lottery_black)).size() == 10);
        // Half a second of real time and an idle give any late reply a chance to land, and the
        // list must still hold one page of 10.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, data(page.getView().findViewById(R.id.lottery_black)).size());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        MingDetailFragment page = fragment(MingDetailFragment.class, "抒情");
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.laicai_refresh);
        // Inside offline the spinner is switched on by hand before onRefresh. The block returns
        // null only because it must return a value.
        offline(() -> {
            swipe.setRefreshing(true);
            page.onRefresh();
            idleUntil(() -> page.getView().findViewById(R.id.base_error).getVisibility() == View.VISIBLE);
            return null;
        });
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void theRecreatedScreenListsTheLinesOfItsFirstTheme() throws Exception {
        // recreate() tears the set-up activity down and builds a new one from saved state. The
        // MingjuFragment of the new activity is the one searched.
        MainNewActivity again = Robolectric.buildActivity(MainNewActivity.class,
                MainNewActivity.intent(RuntimeEnvironment.getApplication())).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        View themes = again.getSupportFragmentManager().getFragments().stream()
                .filter(MingjuFragment.class::isInstance).findFirst().get().getView();
        // Right after recreation the list view may not exist yet, so the condition checks for null
        // before counting.
        idleUntil(() -> themes.findViewById(R.id.lottery_black) != null && data(themes.findViewById(R.id.lottery_black)).size() == 10);
    }

    @Test
    public void copyALineAndReadItsAppreciation() throws Exception {
        RecyclerView list = fragment(MingDetailFragment.class, "抒情").getView().findViewById(R.id.lottery_black);
        idleUntil(() -> data(list).size() == 10);
        // The copy button must show the 复制成功 toast and put the line on the primary clip.
        row(list, 0).findViewById(R.id.copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("举头望明月，低头思故乡。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, 0).findViewById(R.id.layout_allcai).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        // The first line's id, mj3001, goes in the id extra, and the detail screen built from that
        // intent fills tv1 to tv5.
        assertEquals("mj3001", details.getStringExtra("id"));
        View view = Robolectric.buildActivity(MingJuDetailsActivity.class, details).setup().get().getWindow().getDecorView();
        // The texts arrive after setup, so the test waits for tv1 to be non-empty before
        // comparing.
        idleUntil(() -> text(view, R.id.tv1).length() > 0);
        assertEquals("举头望明月，低头思故乡。", text(view, R.id.tv1));
        assertTrue(text(view, R.id.tv2).contains("疑：好像。"));
        assertTrue(text(view, R.id.tv3).startsWith("明亮的月光洒在床前"));
        assertTrue(text(view, R.id.tv4).startsWith("这首诗写远客思乡之情"));
        assertTrue(text(view, R.id.tv5).startsWith("李白（701—762）"));

        // a line of an unknown poet (佚名) has no biography: its section is hidden
        Activity anonymous = Robolectric.buildActivity(MingJuDetailsActivity.class,
                MingJuDetailsActivity.intent(main, "mj3011")).setup().get();
        idleUntil(() -> anonymous.findViewById(R.id.tv5).getVisibility() == View.GONE);
        assertEquals("窈窕淑女，君子好逑。", text(anonymous.getWindow().getDecorView(), R.id.tv1));
    }

    @Test
    public void poemsOfAPoetOrSeasonAndClassicsOfACategory() throws Exception {
        // Child 2 of home_tab is the third tab. Idling lets its fragment be created before
        // ShuFragment is searched with a null joke, which matches the first instance.
        tab(R.id.home_tab, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = fragment(ShuFragment.class, null).getView().findViewById(R.id.author_ry);

        RecyclerView poems = open(cards, 1, "杜甫").findViewById(R.id.lottery_black);
        idleUntil(() -> data(poems).size() == 3);
        assertEquals("唐代 杜甫", text(row(poems, 0), R.id.author_name));
        // one page only (sumCount 1): the end of the list asks for nothing more
        assertEquals("没有更多了", ((TextView) row(poems, 3)).getText().toString());

        // The card positions 1, 11, 18 and 15 are checked against their captions inside open(), so
        // a shifted grid fails there with the expected name.
        ShiAuthorActivity spring = open(cards, 11, "春天");
        RecyclerView season = spring.findViewById(R.id.lottery_black);
        idleUntil(() -> data(season).size() == 7);
        // a pull that fails stops the spinner
        SwipeRefreshLayout pull = spring.findViewById(R.id.laicai_refresh);
        offline(() -> {
            pull.setRefreshing(true);
            // spring is the ShiAuthorActivity itself, and calling its onRefresh while offline must
            // turn the spinner off.
            spring.onRefresh();
            idleUntil(() -> !pull.isRefreshing());
            return null;
        });

        RecyclerView category = open(cards, 18, "诗类").findViewById(R.id.lottery_black);
        idleUntil(() -> data(category).size() == 1);
        assertEquals("诗经", data(category).get(0).nameStr);

        // a 部 card lists the classics of that 部, as the category cards beside it do
        RecyclerView bu = open(cards, 15, "经部").findViewById(R.id.lottery_black);
        idleUntil(() -> data(bu).size() == 8);
    }

    /**
     * Checks the card's caption, clicks the card's image, and sets up ShiAuthorActivity from the
     * intent that click started.
     */
    private ShiAuthorActivity open(RecyclerView cards, int position, String name) {
        View card = row(cards, position);
        assertEquals(name, text(card, R.id.card_text));
        card.findViewById(R.id.img_shu).performClick();
        return Robolectric.buildActivity(ShiAuthorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Looks only at top-level fragments and their direct children. A null joke matches the first
     * fragment of the type, and no match throws an AssertionError naming the joke.
     */
    private <T extends Fragment> T fragment(Class<T> type, String joke) {
        shadowOf(Looper.getMainLooper()).idle();
        // Children are added to a copy, so the list returned by the manager is never changed.
        List<Fragment> fragments = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            fragments.addAll(parent.getChildFragmentManager().getFragments());
        }
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && (joke == null || joke.equals(fragment.getArguments().getString("joke")))) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + joke);
    }

    private View tab(int bar, int index) {
        ViewGroup tabs = main.findViewById(bar);
        // the sliding strip holds its tabs in one inner row, the tab bar holds them itself
        return tabs.getChildAt(0) instanceof ViewGroup ? ((ViewGroup) tabs.getChildAt(0)).getChildAt(index)
                : tabs.getChildAt(index);
    }

    @SuppressWarnings("unchecked")
    private static List<TuiJ_ShiW_M.TuiJianBean> data(RecyclerView list) {
        // The cast is unchecked, so a list whose adapter holds other item types fails only when an
        // item is read as a TuiJianBean.
        return ((BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, ?>) list.getAdapter()).getData();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
