/*
 * Exercises the home activity's four bottom tabs. Tapping a tab container shows the fragment under
 * that tab's tag, hides the others, tints the chosen label and reuses existing fragment instances.
 * A posted MessageEvent switches to the order tab, and that choice is expected to survive a
 * recreate. The other two tests cover the double back press and a settings response that carries
 * no data.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayClassifyFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayHomeFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayOrderFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayTabMineFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.telrovex.app.takeaway.takeawayactivity.AddressManageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the home's four tabs switch among their fragments and keep them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    static final Class<?>[] BINDERS = {TakeAwayHomeActivity_ViewBinding.class, TakeAwayHomeFragment_ViewBinding.class,
            TakeAwayClassifyFragment_ViewBinding.class, TakeAwayOrderFragment_ViewBinding.class,
            TakeAwayTabMineFragment_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs whatever the click posted to the main looper, so any fragment transaction it commits
     * has taken effect before the assertions.
     */
    private static void tap(TakeAwayHomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the label's current text color, compared below against colors from the app's
     * resources.
     */
    private static int color(TakeAwayHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        TakeAwayHomeActivity activity = controller.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("main");
        assertFalse(home.isHidden());
        // Tab 1 starts selected, so its label already has the highlight color right after setup.
        int selected = activity.getResources().getColor(R.color.color_AF31AF);
        assertEquals(selected, color(activity, R.id.tab_tv_1));

        tap(activity, R.id.tab_ly_2);
        Fragment classify = fragments.findFragmentByTag("classify");
        assertFalse(classify.isHidden());
        assertTrue(home.isHidden());
        assertEquals(selected, color(activity, R.id.tab_tv_2));
        // The tab that lost the selection goes back to the black6 color.
        assertEquals(activity.getResources().getColor(R.color.black6), color(activity, R.id.tab_tv_1));

        tap(activity, R.id.tab_ly_4);
        Fragment mine = fragments.findFragmentByTag("mine");
        // No user is stored in this test, so the mine tab shows the login text.
        assertEquals("登录/注册", ((TextView) mine.getView().findViewById(R.id.tv_minetab_userName)).getText().toString());
        assertTrue(classify.isHidden());

        tap(activity, R.id.tab_ly_1);
        // The same instance comes back under "main", so returning to a tab does not build a new
        // fragment.
        assertSame(home, fragments.findFragmentByTag("main"));
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());
        assertSame(classify, fragments.findFragmentByTag("classify"));

        // an order message (event 1460567) opens the orders tab
        EventBusUtil.post(new MessageEvent(1460567));
        // Idling lets anything the event handler posted to the main looper run before the order
        // tab is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragments.findFragmentByTag("order").isHidden());
        assertEquals(selected, color(activity, R.id.tab_tv_3));

        // After a recreation the chosen tab still shows.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("order").isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("main").isHidden());
        assertEquals(selected, color(activity, R.id.tab_tv_3));
        controller.destroy();
    }

    @Test
    public void backTwiceLeavesTheApp() {
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        TakeAwayHomeActivity activity = controller.get();
        // The same down event is sent twice with no time passing in between: the first press shows
        // the toast, and the second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void serviceSettingsWithoutDataShowAToastAndTheHomeStays() throws Exception {
        // Only the settings path gets a code-200 body with no data; every other path gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/getSettingType") ? new MockResponse().setBody("{\"code\":200}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        // The toast is expected to appear without the activity finishing; the extra idle runs
        // anything still posted before the assertions.
        waitFor(() -> ShadowToast.showedToast("环信客服初始化配置失败！"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("环信客服初始化配置失败！"));
        assertFalse(controller.get().isFinishing());
        controller.destroy();
    }
}
