/*
 * Opens the store-order pay result page with extras from result(payType), where 0 gives the paid
 * path and 1 gives the failed path. On the paid path the page asks for the order's rewards after a
 * delay and shows a red-packet dialog with the amount won. Its look-order button opens the order
 * details for the same number and closes the page. On the failed path the page offers to pay again
 * through RechargeActivity, passing on the order number and amount, and makes no request.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaywidget.NewRedEnvelopesDialog;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3 (result): what the buyer sees after paying a store order (PayResultActivity). */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {
    /**
     * Naming the generated binder keeps it compiled with the test.
     */
    static final Class<?>[] BINDERS = {PayResultActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Only payType varies. The sn "S200" appears in the status text and in the next intents, and
     * "Amount" 28.0 is passed on as the recharge amount.
     */
    private static Intent result(int payType) {
        return new Intent().putExtra("payType", payType).putExtra("sn", "S200").putExtra("storeType", 1)
                .putExtra("goodsType", "2").putExtra("mGoodsTypeGo", 2).putExtra("Amount", 28.0);
    }

    @Test
    public void paidOrderShowsTheRedPacketWonAndLeadsToTheOrder() throws Exception {
        // The response is queued before the activity is built, so it is ready when the delayed
        // request fires.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"redPacketsSendAmount\":2,\"couponmoney\":0,\"totalmoney\":28}}"));
        final PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, result(0)).setup().get();
        TextView text = activity.findViewById(R.id.yesOrNoShowTv);
        assertEquals("您的订单(S200)支付成功", text.getText().toString());
        // The won rewards are asked for half a second after the page opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewRedEnvelopesDialog);
        // The rewards come from the order-detail path, queried by orderNo.
        assertEquals("/getRevokePage?orderNo=S200", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        Dialog red = ShadowDialog.getLatestDialog();
        // A redPacketsSendAmount of 2 is shown with two decimals, as "2.00".
        assertEquals("2.00", ((TextView) red.findViewById(R.id.redMoney)).getText().toString());

        activity.findViewById(R.id.lookOrder).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S200", next.getStringExtra("orderNo"));
        // Opening the order details also finishes the result page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPaymentOffersToPayAgain() throws Exception {
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, result(1)).setup().get();
        assertEquals("您的订单(S200)支付失败", ((TextView) activity.findViewById(R.id.yesOrNoShowTv)).getText().toString());
        assertEquals("重新支付", ((TextView) activity.findViewById(R.id.newOrderPay)).getText().toString());
        activity.findViewById(R.id.newOrderPay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("takeawayactivity.RechargeActivity"));
        assertEquals("S200", next.getStringExtra("sn"));
        // The "Amount" extra of 28.0 arrives under the lowercase key "amount".
        assertEquals(28.0, next.getDoubleExtra("amount", 0), 0.001);
        // The failed path makes no request, so the empty queue is never touched.
        assertEquals(0, server.getRequestCount());
    }
}
