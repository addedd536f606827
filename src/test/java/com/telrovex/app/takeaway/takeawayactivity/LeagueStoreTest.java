/*
 * Covers two screens: the store list of one league class, fed by a MockWebServer, and the web
 * goods checkout, built only from intent extras. The server answers the class query with two
 * classes, and any other path with a single store, id 5, whose name ends in the requested classId,
 * so the row text shows which class was queried. The first test reads requests back in order with
 * next to check the classId and sort type, then opens the store. The second checks the shown total
 * and that submitting hands the goods to the order screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: league stores of a class, sorted (LeagueStoreActivity); goods chosen on the web page (WebBuyStoreGoodsActivity). */
@RunWith(RobolectricTestRunner.class)
public class LeagueStoreTest {
    static final Class<?>[] BINDERS = {LeagueStoreActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getQueryStoreClassURL")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"id\":\"1\",\"className\":\"美食\"},{\"id\":\"3\",\"className\":\"水果\"}]}");
                }
                HttpUrl url = request.getRequestUrl();
                // The classId query parameter is appended to the store name: classId 3 yields the
                // name ending in 3 that the first test asserts.
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":5,\"trueName\":\"鲜果铺"
                        + url.queryParameter("classId") + "\",\"backCard\":\"1\",\"distributionType\":\"1\",\"distance\":600,\"recharge\":true}]}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Takes recorded requests in arrival order and discards those whose path lacks the prefix,
     * waiting up to two seconds for each. It returns null if nothing arrives in time, so a caller
     * that dereferences the result fails with a NullPointerException. Discarded requests are
     * consumed, so a later call cannot see them.
     */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(2, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    /**
     * Polls the condition for up to five seconds, idling the main looper every 20 ms so network
     * callbacks reach the views. It does not fail by itself on timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void bannerClassShowsItsStoresSortedBySales() throws Exception {
        // The "url" extra carries the class id, here 3, which must come back as the classId query
        // parameter.
        LeagueStoreActivity activity = Robolectric.buildActivity(LeagueStoreActivity.class, new Intent().putExtra("url", "3")).setup().get();
        final RecyclerView shops = activity.findViewById(R.id.rv_storetype_shop);
        waitFor(() -> shops.getChildCount() == 1);
        RecordedRequest stores = next("/queryStoreInfoByClassId");
        assertEquals("3", stores.getRequestUrl().queryParameter("classId"));
        // Before any sort tab is tapped, the first store query uses sortType 1.
        assertEquals("1", stores.getRequestUrl().queryParameter("sortType"));
        assertEquals("鲜果铺3", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_item_store_name)).getText().toString());

        activity.findViewById(R.id.tv_type_sale).performClick();
        // Tapping the sales tab re-queries the same class with sortType 3. Because the first store
        // query was already taken, next returns this later one.
        assertEquals("3", next("/queryStoreInfoByClassId").getRequestUrl().queryParameter("sortType"));
        // Waits for the reloaded list before clicking its row.
        waitFor(() -> shops.getChildCount() == 1);
        shops.getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        // The store id 5 from the reply is passed on as a string extra.
        assertEquals("5", store.getStringExtra("storeId"));
    }

    @Test
    public void webChosenGoodsAreTotalledAndSettled() {
        ShopGoodsInfo tea = new ShopGoodsInfo();
        tea.setGoodsname("柠檬茶");
        tea.setVipprice(10);
        // Price 10 and count 2 give the total checked below.
        tea.setCount(2);
        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
        list.add(tea);
        StoreInfo store = new StoreInfo();
        store.setTrueName("鲜果铺");
        // The post extra of 3.0 is not part of the shown total, which stays at the goods sum.
        Intent intent = new Intent().putExtra("list", list).putExtra("store", store).putExtra("id", 7)
                .putExtra("mobile", "{\"id\":7}").putExtra("deliveryDate", "明天").putExtra("post", 3.0).putExtra("backCard", "1");
        WebBuyStoreGoodsActivity activity = Robolectric.buildActivity(WebBuyStoreGoodsActivity.class, intent).setup().get();
        assertEquals("鲜果铺", ((TextView) activity.findViewById(R.id.tv_web_store_name)).getText().toString());
        // Formatted with two decimals: 10 × 2 = 20 shows as ￥20.00.
        assertEquals("￥20.00", ((TextView) activity.findViewById(R.id.tv_web_total)).getText().toString());
        assertEquals("配送日期：明天", ((TextView) activity.findViewById(R.id.tv_web_delivery_date)).getText().toString());

        activity.findViewById(R.id.tv_web_submit).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // The goods list is passed on as a string that contains the goods name, and backCard "1"
        // is passed through unchanged.
        assertTrue(order.getStringExtra("list").contains("柠檬茶"));
        assertEquals("1", order.getStringExtra("backCard"));
    }
}
