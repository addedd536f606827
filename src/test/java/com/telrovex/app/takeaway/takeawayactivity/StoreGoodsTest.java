/*
 * Exercises the store goods search screen against a MockWebServer that answers the store-data
 * request with STORE and every other request with FOUND, one dish with a single SKU. open()
 * launches the activity for store 5 with recommended tags and store info in the intent, then takes
 * the startup request off the server queue, so each later takeRequest returns the search the test
 * triggered. Search history is stored in preferences under a key built from the store id, and a
 * second open() shows it restored and then cleared.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.ShopGoodsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.util.PreferencesUtil;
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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: search a store's goods and add them to the cart (StoreGoodsActivity). */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTest {
    static final Class<?>[] BINDERS = {StoreGoodsActivity_ViewBinding.class};
    static final String STORE = "{\"id\":5,\"trueName\":\"好味餐厅\",\"backCard\":\"1\",\"card\":\"15\",\"distributionType\":\"1\",\"ecSalt\":\"3\"}";
    /**
     * goodsProperty and goodsSkuVos are JSON strings nested inside JSON, hence the doubled
     * escaping; the one SKU costs 18 with stock 10.
     */
    static final String FOUND = "{\"code\":200,\"data\":{\"goodsList\":[{\"goodsid\":\"g1\",\"goodsname\":\"宫保鸡丁\",\"goodsimg\":\"a.png\",\"vipprice\":18,"
            + "\"goodsProperty\":\"[]\",\"goodsSkuVos\":\"[{\\\"id\\\":101,\\\"skuName\\\":\\\"大份\\\",\\\"vipPrice\\\":18,\\\"stock\\\":10}]\"}]}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getStoreData")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":" + STORE + "}");
                }
                return new MockResponse().setBody(FOUND);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private StoreGoodsActivity open() throws Exception {
        Intent intent = new Intent().putExtra("storeId", "5").putExtra("recommendGoods", "[{\"goodsname\":\"宫保鸡丁\"}]")
                .putExtra("GoodsInfoList", "[]").putExtra("newStoreInfo", STORE).putExtra("post", 3.0).putExtra("card", 15.0);
        StoreGoodsActivity activity = Robolectric.buildActivity(StoreGoodsActivity.class, intent).setup().get();
        // takeRequest waits up to a second and yields null on timeout, which fails here; taking
        // the request also removes it from the queue.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().startsWith("/getStoreData?storeId=5"));
        return activity;
    }

    @Test
    public void typedWordFindsGoodsThatGoIntoTheCart() throws Exception {
        final StoreGoodsActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_search)).setText("鸡");
        activity.findViewById(R.id.iv_searchs).performClick();
        final RecyclerView list = activity.findViewById(R.id.goodsList);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        // With the startup request already taken, the next queued request is this search.
        RecordedRequest search = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("鸡", search.getRequestUrl().queryParameter("goodsName"));
        assertEquals("宫保鸡丁", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_businessdetail_name)).getText().toString());

        // One add of the 18-priced SKU gives a cart count of 1 and a total of ¥18.00, and the
        // typed word is saved to store 5's history.
        list.getChildAt(0).findViewById(R.id.iv_item_businessdetail_add).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.catTip)).getText().toString());
        assertEquals("¥18.00", ((TextView) activity.findViewById(R.id.allTotalPrice)).getText().toString());
        assertTrue(PreferencesUtil.getString("storeHistories5", true).contains("鸡"));

        // Reopening the same store shows the saved history; deleting hides it and leaves an empty
        // JSON array in preferences.
        StoreGoodsActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.getHosity).getVisibility());
        again.findViewById(R.id.iv_hypermarket_history_delete).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.getHosity).getVisibility());
        assertEquals("[]", PreferencesUtil.getString("storeHistories5", true));
    }

    @Test
    public void recommendedTagSearchesItsGoods() throws Exception {
        StoreGoodsActivity activity = open();
        RecyclerView hot = activity.findViewById(R.id.rv_hypermarket_hot_tag);
        // Idling lets the tag list lay out its row before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("宫保鸡丁", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_hot_tag)).getText().toString());
        hot.getChildAt(0).performClick();
        RecordedRequest search = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("宫保鸡丁", search.getRequestUrl().queryParameter("goodsName"));
        // A tag search sends the tag text as goodsName together with the store id.
        assertEquals("5", search.getRequestUrl().queryParameter("storeId"));
    }

    @Test
    public void categoryHeaderRowShowsItsName() throws Exception {
        StoreGoodsActivity activity = open();
        ShopGoodsInfo header = new ShopGoodsInfo();
        header.setIsTitle(1);
        header.setGoodsTypeName("热销");
        ArrayList<ShopGoodsInfo> rows = new ArrayList<>();
        rows.add(header);
        // The adapter is driven directly with one title row (isTitle 1); a detached RecyclerView
        // has no child views until it is measured and laid out, so a fixed 1080x1920 layout is
        // forced.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ShopGoodsAdapter(R.layout.item_businessdetail_info, rows, activity));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.goodsTitle);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("热销", title.getText().toString());
    }
}
