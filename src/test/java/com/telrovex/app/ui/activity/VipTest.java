/*
 * A dispatcher logs every request as its path plus its body, then answers by path prefix. The
 * operators path gets four counts, the statistics path gets one member page, and every other path
 * gets a one-row partner list. The first test opens the partner statistics screen and checks the
 * four count tabs and the member list. It then checks the request sent when a tab is chosen. The
 * second test follows a partner row to that partner's screen, then checks the month filter on the
 * member list screen.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: VIP member statistics and the partner/shop member lists. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private MockWebServer server;
    /**
     * Written from the server's thread and read by the test, hence a thread-safe list.
     */
    private final CopyOnWriteArrayList<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is included so the contains() checks match a parameter whether it
                // travels in the query or the form body.
                requests.add(path + " " + request.getBody().readUtf8());
                if (path.startsWith("/getQueryOperatorsURL"))
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"cityPartner\":2,\"allianceShop\":5,\"vip\":9,\"regularMembers\":30}}");
                if (path.startsWith("/getQueryStatisticsURL"))
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"nickName\":\"阿明\",\"mobile\":\"139\"}]}}");
                // The fallback answer serves both /getQueryVipURL and /getQueryVipListURL in the
                // second test.
                return new MockResponse().setBody("{\"code\":200,\"data\":[{\"id\":\"21\",\"name\":\"城东合伙人\",\"mobile\":\"137\"}]}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void partnerSeesFourKindsWithTheirCountsAndAKindsMembers() throws Exception {
        Vip1ActivityJava activity = Robolectric.buildActivity(Vip1ActivityJava.class, new Intent().putExtra("type", 1).putExtra("id", "7")).setup().get();
        final RecyclerView tabs = activity.findViewById(R.id.rv_vip1_tab);
        // Waiting for the last tab's count, not just four tabs, ensures the counts response has
        // been applied. "30" is regularMembers, which puts the tabs in the order cityPartner 2,
        // allianceShop 5, vip 9, regularMembers 30.
        waitFor(() -> tabs.getChildCount() == 4 && "30".equals(((TextView) tabs.getChildAt(3).findViewById(R.id.tv_item_vip1_tab_no)).getText().toString()));
        assertEquals("联盟店", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_item_vip1_tab_name)).getText().toString());
        assertEquals("30", ((TextView) tabs.getChildAt(3).findViewById(R.id.tv_item_vip1_tab_no)).getText().toString());
        final RecyclerView list = activity.findViewById(R.id.rv_vip1_list);
        // The member list is filled from the statistics answer, which has one member.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("阿明", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_vip1_info_name)).getText().toString());

        // Cleared so only the request caused by the tab click is counted.
        requests.clear();
        tabs.getChildAt(2).performClick();
        waitFor(() -> requests.size() == 1);
        // Traced: the tab at index 2 sends userType=3 along with the screen's id 7. The first
        // argument prints the log if the check fails.
        assertTrue(requests.toString(), requests.get(0).startsWith("/getQueryStatisticsURL") && requests.get(0).contains("userType=3") && requests.get(0).contains("id=7"));
    }

    @Test
    public void partnerListOpensTheChosenPartnersMembers() throws Exception {
        VipFristActivityJava activity = Robolectric.buildActivity(VipFristActivityJava.class,
                new Intent().putExtra("title", "VIP管理").putExtra("id", "7").putExtra("frist", true)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_vipmanage_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("城东合伙人", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_vip_name)).getText().toString());
        // The first logged request is the screen's own load of the partner list, with type=2.
        assertTrue(requests.get(0), requests.get(0).startsWith("/getQueryVipURL") && requests.get(0).contains("type=2"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipFristActivityJava.class.getName(), next.getComponent().getClassName());
        // A partner row opens the same screen class again, scoped to the row's id "21".
        assertEquals("21", next.getStringExtra("id"));

        requests.clear();
        VipThridActivityJava members = Robolectric.buildActivity(VipThridActivityJava.class, new Intent().putExtra("title", "我的VIP会员").putExtra("id", "21")).setup().get();
        // The initial load must be logged first so the month click is counted as the second
        // request.
        waitFor(() -> requests.size() == 1);
        members.findViewById(R.id.tv_vipmanage1_month).performClick();
        waitFor(() -> requests.size() == 2);
        assertTrue(members.findViewById(R.id.tv_vipmanage1_month).isSelected());
        // The month filter sends type=1 for the screen's id 21 and marks its view as selected.
        assertTrue(requests.get(1), requests.get(1).startsWith("/getQueryVipListURL") && requests.get(1).contains("type=1") && requests.get(1).contains("id=21"));
    }
}
