/*
 * Places a store order on PlaceOrderActivity under Robolectric. A MockWebServer dispatcher answers
 * each request from a path-keyed map and records every request. start() opens the screen with the
 * cart's extras and waits until the startup requests are done, the default address is shown and a
 * total is shown. One test checks the totals. The other sets a remark, switches address, submits,
 * follows the opened payment screen and decrypts the order body with the AES key the server
 * supplied.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: place a store order with its address, delivery fee, remark and totals (PlaceOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    static final Class<?>[] BINDERS = {PlaceOrderActivity_ViewBinding.class};
    /**
     * One goods line with quantity 2, member price 12.5 and packing amount 1, in the JSON form the
     * cart passes.
     */
    static final String GOODS = "[{\"goodsid\":\"g1\",\"goodsname\":\"牛肉面\",\"goodsimg\":\"goods/a.jpg\",\"chooseSkuNumber\":2,\"packingAmount\":1,\"typeid\":1,"
            + "\"chooseGoodsSkuVos\":{\"id\":11,\"vipPrice\":12.5,\"price\":15,\"giveIntegral\":2,\"integralPrice\":100,\"stock\":9}}]";
    private MockWebServer server;
    /**
     * Answers keyed by path without its query. A missing path gets 404, and entries added mid-test
     * change the answers from then on.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Every request in arrival order, written on the server's thread and read by the test.
     */
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                // Strips the query so that, for example, "/getStoreData?id=3" matches the
                // "/getStoreData" entry.
                String body = answers.get(request.getPath().split("\\?")[0]);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Stored user and location that the screen reads when it loads.
        PreferencesUtil.putString("u", "{\"id\":7,\"integral\":500,\"userType\":3}", true);
        PreferencesUtil.putString("longitude", "113.1", true);
        PreferencesUtil.putString("latitude", "23.1", true);
        answers.put("/getUserInfoURL", "{\"code\":200,\"data\":{\"id\":7,\"integral\":500,\"userType\":3}}");
        // Store data with a full-reduction rule of 3 off at 20, which the total relies on.
        answers.put("/getStoreData", "{\"code\":200,\"data\":{\"id\":3,\"trueName\":\"面馆\",\"address\":\"中山路1号\",\"mobile\":\"02088886666\","
                + "\"distance\":800,\"distributionType\":\"2\",\"photoUrl\":\"s.jpg\",\"backCard\":\"1\",\"card\":\"20\",\"isSupportInvite\":1,"
                + "\"inviteMoney\":0,\"storeFullReduceVOS\":[{\"full\":20,\"reduce\":3}]}}");
        // The slideshow gets a failure code, so the screen has no slides to show.
        answers.put("/queryShoppingSlideshow", "{\"code\":500}");
        answers.put("/getBasicsSettingsInfoByUserId", "{\"code\":200,\"data\":{\"distributionType\":2,\"deliveryType\":1,\"costDistance\":5}}");
        // Two choosable addresses: id 9 is the default and is shown at start, and id 12 is picked
        // later in the dialog.
        answers.put("/addOrderAllAddress", "{\"code\":200,\"data\":{\"choosable\":[{\"id\":9,\"areaInfo\":\"天河路\",\"doorInformation\":\"1栋\","
                + "\"trueName\":\"李四\",\"mobile\":\"13800001111\",\"telephone\":\"2\",\"isDefault\":\"1\",\"lngAndLat\":\"113,23\"},{\"id\":12,"
                + "\"areaInfo\":\"体育西路\",\"doorInformation\":\"2栋\",\"trueName\":\"王五\",\"mobile\":\"13800002222\",\"telephone\":\"2\","
                + "\"isDefault\":\"0\",\"lngAndLat\":\"113.3,23.1\"}],\"unChoosable\":[]}}");
        // Delivery cost of 4, used in the total.
        answers.put("/songBeideliveryCost", "{\"code\":200,\"data\":{\"allCourierCost\":4,\"estimatedTime\":30}}");
        answers.put("/querySureMergeCommission", "{\"code\":200,\"data\":[]}");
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

    /** Started the way the cart starts it. */
    private PlaceOrderActivity start() throws Exception {
        // The store is sent as an object extra, alongside the goods JSON and the card values the
        // cart passes.
        StoreInfo store = JSON.parseObject("{\"id\":3,\"trueName\":\"面馆\",\"card\":\"20\",\"backCard\":\"1\",\"isSupportInvite\":1}", StoreInfo.class);
        Intent intent = new Intent().putExtra("list", GOODS).putExtra("store", store).putExtra("id", 7)
                .putExtra("backCard", "1").putExtra("post", "20");
        final PlaceOrderActivity activity = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
        final TextView address = activity.findViewById(R.id.addressText);
        // Waits for the default address and for at least seven requests, the startup calls this
        // test expects, before checking the total.
        waitFor(() -> "天河路1栋".equals(address.getText().toString()) && received.size() >= 7);
        // The total is filled in only after the fee answer, so the test waits until it is shown.
        waitFor(() -> ((TextView) activity.findViewById(R.id.payMoneyTv)).getText().length() > 0);
        return activity;
    }

    @Test
    public void totalsCountDeliveryPackingAndReduction() throws Exception {
        PlaceOrderActivity activity = start();
        assertEquals("天河路1栋", ((TextView) activity.findViewById(R.id.addressText)).getText().toString());
        assertEquals("李四", ((TextView) activity.findViewById(R.id.trueNameTv)).getText().toString());
        // 2 × 12.5 goods + 4 delivery + 2 packing − 3 full reduction
        assertEquals("28.0", ((TextView) activity.findViewById(R.id.payMoneyTv)).getText().toString());
        assertEquals("面馆", ((TextView) activity.findViewById(R.id.truename)).getText().toString());
    }

    @Test
    public void remarkAndSubmitPlaceTheEncryptedOrderAndOpenPayment() throws Exception {
        PlaceOrderActivity activity = start();
        activity.findViewById(R.id.remarkLy).performClick();
        // performClick alone does not run posted work, so the looper is idled before reading the
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent remarks = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemarksActivity.class.getName(), remarks.getComponent().getClassName());
        shadowOf(activity).receiveResult(remarks, Activity.RESULT_OK, new Intent().putExtra("remark", "不吃辣"));
        assertEquals("不吃辣", ((TextView) activity.findViewById(R.id.remarkTv)).getText().toString());

        // Another saved address, chosen in the address dialog, goes to the fee and the order.
        received.clear();
        activity.findViewById(R.id.haveAddressLy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView choosable = ShadowDialog.getLatestDialog().findViewById(R.id.canUseAddress);
        // Row 1 of the choosable list is the second address, id 12.
        choosable.getChildAt(1).performClick();
        final TextView address = activity.findViewById(R.id.addressText);
        waitFor(() -> "体育西路2栋".equals(address.getText().toString()));
        assertEquals("体育西路2栋", address.getText().toString());
        String fee = "";
        // Joins the bodies of all fee requests made after the switch. The new address must appear
        // as addressId=12 in one of them.
        for (RecordedRequest request : received) {
            fee += request.getPath().startsWith("/songBeideliveryCost") ? request.getBody().readUtf8() : "";
        }
        assertTrue(fee, fee.contains("addressId=12"));

        // The key endpoints and order endpoint are answered only now, so submitting is the first
        // time they succeed.
        answers.put("/getRSAKey", "{\"code\":200,\"data\":\"client-key\"}");
        answers.put("/getAESKey", "{\"code\":200,\"data\":\"0123456789abcdef\"}");
        answers.put("/getaddOrderInfoTwoURL", "{\"code\":200,\"data\":{\"orderno\":\"S200\",\"totalmoney\":28.0}}");
        activity.findViewById(R.id.submitOrder).performClick();
        // peek leaves the intent in place; the next line takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        // Only the class name's ending is compared.
        assertTrue(pay.getComponent().getClassName(), pay.getComponent().getClassName().endsWith("takeawayactivity.RechargeActivity"));
        assertEquals("S200", pay.getStringExtra("sn"));
        assertEquals(28.0, pay.getDoubleExtra("amount", 0), 0.001);

        // Keeps the last order request, if there were several.
        RecordedRequest order = null;
        for (RecordedRequest request : received) {
            if (request.getPath().equals("/getaddOrderInfoTwoURL")) {
                order = request;
            }
        }
        String sealed = JSON.parseObject(order.getBody().readUtf8()).getString("");
        // The order body is the Base64 of AES/ECB/PKCS5Padding ciphertext made with the key from
        // /getAESKey, so decrypting with that key gives back the order JSON.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes("UTF-8"), "AES"));
        JSONObject placed = JSON.parseObject(new String(cipher.doFinal(Base64.decode(sealed)), "UTF-8"));
        assertEquals("不吃辣", placed.getString("orderremarks"));
        assertEquals(28.0, placed.getDouble("totalmoney"), 0.001);
        // The order carries the address chosen in the dialog, not the default one.
        assertEquals(12, placed.getIntValue("addressId"));
        assertEquals("3", placed.getString("distributionType"));
    }
}
