/*
 * Walks the search flow end to end. The search box and the hot words start the results screen.
 * That screen has three tabs, each a SearchShiFragment list. A found poem then opens the reading
 * screen with its translation, notes and appreciation sections. Helpers find a tab's fragment by
 * the string stored under the argument key "joke" ("1", "2" or "3"), then that fragment's list,
 * then the BaseQuickAdapter data behind it. fragment() drains the main looper first so pending
 * fragment transactions have run; if no fragment matches the status, the test fails with an
 * AssertionError.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.person.TrendActivity;
import com.zg.newpoem.time.ui.fragment.shici.SearchShiFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zg.newpoem.time.TestSupport.row;
import static com.zg.newpoem.time.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J07: search by a typed keyword or a hot word, results in the tabs 诗文, 作者 and 古籍; J08: read a found poem. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Test
    public void searchByKeywordOrHotWordThenReadAFoundPoem() throws Exception {
        SearchGuwenActivity search = Robolectric.buildActivity(SearchGuwenActivity.class,
                SearchGuwenActivity.intent(RuntimeEnvironment.getApplication())).setup().get();
        EditText edit = search.findViewById(R.id.actionbar_search_shopedit);
        // With the box still empty, a search action starts no screen.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        ((ViewGroup) search.findViewById(R.id.serach_word_layout)).getChildAt(2).performClick();
        // The third hot-word chip (child index 2) starts a search carrying its word in the
        // "keyword" extra.
        assertEquals("白居易", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
        edit.setText("司马迁");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Takes the intent the typed search started; it is used to build the results screen.
        Intent found = shadowOf(search).getNextStartedActivity();

        ShiDetailsActivity results = Robolectric.buildActivity(ShiDetailsActivity.class, found).setup().get();
        // Status "1" is the poems tab. Each tab's list is fetched by status only after that tab is
        // selected.
        RecyclerView poems = list(results, "1");
        idleUntil(() -> data(poems).size() == 1);
        assertEquals("报任安书（节选）", text(row(poems, 0), R.id.shi_name));
        // Selecting tab 1 brings up the author page, which list() then finds under status "2".
        tab(results, 1).performClick();
        RecyclerView author = list(results, "2");
        idleUntil(() -> data(author).size() == 1);
        assertEquals("两汉 司马迁", text(row(author, 0), R.id.author_name));
        tab(results, 2).performClick();
        RecyclerView classics = list(results, "3");
        idleUntil(() -> data(classics).size() == 1);
        assertEquals("史记.世家.陈涉世家", text(row(classics, 0), R.id.shi_name));

        // J08: read the found poem, then its translation, notes and appreciation
        row(poems, 0).findViewById(R.id.layout_allcai).performClick();
        // The poem row's click started the reading screen; it is built from that recorded intent.
        TrendActivity poem = Robolectric.buildActivity(TrendActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        View page = poem.getWindow().getDecorView();
        assertEquals("报任安书（节选）", text(page, R.id.shi_title));
        poem.findViewById(R.id.yiwen).performClick();
        // Each section button loads its text asynchronously and appends it, headed by the section
        // label and a newline.
        idleUntil(() -> text(page, R.id.shi_content).contains("译文\n人本来都有一死"));
        // The poem text itself stays at the start, with the chosen section added after it.
        assertTrue(text(page, R.id.shi_content).startsWith("人固有一死，或重于泰山"));
        assertEquals("参考资料：《汉书·司马迁传》", text(page, R.id.cankao));
        poem.findViewById(R.id.zhushi).performClick();
        idleUntil(() -> text(page, R.id.shi_content).contains("注释\n任安：字少卿"));
        poem.findViewById(R.id.shangxi).performClick();
        idleUntil(() -> text(page, R.id.shi_content).contains("赏析\n《报任安书》是司马迁"));

        // opened with no poem, as the home page's tile does
        View empty = Robolectric.buildActivity(TrendActivity.class, TrendActivity.intent(results)).setup().get().getWindow().getDecorView();
        // Opened with no poem extra, the title shows an empty string instead of failing.
        assertEquals("", text(empty, R.id.shi_title));
    }

    @Test
    public void authorTabWithoutAMatchShowsAnEmptyRow() throws Exception {
        ShiDetailsActivity results = Robolectric.buildActivity(ShiDetailsActivity.class,
                ShiDetailsActivity.intent(RuntimeEnvironment.getApplication(), "蒹葭")).setup().get();
        RecyclerView author = list(results, "2");
        idleUntil(() -> data(author).size() == 1);
        // The author list still gets one row, and its name field is empty.
        assertEquals("", text(row(author, 0), R.id.shi_name));
    }

    @Test
    public void resultsLeftAndReopenedBeforeTheirRefreshAnswersShowOnce() throws Exception {
        ShiDetailsActivity results = Robolectric.buildActivity(ShiDetailsActivity.class,
                ShiDetailsActivity.intent(RuntimeEnvironment.getApplication(), "司马迁")).setup().get();
        // Waits for the first load to finish, so that the refresh below is a second request.
        idleUntil(() -> data(list(results, "1")).size() == 1);
        ((SearchShiFragment) fragment(results, "1")).onRefresh();
        // Jumping to the last tab and straight back leaves the first page and reopens it while its
        // refresh may still be unanswered.
        ViewPager pager = results.findViewById(R.id.tabBar_common_newlist_vp);
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        idleUntil(() -> data(list(results, "1")).size() == 1);
        // Gives half a second of real time for any late answer to arrive; if a result were added
        // twice, the count would be 2.
        Thread.sleep(500);
        assertEquals(1, data(list(results, "1")).size());
    }

    private static View tab(ShiDetailsActivity activity, int index) {
        // The tab bar's first child holds the tab views in display order.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabBar_common_tabItem)).getChildAt(0)).getChildAt(index);
    }

    private static RecyclerView list(ShiDetailsActivity activity, String status) {
        return fragment(activity, status).getView().findViewById(R.id.lottery_black);
    }

    private static Fragment fragment(ShiDetailsActivity activity, String status) {
        // Runs pending fragment transactions, so a tab selected just before shows up in the
        // manager's list.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchShiFragment && status.equals(fragment.getArguments().getString("joke"))) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static java.util.List<?> data(RecyclerView list) {
        // Reads the adapter's backing list rather than row views, so the counts do not depend on
        // layout.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
