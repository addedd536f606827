/*
 * Robolectric tests for screens that wrap a WebView: each is opened with intent extras or stored
 * preferences, then checked for its title, the URL it loads, its action-bar buttons and the
 * JavaScript bridge it registers as "android". The URLs are read from the WebView shadow's record
 * of the last loadUrl call, so most tests point the base URL at a loopback port with nothing to
 * answer. Bridge methods are called directly on the registered object, and the test then checks
 * the intent that was started. Only the VIP test runs a mock server, because its bridge call makes
 * a network request whose reply feeds the next screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.inface.ChatJsp;
import com.telrovex.app.inface.SignInInfo;
import com.telrovex.app.inface.VipNewJsP;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.ui.activity.CommonWebActivity_ViewBinding;
import com.telrovex.app.util.UrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: web pages open with the title and address their callers send. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    static final Class<?>[] BINDERS = {CommonWebActivity_ViewBinding.class, SignInWebActivity_ViewBinding.class,
            ChatWebActivity_ViewBinding.class, HomeWebActivity_ViewBinding.class};

    /** The first WebView inside new_web. */
    private static WebView web(android.app.Activity a) {
        // Starts from the first child of the new_web container and keeps taking the first child
        // until it reaches a WebView. It throws a ClassCastException if it meets a view that is
        // neither a WebView nor a ViewGroup, and a NullPointerException if it meets an empty
        // group.
        android.view.View v = ((LinearLayout) a.findViewById(R.id.new_web)).getChildAt(0);
        while (!(v instanceof WebView)) {
            v = ((android.view.ViewGroup) v).getChildAt(0);
        }
        return (WebView) v;
    }

    @Test
    public void explanationPageShowsTitleAndLoadsUrlThenBackCloses() {
        // Port 1 on loopback only supplies a predictable prefix. The expected address shows
        // getBasicUrl4 adding "getBasicUrl4/" after the base.
        UrlUtil.setBaseUrl("http://127.0.0.1:1/");
        Intent intent = new Intent().putExtra("title", "服务协议").putExtra("url", UrlUtil.getBasicUrl4() + "delivery_service_agreement.html");
        WeexWeb3Activity a = Robolectric.buildActivity(WeexWeb3Activity.class, intent).setup().get();
        assertEquals("服务协议", ((TextView) a.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        // The shadow records the URL passed to loadUrl, so nothing has to be fetched for this
        // check to pass.
        assertEquals("http://127.0.0.1:1/getBasicUrl4/delivery_service_agreement.html", shadowOf(web(a)).getLastLoadedUrl());
        a.findViewById(R.id.iv_activity_actionbar_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipPageBuildsItsAddressFromUserAndTypeAndItsBridgePlacesTheUpgrade() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued response answers the single upgrade request. Its data value "U100" is later
        // expected as the "data" extra of the payment screen.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"U100\"}"));
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Stored user JSON under "u" supplies the upgrade mobile sent in the form. The "ui" id is
        // stored too, but the page address takes its userId from the "userid" extra instead.
        PreferencesUtil.putString("u", "{\"id\":7,\"mobile\":\"13800000000\",\"userType\":2}", true);
        PreferencesUtil.putString("ui", "7", true);
        Intent intent = new Intent().putExtra("userid", "u7").putExtra("type", 2);
        WeexWebActivity a = Robolectric.buildActivity(WeexWebActivity.class, intent).setup().get();
        // The query is built from the intent extras, userId=u7 and type=2.
        assertEquals(server.url("/") + "getBasicUrl4/upgrade_vip.html?userId=u7&type=2", shadowOf(web(a)).getLastLoadedUrl());

        ((VipNewJsP) shadowOf(web(a)).getJavascriptInterface("android")).callByAndroid("9", "99", "4");
        // takeRequest returns null once the two seconds run out, which would make the next line
        // fail with a NullPointerException.
        RecordedRequest upgrade = server.takeRequest(2, TimeUnit.SECONDS);
        assertEquals("/getAddUserUpgradeInfoURL", upgrade.getPath());
        // The body is a URL-encoded form, so it is decoded before the plain "key=value" pairs are
        // searched. The arguments "9" and "99" are expected back as recommendUserId and
        // upgradeMoney.
        String form = URLDecoder.decode(upgrade.getBody().readUtf8(), "UTF-8");
        assertTrue(form, form.contains("upgradeMobile=13800000000") && form.contains("recommendUserId=9") && form.contains("upgradeMoney=99"));
        // The payment screen starts only after the upgrade reply is handled off the test thread,
        // so the test polls until an intent is waiting.
        AddressManageTest.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("U100", pay.getStringExtra("data"));
        // The money extra repeats the second bridge argument, "99".
        assertEquals("99", pay.getStringExtra("money"));
        server.shutdown();
    }

    @Test
    public void signInPageLoadsForTheUserAndOpensRulesAndTasks() {
        UrlUtil.setBaseUrl("http://127.0.0.1:1/");
        PreferencesUtil.putString("ui", "7", true);
        // No extras are passed; the page address comes from the stored "ui" value 7.
        SignInWebActivity a = Robolectric.buildActivity(SignInWebActivity.class).setup().get();
        WebView web = web(a);
        assertEquals("http://127.0.0.1:1/getBasicUrl4/daySignIn.html?userId=7", shadowOf(web).getLastLoadedUrl());

        // The right-hand action-bar icon opens the rules page in the general web screen, using a
        // fixed file under the same base.
        a.findViewById(R.id.iv_activity_actionbar_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/getBasicUrl4/rule_description.html", next.getStringExtra("url"));

        ((SignInInfo) shadowOf(web).getJavascriptInterface("android")).goFeedbackTask("t9");
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t9", next.getStringExtra("taskId"));
    }

    @Test
    public void helpPageOpensTheOnlineChat() {
        // The base URL is not set in this test because the URL arrives complete in the extras. The
        // title is read from tv_title, not from the action-bar title id used by the other screens.
        Intent intent = new Intent().putExtra("title", "帮助与客服").putExtra("url", "http://127.0.0.1:1/customer_service.html");
        ChatWebActivity a = Robolectric.buildActivity(ChatWebActivity.class, intent).setup().get();
        assertEquals("帮助与客服", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        a.findViewById(R.id.ll_kefu_inline).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("客服", next.getStringExtra("titleName"));
    }

    @Test
    public void helpPageLinksOpenTheOrderScreenOfTheirType() {
        Intent intent = new Intent().putExtra("title", "帮助与客服").putExtra("url", "http://127.0.0.1:1/customer_service.html");
        ChatWebActivity a = Robolectric.buildActivity(ChatWebActivity.class, intent).setup().get();
        ChatJsp page = (ChatJsp) shadowOf(web(a)).getJavascriptInterface("android");
        // The second argument picks the screen: "3" opens the store order details and "5" opens
        // the express order details, each given the order number.
        page.goAppOrderDetail("S100", "3");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewStoreOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S100", next.getStringExtra("orderNo"));
        page.goAppOrderDetail("E200", "5");
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewExpressOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E200", next.getStringExtra("orderNo"));
    }
}
