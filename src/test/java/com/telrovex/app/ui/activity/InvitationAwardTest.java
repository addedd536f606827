/*
 * Robolectric tests cover the invitation award summary, the record list of one award kind and the
 * record search, each fed by JSON queued on a MockWebServer. The summary test follows control from
 * the list of four kinds, through a tapped row and its captured intent, into the record screen
 * built from that same intent. Whatever the summary passes on therefore decides the type sent with
 * the records request. Each step checks the bound rows after waitFor, then the request path the
 * server recorded.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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

/** Job 2: invitation awards, their records and the record search. */
@RunWith(RobolectricTestRunner.class)
public class InvitationAwardTest {
    static final Class<?>[] BINDERS = {InvitationAwardActivity_ViewBinding.class, InvitationAwardLv1Activity_ViewBinding.class,
            InvitationAwardLv2Activity_ViewBinding.class, InvitationAwardSearchActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // User JSON with id 7, which becomes userId=7 in the statistics request.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":1}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 5000 ms, idling the main looper every 20 ms. It returns without failing on
     * timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void awardsListTheKindsAndAKindOpensItsRecords() throws Exception {
        // Counts and amounts for four kinds: ordinary, VIP, store and partner users.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"ordinaryUserNumber\":12,\"ordinaryUserSuccessNumber\":9,"
                + "\"ordinaryUserIntegral\":300,\"ordinaryUserAmount\":15,\"vipUserNumber\":4,\"vipUserAmount\":80,\"storeUserNumber\":2,\"storeUserAmount\":50,"
                + "\"partnerUserNumber\":1,\"partnerUserAmount\":200}}"));
        InvitationAwardActivity activity = Robolectric.buildActivity(InvitationAwardActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.invitationAwardList);
        // Four rows, one per kind in the response.
        waitFor(() -> list.getChildCount() == 4);
        // Row 0 shows ordinaryUserNumber 12 and, as its award, ordinaryUserIntegral 300 with a
        // suffix. Row 3 shows partnerUserAmount 200 without one.
        assertEquals("12", ((TextView) list.getChildAt(0).findViewById(R.id.peopleAmount)).getText().toString());
        assertEquals("300积分", ((TextView) list.getChildAt(0).findViewById(R.id.accountAward)).getText().toString());
        assertEquals("邀请联盟店奖励", ((TextView) list.getChildAt(2).findViewById(R.id.titleTv)).getText().toString());
        assertEquals("邀请城市合伙人奖励", ((TextView) list.getChildAt(3).findViewById(R.id.titleTv)).getText().toString());
        assertEquals("200", ((TextView) list.getChildAt(3).findViewById(R.id.accountAward)).getText().toString());
        // Exact path: the statistics endpoint with userId as its only parameter.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().equals("/queryInvitationRewardStatistics?userId=7"));

        // Tapping row 2, the store kind, opens the record screen. The captured intent is reused to
        // build that screen.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvitationAwardLv2Activity.class.getName(), next.getComponent().getClassName());

        // Queued before the record screen is built: one record, with nextPage false.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"userName\":\"小李\",\"amount\":\"25\",\"buyState\":\"1\"}]}}"));
        InvitationAwardLv2Activity records = Robolectric.buildActivity(InvitationAwardLv2Activity.class, next).setup().get();
        final RecyclerView logs = records.findViewById(R.id.logList);
        // Row 0 is a header repeating the chosen kind's title and records start at row 1. So this
        // waits for at least two rows and a bound name in the second.
        waitFor(() -> logs.getChildCount() >= 2 && logs.getChildAt(1).findViewById(R.id.tv_award_name) != null);
        assertEquals("邀请联盟店奖励", ((TextView) logs.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
        assertEquals("小李", ((TextView) logs.getChildAt(1).findViewById(R.id.tv_award_name)).getText().toString());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // The record request must carry type=1, the value the store row hands on. The path doubles
        // as the failure message.
        assertTrue(request.getPath(), request.getPath().startsWith("/getBigCommonMemberAwardAccountRecords") && request.getPath().contains("type=1"));
    }

    @Test
    public void searchSendsTheTypedMemberAndShowsTheMatches() throws Exception {
        // Search answers with a plain array in data, not the paged result object the record list
        // uses.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"userName\":\"13800000000\",\"amount\":\"10\",\"buyState\":\"0\"}]}"));
        // type 1 is passed directly here and must appear in the search request.
        InvitationAwardSearchActivity activity = Robolectric.buildActivity(InvitationAwardSearchActivity.class, new Intent().putExtra("type", 1)).setup().get();
        activity.findViewById(R.id.TvSearch).performClick();
        ((EditText) activity.findViewById(R.id.logEv)).setText("138");
        final RecyclerView list = activity.findViewById(R.id.dataList);
        // One match is expected. buyState 0 in the response maps to the state text asserted next.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_award_name) != null);
        assertEquals("未到账", ((TextView) list.getChildAt(0).findViewById(R.id.tv_award_state)).getText().toString());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // The request carries the typed text 138 as userName, together with the type from the
        // intent.
        assertTrue(request.getPath(), request.getPath().startsWith("/queryInviteDeta") && request.getPath().contains("userName=138") && request.getPath().contains("type=1"));
    }
}
