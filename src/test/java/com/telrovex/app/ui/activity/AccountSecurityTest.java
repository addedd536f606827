/*
 * Tests the two account security screens, one from the takeaway package and one from this package,
 * and the binding screen, all against a MockWebServer. Before each test, the user id is stored
 * under "ui" and the full user JSON under "u". waitFor polls the main looper until a condition
 * holds or five seconds pass, and click idles the looper, taps, then returns the next started
 * intent. The tests check which rows are visible for a user type, where each row leads, a reload
 * triggered by an event bus message, and unbinding then rebinding WeChat through phone
 * verification and sign-in.
 */
package com.telrovex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordActivity;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordActivity2;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordToPayActivity;
import com.telrovex.app.takeaway.takeawayactivity.ResetMobileActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: account security (SecurityActivity of both packages) and bindings (BindingActivityJava). */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    /** ButterKnife finds the binders by name at run time; naming them here compiles them with the test. */
    static final Class<?>[] BINDERS = {SecurityActivity_ViewBinding.class,
            com.telrovex.app.takeaway.takeawayactivity.SecurityActivity_ViewBinding.class};
    /**
     * A new server is started for every test and shut down after it.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The "ui" value is the id that appears as userId in the query paths asserted below.
        PreferencesUtil.putString("ui", "7", true);
        // User type 3 is the case in which the first test expects the cancellation row to be
        // visible.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"mobile\":\"13812345678\",\"userName\":\"13812345678\"}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns quietly on timeout, so the assertion that follows reports the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Idling first keeps a quick second tap from being dropped. getNextStartedActivity returns
     * null when nothing was started, so a caller's getComponent call then fails the test.
     */
    private static Intent click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void securityLeadsToPhonePaymentPasswordAndCancellation() {
        Activity activity = Robolectric.buildActivity(com.telrovex.app.takeaway.takeawayactivity.SecurityActivity.class).setup().get();
        assertEquals("账户安全", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delectUser).getVisibility());
        // The phone row passes a boolean "type" extra set to true.
        Intent phone = click(activity, R.id.ll_security_modify);
        assertEquals(ModifyWordActivity2.class.getName(), phone.getComponent().getClassName());
        assertTrue(phone.getBooleanExtra("type", false));
        assertEquals(ModifyWordActivity.class.getName(), click(activity, R.id.ll_security_pay_modify).getComponent().getClassName());
        assertEquals(AccountCancellationActivity.class.getName(), click(activity, R.id.delectUser).getComponent().getClassName());
        // The help row opens a page whose "url" extra ends with modify_password.html.
        assertTrue(click(activity, R.id.ly_help_account).getStringExtra("url").endsWith("modify_password.html"));
    }

    @Test
    public void userWithoutNameSetsPhoneAndOnlyTypeThreeMayCancel() throws Exception {
        // Replaces the stored user from setUp with type 1 and no user name or mobile, which hides
        // the cancellation row and sends the phone row to ResetMobileActivity.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":1}", true);
        Activity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("账户安全", ((TextView) activity.findViewById(R.id.ll_tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.delectUser).getVisibility());
        assertEquals(ResetMobileActivity.class.getName(), click(activity, R.id.ll_security_modify).getComponent().getClassName());

        // a changed phone (event 1122577) reloads the stored user
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":7,\"userType\":1,\"mobile\":\"13900001111\"}}"));
        // The reply is queued before the event is posted, so the reload triggered by event 1122577
        // finds it.
        EventBusUtil.post(new MessageEvent<String>(1122577));
        // The reload writes the new user back under "u", so the stored JSON picking up the new
        // mobile proves it ran.
        waitFor(() -> PreferencesUtil.getString("u", true).contains("13900001111"));
        // The reload uses the id stored under "ui".
        assertEquals("/getUserInfoURL?userId=7", server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void bindingsShowPhoneAndWeChatAndUnbindWeChat() throws Exception {
        // Queued before the activity is built, because setting up the screen fires the bind-info
        // request.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"wechatIsBind\":1,\"wechatName\":\"小明\"}}"));
        final BindingActivityJava activity = Robolectric.buildActivity(BindingActivityJava.class).setup().get();
        final TextView wechat = activity.findViewById(R.id.tv_binding_wechat);
        waitFor(() -> "小明".equals(wechat.getText().toString()));
        assertEquals("/getUserBindInfoURL?userId=7", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // The stored mobile is masked, keeping the first three and last four of its eleven digits.
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_binding_mobile)).getText().toString());
        assertEquals(ModifyWordActivity2.class.getName(), click(activity, R.id.rl_binding_mobile).getComponent().getClassName());

        // Tapping the bound row opens a confirm dialog. The unbind reply is queued after that tap
        // and before the dialog tap that sends the request.
        click(activity, R.id.rl_binding_wechat);
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        // Tapping the dialog's tv_layout_warning_cancel view is what sends the unbind request
        // here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_warning_cancel).performClick();
        waitFor(() -> "点击绑定".equals(wechat.getText().toString()));
        // Unbinding sends an empty code with bindType=0 and isBind=0, and the row text changes
        // back to the bind prompt.
        assertEquals("/getAuthBindURL?userId=7&code=&bindType=0&isBind=0", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        // unbound now: binding starts with verifying the phone
        shadowOf(Looper.getMainLooper()).idle();
        // Now that WeChat is unbound, the tap first starts phone verification for a result instead
        // of unbinding.
        activity.findViewById(R.id.rl_binding_wechat).performClick();
        ShadowActivity.IntentForResult verify = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ModifyWordToPayActivity.class.getName(), verify.intent.getComponent().getClassName());
        // Request code 200 is what the screen later matches when the verification result comes
        // back.
        assertEquals(200, verify.requestCode);
        // With the phone checked, WeChat is asked to sign in, which needs its client.
        shadowOf(activity).receiveResult(verify.intent, Activity.RESULT_OK, new Intent());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The factory's test hook pretends the client is installed, so the same result now sends a
        // sign-in request.
        WXAPIFactory.setInstalledForTest(true);
        shadowOf(activity).receiveResult(verify.intent, Activity.RESULT_OK, new Intent());
        // The first request sent carries the state "wx_login".
        assertEquals("wx_login", ((SendAuth.Req) WXAPIFactory.sentForTest().get(0)).state);
        // The installed flag is static, so it is reset to keep it from leaking into other tests.
        WXAPIFactory.setInstalledForTest(false);
    }
}
