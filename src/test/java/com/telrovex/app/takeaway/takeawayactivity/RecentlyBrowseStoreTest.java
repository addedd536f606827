/*
 * Drives the recently browsed stores screens under Robolectric against a local MockWebServer that
 * replays queued JSON replies in order. Each test queues its replies first, builds the activity,
 * then polls with waitFor until the asynchronous load shows in the views, because network
 * callbacks reach the UI only once the main looper runs. The first test checks the list query, row
 * rendering, opening a store and deleting a chosen one. The second test checks the empty state of
 * the other browse screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.ui.activity.RecentlyBrowseActivity;
import com.telrovex.app.ui.activity.RecentlyBrowseActivity_ViewBinding;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: stores browsed on a day, opened or deleted (RecentlyBrowseStoreActivity, RecentlyBrowseActivity). */
@RunWith(RobolectricTestRunner.class)
public class RecentlyBrowseStoreTest {
    static final Class<?>[] BINDERS = {RecentlyBrowseStoreActivity_ViewBinding.class, RecentlyBrowseActivity_ViewBinding.class};
    /**
     * Two browsed stores. The second has distance 2500 and no totalSales, and the test expects its
     * distance shown as 距您2km. Its storeId 32 is the one deleted later.
     */
    static final String BROWSED = "{\"code\":200,\"data\":[{\"storeId\":\"31\",\"trueName\":\"好味餐厅\",\"totalSales\":\"99\",\"distance\":\"800\","
            + "\"backCard\":\"0\",\"distributionType\":\"0\"},{\"storeId\":\"32\",\"trueName\":\"鸡味小馆\",\"distance\":\"2500\",\"backCard\":\"0\"}]}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Points every request built from UrlUtil at the mock server, so the base URL must be set
        // before any activity is built.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Stores a user JSON under key u; the screen is expected to read id 7 from it and send it
        // as browseUserId.
        PreferencesUtil.putString("u", "{\"id\":7}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Checks the condition for up to about five seconds, draining the main looper and sleeping 20
     * ms between checks so posted network callbacks can run. On timeout it returns quietly and
     * leaves the following assertion to fail.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads the store name from the visible row at index i, which matches the adapter position
     * only while every row is laid out and none has scrolled off.
     */
    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.trueName)).getText().toString();
    }

    @Test
    public void todaysStoresOpenAndChosenOnesAreDeleted() throws Exception {
        // The list load takes BROWSED and the later delete takes the bare success reply, since the
        // server answers in queue order.
        server.enqueue(new MockResponse().setBody(BROWSED));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        final RecentlyBrowseStoreActivity activity = Robolectric.buildActivity(RecentlyBrowseStoreActivity.class, new Intent()).setup().get();
        final RecyclerView list = activity.findViewById(R.id.storeList);
        waitFor(() -> list.getChildCount() == 2);
        RecordedRequest query = server.takeRequest(1, TimeUnit.SECONDS);
        // The date filter sent must equal whatever date the screen shows, so the test does not
        // depend on today's date.
        assertEquals(activity.tvDateTime.getText().toString(), query.getRequestUrl().queryParameter("browseDate"));
        assertEquals("7", query.getRequestUrl().queryParameter("browseUserId"));
        assertEquals("好味餐厅", name(list, 0));
        assertEquals("距您2km", ((TextView) list.getChildAt(1).findViewById(R.id.distanceTv)).getText().toString());

        // Tapping the name starts shop details with that row's storeId, which is 31 for the first
        // row.
        list.getChildAt(0).findViewById(R.id.trueName).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("31", store.getStringExtra("storeId"));

        // The right-hand title toggles edit mode, which relabels it and shows the delete bar.
        activity.mTvRight.performClick();
        assertEquals("完成", activity.mTvRight.getText().toString());
        assertEquals(View.VISIBLE, activity.delectLy.getVisibility());
        list.getChildAt(1).findViewById(R.id.ivStoreChoose).performClick();
        // Lets updates posted by the choose click run before delete is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.tvDelect.performClick();
        String sent = server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8();
        // Only store 32 was chosen, so the form body must name it.
        assertTrue(sent, sent.contains("storeIds=32"));
        // After the delete reply, one item is left, and it is the unchosen first store.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("好味餐厅", name(list, 0));
    }

    @Test
    public void olderScreenShowsTheSameVisits() throws Exception {
        // An empty data array is what makes the no-data view appear and the store section hide.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[]}"));
        final RecentlyBrowseActivity activity = Robolectric.buildActivity(RecentlyBrowseActivity.class, new Intent()).setup().get();
        waitFor(() -> activity.noData.getVisibility() == View.VISIBLE);
        assertEquals("我的足迹", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals(View.GONE, activity.storeLy.getVisibility());
    }
}
