/*
 * Robolectric tests for the product details screen. A Dispatcher answers /getStoreData with a
 * store and every other path with one goods record. That record has a single SKU, id 101, priced
 * 18 with stock 10. Each test starts the screen with GoodsId, storeId and a GoodsInfoList cart in
 * JSON, then waits for both the store name and the spec button label. It then taps the spec button
 * and the dialog's addCard, and checks the cart count, the total, the on-screen position of views
 * or the started activity. A user with userType 3 is stored in setUp, and the guest test
 * overwrites it with an empty string.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.telrovex.app.meituan_detail.ui.shop.ShopDetailsTest.assertOnScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: a product's details, its spec chosen into the cart (ProductDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {
    static final Class<?>[] BINDERS = {ProductDetailsActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routing is by path prefix only. Any request that is not for the store gets the
                // goods record, whatever its path.
                if (request.getPath().startsWith("/getStoreData")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":5,\"trueName\":\"好味餐厅\",\"address\":\"人民路1号\","
                            + "\"backCard\":\"1\",\"isRecharge\":true,\"card\":\"15\",\"ecSalt\":\"3\",\"distributionType\":1}}");
                }
                // goodsProperty and goodsSkuVos are JSON strings nested in the JSON. Each \\\" in
                // the source becomes \" in the body, which the parser reads as a quote inside that
                // string.
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"goodsid\":\"g1\",\"goodsname\":\"宫保鸡丁\",\"vipprice\":18,"
                        + "\"integralPrice\":20,\"marketprice\":25,\"goodsstock\":10,\"salecount\":3,\"goodsDesc\":\"招牌菜\",\"goodsDescImgs\":\"a.png\","
                        + "\"goodsProperty\":\"[]\",\"goodsSkuVos\":\"[{\\\"id\\\":101,\\\"skuName\\\":\\\"大份\\\",\\\"vipPrice\\\":18,\\\"stock\\\":10}]\"}}");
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

    /**
     * Polls the condition for up to 5 seconds, idling the main looper and sleeping 20 ms each
     * round. On timeout it returns without failing, and the assertions that follow report the
     * problem.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(ProductDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void goodsAndStoreShowAndTheChosenSpecGoesIntoTheCart() throws Exception {
        final ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("GoodsId", "g1").putExtra("storeId", "5").putExtra("GoodsInfoList", "[]")).setup().get();
        // Two separate requests must both finish: the store request fills store_name, and the
        // goods request sets the spec button label.
        waitFor(() -> "好味餐厅".equals(text(activity, R.id.store_name)) && "选规格".equals(text(activity, R.id.cartbuttom)));
        assertEquals("宫保鸡丁", text(activity, R.id.goods_name));
        assertEquals("￥18", text(activity, R.id.vipprice));
        // The label combines goodsstock 10 and salecount 3 from the goods record.
        assertEquals("仅剩10/已售3件", text(activity, R.id.salecount));
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(activity.findViewById(R.id.vipprice));
        assertOnScreen(activity.findViewById(R.id.store_name));
        assertOnScreen(activity.findViewById(R.id.cartbuttom));

        activity.findViewById(R.id.cartbuttom).performClick();
        // The dialog's addCard adds one unit of the only SKU, 101. That gives a cart count of 1
        // and a total of 1 × 18, shown with two decimals as ￥18.00, while the price label above
        // shows ￥18.
        ShadowDialog.getLatestDialog().findViewById(R.id.addCard).performClick();
        assertEquals("1", text(activity, R.id.catTip));
        assertEquals("￥18.00", text(activity, R.id.allTotalPrice));
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(activity.findViewById(R.id.allTotalPrice));

        shadowOf(Looper.getMainLooper()).idle();
        // The store link must open the shop screen with the same storeId "5" this screen was
        // started with.
        activity.findViewById(R.id.looksStoreGoods).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("5", store.getStringExtra("storeId"));
    }

    /** Opens the goods with six of its SKU in the cart and adds one more through the spec dialog. */
    private static ProductDetailsActivity oneMoreAfterSixInCart(int stock, String activity) throws Exception {
        // The SKU list as a nested JSON string with the given stock, escaped the same way as in
        // setUp.
        String sku = "[{\\\"id\\\":101,\\\"skuName\\\":\\\"大份\\\",\\\"vipPrice\\\":18,\\\"stock\\\":" + stock + "}]";
        // activity is either empty or fields that end in a comma, placed before chooseGoodsSkuVos
        // so the object stays valid. chooseSkuNumber 6 puts six units of SKU 101 in the cart
        // before the screen opens.
        String cart = "[{\"goodsid\":\"g1\",\"goodsname\":\"宫保鸡丁\",\"goodsProperty\":\"[]\",\"goodsSkuVos\":\"" + sku + "\"," + activity
                + "\"chooseGoodsSkuVos\":{\"id\":101,\"skuName\":\"大份\",\"vipPrice\":18,\"stock\":" + stock + "},\"choosePropertyString\":\"大份\",\"chooseSkuNumber\":6}]";
        final ProductDetailsActivity activityc = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("GoodsId", "g1").putExtra("storeId", "5").putExtra("GoodsInfoList", cart)).setup().get();
        waitFor(() -> "好味餐厅".equals(text(activityc, R.id.store_name)) && "选规格".equals(text(activityc, R.id.cartbuttom)));
        assertEquals("6", text(activityc, R.id.catTip));
        activityc.findViewById(R.id.cartbuttom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addCard).performClick();
        // One more unit is accepted here, so both callers must allow 7: a stock of 10 or 20, and
        // in the second test an order limit of 8.
        assertEquals("7", text(activityc, R.id.catTip));
        return activityc;
    }

    @Test
    public void anotherUnitOfASkuInTheCartIsAddedWithinStock() throws Exception {
        ProductDetailsActivity activity = oneMoreAfterSixInCart(10, "");
        // 7 units × 18 = 126, shown with two decimals.
        assertEquals("￥126.00", text(activity, R.id.allTotalPrice));
    }

    @Test
    public void anotherUnitOfASkuInTheCartIsAddedWithinTheOrderLimit() throws Exception {
        // activityType 10005 with orderNumber 8 sets an order limit of 8, which 7 stays within.
        // The assertions on 6 and 7 live in the helper.
        oneMoreAfterSixInCart(20, "\"activityType\":10005,\"orderNumber\":8,");
    }

    @Test
    public void tappedBannerImageOpensWithItsOwnAddress() throws Exception {
        final ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("GoodsId", "g1").putExtra("storeId", "5").putExtra("GoodsInfoList", "[]")).setup().get();
        waitFor(() -> "选规格".equals(text(activity, R.id.cartbuttom)));
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of goods_images is the pager group, and its first child is the first
        // banner image.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.goods_images)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageAndVideoViewActivity.class.getName(), viewer.getComponent().getClassName());
        List<ImageVideoBean> list = (List<ImageVideoBean>) viewer.getSerializableExtra("list");
        // goodsDescImgs held only "a.png", so the viewer must get the full image address built
        // from that name.
        assertEquals("http://image.mall.example/consumer/goods/a.png", list.get(0).getUrl());
    }

    @Test
    public void guestChoosingASpecIsAskedToLogIn() throws Exception {
        // An empty user string means nobody is logged in, so adding from the spec dialog must open
        // the login screen instead of filling the cart.
        PreferencesUtil.putString("u", "");
        final ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("GoodsId", "g1").putExtra("storeId", "5").putExtra("GoodsInfoList", "[]")).setup().get();
        waitFor(() -> "选规格".equals(text(activity, R.id.cartbuttom)));
        activity.findViewById(R.id.cartbuttom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addCard).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
