/*
 * Tests the comment list and deleting a comment against a MockWebServer with queued replies, which
 * it serves in enqueue order. The list reply holds one rider comment, and the adapter shows it
 * below a header row that carries the total count. Two items are therefore expected, and deleting
 * the comment leaves only the header. Each reply is enqueued before the action that sends its
 * request.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (see comments): my comments, and deleting one (MyCommentActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {
    static final Class<?>[] BINDERS = {MyCommentActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void commentsAreListedAndOneCanBeDeleted() throws Exception {
        // totalCount 1 feeds the header text, and the single result becomes item 1. Its riderScore
        // of 5 drives the rating and the two score texts checked below.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"totalCount\":1,\"result\":["
                + "{\"orderNo\":\"P1001\",\"types\":\"2\",\"riderScore\":5,\"content\":\"送得很快\",\"anonymousState\":\"0\",\"createTime\":1700000000000}]}}"));
        final MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        // One header plus one comment makes two adapter items.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Takes the list request, so the next takeRequest returns the delete request.
        String path = server.takeRequest(1, TimeUnit.SECONDS).getPath();
        assertEquals("/myEvaluations?userId=7&start=1&pageSize=10", path);
        // Measuring and laying out the list at 1080 by 2000 binds its rows, so the view holders
        // for positions 0 and 1 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("历史评价1条", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_history_evaluate)).getText().toString());
        assertEquals("送得很快", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_rider_comment)).getText().toString());
        View rider = list.findViewHolderForAdapterPosition(1).itemView;
        // A riderScore of 5 gives a rating of 5 within 0.01.
        assertEquals(5, ((ScaleRatingBar) rider.findViewById(R.id.simpleRatingBar)).getRating(), 0.01);
        assertEquals("很满意", ((TextView) rider.findViewById(R.id.tv_score_desc)).getText().toString());
        assertEquals("满意", ((TextView) rider.findViewById(R.id.tv_satisfaction_text)).getText().toString());

        // The delete control of the comment row opens a warning dialog rather than sending a
        // request.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_delete).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // Enqueued before confirming, so the delete request gets this reply.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"删除成功\"}"));
        warning.findViewById(R.id.tv_layout_warning_sure).performClick();
        // A successful delete removes the comment and keeps the header, so the count falls from 2
        // to 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The delete request carries the order number P1001 from the list reply, along with user
        // id 7.
        assertEquals("/delEvaluate?orderNo=P1001&userId=7", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // The toast shows the message field of the delete reply.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
