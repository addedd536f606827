/*
 * Tests the message centre and one message list against a MockWebServer with no dispatcher. Each
 * test therefore enqueues its reply before building the activity, and the server hands replies out
 * in that order. The centre must request statistics for user 7, show the total and unread counts,
 * fill five rows and start the matching screen for a tapped row. The list screen must fetch and
 * show the messages of the type given in its intent.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the message centre shows its counts and rows and opens each kind of message list. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    static final Class<?>[] BINDERS = {MessageCenterActivity_ViewBinding.class, MessageMoreActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // User JSON with id 7, stored before any activity reads it; the requests are expected to
        // carry userId=7.
        PreferencesUtil.putString("u", "{\"id\":7}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Idles the main looper every 20 ms until the list has at least the given number of child rows
     * or five seconds pass. On timeout it returns, and the next assertion fails.
     */
    private static void waitFor(RecyclerView list, int rows) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (list.getChildCount() < rows && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void countsAndRowsAreShownAndRowsOpenTheirScreens() throws Exception {
        // Enqueued before the activity starts because the statistics request goes out during
        // setup.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"allMessageNumber\":12,\"unreadMessageNumber\":3,"
                + "\"articleMessageNumber\":0,\"articleMessage\":\"新文章\",\"noticeMessageNumber\":2,\"noticeMessage\":\"系统维护通知\","
                + "\"logisticsMessageNumber\":1,\"logisticsMessage\":\"已签收\",\"interactionMessageNumber\":0,\"interactionMessage\":\"\"}}"));
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.ry_message);
        // Five rows are expected even though the reply carries four message kinds; row 0 opens the
        // chat screen rather than a message list.
        waitFor(list, 5);
        // takeRequest returns null if no request arrives within one second, which would fail the
        // next line with a NullPointerException.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/statisticsMessage?userId=7"));
        assertEquals("12", ((TextView) a.findViewById(R.id.allMessageNumber)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.unreadMessageNumber)).getText().toString());
        // Row 2 shows the notice fields of the reply: the notice text and noticeMessageNumber 2.
        assertEquals("系统维护通知", ((TextView) list.getChildAt(2).findViewById(R.id.tv_message_content)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(2).findViewById(R.id.tv_message_number)).getText().toString());

        list.getChildAt(2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageMoreActivity.class.getName(), next.getComponent().getClassName());
        // The notice row opens the list with messageType 1, the same type the second test uses.
        assertEquals(1, next.getIntExtra("messageType", -1));

        // Row 0 starts ChatActivity with its own titleName extra instead of a messageType.
        list.getChildAt(0).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("客服", next.getStringExtra("titleName"));
    }

    @Test
    public void noticeListShowsTheServersMessages() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"title\":\"系统维护\",\"content\":\"今晚停机\",\"createTime\":0,\"status\":0}]}"));
        // messageType 1 selects the notice list, so both the title and the query parameter follow
        // from it.
        MessageMoreActivity a = Robolectric.buildActivity(MessageMoreActivity.class, new Intent().putExtra("messageType", 1)).setup().get();
        RecyclerView list = a.findViewById(R.id.msgRecyclerView);
        waitFor(list, 1);
        assertEquals("通知消息", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("今晚停机", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // The request is read after the view checks; the server keeps it recorded until it is
        // taken.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().contains("messageType=1"));
    }
}
