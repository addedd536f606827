/*
 * Tests the SMS-verification screens and the payment-password screen against a MockWebServer that
 * serves queued responses in request order. Each answer is queued just before the tap that
 * triggers its request. The stored user gives the mobile number that is masked on screen and sent
 * in request bodies, and id 7 for the save request. The first test runs the whole flow: sending
 * the SMS code, checking the code, then saving a six-digit password with the code and mobile
 * passed along. Other tests check that bad input sends nothing, that a refused code keeps the user
 * on the verification page, and the result codes of the pay-verification screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.ui.activity.InputWordActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: verify the phone by SMS code (ModifyWordActivity, ModifyWordToPayActivity), then set the payment password (InputWordActivity). */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private MockWebServer server;
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {ModifyWordActivity_ViewBinding.class, ModifyWordToPayActivity_ViewBinding.class,
            com.telrovex.app.ui.activity.InputWordActivity_ViewBinding.class};

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Both keys hold user 7. The "u" record also holds the mobile number that the screens mask
        // and send.
        PreferencesUtil.putString("ui", "7", true);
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
     * Queued responses are served first in, first out, one per request, whatever the path.
     */
    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    @Test
    public void verifiedPhoneLeadsToPaymentPassword() throws Exception {
        final ModifyWordActivity activity = Robolectric.buildActivity(ModifyWordActivity.class).setup().get();
        // 13812345678 is shown with its first three and last four digits kept: "138****5678".
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_modifyword_phone)).getText().toString());
        answer("{\"code\":200}");
        activity.findViewById(R.id.tv_modifyword_getCode).performClick();
        final TextView getCode = activity.findViewById(R.id.tv_modifyword_getCode);
        // The button text turning into the resend form shows that the SMS response has been
        // handled and the countdown has started.
        waitFor(() -> getCode.getText().toString().startsWith("重发"));
        RecordedRequest sms = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getIphoneToCodeURL2", sms.getPath());
        assertTrue(sms.getBody().readUtf8().contains("type=android"));

        ((EditText) activity.findViewById(R.id.et_modifyword_code)).setText("1234");
        answer("{\"code\":200}");
        activity.findViewById(R.id.tv_modifyword_next).performClick();
        // peek leaves the intent in place, so getNextStartedActivity can still return it below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // This second recorded request is the code check, sent as phone and phoneCode.
        assertEquals("phone=13812345678&phoneCode=1234", server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputWordActivity.class.getName(), next.getComponent().getClassName());
        // The code and mobile extras given to the password screen are the values that later appear
        // in the save body.
        assertEquals("1234", next.getStringExtra("code"));
        assertEquals("13812345678", next.getStringExtra("mobile"));

        // The password screen is built from the very intent the verification screen started.
        final InputWordActivity input = Robolectric.buildActivity(InputWordActivity.class, next).setup().get();
        ((EditText) input.findViewById(R.id.et_inputword_password)).setText("123456");
        ((EditText) input.findViewById(R.id.et_inputword_confirm)).setText("123456");
        answer("{\"code\":200}");
        input.findViewById(R.id.tv_inputword_sure).performClick();
        waitFor(input::isFinishing);
        RecordedRequest save = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/getSetPayPasswordURL", save.getPath());
        // The save body carries the user id from preferences, the mobile and code from the extras,
        // and the typed password, in that order.
        assertEquals("userId=7&mobile=13812345678&code=1234&payPassword=123456", save.getBody().readUtf8());
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentPasswordMustBeSixSameDigits() throws Exception {
        InputWordActivity input = Robolectric.buildActivity(InputWordActivity.class).setup().get();
        TextView desc = input.findViewById(R.id.tv_inputword_desc);
        ((EditText) input.findViewById(R.id.et_inputword_password)).setText("12345");
        input.findViewById(R.id.tv_inputword_sure).performClick();
        // Five digits are rejected before the confirm field is compared, and the message is shown
        // in the description text.
        assertEquals("支付密码须为6位数字", desc.getText().toString());
        // Idling here lets the second tap fall in a later frame.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) input.findViewById(R.id.et_inputword_password)).setText("123456");
        ((EditText) input.findViewById(R.id.et_inputword_confirm)).setText("654321");
        input.findViewById(R.id.tv_inputword_sure).performClick();
        // Six digits that do not match the confirm field are rejected the same way. Neither case
        // sends a request.
        assertEquals("两次输入的密码不一致", desc.getText().toString());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void shortCodeAndRefusedCodeKeepTheUserOnVerification() throws Exception {
        final ModifyWordActivity activity = Robolectric.buildActivity(ModifyWordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_modifyword_code)).setText("123");
        activity.findViewById(R.id.tv_modifyword_next).performClick();
        // A three-digit code is rejected on the device with a toast and no request.
        assertEquals("验证码不能小于四位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        ((EditText) activity.findViewById(R.id.et_modifyword_code)).setText("9999");
        // A 500 answer with a message stands for a refused code.
        answer("{\"code\":500,\"message\":\"验证码错误\"}");
        activity.findViewById(R.id.tv_modifyword_next).performClick();
        waitFor(() -> server.getRequestCount() == 1);
        // waitFor only proves that the request arrived. These extra idles give the response time
        // to be handled before the test asserts that nothing was started.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void payVerificationReturnsOkOrOneThousandOnBack() throws Exception {
        final ModifyWordToPayActivity activity = Robolectric.buildActivity(ModifyWordToPayActivity.class).setup().get();
        answer("{\"code\":200}");
        activity.findViewById(R.id.tv_modifyword_getCode).performClick();
        waitFor(() -> server.getRequestCount() == 1);
        // The pay verification screen asks for the SMS code on its own path.
        assertEquals("/byIphoneToCodeThree", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        ((EditText) activity.findViewById(R.id.et_modifyword_code)).setText("4321");
        answer("{\"code\":200}");
        shadowOf(Looper.getMainLooper()).idle(); // a second tap comes in a later frame
        activity.findViewById(R.id.tv_modifyword_next).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // On success it finishes with RESULT_OK and exactly this string in the data extra.
        assertEquals("Kotlin需要判空回传数据", shadowOf(activity).getResultIntent().getStringExtra("data"));

        // A fresh instance is used so the back press is judged without the earlier result. The
        // left action-bar arrow sets result code 1000.
        ModifyWordToPayActivity back = Robolectric.buildActivity(ModifyWordToPayActivity.class).setup().get();
        back.findViewById(R.id.iv_activity_actionbar_left).performClick();
        assertEquals(1000, shadowOf(back).getResultCode());
    }
}
