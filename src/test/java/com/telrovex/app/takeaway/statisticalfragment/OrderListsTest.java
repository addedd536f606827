/*
 * Robolectric tests that host three order-list fragments in a bare FragmentActivity and point the
 * app's base URL at a local MockWebServer. For each fragment they check the list request sent for
 * the selected tab, the rows drawn from the answer, and the detail screen a row opens. The
 * dispatcher records every request path in arrival order. It answers mall-order paths with one
 * mall order and every other path with the single STORE_ORDER. The stored user gives the userId of
 * 7 that each query must carry.
 */
package com.telrovex.app.takeaway.statisticalfragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.ui.activity.OrderDetailActivity;
import com.telrovex.app.ui.activity.StorePayDetailActivity;
import com.telrovex.app.ui.statisticalfragment.OrderFragmnet;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the order lists of the orders tab: store orders, store bills and mall orders, each filtered by its tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
    /**
     * The one store order returned for every non-mall request, so both store-list tests draw this
     * same row and expect its orderno S1 in the detail intent.
     */
    static final String STORE_ORDER = "{\"orderno\":\"S1\",\"storeName\":\"好味餐厅\",\"storeImage\":\"a.png\",\"distributionType\":\"2\","
            + "\"orderstatus\":1,\"paytype\":\"1\",\"ispay\":\"0\",\"totalmoney\":\"30\",\"couponmoney\":\"3\",\"createtime\":0,"
            + "\"goodsList\":[{\"goodsId\":\"g1\",\"goodsTitle\":\"牛肉面\",\"goodsCount\":1}]}";
    private MockWebServer server;
    /**
     * Thread-safe list because the dispatcher adds paths on the server's thread while the test
     * reads them on its own; index 0 is the first request the fragment sent.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // The match is on the path including its query string, so any query after
                // /queryMallOrderList still gets the mall answer.
                if (request.getPath().startsWith("/queryMallOrderList")) {
                    // One mall order with id 5, order number M5 and one goods line of count 2; the
                    // tests expect these numbers in the header, goods and footer rows and in the
                    // detail intent.
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":5,\"orderId\":\"M5\","
                            + "\"orderStatus\":20,\"addtime\":0,\"totalprice\":99,\"goodsList\":[{\"goodsName\":\"茶杯\",\"photoType\":\"0\","
                            + "\"photoUrl\":\"c.png\",\"count\":2,\"price\":49.5,\"priceType\":2,\"state\":1}]}]}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[" + STORE_ORDER + "]}}");
            }
        });
        server.start();
        // Set before any fragment is built, so every request the screens make goes to the mock
        // server.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The logged-in user as JSON under the key u; its id 7 is what the expected queries carry
        // as userId=7.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs queued main-looper tasks so callbacks posted from network threads get applied, then
     * sleeps 20 ms to give the server time. It gives up after 5 seconds without failing, so the
     * next assertion reports any timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static RecyclerView show(FragmentActivity host, Fragment fragment, int rows, int rowId) throws Exception {
        // Adding to android.R.id.content and executing the transaction at once creates the
        // fragment's view synchronously, so getView() is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        final RecyclerView list = fragment.getView().findViewById(R.id.ryRunOrder);
        // Waits for exactly the given number of children and for the first child to contain a view
        // of the expected row layout, not just any child.
        waitFor(() -> list.getChildCount() == rows && list.getChildAt(0).findViewById(rowId) != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storeOrdersOfATabOpenTheirDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreOrderFragmnet fragment = new StoreOrderFragmnet();
        // Tab 0 must become orderState=0 in the query checked below.
        fragment.setSelectorTabPosition(0);
        RecyclerView list = show(host, fragment, 1, R.id.tv_item_storeorder_status);
        assertEquals("/queryStoreOrderList?userId=7&start=1&pageSize=10&orderState=0", paths.get(0));
        assertEquals("配送中", text(list.getChildAt(0), R.id.tv_item_storeorder_status));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(NewStoreOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1", detail.getStringExtra("orderNo"));
    }

    @Test
    public void storeBillsOfATabOpenTheBillDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StorePayFragmnet fragment = new StorePayFragmnet();
        // Tab 4 becomes orderState=4; the same S1 order is shown as 未支付 here, not the 配送中 of the
        // store-order list.
        fragment.setSelectorTabPosition(4);
        RecyclerView list = show(host, fragment, 1, R.id.tv_item_storeorder_status);
        assertEquals("/queryStoreOrderList?userId=7&start=1&pageSize=10&orderState=4", paths.get(0));
        assertEquals("未支付", text(list.getChildAt(0), R.id.tv_item_storeorder_status));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(StorePayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S1", detail.getStringExtra("orderNo"));
    }

    @Test
    public void mallOrdersShowHeaderGoodsAndTotalAndReload() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderFragmnet fragment = new OrderFragmnet();
        fragment.setSelectorTabPosition(1);
        // One mall order becomes three rows: a header with the state, a row for its single goods
        // line and a footer with the item count.
        RecyclerView list = show(host, fragment, 3, R.id.tv_item_myorder_state);
        assertEquals("/queryMallOrderList?userId=7&start=1&pageSize=10&orderStatus=1", paths.get(0));
        assertEquals("待发货", text(list.getChildAt(0), R.id.tv_item_myorder_state));
        assertEquals("x2", text(list.getChildAt(1), R.id.tv_item_myorder_count));
        assertEquals("共2件商品", text(list.getChildAt(2), R.id.tv_item_order_bottom_payment_count));
        // The click goes to the header's inner layout, not the row itself. The detail gets the
        // numeric id 5 as an int extra, not the order number M5.
        list.getChildAt(0).findViewById(R.id.rl_item_myorder_lv0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("orderId", 0));

        // The reload must send the same first-page query again. A second request with the item
        // count still 3 shows the list was replaced, not appended to.
        fragment.refreshList();
        waitFor(() -> paths.size() == 2 && list.getAdapter().getItemCount() == 3);
        assertEquals("/queryMallOrderList?userId=7&start=1&pageSize=10&orderStatus=1", paths.get(1));
    }
}
