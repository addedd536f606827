/*
 * Tests three payment screens against a MockWebServer fed by a plain queue, so each request gets
 * the next enqueued response in order and a response must be enqueued before the screen sends its
 * request. The user-code and order-code tests check the screen's text and the one request each
 * screen sends. The pay-a-store tests share payStore, which opens the payment screen for store 31
 * and waits for its store answer. They then either pay in cash and expect the next screen, or pay
 * in points and expect refusals for an empty or too-large amount before a success.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: pay a merchant (PayBusinessActivity2) and payment codes: the user's points code (QrCodeActivity) and an order's code (OrderQrCodeActivity). */
@RunWith(RobolectricTestRunner.class)
public class PaymentCodeTest {
    /**
     * Class literals of the three generated binding classes; being compile-time references, this
     * test only builds while they exist.
     */
    static final Class<?>[] BINDERS = {QrCodeActivity_ViewBinding.class, OrderQrCodeActivity_ViewBinding.class, PayBusinessActivity2_ViewBinding.class};
    /**
     * Store answer served by payStore; sendFull 100 and addIntegral 10 are the two numbers the
     * test expects in the reward hint.
     */
    static final String STORE = "{\"code\":200,\"data\":{\"storeName\":\"好味小馆\",\"sendFull\":100,\"addIntegral\":10}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Saved before any screen starts; the asserted paths expect userId=7, and the points test
        // expects the integral of 80 from the "u" JSON to be shown.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"integral\":80}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Reads a TextView's text by id; an id with no view in the layout, or a view that is not a
     * TextView, throws here.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userCodeIsAskedForTheUser() throws Exception {
        // Enqueued before the activity is built, because the screen asks for its code during
        // setup.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"q7.png\"}"));
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        assertEquals("我的二维码", text(activity, R.id.tv_common_actionbar_title));
        assertTrue(text(activity, R.id.tv_hint).contains("扫一扫二维码"));
        // Waits up to 2 seconds; a null result means nothing was sent, and the test fails with a
        // NullPointerException.
        assertEquals("/getIntegralQrCodeURL?userId=7", server.takeRequest(2, TimeUnit.SECONDS).getPath());
        activity.findViewById(R.id.iv_activity_actionbar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderCodeShowsTheOrderToBeUsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"o1.png\"}"));
        OrderQrCodeActivity activity = Robolectric.buildActivity(OrderQrCodeActivity.class, new Intent()
                .putExtra("orderNo", "SN2024001").putExtra("storeName", "好味小馆")).setup().get();
        // Draining the main looper lets callbacks posted during setup run before the text is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单二维码", text(activity, R.id.tv_title));
        assertEquals("待使用", text(activity, R.id.tv_ordercode_state));
        assertEquals("SN2024001", text(activity, R.id.tv_ordercode_sn));
        assertEquals("好味小馆", text(activity, R.id.tv_store_name));
        assertEquals("/getConfirmUseOrderURL?orderNo=SN2024001", server.takeRequest(2, TimeUnit.SECONDS).getPath());
    }

    /**
     * Starts the payment screen for store id 31 with payType 0, waits up to 5 seconds for the
     * store name to appear, then checks the one request made. Every pay test starts here, so this
     * store answer is always the first response served.
     */
    private PayBusinessActivity2 payStore() throws Exception {
        server.enqueue(new MockResponse().setBody(STORE));
        PayBusinessActivity2 activity = Robolectric.buildActivity(PayBusinessActivity2.class, new Intent()
                .putExtra("id", "31").putExtra("payType", 0)).setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (text(activity, R.id.tv_paybusiness_name).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("/getStoreReductionURL?storeId=31", server.takeRequest(2, TimeUnit.SECONDS).getPath());
        return activity;
    }

    @Test
    public void scannedStoreIsPaidInCashAtTheCashier() throws Exception {
        PayBusinessActivity2 activity = payStore();
        assertEquals("好味小馆", text(activity, R.id.tv_paybusiness_name));
        assertEquals("每满100元赠送10积分", text(activity, R.id.tv_paybusiness_warning));
        assertEquals("当前共有80积分", text(activity, R.id.tv_paybusiness_coupon));
        ((TextView) activity.findViewById(R.id.et_paybusiness_money)).setText("58");
        // The payment answer is queued before the click, because the click sends the request.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"P9\"}"));
        activity.findViewById(R.id.tv_paybusiness_sure).performClick();
        RecordedRequest pay = server.takeRequest(2, TimeUnit.SECONDS);
        assertEquals("/getPayQrCodePaymentURL", pay.getPath());
        // The payment is posted as a form body: a non-empty data field followed by type=android.
        // The data value itself is not checked.
        assertTrue(pay.getBody().readUtf8().matches("data=.+&type=android"));
        Intent next = null;
        long end = System.currentTimeMillis() + 5000;
        // The next screen starts only after the response is handled on the main looper, so the
        // started intent is polled for. If none appears within 5 seconds, next stays null and the
        // asserts below throw.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P9", next.getStringExtra("data"));
        assertTrue(next.getBooleanExtra("storePay", false));
        // The amount typed as "58" is expected both as the text "58.00", with two decimals, and as
        // the double 58.0.
        assertEquals("58.00", next.getStringExtra("money"));
        assertEquals(58.0, next.getDoubleExtra("amount", 0), 0.001);
    }

    @Test
    public void pointsPayNeedsAnAmountWithinThePoints() throws Exception {
        PayBusinessActivity2 activity = payStore();
        // No amount has been typed yet, so the click must be refused with a toast.
        activity.findViewById(R.id.tv_paybusiness_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入消费金额!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_pay_type_integral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.et_paybusiness_money)).setText("100");
        // 100 exceeds the 80 points saved in the "u" preference, so this click must be refused
        // too.
        activity.findViewById(R.id.tv_paybusiness_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("积分不足!", ShadowToast.getTextOfLatestToast());
        // The only request so far is the store load from payStore, which shows that neither
        // refused click reached the server.
        assertEquals(1, server.getRequestCount());

        ((TextView) activity.findViewById(R.id.et_paybusiness_money)).setText("50");
        // 50 is within the 80 points, so this answer is queued for the payment that the next click
        // sends.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_paybusiness_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 5000;
        // A points payment finishes the screen instead of starting another one, so the wait is on
        // isFinishing.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
