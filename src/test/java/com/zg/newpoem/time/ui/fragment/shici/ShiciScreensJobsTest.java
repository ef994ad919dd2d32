/*
 * Opens poetry fragments inside a bare FragmentActivity host, and opens activities built from
 * intents. It waits for their asynchronous loads by polling conditions with idleUntil. It then
 * checks the adapters' data, the intents the screens start, the clipboard and toasts. Started
 * activities are only recorded by Robolectric, so a test that follows a tap rebuilds the target
 * activity itself from the recorded intent. The helpers show, data and names share the host and
 * assume BaseQuickAdapter lists of TuiJianBean.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.person.TrendActivity;
import com.zg.newpoem.time.ui.activity.shici.AuthorDetailsActivity;
import com.zg.newpoem.time.ui.activity.shici.LookShiActivity;
import com.zg.newpoem.time.ui.activity.shici.ShiDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static com.zg.newpoem.time.TestSupport.row;
import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.offline;
import static com.zg.newpoem.time.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The poetry screens nothing opens at present, opened by their own newInstance()/intent(). */
@RunWith(RobolectricTestRunner.class)
public class ShiciScreensJobsTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    /**
     * JUnit makes a new instance for each test, so each test gets its own host. Fragments are
     * added to this host, and shadowOf(host) reads back the activities they start.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void cardsShowRecommendedPoemsAndOpenOne() throws Exception {
        View view = show(CardsFragment.newInstance());
        RecyclerView cards = view.findViewById(R.id.cards_newview);
        // The list fills asynchronously, so the test waits until the adapter holds the ten
        // expected items before reading the first bean.
        idleUntil(() -> data(cards).size() == 10);
        TuiJ_ShiW_M.TuiJianBean top = data(cards).get(0);
        View card = row(cards, 0);
        assertEquals(top.nameStr, ((TextView) card.findViewById(R.id.shi_name)).getText().toString());
        card.findViewById(R.id.layout_allcai).performClick();
        // The tap is expected to start TrendActivity. The first bean's id goes in as a String
        // extra, and String.valueOf makes the comparison hold whatever type id has.
        Intent poem = shadowOf(host).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), poem.getComponent().getClassName());
        assertEquals(String.valueOf(top.id), poem.getStringExtra("id"));

        // the liked top card's view, bound to the next poem, shows that poem's like
        User user = new User();
        user.nicheng = "读诗人";
        // Only a nickname is set on this user before the like button is tapped.
        MyApplication.setUserInfo(user);
        TextView like = card.findViewById(R.id.like);
        like.performClick();
        cards.getAdapter().bindViewHolder(cards.findContainingViewHolder(card), 1);
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the drawable
        // above the like text. Its shadow tells which resource it was created from.
        assertEquals(R.mipmap.guanzhu_bg, shadowOf(like.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void hotWordsSearchAndTheFirstTileShowsThreeCategorisedLists() throws Exception {
        View view = show(ShiciAllFragment.newInstance());
        ((ViewGroup) view.findViewById(R.id.serach_word_layout)).getChildAt(3).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(ShiDetailsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("王维", search.getStringExtra("keyword"));

        view.findViewById(R.id.frag1).performClick();
        LookShiActivity look = Robolectric.buildActivity(LookShiActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling the main looper runs work posted during setup() before the tab texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("诗文", "名句", "古籍"), texts(look.findViewById(R.id.tabBar_common_tabItem)));
        RecyclerView list = look.findViewById(R.id.lottery_black);
        idleUntil(() -> data(list).size() == 10);
        assertEquals("静夜思", data(list).get(0).nameStr);
    }

    @Test
    public void theRecreatedCategoryScreenListsItsPoems() throws Exception {
        // recreate() destroys the activity and builds it again from saved state, and get() then
        // returns the new instance. The null check keeps the poll from throwing while the list
        // view is not yet found.
        LookShiActivity look = Robolectric.buildActivity(LookShiActivity.class, LookShiActivity.intent(host, "1")).setup().recreate().get();
        idleUntil(() -> look.findViewById(R.id.lottery_black) != null && data(look.findViewById(R.id.lottery_black)).size() == 10);
    }

    @Test
    public void dynastyListsItsAuthorsAndAnAuthorPageShowsHisWorks() throws Exception {
        View view = show(ListAuthorFragment.newInstance());
        ViewGroup tags = view.findViewById(R.id.serach_word_layout);
        // Before any dynasty is tapped, the tag area is expected to hold exactly one name.
        idleUntil(() -> texts(tags).equals(Arrays.asList("屈原")));
        RecyclerView dynasties = view.findViewById(R.id.author_ry);
        // Tapping the sixth dynasty row (index 5) is expected to replace the tags with ten
        // authors, and the fifth tag (index 4) is checked by name.
        row(dynasties, 5).performClick();
        idleUntil(() -> tags.getChildCount() == 10);
        assertEquals("白居易", ((TextView) tags.getChildAt(4)).getText().toString());
        tags.getChildAt(0).performClick();
        Activity author = Robolectric.buildActivity(AuthorDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idleUntil(() -> ((TextView) author.findViewById(R.id.shi_name)).getText().toString().equals("李白"));
        String bio = ((TextView) author.findViewById(R.id.content)).getText().toString();
        assertTrue(bio.startsWith("李白（701—762），字太白"));
        assertEquals(Arrays.asList("生平"), names(author.findViewById(R.id.rv_lishi)));
        assertEquals(Arrays.asList("静夜思", "望庐山瀑布"), names(author.findViewById(R.id.rv_shici)));
        // The copy button is expected to put the whole biography, as read above, into the first
        // item of the primary clip.
        author.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) author.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bio, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void authorPageThatCannotLoadSaysSoAndItsButtonsWaitForTheAuthor() throws Exception {
        offline(() -> {
            Activity author = Robolectric.buildActivity(AuthorDetailsActivity.class,
                    AuthorDetailsActivity.intent(host, "2001")).setup().get();
            // The three buttons are tapped once before the load has failed and once after. After
            // the second round the latest toast must still be the error text, so no tap may show
            // any other message.
            for (int button : new int[]{R.id.like, R.id.dianzan, R.id.copy}) {
                author.findViewById(button).performClick();
            }
            // Polls until the failed load's toast appears, so the second round of taps comes only
            // after the page has given up loading.
            idleUntil(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            for (int button : new int[]{R.id.like, R.id.dianzan, R.id.copy}) {
                author.findViewById(button).performClick();
            }
            assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
            return null;
        });
    }

    private View show(Fragment fragment) {
        // commitNow adds the fragment to the content view at once, so getView is set when it
        // returns. Idling the looper then runs whatever the fragment posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @SuppressWarnings("unchecked")
    private static List<TuiJ_ShiW_M.TuiJianBean> data(RecyclerView list) {
        // The adapter is fetched again on each call, so polls see a replaced adapter or list.
        return ((BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView list) {
        return data(list).stream().map(item -> item.nameStr).collect(Collectors.toList());
    }
}
