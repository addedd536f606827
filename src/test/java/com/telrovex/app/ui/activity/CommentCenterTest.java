/*
 * Tests the comment centre screen. A dispatcher serves one canned comment-centre reply and returns
 * 404 for any other path. The reply holds the comment counts and one order with one goods item,
 * and the list grows to three items. Tapping the comment button builds the serializable form data
 * and opens the publish screen. Tapping the has-photo row opens my comments at the photo tab.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.entity.PublishCommentDetail;
import com.telrovex.app.takeaway.takeawayactivity.MyCommentActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (comment centre): orders waiting for a comment lead to the comment form and to my comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentCenterTest {
    /**
     * Referencing the generated binder class makes it compile together with the test.
     */
    static final Class<?>[] BINDERS = {CommentCenterActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets a 404, so a stray request cannot return data this test
                // relies on.
                if (!request.getPath().startsWith("/getMyCommentCenter")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"userName\":\"小李\",\"userHeadPortrait\":\"h.jpg\","
                        + "\"commentTotal\":3,\"commentByImgTotal\":1,\"commentOrderList\":{\"nextPage\":false,\"result\":[{\"orderId\":\"M2024\","
                        + "\"commentGoodsList\":[{\"goodsId\":\"31\",\"goodsName\":\"茶杯\",\"goodsPhotoUrl\":\"a.jpg\",\"orderId\":\"M2024\",\"priceType\":2,\"specInfo\":\"白色\"}]}]}}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The stored id 7 becomes the user id the screen requests with.
        PreferencesUtil.putString("ui", "7", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the main looper every 20 ms for up to five seconds and returns quietly on timeout.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void orderWaitingForACommentLeadsToTheCommentForm() throws Exception {
        CommentCenterActivity activity = Robolectric.buildActivity(CommentCenterActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_Comment_cen_list);
        // One order with one goods item gives three adapter items. Per the asserts below, position
        // 1 shows the goods name and position 2 holds the comment button.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The total count shows commentTotal from the reply.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_comment_all_count)).getText().toString());
        // A layout pass is needed before findViewHolderForAdapterPosition returns holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("茶杯", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_comment_cen_name)).getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_comment_cen_comment).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishCommentActivity.class.getName(), form.getComponent().getClassName());
        // The form receives its data as a PublishCommentDetail serializable under "data", built
        // from the tapped order and goods.
        PublishCommentDetail detail = (PublishCommentDetail) form.getSerializableExtra("data");
        assertEquals("M2024", detail.getOrderId());
        assertEquals("茶杯", detail.getGoodsCommentList().get(0).getGoodsName());
        // The reply has no rating, so level 5 is the starting value the screen sets for each goods
        // item.
        assertEquals(5, detail.getGoodsCommentList().get(0).getOverallEvaluationLevel());

        activity.findViewById(R.id.ll_comment_has_photo).performClick();
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCommentActivity.class.getName(), mine.getComponent().getClassName());
        // The default 0 passed to getIntExtra means a result of 1 proves the extra was actually
        // set.
        assertEquals(1, mine.getIntExtra("index", 0));
    }
}
