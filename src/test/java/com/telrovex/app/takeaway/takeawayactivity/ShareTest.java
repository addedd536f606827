/*
 * Drives the share screen and the share statistics screen against a MockWebServer whose dispatcher
 * answers by path prefix. The share list loads from /getWeChatURL; tapping a row opens a share
 * dialog, and the right action-bar button starts the statistics screen. The statistics screen is
 * then built from that same Intent, and its total and rows come from the fallback response.
 * waitFor polls the main looper because results arrive asynchronously.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: share for points and the share statistics. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    static final Class<?>[] BINDERS = {ShareActivity_ViewBinding.class, ShareStatisticActivity_ViewBinding.class,
            com.telrovex.app.ui.activity.ShareStatisticActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Share rules and the WeChat share list have their own bodies; any other path gets one
        // page of share records with totalIntegral 120 and a single record worth 20.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/getShareRulesURL"))
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"shareRuleImgUrl\":\"r.png\",\"ruleBackgroundUrl\":\"bg.png\"}}");
                if (path.startsWith("/getWeChatURL"))
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"urlImg\":\"a.png\",\"shareTitle\":\"好店\",\"shareUrl\":\"http://s/1\"}]}");
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"totalIntegral\":120,"
                        + "\"result\":[{\"passiveIphone\":\"138****0000\",\"recommUserIntegral\":20,\"buyStateValue\":\"已购买\"}]}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The user id 7, type 3 and mobile here are expected to appear as the query of the
        // /getWeChatURL request.
        PreferencesUtil.putString("ui", "7");
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"mobile\":\"13800000000\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5 s, idling the main looper between checks; a timeout is not reported here,
     * so the next assertion fails instead.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void shareItemOpensTheShareChoicesAndRewardsOpenTheStatistics() throws Exception {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_share_list);
        // Waiting for the image view inside the single row makes sure the row has been bound, not
        // just counted.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.iv_item_share_image) != null);
        // The first two requests are joined because the order of the share-rules and share-list
        // requests is not assumed.
        String first = server.takeRequest(1, TimeUnit.SECONDS).getPath() + server.takeRequest(1, TimeUnit.SECONDS).getPath();
        assertTrue(first, first.contains("/getWeChatURL?userId=7&userType=3&mobile=13800000000"));

        // Tapping a share row is expected to show a dialog that contains the WeChat share option.
        list.getChildAt(0).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_share_wechat));

        activity.findViewById(R.id.tv_activity_actionbar_right).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareStatisticActivity.class.getName(), next.getComponent().getClassName());

        // Building the statistics screen from the captured Intent reproduces the real start.
        ShareStatisticActivity statistic = Robolectric.buildActivity(ShareStatisticActivity.class, next).setup().get();
        final TextView count = statistic.findViewById(R.id.tv_share_count);
        waitFor(() -> "120".equals(count.getText().toString()));
        RecyclerView records = statistic.findViewById(R.id.rv_share_list);
        waitFor(() -> records.getChildCount() == 1);
        // The record's recommUserIntegral of 20 is shown as "+20积分", while the count label shows
        // totalIntegral 120.
        assertEquals("+20积分", ((TextView) records.getChildAt(0).findViewById(R.id.tv_item_mine_share_integral)).getText().toString());
        assertEquals("120", count.getText().toString());
    }
}
