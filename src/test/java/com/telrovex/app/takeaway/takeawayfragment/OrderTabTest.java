/*
 * Robolectric tests for the home activity's orders tab, the errand order list and the errand order
 * details screen, all run against a mock HTTP server. The dispatcher records every request as its
 * path plus body in paths, and chooses its answer by path prefix. getOrderById returns whatever
 * JSON the order field holds, so details() must set that field before it builds the activity. The
 * tests check the visible texts, the intents started by taps and dialog buttons, and how many
 * requests of a given kind were sent, which count() tallies by prefix.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.CommentActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewPayActivity;
import com.telrovex.app.takeaway.takeawayactivity.OrderDetailRunActivity;
import com.telrovex.app.takeaway.takeawayactivity.OrderDetailRunActivity_ViewBinding;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity_ViewBinding;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the orders tab, the errand order list and an errand order's details with their actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {
    static final Class<?>[] BINDERS = {TakeAwayHomeActivity_ViewBinding.class, TakeAwayHomeFragment_ViewBinding.class,
            TakeAwayClassifyFragment_ViewBinding.class, TakeAwayOrderFragment_ViewBinding.class,
            TakeAwayTabMineFragment_ViewBinding.class, RunOrderListFragment_ViewBinding.class, OrderDetailRunActivity_ViewBinding.class,
            OrderDetailGetGoodsFragment_ViewBinding.class, OrderDetailHelpToBuyFragment_ViewBinding.class, OrderDetailHelpToDoFragment_ViewBinding.class};
    /**
     * Template for getOrderById: the two %d fill orderType and orderStatus, with the status quoted
     * as a string. The basics, distance and weight amounts 5, 1 and 0 add to 6, the "￥6.0" run fee
     * expected in the help-to-buy test. The template contains exactly one closing brace, which the
     * voucher test relies on when it appends fields.
     */
    private static final String ORDER = "{\"orderNo\":\"R100\",\"orderType\":%d,\"orderStatus\":\"%d\",\"goodsInfo\":\"两杯奶茶\","
            + "\"orderAmount\":12.5,\"takeAddressServiceType\":1,\"immediateService\":\"0\",\"createTime\":1700000000000,"
            + "\"basicsAmount\":\"5\",\"distanceAdditionalAmount\":\"1\",\"weightAdditionalAmount\":\"0\"}";
    /**
     * Written from the server's dispatch thread and read from the test thread. Copy-on-write lets
     * count() and toString() walk the list while requests are still arriving, without a
     * ConcurrentModificationException.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * getOrderById answers with this empty object until details() sets a real order.
     */
    private String order = "{}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Reading the body here lets tests match what was sent. For example, a cancel
                // whose body is the encrypted value is recorded as "/userCancelOrder ENC".
                paths.add(path + " " + request.getBody().readUtf8());
                if (path.startsWith("/getOrderById")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":" + order + "}");
                }
                if (path.startsWith("/aesEncryption")) {
                    // The encryption endpoint always answers "ENC", and the tests expect the
                    // following confirm or cancel request to carry exactly that value as its body.
                    return new MockResponse().setBody("{\"code\":200,\"data\":\"ENC\"}");
                }
                if (path.startsWith("/getOrderTipsInfo")) {
                    // An errand tip count of 2 is what the errand badge is expected to show.
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"homeTipsNumber\":0,"
                            + "\"runningErrandsOrderTipsNumber\":2,\"expressDeliveryOrderTipsNumber\":0}}");
                }
                if (path.startsWith("/queryOrderListByUserId") && path.contains("orderState=0")) {
                    // Only the "all" list, orderState=0, gets orders: R100 waiting (status 1) and
                    // R101 finished (status 5) and not yet rated.
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                            + "{\"orderNo\":\"R100\",\"orderType\":4,\"orderStatus\":\"1\",\"goodsInfo\":\"两杯奶茶\",\"takeAddressServiceType\":1,\"createTime\":1700000000000},"
                            + "{\"orderNo\":\"R101\",\"orderType\":4,\"orderStatus\":\"5\",\"isEvaluate\":0,\"goodsInfo\":\"一盒感冒药\",\"takeAddressServiceType\":1,\"createTime\":1700000000000}]}}");
                }
                // Every other endpoint gets an empty page, plus the wechatIsBind and serviceType
                // fields that some screens read.
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[],\"wechatIsBind\":1,\"serviceType\":\"0\"}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Same polling helper as the other tests: up to five seconds, idling the main looper and
     * sleeping 20 ms each pass, with no exception on timeout.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Measures and lays out the whole window at a fixed 720x1280. Rows from
     * findViewHolderForAdapterPosition exist only once the RecyclerView has been laid out.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static ActivityController<TakeAwayHomeActivity> ordersTab() {
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        // The third bottom tab opens the orders fragment. The idle lets its fragment transaction
        // and any posted work run before callers look for its views.
        controller.get().findViewById(R.id.tab_ly_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void guestIsAskedToLogIn() {
        // No user is stored in this test, so the tab shows the login prompt.
        ActivityController<TakeAwayHomeActivity> controller = ordersTab();
        TakeAwayHomeActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noLoginLy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.userIsLogin).getVisibility());
        activity.findViewById(R.id.noLoginLy).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void errandOrdersListAndLeadToTheirDetails() throws Exception {
        // The stored user id 7 becomes userOrRiderId in the list query checked below.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"userName\":\"小明\"}", true);
        ActivityController<TakeAwayHomeActivity> controller = ordersTab();
        TakeAwayHomeActivity activity = controller.get();
        View orders = activity.getSupportFragmentManager().findFragmentByTag("order").getView();
        final TextView errandBadge = orders.findViewById(R.id.tv_num2);
        // The badge becomes visible only after the order tips request returns.
        waitFor(() -> errandBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", errandBadge.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.allFragmentViewpage).getVisibility());

        // The errand orders entry swaps the visible pager: allFragmentViewpage1, with four status
        // pages, replaces the default one.
        activity.findViewById(R.id.ll_order2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = activity.findViewById(R.id.allFragmentViewpage1);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.allFragmentViewpage).getVisibility());
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("进行中", pages.getAdapter().getPageTitle(1).toString());

        // instantiateItem returns the fragment for page 0, the "all" page, which queries
        // orderState=0.
        final RunOrderListFragment all = (RunOrderListFragment) pages.getAdapter().instantiateItem(pages, 0);
        final RecyclerView list = all.getView().findViewById(R.id.ryRunOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(paths.toString(), paths.toString().contains("/queryOrderListByUserId?start=1&pageSize=10&userOrRiderId=7&orderState=0&orderAffiliation=1"));
        layout(activity);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("两杯奶茶", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Status "1" and takeAddressServiceType 1 from the R100 entry map to these two label
        // texts.
        assertEquals("待接单", ((TextView) first.findViewById(R.id.tv_order_pay_type)).getText().toString());
        assertEquals("骑手就近购买", ((TextView) first.findViewById(R.id.tv_take_address)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailRunActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R100", detail.getStringExtra("orderNo"));
        // a finished order's button asks for a comment
        View done = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tv_order_pay_type)).getText().toString());
        // For R101, status 5 with isEvaluate 0, the row button opens the comment screen with the
        // order number as its "id" extra.
        done.findViewById(R.id.tv_button).performClick();
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("R101", comment.getStringExtra("id"));
        controller.destroy();
    }

    /** The errand order's details as the order list opens them, answered with the order of this type and status. */
    private OrderDetailRunActivity details(int type, int status) throws Exception {
        return details(String.format(ORDER, type, status));
    }

    /** Opens the run order details with the server answering the order JSON given. */
    private OrderDetailRunActivity details(String order) throws Exception {
        // Stores a logged-in user before the activity is built, because the details screen reads
        // it at startup.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
        // Set before the activity is built, so the first getOrderById request already returns this
        // order.
        this.order = order;
        final OrderDetailRunActivity activity = Robolectric.buildActivity(OrderDetailRunActivity.class,
                new Intent().putExtra("orderNo", "R100")).setup().get();
        // The fragment placed in R.id.content is chosen by orderType, and it appears only after
        // the order has loaded.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count(String path) {
        int n = 0;
        for (String request : paths) {
            // A prefix match on "path body": "/userConfirmService" counts every confirm request,
            // while "/userCancelOrder ENC" counts only those whose body is ENC.
            n += request.startsWith(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void getGoodsDetailsCancelTheUnpaidOrder() throws Exception {
        // Type 3 with status 0 gives the get-goods fragment in its unpaid state. The total shows
        // orderAmount 12.5.
        final OrderDetailRunActivity activity = details(3, 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof OrderDetailGetGoodsFragment);
        assertEquals("订单待支付>>", text(activity, R.id.tv_status));
        assertEquals("￥12.5", text(activity, R.id.tv_total_price));
        final Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        activity.findViewById(R.id.tv_cancel).performClick();
        // The cancel asks for confirmation in a warning dialog; only its confirm button sends the
        // cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_warning_sure).performClick();
        // the cancel goes out encrypted, then the order is loaded and shown again
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != shown);
        assertEquals(1, count("/userCancelOrder ENC"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) != shown);
        // The plain cancel fields must appear in some recorded body: cancelSrc 0 and the order
        // number.
        assertTrue(paths.toString(), paths.toString().contains("\"cancelSrc\":0") && paths.toString().contains("\"orderNo\":\"R100\""));
    }

    @Test
    public void helpToBuyDetailsPayTheUnpaidOrder() throws Exception {
        OrderDetailRunActivity activity = details(4, 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof OrderDetailHelpToBuyFragment);
        assertEquals("代购", text(activity, R.id.tv_order_type));
        assertEquals("两杯奶茶", text(activity, R.id.tv_goods_info));
        assertEquals("骑手就近购买", text(activity, R.id.tv_take_address));
        assertEquals("￥6.0", text(activity, R.id.tv_run_fee));
        activity.findViewById(R.id.ll_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries orderAmount 12.5 and a payment object holding the order number.
        assertEquals(12.5, pay.getDoubleExtra("amount", 0), 0);
        assertEquals("R100", ((UpWechatPayMentPosthouseData) pay.getSerializableExtra("data")).getOrderno());
    }

    @Test
    public void helpToBuyGoodsFeeVoucherOnlyShowsThePhotos() throws Exception {
        // Because the template has one closing brace, replace appends three fields: a second
        // payment of 30 that is flagged but not yet confirmed. A status-3 help-to-buy order with
        // these fields opens the goods-fee dialog without any tap.
        OrderDetailRunActivity activity = details(String.format(ORDER, 4, 3)
                .replace("}", ",\"isTowPayment\":1,\"isConfirmTowPaymentAmount\":0,\"towPaymentAmount\":30}"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("￥30.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText().toString());
        // looking at the voucher neither confirms the goods fee nor opens the payment
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look_voucher).performClick();
        // Expected to run the full five seconds, giving any late confirm request a chance to
        // arrive before the assertion that none was sent.
        waitFor(() -> count("/userConfirmService") > 0);
        assertEquals(paths.toString(), 0, count("/aesEncryption") + count("/userConfirmService"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Viewing the voucher adds a fragment tagged "tag" and starts no activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tag") != null);
    }

    @Test
    public void helpToDoDetailsConfirmTheRidersService() throws Exception {
        // Type 5 with status 3 gives the help-to-do fragment, with the rider's service waiting for
        // the user to confirm.
        final OrderDetailRunActivity activity = details(5, 3);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof OrderDetailHelpToDoFragment);
        assertEquals("骑手已开始服务，等待用户确认>>", text(activity, R.id.tv_status));
        // the voucher dialog opens by itself; confirming sends the confirmation and reloads the order
        final Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != shown);
        // Exactly one confirm was sent, with the encrypted value as its body. The plain
        // confirmType 1 is checked in the recorded bodies below.
        assertEquals(1, count("/userConfirmService ENC"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) != shown);
        assertTrue(paths.toString(), paths.toString().contains("\"confirmType\":1"));
    }
}
