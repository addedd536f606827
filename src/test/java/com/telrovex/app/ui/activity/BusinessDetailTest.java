/*
 * Opens a store's goods page under Robolectric with a StoreInfo passed as the "info" extra,
 * against a MockWebServer that hands out queued responses in order. setUp queues one goods page
 * holding a single item priced 12, so the page's first request gets it; the share test queues a
 * picture behind it. One test adds goods and checks the PlaceOrderActivity intent, the other
 * shares the store through the WeChat SDK's test hooks.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.PlaceOrderActivity;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: an alliance store's goods are chosen and ordered (BusinessDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class BusinessDetailTest {
    static final Class<?>[] BINDERS = {BusinessDetailActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"integral\":100}", true);
        // Queued answers go out in request order, so this must match the page's first request;
        // nextPage false stops further page loads.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"goodsid\":\"g1\",\"goodsimg\":\"g1.png\",\"goodsname\":\"牛肉面\",\"vipprice\":12,\"marketprice\":15,\"goodsstock\":5,\"typeid\":1}]}}"));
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

    /**
     * Idling after the click lets the work the click posted finish before the next check.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodsAreChosenAndOrdered() throws Exception {
        StoreInfo store = JSON.parseObject("{\"id\":31,\"userId\":\"31\",\"photoType\":\"0\",\"photoUrl\":\"a.png\",\"trueName\":\"好味餐厅\","
                + "\"totalSales\":\"9\",\"backCard\":\"1\",\"faceCard\":\"8\",\"distance\":1500,\"card\":\"20\",\"ecSalt\":\"3\"}", StoreInfo.class);
        BusinessDetailActivity activity = Robolectric.buildActivity(BusinessDetailActivity.class, new Intent().putExtra("info", store)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_businessdetail_list);
        // Waits until the one goods cell is bound from the server answer.
        waitFor(() -> list.getChildCount() == 1);
        // storeId comes from the store's id 31; the list asks for the first page of ten with type
        // 0.
        assertEquals("/getQueryGoodsInfoURL?storeId=31&isSale=1&goodsStatus=1&typeId=0&start=1&pageSize=10", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // A distance of 1500 shows as "1km", so the fraction of a kilometre is dropped.
        assertEquals("1km", ((TextView) activity.findViewById(R.id.tv_businessdetail_store_distance)).getText().toString());
        click(activity.findViewById(R.id.tv_businessdetail_sure));
        // With an empty cart the button starts no screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        click(list.getChildAt(0).findViewById(R.id.iv_item_businessdetail_add));
        click(list.getChildAt(0).findViewById(R.id.iv_item_businessdetail_add));
        // Two taps on add at the member price 12 give 2 × 12 = 24, shown with two decimals; the
        // market price 15 is not used.
        assertEquals("¥ 24.00", ((TextView) activity.findViewById(R.id.tv_businessdetail_total)).getText().toString());
        assertEquals("提交订单", ((TextView) activity.findViewById(R.id.tv_businessdetail_sure)).getText().toString());
        click(activity.findViewById(R.id.tv_businessdetail_sure));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // 24 is above the minimum of 20, so the store delivers.
        assertEquals("1", order.getStringExtra("backCard"));
        // The fee expected here matches the store's ecSalt of "3".
        assertEquals(3.0, order.getDoubleExtra("post", 0), 0);
        ArrayList<ShopGoodsInfo> goods = (ArrayList<ShopGoodsInfo>) order.getSerializableExtra("list");
        // The single line in the passed list carries the count of 2 from the two taps.
        assertEquals(2, goods.get(0).getCount());
    }

    @Test
    public void aStoreWithoutIdIsSharedByItsUserId() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Queued second, so it answers the picture request that follows the goods page.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        // With id 0 the share falls back to the userId "31"; photoUrl points at the server so the
        // picture is fetched from it.
        StoreInfo store = JSON.parseObject("{\"id\":0,\"userId\":\"31\",\"photoType\":\"0\",\"photoUrl\":\"" + server.url("/p.png")
                + "\",\"trueName\":\"好味餐厅\",\"backCard\":\"1\",\"faceCard\":\"8\",\"distance\":1500,\"card\":\"20\"}", StoreInfo.class);
        BusinessDetailActivity activity = Robolectric.buildActivity(BusinessDetailActivity.class, new Intent().putExtra("info", store)).setup().get();
        // The goods list takes the first answer, so the picture is asked for only after it.
        final RecyclerView list = activity.findViewById(R.id.rv_businessdetail_list);
        waitFor(() -> list.getChildCount() == 1);
        // Marks WeChat as installed so the share path runs; the finally block resets it so later
        // tests see it absent.
        WXAPIFactory.setInstalledForTest(true);
        try {
            click(activity.findViewById(R.id.buinessshare));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_share_wechat));
            // Sending may finish only after posted work runs, so the sent list is polled until it
            // fills.
            waitFor(() -> !WXAPIFactory.sentForTest().isEmpty());
            SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentForTest().get(0);
            // The shared link carries the store's userId and a share flag.
            assertEquals("https://m.shop.example/alliancestore/alliancestore_details?userId=31&shareFlag=1",
                    ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        } finally {
            WXAPIFactory.setInstalledForTest(false);
        }
    }
}
