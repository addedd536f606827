/*
 * Tests the balance screens against a MockWebServer that answers by path from the answers map. The
 * signed-in user is stored through PreferencesUtil as id 7 with commissionMoney 150.5.
 * BalanceDetailsActivity shows that stored balance unless the caller passes a money extra, loads
 * one page of commission records, and hands the shown amount to ForwardActivityJava.
 * BalanceActivityJava does the same from its extra. waitFor and rowText are package-visible
 * helpers: one polls the main looper, the other lays a RecyclerView out so its rows exist.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.ui.activity.BalanceActivityJava;
import com.telrovex.app.ui.activity.ForwardActivityJava;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the balance and its records (BalanceDetailsActivity, BalanceActivityJava) lead on to withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    /**
     * One page with nextPage false and a single record of 12.50, so exactly one row is expected.
     */
    static final String PAGE = "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
            + "{\"commissionId\":\"c1\",\"commissionMessage\":\"订单返佣\",\"createTime\":1700000000000,\"commissionMoney\":\"12.50\"}]}}";
    private MockWebServer server;
    /**
     * Response bodies keyed by path without its query string. The map is concurrent because the
     * dispatcher reads it on the server's thread while tests write it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Strips everything from the question mark on, so
                // /getQueryCommissionURL?userId=7&start=1&pageSize=10 looks up
                // /getQueryCommissionURL; any path with no entry gets 404.
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // The app's requests must point at this server before any activity is built.
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // With userType 2 the forward button opens withdrawal; operatorsCannotWithdraw overwrites
        // u with userType 1.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"commissionMoney\":150.5,\"integral\":80}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls done every 20 ms for up to 5 seconds, running queued main-looper work between checks
     * so callbacks posted to the main thread are delivered. On timeout it returns quietly and the
     * next assertion reports the failure.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The text of a view in the list's row, after laying the list out. */
    static String rowText(RecyclerView rv, int position, int id) {
        // A RecyclerView has no children until measured and laid out. Width is fixed at 1080 and
        // height capped at 1920, enough for a short list. A null result means no row was laid out
        // at position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getChildCount() <= position ? null : ((TextView) rv.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void balanceDetailsListRecordsAndLeadToWithdrawal() throws Exception {
        answers.put("/getQueryCommissionURL", PAGE);
        final BalanceDetailsActivity activity = Robolectric.buildActivity(BalanceDetailsActivity.class).setup().get();
        // With no money extra, the stored commissionMoney 150.5 is shown with two decimals as
        // ¥150.50.
        assertEquals("¥150.50", ((TextView) activity.findViewById(R.id.tv_balance_details_money)).getText().toString());
        final RecyclerView list = activity.findViewById(R.id.rv_balance_details_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("订单返佣", rowText(list, 0, R.id.tv_banlance_message));
        assertEquals("¥12.50", rowText(list, 0, R.id.tv_banlance_money));
        // The first recorded request is the record query for user 7, page 1 with 10 per page.
        assertEquals("/getQueryCommissionURL?userId=7&start=1&pageSize=10", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        activity.findViewById(R.id.tv_balance_details_forward).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForwardActivityJava.class.getName(), next.getComponent().getClassName());
        // The forward screen gets the shown balance as a double extra.
        assertEquals(150.5, next.getDoubleExtra("money", 0), 0.001);
        activity.findViewById(R.id.tv_balance_details_record).performClick();
        assertEquals(WithdrawalsRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balancePassedInByTheCallerIsShown() throws Exception {
        answers.put("/getQueryCommissionURL", PAGE);
        BalanceDetailsActivity details = Robolectric.buildActivity(BalanceDetailsActivity.class,
                new Intent().putExtra("money", 88.0)).setup().get();
        // The caller's 88.0 wins over the stored 150.5.
        assertEquals("¥88.00", ((TextView) details.findViewById(R.id.tv_balance_details_money)).getText().toString());

        final BalanceActivityJava balance = Robolectric.buildActivity(BalanceActivityJava.class,
                new Intent().putExtra("money", 12.5)).setup().get();
        assertEquals("¥12.50", ((TextView) balance.findViewById(R.id.tv_balance_balance)).getText().toString());
        final RecyclerView list = balance.findViewById(R.id.rv_balance_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        balance.findViewById(R.id.tv_balance_forward).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(ForwardActivityJava.class.getName(), next.getComponent().getClassName());
        assertEquals(12.5, next.getDoubleExtra("money", 0), 0.001);
    }

    @Test
    public void operatorsCannotWithdraw() throws Exception {
        // userType 1 is refused withdrawal: a toast and no started activity.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":1}", true);
        BalanceActivityJava balance = Robolectric.buildActivity(BalanceActivityJava.class,
                new Intent().putExtra("money", 300.0)).setup().get();
        balance.findViewById(R.id.tv_balance_forward).performClick();
        assertEquals("运营商暂不支持提现! ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(balance).getNextStartedActivity());
    }
}
