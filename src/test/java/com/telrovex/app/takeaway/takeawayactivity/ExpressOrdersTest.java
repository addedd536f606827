/*
 * Exercises the parcel list and its progress screen, the order detail with its cancel dialog, the
 * user's order tab, and the station's order and bill screens. All run against a MockWebServer
 * whose replies are queued per path. Each test registers bodies with answer before it builds a
 * screen. The dispatcher records every request so that request(path) can check the query or form
 * body afterwards. setUp stores user id 7, which the tests expect back as userId or
 * stationmasterId. Cancel and confirm each post their fields to /aesEncryption and then forward
 * the returned data as data=... to the action endpoint.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayfragment.NewExpressOrderFragment;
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

import java.util.ArrayDeque;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: my express orders and their progress; the station's express orders and bills. */
@RunWith(RobolectricTestRunner.class)
public class ExpressOrdersTest {
    static final Class<?>[] BINDERS = {MyExpressActivity_ViewBinding.class, MyExpressProgressActivity_ViewBinding.class,
            NewExpressOrderDetailActivity_ViewBinding.class, com.telrovex.app.ui.fragment.ExpressOrderFragment_ViewBinding.class,
            com.telrovex.app.takeaway.takeawayfragment.NewExpressOrderFragment_ViewBinding.class};
    /**
     * TAKE and MAIL are JSON objects escaped to sit inside a JSON string value, because addresses
     * arrive as the embedded text fields takeAddressJson and mailAddressJson.
     */
    static final String TAKE = "{\\\"address\\\":\\\"A路1号\\\",\\\"userName\\\":\\\"张三\\\",\\\"mobile\\\":\\\"13800000001\\\"}";
    static final String MAIL = "{\\\"address\\\":\\\"B路2号\\\",\\\"userName\\\":\\\"李四\\\",\\\"mobile\\\":\\\"13800000002\\\"}";
    /**
     * A String.format template in which %d sets orderStatus. The tests either wrap it into a
     * code/data reply with replace or splice it into a result array.
     */
    static final String ORDER = "{\"id\":\"88\",\"orderNo\":\"E1001\",\"orderCode\":12,\"orderStatus\":%d,\"goodsInfo\":\"文件、100元以下\","
            + "\"expressName\":\"顺丰速运\",\"goodsEstimeateWeight\":2,\"estimateAmount\":12,\"compensateAmount\":0,\"totalAmount\":0,"
            + "\"createTime\":1583388420000,\"takeTimeSlot\":\"2小时上门\",\"posthouseName\":\"东门驿站\",\"cancelReason\":\"不需要了\","
            + "\"takeAddressJson\":\"" + TAKE + "\",\"mailAddressJson\":\"" + MAIL + "\"}";
    private MockWebServer server;
    /**
     * Maps a path without its query to the reply bodies left for it. Dispatch runs on the server's
     * thread, so writes lock on this map.
     */
    private final Map<String, ArrayDeque<String>> answers = new HashMap<>();
    /**
     * A copy-on-write list lets the test thread iterate while the server thread appends.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                ArrayDeque<String> queue = answers.get(request.getPath().split("\\?")[0]);
                synchronized (answers) {
                    // A path with no registered queue gets code 500. A queue holding more than one
                    // body gives up one body per request, and its last body is kept and repeated.
                    // For example, with bodies A and B the replies are A, B, B, and so on.
                    String body = queue == null ? "{\"code\":500,\"message\":\"no answer\"}" : queue.size() > 1 ? queue.poll() : queue.peek();
                    return new MockResponse().setBody(body);
                }
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The screens read the logged-in user from these two preferences; "ui" supplies the 7 that
        // appears in requests.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Replaces any earlier queue registered for the same path.
     */
    private void answer(String path, String... bodies) {
        synchronized (answers) {
            answers.put(path, new ArrayDeque<>(java.util.Arrays.asList(bodies)));
        }
    }

