/*
 * Opens the order-list screens of both packages under Robolectric and checks which side, mall or
 * store, is shown, which tab is chosen, and the page titles. A dispatcher answers every request
 * with an empty last page, and the preferences hold user id 7 for the lists' requests.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: my orders by status, store and mall side (NewMyOrderActivity, both packages). */
@RunWith(RobolectricTestRunner.class)
public class NewMyOrderTest {
    static final Class<?>[] BINDERS = {NewMyOrderActivity_ViewBinding.class,
            com.telrovex.app.takeaway.takeawayactivity.NewMyOrderActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The order lists inside the tabs load their pages; an empty page answers them all.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The same empty page with nextPage false for any path ends each tab's paging
                // after its first load.
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"result\":[],\"nextPage\":false}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void afterSalesOpensTheMallOrdersOnTheWantedTab() {
        // type 1 selects the mall side and position 3 the tab it opens on.
        NewMyOrderActivity activity = Robolectric.buildActivity(NewMyOrderActivity.class,
                new Intent().putExtra("type", 1).putExtra("position", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shopOrder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.storeOrder).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_activity_order_actionbar_right).isSelected());
        // Position 3 is the fourth tab; the mall pager holds five pages.
        assertEquals(3, ((SlidingTabLayout) activity.findViewById(R.id.orderTab)).getCurrentTab());
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.myOrderPageList)).getAdapter().getCount());

        // The left action-bar item switches to the store side, whose own pager is
        // myOrderPageList0.
        activity.findViewById(R.id.tv_activity_order_actionbar_left).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.storeOrder).getVisibility());
        // Index 4 is the fifth and last page of the store pager.
        assertEquals("退货(退款)", ((ViewPager) activity.findViewById(R.id.myOrderPageList0)).getAdapter().getPageTitle(4).toString());
    }

    @Test
    public void storeOrdersShowFirstAndHelpOpensTheGuide() {
        // With no extras this screen starts on the store side.
        com.telrovex.app.takeaway.takeawayactivity.NewMyOrderActivity activity = Robolectric.buildActivity(
                com.telrovex.app.takeaway.takeawayactivity.NewMyOrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.storeOrder).getVisibility());
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.myOrderPageList0)).getAdapter().getCount());
        activity.findViewById(R.id.help_order).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        // The help button opens a web screen at an order help page.
        assertTrue(help.getComponent().getClassName().endsWith("WeexWeb3Activity"));
        assertTrue(help.getStringExtra("url").endsWith("order_help.html"));

        activity = Robolectric.buildActivity(com.telrovex.app.takeaway.takeawayactivity.NewMyOrderActivity.class,
                new Intent().putExtra("type", 1).putExtra("position", 3)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shopOrder).getVisibility());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.myOrderPageList)).getCurrentItem());
        // The mall pager's fifth title differs from the store pager's fifth title checked in the
        // other test.
        assertEquals("待评价", ((ViewPager) activity.findViewById(R.id.myOrderPageList)).getAdapter().getPageTitle(4).toString());
    }
}
