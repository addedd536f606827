/*
 * Opens the order detail screen under Robolectric for mall orders, reached by a numeric orderId,
 * and store orders, reached by "isStroe" and an order number. The dispatcher answers from the
 * answers map, keyed by path without its query, and records every request in received, so a test
 * can swap answers mid-flow and later check what was sent. start opens a mall order and waits
 * until its status is shown; the confirm tests replace the detail answer before tapping the
 * dialog's sure button so the reload returns the new status.
 */
package com.telrovex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 (mall orders): an order's details, confirming receipt, and its after-sales choice (OrderDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    static final Class<?>[] BINDERS = {OrderDetailActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * A concurrent map and a copy-on-write list, because the server's threads read and add to them
     * while the test thread writes and iterates.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    /**
     * Builds a mall order with the given status: goods at 25 and 60 make goodsAmount 85, plus
     * shipPrice 5 gives totalprice 90; both goods have state 1.
     */
    static String order(int status) {
        return "{\"code\":200,\"data\":{\"orderStatus\":" + status + ",\"id\":5,\"orderId\":\"M2024\",\"addressName\":\"李四\","
                + "\"addressIphone\":\"13800001111\",\"deliveryaddress\":\"天河路1栋\",\"priceType\":2,\"totalIntegral\":30,"
                + "\"goodsAmount\":85,\"shipPrice\":5,\"totalprice\":90,\"isCanApplyRefund\":1,\"msg\":\"\",\"addtime\":1700000000000,"
                + "\"shipcode\":\"SF001\",\"userCouponId\":\"0\",\"goodsList\":["
                + "{\"id\":1,\"goodsId\":31,\"goodsName\":\"茶杯\",\"count\":1,\"price\":25,\"priceType\":2,\"state\":1,\"photoUrl\":\"a.jpg\",\"photoType\":\"0\",\"deliveryNo\":\"SF001\"},"
                + "{\"id\":2,\"goodsId\":32,\"goodsName\":\"茶壶\",\"count\":1,\"price\":60,\"priceType\":2,\"state\":1,\"photoUrl\":\"b.jpg\",\"photoType\":\"0\",\"deliveryNo\":\"SF001\"}]}}";
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                // Splitting at '?' drops the query, so a request to "/getOrderInfoURL1?..." looks
                // up "/getOrderInfoURL1"; any path without an answer gets 404.
                String body = answers.get(request.getPath().split("\\?")[0]);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // Status 30 gives the awaiting-receipt state the mall tests start from.
        answers.put("/getOrderInfoURL1", order(30));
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

    private OrderDetailActivity start() throws Exception {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderId", 5)).setup().get();
        final TextView state = activity.findViewById(R.id.tv_orderdetail_state);
        // A non-empty status text is taken as the sign that the detail answer was applied.
        waitFor(() -> state.getText().length() > 0);
        return activity;
    }

    @Test
    public void receivedGoodsAreConfirmedAndTheOrderReloads() throws Exception {
        final OrderDetailActivity activity = start();
        assertEquals("待收货", ((TextView) activity.findViewById(R.id.tv_orderdetail_state)).getText().toString());
        assertEquals("订单编号 : M2024", ((TextView) activity.findViewById(R.id.tv_orderdetail_sn)).getText().toString());
        // The total is totalprice 90 shown with one decimal.
        assertEquals("¥ 90.0", ((TextView) activity.findViewById(R.id.tv_orderdetail_total)).getText().toString());

        activity.findViewById(R.id.confirmReceipt).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // Set before the tap, since the tap sends the status change and then reloads the detail,
        // which now returns status 40.
        answers.put("/getModifyOrderStatusURL", "{\"code\":200}");
        answers.put("/getOrderInfoURL1", order(40));
        warning.findViewById(R.id.tv_layout_warning_sure).performClick();
        final TextView state = activity.findViewById(R.id.tv_orderdetail_state);
        waitFor(() -> "已收货".equals(state.getText().toString()));
        assertEquals("已收货", state.getText().toString());
        boolean confirmed = false;
        for (RecordedRequest request : received) {
            // The id 5 comes from the order data, and 40 is the new status asked for.
            confirmed |= request.getPath().equals("/getModifyOrderStatusURL?id=5&orderStatus=40");
        }
        assertTrue(confirmed);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void afterSalesOfSeveralGoodsAsksWhichOnes() throws Exception {
        OrderDetailActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.afterSale).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // With two goods the after-sales button opens a choice dialog rather than a screen.
        choice.findViewById(R.id.returnMandS).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyForRefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("M2024", next.getStringExtra("orderNo"));
        // Both goods of the order are handed on for the user to pick from.
        assertEquals(2, ((ArrayList<Goods1>) next.getSerializableExtra("goods")).size());
    }

    @Test
    public void whenEveryGoodsIsAlreadyInAfterSalesTheUserIsTold() throws Exception {
        // The replace sets both goods to state 3, so none is left open to after-sales.
        answers.put("/getOrderInfoURL1", order(30).replace("\"state\":1", "\"state\":3"));
        OrderDetailActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.afterSale).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RetrrnGoodsActivity.class.getName(), next.getComponent().getClassName());
        // Builds the notice screen from the very intent that was started, then taps its back
        // button.
        RetrrnGoodsActivity notice = Robolectric.buildActivity(RetrrnGoodsActivity.class, next).setup().get();
        notice.findViewById(R.id.tv_retrrngoods_back).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aStoreOrderShowsItsNumberAndItsGoodsOpenTheGoodsPage() throws Exception {
        answers.put("/getOrderInfoURL", "{\"code\":200,\"data\":{\"orderStatus\":30,\"orderno\":\"S2024\",\"isCanApplyRefund\":1,"
                + "\"addressUserName\":\"李四\",\"addressIphone\":\"13800001111\",\"addressInfo\":\"天河路1栋\",\"priceType\":2,"
                + "\"totalIntegral\":30,\"msg\":\"\",\"vipprice\":25,\"deliverMoney\":5,\"totalmoney\":30,\"createtime\":1700000000000,"
                + "\"goodsList\":[{\"id\":1,\"goodsId\":31,\"goodsName\":\"茶杯\",\"count\":1,\"price\":25,\"priceType\":2,\"state\":1,\"photoUrl\":\"a.jpg\",\"photoType\":\"0\"}]}}");
        // Store orders are opened by number under the "isStroe" extra instead of a numeric id, and
        // load from the path without the trailing 1.
        Intent open = new Intent().putExtra("isStroe", true).putExtra("orderNo", "S2024");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        final TextView sn = activity.findViewById(R.id.tv_orderdetail_sn);
        final RecyclerView goods = activity.findViewById(R.id.rv_orderdetail_good);
        // Waits for both the number and the one goods cell, as they may be bound at different
        // times.
        waitFor(() -> sn.getText().length() > 0 && goods.getChildCount() == 1);
        assertEquals("订单编号 : S2024", sn.getText().toString());
        goods.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The goods id 31 arrives as a number in the answer but is passed on as the string "31".
        assertEquals("31", next.getStringExtra("goodsId"));
    }

    @Test
    public void confirmingAStoreOrderSendsItsIdAndReloadsItsGoodsOnce() throws Exception {
        String store = "{\"code\":200,\"data\":{\"id\":9,\"orderStatus\":30,\"orderno\":\"S2024\",\"isCanApplyRefund\":1,"
                + "\"priceType\":2,\"totalIntegral\":30,\"msg\":\"\",\"vipprice\":25,\"deliverMoney\":5,\"totalmoney\":30,\"createtime\":1700000000000,"
                + "\"goodsList\":[{\"id\":1,\"goodsId\":31,\"goodsName\":\"茶杯\",\"count\":1,\"price\":25,\"priceType\":2,\"state\":1,\"photoUrl\":\"a.jpg\",\"photoType\":\"0\"}]}}";
        answers.put("/getOrderInfoURL", store);
        answers.put("/getModifyOrderStatusURL", "{\"code\":200}");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("isStroe", true).putExtra("orderNo", "S2024")).setup().get();
        final RecyclerView goods = activity.findViewById(R.id.rv_orderdetail_good);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.confirmReceipt).performClick();
        // Swapped after the warning opens but before the sure tap, so the reload after the status
        // change sees status 40.
        answers.put("/getOrderInfoURL", store.replace("\"orderStatus\":30", "\"orderStatus\":40"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_warning_sure).performClick();
        final View confirm = activity.findViewById(R.id.confirmReceipt);
        // Waits for the confirm button to be hidden, which is taken as the sign that the reloaded
        // status was applied.
        waitFor(() -> confirm.getVisibility() == View.GONE);
        // For a store order the status change sends the data's id 9.
        assertTrue(received.stream().anyMatch(r -> r.getPath().equals("/getModifyOrderStatusURL?id=9&orderStatus=40")));
        // The reload must not append the goods again; the list still holds its one item.
        assertEquals(1, goods.getAdapter().getItemCount());
    }
}
