/*
 * Drives the SMS-code sign-in screen against a MockWebServer, covering asking for a code, entering
 * it, and what is then sent and stored. setUp gives each test a fresh server and points the base
 * URL at it, tearDown shuts it down, and the wait and form-field helpers come from
 * PasswordLoginTest. Each reply is queued before the action that makes its request, because the
 * server answers in queue order.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.telrovex.app.takeaway.loginactivity.PasswordLoginTest.param;
import static com.telrovex.app.takeaway.loginactivity.PasswordLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: sign in with an SMS code (NewGetCodeActivity, opened from the sign-in screen). */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {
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

    @Test
    public void smsCodeSignsIn() throws Exception {
        final NewGetCodeActivity activity = Robolectric.buildActivity(NewGetCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.evPhone)).setText("13812345678");
        // This first queued reply answers the code request. The screen shows its confirmation in
        // its own toastNumber view, not a system toast, so the test waits on that view's text.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tvGetCode).performClick();
        final TextView toast = activity.findViewById(R.id.toastNumber);
        waitFor(() -> toast.length() > 0);
        assertEquals("验证码已通过短信发送至13812345678", toast.getText().toString());
        // takeRequest waits at most one second and returns requests in arrival order, so the code
        // request comes before the sign-in.
        RecordedRequest sms = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getIphoneToCodeURL1", sms.getPath());
        assertEquals("android", param(sms, "type"));

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":9,\"userType\":0,\"integral\":4}}"));
        ((EditText) activity.findViewById(R.id.code)).setText("2468");
        waitFor(activity::isFinishing);
        RecordedRequest login = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getLoginUseCodeURL", login.getPath());
        // The entered code must not appear as plain text anywhere in the request body.
        assertFalse(login.getBody().clone().readUtf8().contains("2468"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The stored values come from the reply: id 9 under "ui" and userType 0 under "ut".
        assertEquals("9", PreferencesUtil.getString("ui", true));
        assertEquals("0", PreferencesUtil.getString("ut", true));
    }

    @Test
    public void wrongNumberSendsNothingAndPhoneFromBindingIsFilledIn() {
        NewGetCodeActivity activity = Robolectric.buildActivity(NewGetCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.evPhone)).setText("12812345678");
        // 12812345678 is refused locally, so a toast is shown and no request reaches the server.
        activity.findViewById(R.id.tvGetCode).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // A phone extra, as sent from the binding screen, is copied into the number field when the
        // screen is created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGetCodeActivity.class).putExtra("phone", "13900001111");
        NewGetCodeActivity fromBinding = Robolectric.buildActivity(NewGetCodeActivity.class, intent).setup().get();
        assertEquals("13900001111", ((EditText) fromBinding.findViewById(R.id.evPhone)).getText().toString());
    }
}
