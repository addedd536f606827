/*
 * Robolectric tests that open the recharge and payment screens against a MockWebServer and check
 * both the requests sent and what each screen does next. The dispatcher serves each request from
 * the answers map, using the path without its query. setUp points UrlUtil at the server and stores
 * a logged-in user before any screen is built. Each test opens an activity, pumps the main looper
 * with waitFor or settle until the OkGo calls come back, and clicks views. It then reads the
 * recorded requests through request(path) and the next started Intent. The PayTask and
 * WXAPIFactory test hooks decide the Alipay outcome and whether WeChat counts as installed, and
 * tearDown resets both so no test inherits another's setting.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.PayResultActivity;
import com.telrovex.app.takeaway.takeawayactivity.PlaceOrderActivity;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity_ViewBinding;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: recharge points with its discounts (NewRechargeActivity, RechargeRecordActivity), recharge a scanned card (CouponRechargeActivity),
 * pay online (WebRechargeActivity) and at the cashier (RechargeActivity). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    static final Class<?>[] BINDERS = {NewRechargeActivity_ViewBinding.class, CouponRechargeActivity_ViewBinding.class,
            WebRechargeActivity_ViewBinding.class, RechargeActivity_ViewBinding.class};
    /**
     * A new server is started in every setUp and shut down in tearDown, so request counts and
     * recorded requests begin at zero in each test.
     */
    private MockWebServer server;
    /**
     * Keys are paths without their query string and values are the JSON bodies to serve. The map
     * is concurrent because dispatch runs on the server's thread while a test may add entries
     * mid-run, as recordsOfRechargesAreListed does.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Cutting from the first '?' makes "/getRechargeDiscountURL?userType=2" look up
                // "/getRechargeDiscountURL"; a path with no entry gets a 404.
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Set before any activity is built, so every request the screens send lands on this server
        // and shows up in its recorded requests.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // User id 7 and userType 2 stored here reappear in the asserted queries, such as userId=7
        // and userType=2.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"integral\":80}", true);
        // Two discount rows: the first (100) is shown once the list loads, and the test picks the
        // second (200). A discount of 0.9 is displayed as 9.00.
        answers.put("/getRechargeDiscountURL", "{\"code\":200,\"data\":[{\"discount\":0.9,\"integralMoney\":\"100\"},{\"discount\":0.9,\"integralMoney\":\"200\"}]}");
        answers.put("/getRechargeURL", "{\"code\":200,\"data\":\"alipay_sdk=order\"}");
        // The token "tok-1" served here is what later tests expect as the Authorization header of
        // the payment requests.
        answers.put("/getTokenInfoURL", "{\"code\":200,\"data\":\"tok-1\"}");
    }

    @After
    public void tearDown() throws Exception {
        // A null result makes the next Alipay call answer with a non-9000 status, which is the
        // default the failure paths rely on.
        PayTask.setResultForTest(null);
        WXAPIFactory.setInstalledForTest(false);
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds and idles the main looper each round so posted callbacks run. It
     * returns quietly on timeout, which is why every wait is followed by an assertion on the same
     * condition.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the token request started on opening come back. */
    private static void settle() throws Exception {
        // Waits until OkGo has no running calls, then idles once more so the callback that the
        // last finished call posted is delivered before the test clicks.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes requests in arrival order and drops those whose path does not start with the prefix.
     * Each call consumes what it reads, so asking twice for the same path returns the next
     * matching request, and null comes back after 2 seconds with nothing new.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest r;
        do {
            r = server.takeRequest(2, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith(path));
        return r;
    }

    /**
     * Measures at an exact width of 1080 and at most 1920 high, then lays out so the rows exist as
     * children. A child index equals the adapter position only while the list is unscrolled.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getChildAt(position);
    }

    /**
     * Picks the second discount row and pays with Alipay twice. With no test result, any status
     * other than 9000 ends in the failure toast; with 9000 it ends in the success toast.
     */
    @Test
    public void pickedAmountIsPaidWithAlipayAndOnlyA9000ReplyCounts() throws Exception {
        NewRechargeActivity activity = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        final TextView amount = activity.findViewById(R.id.tv_recharge_new_amount);
        waitFor(() -> amount.getText().toString().equals("¥ 100"));
        assertEquals("(联盟店尊享9.00折充值)", ((TextView) activity.findViewById(R.id.tv_recharge_new_msc)).getText().toString());
        // The discount list is asked for with the userType read from the stored user.
        assertEquals("/getRechargeDiscountURL?userType=2", request("/getRechargeDiscountURL").getPath());
        // Row 1 is the 200 entry, so the displayed amount switches from ¥ 100 to ¥ 200.
        row((RecyclerView) activity.findViewById(R.id.rv_recharge_new_list), 1).performClick();
        assertEquals("¥ 200", amount.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // Alipay is chosen once the discounts arrive; the stand-in answers "cancelled".
        activity.findViewById(R.id.tv_recharge_new_recharge).performClick();
        waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // The pay request sent by the first click carries type=android and an encrypted data
        // parameter.
        RecordedRequest pay = request("/getRechargeURL");
        assertEquals("android", pay.getRequestUrl().queryParameter("type"));
        // The order is RSA-encrypted with the 1024-bit public key: one 128-byte block.
        assertEquals(128, android.util.Base64.decode(pay.getRequestUrl().queryParameter("data"), android.util.Base64.DEFAULT).length);

        // Only this status makes the second click report success.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        activity.findViewById(R.id.tv_recharge_new_recharge).performClick();
        waitFor(() -> "充值成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * After choosing WeChat, a pay click with the client flagged as not installed shows the
     * warning toast and sends nothing.
     */
    @Test
    public void wechatNeedsTheClientInstalled() throws Exception {
        NewRechargeActivity activity = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        final TextView amount = activity.findViewById(R.id.tv_recharge_new_amount);
        waitFor(() -> amount.getText().toString().equals("¥ 100"));
        activity.findViewById(R.id.rl_recharge_new_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.iv_recharge_new_wechat).isSelected());
        activity.findViewById(R.id.tv_recharge_new_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // The single request is the discount list sent on opening, so the pay click reached no
        // server path.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void recordsOfRechargesAreListed() throws Exception {
        NewRechargeActivity activity = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        // The action bar's right entry opens the records screen with the boolean extra type set to
        // true.
        activity.findViewById(R.id.tv_actionbar_right).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeRecordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("type", false));

        // Registered before the records screen is built because that screen asks for its list
        // during setup.
        answers.put("/getRechargeRecordURL", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"commissionMessage\":\"积分充值\",\"createTime\":\"1700000000000\",\"money\":200}]}}");
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class, next).setup().get();
        assertEquals("充值记录", ((TextView) records.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals("积分", ((TextView) records.findViewById(R.id.tv_record_unit)).getText().toString());
        final RecyclerView list = records.findViewById(R.id.rv_record_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("积分充值", ((TextView) row(list, 0).findViewById(R.id.commissionMessage)).getText().toString());
        // The boolean extra true is sent to the server as type=1.
        assertEquals("1", request("/getRechargeRecordURL").getRequestUrl().queryParameter("type"));
    }

    /**
     * The scanned text is a URL whose query carries cardId, password and number. The screen shows
     * cardId and number, sends cardId and password with userId 7, toasts success and finishes.
     */
    @Test
    public void scannedCardIsRecharged() throws Exception {
        answers.put("/getCouponRechargeURL", "{\"code\":200}");
        CouponRechargeActivity activity = Robolectric.buildActivity(CouponRechargeActivity.class, new Intent()
                .putExtra("result", "http://shop.example/card?t=voucher&cardId=C100&password=P200&number=50")).setup().get();
        assertEquals("C100", ((TextView) activity.findViewById(R.id.tv_couponrecharge_cardId)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.tv_couponrecharge_number)).getText().toString());
        activity.findViewById(R.id.tv_couponrecharge_recharge).performClick();
        waitFor(activity::isFinishing);
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("/getCouponRechargeURL?userId=7&cardId=C100&password=P200", request("/getCouponRechargeURL").getPath());
    }

    @Test
    public void onlinePaymentOfAGoodsOrderOpensTheOrders() throws Exception {
        answers.put("/getOrderPayMentURL", "{\"code\":200,\"data\":\"alipay_sdk=goods\"}");
        answers.put("/getUserInfoURL", "{\"code\":200,\"data\":{\"id\":7,\"userType\":2,\"integral\":90}}");
        // A goods order (formGoods true) paid online under order number SN5 for 30.5.
        WebRechargeActivity activity = Robolectric.buildActivity(WebRechargeActivity.class, new Intent().putExtra("sn", "SN5")
                .putExtra("type", false).putExtra("formGoods", true).putExtra("amount", 30.5)).setup().get();
        assertEquals("在线支付", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        // The opening request must finish before the click so that the payment request carries the
        // token as its Authorization header.
        waitFor(() -> server.getRequestCount() >= 1);
        settle();
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        activity.findViewById(R.id.tv_recharge_recharge).performClick();
        waitFor(activity::isFinishing);
        assertEquals("tok-1", request("/getOrderPayMentURL").getHeader("Authorization"));
        // After a 9000 result the user is fetched again, and the integral of 90 it returns is
        // stored under "i".
        assertEquals("/getUserInfoURL?userId=7", request("/getUserInfoURL").getPath());
        assertEquals("90", PreferencesUtil.getString("i", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMyOrderActivity.class.getName(), next.getComponent().getClassName());
        // The orders screen is opened with isMall false.
        assertEquals(false, next.getBooleanExtra("isMall", true));
    }

    @Test
    public void cashierPaysTheOrderAndHandsOnTheOutcome() throws Exception {
        answers.put("/getOrderPayMentURL", "{\"code\":200,\"data\":\"alipay_sdk=goods\"}");
        // goodsType is passed as the int 2 and storeType as 1, and the screen to close is
        // PlaceOrderActivity.
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("sn", "SN1")
                .putExtra("type", false).putExtra("formGoods", true).putExtra("goodsType", 2).putExtra("storeType", 1)
                .putExtra("amount", 30.5).putExtra("isCloseLastActivity", false).putExtra("closeActivity", PlaceOrderActivity.class)).setup().get();
        assertEquals("订单号：SN1", ((TextView) activity.findViewById(R.id.orderNum)).getText().toString());
        // The amount 30.5 is shown with two decimals as ¥30.50.
        assertEquals("¥30.50", ((TextView) activity.findViewById(R.id.orderAccoumt)).getText().toString());
        waitFor(() -> server.getRequestCount() >= 1);
        settle();
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        activity.findViewById(R.id.tv_recharge_recharge).performClick();
        waitFor(activity::isFinishing);
        RecordedRequest pay = request("/getOrderPayMentURL");
        assertEquals("tok-1", pay.getHeader("Authorization"));
        // The payment is sent as a form body whose last field is type=android.
        assertTrue(pay.getBody().readUtf8().endsWith("&type=android"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("payType", -1));
        assertEquals("SN1", result.getStringExtra("sn"));
        // The int extra goodsType 2 arrives on the result screen as the string "2", while
        // mGoodsTypeGo carries it as an int.
        assertEquals("2", result.getStringExtra("goodsType"));
        assertEquals(2, result.getIntExtra("mGoodsTypeGo", 0));
        assertEquals(30.5, result.getDoubleExtra("Amount", 0), 0.001);
    }

    /**
     * The storePay extra selects the scan payment, which is sent with payFrom=1 and payNo from the
     * data extra and with no Authorization header. Without storePay, the data extra is an upgrade
     * number sent to the upgrade path with the token.
     */
    @Test
    public void storePaymentAndUpgradeAskForTheirOwnOrders() throws Exception {
        answers.put("/getAppScanPaymentURL", "{\"code\":200,\"data\":\"alipay_sdk=store\"}");
        answers.put("/getUpgradePayMentURL", "{\"code\":500,\"message\":\"升级单已失效\"}");
        RechargeActivity store = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("data", "P9")
                .putExtra("storePay", true).putExtra("money", "58.00").putExtra("amount", 58.0)).setup().get();
        assertEquals("商家买单", ((TextView) store.findViewById(R.id.orderNum)).getText().toString());
        assertEquals("¥58.00", ((TextView) store.findViewById(R.id.orderAccoumt)).getText().toString());
        waitFor(() -> server.getRequestCount() >= 1);
        settle();
        store.findViewById(R.id.tv_recharge_recharge).performClick();
        // The Alipay stand-in answers "cancelled": the result screen reports the failure.
        waitFor(store::isFinishing);
        RecordedRequest scan = request("/getAppScanPaymentURL");
        assertEquals("/getAppScanPaymentURL?payFrom=1&payNo=P9", scan.getPath());
        assertEquals(null, scan.getHeader("Authorization"));
        Intent result = shadowOf(store).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("payType", -1));
        assertEquals(1, result.getIntExtra("mGoodsTypeGo", 0));

        RechargeActivity upgrade = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("data", "U3")
                .putExtra("money", "99")).setup().get();
        assertEquals("会员升级", ((TextView) upgrade.findViewById(R.id.orderNum)).getText().toString());
        // The store screen made two requests (its opening request and the scan payment), so the
        // third is the upgrade screen's opening request.
        waitFor(() -> server.getRequestCount() >= 3);
        settle();
        upgrade.findViewById(R.id.tv_recharge_recharge).performClick();
        // A reply with code 500 shows the server's message as the toast.
        waitFor(() -> "升级单已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("升级单已失效", ShadowToast.getTextOfLatestToast());
        RecordedRequest up = request("/getUpgradePayMentURL");
        assertEquals("/getUpgradePayMentURL?payFrom=1&upgradeNo=U3", up.getPath());
        assertEquals("tok-1", up.getHeader("Authorization"));
        // A failed upgrade order leaves the screen open instead of finishing it.
        assertEquals(false, upgrade.isFinishing());
    }
}
