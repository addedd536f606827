/*
 * Runs the home activity against a MockWebServer whose dispatcher answers each request from a JSON
 * file in the test resource folder start, chosen by request path, and records every path
 * requested. A granted, simulated location means the feed's store queries carry coordinates. The
 * first test waits for the store list, checks the requested URLs and the texts collected by
 * walking the view tree, then clicks a store row, a banner page, an icon and a popular store,
 * checking each started intent. The second test calls the jump helpers directly on a plain
 * activity, before and after storing a user id.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.global.Latte;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreInfoAdapter;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayClassifyFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayHomeFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayOrderFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayTabMineFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;
import com.telrovex.app.takeaway.takeawayutils.TakeawayJumpFromHome;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.JumpActivityByTypeId;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the home feed (position, banners, icons, popular stores and the store list, answered from the
 * start's data folder src/test/resources/start) and where each item leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    static final Class<?>[] BINDERS = {TakeAwayHomeActivity_ViewBinding.class, TakeAwayHomeFragment_ViewBinding.class,
            TakeAwayClassifyFragment_ViewBinding.class, TakeAwayOrderFragment_ViewBinding.class,
            TakeAwayTabMineFragment_ViewBinding.class};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each requested path, query included, in arrival order; the assertions search its toString
     * for the expected queries.
     */
    private final List<String> paths = new ArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // encodedPath leaves out the query, so "/getStoreTopShop?lng=..." becomes the
                // resource "/start/getStoreTopShop.json"; a path such as "/a/b" maps to "a_b". A
                // missing resource is answered with 404.
                String path = request.getRequestUrl().encodedPath().substring(1).replace('/', '_');
                InputStream data = HomeFeedTest.class.getResourceAsStream("/start/" + path + ".json");
                return data == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Scanner(data, "UTF-8").useDelimiter("\\A").next());
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Permissions and a last known location are set before any activity exists, so a read of
        // the position at startup finds 113.5467, 22.2225, the values asserted in the store query.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(113.5467);
        here.setLatitude(22.2225);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Measures and lays out the window's root view at a fixed 720 by 1280, so that lists create
     * and bind their rows; without layout, findViewHolderForAdapterPosition can return null.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /**
     * Walks the tree depth first and appends each TextView's text followed by '|', so assertions
     * can match whole labels such as "人气好店|".
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Lays the screen out again before the click because the rows may not have been bound yet,
     * then returns the latest started activity or null.
     */
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        layout(activity);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feedShowsPositionBannersIconsAndStoresAndItemsLeadOn() throws Exception {
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        TakeAwayHomeActivity activity = controller.get();
        final RecyclerView stores = activity.findViewById(R.id.nearStoreList);
        // The resource data are expected to yield four stores; the wait ends at that count or
        // after 5 seconds.
        waitFor(() -> stores.getAdapter().getItemCount() == 4);
        List<?> data = ((NewStoreInfoAdapter) stores.getAdapter()).getData();
        assertEquals(4, data.size());
        // The coordinates appear as lng then lat, matching the simulated position.
        assertTrue(paths.toString().contains("/getStoreTopShop?lng=113.5467&lat=22.2225&classId=382"));
        // "%2C" is an encoded comma, so the request lists id 101 followed by a comma.
        assertTrue(paths.toString().contains("isTopStore=101%2C"));

        layout(activity);
        String shown = texts(activity.findViewById(R.id.homeSmartRefresh));
        assertTrue(shown, shown.contains("拱北口岸广场|"));
        assertTrue(shown, shown.contains("人气好店|"));
        assertTrue(shown, shown.contains("老街烧腊|") && shown.contains("邻里便利店|") && shown.contains("川味小馆|"));
        assertTrue(shown, shown.contains("美食|") && shown.contains("送药到家|"));
        assertEquals("人气好店", ((TextView) activity.findViewById(R.id.storeTypeTv)).getText().toString());

        // Row 2 of the store list is expected to carry storeId "103" from the resource data.
        Intent store = clickRow(activity, stores, 2);
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("103", store.getStringExtra("storeId"));

        // the first banner page leads to its store (jumpType 4)
        ViewPager bannerPages = (ViewPager) ((Banner) activity.findViewById(R.id.takeAwayBanner)).getChildAt(0);
        // The Banner's child 0 is its ViewPager, and that pager's child 0 is the first page view
        // clicked.
        bannerPages.getChildAt(0).performClick();
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("101", banner.getStringExtra("storeId"));

        // an icon of type 1 opens its store class; a popular store asks a guest to log in first
        RecyclerView icons = ((ViewGroup) ((ViewPager) activity.findViewById(R.id.iconViewpager)).getChildAt(0)).findViewById(R.id.iconList);
        // Icon row 0 is expected to open the store class screen with selectId "1" and the icon's
        // title.
        Intent icon = clickRow(activity, icons, 0);
        assertEquals(StoreClassifyTwoActivity.class.getName(), icon.getComponent().getClassName());
        assertEquals("1", icon.getStringExtra("selectId"));
        assertEquals("美食", icon.getStringExtra("title"));
        // No user id is stored at this point in this test, which is why a popular store leads to
        // login.
        Intent popular = clickRow(activity, (RecyclerView) activity.findViewById(R.id.storeList), 0);
        assertEquals(NewLoginActivity.class.getName(), popular.getComponent().getClassName());
        controller.destroy();
    }

    /**
     * Fills only the three fields that the jump helper reads in these checks.
     */
    private static BanderItem item(String jumpType, String url, String floorName) {
        BanderItem item = new BanderItem();
        item.setJumpType(jumpType);
        item.setUrl(url);
        item.setFloorName(floorName);
        return item;
    }

    @Test
    public void jumpRulesOfHomeItemsAndAdvertisements() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no user id stored under "ui", jumpType "21" leads to login.
        TakeawayJumpFromHome.goToOrher(item("21", "", "跑腿代购"), activity, activity);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After "7" is stored under "ui", the same item opens the errand screen and passes the
        // floor name as the type extra.
        PreferencesUtil.putString("ui", "7", true);
        TakeawayJumpFromHome.goToOrher(item("21", "", "跑腿代购"), activity, activity);
        Intent errand = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunHelpToBuyActivity.class.getName(), errand.getComponent().getClassName());
        assertEquals("跑腿代购", errand.getStringExtra("type"));
        // jumpType "28" opens the channel screen titled with the floor name; jumpType "3" passes
        // the item's url on as the url extra.
        TakeawayJumpFromHome.goToOrher(item("28", "6", "生鲜"), activity, activity);
        Intent channel = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelClassifyFirstActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("生鲜", channel.getStringExtra("title"));
        TakeawayJumpFromHome.goToOrher(item("3", "https://example.com/a", ""), activity, activity);
        assertEquals("https://example.com/a", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // advertisement jumps: a store class needs a known position and goes through the current activity
        Latte.getConfigurator().withActivity(activity);
        PreferencesUtil.putString("longitude", "113.5", true);
        new JumpActivityByTypeId(null).go(1, 113.5, 22.2, "5", "5", "", activity, "");
        Intent league = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeagueStoreActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("5", league.getStringExtra("url"));
        new JumpActivityByTypeId(null).go(4, 113.5, 22.2, "101", "101", "", activity, "");
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("storeId"));
    }
}
