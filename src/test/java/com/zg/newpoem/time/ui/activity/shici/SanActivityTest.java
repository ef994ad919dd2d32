/*
 * Checks the list screen for one recitation category: its rows, audio playback from each row's
 * image, and a row's jump to the search results. open() builds the screen for a category number
 * and header image, then waits until the RecyclerView holds the expected number of row views. It
 * stores the controller and list in fields that tapImage and icon read later, so every test calls
 * open first. Playback is observed through Robolectric's shadow media player, and each audio file
 * has to be registered with it before the screen plays it.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.TestSupport;
import com.zg.newpoem.time.adapter.guwen.LiveYuAdapter;
import com.zg.newpoem.time.standin.StandInRule;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

import static com.zg.newpoem.time.TestSupport.idleUntil;
import static com.zg.newpoem.time.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10, J11 and a row's search: the recitations of one www.mdyuwen.com category. */
@RunWith(RobolectricTestRunner.class)
public class SanActivityTest {
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    /**
     * Base path that each row's audio file name is appended to, both when registering and when
     * checking the data source.
     */
    private static final String AUDIO = "http://www.mdyuwen.com:8080/audio/";

    /**
     * Set by open, and used later to drive the activity through pause, stop and destroy.
     */
    private ActivityController<SanActivity> controller;
    private RecyclerView list;

    private SanActivity open(String typeBh, String img, int rows) throws Exception {
        controller = Robolectric.buildActivity(SanActivity.class,
                SanActivity.intent(RuntimeEnvironment.getApplication(), typeBh, img)).setup();
        list = controller.get().findViewById(R.id.laicai_refresh);
        // Waits on child views rather than adapter items, so the rows exist as views before
        // tapImage and icon look inside them.
        idleUntil(() -> list.getChildCount() == rows);
        return controller.get();
    }

    private void tapImage(int row) {
        list.getChildAt(row).findViewById(R.id.img_shu).performClick();
        // Runs 100 ms of looper time, which covers the 50 ms preparation delay the media info
        // registers, so playback has started before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private int icon(int row) {
        // Gives the resource id the status drawable was loaded from, which tells whether the play
        // or the pause icon is showing.
        return shadowOf(list.getChildAt(row).findViewById(R.id.main_status).getBackground()).getCreatedFromResId();
    }

    @Before
    @After
    public void resetGlide() throws Exception {
        TestSupport.resetGlide();
    }

    @Test
    public void listsTheRecitationsOfTheCategory() throws Exception {
        // Category 2 yields three rows; texts flattens each row into its title followed by its
        // poet and dynasty line.
        open("2", "http://www.mdyuwen.com:8080/img/songci.png", 3);
        assertEquals(Arrays.asList("水调歌头·明月几时有", "苏轼.宋代", "如梦令·昨夜雨疏风骤", "李清照.宋代",
                "西江月·夜行黄沙道中", "辛弃疾.宋代"), texts(list));
    }

    @Test
    public void rowImagePlaysPausesAndSwitchesTheRecitation() throws Exception {
        for (String file : new String[]{"301.wav", "302.wav"}) {
            // MediaInfo(5000, 50) registers a 5000 ms clip that takes 50 ms to prepare; the shadow
            // player needs this to treat the source as playable.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + file), new ShadowMediaPlayer.MediaInfo(5000, 50));
        }
        SanActivity activity = open("3", "http://www.mdyuwen.com:8080/img/shijing.png", 3);
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);

        // Repeated taps on one row toggle the player: play, pause, then resume. The icon follows
        // each state.
        tapImage(0);
        assertEquals(DataSource.toDataSource(AUDIO + "301.wav"), player.getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.main_pause, icon(0));
        tapImage(0);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals(R.mipmap.main_play, icon(0));
        tapImage(0);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.main_pause, icon(0));

        // Tapping another row switches the player to that row's own file and starts it.
        tapImage(1);
        assertEquals(DataSource.toDataSource(AUDIO + "302.wav"), player.getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.main_pause, icon(1));

        // Destroying the screen has to release the player, which leaves it in the END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void aRowWithoutRecordingLeavesTheOthersPlayable() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "302.wav"), new ShadowMediaPlayer.MediaInfo(5000, 50));
        // Only 302.wav is registered here. Clearing row 0's URL after load gives a row with no
        // audio, and tapping it must not keep row 1 from playing.
        SanActivity activity = open("3", "http://www.mdyuwen.com:8080/img/shijing.png", 3);
        ((LiveYuAdapter) list.getAdapter()).getData().get(0).playUrl = null;
        tapImage(0);
        tapImage(1);
        assertEquals(DataSource.toDataSource(AUDIO + "302.wav"), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void rowOpensTheSearchForItsTitle() throws Exception {
        // In category 5, the first row's title is the keyword the search should carry.
        SanActivity activity = open("5", "http://www.mdyuwen.com:8080/img/guwen.png", 3);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShiDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("诫子书", next.getStringExtra("keyword"));

        View results = Robolectric.buildActivity(ShiDetailsActivity.class, next).setup().get().getWindow().getDecorView();
        // The results include the matching author and leave out another author of the same
        // dynasty, so the keyword really filters.
        idleUntil(() -> texts(results).contains("两汉 诸葛亮"));
        assertFalse(texts(results).contains("两汉 司马迁"));
    }
}
