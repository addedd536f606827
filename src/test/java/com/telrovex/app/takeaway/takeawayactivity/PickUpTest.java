/*
 * Tests the company picker for a station and the screen for naming other goods.
 * SelectExpressCompanyActivity loads the companies for the station from the MockWebServer when it
 * starts. Taps toggle companies, and save either posts the choice to the server and finishes (with
 * a stationId) or only hands it back (without one). In both cases the picker posts a MessageEvent,
 * which Events records. PickUpEditActivity returns the typed name as its result and refuses an
 * empty one.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: book a courier pickup: the station's express companies and the name of "other" goods. */
@RunWith(RobolectricTestRunner.class)
public class PickUpTest {
    static final Class<?>[] BINDERS = {SelectExpressCompanyActivity_ViewBinding.class};
    /**
     * Three companies with ids 5, 7 and 9. The tests expect the one with type 1 (id 7) to start
     * selected. A tap toggles it, so tapping all three leaves 5 and 9, and tapping only id 7
     * leaves none.
     */
    static final String COMPANIES = "{\"code\":200,\"data\":[{\"id\":\"5\",\"companyName\":\"顺丰速运\",\"type\":0},"
            + "{\"id\":\"7\",\"companyName\":\"中通快递\",\"type\":1},{\"id\":\"9\",\"companyName\":\"圆通速递\",\"type\":0}]}";
    private MockWebServer server;

    /** Records the selection events the company screen posts. */
    public static class Events {
        /**
         * Thread-safe list, since it is written from EventBus delivery and read by the test.
         */
        final List<MessageEvent> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            // Keeps only events with the code the company screen uses for its selection, so
            // unrelated events posted on the default bus are ignored.
            if (event.getCode() == 1452360) got.add(event);
        }
    }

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
     * Polls up to 5 seconds, idling the main looper so posted network callbacks run; it returns
     * without failing on timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list response is enqueued before building because the screen requests it during setup.
     * The method waits until all three rows are bound.
     */
    private SelectExpressCompanyActivity openCompanies(Intent intent) throws Exception {
        server.enqueue(new MockResponse().setBody(COMPANIES));
        final SelectExpressCompanyActivity activity = Robolectric.buildActivity(SelectExpressCompanyActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_express_company_list);
        waitFor(() -> list.getChildCount() == 3);
        return activity;
    }

    private static void tapCompany(Activity activity, int position) {
        // Taps the name text inside the row, which is what toggles the company.
        click(((RecyclerView) activity.findViewById(R.id.rv_express_company_list)).getChildAt(position).findViewById(R.id.tv_name));
    }

    @Test
    public void stationSavesItsChosenCompanies() throws Exception {
        Events events = new Events();
        // Registered before the screen opens so no selection event is missed.
        EventBus.getDefault().register(events);
        SelectExpressCompanyActivity activity = openCompanies(new Intent().putExtra("stationId", "S1"));
        // The stationId extra is sent as the id query parameter.
        assertEquals("/getSupportPosthouseExpressCompany?id=S1", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        tapCompany(activity, 0);
        tapCompany(activity, 1);
        tapCompany(activity, 2);
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"保存成功\"}"));
        click(activity.findViewById(R.id.tv_save));
        waitFor(activity::isFinishing);
        RecordedRequest save = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/updatePosthouseExpress", save.getPath());
        // The selected ids are comma-joined, so "5,9" appears form-encoded as 5%2C9.
        assertEquals("id=S1&addExpressCompanys=5%2C9", save.getBody().readUtf8());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The last recorded event carries a Bundle with the final selection.
        Bundle chosen = (Bundle) events.got.get(events.got.size() - 1).getData();
        assertEquals(2, chosen.getInt("expressCompanysCount"));
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void newStationGetsTheChoiceBackAndMustChooseOne() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Without a stationId, save sends nothing and only hands the choice back by event.
        SelectExpressCompanyActivity activity = openCompanies(new Intent());
        tapCompany(activity, 1);
        // Nothing is selected after the preselected company was toggled off, so save must refuse
        // and keep the screen open.
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请选择快递公司（最少一个）", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        tapCompany(activity, 2);
        click(activity.findViewById(R.id.tv_save));
        assertTrue(activity.isFinishing());
        Bundle chosen = (Bundle) events.got.get(events.got.size() - 1).getData();
        assertEquals("9", chosen.getString("expressCompanys"));
        assertEquals(1, chosen.getInt("expressCompanysCount"));
        // The full list of three companies is handed back alongside the chosen ids.
        assertEquals(3, ((List<?>) chosen.getSerializable("expressCompanyList")).size());
        // Only the list request reached the server; saving made no request.
        assertEquals(1, server.getRequestCount());
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void otherGoodsGetATypedName() {
        // An empty name gives a toast. A typed name finishes with RESULT_OK and the text in
        // "editData".
        Activity edit = Robolectric.buildActivity(PickUpEditActivity.class).setup().get();
        click(edit.findViewById(R.id.tv_sure));
        assertEquals("请输入物品类型", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_goods_name)).setText("宠物用品");
        click(edit.findViewById(R.id.tv_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("宠物用品", shadowOf(edit).getResultIntent().getStringExtra("editData"));
    }
}
