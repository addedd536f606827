/*
 * Books a courier pickup on PickUpActivity under Robolectric, with every request answered by a
 * MockWebServer. setUp points UrlUtil at the server and stores a signed-in user. The main test
 * picks both addresses through faked result intents, then chooses the company, time slot and goods
 * in dialog pickers and submits. Responses are enqueued in the exact order the screen asks for
 * them. The test checks the order JSON sent for encryption, the encrypted form posted to the order
 * endpoint and the detail screen opened with the returned number.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.R;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: book a courier pickup: addresses, company, goods, time, price (PickUpActivity, PickUpEditActivity). */
@RunWith(RobolectricTestRunner.class)
public class PickUpOrderTest {
    static final Class<?>[] BINDERS = {PickUpActivity_ViewBinding.class};
    /**
     * Pickup address in the form the address screen returns it. lngAndLat is "lng,lat", so it
     * becomes lng=113.9&lat=22.5 in the station request and takeLat 22.5 in the order;
     * areaName+areaInfo+doorInformation forms the order's address.
     */
    static final String TAKE = "{\"areaName\":\"广东省,深圳市,南山区\",\"areaInfo\":\"科技园\",\"doorInformation\":\"1栋\","
            + "\"lngAndLat\":\"113.9,22.5\",\"mobile\":\"13800000001\",\"trueName\":\"张三\"}";
    static final String MAIL = "{\"areaName\":\"河南省,郑州市,中原区\",\"areaInfo\":\"建设路\",\"doorInformation\":\"2号\","
            + "\"lngAndLat\":\"113.6,34.7\",\"mobile\":\"13800000002\",\"trueName\":\"李四\"}";
    /**
     * One nearby station. Its userId becomes the order's stationmasterId ("99") and its
     * posthouseId is sent as "P1".
     */
    static final String STATIONS = "{\"code\":200,\"data\":{\"userId\":\"99\",\"list\":[{\"posthouseId\":\"P1\",\"expressId\":\"3\","
            + "\"expressName\":\"顺丰速运\",\"expressImageUrl\":\"sf.png\",\"serviceHotline\":\"95338\"}]}}";
    /**
     * A single rate entry (first price 10, first weight 1, over-price 4, weight 1), from which the
     * screen is expected to show an estimate of ￥12.00.
     */
    static final String RATES = "{\"code\":200,\"data\":{\"data\":[{\"companyName\":\"顺丰速运\",\"firstPrice\":10,\"firstWeight\":1,"
            + "\"overprice\":4,\"weight\":1}]}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Must run before any activity is built, so that every request the screen makes reaches
        // this server.
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The stored id "7" is what the order is expected to carry as userId.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"headimg\":\"h.png\"}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds and runs the main looper on each pass, because network callbacks
     * are posted there. On timeout it returns quietly, so the caller's next assertion reports the
     * failure.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void click(View view) {
        // Runs the work the click posted to the main looper, so its effects are visible to the
        // next line.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk. A NumberPicker is taken whole and not descended into, so its inner text
     * field never lands in texts.
     */
    private static void collect(View v, List<NumberPicker> pickers, List<TextView> texts) {
        if (v instanceof NumberPicker) pickers.add((NumberPicker) v);
        else if (v instanceof TextView) texts.add((TextView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), pickers, texts);
        }
    }

    /** Whether the latest dialog is a picker (and not, say, the loading dialog of a request). */
    private static boolean pickerShown() {
        List<NumberPicker> pickers = new ArrayList<>();
        Dialog latest = ShadowDialog.getLatestDialog();
        // getLatestDialog is null before any dialog has opened. A loading dialog contains no
        // picker, so this stays false until the picker itself shows.
        if (latest != null && latest.isShowing()) collect(latest.getWindow().getDecorView(), pickers, new ArrayList<TextView>());
        return !pickers.isEmpty();
    }

