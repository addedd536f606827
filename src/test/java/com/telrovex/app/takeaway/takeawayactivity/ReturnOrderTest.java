/*
 * Exercises the refund request screen under Robolectric against a MockWebServer. setUp queues the
 * refund reason list, so each activity's first request is /getQueryspeechbundles, and start()
 * consumes it; each test then queues any submit reply before tapping submit. One test checks a
 * cash order's amount, the chosen reason and remark in the /addOrderReturn form, and the OK
 * result. The other checks a points order's amount text and that submitting without a reason is
 * blocked before any request.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 (store orders): ask a refund of a store order with a reason (ReturnOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrderTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Stores user id 7 under key ui, which the form is expected to send as userId.
        PreferencesUtil.putString("ui", "7", true);
        // Two reasons; the one at position 1, 送错了, is picked by the first test.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"content\":\"商品质量问题\"},{\"content\":\"送错了\"}]}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Checks the condition for up to about five seconds, draining the main looper between checks
     * so posted network callbacks can run; on timeout the caller's next assertion fails.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Started the way the order details start it. */
    private ReturnOrderActivity start(String orderType, String goodsmoney, double goodsmoney2) throws Exception {
        // Carries the extras the order details screen passes. Only orderType and the two goods
        // amounts vary per test; the other amounts stay fixed.
        Intent intent = new Intent().putExtra("orderType", orderType).putExtra("orderNo", "S100")
                .putExtra("couponmoney", 0).putExtra("ServiceMoney", 0.1).putExtra("goodsmoney2", goodsmoney2)
                .putExtra("RedPacketsSendAmount", 0.0).putExtra("DeliverMoney", 3.0).putExtra("goodsmoney", goodsmoney);
        final ReturnOrderActivity activity = Robolectric.buildActivity(ReturnOrderActivity.class, intent).setup().get();
        final RecyclerView reasons = activity.findViewById(R.id.rv_returnorder_reason);
        waitFor(() -> reasons.getAdapter().getItemCount() == 2);
        // Takes the reason request off the server so later takeRequest calls see only the submit.
        assertEquals("/getQueryspeechbundles", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // Robolectric does not lay out views by itself, so the list is measured and laid out to
        // create view holders before a row is clicked.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 800);
        return activity;
    }

    @Test
    public void refundWithReasonAndRemarkIsSentAndTheDetailsReload() throws Exception {
        // orderType 0 with goodsmoney 23.5 expects ¥23.5 on screen and applyReturnMoney=23.5 in
        // the form.
        final ReturnOrderActivity activity = start("0", "23.5", 23.5);
        assertEquals("¥23.5", ((TextView) activity.findViewById(R.id.tv_returnorder_money)).getText().toString());
        RecyclerView reasons = activity.findViewById(R.id.rv_returnorder_reason);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) activity.findViewById(R.id.et_returnorder_remark)).setText("少了一份");
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_returnorder_submit).performClick();
        waitFor(activity::isFinishing);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/addOrderReturn", request.getPath());
        // The form body is URL-encoded, so it is decoded before the Chinese values are matched.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("orderNo=S100"));
        assertTrue(body, body.contains("userId=7"));
        // The reason's content text, not an id, is sent as speechbundleId.
        assertTrue(body, body.contains("speechbundleId=送错了"));
        assertTrue(body, body.contains("applyReturnRemark=少了一份"));
        assertTrue(body, body.contains("applyReturnMoney=23.5"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void pointsOrderShowsPointsAndAReasonIsRequired() throws Exception {
        // orderType 1 shows goodsmoney as points plus goodsmoney2 as cash with two decimals, so
        // 120 and 3 give 120积分+¥3.00.
        ReturnOrderActivity activity = start("1", "120", 3);
        assertEquals("120积分+¥3.00", ((TextView) activity.findViewById(R.id.tv_returnorder_money)).getText().toString());
        activity.findViewById(R.id.tv_returnorder_submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // Only the reason list request reached the server, so the missing reason stopped the
        // submit before any network call.
        assertEquals(1, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }
}
