/*
 * Covers the store-coupon screens against a MockWebServer whose answers are set per path in a map.
 * The tests add entries to the map before starting the screen that needs them, then use waitFor to
 * poll the main looper until the list or text they expect appears. They cover the coupon list
 * split by state and its detail page, the coupon centre whose purchase succeeds only when the
 * Alipay PayTask result for tests is 9000, the points record list, and the payment-result screen
 * for a paid and a failed coupon order. tearDown clears the static PayTask result so it does not
 * carry into later tests.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telrovex.app.R;
import com.telrovex.app.ui.activity.PayResultStoreCouponActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the user's store coupons by state (MyStoreCouponActivity, both packages; CouponStoreFragment), a coupon's details,
 * the coupon centre, the points (voucher) details and the coupon payment result (PayResultStoreCouponActivity). */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponTest {
    static final Class<?>[] BINDERS = {MyStoreCouponActivity_ViewBinding.class, StoreCouponDetailActivity_ViewBinding.class,
            com.telrovex.app.ui.activity.MyStoreCouponActivity_ViewBinding.class};
    /**
     * One page of coupons (nextPage false) holding a single coupon: fullMoney 100, money 20, id
     * sc9.
     */
    static final String COUPONS = "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"storeCouponId\":\"sc9\",\"storeId\":\"12\","
            + "\"storeName\":\"好味小馆\",\"fullMoney\":\"100\",\"money\":20,\"effectiveDateStart\":\"2024-01-01\",\"effectiveDate\":\"2024-12-31\",\"storeStatus\":\"2\"}]}}";
    private MockWebServer server;
    /**
     * Concurrent because the dispatcher reads it on the server's thread while tests write to it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The query string is cut off so a key matches a path with any parameters; a path
                // with no entry gets 404.
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"integral\":80}", true);
    }

    @After
    public void tearDown() throws Exception {
        // PayTask's result for tests is static, so it is reset after each test.
        PayTask.setResultForTest(null);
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
     * Lays out the list at width 1080 and at most 1920 high so its children exist; the child index
     * matches the adapter position only while the list is unscrolled.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsOfEachStateListedAndOpenTheirDetails() throws Exception {
        answers.put("/getUserStoreCouponURL", COUPONS);
        MyStoreCouponActivity activity = Robolectric.buildActivity(MyStoreCouponActivity.class).setup().get();
        assertEquals("商家优惠券", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // Three requests are expected, one per coupon state; they are collected into a set because
        // their order is not fixed.
        waitFor(() -> server.getRequestCount() == 3);
        Set<String> states = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            states.add(server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("state"));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("0", "1", "2")), states);
        final RecyclerView unused = activity.findViewById(R.id.rv_coupon_store_list);
        waitFor(() -> unused.getAdapter().getItemCount() == 1);
        View coupon = row(unused, 0);
        // money 20 is shown as 20.0 while fullMoney "100" stays as given.
        assertEquals("满100减20.0", text(coupon, R.id.ntv_coupon_name));
        coupon.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreCouponDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sc9", next.getStringExtra("storeCouponId"));

        // The detail answer must be in place before the detail screen starts, since it requests on
        // setup.
        answers.put("/getStoreCouponDetails", "{\"code\":200,\"data\":{\"title\":\"满减券\",\"money\":40,\"fullMoney\":300,\"issueAmount\":100,"
                + "\"getAmount\":12,\"storeName\":\"好味小馆\",\"areaInfo\":\"花园路88号\",\"mobile\":\"13800001111\"}}");
        StoreCouponDetailActivity detail = Robolectric.buildActivity(StoreCouponDetailActivity.class, next).setup().get();
        final TextView rule = detail.findViewById(R.id.ntv_coupon_desc1);
        waitFor(() -> rule.getText().toString().equals("满300减40"));
        // issueAmount 100 and getAmount 12 give the quota text.
        assertEquals("(100名额，12人已领取)", text(detail.getWindow().getDecorView(), R.id.ntv_coupon_desc2));
        // The three list requests were taken above, so the next recorded one is the detail request
        // for sc9.
        assertEquals("/getStoreCouponDetails?storeCouponId=sc9", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        detail.findViewById(R.id.iv_store_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
    }

    @Test
    public void couponCentreSellsCouponsOnlyWhenAlipayPays() throws Exception {
        answers.put("/getUserStoreCouponURL", COUPONS);
        // The screen of the same name in the other package, whose right button opens the coupon
        // centre.
        com.telrovex.app.ui.activity.MyStoreCouponActivity old = Robolectric.buildActivity(com.telrovex.app.ui.activity.MyStoreCouponActivity.class).setup().get();
        assertEquals("商家优惠券", text(old.getWindow().getDecorView(), R.id.toor_title));
        old.findViewById(R.id.tv_main_right).performClick();
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(StoreCouponCenterActivity.class.getName(), next.getComponent().getClassName());

        answers.put("/getStoreCouponCenterURL", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":\"cc1\",\"storeId\":\"12\","
                + "\"storeName\":\"好味小馆\",\"money\":\"20\",\"fullMoney\":\"100\",\"price\":\"9.9\",\"issue\":0,\"issueAmount\":100,\"getAmount\":25}]}}");
        // The buy endpoint returns the order string that is handed to PayTask.
        answers.put("/getBuyStoreCouponURL", "{\"code\":200,\"data\":\"alipay_sdk=coupon\"}");
        StoreCouponCenterActivity centre = Robolectric.buildActivity(StoreCouponCenterActivity.class, next).setup().get();
        final RecyclerView list = centre.findViewById(R.id.rv_coupon_center_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("9.9元购", text(item, R.id.getNow));
        // No PayTask result is set yet, so the first purchase is expected to end in the
        // payment-failed toast.
        item.findViewById(R.id.getNow).performClick();
        waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());

        // With resultStatus 9000 the purchase succeeds; at least two more requests are expected,
        // counted from before so earlier ones are not confused with these.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        int before = server.getRequestCount();
        row(list, 0).findViewById(R.id.getNow).performClick();
        waitFor(() -> "购买成功！".equals(ShadowToast.getTextOfLatestToast()) && server.getRequestCount() >= before + 2);
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsDetailsShowThePointsAndTheirRecords() throws Exception {
        answers.put("/getIntegralRecordURL", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"commissionMessage\":\"消费赠送\",\"createTime\":\"1700000000000\",\"money\":15}]}}");
        VoucherDetailsActivity activity = Robolectric.buildActivity(VoucherDetailsActivity.class).setup().get();
        // 80 comes from the integral field of the stored user, not from the server.
        assertEquals("80", text(activity.getWindow().getDecorView(), R.id.tv_voucher_total));
        final RecyclerView list = activity.findViewById(R.id.rv_voucher_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("消费赠送", text(row(list, 0), R.id.commissionMessage));
        // money 15 is shown with two decimals as "15.00".
        assertEquals("15.00", text(row(list, 0), R.id.commissionMoney));
        // The first page is requested with start=1 and pageSize=10.
        assertEquals("/getIntegralRecordURL?userId=7&start=1&pageSize=10", server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void paidCouponOrderGivesPointsAndLeadsToTheOrder() throws Exception {
        // payType 0 is a paid order; sendIntegral "20" shows in a points dialog.
        PayResultStoreCouponActivity activity = Robolectric.buildActivity(PayResultStoreCouponActivity.class, new Intent()
                .putExtra("payType", 0).putExtra("sn", "SN7").putExtra("goodsType", "2").putExtra("mGoodsTypeGo", 2)
                .putExtra("sendIntegral", "20")).setup().get();
        // Row 0 of the recommend list is the header holding the status and buttons.
        View head = row((RecyclerView) activity.findViewById(R.id.rv_recommend_list), 0);
        assertEquals("支付结果", text(activity.getWindow().getDecorView(), R.id.tv_activity_actionbar_title));
        assertEquals("购买成功", text(head, R.id.tv_pay_status));
        assertEquals("赠送20积分", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_send_points));
        head.findViewById(R.id.lookOrder).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN7", next.getStringExtra("orderNo"));
        // Opening the order detail also finishes the result screen.
        assertEquals(true, activity.isFinishing());
        // The recommend-goods request has no entry, so it gets 404; only its path is checked.
        assertEquals("/getLoadRecommendGoods", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().encodedPath());
    }

    @Test
    public void failedCouponOrderCanBePaidAgainOrLeftAfterTheCountdown() throws Exception {
        // payType 1 is a failed order; Amount 30.5 is passed on when paying again.
        PayResultStoreCouponActivity activity = Robolectric.buildActivity(PayResultStoreCouponActivity.class, new Intent()
                .putExtra("payType", 1).putExtra("sn", "SN7").putExtra("goodsType", "2").putExtra("mGoodsTypeGo", 2)
                .putExtra("Amount", 30.5)).setup().get();
        View head = row((RecyclerView) activity.findViewById(R.id.rv_recommend_list), 0);
        assertEquals("购买失败", text(head, R.id.tv_pay_status));
        // Paying again opens recharge with the order number, formGoods true, the amount and this
        // screen's class as closeActivity.
        head.findViewById(R.id.newOrderPay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SN7", pay.getStringExtra("sn"));
        assertEquals(true, pay.getBooleanExtra("formGoods", false));
        assertEquals(30.5, pay.getDoubleExtra("amount", 0), 0.001);
        assertEquals(PayResultStoreCouponActivity.class, pay.getSerializableExtra("closeActivity"));
        assertEquals(false, activity.isFinishing());
        // Advancing the main looper's clock by 4 s lets the countdown run out, after which the
        // screen finishes on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(true, activity.isFinishing());
    }
}
