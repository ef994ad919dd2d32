/*
 * Drives four tool screens and checks what the user sees: the chat screen, a news list with its
 * article page, the number picker, and the notes screen with its two lists. Each test builds its
 * activity from that activity's own intent factory with setup(), which runs it through to resumed.
 * It then acts on views found by id and reads back shown text through TestSupport.texts. A list
 * that has never been laid out has no row views, so laidOut runs before any rows are read. Glide
 * is reset on both sides of every test, so image loads from one test cannot carry into the next.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zg.newpoem.Constants;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.TestSupport;
import com.zg.newpoem.time.standin.StandInRule;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tools of the 名句 page's floating menu (资讯, 自助选号, 笔记) and the chat robot of 我的. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {
    /**
     * JUnit applies this class rule once around the whole class, before the first test and after
     * the last.
     */
    @ClassRule
    public static final StandInRule STAND_IN = new StandInRule();

    /**
     * Robolectric's application context, used only to build the launch intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void resetGlide() throws Exception {
        TestSupport.resetGlide();
    }

    @Test
    public void chatShowsTheSentTextAndTheRobotsReplyButSendsNoBlankText() throws Exception {
        ServiceCenterActivity chat = Robolectric.buildActivity(ServiceCenterActivity.class,
                ServiceCenterActivity.intent(context)).setup().get();
        ListView list = chat.findViewById(R.id.chat_list);
        EditText input = chat.findViewById(R.id.chat_input);
        View send = chat.findViewById(R.id.chat_send_submit);

        // Whitespace-only text counts as blank: the screen shows a toast and adds no chat row.
        input.setText("  ");
        send.performClick();
        // The toast is only recorded once the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The single row is the greeting the screen shows on opening; the blank send added nothing
        // to it.
        assertEquals(1, list.getAdapter().getCount());

        input.setText("笔记怎么用？");
        send.performClick();
        // The robot's reply comes back asynchronously, so the test waits for three rows: greeting,
        // question, reply.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
        laidOut(list);
        assertEquals(Arrays.asList("您好，我是客服小蜜，如果有什么问题请咨询", "笔记怎么用？",
                "笔记在名句页右下角的菜单里：输入内容点发送，点一条就移到已完成。"), TestSupport.texts(list));
    }

    @Test
    public void lotteryNewsOpensAnArticleWithTitlePictureAndText() throws Exception {
        CaiNewsActivity news = Robolectric.buildActivity(CaiNewsActivity.class, CaiNewsActivity.intent(context)).setup().get();
        RecyclerView list = news.findViewById(R.id.cai_newview);
        // The news items load in the background; the test waits until the adapter holds all four.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        laidOut(list);
        View first = list.getChildAt(0);
        assertEquals(Arrays.asList("双色球第一期开奖：一等奖中出五注", "2024-03-05 21:40:00"), TestSupport.texts(first));
        // Row 3 is the last of the four, so this checks that order and dates hold to the end of
        // the list.
        assertEquals(Arrays.asList("理性购彩，量力而行", "2024-03-01 09:30:00"), TestSupport.texts(list.getChildAt(3)));

        first.performClick();
        // In Robolectric the click only records the intent. The details screen is built from that
        // intent here to check what it carries.
        Intent next = shadowOf(news).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
        assertEquals("双色球第一期开奖：一等奖中出五注", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("中国福利彩票双色球本期开出红球蓝球全国共中出一等奖注奖池滚存继续保持高位",
                ((TextView) details.findViewById(R.id.details_tv)).getText().toString());
        ImageView picture = details.findViewById(R.id.img);
        // The test ends once the picture has been given any drawable, meaning the image load
        // completed.
        TestSupport.idleUntil(() -> picture.getDrawable() != null);
    }

    @Test
    public void numberPickerDrawsNewRowsAndClearRemovesThem() {
        ChangeNumActivity picker = Robolectric.buildActivity(ChangeNumActivity.class, ChangeNumActivity.intent(context)).setup().get();
        ViewGroup rows = picker.findViewById(R.id.changenum_num);
        // The ball strip shows the nine digits 0 to 8 that every drawn row picks from.
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8"),
                TestSupport.texts(picker.findViewById(R.id.ball_layout)));
        // Kept so the test can show that a new draw replaces the row views instead of keeping the
        // old ones.
        View before = rows.getChildAt(0);

        picker.findViewById(R.id.changenum_select).performClick();
        // Six rows: one for each of five balls (第0球 to 第4球) and one dragon-tiger row.
        assertEquals(6, rows.getChildCount());
        assertNotSame(before, rows.getChildAt(0));
        for (int i = 0; i < 5; i++) {
            List<String> row = TestSupport.texts(rows.getChildAt(i));
            assertEquals("第" + i + "球", row.get(0));
            String[] numbers = row.get(1).split(",");
            // A set of the split values drops repeats, so a size of 5 means the five numbers in
            // the row are distinct.
            assertEquals(5, new HashSet<>(Arrays.asList(numbers)).size());
            for (String number : numbers) {
                assertTrue(number.matches("[0-8]"));
            }
            // The third and fourth texts are single labels: odd or even, then big or small.
            assertTrue(row.get(2).matches("[单双]") && row.get(3).matches("[大小]"));
        }
        List<String> dragonTiger = TestSupport.texts(rows.getChildAt(5));
        assertEquals("龙虎", dragonTiger.get(0));
        assertTrue(dragonTiger.size() == 2 && dragonTiger.get(1).matches("[龙虎]"));

        picker.findViewById(R.id.changenum_clean).performClick();
        // Clean empties the row container entirely and leaves no placeholder row.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void notesAddTheTextAndTappingANoteMovesThatNoteToTheDoneList() {
        RecordActivity notes = Robolectric.buildActivity(RecordActivity.class, RecordActivity.intent(context)).setup().get();
        ListView todo = notes.findViewById(R.id.record_lv_do);
        ListView done = notes.findViewById(R.id.record_lv_end);
        EditText input = notes.findViewById(R.id.send_content);
        // Notes live in static lists in Constants that can already hold entries, so every count is
        // measured relative to the sizes at this point.
        int todoBefore = Constants.RecordUnSelect.size();
        int doneBefore = Constants.RecordSelect.size();

        input.setText("  背诵静夜思 ");
        notes.findViewById(R.id.send_submit).performClick();
        input.setText("抄写春望");
        notes.findViewById(R.id.send_submit).performClick();
        assertEquals(todoBefore + 2, todo.getAdapter().getCount());
        assertEquals("背诵静夜思", todo.getAdapter().getItem(todoBefore));

        todo.performItemClick(null, todoBefore, todoBefore);
        assertEquals(todoBefore + 1, todo.getAdapter().getCount());
        assertEquals("抄写春望", todo.getAdapter().getItem(todoBefore));
        assertEquals(doneBefore + 1, done.getAdapter().getCount());
        laidOut(done);
        assertEquals("背诵静夜思", TestSupport.texts(done).get(doneBefore));
    }

    /** Lays the list out tall enough for all its rows, so its rows are views to read. */
    private static void laidOut(View list) {
        // Measures at an exact 480 by 4000 pixels, tall enough for every row here. Measuring must
        // come before layout, or the list has no size to place rows in.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
