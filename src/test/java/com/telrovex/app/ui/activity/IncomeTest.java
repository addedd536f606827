/*
 * Robolectric tests follow the income preview screen through its rules dialog into the income
 * list, against a MockWebServer whose Dispatcher answers by path. The dispatcher records every
 * request path in order in a shared list, so a test can check which endpoints were called and with
 * what parameters. Paths starting with /revenuePreview or /queryIncomeList get fixed data, and any
 * other path gets a JSON body with code 404. Helpers poll the main looper, click and then idle,
 * and read a TextView's text.
 */
package com.telrovex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.MyIncomeStoreActivity;
import com.telrovex.app.takeaway.takeawayactivity.MyIncomeStoreActivity_ViewBinding;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: order income and yields (OrderYieldActivity, MyIncomeStoreActivity with NewInComeFragment). */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    static final Class<?>[] BINDERS = {OrderYieldActivity_ViewBinding.class, MyIncomeStoreActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * Written on the server's thread inside dispatch and read on the test thread, hence a
     * copy-on-write list. Index 0 is the first request made and index 1 the second.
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
                // Fixed preview figures. The test reads orderNumberTLastMonth 52,
                // estimatedEarningsToday 12.5 and totalCommission 1234.5 back from the screen.
                if (path.startsWith("/revenuePreview")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"orderNumberToday\":3,\"orderNumberYesterday\":5,"
                            + "\"orderNumberThisMonth\":40,\"orderNumberTLastMonth\":52,\"estimatedEarningsToday\":12.5,"
                            + "\"estimatedEarningsYesterday\":20,\"estimatedEarningsThisMonth\":300,\"estimatedEarningsLastMonth\":410,"
                            + "\"settlementEarningsToday\":0,\"settlementEarningsYesterday\":18,\"settlementEarningsThisMonth\":260,"
                            + "\"settlementEarningsLastMonth\":400,\"totalCommission\":1234.5}}");
                }
                // One income row with settlementType 1, whose goods name and status label the test
                // checks.
                if (path.startsWith("/queryIncomeList")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"goodsName\":\"好味餐厅\","
                            + "\"goodsCount\":\"2\",\"settlementType\":1,\"totalMoney\":30,\"profit\":\"1.5\",\"royalty\":\"5\",\"payTime\":0}]}}");
                }
                // Any other path still gets HTTP 200, with the failure carried only in the body's
                // code field.
                return new MockResponse().setBody("{\"code\":404,\"message\":\"no such path\"}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The stored user JSON with id 7 is where userId=7 in both recorded paths comes from.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5000 ms, idling the main looper every 20 ms so posted callbacks run. On
     * timeout it just returns, and the next assertion fails.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Idling after the click runs anything the click posted, such as showing or dismissing a
     * dialog, before the test looks at the result.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void yieldsAreShownWithTheirRulesAndLeadToTheIncomeList() throws Exception {
        OrderYieldActivity activity = Robolectric.buildActivity(OrderYieldActivity.class).setup().get();
        // Waiting on totalCommission (1234.5) confirms the preview response was bound before the
        // other fields are read.
        waitFor(() -> "1234.5".equals(text(activity, R.id.allMoney)));
        // The preview must be the first request, with userId as its only query parameter.
        assertEquals("/revenuePreview?userId=7", paths.get(0));
        // orderNum4 shows orderNumberTLastMonth (52) and estimatedRevenue1 shows
        // estimatedEarningsToday (12.5).
        assertEquals("52", text(activity, R.id.orderNum4));
        assertEquals("12.5", text(activity, R.id.estimatedRevenue1));

        click(activity.findViewById(R.id.tv_activity_actionbar_right));
        // The right action-bar button opens a dialog, and its yes button must dismiss it.
        Dialog rules = ShadowDialog.getLatestDialog();
        click(rules.findViewById(R.id.yesclick));
        assertFalse(rules.isShowing());

        click(activity.findViewById(R.id.allClick));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyIncomeStoreActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent so any extras it carries reach the income screen.
        MyIncomeStoreActivity income = Robolectric.buildActivity(MyIncomeStoreActivity.class, next).setup().get();
        final View pager = income.findViewById(R.id.incomeViewPager);
        // A goods name view inside the pager shows that the fragment has loaded and bound the
        // list.
        waitFor(() -> pager.findViewById(R.id.goodsOrStoreName) != null);
        // The list is the second request: type 1, first page (start=1), ten rows per page.
        assertEquals("/queryIncomeList?userId=7&type=1&start=1&pageSize=10", paths.get(1));
        assertEquals("好味餐厅", ((TextView) pager.findViewById(R.id.goodsOrStoreName)).getText().toString());
        // settlementType 1 from the response must be shown as this status text.
        assertEquals("已结算", ((TextView) pager.findViewById(R.id.goodsOrStoreStatus)).getText().toString());
    }
}
