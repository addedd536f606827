/*
 * Tests the phone-and-password sign-in screen against a MockWebServer and holds two helpers that
 * the other sign-in tests import. waitFor polls the main looper until a condition holds or five
 * seconds pass, and param reads one form field from a recorded request body. Each test fills the
 * form, queues the reply the click should receive, then checks the request, the activity result
 * and the stored preferences.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: sign in with phone and password (PassWordLoginActivity, opened from the sign-in screen). */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {PassWordLoginActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // push must be set up (PushUtils.init) before a sign-in tags the user
        PushUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs pending main-looper work and sleeps 20 ms between checks so replies from network
     * threads can be posted and handled. At the deadline it returns without failing, leaving the
     * caller's assertions to report the problem.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A form field of a request body. */
    static String param(RecordedRequest request, String key) throws Exception {
        // Reads a copy of the body, so repeated calls still see all of it. For
        // "type=android&data=ab%2Bc" with key "data" it returns "ab+c", and it returns null when
        // no pair starts with the key and an equals sign.
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            if (pair.startsWith(key + "=")) return URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
        }
        return null;
    }

    @Test
    public void passwordSignInStoresTheUserAndCloses() throws Exception {
        final PassWordLoginActivity activity = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etUserName)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.evPwd)).setText("secret66");
        // The reply's id, integral and mobile are what the checks below expect to find in the
        // stored preferences.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":7,\"userType\":1,\"integral\":30,\"mobile\":\"13812345678\"}}"));
        activity.findViewById(R.id.tvLogin).performClick();
        // The screen finishing marks a successful sign-in, and waitFor gives the request and its
        // reply up to five seconds.
        waitFor(activity::isFinishing);

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getLoginUsePwdURL", request.getPath());
        assertEquals("android", param(request, "type"));
        // the credentials go RSA-encrypted (128-byte blocks), never in plain text
        assertFalse(request.getBody().clone().readUtf8().contains("secret66"));
        // param has already URL-decoded the field, restoring any + / or = in the Base64 text, and
        // the MIME decoder also skips line breaks.
        assertEquals(0, Base64.getMimeDecoder().decode(param(request, "data")).length % 128);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // id 7 is stored under "ui", integral 30 under "i", and the whole user, including the
        // mobile, under "u".
        assertEquals("7", PreferencesUtil.getString("ui", true));
        assertEquals("30", PreferencesUtil.getString("i", true));
        assertTrue(PreferencesUtil.getString("u", true).contains("13812345678"));
    }

    @Test
    public void shortPasswordSendsNothingAndRefusalIsShown() throws Exception {
        final PassWordLoginActivity activity = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etUserName)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.evPwd)).setText("12345");
        // A five-character password is refused before any request is made.
        activity.findViewById(R.id.tvLogin).performClick();
        assertEquals(0, server.getRequestCount());

        // Runs whatever the refused click left on the main looper before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.evPwd)).setText("123456");
        // A reply with code 500 is treated as a refusal: its message is shown as a toast and the
        // screen stays open.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"密码错误\"}"));
        activity.findViewById(R.id.tvLogin).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgottenPasswordOpensCodeScreen() {
        PassWordLoginActivity activity = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        // The forgotten-password link starts the code screen at once, so no waiting is needed.
        activity.findViewById(R.id.forPwd).performClick();
        assertEquals(NewGetCodePwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
