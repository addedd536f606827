/*
 * Loads a store order through a MockWebServer whose dispatcher records every request and answers
 * from a path-to-body map. A path that is not in the map gets a 404. setUp stores the user and
 * registers the token and order answers. Each test waits for the status text the order produces,
 * then acts on it. The actions are the after-sales sheet, confirming receipt, or cancelling a
 * waiting order. Requests that carry their parameters in the body are found with last().
 */
package com.telrovex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.ReturnOrderActivity;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 (older store order details): load a store order and go on to its after-sales request. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderDetailTest {
    static final Class<?>[] BINDERS = {StoreOrderDetailActivity_ViewBinding.class};
    /**
     * Shared order response. orderstatus 1 is shown as "配送中", and the third test swaps it for 0.
     * totalmoney 30.5 and orderType "0" feed the refund form. shopid 3 turns up as userId=3 in the
     * confirm body.
     */
    static final String ORDER = "{\"code\":200,\"data\":{\"orderno\":\"S100\",\"orderstatus\":1,\"distributionType\":\"2\",\"goodsType\":\"1\","
            + "\"shopid\":3,\"storeIphone\":\"02088886666\",\"storeName\":\"面馆\",\"reduceDeliverMoney\":0,\"serviceMoney\":0,"
            + "\"deliverMoney\":4,\"packagingCostsOnly\":1,\"totalmoney\":30.5,\"couponmoney\":0,\"coupons\":0,\"useCouponMoney\":0,"
            + "\"redPacketsSendAmount\":0,\"orderType\":\"0\",\"paytype\":\"1\",\"orderremarks\":\"少辣\",\"lngAndLat\":\"113.1,23.1\","
            + "\"storeLngAndLat\":\"113.2,23.2\",\"createtime\":1700000000000,\"confimtime\":1700000300000,\"returnList\":[],"
            + "\"goodsList\":[{\"goodsId\":\"g1\",\"goodsTitle\":\"牛肉面\",\"goodsCount\":2,\"goodsPrice\":13,\"goodsOriginalPrice\":15,\"goodsImage\":\"a.jpg\"}]}}";
    private MockWebServer server;
    /**
     * The dispatcher runs on the server's thread while the test reads this list, so a
     * copy-on-write list is used.
     */
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                // Splitting on "?" keeps only the path, so "/getRevokePage?orderNo=S100" matches
                // the "/getRevokePage" key.
                String body = answers.get(request.getPath().split("\\?")[0]);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The stored user id 7 is what the cancel body sends as userId=7.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7}", true);
        answers.put("/getTokenInfoURL", "{\"code\":200,\"data\":\"tok\"}");
        answers.put("/getRevokePage", ORDER);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the condition for up to five seconds, idling the main looper between checks. It
     * returns quietly on timeout, so the assertion after it reports the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The last request received for path, or null. */
    private RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : received) {
            if (request.getPath().equals(path)) {
                found = request;
            }
        }
        return found;
    }

    @Test
    public void orderIsShownAndAfterSalesLeadsToTheRefundForm() throws Exception {
        final StoreOrderDetailActivity activity = Robolectric.buildActivity(StoreOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "S100").putExtra("fragmentId", 1)).setup().get();
        final TextView status = activity.findViewById(R.id.tv_storeorder_status);
        // The status text appears only after the order response has been applied.
        waitFor(() -> "配送中".equals(status.getText().toString()));
        assertEquals("配送中", status.getText().toString());
        assertEquals("S100", ((TextView) activity.findViewById(R.id.tv_storeorder_store_no)).getText().toString());
        assertEquals("少辣", ((TextView) activity.findViewById(R.id.tv_storeorder_store_market)).getText().toString());

        // The after-sales button opens a dialog. The goToReturn view inside it starts the refund
        // form with extras taken from the order: goodsmoney "30.5" comes from totalmoney and
        // orderType "0" from orderType.
        activity.findViewById(R.id.returnOrder).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.goToReturn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReturnOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S100", next.getStringExtra("orderNo"));
        assertEquals("30.5", next.getStringExtra("goodsmoney"));
        assertEquals("0", next.getStringExtra("orderType"));
    }

    @Test
    public void confirmingReceiptSendsTheNextStateWithTheToken() throws Exception {
        final StoreOrderDetailActivity activity = Robolectric.buildActivity(StoreOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "S100")).setup().get();
        final TextView status = activity.findViewById(R.id.tv_storeorder_status);
        waitFor(() -> "配送中".equals(status.getText().toString()));
        // Registered only now, so the confirm call gets 200 instead of the default 404.
        answers.put("/getModifyOrderStateURL", "{\"code\":200}");
        activity.findViewById(R.id.tv_store_submit).performClick();
        // The success toast appears after the response is handled, so the request has been
        // recorded by then.
        waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest confirm = last("/getModifyOrderStateURL");
        // The order is at status 1 and the body sends orderState=2. userId=3 matches the order's
        // shopid, not the stored user 7.
        assertEquals("orderState=2&orderNo=S100&userId=3", confirm.getBody().readUtf8());
        assertEquals("tok", confirm.getHeader("Authorization"));
    }

    @Test
    public void cancellingAWaitingOrderWithoutReturnsSendsTheCancelRequest() throws Exception {
        // Replacing the status gives orderstatus 0, shown as "等待商家确认". With returnList empty, the
        // cancel button sends the cancel request.
        answers.put("/getRevokePage", ORDER.replace("\"orderstatus\":1", "\"orderstatus\":0"));
        answers.put("/getCanelOrder", "{\"code\":200}");
        final StoreOrderDetailActivity activity = Robolectric.buildActivity(StoreOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "S100")).setup().get();
        final TextView status = activity.findViewById(R.id.tv_storeorder_status);
        waitFor(() -> "等待商家确认".equals(status.getText().toString()));
        activity.findViewById(R.id.cancellAtion).performClick();
        // The cancel goes out from the tv_layout_warning_cancel view of the warning dialog that
        // the cancel button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_warning_cancel).performClick();
        waitFor(() -> "撤销订单申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("撤销订单申请成功", ShadowToast.getTextOfLatestToast());
        // Unlike the confirm body, this one carries the stored user id 7.
        assertEquals("userId=7&orderNo=S100", last("/getCanelOrder").getBody().readUtf8());
    }
}
