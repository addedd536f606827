/*
 * Exercises the settings screen and the user-info and about screens against a local MockWebServer.
 * setUp points UrlUtil at the server and seeds the stored user JSON ("u"), id ("ui") and type
 * ("ut") that the screens read. The helpers poll the main looper for asynchronous network results,
 * drain recorded request paths, and click a view and return the Intent it started. The tests cover
 * cache size and clearing, navigation from each entry and list row, log-out clearing stored
 * values, and user info being refreshed from the server and written back to storage.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: settings with cache size and clearing, version, about, user information and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    static final Class<?>[] BINDERS = {SettingActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be started before url("/") is read, since the URL contains the port it
        // was bound to.
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // userType 2 in this JSON is expected to display as 联盟店 on both the settings list and the
        // user-info screen.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"userName\":\"小明\",\"mobile\":\"13812345678\",\"headimg\":\"h.png\"}", true);
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("ut", "2", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5000 ms, idling the main looper between checks so callbacks posted by
     * network responses run; on timeout it returns silently and the following assertion reports
     * the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits 1 s for the first request and 100 ms for each later one, stopping at the first null,
     * so it returns all recorded paths joined by spaces (for example "/getUserInfoURL?userId=7 ")
     * and leaves the server's queue empty.
     */
    private static String requests(MockWebServer server) throws InterruptedException {
        StringBuilder paths = new StringBuilder();
        for (RecordedRequest r = server.takeRequest(1, TimeUnit.SECONDS); r != null; r = server.takeRequest(100, TimeUnit.MILLISECONDS)) {
            paths.append(r.getPath()).append(' ');
        }
        return paths.toString();
    }

    /**
     * Idles the looper first so work posted by earlier clicks is done; the result is null if the
     * click started nothing.
     */
    private static Intent click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsUserVersionAndClearsTheCache() throws Exception {
        // A 3 KB file in the cache directory makes the displayed cache size something other than
        // "0K" before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[3 * 1024]);
        out.close();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals("设置", text(activity, R.id.tv_activity_actionbar_title));
        assertEquals("用户名：小明", text(activity, R.id.tv_setting_userName));
        assertEquals("V1.0", text(activity, R.id.tv_setting_version));
        assertNotEquals("0K", text(activity, R.id.tv_setting_cache));

        // Clearing is expected to run synchronously: the label reads "0K" and the file is gone
        // without idling the looper.
        activity.findViewById(R.id.ll_setting_cache).performClick();
        assertEquals("0K", text(activity, R.id.tv_setting_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(UserInfoActivity.class.getName(), click(activity, R.id.ll_setting_user).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), click(activity, R.id.ll_setting_about).getComponent().getClassName());
        assertTrue(click(activity, R.id.ll_setting_about_us).getStringExtra("url").endsWith("qualication.html"));
        // The call entry is checked only by its tel: URI, not by component.
        assertEquals("tel:400-000-0000", click(activity, R.id.ll_call).getData().toString());

        RecyclerView rows = activity.findViewById(R.id.rv_setting_list);
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at 720x1280 makes the RecyclerView create its
        // rows; without a layout pass findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        View type = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("用户类型", ((TextView) type.findViewById(R.id.tv_item_setting_desc)).getText().toString());
        assertEquals("联盟店", ((TextView) type.findViewById(R.id.tv_item_setting_type)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 of the settings list opens address management with goType 0, where -1 is the
        // default that proves the extra was set.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent address = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressManageStoreActivity.class.getName(), address.getComponent().getClassName());
        assertEquals(0, address.getIntExtra("goType", -1));
    }

    @Test
    public void logOutForgetsTheUser() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // After log-out the stored user and id read back as empty strings, the WeChat-bound flag
        // as false, and the screen finishes.
        activity.findViewById(R.id.tv_setting_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PreferencesUtil.getString("u", true));
        assertEquals("", PreferencesUtil.getString("ui", true));
        assertFalse(PreferencesUtil.getBoolean("IS_BIND_WX", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userInformationAndAbout() throws Exception {
        // Only /getUserInfoURL gets a body; every other request gets 404, so the user-info
        // screen's server data can only come from that path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/getUserInfoURL") ? new MockResponse().setBody("{\"code\":200,\"data\":"
                        + "{\"id\":7,\"userType\":2,\"userName\":\"小明\",\"real_name\":\"王明\",\"mobile\":\"13900001111\"}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        final UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("联盟店", text(user, R.id.tv_user_info_type));
        // The mobile number from the server (13900001111) replaces the seeded one (13812345678),
        // so seeing it shows the response has been applied.
        waitFor(() -> "13900001111".equals(text(user, R.id.tv_user_info_mobile)));
        assertEquals("王明", text(user, R.id.tv_user_info_real_name));
        assertTrue(requests(server).contains("/getUserInfoURL?userId=7"));
        // The refreshed user is also written back to the stored "u" JSON, not just shown.
        assertTrue(PreferencesUtil.getString("u", true).contains("13900001111"));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.tv_activity_actionbar_title));
        assertEquals("V1.0", text(about, R.id.tv_about_version));
        about.findViewById(R.id.iv_activity_actionbar_left).performClick();
        assertTrue(about.isFinishing());
    }
}
