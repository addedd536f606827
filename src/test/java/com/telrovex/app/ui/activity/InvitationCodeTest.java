/*
 * Robolectric tests cover how an invitation kind is chosen and which QR-code endpoint each code
 * screen calls, with a MockWebServer supplying the QR response. The first test walks from the web
 * invitation screen to the kind chooser and on to the code screen, building each from the intent
 * the previous one started. The second checks that the type 0 screen uses the promote endpoint
 * without a kind, and that type 5 hides the chooser's middle row.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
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

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: invitation codes by kind. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeTest {
    static final Class<?>[] BINDERS = {InvitationCodeActivity_ViewBinding.class, InvitationCodeH5Activity_ViewBinding.class, InvitationWebActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Both keys are read. The id 7 turns up in the code text and as userId, and the mobile
        // number in the QR request.
        PreferencesUtil.putString("ui", "7");
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":1,\"mobile\":\"13800000000\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void chosenKindOpensItsCodeWhichAsksTheServerForThatKind() throws Exception {
        InvitationWebActivity web = Robolectric.buildActivity(InvitationWebActivity.class).setup().get();
        // The right action-bar button starts the kind chooser with type 1.
        web.findViewById(R.id.tv_activity_actionbar_right).performClick();
        Intent typeIntent = shadowOf(web).getNextStartedActivity();
        assertEquals(1, typeIntent.getIntExtra("type", -1));

        InvitationTypeActivityJava types = Robolectric.buildActivity(InvitationTypeActivityJava.class, typeIntent).setup().get();
        // Choosing the VIP image starts the code screen. Its request below carries
        // chooseUserType=4.
        types.findViewById(R.id.iv_invitationtype_vip).performClick();
        Intent codeIntent = shadowOf(types).getNextStartedActivity();
        assertEquals(InvitationCodeActivity.class.getName(), codeIntent.getComponent().getClassName());

        // Queued before the code screen is built, since that screen asks for its QR address while
        // being set up.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"qr7.png\"}"));
        InvitationCodeActivity code = Robolectric.buildActivity(InvitationCodeActivity.class, codeIntent).setup().get();
        assertEquals("VIP会员邀请", ((TextView) code.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        // The code text is built from the stored id 7.
        assertEquals("邀请码 : 7", ((TextView) code.findViewById(R.id.tv_invitation_code)).getText().toString());
        // Waits up to two seconds. The path is used as the failure message.
        RecordedRequest request = server.takeRequest(2, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/getUpgradeQrCodeURL") && request.getPath().contains("chooseUserType=4")
                && request.getPath().contains("userId=7") && request.getPath().contains("mobile=13800000000"));
        // Lets main-looper work queued by the QR response run before tearDown shuts the server
        // down.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberCodeUsesThePromoteAddressWithoutAKindAndShopKindsHideForOtherTypes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"qr.png\"}"));
        // type 0 goes to the promote endpoint and sends no chooseUserType at all.
        Robolectric.buildActivity(InvitationCodeH5Activity.class, new Intent().putExtra("type", 0)).setup().get();
        RecordedRequest request = server.takeRequest(2, TimeUnit.SECONDS);
        assertTrue(request.getPath().startsWith("/getPromoteQrCodeURL"));
        assertFalse(request.getPath().contains("chooseUserType"));

        InvitationTypeActivityJava types = Robolectric.buildActivity(InvitationTypeActivityJava.class, new Intent().putExtra("type", 5)).setup().get();
        // INVISIBLE rather than GONE: for type 5 the middle row keeps its space in the layout but
        // is hidden.
        assertEquals(android.view.View.INVISIBLE, types.findViewById(R.id.ll_invitationtype_middle).getVisibility());
    }
}
