/*
 * Tests the store points totals screen and the red packet budget screen against a MockWebServer.
 * Its dispatcher looks up each request's path, without the query, in the answers map, and paths
 * with no entry get a 404. Each test puts its answer in before building its activity, then waits
 * for the UI and reads rows through rowText, which forces a layout pass. Recorded requests are
 * taken in order by prefix, so the query each screen sent can be checked.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.BudgetActivity2;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: points given by stores (CouponTotalActivityJava) and the red packet budget (BudgetActivity2). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private MockWebServer server;
    /**
     * Concurrent because the dispatcher reads it on the server thread while the test thread writes
     * it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Strips everything from the first "?" on, so "/getQueryCommissionURL?userId=7"
                // and the bare path share one entry.
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // Saved before any screen starts; the budget test expects commissionMoney 36.8 from this
        // JSON to be shown as "¥36.80".
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"commissionMoney\":36.8}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds, idling the main looper between checks; a timeout is not an error
     * here, so the next assertion catches it.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Non-matching requests are consumed on the way, so calls must follow the order of the
     * requests; returns null when 2 seconds pass without a new request.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest r;
        do {
            r = server.takeRequest(2, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith(path));
        return r;
    }

    /**
     * A RecyclerView only creates child views during layout, so the list is measured at 1080 wide,
     * up to 1920 tall, and laid out before the row is read. The position counts laid-out children,
     * not adapter items.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return ((TextView) rv.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void storesPointsTotalsByDayAndMonth() throws Exception {
        // The totals are read under keys with spaces around them, as the screen reads them.
        answers.put("/getStoreNameIntegralURL", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\" totalStoreCount \":3,"
                + "\" totalIntegral \":120,\"storeNameIntegralVO\":[{\"storeName\":\"好味小馆\",\"integral\":50}]}]}}");
        CouponTotalActivityJava activity = Robolectric.buildActivity(CouponTotalActivityJava.class).setup().get();
        final TextView stores = activity.findViewById(R.id.tv_coupon_total_number);
        waitFor(() -> stores.getText().length() > 0);
        assertEquals("3家", stores.getText().toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_coupon_total_coupon)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_coupon_total_list);
        assertEquals("好味小馆", rowText(list, 0, R.id.tv_coupon_total_store));
        assertEquals("50", rowText(list, 0, R.id.tv_coupon_total_integral));
        // The day tab is selected at start, and the request for it is expected to carry month=0.
        assertEquals("0", request("/getStoreNameIntegralURL").getRequestUrl().queryParameter("month"));
        assertTrue(activity.findViewById(R.id.tv_coupon_total_day).isSelected());

        activity.findViewById(R.id.tv_coupon_total_month).performClick();
        // Calendar.MONTH counts from 0, so adding 1 gives the month number the screen should send,
        // for example 3 in March.
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        assertEquals(month, request("/getStoreNameIntegralURL").getRequestUrl().queryParameter("month"));
        // The same answer is served for the month request, and the test expects one row afterwards
        // rather than the day row plus the month row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void budgetShowsTheRedPacketMoneyAndRecords() throws Exception {
        answers.put("/getQueryCommissionURL", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"commissionMessage\":\"下单红包\",\"createTime\":\"1700000000000\",\"commissionMoney\":3.5,\"isOperation\":0}]}}");
        BudgetActivity2 activity = Robolectric.buildActivity(BudgetActivity2.class, new Intent().putExtra("type", 0)).setup().get();
        // Checked right after setup, with no wait; 36.8 appears only in the saved "u" JSON, not in
        // the server answer.
        assertEquals("¥36.80", ((TextView) activity.findViewById(R.id.tv_budget_total)).getText().toString());
        final RecyclerView list = activity.findViewById(R.id.rv_budget_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("下单红包", rowText(list, 0, R.id.commissionMessage));
        // The record's 3.5 is expected with two decimals.
        assertEquals("3.50", rowText(list, 0, R.id.commissionMoney));
        // type=0 matches the "type" extra the activity was started with; start=1 and pageSize=10
        // describe the first page requested.
        assertEquals("/getQueryCommissionURL?userId=7&type=0&start=1&pageSize=10", request("/getQueryCommissionURL").getPath());
    }
}
