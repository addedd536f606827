/*
 * Robolectric test of the goods class screen, where class names fill a left list and each class
 * has a page in a vertical pager. A Dispatcher answers the class request with two classes, ids 11
 * and 12. It answers every other request with one goods item and records that request's gcIds
 * parameter. The test checks that the class passed by the caller is selected on start, and that
 * tapping another class switches the page and requests that class's goods.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.spero.vision.follow.widght.VerticalViewPager;
import com.telrovex.app.R;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: goods classes in a vertical pager (MallGoodsClassifyActivity, ClassGoodsFragment). */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsClassifyTest {
    static final Class<?>[] BINDERS = {MallGoodsClassifyActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * Holds the gcIds of each goods request. It is written on the server thread and read on the
     * test thread.
     */
    private final List<String> goodsClasses = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/queryGoodsClass")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"id\":\"11\",\"className\":\"水果\"},{\"id\":\"12\",\"className\":\"蔬菜\"}]}");
                }
                // queryParameter gives null when gcIds is absent, and the list then stores that
                // null.
                goodsClasses.add(request.getRequestUrl().queryParameter("gcIds"));
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"result\":[{\"id\":3,\"goodsName\":\"白菜\"}]}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs the main looper for a fixed time in place of waiting on a condition, for waits with
     * nothing definite to poll.
     */
    private static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theClassFromTheCallerIsChosenAndATapSwitchesThePage() throws Exception {
        MallGoodsClassifyActivity activity = Robolectric.buildActivity(MallGoodsClassifyActivity.class,
                new Intent().putExtra("classid", "12")).setup().get();
        RecyclerView left = activity.findViewById(R.id.rcy_classify_one);
        VerticalViewPager pager = activity.findViewById(R.id.vp_classify_two);
        long end = System.currentTimeMillis() + 5000;
        // Polls until both class rows exist and goods for class 12 have been requested, or 5000 ms
        // pass.
        while ((left.getChildCount() < 2 || !goodsClasses.contains("12")) && System.currentTimeMillis() < end) {
            idle(20);
        }
        assertEquals("蔬菜", ((TextView) left.getChildAt(1).findViewById(R.id.tv_item_goods_classify_one)).getText().toString());
        // Class 12 is the second row, so the pager must open at page 1 with that row selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(left.getChildAt(1).findViewById(R.id.tv_item_goods_classify_one).isSelected());
        assertTrue(goodsClasses.contains("12"));

        left.getChildAt(0).performClick();
        // A fixed 300 ms wait before checking the page switch and the request for class 11.
        idle(300);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(left.getChildAt(0).findViewById(R.id.tv_item_goods_classify_one).isSelected());
        assertTrue(goodsClasses.contains("11"));
    }
}
