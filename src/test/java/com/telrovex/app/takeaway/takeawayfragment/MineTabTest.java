/*
 * Drives the home screen's mine tab under Robolectric against a local MockWebServer, checking what
 * a signed-in user and a guest see and where each entry leads. setUp points the app's base URL at
 * the server, whose dispatcher answers by path, and tearDown stops it. Each test seeds or omits
 * the stored user "u", opens the tab through mineTab, then reads views or started intents and
 * destroys its controller. Network results are posted to the main looper, so waitFor, mineTab and
 * tapEntry idle it before anything is checked.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.BalanceDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewCaptureActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.RiderManagementActivity;
import com.telrovex.app.takeaway.takeawayactivity.SettingActivity;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity_ViewBinding;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the mine tab shows the user's figures and each entry leads to its screen (or to login). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    static final Class<?>[] BINDERS = {TakeAwayHomeActivity_ViewBinding.class, TakeAwayHomeFragment_ViewBinding.class,
            TakeAwayClassifyFragment_ViewBinding.class, TakeAwayOrderFragment_ViewBinding.class,
            TakeAwayTabMineFragment_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // A dispatcher, not queued responses, lets the screen make its requests in any order and
        // any number of times; user info carries integral 40, the message count is 3, and every
        // other path gets the same bind-status answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getUserInfoURL")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":7,\"userType\":1,\"userName\":\"小明\","
                            + "\"commissionMoney\":12.5,\"integral\":40}}");
                }
                if (request.getPath().startsWith("/statisticsMessage")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"unreadMessageNumber\":3}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"wechatIsBind\":1,\"serviceType\":\"0\"}}");
            }
        });
        server.start();
        // From here on the app sends its requests to this server.
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls for at most five seconds; on timeout it returns quietly and the assertions that
        // follow report the failure.
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            // Idling runs the callbacks that network threads have posted to the main thread, which
            // wait in the looper until it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static ActivityController<TakeAwayHomeActivity> mineTab() {
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        // tab_ly_4 switches to the mine tab; the idle lets the fragment transaction and its first
        // view updates finish before the caller reads views.
        controller.get().findViewById(R.id.tab_ly_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the grid entry with the given name and returns the screen it opens. */
    private static Intent tapEntry(Activity activity, int gridId, String name) {
        View root = activity.getWindow().getDecorView();
        // The grid only creates its cells during a layout pass, so the whole window is first
        // measured and laid out at a fixed 720 by 2560 size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
        RecyclerView grid = activity.findViewById(gridId);
        // Only cells that fit in that size exist as children; an entry placed beyond them is not
        // found and ends in the AssertionError below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_item_minetab_name)).getText().toString())) {
                cell.performClick();
                // Returns null if the click started nothing, and the caller's getComponent then
                // throws.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + name);
    }

    @Test
    public void userFiguresAndEntries() throws Exception {
        // The stored user has integral 30 while the server says 40, so waiting for "40" shows the
        // tab refreshed from the network rather than keeping the cached copy.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":1,\"userName\":\"小明\",\"commissionMoney\":12.5,\"integral\":30}", true);
        ActivityController<TakeAwayHomeActivity> controller = mineTab();
        TakeAwayHomeActivity activity = controller.get();
        waitFor(() -> "40".equals(text(activity, R.id.tv_integral)) && activity.findViewById(R.id.tv_message_dot).getVisibility() == View.VISIBLE);
        assertEquals("小明", text(activity, R.id.tv_minetab_userName));
        // With userType 1 the label next to the name shows a role instead of points, and the
        // management grid is shown with eight entries.
        assertEquals("运营商", text(activity, R.id.tvIn));
        assertEquals("12.5", text(activity, R.id.tv_balance));
        assertEquals("40", text(activity, R.id.tv_integral));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_message_dot).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_my_management_center).getVisibility());
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.rv_my_management_center)).getAdapter().getItemCount());
        // The id 7 from the user info answer is also written to the "ui" preference.
        assertEquals("7", PreferencesUtil.getString("ui", true));

        assertEquals(SettingActivity.class.getName(), tapEntry(activity, R.id.rv_my_function, "设置").getComponent().getClassName());
        Intent riders = tapEntry(activity, R.id.rv_my_management_center, "骑手管理");
        assertEquals(RiderManagementActivity.class.getName(), riders.getComponent().getClassName());
        // getIntExtra falls back to 0, so 1 shows the extra was really set.
        assertEquals(1, riders.getIntExtra("type", 0));
        activity.findViewById(R.id.ll_balance).performClick();
        assertEquals(BalanceDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void scannedInviterCodeLandsInTheCodeField() {
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"parent_id\":0}", true);
        ActivityController<TakeAwayHomeActivity> controller = mineTab();
        TakeAwayHomeActivity activity = controller.get();
        ((TakeAwayTabMineFragment) activity.getSupportFragmentManager().findFragmentByTag("mine")).showBindDialog();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.codeRead).performClick();
        // The scanner is started for a result, so it is read from the for-result record rather
        // than getNextStartedActivity.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The result is delivered to the activity; the check below shows it reaches the sheet's
        // code field.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(NewCaptureActivity.KEY_RESULT, "AB12"));
        assertEquals("AB12", ((TextView) sheet.findViewById(R.id.tvCode)).getText().toString());
        controller.destroy();
    }

    @Test
    public void guestSeesLoginAndEveryEntryAsksToLogIn() {
        // No user is stored in this test, so the tab shows the guest state: a login prompt as the
        // name, zero points, no management grid and the red packet row.
        ActivityController<TakeAwayHomeActivity> controller = mineTab();
        TakeAwayHomeActivity activity = controller.get();
        assertEquals("登录/注册", text(activity, R.id.tv_minetab_userName));
        assertEquals("积分：0", text(activity, R.id.tvIn));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_my_management_center).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_red_packet).getVisibility());
        // For a guest even the settings entry leads to the login screen.
        assertEquals(NewLoginActivity.class.getName(), tapEntry(activity, R.id.rv_my_function, "设置").getComponent().getClassName());
        controller.destroy();
    }
}
