/*
 * Drives the forgotten-password flow against a local MockWebServer. One test walks the code screen
 * from asking for an SMS code to launching the new-password screen. Two tests run one shared
 * reset-and-sign-in script against each variant of the new-password screen, and one checks that
 * unmatched passwords never reach the network. Responses are queued in the order the screens are
 * expected to ask for them, and waitFor, taken from PasswordLoginTest, pumps the main looper until
 * the screens' asynchronous callbacks have run.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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

import static com.telrovex.app.takeaway.loginactivity.PasswordLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: reset a forgotten password (NewGetCodePwdActivity, then NewForgetPassWordActivity of both packages). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {NewForgetPassWordActivity_ViewBinding.class,
            com.telrovex.app.ui.loginactivity.NewForgetPassWordActivity_ViewBinding.class};
    /**
     * A new server is started for each test and shut down after it, so queued responses and
     * recorded requests never carry over between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any activity is built, so every request the screens make goes to the mock
        // server.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // push must be set up (PushUtils.init) before a sign-in tags the user
        PushUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Takes the screen class so one script checks both variants. It passes the phone and userName
     * extras that the code screen sends, fills in matching passwords and queues a reset reply and
     * a sign-in reply. It then checks the reset form, the follow-up sign-in call, RESULT_OK and
     * the stored user id.
     */
    private void resetAndSignIn(Class<? extends Activity> screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("phone", "13812345678").putExtra("userName", "13812345678");
        final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The hint ends with the number from the "phone" extra, which shows the screen read that
        // extra when it was created.
        assertEquals("为您的账号设置一个新密码\n\n13812345678", ((TextView) activity.findViewById(R.id.toastMessage)).getText().toString());
        ((EditText) activity.findViewById(R.id.pwd1)).setText("newpass1");
        ((EditText) activity.findViewById(R.id.pwd2)).setText("newpass1");
        // The replies are used in order: this one answers the reset POST, and the next answers the
        // sign-in that follows it.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":11,\"userType\":2}}"));
        activity.findViewById(R.id.tvReset).performClick();
        // Finishing is the last step of the flow, so once it has happened both requests have
        // reached the server and can be taken without racing the screen.
        waitFor(activity::isFinishing);
        RecordedRequest reset = server.takeRequest(1, TimeUnit.SECONDS);
        // Method, path and form body are joined into one string, so a change in field names or
        // order (agaimPassword included) shows up as a single mismatch.
        assertEquals("POST /getModificationAccountPasswordURL username=13812345678&mobile=13812345678&newPassword=newpass1&agaimPassword=newpass1",
                reset.getMethod() + " " + reset.getPath() + " " + reset.getBody().readUtf8());
        assertEquals("/getLoginUsePwdURL", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("11", PreferencesUtil.getString("ui", true));
    }

    @Test
    public void checkedCodeOpensNewPasswordScreen() throws Exception {
        final NewGetCodePwdActivity activity = Robolectric.buildActivity(NewGetCodePwdActivity.class).setup().get();
        assertEquals("找回密码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) activity.findViewById(R.id.evPhone)).setText("13812345678");
        // There are two plain 200 replies: the first answers the code request and the second
        // answers the code check.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tvGetCode).performClick();
        // toastNumber gets text only after the code request's reply is handled, so the code is
        // typed only once that request is done.
        waitFor(() -> ((TextView) activity.findViewById(R.id.toastNumber)).length() > 0);
        ((EditText) activity.findViewById(R.id.code)).setText("1357");
        // No submit button is clicked: typing the code alone is expected to run the check and
        // start the next screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("/getIphoneToCodeURL1", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        RecordedRequest check = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getCheckCodeURL", check.getPath());
        // The check sends the typed phone together with the four-digit code.
        assertEquals("phone=13812345678&phoneCode=1357", check.getBody().readUtf8());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next screen is the takeaway package's variant, and both of its extras carry the
        // typed phone.
        assertEquals(NewForgetPassWordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13812345678", next.getStringExtra("phone"));
        assertEquals("13812345678", next.getStringExtra("userName"));
    }

    @Test
    public void newPasswordIsSetAndSignsIn() throws Exception {
        resetAndSignIn(NewForgetPassWordActivity.class);
    }

    @Test
    public void newPasswordIsSetAndSignsInOnOlderScreen() throws Exception {
        resetAndSignIn(com.telrovex.app.ui.loginactivity.NewForgetPassWordActivity.class);
    }

    @Test
    public void differentPasswordsAreRefused() {
        Activity activity = Robolectric.buildActivity(NewForgetPassWordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.pwd1)).setText("newpass1");
        ((EditText) activity.findViewById(R.id.pwd2)).setText("newpass2");
        activity.findViewById(R.id.tvReset).performClick();
        // The first click with different passwords shows the mismatch toast.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // The looper is idled so work posted by the first click runs before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.pwd2)).setText("new");
        activity.findViewById(R.id.tvReset).performClick();
        // Neither click may send a request or close the screen.
        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }
}
