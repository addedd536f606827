/*
 * Tests the goods detail screens against a queued MockWebServer reply. CommodityDetailActivity
 * receives an int goodId, requests the goods info with it as the GoodsId query, and shows the name
 * and a stock-and-sold line. Adding to the cart stores the goods in ACache under "addToCart".
 * Buying opens ProductDetailsActivity with the store and goods ids as strings.
 * GoodsDetailsActivity is opened from a store order with a string goodsId and uses the same
 * endpoint.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.ProductDetailsActivity;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 (older version): mall goods page, added to the cart or bought in its store (CommodityDetailActivity; GoodsDetailsActivity from a store order). */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest {
    /**
     * Referencing the generated binder class makes it compile together with the test.
     */
    static final Class<?>[] BINDERS = {CommodityDetailActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Skips recorded requests until one starts with the given path, and returns null after two
     * seconds without one.
     */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(2, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    /**
     * Polls the main looper every 20 ms for up to five seconds and returns quietly on timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void goodsShowsAndGoesToCartOrItsStore() throws Exception {
        // Queued before the activity is built because setup sends the request. The reply's userid
        // 31 later becomes the storeId passed on buy.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"goodsname\":\"西湖龙井\",\"vipprice\":88,\"integralPrice\":100,"
                + "\"marketprice\":120,\"goodsstock\":5,\"salecount\":2,\"userid\":\"31\",\"goodsDescImgs\":\"a.png,b.png\"}}"));
        // This screen reads the id as an int extra named goodId.
        final CommodityDetailActivity activity = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("goodId", 9)).setup().get();
        final TextView name = activity.findViewById(R.id.tvMeun2);
        // The name is empty until the reply is applied, so waiting for text waits for the load.
        waitFor(() -> name.getText().length() > 0);
        // The int 9 is sent as the string query value "9".
        assertEquals("9", next("/getStoreGoodsInfoByGoodsId").getRequestUrl().queryParameter("GoodsId"));
        assertEquals("西湖龙井", name.getText().toString());
        // The line combines goodsstock 5 and salecount 2 from the reply.
        assertEquals("库存5件 已售2件", ((TextView) activity.findViewById(R.id.choose_meun)).getText().toString());

        activity.findViewById(R.id.tv_detail_addCart).performClick();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The cart is kept as a string in ACache, and it now contains the goods name.
        assertTrue(ACache.get(activity).getAsString("addToCart").contains("西湖龙井"));

        // Idling before the second tap keeps it from being dropped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_detail_buy).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), buy.getComponent().getClassName());
        // storeId is taken from the reply's userid, and GoodsId is the original id turned into a
        // string.
        assertEquals("31", buy.getStringExtra("storeId"));
        assertEquals("9", buy.getStringExtra("GoodsId"));
    }

    @Test
    public void storeOrderGoodsOpensItsPageByGoodsId() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"goodsname\":\"碧螺春\",\"vipprice\":66,\"goodsstock\":3,\"salecount\":1}}"));
        // Unlike CommodityDetailActivity, this screen takes a string extra named goodsId, which is
        // passed on unchanged as the GoodsId query value.
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("goodsId", "12")).setup().get();
        final TextView name = activity.findViewById(R.id.tvMeun2);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("12", next("/getStoreGoodsInfoByGoodsId").getRequestUrl().queryParameter("GoodsId"));
        assertEquals("碧螺春", name.getText().toString());
    }
}
