/*
 * Checks the statistics screens against a MockWebServer whose dispatcher records every path and
 * builds replies from the request itself. The store-summary reply embeds the digit of the type
 * parameter in the commission and store name, so a test can tell which tab's request produced what
 * is shown: type 1 gives commission 11 and a store name ending in 1. Order requests return one
 * fixed row, and all other paths return one member balance row whose name and amount sign depend
 * on whether the add or reduce endpoint was called. Tests wait on visible results with waitFor,
 * then assert on the recorded paths.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayfragment.StatisticalFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.VipStatisticsFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawaymodel.StatisticalItem;
import com.telrovex.app.ui.activity.VipStatistics2Activity;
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
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: revenue statistics by store and by order, and the members' balance statistics. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    static final Class<?>[] BINDERS = {StatisticalActivity_ViewBinding.class, StatisticalFragment_ViewBinding.class,
            StatisticalOrderActivity_ViewBinding.class, VipStatisticsFragment_ViewBinding.class};
    private MockWebServer server;
    /**
     * Appended on the server thread and read on the test thread, hence a copy-on-write list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                if (path.startsWith("/getStatistical?")) {
                    // The regex replaces the whole path with the single digit after "type=":
                    // "...&type=1&time=..." yields "1", making sumCommissionMoney and
                    // commissionMoney 11 and the store name end in 1.
                    String type = path.replaceAll(".*type=(\\d).*", "$1");
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"sumCommissionMoney\":1" + type
                            + ",\"sumTotalMoney\":200,\"sumOrderNumber\":4,\"list\":[{\"userId\":9,\"trueName\":\"小店" + type
                            + "\",\"orderNumber\":4,\"totalMoney\":200,\"commissionMoney\":1" + type + "}]}]}}");
                }
                if (path.startsWith("/getStatisticalOrder?")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                            + "{\"orderNo\":\"SO1\",\"createTime\":0,\"totalMoney\":50,\"commissionMoney\":2.5}]}}");
                }
                // Any remaining path is treated as a balance detail request: the add endpoint
                // answers amount 8 with the add label, every other one amount -3 with the reduce
                // label.
                boolean add = path.startsWith("/queryUserAddDetailed?");
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                        + "{\"nickName\":\"阿" + (add ? "加" : "减") + "\",\"mobile\":\"139\",\"amount\":" + (add ? "8" : "-3") + ",\"remark\":\"r\"}]}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds while running main-thread work; on timeout it simply returns and
     * the next assertion fails.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search for the first TextView with exactly this text, or null.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storesAreSummedAndAStoreOpensItsOrders() throws Exception {
        StatisticalActivity activity = Robolectric.buildActivity(StatisticalActivity.class, new Intent().putExtra("type", 3)).setup().get();
        final View today = activity.findViewById(R.id.staticViewPager);
        // Waits for the type 1 store row and for OkGo to finish; at least two paths means more
        // than one tab's list was requested.
        waitFor(() -> withText(today, "小店1") != null && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertTrue(paths.toString(), paths.get(0).startsWith("/getStatistical?start=1&pageSize=14&userId=7&type="));
        assertTrue(paths.toString(), paths.size() >= 2);
        // Two parents up from the name view is the RecyclerView and two more reach the page
        // holding that tab's totals.
        RecyclerView list = (RecyclerView) withText(today, "小店1").getParent().getParent();
        View page = (View) list.getParent().getParent();
        // myProfit shows the type 1 commission 11 formatted as a double.
        assertEquals("11.0", text(page, R.id.myProfit));
        assertEquals("4", text(page, R.id.orderNum));

        // Tapping the row is expected to open the order list with type 1 and the store's
        // serialized item.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatisticalOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("小店1", ((StatisticalItem) next.getSerializableExtra("StatisticalItems")).getTrueName());

        // Clearing makes the order screen's first request index 0.
        paths.clear();
        StatisticalOrderActivity orders = Robolectric.buildActivity(StatisticalOrderActivity.class, next).setup().get();
        final RecyclerView rows = orders.findViewById(R.id.StatisticalOrderRecyclerView);
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_statisticalorder_profit) != null);
        // shopId=9 is the userId from the store row and type=1 comes from the intent.
        assertTrue(paths.get(0), paths.get(0).startsWith("/getStatisticalOrder?start=1&pageSize=14&shopId=9&type=1&time="));
        assertEquals("小店1", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        // The row's commission 2.5 is shown as the profit line.
        assertEquals("收益 ¥2.5", text(rows.getChildAt(0), R.id.tv_statisticalorder_profit));
    }

    @Test
    public void theDatePageLoadsTheChosenDay() throws Exception {
        StatisticalActivity activity = Robolectric.buildActivity(StatisticalActivity.class, new Intent().putExtra("type", 3)).setup().get();
        // Waits for the startup loads before clearing, so the date picker's request is the first
        // one recorded.
        waitFor(() -> paths.size() >= 3);
        paths.clear();
        // Confirming the picker's default date is expected to request type 3 with a yyyy-MM-dd
        // time; the regex checks only the shape because the default date follows the clock.
        withText(activity.findViewById(R.id.typetab), "按日期").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> !paths.isEmpty());
        assertTrue(paths.get(0), paths.get(0).matches("/getStatistical\\?start=1&pageSize=14&userId=7&type=3&time=\\d{4}-\\d\\d-\\d\\d.*"));
    }

    @Test
    public void membersBalanceChangesAreListedByDirectionAndPeriod() throws Exception {
        VipStatisticsActivity activity = Robolectric.buildActivity(VipStatisticsActivity.class,
                new Intent().putExtra("type", 3).putExtra("id", "7")).setup().get();
        final View pager = activity.findViewById(R.id.vp_vip_statistics);
        // The expected text is nickname, two spaces, then mobile, from the add reply.
        waitFor(() -> withText(pager, "阿加  139") != null && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The first add-list request is for period 0, with id and userType taken from the intent.
        assertTrue(paths.toString(), paths.contains("/queryUserAddDetailed?start=1&pageSize=10&id=7&userType=3&queryTime=0"));

        paths.clear();
        // addNumber false selects the reduce endpoint, and position 1 is expected to give
        // queryTime=2 and the monthly title; with no type extra the request carries userType=0.
        VipStatistics2Activity detail = Robolectric.buildActivity(VipStatistics2Activity.class,
                new Intent().putExtra("addNumber", false).putExtra("position", 1)).setup().get();
        final View list = detail.findViewById(R.id.fl_vip_statistics);
        // The reduce reply's amount -3 is rendered as a double.
        waitFor(() -> withText(list, "-3.0") != null);
        assertEquals("/queryUserReduceDetailed?start=1&pageSize=10&id=7&userType=0&queryTime=2", paths.get(0));
        assertEquals("本月减少", ((TextView) detail.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
    }
}
