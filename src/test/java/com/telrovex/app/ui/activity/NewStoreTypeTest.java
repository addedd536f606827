/*
 * Drives the store-list screen against a MockWebServer whose dispatcher answers the class-list
 * request with two classes and every other request with a one-store page named after the requested
 * classId. The single test checks that the first class is shown on start. It then checks that
 * clicking the second class row reloads the stores for classId 2, and that clicking a store starts
 * the detail screen. Helpers poll the main looper until the UI catches up and take recorded
 * requests by path prefix, in the order they were sent.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the stores of one category, chosen in the class list (NewStoreTypeActivity). */
@RunWith(RobolectricTestRunner.class)
public class NewStoreTypeTest {
    /**
     * Class literals of the generated binding class; being a compile-time reference, this test
     * only builds while that class exists.
     */
    static final Class<?>[] BINDERS = {NewStoreTypeActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Runs on the server's thread and answers from the request's path and query alone, sharing
        // no state with the test.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getQueryStoreClassURL")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"id\":\"1\",\"className\":\"美食\"},{\"id\":\"2\",\"className\":\"超市\"}]}");
                }
                // Only classId "2" gets the second store name; classId "1", a missing classId or
                // any other value gets the first, so the asserted name shows which class was
                // requested.
                String name = "2".equals(request.getRequestUrl().queryParameter("classId")) ? "好又多超市" : "好味餐厅";
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":true,\"result\":[{\"id\":5,\"trueName\":\"" + name
                        + "\",\"recharge\":true,\"distance\":1500,\"totalSales\":\"9\",\"card\":\"15\"}]}}");
            }
        });
        server.start();
        // Points the app's requests at this server; it has to run before any activity is built,
        // because the screen fetches during setup.
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("longitude", "113.2");
        PreferencesUtil.putString("latitude", "23.1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Takes requests in arrival order, waiting up to 2 seconds for each, and drops any whose path
     * lacks the prefix; dropped requests are gone, so a later call only sees later requests.
     * Returns null after 2 seconds with nothing new, which fails the caller with a
     * NullPointerException.
     */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(2, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    /**
     * Polls for up to 5 seconds, draining the main looper between checks so posted callbacks run;
     * on timeout it returns quietly and the caller's next assertion reports the failure.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads the name in the first laid-out row, so it reflects whichever page the adapter bound
     * last.
     */
    private static String firstStore(RecyclerView shops) {
        return ((TextView) shops.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString();
    }

    @Test
    public void chosenClassShowsItsStoresAndAStoreOpens() throws Exception {
        NewStoreTypeActivity activity = Robolectric.buildActivity(NewStoreTypeActivity.class, new Intent()).setup().get();
        final RecyclerView shops = activity.findViewById(R.id.rv_storetype_shop);
        waitFor(() -> shops.getChildCount() > 0);
        assertEquals("美食", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals("好味餐厅", firstStore(shops));
        // The store answer sets distance 1500, and the test expects it to be shown as "1km".
        assertEquals("1km", ((TextView) shops.getChildAt(0).findViewById(R.id.tv_store_distance)).getText().toString());
        assertEquals("1", next("/getQueryStoreInfoURL").getRequestUrl().queryParameter("classId"));

        RecyclerView types = activity.findViewById(R.id.rv_storetype_type);
        // Row 1 is the second class, id "2", so the next store request must carry classId=2.
        types.getChildAt(1).performClick();
        // Waiting on the child count alone would pass at once on the old rows, so it also waits
        // for the second class's store name.
        waitFor(() -> shops.getChildCount() > 0 && "好又多超市".equals(firstStore(shops)));
        assertEquals("超市", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals("2", next("/getQueryStoreInfoURL").getRequestUrl().queryParameter("classId"));

        shops.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreDetailActivity.class.getName(), next.getComponent().getClassName());
        // The numeric id 5 from the JSON answer is expected as the String extra "5".
        assertEquals("5", next.getStringExtra("storeId"));
    }
}
