/*
 * Opens the goods list for class "5" with from=3 against a MockWebServer that holds one page of
 * goods. The test waits until the list has a row and the title has changed from its default to the
 * class name in the response. It then checks the query that was sent: from=3 gives isNew=1 and no
 * priceType. Clicking the row must open the goods detail with the id from the response.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: goods by class, price, newness or quality (SearchGoodsTypeIdActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTypeIdTest {
    static final Class<?>[] BINDERS = {SearchGoodsTypeIdActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The activity reads its base URL from UrlUtil, so its requests reach the mock server.
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newGoodsOfTheClassAreShownUnderTheClassName() throws Exception {
        // The response is queued before the activity is built because setup() already starts the
        // load. There is one page with nextPage false and one item, id 8, in class "水果".
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":8,\"gcIdName\":\"水果\",\"goodsName\":\"苹果\",\"vipprice\":3}]}}"));
        SearchGoodsTypeIdActivity activity = Robolectric.buildActivity(SearchGoodsTypeIdActivity.class,
                new Intent().putExtra("search", "5").putExtra("from", 3)).setup().get();
        TextView title = activity.findViewById(R.id.tv_title_layout);
        RecyclerView list = activity.findViewById(R.id.rv_search_list);
        // The loop polls for up to five seconds. It idles the main looper so that callbacks posted
        // by the network thread run, and sleeps so that thread can progress. On timeout it simply
        // falls through to the assertions.
        long end = System.currentTimeMillis() + 5000;
        // Both conditions are needed: rows alone do not prove the title was replaced from "宝贝" by
        // gcIdName.
        while ((list.getChildCount() == 0 || title.getText().toString().equals("宝贝")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("水果", title.getText().toString());
        assertEquals("苹果", ((TextView) list.findViewById(R.id.tv_item_maintab_goods_name)).getText().toString());
        // Only one response was queued, so the first recorded request is the list query.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/getQueryShoppInfoByTypeURL", url.encodedPath());
        assertEquals("5", url.queryParameter("gcIds"));
        assertEquals("1", url.queryParameter("isNew"));
        assertNull(url.queryParameter("priceType"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), next.getComponent().getClassName());
        // goodId is the item's id 8 taken from the response, passed as an int extra.
        assertEquals(8, next.getIntExtra("goodId", 0));
    }
}
