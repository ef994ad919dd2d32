/*
 * Covers the tab screen's five lists, their header filters, local upvotes and poem copying. Each
 * tab is a TabBlackFragment, found by the string stored under the argument key "joke" ("1" to
 * "5"). Row 0 of every list is a header whose inner RecyclerView holds one chip per filter group.
 * pick() opens a chip's pop-up and clicks an option by its text, after which the test waits on the
 * adapter data for the filtered result. Data is read as TuiJianBean items, and names maps them to
 * their nameStr for comparison.
 */
package com.zg.newpoem.time.ui.activity.updata_main;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.ui.fragment.shici.TabBlackFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static com.zg.newpoem.time.TestSupport.row;
import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.nextStarted;
import static com.zg.newpoem.time.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J28 (five lists with header filters), J29 (local upvote) and J05 (copy a poem) on TabLayoutActivity. */
@RunWith(RobolectricTestRunner.class)
public class TabLayoutJobsTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    /**
     * Built at construction, so each test starts on a new screen showing its first tab.
     */
    private final TabLayoutActivity screen = Robolectric.buildActivity(TabLayoutActivity.class,
            TabLayoutActivity.intent(RuntimeEnvironment.getApplication())).setup().get();

    @Test
    public void fiveListsWithHeaderFilters() throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabBar_common_tabItem)).getChildAt(0);
        assertEquals(Arrays.asList("推荐", "诗文", "作者", "名句", "古籍"), texts(tabs));
        RecyclerView recommended = list("1");
        // Every list shows its first page of ten items before anything else is checked.
        idleUntil(() -> data(recommended).size() == 10);

        tabs.getChildAt(1).performClick();
        RecyclerView poems = list("2");
        idleUntil(() -> data(poems).size() == 10);
        // Picking 杜牧 in header group 1 narrows the poems list from ten items to two.
        pick(poems, 1, "杜牧");
        idleUntil(() -> names(poems).equals(Arrays.asList("山行", "清明")));
        // the header keeps one chip per option after the list reloads and when its row is bound again
        assertEquals(6, ((ViewGroup) menu(poems, 1).findViewById(R.id.menu_layout)).getChildCount());
        ((RecyclerView) row(poems, 0).findViewById(R.id.gs_type)).getAdapter().notifyDataSetChanged();
        // Rebinding the header's inner list must leave six chips, not add a second set.
        assertEquals(6, ((ViewGroup) menu(poems, 1).findViewById(R.id.menu_layout)).getChildCount());

        tabs.getChildAt(2).performClick();
        RecyclerView authors = list("3");
        idleUntil(() -> data(authors).size() == 10);
        pick(authors, 0, "两汉");
        idleUntil(() -> names(authors).equals(Arrays.asList("曹操", "诸葛亮", "司马迁")));

        tabs.getChildAt(3).performClick();
        RecyclerView lines = list("4");
        idleUntil(() -> data(lines).size() == 10);
        // page after page: the 名句 list's own adapter is told each page is done
        row(lines, lines.getAdapter().getItemCount() - 1);
        // Binding the last row asks for the next page, so the data grows from 10 to 20, and to 30
        // on the next request.
        idleUntil(() -> data(lines).size() == 20);
        row(lines, lines.getAdapter().getItemCount() - 1);
        idleUntil(() -> data(lines).size() == 30);
        pick(lines, 0, "山水");
        // A filter replaces all the loaded pages with its own results: from 30 items down to the 6
        // matches.
        idleUntil(() -> data(lines).size() == 6);
        assertEquals("飞流直下三千尺，疑是银河落九天。", data(lines).get(0).nameStr);

        tabs.getChildAt(4).performClick();
        RecyclerView classics = list("5");
        idleUntil(() -> data(classics).size() == 10);
        pick(classics, 1, "杂史类");
        idleUntil(() -> names(classics).equals(Arrays.asList("国语", "战国策")));
    }

    @Test
    public void aListLeftAndReopenedBeforeItsRefreshAnswersShowsOnePage() throws Exception {
        // Waits for the first page, so that the refresh below is a second request.
        RecyclerView recommended = list("1");
        idleUntil(() -> data(recommended).size() == 10);
        ((TabBlackFragment) fragment("1")).onRefresh();
        ViewPager pager = screen.findViewById(R.id.tabBar_common_newlist_vp);
        // Jumping to the last tab and back leaves the first list and reopens it while its refresh
        // may still be unanswered.
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(0, false);
        idleUntil(() -> data(list("1")).size() == 10);
        // Gives real time for a late answer to arrive; if a page were added twice, the count would
        // be 20 rather than 10.
        Thread.sleep(500);
        assertEquals(10, data(list("1")).size());
    }

    @Test
    public void upvoteCountsLocallyAndCopyTakesThePoem() throws Exception {
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabBar_common_tabItem)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView poems = list("2");
        idleUntil(() -> data(poems).size() == 10);
        View row = row(poems, 1);
        TextView upvote = row.findViewById(R.id.dianzan);
        // With no user logged in, the upvote sends the user to the login screen and counts
        // nothing.
        upvote.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(screen));

        User user = new User();
        user.nicheng = "读诗人";
        // Logs in by storing a user directly through MyApplication.
        MyApplication.setUserInfo(user);
        upvote.performClick();
        // Row 1 shows data item 0, because row 0 is the header. The count shown is that item's
        // likes plus one, so 12 likes would read 13.
        assertEquals(String.valueOf(data(poems).get(0).likes + 1), upvote.getText().toString());
        upvote.performClick();
        // A second tap shows 已赞 instead of counting again.
        assertEquals("已赞", upvote.getText().toString());

        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the poem's full text on the clipboard, with its lines joined by a newline.
        assertEquals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Opens the header group's pop-up and picks an option. */
    private void pick(RecyclerView list, int group, String option) {
        // The header chip opens a pop-up listing that group's options.
        menu(list, group).findViewById(R.id.layout_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the most recently shown pop-up, which here is the one just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = (RecyclerView) popup.getContentView();
        List<?> values = ((BaseQuickAdapter<?, ?>) options.getAdapter()).getData();
        // The option row is found by its text; an option not in the list would give index -1.
        row(options, values.indexOf(option)).performClick();
    }

    private static View menu(RecyclerView list, int group) {
        // Goes to the header's inner chip list in row 0 and returns the chip for the given group.
        return row((RecyclerView) row(list, 0).findViewById(R.id.gs_type), group);
    }

    private RecyclerView list(String status) {
        return fragment(status).getView().findViewById(R.id.lottery_black);
    }

    private Fragment fragment(String status) {
        // Runs pending fragment transactions, so a tab selected just before shows up in the
        // manager's list.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabBlackFragment && status.equals(fragment.getArguments().getString("joke"))) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @SuppressWarnings("unchecked")
    private static List<TuiJ_ShiW_M.TuiJianBean> data(RecyclerView list) {
        // An unchecked cast: every list on this screen is assumed to hold TuiJianBean items.
        return ((BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView list) {
        return data(list).stream().map(item -> item.nameStr).collect(Collectors.toList());
    }
}
