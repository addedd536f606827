/*
 * Tests three phone-number screens against a MockWebServer that serves queued responses in order.
 * SetUpOrModifyPhoneActivity collects a new number and SMS code and returns them to its caller as
 * a result, sending only the SMS request. ModifyWordActivity2 verifies the current number by SMS
 * and then opens ResetMobileActivity. ResetMobileActivity binds the new number, writes it into the
 * stored user record and opens SuccessActivity. The stored user record gives the id and current
 * mobile that the screens mask and send.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: set or change the phone number (SetUpOrModifyPhoneActivity; ModifyWordActivity2 then ResetMobileActivity). */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTest {
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {SetUpOrModifyPhoneActivity_ViewBinding.class, ResetMobileActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The "u" record gives id 7 and the current mobile. ResetMobileActivity rewrites this same
        // record.
        PreferencesUtil.putString("u", "{\"id\":7,\"mobile\":\"13812345678\",\"userName\":\"13812345678\"}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to five seconds, idling the main looper between checks. It returns quietly on
     * timeout.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Type 0 gives the set-phone title and type 1 gives the modify-phone title, as the two tests
     * check. The phone extra is the current number.
     */
    private static SetUpOrModifyPhoneActivity start(int type, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUpOrModifyPhoneActivity.class)
                .putExtra("type", type).putExtra("phone", phone);
        return Robolectric.buildActivity(SetUpOrModifyPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void setPhoneSendsCodeAndReturnsPhoneWithCode() throws Exception {
        final SetUpOrModifyPhoneActivity activity = start(0, "");
        assertEquals("设置手机号", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.phone)).setText("13900001111");
        // Only the SMS request gets an answer, because saving returns a result without calling the
        // server.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        final TextView getCode = activity.findViewById(R.id.tv_verification_code);
        getCode.performClick();
        // The countdown suffix on the button shows that the SMS response was handled.
        waitFor(() -> getCode.getText().toString().endsWith("s后可重发"));
        assertEquals("/getByIphoneToCode", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        ((EditText) activity.findViewById(R.id.code)).setText("5678");
        activity.findViewById(R.id.save_phone).performClick();
        // Saving finishes at once, with no wait, and hands back the typed phone and code.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("13900001111", result.getStringExtra("phone"));
        assertEquals("5678", result.getStringExtra("code"));
    }

    @Test
    public void setPhoneRefusesShortNumberAndIncompleteCode() throws Exception {
        SetUpOrModifyPhoneActivity activity = start(1, "13812345678");
        assertEquals("修改手机号", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.phone)).setText("1381234");
        activity.findViewById(R.id.tv_verification_code).performClick();
        ((EditText) activity.findViewById(R.id.code)).setText("12");
        activity.findViewById(R.id.save_phone).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void currentPhoneIsVerifiedBeforeTheNewOne() throws Exception {
        final ModifyWordActivity2 activity = Robolectric.buildActivity(ModifyWordActivity2.class).setup().get();
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_modifyword_phone)).getText().toString());
        // Both answers are queued up front. First in, first out, the SMS request gets the first
        // and the code check the second.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_modifyword_getCode).performClick();
        waitFor(() -> server.getRequestCount() == 1);
        ((EditText) activity.findViewById(R.id.et_modifyword_code)).setText("1111");
        shadowOf(Looper.getMainLooper()).idle(); // a second tap comes in a later frame
        activity.findViewById(R.id.tv_modifyword_next).performClick();
        waitFor(activity::isFinishing);
        // takeRequest returns requests in arrival order, so the SMS path comes first and the
        // code-check body second.
        assertEquals("/getIphoneToCodeURL2", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("phone=13812345678&phoneCode=1111", server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8());
        // After the code passes, this screen finishes and starts ResetMobileActivity.
        assertEquals(ResetMobileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newPhoneIsBoundAndStored() throws Exception {
        final ResetMobileActivity activity = Robolectric.buildActivity(ResetMobileActivity.class).setup().get();
        assertEquals("修改手机号", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.newPhone)).setText("13900001111");
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        final TextView getCode = activity.findViewById(R.id.getCode);
        getCode.performClick();
        // This screen's countdown text ends differently from the set-phone screen.
        waitFor(() -> getCode.getText().toString().endsWith("s重新获取验证码"));
        assertEquals("/getIphoneToCodeURL2", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        ((EditText) activity.findViewById(R.id.code)).setText("4321");
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        // The bind request sends id, new mobile and code as query parameters rather than as a
        // body.
        assertEquals("/getModifyPhoneNumberURL?id=7&mobile=13900001111&code=4321", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // The stored user record now holds the new number.
        assertTrue(PreferencesUtil.getString("u", true).contains("13900001111"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        // SuccessActivity is started with type 1.
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
