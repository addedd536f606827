/*
 * Drives the station screens under Robolectric against a local MockWebServer: the management list
 * with its open/closed toggle and audit reason, the keyword search, and the add-station form.
 * setUp installs a dispatcher that records each request and its body in arrival order, so tests
 * assert on requests by index. It also points UrlUtil at the server and stores a user whose id 7
 * reappears as userId or id in every asserted request. OkGo callbacks arrive from background
 * threads, so waitFor polls a condition while draining the main looper. withText, click and text
 * then find and drive views by visible text or id once each screen's first fetch has landed.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.telrovex.app.R;
import com.telrovex.app.ui.activity.StationSearchActivity;
import com.telrovex.app.ui.activity.StationSearchActivity_ViewBinding;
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
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: stations are listed, switched, searched and added (StationManagementActivity, StationSearchActivity, AddStationActivity). */
@RunWith(RobolectricTestRunner.class)
public class StationTest {
    static final Class<?>[] BINDERS = {StationManagementActivity_ViewBinding.class, StationSearchActivity_ViewBinding.class,
            AddStationActivity_ViewBinding.class};
    /**
     * Canned list reply with two stations: s1 is approved (auditStatus 1) and open (isBusiness 1),
     * s2 has auditStatus 2 plus a failure remark, and the test expects only s2's row to expose the
     * reason view.
     */
    static final String STATIONS = "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
            + "{\"id\":\"s1\",\"name\":\"南门站\",\"address\":\"南门路1号\",\"userRealName\":\"王五\",\"userMoblie\":\"137\",\"auditStatus\":1,\"isBusiness\":1,\"finalUserId\":\"7\"},"
            + "{\"id\":\"s2\",\"name\":\"北门站\",\"address\":\"北门路2号\",\"userRealName\":\"赵六\",\"userMoblie\":\"138\",\"auditStatus\":2,\"auditFailedRemarks\":\"照片不清晰\",\"isBusiness\":0}]}}";
    private MockWebServer server;
    /**
     * Written from the server thread while the test thread reads, hence copy-on-write lists; both
     * lists grow together, so index n in each refers to the same request.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is captured before the request is stored, so bodies.get(n) and
                // requests.get(n) describe the same call once both are added.
                bodies.add(request.getBody().readUtf8());
                requests.add(request);
                String path = request.getPath();
                if (path.startsWith("/getPosthouseListByFinalUserId")) {
                    return new MockResponse().setBody(STATIONS);
                }
                if (path.startsWith("/getPartnerList")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"id\":\"p1\",\"pickerViewText\":\"王五\"}]}");
                }
                if (path.startsWith("/uploadImage")) {
                    // The returned name uses the request count, which already includes this
                    // upload: after the partner-list request (count 1), the three uploads come
                    // back as card2.png, card3.png and card4.png, the values later asserted in the
                    // addPosthouse form.
                    return new MockResponse().setBody("{\"code\":200,\"data\":\"card" + requests.size() + ".png\"}");
                }
                // Every other path, such as updatePosthouseBusiness and addPosthouse, gets a
                // generic success reply.
                return new MockResponse().setBody("{\"code\":200,\"data\":\"ok\"}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":3}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds, running posted main-thread work between checks; it returns
     * quietly on timeout, so the assertion that follows is what reports a failure.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly, or
     * null; contentEquals compares the CharSequence, so styled text still matches.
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

    /**
     * Idling after the click lets dialogs and handlers it posted be in place before the next
     * assertion.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the id is absent from the row or is not a TextView, which makes a wrong layout
     * fail loudly.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void stationsAreListedSwitchedAndOpened() throws Exception {
        StationManagementActivity activity = Robolectric.buildActivity(StationManagementActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_station_list);
        // Waits until both station rows are bound; request 0 is the page-1 list fetch with
        // pageSize 10.
        waitFor(() -> list.getChildCount() >= 2);
        assertEquals("/getPosthouseListByFinalUserId?userId=7&start=1&pageSize=10", requests.get(0).getPath());
        assertEquals("站点管理", text(activity.getWindow().getDecorView(), R.id.tv_activity_actionbar_title));
        assertEquals("王五  137", text(list.getChildAt(0), R.id.tv_station_contact));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_look_reason).getVisibility());

        // Toggling open station s1 sends isBusiness=0, the opposite of its listed 1, as request 1;
        // the test waits for the row's state label to change before checking it.
        click(list.getChildAt(0).findViewById(R.id.open_toggle));
        waitFor(() -> "暂停营业".equals(text(list.getChildAt(0), R.id.tv_business_state)));
        assertEquals("/updatePosthouseBusiness", requests.get(1).getPath());
        assertEquals("userId=7&id=s1&isBusiness=0", bodies.get(1));

        // Only s2 has a reason; its dialog shows the remark, and its re-edit button starts
        // AddStationActivity carrying s2 as stationId.
        click(list.getChildAt(1).findViewById(R.id.tv_look_reason));
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(withText(reason.getWindow().getDecorView(), "照片不清晰") != null);
        click(withText(reason.getWindow().getDecorView(), "重新编辑"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("s2", edit.getStringExtra("stationId"));

        click(activity.findViewById(R.id.ll_search));
        assertEquals(StationSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stationsAreSearchedByKeyword() throws Exception {
        StationSearchActivity activity = Robolectric.buildActivity(StationSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_input);
        // An empty search only raises a toast and sends nothing, which is why the keyword search
        // below is request 0.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入站点名称 联系人 电话", ShadowToast.getTextOfLatestToast());
        input.setText("南门");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView list = activity.findViewById(R.id.rv_station_list);
        waitFor(() -> list.getChildCount() >= 2);
        // The keyword is sent percent-encoded as UTF-8 in keyWords, after the same paging
        // parameters the list uses.
        assertEquals("/getPosthouseListByFinalUserId?userId=7&start=1&pageSize=10&keyWords=%E5%8D%97%E9%97%A8", requests.get(0).getPath());
        assertEquals("南门站", text(list.getChildAt(0), R.id.tv_station_name));
    }

    /**
     * Creates an empty file and returns its file URI as a result intent, standing in for a picked
     * image; the uploaded name comes from the server reply, not from this file name.
     */
    private static Intent picked(File dir, String name) throws Exception {
        File file = new File(dir, name);
        file.createNewFile();
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void aStationIsAddedWithContactAddressAndIdCards() throws Exception {
        // An empty stationId opens a blank form; its only startup request is the partner list, and
        // waiting for OkGo to go idle plus one more idle ensures that reply has filled the contact
        // picker.
        AddStationActivity activity = Robolectric.buildActivity(AddStationActivity.class, new Intent().putExtra("stationId", "")).setup().get();
        waitFor(() -> requests.size() == 1 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/getPartnerList?id=7", requests.get(0).getPath());
        // Saving with no name stops at the first check with a toast.
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请输入站点名称", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_station_name)).setText("东门站");
        // Confirming the picker's default choice selects the single partner p1, which later
        // appears as userId=p1 and userRealName in the form.
        click(activity.findViewById(R.id.ll_station_man));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("王五", text(activity.getWindow().getDecorView(), R.id.tv_station_man));

        click(activity.findViewById(R.id.et_addstation_street));
        Intent address = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressPioGetActivity.class.getName(), address.getComponent().getClassName());
        // Returns the address picker result under request code 8899 with coordinates as strings;
        // they come back in the form as lat=22.5 and lng=113.9.
        shadowOf(activity).receiveResult(address, 8899, new Intent().putExtra("poi_address", "东门路3号")
                .putExtra("poi_la", "22.5").putExtra("poi_l0", "113.9"));
        // Each slot launches a picker and uploads the result; waiting for requests.size() to reach
        // i + 2 (one partner request plus i + 1 uploads) keeps the uploads in slot order, so slots
        // a, b and take get card2, card3 and card4.
        int[] slots = {R.id.iv_idcard_a, R.id.iv_idcard_b, R.id.iv_idcard_take};
        File dir = activity.getCacheDir();
        for (int i = 0; i < slots.length; i++) {
            click(activity.findViewById(slots[i]));
            Intent pick = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked(dir, "card" + i + ".png"));
            final int uploads = i + 2;
            waitFor(() -> requests.size() == uploads);
        }
        // Each close icon becoming visible is taken as the sign that its image has been attached.
        for (int close : new int[]{R.id.iv_idcard_close_a, R.id.iv_idcard_close_b, R.id.iv_idcard_close_take}) {
            final View shown = activity.findViewById(close);
            waitFor(() -> shown.getVisibility() == View.VISIBLE);
        }
        ((EditText) activity.findViewById(R.id.et_station_phone)).setText("13900000000");
        click(activity.findViewById(R.id.tv_save));
        // The fifth request must be addPosthouse; the message includes the latest toast so a
        // failed validation shows why.
        waitFor(() -> requests.size() >= 5);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "/addPosthouse", requests.get(4).getPath());
        // The body is form-encoded; decoding lets the Chinese values and the comma-joined image
        // names be matched literally.
        String form = URLDecoder.decode(bodies.get(4), "UTF-8");
        assertTrue(form, form.contains("name=东门站") && form.contains("userId=p1") && form.contains("userRealName=王五")
                && form.contains("lng=113.9") && form.contains("lat=22.5") && form.contains("address=东门路3号")
                && form.contains("userDataImageUrl=card2.png,card3.png,card4.png") && form.contains("userMoblie=13900000000"));
        // After a successful save a notice dialog appears; dismissing it is expected to finish the
        // activity.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审核通过后该站点可用") != null);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了"));
        assertTrue(activity.isFinishing());
    }
}
