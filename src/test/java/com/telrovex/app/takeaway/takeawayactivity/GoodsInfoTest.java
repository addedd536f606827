/*
 * Tests the screen that describes an errand's goods. open() queues the label response, builds the
 * activity from a given intent and waits until the value list shows two rows. tap() clicks a row
 * by adapter position and idles the looper. The first test picks a type, a value and a weight,
 * then reads the joined text and the weight from the activity's result intent. The second checks
 * that type is required before value and that an incoming info string preselects its labels.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: describe the goods of an errand, type, value and weight (GoodsInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsInfoTest {
    static final Class<?>[] BINDERS = {GoodsInfoActivity_ViewBinding.class};
    /**
     * The assertions expect the first group's names to make up the type list and the second
     * group's names the value list: type position 1 plus value position 0 give "文件、100元以下".
     */
    static final String LABELS = "{\"code\":200,\"data\":[{\"labelContentJson\":[{\"name\":\"餐饮\"},{\"name\":\"文件\"}]},"
            + "{\"labelContentJson\":[{\"name\":\"100元以下\"},{\"name\":\"100-500元\"}]}]}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 5 seconds, idling the main looper and sleeping 20 ms between checks; it returns
     * quietly on timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Enqueues one label response for each activity it builds, so the second open in the same test
     * gets its own answer.
     */
    private GoodsInfoActivity open(Intent intent) throws Exception {
        server.enqueue(new MockResponse().setBody(LABELS));
        final GoodsInfoActivity activity = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        final RecyclerView values = activity.findViewById(R.id.labelContentList);
        // tap relies on findViewHolderForAdapterPosition, which finds only rows already bound, so
        // the wait is for both value rows to exist as children.
        waitFor(() -> values.getChildCount() == 2);
        return activity;
    }

    private static void tap(Activity activity, int list, int position) {
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenTypeValueAndWeightGoBackToTheErrand() throws Exception {
        GoodsInfoActivity activity = open(new Intent());
        // The label request carries labelType=1 in its query, and the path checked here includes
        // that query.
        assertEquals("/queryTakeoutLableList?labelType=1", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // Type row 1, value row 0 and progress 8 give "文件、100元以下、8公斤": the three parts joined by
        // "、".
        tap(activity, R.id.goodTypeList, 1);
        tap(activity, R.id.labelContentList, 0);
        ((SeekBar) activity.findViewById(R.id.id_seek_distribution_fee)).setProgress(8);
        // Setting the progress updates the weight label at once, as the number followed by "公斤".
        assertEquals("8公斤", ((TextView) activity.findViewById(R.id.tv_weight)).getText().toString());
        activity.findViewById(R.id.tv_sure).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("文件、100元以下、8公斤", result.getStringExtra("goods_info"));
        // The weight travels as a double extra, so progress 8 comes back as 8.0.
        assertEquals(8.0, result.getDoubleExtra("weight", 0), 0);
    }

    @Test
    public void typeIsAskedBeforeValueAndPreviousChoiceIsRestored() throws Exception {
        GoodsInfoActivity activity = open(new Intent());
        // Submitting with nothing chosen asks for the type; after a type alone, it asks for the
        // value, and the screen stays open.
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择物品类型！", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.goodTypeList, 0);
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择物品价值！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Reopened with the earlier answer, the same labels come back chosen.
        GoodsInfoActivity again = open(new Intent().putExtra("info", "文件、100-500元、小于5公斤").putExtra("weight", 5.0));
        // Submitting without touching anything returns the info string unchanged, with "小于5公斤" as
        // given rather than rebuilt from progress, and weight 5.0.
        again.findViewById(R.id.tv_sure).performClick();
        assertEquals("文件、100-500元、小于5公斤", shadowOf(again).getResultIntent().getStringExtra("goods_info"));
        assertEquals(5.0, shadowOf(again).getResultIntent().getDoubleExtra("weight", 0), 0);
    }
}
