/*
 * Loads bill P1 from a MockWebServer whose single queued response marks it unpaid (ispay "0") with
 * shopid 31. The test checks the detail request path and the shown fields. It then presses submit
 * and expects the business payment screen to open with the shop id. Helpers poll the main looper
 * and click with an idle so posted work runs.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: a store bill's detail, and paying an unpaid one (StorePayDetailActivity, as the bill lists and pay results open it). */
@RunWith(RobolectricTestRunner.class)
public class StorePayDetailTest {
    static final Class<?>[] BINDERS = {StorePayDetailActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Queued in setUp so the answer is ready before setup() sends the request.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"orderno\":\"P1\",\"storeName\":\"好味餐厅\",\"ispay\":\"0\","
                + "\"totalmoney\":58,\"paytypeValue\":\"微信\",\"shopid\":31,\"storeIphone\":\"0755\",\"createtime\":0}}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to five seconds, idling the main looper between checks. It returns quietly on
     * timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Idling after the click runs anything the click posted before the test reads the started
     * intent.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidStoreBillCanBePaidFromItsDetail() throws Exception {
        StorePayDetailActivity activity = Robolectric.buildActivity(StorePayDetailActivity.class,
                new Intent().putExtra("orderNo", "P1")).setup().get();
        waitFor(() -> "好味餐厅".equals(text(activity, R.id.tv_storeorder_name)));
        // The detail is fetched as a GET with orderNo in the query.
        assertEquals("/getRevokePage?orderNo=P1", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // ispay "0" is shown as "未支付".
        assertEquals("未支付", text(activity, R.id.tv_storeorder_status));
        assertEquals("微信", text(activity, R.id.tv_payType));
        click(activity.findViewById(R.id.tv_store_submit));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayBusinessActivity2.class.getName(), pay.getComponent().getClassName());
        // The id extra is the bill's shopid 31 as a string, and payType 1 is expected as an int
        // extra.
        assertEquals("31", pay.getStringExtra("id"));
        assertEquals(1, pay.getIntExtra("payType", 0));
    }
}
