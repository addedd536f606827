/*
 * Tests the collected-stores list against a MockWebServer. One test queues a two-store reply,
 * checks the favourites request and the rendered rows, then clicks a closed store and an open one.
 * The other test starts the screen with a zero stored position and checks that the location
 * updates registered on start are removed when the activity is destroyed. setUp stores user 7 and
 * a position in PreferencesUtil, and the user id is expected in the request body.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the user's collected stores (MyCollectStoreActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyCollectStoreTest {
    static final Class<?>[] BINDERS = {MyCollectStoreActivity_ViewBinding.class};
    /**
     * The first store is the one the test expects to open. The second, with backCard "0",
     * distributionType "0" and recharge false, is expected to be refused with a toast.
     */
    static final String STORES = "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"userId\":\"31\",\"trueName\":\"好味餐厅\",\"backCard\":\"1\","
            + "\"distributionType\":\"1\",\"distance\":800,\"recharge\":true},{\"userId\":\"32\",\"trueName\":\"打烊小馆\",\"backCard\":\"0\","
            + "\"distributionType\":\"0\",\"distance\":1200,\"recharge\":false}]}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}");
        PreferencesUtil.putString("longitude", "113.2");
        PreferencesUtil.putString("latitude", "23.1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Skips recorded requests until one whose path starts with path, waiting up to two seconds for
     * each. It returns null when none arrives, and the caller's getBody then throws a
     * NullPointerException.
     */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(2, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void collectedStoresShowAndAnOpenOneOpens() throws Exception {
        server.enqueue(new MockResponse().setBody(STORES));
        MyCollectStoreActivity activity = Robolectric.buildActivity(MyCollectStoreActivity.class, new Intent()).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_express_list);
        // Two child rows means both stores from the reply have been rendered.
        waitFor(() -> list.getChildCount() == 2);
        RecordedRequest request = next("/queryFavoriteStoreByUserId");
        assertTrue(request.getBody().readUtf8().contains("userId=7"));
        assertEquals("好味餐厅", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_store_name)).getText().toString());
        // The distance 800 is shown with an "m" suffix.
        assertEquals("800m", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_store_distance)).getText().toString());

        // Looper time is moved on two seconds before each click, so the two clicks are two seconds
        // apart.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        list.getChildAt(1).performClick();
        assertEquals("店铺休息中", ShadowToast.getTextOfLatestToast());
        // No screen is started for the refused store.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The storeId extra is the row's userId, 31.
        assertEquals("31", next.getStringExtra("storeId"));
    }

    @Test
    public void leavingWhileLocatingStopsTheLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the stored position at 0.00, the screen is expected to start location updates at
        // once, which the next assertion checks.
        PreferencesUtil.putString("longitude", "0.00");
        PreferencesUtil.putString("latitude", "0.00");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ActivityController<MyCollectStoreActivity> controller = Robolectric.buildActivity(MyCollectStoreActivity.class, new Intent()).setup();
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        // The activity is taken through pause, stop and destroy in order; after that no location
        // listener may remain.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }
}
