/*
 * Robolectric tests of ShopDetailsActivity against a MockWebServer whose dispatcher answers each
 * request by path prefix with canned JSON. setUp points UrlUtil at the server and stores a user
 * and a location. Each test then calls open(), which builds the activity and polls until the goods
 * list has rows. goodsBody and the stored user vary per test and must be set before open().
 */
package com.telrovex.app.meituan_detail.ui.shop;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.java.NewMeunFragment_ViewBinding;
import com.telrovex.app.meituan_detail.ui.shop.java.NewShopFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.PlaceOrderActivity;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: a store's page with its menu, cart, evaluations and information (ShopDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest {
    static final Class<?>[] BINDERS = {ShopDetailsActivity_ViewBinding.class, EvaluateFragment_ViewBinding.class,
            NewMeunFragment_ViewBinding.class, NewShopFragment_ViewBinding.class};
    /**
     * Store 5. businessDateVOS and storeFullReduceVOS are JSON arrays packed into strings, so they
     * are escaped twice here. evaluateCount 12 feeds the tab title, and full 30 with reduce 5
     * feeds the discount lines.
     */
    static final String STORE = "{\"code\":200,\"data\":{\"id\":5,\"trueName\":\"好味餐厅\",\"backCard\":\"1\",\"distributionType\":\"1\","
            + "\"ecSalt\":\"3\",\"card\":\"15\",\"recharge\":true,\"evaluateCount\":\"12\",\"distance\":500,\"totalSales\":\"99\","
            + "\"distributionTime\":\"30\",\"storeScore\":\"4.8\",\"address\":\"人民路1号\",\"telephone\":\"020-1234\","
            + "\"businessDateVOS\":\"[{\\\"startBusinessHours\\\":\\\"08:00\\\",\\\"endBusinessHours\\\":\\\"22:00\\\"}]\","
            + "\"storeFullReduceVOS\":\"[{\\\"full\\\":30,\\\"reduce\\\":5}]\"}}";
    /**
     * One group with one dish, whose only SKU has vipPrice 18 and stock 10, so two adds give 2
     * items and 36.00.
     */
    static final String GOODS = "{\"code\":200,\"data\":[{\"lists\":[{\"goodsid\":\"g1\",\"goodsname\":\"宫保鸡丁\",\"goodsimg\":\"a.png\","
            + "\"vipprice\":18,\"typeid\":1,\"goodsProperty\":\"[]\",\"goodsSkuVos\":\"[{\\\"id\\\":101,\\\"skuName\\\":\\\"大份\\\","
            + "\\\"vipPrice\\\":18,\\\"price\\\":20,\\\"stock\\\":10,\\\"giveIntegral\\\":2}]\"}]}]}";
    /**
     * Two dishes the cart must refuse: first g2 with sellOut 1 and stock 0, then g3 with typeid 4.
     */
    static final String REFUSED = "{\"code\":200,\"data\":[{\"lists\":[{\"goodsid\":\"g2\",\"goodsname\":\"卖完了\",\"goodsimg\":\"b.png\","
            + "\"sellOut\":1,\"typeid\":1,\"goodsSkuVos\":\"[{\\\"id\\\":102,\\\"stock\\\":0}]\"},{\"goodsid\":\"g3\",\"goodsname\":\"新人套餐\","
            + "\"goodsimg\":\"c.png\",\"typeid\":4,\"goodsSkuVos\":\"[{\\\"id\\\":103,\\\"stock\\\":5}]\"}]}]}";
    private MockWebServer server;
    /**
     * The dispatcher reads this on each request, so assigning it before open() changes the menu.
     * JUnit makes a new instance per test, so the next test sees GOODS again.
     */
    private String goodsBody = GOODS;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = "{\"code\":200,\"data\":null}";
                // Matched with startsWith because getPath includes the query string.
                if (path.startsWith("/getStoreData")) {
                    body = STORE;
                } else if (path.startsWith("/getFavoriteByUidAndStoreId")) {
                    body = "{\"code\":200,\"data\":0}";
                } else if (path.startsWith("/getStoreShowGoodsLists")) {
                    body = "{\"code\":200,\"data\":[]}";
                } else if (path.startsWith("/getStoreGoodsTypeGoodsVO")) {
                    body = "{\"code\":200,\"data\":[{\"id\":\"11\",\"name\":\"热菜\",\"type\":\"1\"}]}";
                } else if (path.startsWith("/getStoreMoreTypeGoodsLists")) {
                    body = goodsBody;
                } else if (path.startsWith("/getStoreEvaluateTag")) {
                    body = "{\"code\":200,\"data\":{\"satoreEvaluate\":{\"storeScore\":\"4.5\"},\"storePraiseLabels\":[{\"id\":1,\"labelName\":\"好吃\"}]}}";
                } else if (path.startsWith("/getShopFrontEvaluates")) {
                    body = "{\"code\":200,\"data\":{\"result\":[{\"userNickName\":\"小王\",\"content\":\"味道很好\",\"score\":5,\"createTime\":1600000000000}]}}";
                } else if (path.startsWith("/commoditySettlement")) {
                    body = "{\"code\":200,\"data\":{\"status\":true}}";
                }
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        // server.url("/") is the server root with a trailing slash, so every app request goes to
        // this dispatcher.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // A user with id 7 and userType 3. Two tests overwrite it before open(), one with userType
        // 2 and one with an empty string.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("newLongitude", "113.2", 3600);
        cache.put("newLatitude", "23.1", 3600);
    }

    @After
    public void tearDown() throws Exception {
        // Shut down after every test, so each test gets its own server.
        server.shutdown();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls done for up to 5000 ms, idling the main looper between checks so callbacks posted
        // from network threads run. On timeout it returns quietly, and the caller's next assertion
        // fails instead.
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view has a size and lies within the 720x1280 screen. */
    public static void assertOnScreen(View view) {
        // 720 x 1280 px is the w360dp-h640dp screen at xhdpi, which is twice the dp size.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[0] + view.getWidth() <= 720
                && at[1] >= 0 && at[1] + view.getHeight() <= 1280);
    }

    private ShopDetailsActivity open() throws Exception {
        final ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent().putExtra("storeId", "5")).setup().get();
        final RecyclerView goods = activity.findViewById(R.id.rv_store_details_menu_right);
        // getChildAt in the tests needs laid-out rows, so this waits for the adapter, its items
        // and its children.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0 && goods.getChildCount() > 0);
        return activity;
    }

    /**
     * The qualifiers fix the screen to the 720 x 1280 px that assertOnScreen checks.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menuGoodsGoIntoTheCartAndOnToTheOrder() throws Exception {
        ShopDetailsActivity activity = open();
        assertEquals("好味餐厅", text(activity.findViewById(R.id.layout_discount), R.id.tv_shop_name));
        assertEquals("评价(12)", activity.tab_layout.getTitleView(1).getText().toString());
        RecyclerView left = activity.findViewById(R.id.rv_store_details_menu_left);
        assertEquals("热菜", text(left.getChildAt(0), R.id.name1));
        RecyclerView goods = activity.findViewById(R.id.rv_store_details_menu_right);
        assertEquals("宫保鸡丁", text(goods.getChildAt(0), R.id.tv_item_businessdetail_name));

        // Two adds of the 18 SKU give count 2 and total 36.00. That passes the 30 threshold, so
        // the discount line reads 已满 and 5元.
        goods.getChildAt(0).findViewById(R.id.iv_item_businessdetail_add).performClick();
        goods.getChildAt(0).findViewById(R.id.iv_item_businessdetail_add).performClick();
        assertEquals("2", activity.catTip.getText().toString());
        assertEquals("¥36.00", activity.allTotalPrice.getText().toString());
        assertEquals("已满", activity.fulltitle1.getText().toString());
        assertEquals("5元", activity.fulltitle4.getText().toString());
        // Lets the pending layout pass run before positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(activity.catTip);
        assertOnScreen(activity.allTotalPrice);
        assertOnScreen(activity.goBuy);
        // The first dish's name is still at least partly visible, so the cart bar does not cover
        // the first row.
        assertTrue(goods.getChildAt(0).findViewById(R.id.tv_item_businessdetail_name).getGlobalVisibleRect(new Rect()));

        activity.goBuy.performClick();
        // The order screen may start only after asynchronous work, so the test polls for it rather
        // than reading it at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("list").contains("宫保鸡丁"));
        assertEquals("¥36.00", next.getStringExtra("allTotalPrice"));
    }

    @Test
    public void soldOutAndNewUserGoodsStayOutOfTheCart() throws Exception {
        // Both are set before open(), so they are in place when the activity starts and requests
        // its menu.
        goodsBody = REFUSED;
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2}");
        ShopDetailsActivity activity = open();
        RecyclerView goods = activity.findViewById(R.id.rv_store_details_menu_right);
        goods.getChildAt(0).findViewById(R.id.iv_item_businessdetail_add).performClick();
        assertEquals("商品已售罄", ShadowToast.getTextOfLatestToast());
        // Row 0 was the sold-out g2; row 1 is the typeid 4 dish, refused for this userType 2 user.
        goods.getChildAt(1).findViewById(R.id.iv_item_businessdetail_add).performClick();
        assertEquals("只有普通用户才能享受新人专享商品", ShadowToast.getTextOfLatestToast());
        assertEquals("¥0.00", activity.allTotalPrice.getText().toString());
    }

    @Test
    public void aGuestSeesTheMenuAndIsSentToLoginToFavourite() throws Exception {
        // An empty stored user stands for a guest, and the menu still has to load.
        PreferencesUtil.putString("u", "");
        ShopDetailsActivity activity = open();
        RecyclerView goods = activity.findViewById(R.id.rv_store_details_menu_right);
        assertEquals("宫保鸡丁", text(goods.getChildAt(0), R.id.tv_item_businessdetail_name));
        activity.findViewById(R.id.iv_collection).performClick();
        // Read without waiting, so the login screen must start within the click itself.
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void evaluationsAndStoreInformationShowInTheirTabs() throws Exception {
        final ShopDetailsActivity activity = open();
        final RecyclerView comments = activity.findViewById(R.id.rv_list);
        // Waits until the comments list holds more than one item, then switches to tab 1.
        waitFor(() -> comments.getAdapter().getItemCount() > 1);
        activity.tab_layout.getTitleView(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = "";
        // Rows without a tv_store_comment view add nothing, so the joined text equals exactly the
        // one comment the dispatcher returns.
        for (int i = 0; i < comments.getChildCount(); i++) {
            View name = comments.getChildAt(i).findViewById(R.id.tv_store_comment);
            shown += name == null ? "" : ((TextView) name).getText().toString();
        }
        assertEquals("味道很好", shown);
        assertEquals("好吃", text(((RecyclerView) comments.getChildAt(0).findViewById(R.id.rv_store_label)).getChildAt(0), R.id.tv_label));

        View root = activity.getWindow().getDecorView();
        // The opening hours come from the twice-escaped businessDateVOS string and show with a
        // trailing semicolon.
        assertEquals("营业时间:08:00-22:00;", text(root, R.id.startBusinessHours));
        assertEquals("人民路1号", text(root, R.id.address));
        // Calling the store opens the dialer with a tel: URI rather than placing the call.
        activity.findViewById(R.id.callstore).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-1234", dial.getData().toString());
    }
}
