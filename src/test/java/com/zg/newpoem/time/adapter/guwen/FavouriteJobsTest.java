/*
 * Drives the like buttons of the tab screen's lists and of the author details screen under
 * Robolectric, then checks the outcome by asking the server for the user's favourites over plain
 * HTTP. Each test first stores an account through register, which fetches a verify code, registers
 * with it and saves the user through MyApplication.setUserInfo, so the screens act for that
 * account. shownList moves the ViewPager to a tab and polls with idleUntil until that tab's
 * fragment has bound rows with a like view, and firstLike picks the first such view. favourites
 * merges the ids from every list of a TuiJ_ShiW_M answer, so one call serves each kind.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.model.gushiw.Verify;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.ui.activity.shici.AuthorDetailsActivity;
import com.zg.newpoem.time.ui.activity.updata_main.TabLayoutActivity;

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
import java.util.List;

import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.nextStarted;
import static com.zg.newpoem.time.TestSupport.requested;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J04: the like of a row favourites and unfavourites its item for the stored user, or opens login. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteJobsTest {
    /**
     * Starts the servers once per test JVM before the first test here, so that the HTTP calls in
     * register and favourites and the screens' own requests get answers.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void likeOnEachTabFavouritesTheRowAndASecondTapRemovesIt() throws Exception {
        // The id and pwd of this user are sent again by favourites, so the account must exist
        // before any like is tapped.
        User user = register("j04@account.test", "pw04");
        TabLayoutActivity tabs = Robolectric.buildActivity(TabLayoutActivity.class, TabLayoutActivity.intent(mContext)).setup().get();
        // tab 推荐 (poem), 作者, 名句, 古籍
        String[] kinds = {"scshiwen", "", "scauthor", "scmingju", "scguji"};
        // kinds is indexed by tab position, so tab 3 checks "scmingju"; index 1 stays empty
        // because this loop skips tab 1.
        for (int tab : new int[]{0, 2, 3, 4}) {
            RecyclerView list = shownList(tabs, tab);
            // The first data item of the adapter supplies the id that the server should list once
            // the like is tapped.
            int id = ((TuiJ_ShiW_M.TuiJianBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).id;
            View like = firstLike(list);
            // The first tap adds the favourite and the second removes it; each step is polled
            // because the request finishes asynchronously.
            like.performClick();
            idleUntil(() -> favourites(kinds[tab], user).contains(id));
            like.performClick();
            idleUntil(() -> !favourites(kinds[tab], user).contains(id));
        }

        // The author screen for id "2002" is polled until its name is shown, so the like is tapped
        // only after the details have loaded.
        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class,
                AuthorDetailsActivity.intent(mContext, "2002")).setup().get();
        idleUntil(() -> "杜甫".contentEquals(((TextView) author.findViewById(R.id.shi_name)).getText()));
        author.findViewById(R.id.like).performClick();
        idleUntil(() -> favourites("scauthor", user).contains(2002));
        author.findViewById(R.id.like).performClick();
        idleUntil(() -> !favourites("scauthor", user).contains(2002));
    }

    /**
     * After a like, the same row view is rebound to the next item and then back again: the icon
     * must follow the bound item's state and not stay on the recycled view.
     */
    @Test
    public void aLikedRowsViewBoundToAnotherItemShowsThatItemsLike() throws Exception {
        register("j04r@account.test", "pw04r");
        TabLayoutActivity tabs = Robolectric.buildActivity(TabLayoutActivity.class, TabLayoutActivity.intent(mContext)).setup().get();
        for (int tab : new int[]{0, 3}) {
            RecyclerView list = shownList(tabs, tab);
            TextView like = (TextView) firstLike(list);
            like.performClick();
            RecyclerView.ViewHolder row = list.findContainingViewHolder(like);
            int position = row.getAdapterPosition();
            // Rebinding the holder to position + 1 does what recycling does on a scroll; compound
            // drawable index 1 is the top drawable.
            list.getAdapter().bindViewHolder(row, position + 1);
            assertEquals(R.mipmap.guanzhu_bg, shadowOf(like.getCompoundDrawables()[1]).getCreatedFromResId());
            list.getAdapter().bindViewHolder(row, position);
            assertEquals(R.mipmap.guanzhu_sbg, shadowOf(like.getCompoundDrawables()[1]).getCreatedFromResId());
        }
    }

    @Test
    public void likeWithoutALoggedInUserOpensLogin() throws Exception {
        User loggedOut = new User();
        loggedOut.nicheng = "";
        // The null case stores no user, and the second case stores one whose nicheng is empty; in
        // both cases each tab's like must start LoginActivity.
        for (User user : new User[]{null, loggedOut}) {
            if (user != null) {
                MyApplication.setUserInfo(user);
            }
            TabLayoutActivity tabs = Robolectric.buildActivity(TabLayoutActivity.class, TabLayoutActivity.intent(mContext)).setup().get();
            for (int tab : new int[]{0, 3}) {
                firstLike(shownList(tabs, tab)).performClick();
                // nextStarted consumes one started activity, so each tap is checked on its own.
                assertEquals(LoginActivity.class.getName(), nextStarted(tabs));
            }
        }
    }

    /**
     * Checks three things on the author screen: its like request goes over https, a poem in its
     * list is saved as a poem ("scshiwen"), and tapping the count raises the shown number by one.
     */
    @Test
    public void authorLikeTravelsOverHttpsAndAnUpvoteAddsOneToTheFavouritesCount() throws Exception {
        User user = register("j35@account.test", "pw35");
        AuthorDetailsActivity author = openAuthor("2003");
        // requested returns the URL of the request to this path that the click makes; the
        // assertion prints it as the message when it fails.
        String like = requested("/api/author/liked", () -> author.findViewById(R.id.like).performClick());
        assertTrue(like, like.startsWith("https://"));
        // a poem of the author's list is liked as a poem
        RecyclerView poems = author.findViewById(R.id.rv_shici);
        idleUntil(() -> firstLike(poems) != null);
        // The poem id comes from the author's own list adapter, not from a tab, so the poem kind
        // is checked from this screen.
        int poem = ((TuiJ_ShiW_M.TuiJianBean) ((BaseQuickAdapter) poems.getAdapter()).getData().get(0)).id;
        firstLike(poems).performClick();
        idleUntil(() -> favourites("scshiwen", user).contains(poem));

        // The count is read from a newly loaded screen, and a tap must add exactly one to the
        // text, for example "5" becomes "6".
        TextView count = openAuthor("2003").findViewById(R.id.dianzan);
        int likes = Integer.parseInt(count.getText().toString());
        assertTrue(likes > 0);
        count.performClick();
        assertEquals(String.valueOf(likes + 1), count.getText().toString());
    }

    /**
     * Builds the screen and waits for a non-empty shi_name, which marks the details as loaded.
     */
    private AuthorDetailsActivity openAuthor(String id) throws Exception {
        AuthorDetailsActivity author = Robolectric.buildActivity(AuthorDetailsActivity.class,
                AuthorDetailsActivity.intent(mContext, id)).setup().get();
        idleUntil(() -> ((TextView) author.findViewById(R.id.shi_name)).length() > 0);
        return author;
    }

    /** Shows the tab and waits for its first page of rows. */
    private static RecyclerView shownList(TabLayoutActivity tabs, int tab) throws Exception {
        ((ViewPager) tabs.findViewById(R.id.tabBar_common_newlist_vp)).setCurrentItem(tab);
        // A one-element array lets the polling lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
                // Fragments are matched by their "joke" argument, which holds the tab position
                // plus one as a string, so tab 3 matches "4". Fragments whose view is not created
                // yet are skipped.
                if (String.valueOf(tab + 1).equals(fragment.getArguments().getString("joke")) && fragment.getView() != null) {
                    list[0] = (RecyclerView) fragment.getView().findViewById(R.id.lottery_black);
                }
            }
            // Waits for rows with a like view to be bound, not only for the list to exist.
            return list[0] != null && firstLike(list[0]) != null;
        });
        return list[0];
    }

    /**
     * Returns the like view of the first attached child that has one, or null while no row is
     * bound; callers poll until it is not null.
     */
    private static View firstLike(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View like = list.getChildAt(i).findViewById(R.id.like);
            if (like != null) {
                return like;
            }
        }
        return null;
    }

    /** The ids of the user's favourites of one kind, as the stand-in keeps them. */
    private static List<Integer> favourites(String kind, User user) throws Exception {
        // The kind picks the endpoint, for example "scauthor", and the id and pwd of the user are
        // sent as query parameters.
        TuiJ_ShiW_M answer = get("/api/user/" + kind + ".aspx?page=1&id=" + user.id + "&pwd=" + user.pwd, TuiJ_ShiW_M.class);
        List<Integer> ids = new ArrayList<>();
        // Every list of the answer is read and null lists are skipped, so the helper works for any
        // kind whichever list the server fills.
        for (List<TuiJ_ShiW_M.TuiJianBean> beans : new List[]{answer.gushiwens, answer.authors, answer.mingjus, answer.books}) {
            if (beans != null) {
                for (TuiJ_ShiW_M.TuiJianBean bean : beans) {
                    ids.add(bean.id);
                }
            }
        }
        return ids;
    }

    /** A new account, stored as LoginActivity stores it. */
    private static User register(String email, String pwd) throws Exception {
        // The verify answer carries the code that the register call needs, so the two requests
        // must run in this order.
        Verify verify = get("/api/user/verify.aspx?nicheng=n&email=" + email, Verify.class);
        User user = get("/api/user/register.aspx?nicheng=n&code=" + verify.code + "&pwd=" + pwd + "&email=" + email, User.class);
        // The password is put on the returned object so that favourites and the screens can send
        // it with later requests.
        user.pwd = pwd;
        MyApplication.setUserInfo(user);
        return user;
    }

    /**
     * Performs a plain GET on the fixed host and parses the UTF-8 JSON body with Gson into the
     * given type. The reader is closed by try-with-resources, and network errors propagate to the
     * test.
     */
    private static <T> T get(String path, Class<T> type) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL("http://app.gushiwen.org" + path).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        }
    }
}
