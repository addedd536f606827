package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayfragment.OrderDetailHelpToBuyFragment;
import com.telrovex.app.takeaway.takeawayfragment.OrderDetailHelpToBuyFragment_ViewBinding;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (errands, from the goods description to the order form) and the errand order's details (job 6). */
@RunWith(RobolectricTestRunner.class)
public class ErrandTest {
    // ButterKnife finds binders by name: name them so they are compiled.
    static final Class<?>[] BINDERS = {SubOrderHelpToDoActivity_ViewBinding.class, RunHelpToBuyActivity_ViewBinding.class, SubOrderHelpToBuyPreActivity_ViewBinding.class, OrderDetailRunActivity_ViewBinding.class,
            OrderDetailHelpToBuyFragment_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/queryTakeoutLableList")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"labelName\":\"奶茶\",\"labelContentJson\":\"[]\"},"
                            + "{\"labelName\":\"药品\",\"labelContentJson\":\"[]\"}]}");
                }
                if (path.startsWith("/getOrderById")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"orderNo\":\"R100\",\"orderType\":4,\"orderStatus\":\"1\","
                            + "\"goodsInfo\":\"两杯奶茶\",\"takeAddressServiceType\":1,\"createTime\":1700000000000,"
                            + "\"basicsAmount\":\"5\",\"distanceAdditionalAmount\":\"1\",\"weightAdditionalAmount\":\"0\"}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{}}");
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

    @Test
    public void helpToBuyDescriptionLeadsToOrderForm() throws Exception {
        final SubOrderHelpToBuyPreActivity activity = Robolectric.buildActivity(SubOrderHelpToBuyPreActivity.class,
                new Intent().putExtra("type", 4).putExtra("position", 0)).setup().get();
        final RecyclerView types = activity.findViewById(R.id.rv_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertEquals(2, types.getAdapter().getItemCount());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/queryTakeoutLableList") && request.getPath().contains("labelType=4"));

        activity.findViewById(R.id.iv_sure_order).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        ((EditText) activity.findViewById(R.id.et_hint_sure_order)).setText("两杯奶茶");
        activity.findViewById(R.id.iv_sure_order).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubOrderHelpToBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("orderType", 0));
        assertEquals("两杯奶茶", next.getStringExtra("goodsInfo"));
    }

    @Test
    public void errandHomeOpensTheGoodsDescription() throws Exception {
        final RunHelpToBuyActivity activity = Robolectric.buildActivity(RunHelpToBuyActivity.class).setup().get();
        final RecyclerView types = activity.findViewById(R.id.rv_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.iv_sure_order).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubOrderHelpToBuyPreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void helpToDoNeedsANoteThenAnAddress() throws Exception {
        PreferencesUtil.putString("u", "{\"id\":7,\"mobile\":\"13812345678\"}", true);
        final SubOrderHelpToDoActivity activity = Robolectric.buildActivity(SubOrderHelpToDoActivity.class,
                new Intent().putExtra("type", "排队")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_sure_order).performClick();
        assertEquals("请输入文字备注或语音", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_desc)).setText("帮我排队取号");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the order button ignores quick repeated taps
        activity.findViewById(R.id.tv_sure_order).performClick();
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errandOrderDetailsShowTheHelpToBuyFragment() throws Exception {
        final OrderDetailRunActivity activity = Robolectric.buildActivity(OrderDetailRunActivity.class,
                new Intent().putExtra("orderNo", "R100")).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof OrderDetailHelpToBuyFragment);
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/getOrderById") && request.getPath().contains("orderNo=R100"));
    }
}
