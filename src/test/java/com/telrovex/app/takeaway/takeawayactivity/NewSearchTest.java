/*
 * Runs the search screen and its two result fragments against a MockWebServer with a dispatcher.
 * The dispatcher answers goods searches with one dish and every other path with one store. After a
 * word is typed and searched, the test waits for the goods list to bind a row and checks the query
 * sent and the header text. Tapping the row's store area must open ShopDetailsActivity. The change
 * button then switches to the store list, which fills from the second answer. A user record is
 * stored in preferences before the activity starts.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawayfragment.SearchStoreFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.SearchStoreGoodsFragment_ViewBinding;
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

/** Job 4: search goods and stores (NewSearchActivity with its goods and store result lists). */
@RunWith(RobolectricTestRunner.class)
public class NewSearchTest {
    /**
     * Naming the generated binders keeps them compiled with the test, because ButterKnife looks
     * them up by name at run time.
     */
    static final Class<?>[] BINDERS = {NewSearchActivity_ViewBinding.class, SearchStoreFragment_ViewBinding.class,
            SearchStoreGoodsFragment_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Unlike queued responses, a dispatcher answers any number of requests in any order. Paths
        // starting with the goods search prefix get the goods body, and all other paths get the
        // store body. Both report no next page.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getGoodsInfoByGoodsName")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":5,\"goodsId\":\"g1\","
                            + "\"goodsName\":\"宫保鸡丁\",\"goodsImg\":\"a.png\",\"shopImageUrl\":\"s.png\",\"storeActivityVOList\":[],\"trueName\":\"好味餐厅\",\"distance\":\"800\",\"backCard\":\"1\",\"distributionType\":\"1\","
                            + "\"vipPrice\":18,\"storeScore\":4.8}]}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"id\":6,\"truename\":\"鸡味小馆\",\"photoUrl\":\"p.png\",\"goodsListVO\":[],\"storeActivityVOList\":[],"
                        + "\"distance\":\"300\",\"backCard\":\"0\",\"distributionType\":\"0\",\"storeScore\":4.2}]}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The user with id 7 and userType 3 must be stored before the activity is built, because
        // the activity is set up after this.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Takes recorded requests in arrival order and skips those whose path does not start with the
     * prefix. Each take waits up to two seconds, and the method returns null once one comes back
     * empty. For example, if a store request arrived before the goods search, it is passed over.
     */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(2, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    /**
     * Polls for up to five seconds and idles the main looper between checks. On timeout it returns
     * without failing.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void typedWordFindsGoodsThenStores() throws Exception {
        NewSearchActivity activity = Robolectric.buildActivity(NewSearchActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.serchEd)).setText("鸡");
        activity.findViewById(R.id.searchbutton).performClick();
        // The list lives inside the goods fragment's own view, which the test reaches through the
        // activity's fragment field.
        final RecyclerView goods = activity.mSearchStoreGoodsFragment.getView().findViewById(R.id.searchRy);
        // This waits until a row is bound with its name view, not merely until the list has
        // children.
        waitFor(() -> goods.getChildCount() > 0 && goods.getChildAt(0).findViewById(R.id.goodsName) != null);
        // next is called after the wait, so the goods search request has already been recorded.
        assertEquals("鸡", next("/getGoodsInfoByGoodsName").getRequestUrl().queryParameter("goodsName"));
        assertEquals("宫保鸡丁", ((TextView) goods.getChildAt(0).findViewById(R.id.goodsName)).getText().toString());
        assertEquals("已为您推荐美食商品", ((TextView) activity.findViewById(R.id.change1Tv)).getText().toString());

        // The started intent's storeId is "5", the item's id field, not its goodsId "g1".
        goods.getChildAt(0).findViewById(R.id.storeLy).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("5", store.getStringExtra("storeId"));

        // The change button shows the store fragment and sets the store header text. Its list
        // fills from the dispatcher's default answer.
        activity.findViewById(R.id.changebt).performClick();
        final RecyclerView stores = activity.mSearchStoreFragment.getView().findViewById(R.id.searchRy);
        waitFor(() -> stores.getChildCount() > 0 && stores.getChildAt(0).findViewById(R.id.truename) != null);
        assertEquals("鸡味小馆", ((TextView) stores.getChildAt(0).findViewById(R.id.truename)).getText().toString());
        assertEquals("已为您推荐店铺", ((TextView) activity.findViewById(R.id.change1Tv)).getText().toString());
    }
}
