/*
 * Tests the two-screen account cancellation flow against a MockWebServer, whose URL becomes the
 * app's base URL before each test. A stored user record supplies the user id. The first test walks
 * from the notice screen to the reason screen, picks a reason, types a description and submits. It
 * then checks the posted form body and that both screens are finishing. The second test checks the
 * toasts for a missing or short reason and that no request leaves the app.
 */
package com.telrovex.app.ui.activity;

import android.os.Looper;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: cancel the account with a reason (AccountCancellationActivity, AccountCancellationReasonActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {AccountCancellationReasonActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Must run before any activity is built so every request goes to the mock server.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The id 7 in this stored user is what appears as userId in the submitted body.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"mobile\":\"13812345678\"}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void reasonIsSentAndBothScreensClose() throws Exception {
        AccountCancellationActivity notice = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        notice.findViewById(R.id.tv_cancellation_next).performClick();
        assertEquals(AccountCancellationReasonActivity.class.getName(),
                shadowOf(notice).getNextStartedActivity().getComponent().getClassName());

        AccountCancellationReasonActivity reason = Robolectric.buildActivity(AccountCancellationReasonActivity.class).setup().get();
        // Picking this option is what yields cancellationType=2 in the body asserted below.
        reason.findViewById(R.id.tv2).performClick();
        // Lets pending main-looper work run before the next taps, as the click helpers in the
        // other tests do.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) reason.findViewById(R.id.message)).setText("换了新的手机号码不再使用");
        // This single queued reply with code 200 is what allows the reason screen to finish.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{}}"));
        reason.findViewById(R.id.delectReport).performClick();
        // The reply arrives on another thread and its callback runs on the main looper, so the
        // loop idles that looper. The 5-second limit makes a stuck flow fail in the asserts
        // instead of hanging.
        long end = System.currentTimeMillis() + 5000;
        while (!reason.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The body is expected URL-encoded; takeRequest returns null after one second if nothing
        // was sent, which fails the test.
        assertEquals("userId=7&cancellationType=2&cancellationDescribe=" + java.net.URLEncoder.encode("换了新的手机号码不再使用", "UTF-8"),
                server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8());
        assertTrue(reason.isFinishing());
        // Submitting from the reason screen also closes the notice screen opened earlier.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void reasonMustBeGivenWithTenCharacters() {
        AccountCancellationReasonActivity reason = Robolectric.buildActivity(AccountCancellationReasonActivity.class).setup().get();
        // An empty description gives the plain prompt. The three-character text typed next is
        // under the ten-character minimum, so it gives the prompt with the length range.
        reason.findViewById(R.id.delectReport).performClick();
        assertEquals("请输入您注销账户的原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) reason.findViewById(R.id.message)).setText("太短了");
        reason.findViewById(R.id.delectReport).performClick();
        assertEquals("请输入您注销账户的原因/10-100字", ShadowToast.getTextOfLatestToast());
        // A count of zero shows that validation stops both cases before any network call.
        assertEquals(0, server.getRequestCount());
        assertFalse(reason.isFinishing());
    }
}
