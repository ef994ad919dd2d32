/*
 * Checks the home screen: its four-page pager driven by the tabs, how it survives recreation, and
 * the exit that needs back pressed twice. The controller and activity are fields built at
 * construction. JUnit creates a new instance for every test, so each test starts from a freshly
 * set-up screen. A page counts as visible when its fragment's view has a visible rect on screen.
 * Events posted on the app bus must reach only the recreated screen's pager.
 */
package com.zg.newpoem.time.ui.activity.updata_main;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.otto.BusProvider;
import com.zg.newpoem.time.otto.ChangeMenuOtto;
import com.zg.newpoem.time.standin.StandInRule;
import com.zg.newpoem.time.ui.fragment.changeNew.LiveFragment;
import com.zg.newpoem.time.ui.fragment.changeNew.MingjuFragment;
import com.zg.newpoem.time.ui.fragment.changeNew.ShuFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.PersonFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    private final ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class,
            MainNewActivity.intent(RuntimeEnvironment.getApplication())).setup();
    private final MainNewActivity activity = controller.get();

    /** J01: a tapped tab shows its page in the pager and is the one tab drawn selected. */
    @Test
    public void tabsSwitchThePages() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.home_view_pager);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.home_tab);
        // The fragment class of each pager page, in tab order, used to find each page's view.
        Class<?>[] pages = {MingjuFragment.class, LiveFragment.class, ShuFragment.class, PersonFragment.class};
        // The tabs are visited out of order, so the test covers switches both forward and
        // backward.
        for (int i : new int[]{2, 1, 3, 0}) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < pages.length; j++) {
                View page = activity.getSupportFragmentManager().getFragments().stream()
                        .filter(pages[j]::isInstance).findFirst().get().getView();
                // Pages off screen stay attached but report no visible rect, so only page i passes
                // as true.
                assertEquals("page " + j + " on screen after tab " + i, i == j, page.getGlobalVisibleRect(new Rect()));
                assertEquals("tab " + j + " selected after tab " + i, i == j, tabs.getChildAt(j).isSelected());
            }
        }
    }

    /** Recreated, as on rotation: the four restored pages are the only ones, and menu events reach the new screen alone. */
    @Test
    public void recreatedScreenKeepsItsFourPagesAndTakesTheMenuEvents() {
        // The pager of the screen about to be destroyed, kept to show that it no longer reacts
        // afterwards.
        ViewPager gone = (ViewPager) activity.findViewById(R.id.home_view_pager);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Restored pages share the pager's container id; a count above 4 would mean new pages were
        // added on top of the restored ones.
        assertEquals(4, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.home_view_pager).count());
        // Posting the menu event for page 2 must move the new screen's pager while the old pager
        // stays at 0.
        BusProvider.getInstance().post(new ChangeMenuOtto(true, 2));
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.home_view_pager)).getCurrentItem());
        assertEquals(0, gone.getCurrentItem());
    }

    /** J02: the first back only warns; a second one within 2 s closes the app, a later one warns again. */
    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        activity.onBackPressed();
        assertEquals("再按一次，退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms is past the 2 s window, so the next back press counts as a first press again and
        // only warns.
        Thread.sleep(2100);
        activity.onBackPressed();
        // A second toast, from the warning being repeated, while the screen stays open.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // Within the window, this press closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
