/*
 * Tests the cart screen started the way the store page starts it: the store, its minimum order,
 * the delivery fee, the goods JSON and the full-reduction rules all arrive as Intent extras. The
 * tests check the displayed totals as quantity changes, the settlement request and the order
 * Intent that follow checkout, the refusal below the minimum order, and the limit set by stock and
 * per-order count. MockWebServer answers the settlement call, and waitFor polls the main looper
 * until its result shows.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the cart (StoreCarActivity): change quantities, see totals, go to checkout. */
@RunWith(RobolectricTestRunner.class)
public class StoreCarTest {
    static final Class<?>[] BINDERS = {StoreCarActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The user id 7 stored here is expected back as "userId":"7" in the settlement request.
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

    /** Started the way the store page starts it: one goods line of 2 × 12.5, full 20 reduce 3. */
    private StoreCarActivity start(String card, String goods) {
        // card is the minimum order amount passed into the store JSON; backCard "1" is expected to
        // pass through to the order screen.
        StoreInfo store = JSON.parseObject("{\"id\":3,\"trueName\":\"面馆\",\"card\":\"" + card + "\",\"backCard\":\"1\",\"isSupportInvite\":0,\"mobile\":\"020\"}", StoreInfo.class);
        // With the goods from PlaceOrderTest (2 × 12.5) and full 20 reduce 3, the first total is
        // 25 + 2 packing − 3 = 24.00; post 4.0 does not appear in that sum.
        Intent intent = new Intent().putExtra("store", store).putExtra("post", 4.0)
                .putExtra("goodsInfoList", goods)
                .putExtra("newStoreInfo", "{\"id\":3,\"truename\":\"面馆\",\"card\":\"" + card + "\",\"backCard\":\"1\"}")
                .putExtra("mStoreFullReduceVOS", "[{\"full\":20,\"reduce\":3}]");
        return Robolectric.buildActivity(StoreCarActivity.class, intent).setup().get();
    }

    @Test
    public void addingAGoodsUpdatesTotalsAndCheckoutOpensTheOrder() throws Exception {
        final StoreCarActivity activity = start("20", PlaceOrderTest.GOODS);
        TextView total = activity.findViewById(R.id.showTotalPrice2);
        assertEquals("¥24.00", total.getText().toString());
        RecyclerView cart = activity.findViewById(R.id.cartList);
        // Measuring and laying out the list creates its view holders, so position 0 can be found
        // and clicked.
        cart.measure(0, 0);
        cart.layout(0, 0, 1080, 1200);
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_businessdetail_add).performClick();
        // 3 × 12.5 goods + 3 packing − 3 full reduction
        assertEquals("¥37.50", total.getText().toString());
        assertEquals("￥37.50", ((TextView) activity.findViewById(R.id.totalPrice)).getText().toString());

        // One queued settlement response whose status is true lets checkout go on to the order
        // screen.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"status\":true}}"));
        activity.findViewById(R.id.goToPay).performClick();
        // peekNextStartedActivity leaves the Intent in place so it can still be read below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/commoditySettlement", request.getPath());
        // The settlement body is form-encoded, so it is decoded before searching it for the JSON
        // fields.
        String data = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(data, data.contains("\"number\":3") && data.contains("\"storeId\":\"3\"") && data.contains("\"userId\":\"7\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("backCard"));
        // The goods list passed on carries the new quantity of 3.
        assertTrue(next.getStringExtra("list").contains("\"chooseSkuNumber\":3"));
    }

    @Test
    public void belowTheMinimumOrderTheCheckoutIsRefused() throws Exception {
        // A minimum of 30 is above both the 25 goods amount and the 24 total, so checkout is
        // refused with a toast and nothing is started.
        final StoreCarActivity activity = start("30", PlaceOrderTest.GOODS);
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"status\":true}}"));
        activity.findViewById(R.id.goToPay).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未达最低起送价30", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addsWithinStockAndTheOrderLimitAndNoFurther() throws Exception {
        // Starting at quantity 3 with stock 4 and an order limit of 4 leaves room for exactly one
        // more.
        StoreCarActivity activity = start("20", PlaceOrderTest.GOODS.replace("\"chooseSkuNumber\":2", "\"chooseSkuNumber\":3,\"activityType\":10005,\"orderNumber\":4")
                .replace("\"stock\":9", "\"stock\":4"));
        RecyclerView cart = activity.findViewById(R.id.cartList);
        cart.measure(0, 0);
        cart.layout(0, 0, 1080, 1200);
        // The first add brings the count to 4 without any toast.
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_businessdetail_add).performClick();
        TextView count = cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_businessdetail_count);
        assertEquals("4", count.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The second add leaves the count at 4 and shows the stock warning.
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_businessdetail_add).performClick();
        assertEquals("4", count.getText().toString());
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }
}
