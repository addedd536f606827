/*
 * Tests the rating screen against a MockWebServer whose dispatcher hands out queued responses for
 * the tag lookup and the rating post, in the order the test enqueues them. start() opens
 * CommentActivity for order P1001 with one praise and one bad rider label, and waits until the
 * rider section shows. Each test then picks satisfied or unsatisfied and checks the submit button.
 * The test object subscribes itself to the default EventBus for its lifetime, so events posted on
 * submit land in events. next() reads the app's requests in order, passing over picture loads.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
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

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: rate the rider (and store) of a delivered order (CommentActivity). */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    static final Class<?>[] BINDERS = {CommentActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * answers.take() blocks the server thread until a response is queued. Each response must
     * therefore be added before the action that sends its request, as start() and the submit step
     * do.
     */
    private final BlockingQueue<MockResponse> answers = new LinkedBlockingQueue<>();
    /**
     * EventBus calls onEvent on the posting thread by default; the tests read this list only after
     * waitFor has seen the screen finish.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The screen's two calls are answered in order; pictures and calls of screens left by other tests get 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().startsWith("/getEvaluateTag") || request.getPath().startsWith("/evaluateStoreOrder") ? answers.take() : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // Registered before any activity is built so no submit event is missed; tearDown
        // unregisters so a finished test instance stops collecting.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Takes recorded requests one at a time, waiting at most a second for each, and drops those
     * under /getUserImageUrl/. It returns null once a second passes with nothing new.
     */
    private RecordedRequest next() throws Exception {
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        while (request != null && request.getPath().startsWith("/getUserImageUrl/")) {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        }
        return request;
    }

    /** Opened from an errand order with its number, for a rider-only order. */
    private CommentActivity start() throws Exception {
        // The tag response is queued before the activity is built, because building sends
        // /getEvaluateTag and the dispatcher blocks until it has an answer.
        answers.add(new MockResponse().setBody("{\"code\":200,\"data\":{\"riderId\":5,\"nickName\":\"张师傅\",\"likability\":98,"
                + "\"riderPraiseLabel\":[{\"id\":11,\"lableName\":\"准时送达\"}],\"riderBadLabel\":[{\"id\":21,\"lableName\":\"送达超时\"}]}}"));
        final CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("id", "P1001")).setup().get();
        // ll_rider turning visible marks the tag response as applied.
        waitFor(() -> activity.findViewById(R.id.ll_rider).getVisibility() == View.VISIBLE);
        assertEquals("/getEvaluateTag?orderNo=P1001", next().getPath());
        return activity;
    }

    @Test
    public void satisfiedRatingWithALabelIsSent() throws Exception {
        final CommentActivity activity = start();
        assertEquals("张师傅", ((TextView) activity.findViewById(R.id.tv_rider_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_store).getVisibility());
        // rl_yes is the satisfied choice, and the idle lets the label list update before it is
        // laid out.
        activity.findViewById(R.id.rl_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView labels = activity.findViewById(R.id.rv_rider_label);
        // measure(0, 0) is UNSPECIFIED in both directions, and layout then creates the row holders
        // so position 0, label id 11, can be tapped.
        labels.measure(0, 0);
        labels.layout(0, 0, 1080, 400);
        labels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) activity.findViewById(R.id.et_comment_rider)).setText("很快");
        assertTrue(activity.findViewById(R.id.tv_activity_actionbar_right).isEnabled());
        // Queued before the tap so the rating post is answered at once.
        answers.add(new MockResponse().setBody("{\"code\":200,\"message\":\"评价成功\"}"));
        activity.findViewById(R.id.tv_activity_actionbar_right).performClick();
        waitFor(activity::isFinishing);
        RecordedRequest request = next();
        assertEquals("/evaluateStoreOrder", request.getPath());
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // Satisfied goes out as riderScore=5.0 and the tapped label as riderTagIds=[11]. The body
        // is URL-decoded first so the Chinese comment and the brackets compare as typed.
        assertEquals("userId=7&orderNo=P1001&riderId=5&riderScore=5.0&riderContent=很快&riderTagIds=[11]", body);
        // Submitting also posts one MessageEvent with code 1464663 to the default EventBus.
        assertEquals(1464663, events.get(0).getCode());
    }

    @Test
    public void unsatisfiedRatingNeedsWords() throws Exception {
        CommentActivity activity = start();
        activity.findViewById(R.id.rl_no).performClick();
        View submit = activity.findViewById(R.id.tv_activity_actionbar_right);
        // Unsatisfied disables submit and shows tv_hint until a comment is typed; typing alone
        // re-enables it.
        assertFalse(submit.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_hint).getVisibility());
        ((EditText) activity.findViewById(R.id.et_comment_rider)).setText("送晚了");
        assertTrue(submit.isEnabled());
    }
}
