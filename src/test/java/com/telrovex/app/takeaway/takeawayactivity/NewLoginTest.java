/*
 * Exercises the sign-in screen in Robolectric without a server. Taps on the sign-in choices must
 * start the matching screen only after the agreement area has been tapped, and events posted
 * through EventBusUtil drive the later steps. One event code closes the screen with RESULT_OK, and
 * another, carrying a WeChat code, opens phone binding. The WeChat flow depends on the static
 * installed flag of WXAPIFactory, which the test sets and tearDown clears.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.loginactivity.NewGetCodeActivity;
import com.telrovex.app.takeaway.loginactivity.NewGetCodeBindActivity;
import com.telrovex.app.takeaway.loginactivity.PassWordLoginActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.wxLogin;
import com.telrovex.app.util.EventBusUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen (jobs 2 and 4 start here): ways to sign in, behind the ticked user agreement. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginTest {
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {NewLoginActivity_ViewBinding.class};

    @After
    public void tearDown() {
        // The installed flag is static, so it is reset after each test; otherwise later tests
        // would see WeChat as installed.
        WXAPIFactory.setInstalledForTest(false);
    }

    /**
     * Builds the screen and taps the agreement area once, leaving the agreement ticked for the
     * caller.
     */
    private static NewLoginActivity agreed() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        activity.findViewById(R.id.relayNoTouch).performClick();
        return activity;
    }

    /**
     * Returns the class name of the next started intent; it throws a NullPointerException when no
     * activity was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void codeAndPasswordSignInOpenTheirScreensAndSignInCloses() {
        NewLoginActivity activity = agreed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageB).getVisibility());
        activity.findViewById(R.id.phoneLogin).performClick();
        assertEquals(NewGetCodeActivity.class.getName(), next(activity));
        // Runs work left on the main looper by the first tap before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.pwdLogin).performClick();
        assertEquals(PassWordLoginActivity.class.getName(), next(activity));

        // The activity reacts to this event code carrying 7 by finishing with RESULT_OK. The
        // checks right after the post rely on the event being handled before post returns.
        EventBusUtil.post(new MessageEvent<Integer>(1118754, 7));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutAgreementNothingOpens() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        activity.findViewById(R.id.phoneLogin).performClick();
        // With the agreement unticked, the tap starts nothing and instead shows the animation and
        // a toast asking for the agreement.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_likeanim_ly).getVisibility());
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatCodeLeadsToPhoneBinding() {
        NewLoginActivity activity = agreed();
        activity.findViewById(R.id.wcLogin).performClick();
        // With the flag off, the tap only shows the not-installed toast and sends nothing.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        WXAPIFactory.setInstalledForTest(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.wcLogin).performClick();
        // The first request sent after the flag is set must be a SendAuth.Req with the
        // snsapi_userinfo scope.
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.sentForTest().get(0);
        assertEquals("snsapi_userinfo", req.scope);

        // WeChat answers with its authorisation code
        EventBusUtil.post(new MessageEvent<String>(1123073, "wx-code-1"));
        // The code event opens the binding screen and passes the code inside a wxLogin extra named
        // logindata.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGetCodeBindActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("wx-code-1", ((wxLogin) intent.getSerializableExtra("logindata")).getCode());
    }
}
