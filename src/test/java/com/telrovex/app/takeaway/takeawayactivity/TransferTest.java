/*
 * Covers transferring points from the scanned-user screen. The dispatcher looks up a canned body
 * by path without its query and answers 404 for unregistered paths; setUp registers only the
 * user-info call with a payment password set, and stores user 7 holding 300 points. start() builds
 * the activity with a TransferQrcode target and waits for that startup call to finish. The success
 * test registers the transfer endpoint, while the refusal test expects the startup call to stay
 * the only request.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.TransferQrcode;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: transfer points to a scanned user (TransferDetailActivity), confirmed with the payment password. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    static final Class<?>[] BINDERS = {TransferDetailActivity_ViewBinding.class};
    private MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Dropping the query lets "/getUserInfoURL?..." match its key.
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // This 300 is the balance the screen shows and the limit the refusal test exceeds.
        PreferencesUtil.putString("i", "300", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"integral\":300}", true);
        answers.put("/getUserInfoURL", "{\"code\":200,\"data\":{\"id\":7,\"paypwd\":\"set\"}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private TransferDetailActivity start() throws Exception {
        TransferQrcode to = new TransferQrcode();
        to.setUserId("9");
        to.setTrueName("李四");
        to.setUserName("13900001111");
        TransferDetailActivity activity = Robolectric.buildActivity(TransferDetailActivity.class,
                new Intent().putExtra("result", to)).setup().get();
        // Waits for at least one request and for OkGo to be idle, then idles once more so the
        // reply's callback has been applied.
        waitFor(() -> server.getRequestCount() >= 1 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pointsAreTransferredWithTheHashedPassword() throws Exception {
        answers.put("/getUserTransferInfoURL", "{\"code\":200}");
        final TransferDetailActivity activity = start();
        assertEquals("剩余积分:300", ((TextView) activity.findViewById(R.id.myconp)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_transferdetail_coupon)).setText("50");
        activity.findViewById(R.id.tv_transferdetail_transfer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("转给李四", ((TextView) dialog.findViewById(R.id.toname)).getText().toString());
        ((EditText) dialog.findViewById(R.id.pet_input_dialog_password)).setText("123456");
        waitFor(activity::isFinishing);
        assertEquals("转账成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(SetResultActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Skips earlier requests such as the startup user-info call until the transfer arrives; a
        // null from a timed-out take ends the loop with an exception.
        RecordedRequest transfer;
        do {
            transfer = server.takeRequest(1, TimeUnit.SECONDS);
        } while (!transfer.getPath().startsWith("/getUserTransferInfoURL"));
        // The body sends type=2 matching the stored userType, the amount 50, and payPwd as this
        // fixed digest string, not the typed digits.
        assertEquals("POST /getUserTransferInfoURL userId=7&toUserId=9&type=2&integral=50&payPwd=e10adc3949ba59abbe56e057f20f883e",
                transfer.getMethod() + " " + transfer.getPath() + " " + transfer.getBody().readUtf8());
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        TransferDetailActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_transferdetail_coupon)).setText("500");
        activity.findViewById(R.id.tv_transferdetail_transfer).performClick();
        // 500 exceeds the balance of 300, so only a toast appears: nothing is started and the
        // startup call stays the only request.
        assertEquals("您的积分余额不足！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, server.getRequestCount());
    }
}
