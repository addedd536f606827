/*
 * Tests the saved-address list screen and its edit screen, with the same path-keyed MockWebServer
 * dispatcher as AddressEditTest. HOME and WORK are two fixed addresses that AddressEditTest also
 * uses, together with waitFor, row and text from here. The list is read through row(), which lays
 * out the RecyclerView before taking a child. request() consumes recorded requests in order,
 * skipping other paths. The tests cover picking an address back to an order, deleting on the edit
 * screen with the list reloading, and the empty list.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: manage saved addresses: list, pick one, delete (AddressManageStoreActivity, its edit screen addStoreAddressActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddressManageTest {
    static final Class<?>[] BINDERS = {AddressManageStoreActivity_ViewBinding.class, addStoreAddressActivity_ViewBinding.class};
    /**
     * isDefault 1 and tag 0, shown as the default address with the tag 家; WORK has isDefault 0 and
     * tag 1, shown as 公司.
     */
    static final String HOME = "{\"id\":5,\"trueName\":\"张三\",\"mobile\":\"13812345678\",\"areaName\":\"金水区\",\"areaInfo\":\"花园路88号\","
            + "\"doorInformation\":\"3号楼201\",\"isDefault\":\"1\",\"lngAndLat\":\"113.68,34.78\",\"tag\":0,\"sex\":0,\"areaId\":410105}";
    static final String WORK = "{\"id\":6,\"trueName\":\"李四\",\"mobile\":\"13900001111\",\"areaName\":\"中原区\",\"areaInfo\":\"建设路1号\","
            + "\"doorInformation\":\"B座\",\"isDefault\":\"0\",\"lngAndLat\":\"113.60,34.75\",\"tag\":1,\"sex\":1,\"areaId\":410102}";
    private MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Public so AddressEditTest can use it; it polls the main looper for up to 5 seconds and
     * returns without failing on timeout.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Answers each path with the body last given for it, so screens left from other tests get answers too. */
    private void answer(String path, String json) {
        answers.put(path, json);
    }

    /** The next request received on the path, skipping others. */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest r;
        do {
            // Waits up to 2 seconds per request and returns null when none comes; requests skipped
            // on the way are consumed.
            r = server.takeRequest(2, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith(path));
        return r;
    }

    private static String list(String... rows) {
        // The list answer shape the screens parse; list() with no rows gives an empty result
        // array.
        return "{\"code\":200,\"data\":{\"result\":[" + String.join(",", rows) + "]}}";
    }

    /** The text of a row's view, after laying the list out. */
    static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_address_list);
        // RecyclerView creates child views only when laid out, so the list is measured 1080 wide
        // and up to 1920 high and laid out first. getChildAt returns null past the last row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getChildAt(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View warningSure() {
        // Looks through every dialog shown so far and returns a confirm button only from one still
        // showing, so earlier dismissed warnings are ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View sure = dialog.findViewById(R.id.tv_layout_warning_sure);
            if (sure != null && dialog.isShowing()) return sure;
        }
        return null;
    }

    @Test
    public void listsAddressesAndPickedOneGoesBackToTheOrder() throws Exception {
        answer("/getQueryAddressInfoURL", list(HOME, WORK));
        // The order flag puts the screen in picking mode, where a row tap returns that address.
        final AddressManageStoreActivity activity = Robolectric.buildActivity(AddressManageStoreActivity.class,
                new Intent().putExtra("order", true)).setup().get();
        waitFor(() -> row(activity, 1) != null);
        // The list query must carry the stored user, the first page, a page size of 150 and
        // address type 2.
        assertTrue(request("/getQueryAddressInfoURL").getPath().contains("userId=7&start=1&pageSize=150&addressType=2"));
        // The street line is areaInfo followed directly by doorInformation.
        assertEquals("花园路88号3号楼201", text(row(activity, 0), R.id.tv_item_address_street));
        assertEquals("家", text(row(activity, 0), R.id.tv_tag));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.iv_item_address_default).getVisibility());
        assertEquals("李四", text(row(activity, 1), R.id.tv_item_address_contact));
        assertEquals("公司", text(row(activity, 1), R.id.tv_tag));

        row(activity, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked address comes back as a Parcelable with the second row's id 6.
        Address picked = shadowOf(activity).getResultIntent().getParcelableExtra("address");
        assertEquals(6, picked.getId());
        assertEquals("建设路1号", picked.getAreaInfo());
    }

    @Test
    public void addressDeletedOnItsEditScreenLeavesTheList() throws Exception {
        answer("/getQueryAddressInfoURL", list(HOME, WORK));
        final AddressManageStoreActivity manage = Robolectric.buildActivity(AddressManageStoreActivity.class).setup().get();
        waitFor(() -> row(manage, 1) != null);

        // A row tap outside picking mode does nothing; its edit word opens the edit screen.
        row(manage, 0).performClick();
        assertFalse(manage.isFinishing());
        row(manage, 0).findViewById(R.id.ll_item_address_edit).performClick();
        Intent edit = shadowOf(manage).getNextStartedActivity();
        assertEquals(addStoreAddressActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the row's id as an int and its default flag as the string 1.
        assertEquals(5, edit.getIntExtra("id", 0));
        assertEquals("1", edit.getStringExtra("isDefault"));

        answer("/getAddressInfoURL", "{\"code\":200,\"data\":" + HOME + "}");
        final addStoreAddressActivity editor = Robolectric.buildActivity(addStoreAddressActivity.class, edit).setup().get();
        final TextView name = editor.findViewById(R.id.trueName);
        waitFor(() -> name.getText().length() > 0);
        // The edit screen loads the address by the id it was given.
        assertEquals("/getAddressInfoURL?addressId=5", request("/getAddressInfoURL").getPath());
        assertEquals("张三", name.getText().toString());
        assertEquals("花园路88号", text(editor.getWindow().getDecorView(), R.id.areaInfo));

        answer("/getRemoveAddressInfoURL", "{\"code\":200}");
        // Both answers are set before the delete, so the list's reload after it gets only WORK.
        answer("/getQueryAddressInfoURL", list(WORK));
        editor.findViewById(R.id.tvdel).performClick();
        waitFor(() -> warningSure() != null);
        warningSure().performClick();
        waitFor(editor::isFinishing);
        assertEquals("/getRemoveAddressInfoURL?addressId=5", request("/getRemoveAddressInfoURL").getPath());
        // The list screen hears the deletion and loads the list again.
        waitFor(() -> row(manage, 1) == null && row(manage, 0).findViewById(R.id.tv_item_address_contact) != null);
        assertTrue(request("/getQueryAddressInfoURL") != null);
        assertEquals("李四", text(row(manage, 0), R.id.tv_item_address_contact));
        assertEquals(null, row(manage, 1));
    }

    @Test
    public void emptyListShowsNoAddressAndAddOpensTheForm() throws Exception {
        answer("/getQueryAddressInfoURL", list());
        final AddressManageStoreActivity activity = Robolectric.buildActivity(AddressManageStoreActivity.class).setup().get();
        waitFor(() -> server.getRequestCount() >= 1);
        // No condition marks that the empty answer was applied, so the looper is run ten times,
        // about 200 ms, after the request arrives.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // With no addresses the list still has one row, whose first child's first child holds the
        // empty message.
        assertEquals("暂无收货地址", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) row(activity, 0)).getChildAt(0)).getChildAt(0)).getText().toString());
        activity.findViewById(R.id.addStoreAddress).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(addStoreAddressActivity.class.getName(), add.getComponent().getClassName());
        // Add opens the same form without an id, which the form treats as a new address.
        assertFalse(add.hasExtra("id"));
    }
}
