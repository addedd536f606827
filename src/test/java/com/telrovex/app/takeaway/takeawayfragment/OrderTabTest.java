package com.telrovex.app.takeaway.takeawayfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.CommentActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.OrderDetailRunActivity;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity_ViewBinding;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the orders tab and the errand order list (the errand order details are another part's). */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {
    static final Class<?>[] BINDERS = {TakeAwayHomeActivity_ViewBinding.class, TakeAwayHomeFragment_ViewBinding.class,
            TakeAwayClassifyFragment_ViewBinding.class, TakeAwayOrderFragment_ViewBinding.class,
            TakeAwayTabMineFragment_ViewBinding.class, RunOrderListFragment_ViewBinding.class};
    private final List<String> paths = new ArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                if (path.startsWith("/getOrderTipsInfo")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"homeTipsNumber\":0,"
                            + "\"runningErrandsOrderTipsNumber\":2,\"expressDeliveryOrderTipsNumber\":0}}");
                }
                if (path.startsWith("/queryOrderListByUserId") && path.contains("orderState=0")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                            + "{\"orderNo\":\"R100\",\"orderType\":4,\"orderStatus\":\"1\",\"goodsInfo\":\"两杯奶茶\",\"takeAddressServiceType\":1,\"createTime\":1700000000000},"
                            + "{\"orderNo\":\"R101\",\"orderType\":4,\"orderStatus\":\"5\",\"isEvaluate\":0,\"goodsInfo\":\"一盒感冒药\",\"takeAddressServiceType\":1,\"createTime\":1700000000000}]}}");
                }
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

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static ActivityController<TakeAwayHomeActivity> ordersTab() {
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        controller.get().findViewById(R.id.tab_ly_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void guestIsAskedToLogIn() {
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
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"userName\":\"小明\"}", true);
        ActivityController<TakeAwayHomeActivity> controller = ordersTab();
        TakeAwayHomeActivity activity = controller.get();
        View orders = activity.getSupportFragmentManager().findFragmentByTag("order").getView();
        final TextView errandBadge = orders.findViewById(R.id.tv_num2);
        waitFor(() -> errandBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", errandBadge.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.allFragmentViewpage).getVisibility());

        activity.findViewById(R.id.ll_order2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = activity.findViewById(R.id.allFragmentViewpage1);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.allFragmentViewpage).getVisibility());
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("进行中", pages.getAdapter().getPageTitle(1).toString());

        final RunOrderListFragment all = (RunOrderListFragment) pages.getAdapter().instantiateItem(pages, 0);
        final RecyclerView list = all.getView().findViewById(R.id.ryRunOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(paths.toString(), paths.toString().contains("/queryOrderListByUserId?start=1&pageSize=10&userOrRiderId=7&orderState=0&orderAffiliation=1"));
        layout(activity);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("两杯奶茶", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("待接单", ((TextView) first.findViewById(R.id.tv_order_pay_type)).getText().toString());
        assertEquals("骑手就近购买", ((TextView) first.findViewById(R.id.tv_take_address)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailRunActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R100", detail.getStringExtra("orderNo"));
        // a finished order's button asks for a comment
        View done = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tv_order_pay_type)).getText().toString());
        done.findViewById(R.id.tv_button).performClick();
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("R101", comment.getStringExtra("id"));
        controller.destroy();
    }
}
