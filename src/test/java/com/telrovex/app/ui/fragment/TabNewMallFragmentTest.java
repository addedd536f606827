/*
 * Robolectric tests that host the older mall, main and mine tabs in a plain FragmentActivity. The
 * dispatcher picks a reply by path prefix (class list, order counts or user info) and serves an
 * empty result list for anything else. Tests wait on the main looper until the server's data
 * reaches the views, then check the displayed figures, stored preferences and started Intents.
 */
package com.telrovex.app.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.ui.activity.NewMyOrderActivity;
import com.telrovex.app.ui.activity.SearchGoods2Activity;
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
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the older mall tabs (TabNewMallFragment, TabNewMainFragment, TabMineFragmentOld). */
@RunWith(RobolectricTestRunner.class)
public class TabNewMallFragmentTest {
    static final Class<?>[] BINDERS = {TabNewMallFragment_ViewBinding.class, TabMineFragmentOld_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getGoodsClassIdURL")) {
                    // Two classes, 21 and 22, from which the mall builds its pager.
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"id\":21,\"className\":\"粮油\"},{\"id\":22,\"className\":\"饮料\"}]}");
                }
                if (request.getPath().startsWith("/getOrderNumberURL")) {
                    // dropPayment 2 is what the mine tab's payment badge is expected to show.
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"dropPayment\":2,\"dropShipping\":0,\"dropDelivery\":1,\"noReadArticle\":0}}");
                }
                if (request.getPath().startsWith("/getUserInfoURL")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":7,\"userType\":4,\"userName\":\"小王\",\"integral\":40,\"invitationUserNumber\":3,\"commissionMoney\":12.5}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"result\":[]}}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Adds the mall fragment to a new host and waits until its pager shows the server's three classes. */
    private static ViewPager classPages(TabNewMallFragment mall) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        ViewPager pager = host.findViewById(R.id.pager);
        long end = System.currentTimeMillis() + 5000;
        while ((pager.getAdapter() == null || pager.getAdapter().getCount() < 3) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, pager.getAdapter().getCount());
        return pager;
    }

    @Test
    public void classTabsComeFromTheServerAndSearchOpensTheGoodsSearch() throws Exception {
        TabNewMallFragment mall = new TabNewMallFragment();
        ViewPager pager = classPages(mall);
        FragmentActivity host = mall.getActivity();
        assertEquals("饮料", pager.getAdapter().getPageTitle(2));
        // Class ids are stored by page index: index 2 holds the second server class 22, and index
        // 0 holds 88888.
        assertEquals("22", PreferencesUtil.getString("class2", true));
        assertEquals("88888", PreferencesUtil.getString("class0", true));

        EditText search = host.findViewById(R.id.et_maintab_actionbar_search);
        // The surrounding spaces are trimmed before the text is passed as the search extra.
        search.setText(" 可乐 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchGoods2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("可乐", next.getStringExtra("search"));
    }

    /**
     * Every request fails with 500. After a second of idling only one request has reached the
     * server, so the class list is not asked for again.
     */
    @Test
    public void categoryErrorIsNotRequestedAgainAndAgain() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabNewMallFragment()).commitNow();
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void classPagesGoWithTheMallFragment() throws Exception {
        TabNewMallFragment mall = new TabNewMallFragment();
        classPages(mall);
        FragmentActivity host = mall.getActivity();
        // After removal the host manager lists no fragments, so none of the class pages stayed
        // attached to the host.
        host.getSupportFragmentManager().beginTransaction().remove(mall).commitNow();
        assertEquals(0, host.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void mainTabIsShownInItsHost() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabNewMainFragment fragment = new TabNewMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(host.findViewById(android.R.id.content), ((android.view.View) fragment.getView().getParent()));
    }

    @Test
    public void mineTabShowsTheUserFiguresFromTheServerAndThePaymentEntryOpensTheOrders() throws Exception {
        // The stored user has different figures from the server's, so the values asserted below
        // can only come from the user-info reply.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3,\"integral\":5}", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabMineFragmentOld()).commitNow();
        TextView paymentRed = host.findViewById(R.id.tv_minetab_paymentRed);
        TextView money = host.findViewById(R.id.tv_minetab_money);
        ((SmartRefreshLayout) host.findViewById(R.id.srl_minetab_refresh)).autoRefresh();
        long end = System.currentTimeMillis() + 5000;
        while ((!"12.5".contentEquals(money.getText()) || !"2".contentEquals(paymentRed.getText())) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("12.5", money.getText().toString());
        // personal shows invitationUserNumber (3) and outaccount shows integral (40) from the
        // server.
        assertEquals("3", ((TextView) host.findViewById(R.id.tv_minetab_personal)).getText().toString());
        assertEquals("40", ((TextView) host.findViewById(R.id.tv_minetab_outaccount)).getText().toString());
        assertEquals("小王", ((TextView) host.findViewById(R.id.tv_minetab_userName)).getText().toString());
        assertEquals("2", paymentRed.getText().toString());
        assertEquals(android.view.View.INVISIBLE, host.findViewById(R.id.tv_minetab_deliverRed).getVisibility());
        // takeRequest without a timeout blocks until a request arrives; the loop skips every
        // request before the user-info one.
        RecordedRequest request = server.takeRequest();
        while (!request.getPath().startsWith("/getUserInfoURL")) request = server.takeRequest();
        assertEquals("7", request.getRequestUrl().queryParameter("userId"));

        // The payment entry opens the orders screen with type 1 and tab position 1.
        host.findViewById(R.id.rl_minetab_payment).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewMyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(1, next.getIntExtra("position", 0));
    }
}
