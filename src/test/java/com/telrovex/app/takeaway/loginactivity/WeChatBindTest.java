/*
 * Tests binding a phone number after WeChat sign-in on two screen classes, one in this package and
 * one in the ui package, which must behave the same. start opens a screen with a wxLogin that
 * carries a code. bindNewPhone runs the whole binding flow on a given screen: phone check, SMS
 * code, then the binding request that signs the user in. Further tests cover a number that already
 * has its own account, which is sent on to code sign-in, and a number refused before any request.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.takeaway.takeawaymodel.wxLogin;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.telrovex.app.takeaway.loginactivity.PasswordLoginTest.param;
import static com.telrovex.app.takeaway.loginactivity.PasswordLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: bind a phone number after WeChat sign-in (NewGetCodeBindActivity of both packages, NewGetCodeActivity). */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {NewGetCodeBindActivity_ViewBinding.class,
            com.telrovex.app.ui.loginactivity.NewGetCodeBindActivity_ViewBinding.class};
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
     * Only the code is set on the wxLogin, and the screen receives it under the "logindata" extra.
     */
    private static Activity start(Class<? extends Activity> screen) {
        wxLogin data = new wxLogin();
        data.setCode("wx-code-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("logindata", data);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the full binding on the given screen class, so both screen variants go through the same
     * steps and assertions.
     */
    private void bindNewPhone(Class<? extends Activity> screen) throws Exception {
        final Activity activity = start(screen);
        ((EditText) activity.findViewById(R.id.evPhone)).setText("13812345678");
        // Two replies are queued in request order: first the phone check with status 0, which
        // leads on to a code request, then the code request itself.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"status\":0}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tvPhone).performClick();
        // The code input becomes visible only after the code has been sent, so its visibility
        // marks the end of both requests.
        waitFor(() -> activity.findViewById(R.id.inputCode).getVisibility() == View.VISIBLE);
        assertEquals("验证码已通过短信发送至13812345678", ((TextView) activity.findViewById(R.id.toastNumber)).getText().toString());
        // The phone check carries the number in the query string, and the code request uses the
        // same path as on the SMS sign-in screen.
        assertEquals("/getwxcheckPhone2?mobilephone=13812345678", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("/getIphoneToCodeURL1", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":5,\"userType\":1,\"integral\":2,\"awardType\":3}}"));
        ((EditText) activity.findViewById(R.id.code)).setText("1234");
        waitFor(activity::isFinishing);
        RecordedRequest bind = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getwxBinding", bind.getPath());
        assertEquals("android", param(bind, "type"));
        // ipAddress carries Base64 text whose decoded length is a whole number of 128-byte blocks.
        assertEquals(0, Base64.getMimeDecoder().decode(param(bind, "ipAddress")).length % 128);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // User id 5 from the binding reply is stored under "ui", the same key a password sign-in
        // uses.
        assertEquals("5", PreferencesUtil.getString("ui", true));
    }

    @Test
    public void phoneIsBoundAndUserSignedIn() throws Exception {
        bindNewPhone(NewGetCodeBindActivity.class);
    }

    @Test
    public void phoneIsBoundAndUserSignedInOnOlderScreen() throws Exception {
        bindNewPhone(com.telrovex.app.ui.loginactivity.NewGetCodeBindActivity.class);
    }

    /**
     * Searches every dialog shown so far for the warning's confirm button and returns the first
     * match, or null while none is shown. The caller polls it because the dialog appears only
     * after the phone-check reply.
     */
    private static View warningSure() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View sure = dialog.findViewById(R.id.tv_layout_warning_sure);
            if (sure != null) return sure;
        }
        return null;
    }

    @Test
    public void phoneWithOwnAccountGoesToCodeSignIn() throws Exception {
        final Activity activity = start(NewGetCodeBindActivity.class);
        ((EditText) activity.findViewById(R.id.evPhone)).setText("13812345678");
        // Status 2 makes the screen show a warning dialog instead of requesting a code, so only
        // one reply is queued.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"status\":2}}"));
        activity.findViewById(R.id.tvPhone).performClick();
        waitFor(() -> warningSure() != null);
        warningSure().performClick();
        // Confirming the warning starts the SMS sign-in screen and passes the number as the phone
        // extra, which that screen copies into its field.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGetCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13812345678", next.getStringExtra("phone"));
    }

    @Test
    public void numberNotStartingWithOneToThreeIsRefused() {
        Activity activity = start(NewGetCodeBindActivity.class);
        ((EditText) activity.findViewById(R.id.evPhone)).setText("12812345678");
        // 12812345678 is refused locally with a toast, before any phone check is sent.
        activity.findViewById(R.id.tvPhone).performClick();
        assertEquals("请输入正确的手机号码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
