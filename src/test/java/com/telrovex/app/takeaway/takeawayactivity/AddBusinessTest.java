/*
 * Fills in and submits the alliance-store registration form end to end against a MockWebServer.
 * Its dispatcher answers every request, records each request and its body in two parallel lists,
 * and replies to image uploads with a file name numbered by the request count. The test first
 * checks the empty-form validation, then types fields and confirms pickers at their preselected
 * values. It feeds back fake results for the address picker, the image picker and the class
 * chooser, and finally decodes the submitted form body to check each mapped field. The static
 * helpers waitFor, click, withText and confirmPicker pump the main looper and find and press
 * dialog buttons.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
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

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: a business (alliance store) is registered (AddBusinessActivity, as MineBusinessActivity opens it). */
@RunWith(RobolectricTestRunner.class)
public class AddBusinessTest {
    static final Class<?>[] BINDERS = {AddBusinessActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * Position i in requests and in bodies belongs to the same request, because the dispatcher
     * appends to both in turn. Copy-on-write lists are used because the dispatcher runs on the
     * server's threads while the test reads from its own thread.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once, here, because reading the Okio buffer consumes it; the
                // stored text is what the test decodes later.
                bodies.add(request.getBody().readUtf8());
                requests.add(request);
                if (request.getPath().startsWith("/uploadImage")) {
                    // The count includes the current request. In this test the two uploads are the
                    // first two requests, so they get up1.png and up2.png, which is what path and
                    // licensePic are expected to hold.
                    return new MockResponse().setBody("{\"code\":200,\"data\":\"up" + requests.size() + ".png\"}");
                }
                return new MockResponse().setBody("{\"code\":200}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Signs in user 7; the submission is expected to send this id back as parentId.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":1}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the condition and idles the main looper between polls so posted callbacks can run. It
     * gives up silently after about five seconds, so a timeout surfaces only as a failing
     * assertion later.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Idles the looper after the click so anything the click posted has run before the next check.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search that returns the first view whose text exactly equals text, or null if
     * none matches.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the picker dialog that is showing, keeping its preselected entries. */
    static void confirmPicker() throws Exception {
        // The dialog may be posted instead of shown at once, so this waits until the latest dialog
        // exists and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the slot, takes the picker intent it started and answers it with the URI of an empty
     * file in the cache directory. It then waits until exactly one more request (the upload) has
     * been recorded and OkGo has no calls running.
     */
    private void pickPicture(AddBusinessActivity activity, View slot, String name) throws Exception {
        click(slot);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File file = new File(activity.getCacheDir(), name);
        file.createNewFile();
        final int before = requests.size();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Both conditions are needed: the count rises as soon as the server receives the upload,
        // but the app handles the reply only after the OkGo call completes.
        waitFor(() -> requests.size() == before + 1 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoreIsRegisteredWithItsPhotosClassesAndShares() throws Exception {
        AddBusinessActivity activity = Robolectric.buildActivity(AddBusinessActivity.class).setup().get();
        assertEquals("添加联盟商家", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        click(activity.findViewById(R.id.tv_addbusiness_submit));
        // With every field empty, submitting stops at the first check, the shop name.
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_addbusiness_shopName, "好味餐厅");
        type(activity, R.id.et_addbusiness_contact, "张三");
        type(activity, R.id.et_addbusiness_phone, "13800000000");
        type(activity, R.id.et_addbusiness_referee, "13900000000");
        click(activity.findViewById(R.id.ll_addbusiness_area));
        confirmPicker();
        // Confirming the area picker without changing it gives this preselected area, which is
        // submitted as areaId 110101.
        assertEquals("北京市,北京市,东城区", ((TextView) activity.findViewById(R.id.tv_addbusiness_area)).getText().toString());
        click(activity.findViewById(R.id.chooseaddress));
        // The address result comes back with result code 8899 and the extras poi_la 22.5 and
        // poi_l0 113.9, which the form later sends as lngandlat "113.9,22.5" (longitude first).
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 8899,
                new Intent().putExtra("poi_address", "东门路3号").putExtra("poi_la", "22.5").putExtra("poi_l0", "113.9"));

        RecyclerView photos = activity.findViewById(R.id.rv_addbusiness_shopIcon);
        pickPicture(activity, photos.getChildAt(0), "shop.png");
        pickPicture(activity, activity.findViewById(R.id.iv_addbusiness_idIcon), "license.png");

        click(activity.findViewById(R.id.qpi1));
        click(activity.findViewById(R.id.store_commission));
        confirmPicker();
        // Confirming the commission picker at its preselected entry gives 9.00, and the for-here
        // picker confirmed next gives 1.50.
        assertEquals("9.00", ((TextView) activity.findViewById(R.id.store_commission)).getText().toString());
        click(activity.findViewById(R.id.forHereCommissionTv));
        confirmPicker();
        type(activity, R.id.foreignOrderMoney, "5");

        click(activity.findViewById(R.id.addNewClass));
        Intent classes = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewClassActivity.class.getName(), classes.getComponent().getClassName());
        // The class chooser returns isMain 1 and a main class with a single sub class. The screen
        // shows both, and the sub class id 12 is later sent as storeClassId.
        shadowOf(activity).receiveResult(classes, Activity.RESULT_OK, new Intent().putExtra("isMain", 1)
                .putExtra("main", "{\"id\":\"1\",\"className\":\"美食\",\"twoClass\":[{\"id\":12,\"className\":\"火锅\"}]}"));
        assertEquals("美食-火锅（主营）", ((TextView) activity.findViewById(R.id.showMain)).getText().toString());

        final int before = requests.size();
        click(activity.findViewById(R.id.tv_addbusiness_submit));
        waitFor(activity::isFinishing);
        // The first request recorded after the submit click is expected to be the registration
        // call.
        RecordedRequest add = requests.get(before);
        assertEquals("/getAddAllianceShopURL", add.getPath());
        Map<String, String> form = new HashMap<>();
        // Each pair is split on its first "=" only and its value URL-decoded, so Chinese text such
        // as trueName can be compared directly.
        for (String pair : bodies.get(before).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("好味餐厅", form.get("trueName"));
        assertEquals("13800000000", form.get("mobile"));
        assertEquals("7", form.get("parentId"));
        assertEquals("113.9,22.5", form.get("lngandlat"));
        assertEquals("110101", form.get("areaId"));
        // The shop photo list is sent with a trailing comma after each name, while the licence
        // picture is a single bare name.
        assertEquals("up1.png,", form.get("path"));
        assertEquals("up2.png", form.get("licensePic"));
        assertEquals("100-100", form.get("payFullSend"));
        assertEquals("9.00", form.get("storeCommission"));
        assertEquals("1.50", form.get("forHereCommission"));
        assertEquals("12", form.get("storeClassId"));
        assertEquals("[]", form.get("storeOrderDateCosts"));
        // Only the presence of backCard is checked, not its value.
        assertTrue(form.toString(), form.containsKey("backCard"));
    }
}
