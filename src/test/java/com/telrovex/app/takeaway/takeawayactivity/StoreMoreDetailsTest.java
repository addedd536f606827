/*
 * Robolectric tests that open a store's page against a local mock HTTP server, follow it into the
 * store's full details screen, and check the text, licence list and intents shown there. setUp
 * points the app's base URL at the server before any activity is built, so every store request
 * reaches the dispatcher, which picks its answer from the storeId in the path. Each test waits for
 * the store page to fill from the network. It then captures the intent that a tap on the store
 * name starts and builds the details screen from that intent. The first test covers the takeaway
 * activities and the second covers the same-named screens in the ui.activity package.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: a store's full details, photos, licences, hours and phone (NewStoreDetailActivity, NewStoreMoreDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class StoreMoreDetailsTest {
    static final Class<?>[] BINDERS = {NewStoreDetailActivity_ViewBinding.class, NewStoreMoreDetailsActivity_ViewBinding.class,
            com.telrovex.app.ui.activity.NewStoreMoreDetailsActivity_ViewBinding.class, com.telrovex.app.ui.activity.NewStoreDetailActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The storeId=6 branch must come before the general getStoreData branch, because
                // both match the same path prefix and the first match wins.
                if (request.getPath().startsWith("/getStoreData") && request.getPath().contains("storeId=6")) {
                    // Store 6 has an empty startBusinessHours field and both a landline and a
                    // mobile number. The second test uses it to check the fallback hours text and
                    // which number is shown.
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":6,\"trueName\":\"老店\",\"startBusinessHours\":\"\","
                            + "\"telephone\":\"020-1234\",\"mobile\":\"13800000000\"}}");
                }
                if (request.getPath().startsWith("/getStoreData")) {
                    // businessDateVOS is itself a JSON array carried as an escaped string; its one
                    // entry yields the expected "08:00-22:00". healthCard holds three
                    // comma-separated parts, the middle one blank, and the test expects two
                    // licence rows from it.
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":5,\"trueName\":\"好味餐厅\",\"realName\":\"王老板\",\"backCard\":\"1\","
                            + "\"card\":\"15\",\"ecSalt\":\"3\",\"address\":\"人民路1号\",\"totalSales\":\"99\",\"mobile\":\"13800000000\","
                            + "\"healthCard\":\"h1.jpg, ,h2.jpg\",\"photoUrl\":\"p.jpg\",\"licensePic\":\"l.jpg\","
                            + "\"businessDateVOS\":\"[{\\\"startBusinessHours\\\":\\\"08:00\\\",\\\"endBusinessHours\\\":\\\"22:00\\\"}]\"}}");
                }
                // Any other request gets an empty data list, so unrelated calls made during setup
                // still receive a code-200 answer.
                return new MockResponse().setBody("{\"code\":200,\"data\":[]}");
            }
        });
        server.start();
        // The app builds its request URLs from this base, so it has to be set before any activity
        // is created.
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5000 ms and returns quietly on timeout, leaving the next assertion to report
     * the failure. Each pass idles the main looper so posted UI work runs, then sleeps 20 ms so
     * the network thread can make progress.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storePageOpensFullDetailsWithHoursLicencesAndPhone() throws Exception {
        final NewStoreDetailActivity page = Robolectric.buildActivity(NewStoreDetailActivity.class,
                new Intent().putExtra("storeId", "5")).setup().get();
        // The name appears only after the asynchronous store request for storeId 5 returns and is
        // bound to the view.
        waitFor(() -> "好味餐厅".equals(page.trueName.getText().toString()));
        // The card value "15" from the response is shown with a prefix added in front of it.
        assertEquals("起送￥15", page.card.getText().toString());
        page.trueName.performClick();
        // getNextStartedActivity removes the intent it returns, so every later call sees only
        // activities started after this one.
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(NewStoreMoreDetailsActivity.class.getName(), more.getComponent().getClassName());

        NewStoreMoreDetailsActivity details = Robolectric.buildActivity(NewStoreMoreDetailsActivity.class, more).setup().get();
        assertEquals("08:00-22:00", ((TextView) details.findViewById(R.id.startBusinessHours)).getText().toString());
        assertEquals("王老板", ((TextView) details.findViewById(R.id.realName)).getText().toString());
        assertEquals("13800000000", ((TextView) details.findViewById(R.id.mobile)).getText().toString());
        RecyclerView licences = details.findViewById(R.id.ry_hygiene_license);
        // Idles the looper so the licence list's pending adapter updates run before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, licences.getAdapter().getItemCount());

        details.findViewById(R.id.callphone).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getData().toString());

        // The second row on screen is expected to open the photo viewer at position 1, with a list
        // of three entries.
        licences.getChildAt(1).performClick();
        Intent photos = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageAndVideoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("position", -1));
        assertEquals(3, ((List<ImageVideoBean>) photos.getSerializableExtra("list")).size());
    }

    @Test
    public void olderDetailsUseTheStoreHoursAndPreferTheLandline() throws Exception {
        final com.telrovex.app.ui.activity.NewStoreDetailActivity page = Robolectric.buildActivity(
                com.telrovex.app.ui.activity.NewStoreDetailActivity.class, new Intent().putExtra("storeId", "6")).setup().get();
        waitFor(() -> "老店".equals(page.trueName.getText().toString()));
        page.trueName.performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(com.telrovex.app.ui.activity.NewStoreMoreDetailsActivity.class.getName(), more.getComponent().getClassName());
        com.telrovex.app.ui.activity.NewStoreMoreDetailsActivity details = Robolectric.buildActivity(
                com.telrovex.app.ui.activity.NewStoreMoreDetailsActivity.class, more).setup().get();
        assertEquals("24小时营业", ((TextView) details.findViewById(R.id.startBusinessHours)).getText().toString());
        // The landline is shown here, although the response also holds a mobile number.
        assertEquals("020-1234", ((TextView) details.findViewById(R.id.mobile)).getText().toString());
    }
}
