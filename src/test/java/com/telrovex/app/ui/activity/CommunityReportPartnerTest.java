/*
 * Robolectric tests drive the community report, partner and player-points screens against a local
 * MockWebServer whose address becomes the app's base URL through UrlUtil before each test. A test
 * queues a JSON response and builds the activity. It then polls the main looper with waitFor until
 * the views show the data, and checks both the rendered rows and the recorded request path.
 * Navigation is checked by tapping a view and reading the intent Robolectric captured in place of
 * starting the next screen.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: community report, partners and player points. */
@RunWith(RobolectricTestRunner.class)
public class CommunityReportPartnerTest {
    static final Class<?>[] BINDERS = {CommunityReportActivity_ViewBinding.class, PartnerActivity_ViewBinding.class, AddUderPlayActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server is started for each test. Its root URL ends in a slash, so the request
        // paths checked below start at the endpoint name.
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The stored value 7 is what appears as userId=7 in the request path checked by the report
        // test.
        PreferencesUtil.putString("ui", "7");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the condition for up to 5000 ms, running queued main-looper tasks and sleeping 20 ms
     * between checks so callbacks posted to the main thread get delivered. On timeout it returns
     * quietly, and the assertions that follow are what fail.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void reportShowsTheCountsAndARowOpensItsStatistics() throws Exception {
        // Queued before the activity is built, so the response is already waiting for the request
        // the screen makes while it is set up.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"yesterdayAddNumber\":5,\"yesterdayReduceNumber\":1,"
                + "\"thisMonthAddNumber\":40,\"thisMonthReduceNumber\":3,\"lastMonthAddNumber\":22,\"lastMonthReduceNumber\":2}}"));
        CommunityReportActivity activity = Robolectric.buildActivity(CommunityReportActivity.class, new Intent()).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rcy_community_report);
        // Waits for three rows and for the middle row to show 40, the thisMonthAddNumber. By the
        // values, row 1 carries this month and row 2 last month, whose reduce count is 2.
        waitFor(() -> list.getChildCount() == 3 && "40".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_addNumber)).getText().toString()));
        assertEquals("40", ((TextView) list.getChildAt(1).findViewById(R.id.tv_addNumber)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(2).findViewById(R.id.tv_reduceNumber)).getText().toString());
        // Waits at most one second for the request. Its path must name the statistics endpoint and
        // carry the stored user id.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath().startsWith("/queryStatisticsPresentationInfo") && request.getPath().contains("userId=7"));

        // Tapping the reduce area of row 1 must open the statistics screen with addNumber false
        // and position 1. The defaults true and -1 make a missing extra fail the checks.
        list.getChildAt(1).findViewById(R.id.ll_reduceNumber).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipStatistics2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(false, next.getBooleanExtra("addNumber", true));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void partnerOptionsOpenCityPartnerAndPlayerPoints() {
        PartnerActivity activity = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        activity.findViewById(R.id.tv_partner_two).performClick();
        assertEquals(AddUderPlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so after idling, the second check
        // sees only the intent started by the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_partner_add).performClick();
        assertEquals(AddPersonalActivityJava.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AddUderPlayActivity play = Robolectric.buildActivity(AddUderPlayActivity.class).setup().get();
        // The player-points screen is checked only for its title text, with no server response
        // queued.
        assertEquals("玩家包积分", ((TextView) play.findViewById(R.id.tv_title)).getText().toString());
    }
}
