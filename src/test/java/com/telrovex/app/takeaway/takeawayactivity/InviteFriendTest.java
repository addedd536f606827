/*
 * Checks the invite-friend screen against a MockWebServer that gives every request the same
 * two-poster reply and records each request path. The signed-in user is stored in preferences
 * before the activity is built. That user's id, type and mobile must then appear in the poster
 * query, the shown id and the copied invite link. After the posters load, the test copies the
 * link, opens the QR dialog and taps a poster to show the full-size banner, whose page dots match
 * the two posters returned.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: invite friends with a poster, the invite link and the QR code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {
    static final Class<?>[] BINDERS = {InviteFriendActivity_ViewBinding.class, com.telrovex.app.takeaway.takeawayfragment.InviteFriendPosterFragment_ViewBinding.class};
    private MockWebServer server;
    /**
     * The server's dispatcher thread writes this list and the test thread reads it, hence a
     * copy-on-write list.
     */
    private final CopyOnWriteArrayList<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // Every path gets this reply, and each of its two entries carries a poster image
                // and a QR image. That is why two posters and two banner dots are expected.
                return new MockResponse().setBody("{\"code\":200,\"data\":[{\"image\":\"p1.png\",\"codeImage\":\"q1.png\"},{\"image\":\"p2.png\",\"codeImage\":\"q2.png\"}]}");
            }
        });
        server.start();
        // Points the app's requests at the local server; this must run before the activity is
        // built.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Stored under "u" as JSON; id 7 and userType 3 are the values later asserted as userId=7
        // and chooseUserType=3.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"mobile\":\"13800000000\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the condition for up to five seconds, idling the main looper and sleeping 20 ms
     * between checks so that network callbacks posted to the main thread can run. It returns
     * quietly on timeout, leaving the caller's next assertion to fail.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void postersLoadForTheKindAndTheCodeLinkAndBigPosterWork() throws Exception {
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        assertEquals("7", ((TextView) activity.findViewById(R.id.ntv_userid)).getText().toString());
        final RecyclerView posters = activity.findViewById(R.id.recycler);
        waitFor(() -> posters.getAdapter() != null && posters.getChildCount() > 0);
        assertTrue(posters.getChildCount() > 0);
        // The prefix, user id and mobile are checked on the first recorded path only, while
        // chooseUserType=3 may appear in any recorded path. On failure the message lists all
        // paths.
        assertTrue(paths.toString(), paths.get(0).startsWith("/queryMyShareQrcode") && paths.toString().contains("chooseUserType=3")
                && paths.get(0).contains("userId=7") && paths.get(0).contains("mobile=13800000000"));

        activity.findViewById(R.id.ll_icon_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is the base from UrlUtil.getBasicUrl4() plus invite.html with the user id 7
        // from preferences.
        assertEquals(UrlUtil.getBasicUrl4() + "invite.html?userId=7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Runs work left on the main looper by the link click before the QR icon is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The QR icon opens a dialog, and the latest dialog is expected to hold the save control.
        activity.findViewById(R.id.ll_icon_qrcode).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_qrcode));

        posters.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_banner).getVisibility());
        // One dot per poster: two entries in the reply give two children.
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.point_group)).getChildCount());
    }
}
