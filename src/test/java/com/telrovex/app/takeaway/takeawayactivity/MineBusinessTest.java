/*
 * Runs the alliance store list and its search screen against a MockWebServer. Its dispatcher
 * records each request and its body in two parallel lists, so index i of bodies belongs to index i
 * of requests. The list query returns two stores, one with status 1 and one with status 0, and any
 * other path returns a bare success code. The first test checks the paging body, pinning a store,
 * the edit guard on the store whose status is 0 and the route to search. The second checks the
 * search body.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: my alliance stores and searching them (MineBusinessActivity, SearchBusinessActivity). */
@RunWith(RobolectricTestRunner.class)
public class MineBusinessTest {
    static final Class<?>[] BINDERS = {MineBusinessActivity_ViewBinding.class, SearchBusinessActivity_ViewBinding.class};
    /**
     * Two stores, both unpinned: id 31 with status 1 and id 32 with status 0.
     */
    static final String SHOPS = "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
            + "{\"id\":31,\"trueName\":\"好味餐厅\",\"realName\":\"张三\",\"mobile\":\"135\",\"status\":1,\"isTop\":0},"
            + "{\"id\":32,\"trueName\":\"新开小店\",\"realName\":\"李四\",\"mobile\":\"136\",\"status\":0,\"isTop\":0}]}}";
    private MockWebServer server;
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read here and stored in the same order as the request; a request
                // without a body adds an empty string.
                bodies.add(request.getBody().readUtf8());
                requests.add(request);
                if (request.getPath().startsWith("/getQueryUserShopListURL")) {
                    return new MockResponse().setBody(SHOPS);
                }
                return new MockResponse().setBody("{\"code\":200}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Stored under "ui"; the 7 reappears as parentId=7 in every request body.
        PreferencesUtil.putString("ui", "7", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to five seconds, idling the main looper every 20 ms; on timeout it returns
     * without failing.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Clicks and then runs work posted to the main looper, so the toasts, requests and started
     * intents from the click are in place before the next check.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storesAreListedPinnedAndOpened() throws Exception {
        MineBusinessActivity activity = Robolectric.buildActivity(MineBusinessActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_minebusiness_list);
        waitFor(() -> list.getChildCount() == 2);
        // The first request is the list query for page 1, with ten stores per page.
        assertEquals("start=1&pageSize=10&parentId=7", bodies.get(0));
        assertEquals("好味餐厅", ((TextView) list.getChildAt(0).findViewById(R.id.tv_minebusiness_name)).getText().toString());

        // Store 31 has isTop 0, so tapping its pin icon asks the server to set isTop=1.
        click(list.getChildAt(0).findViewById(R.id.iv_istop));
        waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_istop).isSelected());
        // Index 1 relies on the pin request being the next request after the list query.
        assertEquals("/updateUserTopShop", requests.get(1).getPath());
        assertEquals("parentId=7&userId=31&isTop=1", bodies.get(1));

        // Store 32 has status 0, so tapping it shows a toast and opens nothing.
        click(list.getChildAt(1).findViewById(R.id.allclick));
        assertEquals("店铺审核中,不能修改店铺资料", ShadowToast.getTextOfLatestToast());
        // Store 31 has status 1, so tapping it opens the edit screen with its id.
        click(list.getChildAt(0).findViewById(R.id.allclick));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBusinessActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(31, edit.getIntExtra("id", 0));

        click(activity.findViewById(R.id.to_search_activity));
        assertEquals(SearchBusinessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storesAreSearched() throws Exception {
        SearchBusinessActivity activity = Robolectric.buildActivity(SearchBusinessActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("好味");
        // The IME search action starts the query with the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView list = activity.findViewById(R.id.businesssRefreshLayout);
        waitFor(() -> list.getChildCount() == 2);
        // The body is form-encoded, so it is URL-decoded as UTF-8 before the Chinese text is
        // compared; searchContent follows the three paging fields.
        assertEquals("start=1&pageSize=10&parentId=7&searchContent=好味", URLDecoder.decode(bodies.get(0), "UTF-8"));
    }
}
