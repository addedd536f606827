/*
 * Drives the everyday-discount screen under Robolectric against a local MockWebServer whose
 * dispatcher puts the requested page number into every goods name, so a row shows which page it
 * came from. The test checks the first request's sort value, that tapping the third sort entry
 * twice moves the sort from 1 to 2 and then to 3, that load-more asks for page 2 with the chosen
 * sort, and that tapping a row opens the shop details. waitFor drains the main looper between
 * checks so work posted to it can run.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.telrovex.app.meituan_detail.ui.shop.ShopDetailsTest.assertOnScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: everyday discounts sorted by recommendation, distance or price, page by page (EveryDayDiscountsCommodityActivity). */
@RunWith(RobolectricTestRunner.class)
public class EveryDayDiscountsTest {
    static final Class<?>[] BINDERS = {EveryDayDiscountsCommodityActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, and setBaseUrl points the app at it, so this must run
        // before any activity is built.
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // queryParameter returns null when the parameter is absent, and the name would
                // then end in "null" instead of a page number.
                String page = url.queryParameter("currentPage");
                // Every reply is the same one-row page with nextPage true, so load-more stays
                // available. endTime is three hours ahead of now (3 * 3600 * 1000 = 10,800,000
                // ms). The distance of 2500 is the value the test expects shown as "2km".
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":true,\"result\":[{\"userId\":31,\"trueName\":\"好味餐厅\","
                        + "\"goodsName\":\"特价鸡腿" + page + "\",\"goodsImg\":\"a.png\",\"vipPrice\":9.9,\"marketPrice\":15,\"distance\":2500,"
                        + "\"endTime\":" + (System.currentTimeMillis() + 3 * 3600 * 1000L) + ",\"deliveryDuration\":\"30\"}]}}");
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
     * Polls done for up to about 5 seconds, idling the main looper and sleeping 20 ms between
     * checks. It returns quietly on timeout, so it is the assertion that follows which fails.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * getChildAt counts only attached rows, so i must index a row that is currently laid out.
     */
    private static String goods(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.goodsName)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void discountsSortByPriceAndLoadTheNextPage() throws Exception {
        // setup() takes the activity through create, start and resume, which issues the first page
        // request.
        EveryDayDiscountsCommodityActivity activity = Robolectric.buildActivity(EveryDayDiscountsCommodityActivity.class, new Intent()).setup().get();
        final RecyclerView list = activity.findViewById(R.id.dailySpecialRy);
        waitFor(() -> list.getChildCount() == 1);
        // takeRequest returns requests in arrival order, so each call has to match the request
        // made by the step just before it. If nothing arrives within a second it returns null and
        // the chained call throws.
        assertEquals("1", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("sort"));
        assertEquals("特价鸡腿1", goods(list, 0));
        assertEquals("2km", ((TextView) list.getChildAt(0).findViewById(R.id.distance)).getText().toString());
        // Drains the main looper once more so work posted after binding has run before the
        // on-screen checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(list.getChildAt(0).findViewById(R.id.trueName));
        assertOnScreen(list.getChildAt(0).findViewById(R.id.vipPrice));
        assertOnScreen(list.getChildAt(0).findViewById(R.id.distance));

        final SmartRefreshLayout refresh = activity.findViewById(R.id.dailySpecialSR);
        RecyclerView sorts = activity.findViewById(R.id.chooseItemList);
        // Tapping the same sort entry twice is expected to send sort 2 and then sort 3. Waiting
        // for the refresh state to return to None keeps the second tap from landing during the
        // first refresh.
        sorts.getChildAt(2).performClick();
        assertEquals("2", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("sort"));
        waitFor(() -> refresh.getState() == RefreshState.None);
        sorts.getChildAt(2).performClick();
        assertEquals("3", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("sort"));
        waitFor(() -> refresh.getState() == RefreshState.None && list.getChildCount() == 1);

        // The load-more request must carry currentPage 2 and still carry sort 3.
        refresh.autoLoadMore();
        RecordedRequest more = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("2", more.getRequestUrl().queryParameter("currentPage"));
        assertEquals("3", more.getRequestUrl().queryParameter("sort"));
        // Two rows means the page-2 row was appended after the first row and did not replace it.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("特价鸡腿2", goods(list, 1));

        // The row's userId 31 must reach ShopDetailsActivity as the string extra "31".
        list.getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("31", store.getStringExtra("storeId"));
    }
}
