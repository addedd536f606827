/*
 * Tests rider listing and the two add-rider forms under Robolectric against a MockWebServer, with
 * a stored user whose id 7 is expected as parentId. The list test checks the paged query and the
 * row texts, then that the add button opens the add form. Both add tests follow the same order:
 * type a phone, tap the code button (which sends /forgetPassword with type 3), fill in password
 * and code, set the share on the seek bar, submit, and wait for the form to finish with RESULT_OK.
 * The short-phone test expects both buttons to refuse a short phone before any request is sent.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.warkiz.widget.IndicatorSeekBar;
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

/** Job 6: riders are listed and added (RiderManagementActivity, AddRiderActivity of both packages). */
@RunWith(RobolectricTestRunner.class)
public class RiderTest {
    static final Class<?>[] BINDERS = {AddRiderActivity_ViewBinding.class,
            com.telrovex.app.ui.activity.AddRiderActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Stores a user with id 7 and userType 3; only the id is checked in the requests below.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Checks the condition for up to about five seconds, draining the main looper and sleeping 20
     * ms between checks; on timeout the caller's next assertion fails.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void ridersAreListedAndAddOpensTheForm() throws Exception {
        // One page with nextPage false. riderState 4 and 3 are expected to render differently, and
        // state 4 shows as 认证成功.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"riderName\":\"张三\",\"riderIphone\":\"13800000001\",\"riderState\":\"4\"},"
                + "{\"riderName\":\"李四\",\"riderIphone\":\"13800000002\",\"riderState\":\"3\"}]}}"));
        // Starts the list with type extra 3; the first page is loaded during setup.
        RiderManagementActivity activity = Robolectric.buildActivity(RiderManagementActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_rider_list);
        waitFor(() -> list.getChildCount() == 2);
        // The first page is requested with start 1 and pageSize 10 for parent 7.
        assertEquals("/queryRiderList?parentId=7&start=1&pageSize=10", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("认证成功", ((TextView) list.getChildAt(0).findViewById(R.id.ridertype)).getText().toString());
        assertEquals("13800000002", ((TextView) list.getChildAt(1).findViewById(R.id.rider_phonec)).getText().toString());

        activity.findViewById(R.id.tv_add_rider).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddRiderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRiderIsAddedWithCodeAndShares() throws Exception {
        AddRiderActivity activity = Robolectric.buildActivity(AddRiderActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.rider_phone)).setText("13800000003");
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        // The code reply is queued before the tap, so the code request is the first one the server
        // records.
        activity.findViewById(R.id.tv_verification_code).performClick();
        RecordedRequest sms = server.takeRequest(2, TimeUnit.SECONDS);
        assertEquals("/forgetPassword?mobile=13800000003&type=3", sms.getPath());

        ((EditText) activity.findViewById(R.id.rider_pwd)).setText("secret1");
        ((EditText) activity.findViewById(R.id.rider_code)).setText("1234");
        // A progress of 20 is expected in the form as takoutRoyalty=20 and on screen as 20%.
        activity.idSeekBar.setProgress(20);
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.textview_addrider_sum).performClick();
        waitFor(activity::isFinishing);
        // This takes the second recorded request, because the code request was already taken
        // above.
        String form = server.takeRequest(2, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(form, form.contains("parentId=7") && form.contains("riderIphone=13800000003")
                && form.contains("pass=secret1") && form.contains("code=1234") && form.contains("takoutRoyalty=20"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("20%", ((TextView) activity.findViewById(R.id.tv_proportion)).getText().toString());
    }

    @Test
    public void aShortPhoneIsRefusedBeforeAnyRequest() throws Exception {
        AddRiderActivity activity = Robolectric.buildActivity(AddRiderActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.rider_phone)).setText("1380000");
        activity.findViewById(R.id.tv_verification_code).performClick();
        activity.findViewById(R.id.textview_addrider_sum).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // No request arrives within 300 ms, so neither tap reached the network.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void theOlderFormAddsARiderWithOneShare() throws Exception {
        // The AddRiderActivity in the ui.activity package posts to /getAddRiderInfoURL, with
        // riderRoyalty and type 4 in place of takoutRoyalty.
        com.telrovex.app.ui.activity.AddRiderActivity activity =
                Robolectric.buildActivity(com.telrovex.app.ui.activity.AddRiderActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.rider_phone)).setText("13800000004");
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_verification_code).performClick();
        assertEquals("/forgetPassword?mobile=13800000004&type=3", server.takeRequest(2, TimeUnit.SECONDS).getPath());

        ((EditText) activity.findViewById(R.id.rider_pwd)).setText("secret2");
        ((EditText) activity.findViewById(R.id.rider_code)).setText("5678");
        ((IndicatorSeekBar) activity.findViewById(R.id.id_seek_bar)).setProgress(30);
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.textview_addrider_sum).performClick();
        waitFor(activity::isFinishing);
        RecordedRequest add = server.takeRequest(2, TimeUnit.SECONDS);
        assertEquals("/getAddRiderInfoURL", add.getPath());
        String form = add.getBody().readUtf8();
        // The contains checks also fix field order: parentId must come just before riderIphone,
        // and riderRoyalty, type and code must appear together as one run.
        assertTrue(form, form.contains("parentId=7&riderIphone=13800000004") && form.contains("pass=secret2")
                && form.contains("riderRoyalty=30&type=4&code=5678"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Seek bar progress 30 is shown as 30%.
        assertEquals("30%", ((TextView) activity.findViewById(R.id.tv_proportion)).getText().toString());
    }
}
