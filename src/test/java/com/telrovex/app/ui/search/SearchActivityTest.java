/*
 * Drives the mall search flow under Robolectric against a local MockWebServer, so the screens get
 * canned JSON in place of server data. The first test types a word in SearchActivity and checks
 * the intent it starts and its history row. It then builds SearchGoods2Activity from that same
 * intent, waits for the queued reply to fill the goods list, and checks the request and the intent
 * a row tap starts. The second test builds BusinessDetailActivity from a StoreInfo parsed from
 * JSON and checks that its search box opens SearchShopGoodsActivity for that store. Replies are
 * queued before the screen that asks for them is built.
 */
package com.telrovex.app.ui.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.alibaba.fastjson.JSON;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.ui.activity.BusinessDetailActivity;
import com.telrovex.app.ui.activity.BusinessDetailActivity_ViewBinding;
import com.telrovex.app.ui.activity.CommodityDetailActivity;
import com.telrovex.app.ui.activity.SearchGoods2Activity;
import com.telrovex.app.ui.activity.SearchShopGoodsActivity;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4 (older version): mall search word, then the goods found (SearchActivity, SearchGoods2Activity, SearchShopGoodsActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    static final Class<?>[] BINDERS = {BusinessDetailActivity_ViewBinding.class};
    /**
     * A fresh server is started for each test and shut down after it, so queued replies and
     * recorded requests never carry over between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Called before any activity is built, so every address UrlUtil gives the screens points
        // at this test's server.
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchWordIsKeptAndItsGoodsOpen() throws Exception {
        // The screen is opened with the "from" extra set to 3, and setup() runs it through create,
        // start and resume.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("from", 3)).setup().get();
        ((EditText) search.findViewById(R.id.et_activity_search)).setText("茶叶");
        // Robolectric records the started activity rather than launching it, so
        // getNextStartedActivity hands back the intent the tap produced.
        search.findViewById(R.id.tv_activity_search).performClick();
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchGoods2Activity.class.getName(), found.getComponent().getClassName());
        assertEquals("茶叶", found.getStringExtra("search"));
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        // Runs the main-thread work queued so far, so the history list has laid out its rows
        // before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("茶叶", ((TextView) history.getChildAt(0).findViewById(R.id.tv_historica)).getText().toString());

        // One page with a single goods item (id 9) and nextPage false, so the list should show
        // exactly this row.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":9,\"goodsName\":\"西湖龙井\",\"vipprice\":88}]}}"));
        // Built from the very intent SearchActivity started, so the goods screen gets the "search"
        // extra exactly as the app would pass it.
        SearchGoods2Activity goods = Robolectric.buildActivity(SearchGoods2Activity.class, found).setup().get();
        final RecyclerView list = goods.findViewById(R.id.rv_search_goods);
        // MockWebServer answers from its own thread, so the list is polled, with the main looper
        // idled between checks, until a row appears or five seconds pass.
        waitFor(() -> list.getChildCount() > 0);
        // next() skips any other requests the screen sent first; the goodsName query shows that
        // the typed word reached the server unchanged.
        assertEquals("茶叶", next("/getNewQueryGoodsInfoURL").getRequestUrl().queryParameter("goodsName"));
        assertEquals("西湖龙井", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goodId extra carries the id 9 from the JSON reply, so a wrong field mapping would
        // show up as the default 0.
        assertEquals(9, detail.getIntExtra("goodId", 0));
    }

    @Test
    public void storePageSearchBoxOpensTheStoreGoodsSearch() throws Exception {
        // An empty page is queued for whatever list request the store screens send, so no request
        // is left waiting on the server.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[]}}"));
        // Both id and userId are 31 here, so the later check shows only that the value arrives as
        // the String "31", not which field supplies it.
        StoreInfo store = JSON.parseObject("{\"id\":31,\"userId\":\"31\",\"photoType\":\"0\",\"photoUrl\":\"a.png\",\"trueName\":\"好味餐厅\","
                + "\"totalSales\":\"9\",\"backCard\":\"1\",\"faceCard\":\"8\",\"distance\":1500,\"card\":\"20\",\"ecSalt\":\"3\"}", StoreInfo.class);
        BusinessDetailActivity page = Robolectric.buildActivity(BusinessDetailActivity.class, new Intent().putExtra("info", store)).setup().get();
        page.findViewById(R.id.et_store_search).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchShopGoodsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("31", open.getStringExtra("storeId"));
        SearchShopGoodsActivity search = Robolectric.buildActivity(SearchShopGoodsActivity.class, open).setup().get();
        assertEquals("搜索店内商品", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
    }

    /**
     * Takes recorded requests in order, dropping those whose path does not start with the given
     * path. Each wait lasts at most two seconds. If none arrives in that time it returns null, and
     * a caller that reads the request then throws.
     */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(2, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    /**
     * Polls the condition until it holds or about five seconds pass, in rounds of idling the main
     * looper and sleeping 20 ms, roughly 250 rounds at most. It returns quietly on timeout, so the
     * caller's next assertion is what reports the failure.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
