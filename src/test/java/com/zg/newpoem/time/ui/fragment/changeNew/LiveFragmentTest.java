/*
 * Opens the main screen, switches to its second tab, finds the LiveFragment among the activity's
 * fragments, and checks its grid of five category cards. It also checks how a SmartImageView
 * reacts when its address changes before a load ends, and the intent a card opens. resetGlide runs
 * before and after each test, so images loaded by one test are not reused by another.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.TestSupport;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.activity.shici.SanActivity;
import com.zg.newpoem.time.ui.activity.updata_main.MainNewActivity;
import com.zg.newpoem.time.widget.SmartImageView;

import org.junit.After;
import org.junit.Before;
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
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** J09: the recitation categories of www.mdyuwen.com on page 2 of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    @Before
    @After
    public void resetGlide() throws Exception {
        TestSupport.resetGlide();
    }

    @Test
    public void page2ShowsTheCategoryCardsAndOpensOne() throws Exception {
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class,
                MainNewActivity.intent(RuntimeEnvironment.getApplication())).setup().get();
        ((ViewGroup) activity.findViewById(R.id.home_tab)).getChildAt(1).performClick();
        // The last LiveFragment in the list is kept. If there is none, page stays null and the
        // next line throws.
        LiveFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveFragment) {
                page = (LiveFragment) fragment;
            }
        }
        RecyclerView grid = page.getView().findViewById(R.id.author_ry);
        idleUntil(() -> grid.getChildCount() == 5);
        assertEquals(Arrays.asList("唐诗", "宋词", "诗经", "楚辞", "古文"), texts(grid));
        View card = grid.getChildAt(2);
        SmartImageView image = card.findViewById(R.id.img_shu);
        idleUntil(() -> image.getDrawable() instanceof GlideBitmapDrawable);

        // given a second address before the first has loaded, a card shows the second picture
        SmartImageView other = grid.getChildAt(0).findViewById(R.id.img_shu);
        idleUntil(() -> other.getDrawable() instanceof GlideBitmapDrawable);
        Bitmap own = bitmap(image);
        Bitmap before = bitmap(other);
        // The third card gets a new address and then its own back before either loads, and the
        // first card gets that new address. Once the first card's picture changes, the third must
        // still hold its earlier bitmap, so the load of the address it dropped never landed on it.
        image.setImageUrl("http://app.gushiwen.org/img/later.png");
        image.setImageUrl("http://www.mdyuwen.com:8080/img/shijing.png");
        other.setImageUrl("http://app.gushiwen.org/img/later.png");
        idleUntil(() -> bitmap(other) != before);
        assertSame(own, bitmap(image));

        card.findViewById(R.id.layout_er).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SanActivity.class.getName(), next.getComponent().getClassName());
        // The third card passes keyword 3 and its picture address to SanActivity.
        assertEquals("3", next.getStringExtra("keyword"));
        assertEquals("http://www.mdyuwen.com:8080/img/shijing.png", next.getStringExtra("img_url"));
    }

    /**
     * The cast assumes Glide's bitmap drawable, which the waits above make sure of before it is
     * called.
     */
    private static Bitmap bitmap(SmartImageView view) {
        return ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
    }
}
