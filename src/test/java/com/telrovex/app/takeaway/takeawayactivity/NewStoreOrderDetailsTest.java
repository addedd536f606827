/*
 * Opens the store-order detail screen for order S200 against a MockWebServer whose answers are
 * looked up by request path. Unknown paths get 404, and every request is recorded for later checks
 * of its body. Because the answers map can be changed during a test, a reload after an action can
 * return a new order status. order(status) builds the detail JSON, and start loads status 0 and
 * waits until the status text is filled. The tests cover cancelling a waiting order through the
 * warning dialog and copying the order number to the clipboard.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: a store order's details and its actions (NewStoreOrderDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class NewStoreOrderDetailsTest {
    /**
     * Naming the generated binder keeps it compiled with the test for ButterKnife's lookup by
     * name.
     */
    static final Class<?>[] BINDERS = {NewStoreOrderDetailsActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * The dispatcher reads this map on MockWebServer's threads while the test thread writes to it,
     * hence a concurrent map.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * The server thread appends while the test thread iterates. A copy-on-write list lets the loop
     * run over a snapshot.
     */
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    /**
     * Only orderstatus varies. The tests show 0 as the waiting-for-the-store text with a cancel
     * action, and 24 as the cancelled text.
     */
    static String order(int status) {
        return "{\"code\":200,\"data\":{\"orderno\":\"S200\",\"orderstatus\":\"" + status + "\",\"distributionType\":\"2\",\"orderType\":\"0\","
                + "\"shopid\":3,\"storeIphone\":\"02088886666\",\"storeName\":\"面馆\",\"totalmoney\":28,\"deliverMoney\":4,"
                + "\"allPackagingCosts\":2,\"fullReduceAmount\":3,\"createtime\":1700000000000,\"addressText\":\"天河路1栋\","
                + "\"addressUserName\":\"李四\",\"addressIphone\":\"13800001111\",\"lngAndLat\":\"113,23\",\"storeLngAndLat\":\"113.2,23.2\","
                + "\"returnList\":[],\"goodsList\":[{\"goodsId\":\"g1\",\"goodsTitle\":\"牛肉面\",\"goodsCount\":2,\"goodsPrice\":12.5,"
                + "\"goodsOriginalPrice\":15,\"goodsImage\":\"a.jpg\"}]}}";
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                // Dropping the query string means "/getRevokePage?orderNo=S200" is matched under
                // "/getRevokePage".
                String body = answers.get(request.getPath().split("\\?")[0]);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The user id 7 stored here is the one that appears as userId=7 in the revoke body.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7}", true);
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

    /** Started the way the pay result starts it. */
    private NewStoreOrderDetailsActivity start() throws Exception {
        // The first detail load returns status 0. Non-empty status text is the sign that this
        // response has been applied.
        answers.put("/getRevokePage", order(0));
        NewStoreOrderDetailsActivity activity = Robolectric.buildActivity(NewStoreOrderDetailsActivity.class,
                new Intent().putExtra("orderNo", "S200")).setup().get();
        final TextView status = activity.findViewById(R.id.tvOrderStatus);
        waitFor(() -> status.getText().length() > 0);
        return activity;
    }

    @Test
    public void waitingOrderShowsItsDetailsAndCanBeCancelled() throws Exception {
        final NewStoreOrderDetailsActivity activity = start();
        assertEquals("等待商家接单", ((TextView) activity.findViewById(R.id.tvOrderStatus)).getText().toString());
        assertEquals("S200", ((TextView) activity.findViewById(R.id.tvOrderNo)).getText().toString());
        assertEquals("天河路1栋", ((TextView) activity.findViewById(R.id.addressInfoAll)).getText().toString());
        RecyclerView menu = activity.findViewById(R.id.meunlist);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these calls the holder lookup below returns null.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 300);
        // For a waiting order, the first menu entry is the cancel action.
        assertEquals("取消订单", ((TextView) menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());

        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // Both answers must be in place before the confirm tap. The cancel request then succeeds
        // and the reload that follows returns status 24.
        answers.put("/RevokeOrder", "{\"code\":200}");
        answers.put("/getRevokePage", order(24));
        warning.findViewById(R.id.tv_layout_warning_cancel).performClick();
        final TextView status = activity.findViewById(R.id.tvOrderStatus);
        // The status changing to the cancelled text shows that the reload after the cancel has
        // been applied.
        waitFor(() -> "已取消".equals(status.getText().toString()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        RecordedRequest revoke = null;
        // This keeps the last recorded request on the cancel path. Its body is checked as a form
        // string.
        for (RecordedRequest request : received) {
            if (request.getPath().equals("/RevokeOrder")) {
                revoke = request;
            }
        }
        assertEquals("userId=7&orderNo=S200", revoke.getBody().readUtf8());
    }

    @Test
    public void copyingTheOrderNumberPutsItOnTheClipboard() throws Exception {
        NewStoreOrderDetailsActivity activity = start();
        activity.findViewById(R.id.copyOrderNo).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("S200", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
