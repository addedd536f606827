/*
 * Checks that a clicked push message, and a message link passed to MessageJumpUtil.go, start the
 * screen chosen by its type code with the expected extras. Each check reads the intent the
 * activity just started from Robolectric's shadow, and a null there means nothing was started.
 * setUp stores a signed-in user under the preference key "u" before any check, because the type 10
 * branch and the article request both read that user. The article case also needs a MockWebServer
 * and main-looper polling, since its screen opens only after a network reply.
 */
package com.telrovex.app.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telrovex.app.global.Latte;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.BudgetActivity2;
import com.telrovex.app.ui.activity.CommonWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.NoticeDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.OrderDetailRunActivity;
import com.telrovex.app.takeaway.takeawayactivity.RedPacketAddActivity;
import com.telrovex.app.takeaway.takeawayactivity.WithdrawalsRecordActivity;
import com.telrovex.app.takeaway.takeawaymodel.NoticeInfo;
import com.telrovex.app.util.MessageJumpUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: a push message or a message link opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushJumpTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A plain, fully created Activity serves only as the context that starts the screens, so
        // each started intent is recorded on its shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushUtils.init(activity);
        // The article request later sends id 7 as userId, and userType 3 is the case that sends a
        // type 10 notice to the red packets.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    /**
     * Wraps the JSON in a UMessage's custom field, hands it to the push agent's click handler, and
     * returns the next started intent or null. Taking the intent also removes it, so each call
     * sees only what its own message opened.
     */
    private Intent push(String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        PushAgent.getInstance(activity).getNotificationClickHandler().dealWithCustomAction(activity, message);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pushClickOpensTheNamedScreen() {
        Intent web = push("{\"type\":3,\"data\":\"https://example.com/notice\"}");
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/notice", web.getStringExtra("url"));

        Intent store = push("{\"type\":5,\"data\":\"101\"}");
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("101", store.getStringExtra("storeId"));

        Intent errand = push("{\"type\":23,\"data\":\"R100\"}");
        assertEquals(OrderDetailRunActivity.class.getName(), errand.getComponent().getClassName());
        assertEquals("R100", errand.getStringExtra("orderNo"));

        // Types 12 and 19 are checked only for the screen they open, and type 19 carries no data
        // at all.
        assertEquals(NewStoreOrderDetailsActivity.class.getName(), push("{\"type\":12,\"data\":\"S1\"}").getComponent().getClassName());
        assertEquals(WithdrawalsRecordActivity.class.getName(), push("{\"type\":19}").getComponent().getClassName());
        // a consumer's budget notice opens the red packets; other users get the budget page
        assertEquals(RedPacketAddActivity.class.getName(), push("{\"type\":10}").getComponent().getClassName());
        // Changing the stored user before the second type 10 message is what changes the result,
        // so the two checks must stay in this order.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2}", true);
        assertEquals(BudgetActivity2.class.getName(), push("{\"type\":10}").getComponent().getClassName());
        // notices without a screen, and empty messages, open nothing
        assertNull(push("{\"type\":1,\"data\":\"x\"}"));
        assertNull(push(""));
    }

    @Test
    public void messageLinkOpensTheNamedScreen() {
        // Link codes are numbered apart from push types: link 9 opens the errand order that push
        // type 23 opens, and link 6 opens the store order of push type 12.
        MessageJumpUtil.go(9, "R100", activity);
        Intent errand = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailRunActivity.class.getName(), errand.getComponent().getClassName());
        assertEquals("R100", errand.getStringExtra("orderNo"));

        MessageJumpUtil.go(6, "S2", activity);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("S2", order.getStringExtra("orderNo"));

        MessageJumpUtil.go(12, "", activity);
        assertEquals(RedPacketAddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MessageJumpUtil.go(3, "", activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void articleLinkLoadsTheArticleAndShowsIt() throws Exception {
        // The single queued reply answers the one article request, and its data becomes the
        // NoticeInfo that the notice screen receives.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"title\":\"平台公告\",\"content\":\"<p>新年快乐</p>\"}}"));
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Only the article case registers the activity with Latte's configurator before following
        // the link.
        Latte.getConfigurator().withActivity(activity);
        MessageJumpUtil.go(14, "88", activity);
        Intent notice = null;
        // Polls for up to 250 rounds, about 5 seconds of sleep in all. Each round runs pending
        // main-looper work so the reply can be delivered, then looks for a started intent.
        for (int i = 0; i < 250 && notice == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            notice = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("平台公告", ((NoticeInfo) notice.getSerializableExtra("notice")).getTitle());
        // userId 7 comes from the user stored in setUp, and artileId 88 comes from the link's
        // data.
        assertEquals("/getArtileInfo?userId=7&artileId=88", server.takeRequest().getPath());
        server.shutdown();
    }
}