    /** Turns the first column of the open picker to first and confirms. */
    private static void confirmPicker(int first) {
        List<NumberPicker> pickers = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pickers, texts);
        // Takes the first picker in depth-first order and throws if the dialog has none. Only the
        // first column is turned; the others keep their values.
        pickers.get(0).setValue(first);
        // Clicks every text view labelled with the confirm word, which is how the dialog's confirm
        // button is found without an id.
        for (TextView t : texts) if (t.getText().toString().equals("确定")) t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an address the way the address screen hands it back. */
    private static void address(PickUpActivity activity, int row, String json) {
        // Tapping the row must start the address screen. The result is then delivered straight to
        // the activity with an "address" extra, as that screen would return it.
        click(activity.findViewById(row));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAddStoreAddressActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("address", json));
    }

    /** The next request the server got, waiting while the screen handles earlier answers. */
    private RecordedRequest next(String path) throws Exception {
        // Up to 250 tries of 20 ms, about 5 seconds. The looper is idled between tries so the
        // screen can handle earlier answers and send the next request. If nothing arrives, r stays
        // null and the path check throws.
        RecordedRequest r = null;
        for (int i = 0; r == null && i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            r = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(path, r.getPath().split("\\?")[0]);
        return r;
    }

    @Test
    public void pickupIsBookedWithCompanyTimeGoodsAndPrice() throws Exception {
        final PickUpActivity activity = Robolectric.buildActivity(PickUpActivity.class).setup().get();
        // The mail address is picked first because picking the take address starts network calls.
        // Both responses are enqueued before that, and the FIFO queue answers the station call
        // first, then the rate call.
        address(activity, R.id.mailAddressLy, MAIL);
        server.enqueue(new MockResponse().setBody(STATIONS));
        server.enqueue(new MockResponse().setBody(RATES));
        address(activity, R.id.takeAddressLy, TAKE);
        assertEquals("科技园1栋", text(activity, R.id.takeAddressTv));
        assertEquals("lng=113.9&lat=22.5", next("/nearbyPosthouse").getBody().readUtf8());
        // The rate request is consumed here so the next call to next() sees the requests made by
        // the company tap.
        next("/estimate");

        // The company: nearby stations, then their rates, then the picker.
        server.enqueue(new MockResponse().setBody(STATIONS));
        server.enqueue(new MockResponse().setBody(RATES));
        // Tapping the company row repeats the station and rate requests, and the picker only
        // appears after both are answered.
        click(activity.findViewById(R.id.expressLy));
        waitFor(PickUpOrderTest::pickerShown);
        next("/nearbyPosthouse");
        String estimate = next("/estimate").getBody().readUtf8();
        // The weight is sent with two decimals, so a weight of 1 appears as 1.00.
        assertTrue(estimate, estimate.endsWith("&weight=1.00"));
        confirmPicker(0);
        assertEquals("顺丰速运", text(activity, R.id.expName));
        assertEquals("￥12.00", text(activity, R.id.estimatedCost));

        // The time: tomorrow's first slot.
        boolean today = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 17;
        click(activity.findViewById(R.id.timePick));
        confirmPicker(today ? 1 : 0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Expected slot: tomorrow's date followed by " 09:00", which the test expects as the first
        // slot.
        String slot = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 09:00";
        assertEquals(slot, text(activity, R.id.goHomeTime));

        // The goods: "其他" named on its own screen, and a value.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"labelContentJson\":[{\"name\":\"100元以下\"},{\"name\":\"100-500元\"}]}]}"));
        click(activity.findViewById(R.id.LableListTv));
        // Waits for the goods dialog itself, recognised by its confirm view, rather than for any
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yesObj) != null);
        assertEquals("/queryTakeoutLableList?labelType=5", next("/queryTakeoutLableList").getPath());
        Dialog goods = ShadowDialog.getLatestDialog();
        // Row 8 of the type list is expected to open the screen for naming other goods. getChildAt
        // only reaches rows that are laid out.
        click(((RecyclerView) goods.findViewById(R.id.goodTypeList)).getChildAt(8));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickUpEditActivity.class.getName(), edit.getComponent().getClassName());
        // The typed name comes back as "editData" and replaces the goods type.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("editData", "宠物用品"));
        click(((RecyclerView) goods.findViewById(R.id.labelContentList)).getChildAt(0));
        click(goods.findViewById(R.id.yesObj));
        // The type and the chosen value are joined with "、".
        assertEquals("宠物用品、100元以下", text(activity, R.id.expmsg));

        // The agreement box must be ticked before submitting.
        click(activity.findViewById(R.id.agress));
        // Submitting makes two calls: /aesEncryption turns the order into "ENC", then
        // /addPosthouseOrder posts data=ENC and answers with order number E1001.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"ENC\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"E1001\"}"));
        click(activity.findViewById(R.id.addOrder));
        waitFor(activity::isFinishing);
        // The body sent for encryption is the plain order JSON, so its fields can be checked
        // directly.
        JSONObject order = JSON.parseObject(next("/aesEncryption").getBody().readUtf8());
        assertEquals("7", order.getString("userId"));
        assertEquals("99", order.getString("stationmasterId"));
        assertEquals("P1", order.getString("posthouseId"));
        assertEquals("宠物用品、100元以下", order.getString("goodsInfo"));
        assertEquals(slot, order.getString("takeTimeSlot"));
        // Matches the ￥12.00 shown after the company was chosen.
        assertEquals(12.0, order.getDouble("estimateAmount"), 0);
        assertEquals("22.5", order.getString("takeLat"));
        assertEquals("广东省,深圳市,南山区科技园1栋", order.getJSONObject("takeAddressJson").getString("address"));
        assertEquals("李四", order.getJSONObject("mailAddressJson").getString("userName"));
        assertEquals("data=ENC", next("/addPosthouseOrder").getBody().readUtf8());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewExpressOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("E1001", detail.getStringExtra("orderNo"));
    }

    @Test
    public void companyAndOrderNeedBothAddresses() throws Exception {
        // No responses are enqueued; each tap should stop at a toast before any request. The take
        // address is checked before the mail address.
        PickUpActivity activity = Robolectric.buildActivity(PickUpActivity.class).setup().get();
        click(activity.findViewById(R.id.expressLy));
        assertEquals("请选择取件地址", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.addOrder));
        assertEquals("请选择取件地址", ShadowToast.getTextOfLatestToast());
        address(activity, R.id.takeAddressLy, TAKE);
        click(activity.findViewById(R.id.addOrder));
        assertEquals("请选择寄件地址", ShadowToast.getTextOfLatestToast());
    }
}
