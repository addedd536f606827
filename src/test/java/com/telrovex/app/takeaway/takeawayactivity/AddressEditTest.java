/*
 * Tests three address-form screens against a MockWebServer. Its dispatcher answers each path,
 * query string removed, with the body a test put in answers, and answers paths with no body with a
 * 404. Tests register a body before the action that sends that request. body() reads recorded
 * requests in order and decodes the form body of the first on the wanted path. place builds the
 * result the place picker hands back. click, clickInDialog, find and pickerRows drive the form,
 * its dialogs and its pickers. The user id 7 stored under ui appears as userId in the requests.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.telrovex.app.takeaway.takeawayactivity.AddressManageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: add or edit an address, with a smart paste of a whole address (NewAddStoreAddressActivity, NewAddOrderEditAddressActivity, addStoreAddressActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddressEditTest {
    static final Class<?>[] BINDERS = {NewAddStoreAddressActivity_ViewBinding.class, NewAddOrderEditAddressActivity_ViewBinding.class,
            addStoreAddressActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * Concurrent because the dispatcher reads it on the server's thread while tests write it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Removes everything from the first question mark, so a request such as
                // /getAddressInfoURL?addressId=5 matches the key /getAddressInfoURL.
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The user id read by the screens; it shows up as userId=7 in the request bodies checked
        // below.
        PreferencesUtil.putString("ui", "7", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The decoded body of the next request received on the path, skipping others. */
    private String body(String path) throws Exception {
        RecordedRequest r;
        do {
            // Waits at most 2 seconds for each request and returns null if none arrives. Skipped
            // requests are consumed, so a later call cannot see them.
            r = server.takeRequest(2, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith(path));
        // Form bodies are URL-encoded, so decoding turns escapes and plus signs back into text
        // before the tests compare them.
        return r == null ? null : URLDecoder.decode(r.getBody().readUtf8(), "UTF-8");
    }

    /** What the place picker hands back for a place. */
    static Intent place(String title, double lat, double lng) {
        // lnandla is longitude first: place("x", 34.78, 113.68) gives 113.68,34.78, the order seen
        // in lngAndLat below. The adCode 410105 in alldata comes back as areaCode in every save.
        return new Intent().putExtra("poi_title", title).putExtra("poi_address", title).putExtra("lnandla", lng + "," + lat)
                .putExtra("alldata", "{\"adCode\":\"410105\",\"latLonPoint\":{\"latitude\":" + lat + ",\"longitude\":" + lng + "}}");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view; the binders' debouncing drops a second tap until the main looper has run. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing the word in the latest dialog shown. */
    public static void clickInDialog(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(dialog.getWindow().getDecorView(), word);
        found.performClick();
    }

    private static View find(View view, String word) {
        // Only an exact match of the whole text counts. Children are searched depth-first in
        // order, and the first match wins.
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows that the pickers under the view list. */
    private static String pickerRows(View view) {
        // Concatenates the displayed values of every NumberPicker in depth-first order, each as
        // Arrays.toString gives it, such as [北京市, ...][东城区, 西城区, ...].
        String rows = view instanceof NumberPicker ? Arrays.toString(((NumberPicker) view).getDisplayedValues()) : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows += pickerRows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }

    @Test
    public void pastedAddressFillsTheFormAndTheSavedAddressGoesBack() throws Exception {
        answers.put("/getQueryAddressInfoURL", "{\"code\":200,\"data\":{\"result\":[]}}");
        answers.put("/getAddressRecognition", "{\"code\":200,\"data\":{\"person\":\"王五\",\"phonenum\":\"13712345678\",\"detail\":\"7号楼302\"}}");
        final NewAddStoreAddressActivity activity = Robolectric.buildActivity(NewAddStoreAddressActivity.class,
                new Intent().putExtra("address", JSON.toJSONString(null))).setup().get();
        // The recognise button stays disabled until the paste field has text.
        assertFalse(activity.findViewById(R.id.tv_recognize).isEnabled());
        type(activity, R.id.et_all_address, "王五 13712345678 郑州市金水区花园路7号楼302");
        assertTrue(activity.findViewById(R.id.tv_recognize).isEnabled());
        click(activity, R.id.tv_recognize);
        // Recognition ends by opening the place picker for a result, so once that start is seen
        // the recognised name, phone and door fields are filled.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals("address=王五 13712345678 郑州市金水区花园路7号楼302", body("/getAddressRecognition"));
        assertEquals("王五", text(activity, R.id.trueName));
        assertEquals("13712345678", text(activity, R.id.mobile));
        assertEquals("7号楼302", text(activity, R.id.doorInformation));

        // The recognised address still needs its place on the map.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddressPioGetActivity.class.getName(), pick.getComponent().getClassName());
        // The request code 8899 is used for every picker result in these tests. The place title
        // becomes the area text.
        shadowOf(activity).receiveResult(pick, 8899, place("花园路国贸中心", 34.78, 113.68));
        assertEquals("花园路国贸中心", text(activity, R.id.areaInfo));

        answers.put("/getAddAddressInfoURL", "{\"code\":200,\"data\":{\"id\":9,\"trueName\":\"王五\",\"areaInfo\":\"花园路国贸中心\"}}");
        click(activity, R.id.tvSave);
        waitFor(activity::isFinishing);
        String save = body("/getAddAddressInfoURL");
        assertTrue(save, save.contains("trueName=王五&mobile=13712345678"));
        // zip 450002 is sent although no field was typed for it. lngAndLat 113.68,34.78 comes from
        // the picked place, and isDefault is 0.
        assertTrue(save, save.contains("areaInfo=花园路国贸中心&isDefault=0&zip=450002&lngAndLat=113.68,34.78&doorInformation=7号楼302"));
        assertTrue(save, save.contains("sex=0&areaCode=410105"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the address the server returned, parsed as JSON, so its id 9 comes
        // from the answer, not from the form.
        Address saved = JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("address"), Address.class);
        assertEquals(9, saved.getId());
    }

    @Test
    public void formAsksForEachMissingPartBeforeSaving() throws Exception {
        answers.put("/getQueryAddressInfoURL", "{\"code\":200,\"data\":{\"result\":[]}}");
        NewAddStoreAddressActivity activity = Robolectric.buildActivity(NewAddStoreAddressActivity.class,
                new Intent().putExtra("address", "null")).setup().get();
        // Checks run in order: name first, then a phone of 10 digits is refused where 11 pass,
        // then a missing place. Each failure shows its own toast.
        click(activity, R.id.tvSave);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.trueName, "王五");
        type(activity, R.id.mobile, "1371234567");
        click(activity, R.id.tvSave);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mobile, "13712345678");
        click(activity, R.id.tvSave);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The help word explains the smart paste in a dialog.
        click(activity, R.id.ll_address_desc);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("知道了");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedAddressesAreListedUnderTheForm() throws Exception {
        // WORK without its isDefault field, so the second row shows no default mark.
        String noFlag = AddressManageTest.WORK.replace(",\"isDefault\":\"0\"", "");
        answers.put("/getQueryAddressInfoURL", "{\"code\":200,\"data\":{\"result\":[" + AddressManageTest.HOME + "," + noFlag + "]}}");
        final NewAddStoreAddressActivity activity = Robolectric.buildActivity(NewAddStoreAddressActivity.class,
                new Intent().putExtra("address", "null")).setup().get();
        waitFor(() -> AddressManageTest.row(activity, 1) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_address_list_ly).getVisibility());
        assertEquals("张三", AddressManageTest.text(AddressManageTest.row(activity, 0), R.id.tv_item_address_contact));
        assertEquals("李四", AddressManageTest.text(AddressManageTest.row(activity, 1), R.id.tv_item_address_contact));
        assertEquals(View.GONE, AddressManageTest.row(activity, 1).findViewById(R.id.iv_item_address_default).getVisibility());
    }

    @Test
    public void orderAddressMovesOnlyToAPlaceWithin100Metres() throws Exception {
        answers.put("/addOrderAllAddress", "{\"code\":200,\"data\":{\"choosable\":[" + AddressManageTest.HOME + "]}}");
        final NewAddOrderEditAddressActivity activity = Robolectric.buildActivity(NewAddOrderEditAddressActivity.class,
                new Intent().putExtra("addressLngAndLat", "113.68,34.78").putExtra("storeId", "3").putExtra("orderNo", "N100")).setup().get();
        // Removing userId=7& leaves just the store and order passed in the intent.
        assertEquals("storeId=3&orderNo=N100", body("/addOrderAllAddress").replace("userId=7&", ""));
        click(activity, R.id.areaInfo);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A latitude of 34.80 against the order's 34.78 is 0.02 degrees, about 2.2 km north, so
        // the place is refused and the area stays empty.
        shadowOf(activity).receiveResult(pick, 8899, place("远处大厦", 34.80, 113.68));
        assertEquals("修改地址仅允许相距1公里的距离，换个地址试试吧", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.areaInfo));

        // 34.7805 is 0.0005 degrees, about 56 m from the order's place, so it is accepted.
        shadowOf(activity).receiveResult(pick, 8899, place("隔壁小区", 34.7805, 113.68));
        assertEquals("隔壁小区", text(activity, R.id.areaInfo));
        type(activity, R.id.trueName, "张三");
        type(activity, R.id.mobile, "13812345678");
        type(activity, R.id.doorInformation, "1号楼");
        // Saving first shows a confirmation dialog. The request is sent only on 确认保存, so its
        // answer can be registered in between.
        click(activity, R.id.tvSave);
        answers.put("/updateOrderAddress", "{\"code\":200}");
        clickInDialog("确认保存");
        waitFor(activity::isFinishing);
        assertEquals("areaInfo=隔壁小区&mobile=13812345678&trueName=张三&lngAndLat=113.68,34.7805&doorInformation=1号楼&orderNo=N100&areaCode=410105",
                body("/updateOrderAddress"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void newAddressTakesItsAreaFromTheCityPicker() throws Exception {
        // Opened without extras, the screen is in new-address mode: it shows the add title and
        // hides delete.
        final addStoreAddressActivity activity = Robolectric.buildActivity(addStoreAddressActivity.class).setup().get();
        assertEquals("新增收货地址", text(activity, R.id.tv_actionbar_title));
        assertEquals(View.GONE, activity.findViewById(R.id.tvdel).getVisibility());
        click(activity, R.id.tvAreaId);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String rows = pickerRows(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The first picker must list provinces from 北京市 and a later one the districts 东城区, 西城区,
        // showing the city data is loaded.
        assertTrue(rows, rows.startsWith("[北京市, ") && rows.contains("[东城区, 西城区"));
        // Confirming the default picks gives province, city and district joined by commas. The
        // save then sends areaName 东城区 and areaId 110101.
        clickInDialog("确定");
        assertEquals("北京市,北京市,东城区", text(activity, R.id.tvAreaId));

        type(activity, R.id.trueName, "赵六");
        type(activity, R.id.mobile, "13600001111");
        type(activity, R.id.doorInformation, "2单元");
        // The school tag is sent as tag=2 and the girl choice as sex=1 in the body below.
        click(activity, R.id.tv_tag_school);
        click(activity, R.id.sex_girl);
        click(activity, R.id.areaInfo);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 8899, place("东单大厦", 39.91, 116.41));
        answers.put("/getAddAddressInfoURL", "{\"code\":200}");
        click(activity, R.id.tvSave);
        waitFor(activity::isFinishing);
        assertEquals("userId=7&trueName=赵六&mobile=13600001111&areaName=东城区&areaInfo=东单大厦&isDefault=0&zip=450002&lngAndLat=116.41,39.91"
                + "&doorInformation=2单元&areaId=110101&telephone=2&tag=2&sex=1&areaCode=410105", body("/getAddAddressInfoURL"));
    }
}
