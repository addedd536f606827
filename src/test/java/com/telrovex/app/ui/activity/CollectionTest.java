/*
 * Tests removing a collected store. A dispatcher answers the favorites query with one store and
 * replies code 200 to every other path. The test waits for the single row, switches to edit mode
 * from the action bar, selects the row and deletes it. It then checks the posted fields and waits
 * for the empty view while the adapter is emptied.
 */
package com.telrovex.app.ui.activity;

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

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 (older version): collected stores, chosen and removed from the collection (CollectionActivity). */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * Referencing the generated binder class makes it compile together with the test.
     */
    static final Class<?>[] BINDERS = {CollectionActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // A dispatcher is used instead of a reply queue so that any number of requests, in any
        // order, each get a reply chosen by path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/queryFavoriteStoreByUserId")) {
                    // The store's userId "31" is what the delete request later sends as storeId.
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"result\":[{\"userId\":\"31\",\"trueName\":\"好味餐厅\",\"address\":\"人民路1号\"}]}}");
                }
                return new MockResponse().setBody("{\"code\":200}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The id 7 in this stored user is sent as userId in the removal request.
        PreferencesUtil.putString("u", "{\"id\":7}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Skips recorded requests until one starts with the given path. If none arrives within two
     * seconds it returns null, and the caller's getBody then fails.
     */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(2, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    /**
     * Polls the main looper every 20 ms for up to five seconds and returns quietly on timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void chosenStoreIsRemovedFromTheCollection() throws Exception {
        final CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, new Intent()).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_colletion_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("好味餐厅", ((TextView) list.getChildAt(0).findViewById(R.id.tv_collection_name)).getText().toString());

        // The right action-bar button switches to edit mode, which shows the bottom bar with the
        // delete button.
        activity.findViewById(R.id.tv_activity_actionbar_right).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_collection_bottom).getVisibility());
        // Selects the row, then idles the looper so the delete tap that follows is not dropped.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_collection_delete).performClick();
        // The removal goes to the add-or-modify endpoint with addOrModify=2.
        String sent = next("/addModifyFavoriteInfo").getBody().readUtf8();
        assertTrue(sent.contains("storeId=31") && sent.contains("addOrModify=2") && sent.contains("userId=7"));
        // The empty view appears only after the reply is handled, and the adapter count of 0 shows
        // the store was removed from the list.
        waitFor(() -> activity.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