    /**
     * Returns the first recorded request to the path, ignoring the query, and fails with
     * AssertionError when there is none.
     */
    private RecordedRequest request(String path) {
        for (RecordedRequest r : requests) {
            if (r.getPath().split("\\?")[0].equals(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myParcelListLeadsToItsProgress() throws Exception {
        answer("/getAccomplishPosthouseOrderList", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"orderNo\":\"E1001\","
                + "\"createTime\":1583388420000,\"mailAddressJson\":\"" + MAIL + "\",\"takeAddressJson\":\"" + TAKE + "\",\"goodsInfo\":\"文件、100元以下\","
                + "\"goodsEstimeateWeight\":\"2\",\"totalAmount\":\"12\",\"expressName\":\"顺丰速运\",\"expressNo\":\"SF123\",\"riderTakeTime\":1583388420000,"
                + "\"riderInfo\":\"{\\\"name\\\":\\\"王师傅\\\",\\\"mobile\\\":\\\"13900000000\\\",\\\"headUrl\\\":\\\"http://127.0.0.1:1/h.png\\\"}\"}]}}");
        final MyExpressActivity list = Robolectric.buildActivity(MyExpressActivity.class).setup().get();
        // The order-number view exists only once the adapter has bound a row, which shows the list
        // reply has been handled.
        waitFor(() -> list.findViewById(R.id.tv_order_number) != null);
        // The paging starts at 1 with 10 per page, and userId comes from the stored "ui" value.
        assertEquals("/getAccomplishPosthouseOrderList?start=1&pageSize=10&userId=7", request("/getAccomplishPosthouseOrderList").getPath());
        assertEquals("收件人：李四", text(list.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("订单号：E1001", text(list.getWindow().getDecorView(), R.id.tv_order_number));

        ((RecyclerView) list.findViewById(R.id.rv_express_list)).getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MyExpressProgressActivity.class.getName(), next.getComponent().getClassName());

        // Registered before the progress activity is built, because that screen requests the
        // traces during setup.
        answer("/queryExpress", "{\"code\":200,\"data\":{\"traces\":[{\"acceptStation\":\"已签收\",\"acceptTime\":\"2020-03-06 10:00:00\",\"action\":\"200\"},"
                + "{\"acceptStation\":\"派送中\",\"acceptTime\":\"2020-03-06 08:00:00\",\"action\":\"202\"},"
                + "{\"acceptStation\":\"已揽收\",\"acceptTime\":\"2020-03-05 14:07:00\",\"action\":\"1\"}]}}");
        // Built from the intent captured from the row click, so its extras are the ones the list
        // screen passed.
        final MyExpressProgressActivity progress = Robolectric.buildActivity(MyExpressProgressActivity.class, next).setup().get();
        final RecyclerView traces = progress.findViewById(R.id.rv_list);
        waitFor(() -> traces.getChildCount() == 3);
        // expressNo and orderNo come from the tapped row, and sourceType is fixed at 4.
        assertEquals("expressNo=SF123&orderNo=E1001&sourceType=4", request("/queryExpress").getBody().readUtf8());
        View page = progress.getWindow().getDecorView();
        assertEquals("王师傅", text(page, R.id.tv_name));
        assertEquals("联系电话：13900000000", text(page, R.id.tv_phone));
        // goodsInfo "文件、100元以下" is split at "、" into type and price. A weight of "2" gains the
        // "公斤" unit, and a total of "12" is shown as "￥12".
        assertEquals("文件", text(page, R.id.tv_goods_type));
        assertEquals("100元以下", text(page, R.id.tv_goods_price));
        assertEquals("2公斤", text(page, R.id.tv_goods_weight));
        assertEquals("￥12", text(page, R.id.tv_total_money));
        // Traces are listed in reply order. mD on the third row shows the month and day cut from
        // its acceptTime.
        assertEquals("已签收", text(traces.getChildAt(0), R.id.acceptStation));
        assertEquals("03-05", text(traces.getChildAt(2), R.id.mD));

        // The phone icon starts a dial intent whose tel: URI carries the rider's mobile.
        progress.findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13900000000", shadowOf(progress).getNextStartedActivity().getData().toString());
    }

    @Test
    public void orderDetailShowsStatusAndTheUserCancels() throws Exception {
        // Two bodies: the first load gets status 0, shown as "等待站点确认". The test expects a later
        // fetch after cancelling to return status 100, shown as "用户取消".
        answer("/getPosthouseOrderById", String.format(ORDER, 0).replace("{\"id\"", "{\"code\":200,\"data\":{\"id\"") + "}",
                String.format(ORDER, 100).replace("{\"id\"", "{\"code\":200,\"data\":{\"id\"") + "}");
        answer("/aesEncryption", "{\"code\":200,\"data\":\"ENC\"}");
        answer("/cancelPosthouseOrderByUserId", "{\"code\":200}");
        final NewExpressOrderDetailActivity detail = Robolectric.buildActivity(NewExpressOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "E1001")).setup().get();
        final TextView status = detail.findViewById(R.id.orderStatus);
        waitFor(() -> status.getText().length() > 0);
        assertEquals("/getPosthouseOrderById?id=E1001", request("/getPosthouseOrderById").getPath());
        assertEquals("等待站点确认", status.getText().toString());
        // orderCode 12 is shown as "#12", and estimateAmount 12 as "12.00" with two decimals.
        assertEquals("#12", text(detail.getWindow().getDecorView(), R.id.orderCode));
        assertEquals("预估费用", text(detail.getWindow().getDecorView(), R.id.yugu));
        assertEquals("12.00", text(detail.getWindow().getDecorView(), R.id.estimateAmount));
        assertEquals("李四", text(detail.getWindow().getDecorView(), R.id.mainUserName));
        // The take-time-slot row stays hidden in this status even though the order carries a
        // takeTimeSlot.
        assertEquals(View.GONE, detail.findViewById(R.id.istakeTimeSlotLy).getVisibility());

        detail.findViewById(R.id.noOrdeer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.noOrderRy);
        // Idling lets the dialog's reason list lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // The second reason's text must equal "不需要了", which the encrypted payload and the order
        // title are then checked against.
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.noOrderSure).performClick();
        waitFor(() -> status.getText().toString().equals("用户取消"));
        String encrypted = request("/aesEncryption").getBody().readUtf8();
        // oid comes from the order's id "88", not its orderNo, and stationmasterId comes from the
        // stored "ui" value.
        assertTrue(encrypted, encrypted.contains("\"cancelReason\":\"不需要了\"") && encrypted.contains("\"oid\":\"88\"")
                && encrypted.contains("\"stationmasterId\":\"7\""));
        // The cipher text "ENC" from the first call is forwarded unchanged as the data field.
        assertEquals("data=ENC", request("/cancelPosthouseOrderByUserId").getBody().readUtf8());
        assertEquals("不需要了", text(detail.getWindow().getDecorView(), R.id.orderTitle));
    }

    @Test
    public void cancelNeedsAReasonAndOtherNeedsText() throws Exception {
        // Only one body is registered, so any reload still returns status 0.
        answer("/getPosthouseOrderById", String.format(ORDER, 0).replace("{\"id\"", "{\"code\":200,\"data\":{\"id\"") + "}");
        final NewExpressOrderDetailActivity detail = Robolectric.buildActivity(NewExpressOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "E1001")).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.orderStatus)).getText().length() > 0);
        detail.findViewById(R.id.noOrdeer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no reason selected only shows a toast.
        dialog.findViewById(R.id.noOrderSure).performClick();
        assertEquals("请选择取消订单原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reasons = dialog.findViewById(R.id.noOrderRy);
        // The seventh reason reveals the free-text box, and confirming while the box is empty
        // shows a second toast.
        reasons.getChildAt(6).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.allNoOrderResonly).getVisibility());
        dialog.findViewById(R.id.noOrderSure).performClick();
        assertEquals("请输入其他原因", ShadowToast.getTextOfLatestToast());
        // Only the initial order fetch was recorded, so neither rejected confirm reached the
        // server.
        assertEquals(1, requests.size());
    }

    @Test
    public void myOrderTabListsOrdersAndOpensTheDetail() throws Exception {
        answer("/getPosthouseOrderListByUid", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[" + String.format(ORDER, 2) + "]}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewExpressOrderFragment tab = new NewExpressOrderFragment();
        // Set before the commit; tab position 2 is sent as orderState=2, and this user-side tab
        // sends orderAffiliation=1.
        tab.setSelectorTabPosition(2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // Runs the commit now, so the fragment's view is attached before waitFor starts polling.
        host.getSupportFragmentManager().executePendingTransactions();
        final View root = host.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.orderStatus) != null);
        assertEquals("start=1&pageSize=10&userId=7&orderState=2&orderAffiliation=1", request("/getPosthouseOrderListByUid").getBody().readUtf8());
        // Status 2 shows as "等待骑手接单", and the address comes from the mail address, not the take
        // address.
        assertEquals("等待骑手接单", text(root, R.id.orderStatus));
        assertEquals("B路2号", text(root, R.id.mainAddress));
        ((RecyclerView) root.findViewById(R.id.ryExpressOrder)).getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewExpressOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1001", next.getStringExtra("orderNo"));
    }

    @Test
    public void stationConfirmsAnOrderAtItsEstimate() throws Exception {
        // The station screen requests the same list path but sends orderAffiliation=2.
        answer("/getPosthouseOrderListByUid", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[" + String.format(ORDER, 0) + "]}}");
        answer("/aesEncryption", "{\"code\":200,\"data\":\"ENC\"}");
        answer("/confirmPosthouseOrder", "{\"code\":200}");
        final ExpressOrderActivity activity = Robolectric.buildActivity(ExpressOrderActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.yesOrder) != null);
        String list = request("/getPosthouseOrderListByUid").getBody().readUtf8();
        assertTrue(list, list.endsWith("&orderAffiliation=2") && list.contains("userId=7"));
        assertEquals("待确认", text(activity.getWindow().getDecorView(), R.id.orderStatus));
        activity.findViewById(R.id.yesOrder).performClick();
        // Confirmation is a chain of two requests, so the test waits for the final toast before
        // checking the bodies.
        waitFor(() -> "订单已确认".equals(ShadowToast.getTextOfLatestToast()));
        String encrypted = request("/aesEncryption").getBody().readUtf8();
        // pay_amount 12 matches the order's estimateAmount of 12.
        assertTrue(encrypted, encrypted.contains("\"pay_amount\":12") && encrypted.contains("\"oid\":\"88\""));
        assertEquals("data=ENC", request("/confirmPosthouseOrder").getBody().readUtf8());
    }

    @Test
    public void billStatisticsCountAndSumTheStationsFinishedBills() throws Exception {
        // Two finished bills of 12 and 8.5 give a count of "2单" and a sum of 20.5, shown as
        // "￥20.50".
        answer("/getPosthouseOrderListByUid", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"orderNo\":\"E1\",\"createTime\":1583388420000,\"totalAmount\":\"12\"},{\"orderNo\":\"E2\",\"createTime\":1583388420000,\"totalAmount\":\"8.5\"}]}}");
        final ExpressBillStatisticsActivity activity = Robolectric.buildActivity(ExpressBillStatisticsActivity.class).setup().get();
        final TextView count = activity.findViewById(R.id.tv_bill_count);
        waitFor(() -> count.getText().toString().equals("2单"));
        assertEquals("￥20.50", text(activity.getWindow().getDecorView(), R.id.tv_bill_amount));
        // Finished station bills are requested with orderState=3 and orderAffiliation=2.
        assertEquals("start=1&pageSize=10&userId=7&orderState=3&orderAffiliation=2", request("/getPosthouseOrderListByUid").getBody().readUtf8());
        ((RecyclerView) activity.findViewById(R.id.rv_bill_list)).getChildAt(1).performClick();
        // Tapping the second row passes that bill's orderNo "E2".
        assertEquals("E2", shadowOf(activity).getNextStartedActivity().getStringExtra("orderNo"));
    }
}
