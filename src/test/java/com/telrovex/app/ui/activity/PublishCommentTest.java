/*
 * Tests the goods comment screen against a MockWebServer whose dispatcher hands out queued
 * responses one per request, blocking until the test adds the next one. Goods picture requests get
 * a 404. The test instance is registered on the default EventBus, so events the screen posts are
 * collected. Each test starts the screen with a draft holding one goods item, then checks the
 * refused or sent comment, the order of the requests and the event posted afterwards.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.telrovex.app.R;
import com.telrovex.app.entity.GoodsCommentListBean;
import com.telrovex.app.entity.PublishCommentDetail;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (mall orders): comment on the goods of an order (PublishCommentActivity). */
@RunWith(RobolectricTestRunner.class)
public class PublishCommentTest {
    private MockWebServer server;
    /**
     * Filled by onEvent while this instance is registered, and read once the screen has finished.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    /**
     * take() blocks the server thread until the test adds a response, so each response has to be
     * added before the click whose request should get it, in request order.
     */
    private final BlockingQueue<MockResponse> answers = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Goods pictures get no answer; the rest are answered in order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().startsWith("/getUserImageUrl/") ? new MockResponse().setResponseCode(404)
                        : answers.take();
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // Registered before any activity is built, so events posted during the test are caught;
        // tearDown unregisters it so a finished test instance receives nothing more.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds, idling the main looper between checks, and returns without
     * failing on timeout.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next request to the server other than the goods pictures. */
    private RecordedRequest next() throws Exception {
        // Waits 1 second per request and skips picture requests; returns null if no other request
        // arrives in time.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        while (request != null && request.getPath().startsWith("/getUserImageUrl/")) {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        }
        return request;
    }

    /** The draft the comment centre hands on: five stars, anonymous. */
    private static Intent draft() {
        // The draft starts with 5 stars and anonymousState "1"; the first test changes the stars
        // on screen and expects the change to be sent.
        GoodsCommentListBean goods = new GoodsCommentListBean();
        goods.setGoodsId("31");
        goods.setGoodsName("茶杯");
        goods.setOverallEvaluationLevel(5);
        goods.setAnonymousState("1");
        List<GoodsCommentListBean> list = new ArrayList<>();
        list.add(goods);
        PublishCommentDetail detail = new PublishCommentDetail();
        detail.setOrderId("M2024");
        detail.setGoodsCommentList(list);
        // Passed under "data"; since putExtra accepts it, PublishCommentDetail is Serializable or
        // Parcelable.
        return new Intent().putExtra("data", detail);
    }

    @Test
    public void commentIsSentWithItsStarsAndTheCentreReloads() throws Exception {
        final PublishCommentActivity activity = Robolectric.buildActivity(PublishCommentActivity.class, draft()).setup().get();
        ((RatingBar) activity.findViewById(R.id.rb_publishcomment_score)).setRating(4);
        ((EditText) activity.findViewById(R.id.et_publishcomment_content)).setText("很好用");
        // Only one answer is queued, for the single comment request this flow sends.
        answers.add(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_publishcomment_submit).performClick();
        waitFor(activity::isFinishing);
        // The form body is URL-decoded before matching, so the comment text and the JSON goods
        // list can be compared as written.
        String body = URLDecoder.decode(next().getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.startsWith("orderId=M2024&userId=7&content=很好用&goodsCommentList="));
        // The rating of 4 set on screen replaces the draft's 5, while the draft's anonymous flag
        // is kept.
        assertTrue(body, body.contains("\"overallEvaluationLevel\":4") && body.contains("\"anonymousState\":\"1\""));
        assertEquals(1123333, events.get(0).getCode());
    }

    @Test
    public void taskCommentClaimsTheRewardAndEmptyTextIsRefused() throws Exception {
        final PublishCommentActivity activity = Robolectric.buildActivity(PublishCommentActivity.class,
                draft().putExtra("taskId", "T9")).setup().get();
        // The content is still empty, and the toast is expected straight after the click, without
        // idling the looper.
        activity.findViewById(R.id.tv_publishcomment_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_publishcomment_content)).setText("不错");
        // With a taskId, the click is followed by two requests, the comment and then the task
        // reward, so two answers are queued in that order.
        answers.add(new MockResponse().setBody("{\"code\":200}"));
        answers.add(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_publishcomment_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("/addGoodsComment", next().getPath());
        assertEquals("/receiveTaskReward", next().getPath());
    }
}
