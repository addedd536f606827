/*
 * Tests revoking an order under Robolectric, with the test instance registered on the default
 * EventBus to collect MessageEvent posts. Submitting takes two calls: the screen first posts the
 * revoke fields as JSON to /aesEncryption, then sends the returned data string as the body of
 * /userRevokeOrder, and the mock server answers in that order. The first test picks a listed
 * reason and expects both calls, a finished screen and one event. The second test types a reason
 * and gets a refusal from the first call; it expects no second call, no event, and the screen left
 * open.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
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

/** Job 6: revoke an errand order with a reason (RevokeOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class RevokeOrderTest {
    static final Class<?>[] BINDERS = {RevokeOrderActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * Collects events posted while this instance is registered. JUnit makes a new instance per
     * test, so the list starts empty each time.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The user JSON supplies userId 7, which is expected inside the encryption payload.
        PreferencesUtil.putString("u", "{\"id\":7,\"mobile\":\"13812345678\"}", true);
        // Registration comes before the activity is built so no post is missed; tearDown
        // unregisters so this instance does not receive events from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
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
     * Passes an OrderDetail as the data extra; its amount 18.5 is expected shown as ￥18.5.
     */
    private RevokeOrderActivity start() {
        OrderDetail order = new OrderDetail();
        order.setOrderNo("P1001");
        order.setOrderAmount(18.5);
        return Robolectric.buildActivity(RevokeOrderActivity.class, new Intent().putExtra("data", order)).setup().get();
    }

    @Test
    public void chosenReasonRevokesTheOrder() throws Exception {
        final RevokeOrderActivity activity = start();
        assertEquals("￥18.5", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView reasons = activity.findViewById(R.id.rv_list);
        // Layout creates the reason rows so position 2 has a view holder to click.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1000);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Choosing a reason is expected to enable the confirm button.
        assertTrue(activity.findViewById(R.id.tv_sure).isEnabled());
        // Whatever data string the first call returns must come back verbatim as the second call's
        // body.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"ENCRYPTED\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_sure).performClick();
        waitFor(activity::isFinishing);

        RecordedRequest encrypt = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/aesEncryption", encrypt.getPath());
        JSONObject sent = new JSONObject(encrypt.getBody().readUtf8());
        assertEquals("P1001", sent.getString("orderNo"));
        assertEquals("接单太慢", sent.getString("revokeRemark"));
        assertEquals(7, sent.getInt("userId"));
        RecordedRequest revoke = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/userRevokeOrder", revoke.getPath());
        assertEquals("ENCRYPTED", revoke.getBody().readUtf8());
        // The first collected event must carry code 1452373 after a successful revoke.
        assertEquals(1452373, events.get(0).getCode());
    }

    @Test
    public void typedReasonWinsAndRefusalKeepsTheScreen() throws Exception {
        final RevokeOrderActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_revoke)).setText("不想要了");
        // A code other than 200 from the first call is the refusal path.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"订单已接单\"}"));
        activity.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> server.getRequestCount() == 1);
        RecordedRequest encrypt = server.takeRequest(1, TimeUnit.SECONDS);
        // The typed text is sent as revokeRemark; no list reason was picked in this test.
        assertEquals("不想要了", new JSONObject(encrypt.getBody().readUtf8()).getString("revokeRemark"));
        // Drains the looper for about 200 ms so that any follow-up request, finish or event would
        // already have happened before the checks.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(activity.isFinishing());
        assertEquals(1, server.getRequestCount());
        assertTrue(events.isEmpty());
    }
}
