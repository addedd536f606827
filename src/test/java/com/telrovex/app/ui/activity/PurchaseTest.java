/*
 * Tests the special-price purchase list and checks that the exchange mall screen builds. The
 * purchase test queues one response and waits for its single goods row to be bound. It then checks
 * the request's query parameters and clicks the row to check which detail screen it starts.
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: special-price purchases (PurchaseActivity) and the exchange mall (NewExchangeMallActivity). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Class literals of the generated binding class; being a compile-time reference, this test
     * only builds while that class exists.
     */
    static final Class<?>[] BINDERS = {PurchaseActivity_ViewBinding.class};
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

    @Test
    public void specialPriceGoodsAreListedAndOpenTheirDetail() throws Exception {
        // The data field is itself a JSON string, with the goods list escaped inside it, rather
        // than a nested object.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"{\\\"result\\\":[{\\\"id\\\":5,\\\"goodsName\\\":\\\"大米\\\",\\\"purPrice\\\":\\\"9.9\\\"}]}\"}"));
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_malltab_list);
        long end = System.currentTimeMillis() + 5000;
        // Checks three conditions because the adapter can hold the item before a row view exists
        // or is bound; on timeout the loop breaks and the assertions below fail.
        while (list.getAdapter().getItemCount() != 1 || list.getChildCount() == 0 || list.findViewById(R.id.tv_item_malltab_goods_name) == null) {
            if (System.currentTimeMillis() > end) break;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("特价采购", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("大米", ((TextView) list.findViewById(R.id.tv_item_malltab_goods_name)).getText().toString());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath().startsWith("/getNewQueryGoodsInfoURL"));
        // With an empty Intent, the request is expected to carry priceType=1 and no gcIds.
        assertEquals("1", request.getRequestUrl().queryParameter("priceType"));
        assertEquals(null, request.getRequestUrl().queryParameter("gcIds"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The goods id 5 is expected as an int extra, while ispur is a String.
        assertEquals(5, next.getIntExtra("goodId", 0));
        assertEquals("1", next.getStringExtra("ispur"));
    }

    @Test
    public void exchangeMallOpens() {
        // No response is queued here; the test only checks that setup completes and the content
        // view exists.
        NewExchangeMallActivity activity = Robolectric.buildActivity(NewExchangeMallActivity.class, new Intent()).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
