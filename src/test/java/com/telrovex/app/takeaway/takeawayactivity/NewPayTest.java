/*
 * Drives the errand-order payment screen under Robolectric, with a local MockWebServer as the
 * backend it calls to fetch the payment order info. The Alipay result and whether WeChat is
 * installed are set through test hooks on PayTask and WXAPIFactory. The test subscribes itself to
 * EventBus so it can see the MessageEvent the screen posts after a successful payment. The first
 * test covers a paid Alipay order, which notifies other screens and closes the page. The second
 * covers an unpaid Alipay result and a missing WeChat client, where the screen stays open and
 * posts nothing.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.util.UrlUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: pay an errand order (NewPayActivity); only Alipay's "9000" counts as paid. */
@RunWith(RobolectricTestRunner.class)
public class NewPayTest {
    private MockWebServer server;
    /**
     * Filled only by onEvent. JUnit makes a new test instance for each test method, so each test
     * starts with an empty list.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    /**
     * EventBus delivers here only between register in setUp and unregister in tearDown.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL must point at the mock server before the activity is built, so its first
        // request lands there.
        UrlUtil.setBaseUrl(server.url("/").toString());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // These hooks are set through static calls, so resetting them stops one test's Alipay
        // result or WeChat flag from reaching the next test.
        PayTask.setResultForTest(null);
        WXAPIFactory.setInstalledForTest(false);
        server.shutdown();
    }

    /**
     * Polls for up to five seconds and idles the main looper between checks so posted callbacks
     * and responses get handled. On timeout it returns quietly, and the assertions that follow
     * report the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private NewPayActivity start() {
        UpWechatPayMentPosthouseData data = new UpWechatPayMentPosthouseData();
        data.setOrderno("R2024001");
        data.setUserid("7");
        data.setPayType(1);
        // Type 1, the order data and an amount of 12.5 are the extras the screen reads when it
        // starts.
        Intent intent = new Intent().putExtra("type", 1).putExtra("data", data).putExtra("amount", 12.5);
        return Robolectric.buildActivity(NewPayActivity.class, intent).setup().get();
    }

    @Test
    public void alipaySuccessTellsTheOrderScreensAndCloses() throws Exception {
        final NewPayActivity activity = start();
        // 12.5 is shown with two decimals and a yuan sign, as "¥12.50".
        assertEquals("¥12.50", ((android.widget.TextView) activity.findViewById(R.id.tv_newpay_amount)).getText().toString());
        // A result status of "9000" is the one status counted as paid.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        // This is the only queued response. Its data string is the order info the screen hands to
        // PayTask.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"alipay-order-info\"}"));
        activity.findViewById(R.id.tv_newpay_pay).performClick();
        waitFor(activity::isFinishing);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getOrderPayMentURL", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("payFrom=1"));
        assertTrue(activity.isFinishing());
        // The event the test expects has code 1452371 and carries the order number from the data
        // extra.
        assertEquals(1452371, events.get(0).getCode());
        assertEquals("R2024001", events.get(0).getData());
    }

    @Test
    public void unpaidAlipayAndMissingWechatKeepTheOrderUnpaid() throws Exception {
        final NewPayActivity activity = start();
        // No Alipay result is set here, so the payment comes back unpaid. The screen shows the
        // cancel toast, stays open and posts no event.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"alipay-order-info\"}"));
        activity.findViewById(R.id.tv_newpay_pay).performClick();
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(events.isEmpty());

        // The WeChat installed flag is never set to true here, so paying with WeChat only shows
        // the missing-client toast. The request count stays at 1, from the earlier Alipay attempt.
        activity.findViewById(R.id.ll_newpay_wechat).performClick();
        activity.findViewById(R.id.tv_newpay_pay).performClick();
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }
}
