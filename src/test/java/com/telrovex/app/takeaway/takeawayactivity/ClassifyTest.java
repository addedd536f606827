/*
 * Exercises the classify tab and the channel and store class screens against a MockWebServer whose
 * dispatcher picks canned data by path prefix and records every path. That lets tests check query
 * strings after the calls have been made. A path that matches no prefix is answered from a JSON
 * file under /start on the test classpath when one exists, and otherwise with a code-200 envelope
 * whose data is null. setUp also grants location permissions and simulates a GPS fix, whose
 * coordinates the screens send as lng and lat. The helpers force a 720x1280 layout so RecyclerView
 * rows exist, reach rows and grid cells by adapter position, and return the activity a click
 * started.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreInfoAdapter;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayClassifyFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayHomeFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayOrderFragment_ViewBinding;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayTabMineFragment_ViewBinding;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the classify tab and the channel and store classify screens. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
    static final Class<?>[] BINDERS = {TakeAwayHomeActivity_ViewBinding.class, TakeAwayHomeFragment_ViewBinding.class,
            TakeAwayClassifyFragment_ViewBinding.class, TakeAwayOrderFragment_ViewBinding.class,
            TakeAwayTabMineFragment_ViewBinding.class, ChannelClassifyFirstActivity_ViewBinding.class,
            ChannelClassifyTwoActivity_ViewBinding.class, StoreClassifyTwoActivity_ViewBinding.class};
    /**
     * A template for one store entry that takes an id and a name. The dispatcher fills it with 202
     * for the all-class list and 201 for a single class, so assertions can tell which list a row
     * came from.
     */
    private static final String STORE = "{\"id\":%d,\"trueName\":\"%s\",\"backCard\":\"1\",\"distributionType\":\"1\","
            + "\"distance\":500,\"totalSales\":\"10\",\"storeScore\":\"4.5\",\"recharge\":true,\"storeActivityVOList\":[]}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every request path with its query, in arrival order; tests search its toString for
     * query fragments.
     */
    private final List<String> paths = new ArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                String data = "null";
                // The order of the prefix checks matters: "/queryUserClassList" also starts with
                // "/queryUserClass", so the longer prefix must be tested first or the class list
                // would get the single-channel reply.
                if (path.startsWith("/queryUserClassList")) {
                    data = "[{\"id\":\"1\",\"className\":\"美食\",\"storeQuantity\":\"12\",\"twoUserClassVo\":[{\"id\":\"21\",\"className\":\"快餐\",\"storeQuantity\":\"5\"}]},"
                            + "{\"id\":\"2\",\"className\":\"水果\",\"storeQuantity\":\"3\",\"twoUserClassVo\":[{\"id\":\"31\",\"className\":\"鲜切\",\"storeQuantity\":\"3\"}]}]";
                } else if (path.startsWith("/queryUserChannel")) {
                    data = "[{\"id\":\"11\",\"channelName\":\"生鲜\",\"storeQuantity\":\"8\",\"userClass\":[{\"id\":\"41\",\"className\":\"蔬菜\"},{\"id\":\"42\",\"className\":\"肉禽\"}]},"
                            + "{\"id\":\"12\",\"channelName\":\"医药\",\"storeQuantity\":\"2\",\"userClass\":[{\"id\":\"51\",\"className\":\"感冒\"}]}]";
                } else if (path.startsWith("/queryTwoUserClassList")) {
                    data = "{\"id\":\"1\",\"className\":\"美食\",\"twoUserClassVo\":[{\"id\":\"21\",\"className\":\"快餐\"},{\"id\":\"22\",\"className\":\"饮品\"}]}";
                } else if (path.startsWith("/queryUserClass")) {
                    data = "{\"id\":\"11\",\"channelName\":\"生鲜\",\"userClass\":[{\"id\":\"41\",\"className\":\"蔬菜\"},{\"id\":\"42\",\"className\":\"肉禽\"}]}";
                } else if (path.startsWith("/getQueryStoreInfoURL")) {
                    // An empty storeClassId, either in the middle of the query ("storeClassId=&")
                    // or at its end, stands for all classes and gets store 202. Any other value,
                    // such as storeClassId=21&, gets store 201.
                    data = path.contains("storeClassId=&") || path.endsWith("storeClassId=")
                            ? "{\"nextPage\":false,\"result\":[" + String.format(STORE, 202, "全城超市") + "]}"
                            : "{\"nextPage\":false,\"result\":[" + String.format(STORE, 201, "街角快餐") + "]}";
                }
                // the home's own requests are answered from the start's data folder
                InputStream start = ClassifyTest.class.getResourceAsStream("/start/" + request.getRequestUrl().encodedPath().substring(1) + ".json");
                // The canned data wins: the file is used only when no prefix matched. The path
                // without its leading slash names the file, so a request to /foo would read
                // /start/foo.json.
                if (data.equals("null") && start != null) {
                    // The \A delimiter makes Scanner return the whole stream as a single token.
                    return new MockResponse().setBody(new Scanner(start, "UTF-8").useDelimiter("\\A").next());
                }
                // Every canned reply shares this envelope; for an unmatched path with no file,
                // data is the literal null.
                return new MockResponse().setBody("{\"code\":200,\"data\":" + data + "}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Permissions come first, then a fix at 113.5467, 22.2225. The channel test expects
        // exactly these numbers in its query.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(113.5467);
        here.setLatitude(22.2225);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Idles the main looper between polls and returns silently after about five seconds, so a
     * timeout shows up only as a failing assertion later.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Measures and lays out the whole window at 720x1280 so RecyclerViews bind their visible rows.
     * Without this, findViewHolderForAdapterPosition has no holder to return.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        // If the position has not been laid out, for example because it falls below 1280 px, the
        // holder is null and this throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first cell of the class grid in the right list's row at position. */
    private static Intent clickGridCell(Activity activity, RecyclerView right, int position) {
        // The outer row is found first; the second layout pass then binds the cells of the grid
        // nested inside it.
        RecyclerView grid = row(activity, right, position).findViewById(R.id.rv);
        layout(activity);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void classifyTabShowsStoreClassesAndOpensOne() throws Exception {
        ActivityController<TakeAwayHomeActivity> controller = Robolectric.buildActivity(TakeAwayHomeActivity.class).setup();
        TakeAwayHomeActivity activity = controller.get();
        // Opens the classify tab, whose title and lists the assertions below check.
        activity.findViewById(R.id.tab_ly_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView left = activity.findViewById(R.id.rv_sort_left);
        // The two left entries correspond to the two classes in the queryUserClassList reply.
        waitFor(() -> left.getAdapter().getItemCount() == 2);
        assertEquals("店铺分类", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("美食", text(row(activity, left, 0), R.id.tv_title_name));
        assertEquals("水果", text(row(activity, left, 1), R.id.tv_title_name));
        // The right-hand header shows the first class, selected by default.
        assertEquals("美食", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // The first grid cell in right-hand row 1 is expected to be class 1's sub class 21, so the
        // intent carries selectId 1 and childId 21.
        Intent open = clickGridCell(activity, (RecyclerView) activity.findViewById(R.id.rv_sort_right), 1);
        assertEquals(StoreClassifyTwoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("selectId"));
        assertEquals("21", open.getStringExtra("childId"));
        controller.destroy();
    }

    @Test
    public void channelScreenShowsChannelsAndOpensAClass() throws Exception {
        ChannelClassifyFirstActivity activity = Robolectric.buildActivity(ChannelClassifyFirstActivity.class,
                new Intent(app, ChannelClassifyFirstActivity.class).putExtra("title", "生鲜频道")).setup().get();
        assertEquals("生鲜频道", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        final RecyclerView left = activity.findViewById(R.id.rv_sort_left);
        waitFor(() -> left.getAdapter().getItemCount() == 2);
        // The channel request carries the simulated coordinates unchanged.
        assertTrue(paths.toString(), paths.toString().contains("/queryUserChannel?lng=113.5467&lat=22.2225"));
        assertEquals("医药", text(row(activity, left, 1), R.id.tv_title_name));

        Intent open = clickGridCell(activity, (RecyclerView) activity.findViewById(R.id.rv_sort_right), 1);
        assertEquals(ChannelClassifyTwoActivity.class.getName(), open.getComponent().getClassName());
        // Channel 11 and its first class 41 are passed on to the next screen.
        assertEquals("11", open.getStringExtra("selectId"));
        assertEquals("41", open.getStringExtra("childId"));
    }

    @Test
    public void storeClassScreenLoadsClassThenAllStores() throws Exception {
        StoreClassifyTwoActivity activity = Robolectric.buildActivity(StoreClassifyTwoActivity.class,
                new Intent(app, StoreClassifyTwoActivity.class).putExtra("selectId", "1").putExtra("title", "美食")).setup().get();
        final RecyclerView stores = activity.findViewById(R.id.rv_store_list);
        // The test polls the list returned by getData and relies on it growing as the replies
        // arrive.
        final List<StoreInfo> data = ((NewStoreInfoAdapter) stores.getAdapter()).getData();
        waitFor(() -> data.size() == 3);
        // the chosen class's stores, the end-of-class marker, then stores of every class
        assertEquals("街角快餐", data.get(0).getTrueName());
        assertEquals(1, data.get(1).getIsLast());
        assertEquals("全城超市", data.get(2).getTrueName());
        // With no childId extra, the screen loads class 1's sub classes and first asks for the
        // stores of the first one, 21.
        assertTrue(paths.toString(), paths.toString().contains("/queryTwoUserClassList?id=1,"));
        assertTrue(paths.toString(), paths.toString().contains("storeClassId=21&"));
        assertEquals("美食", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        Intent store = null;
        row(activity, stores, 0).performClick();
        store = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), store.getComponent().getClassName());
        // The storeId extra is the clicked row's id, 201, as a string.
        assertEquals("201", store.getStringExtra("storeId"));

        // choosing another class reloads the stores of that class
        row(activity, (RecyclerView) activity.findViewById(R.id.rv_type_icon), 1).performClick();
        // Type icon 1 is sub class 22, so the reload asks for storeClassId=22.
        waitFor(() -> paths.toString().contains("storeClassId=22&"));
        assertTrue(paths.toString().contains("storeClassId=22&"));
    }

    /**
     * Switches the GPS and network providers together so neither can deliver a fix while the other
     * is off.
     */
    private static void locationOn(ShadowLocationManager manager, boolean on) {
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void storeClassGpsPromptPollsAgainAfterLocationCameBack() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        // The last known locations are cleared so the screen cannot fall back on the fix that
        // setUp simulated.
        for (String provider : manager.getAllProviders()) {
            shadow.setLastKnownLocation(provider, null);
        }
        locationOn(shadow, false);
        Robolectric.buildActivity(StoreClassifyTwoActivity.class,
                new Intent(app, StoreClassifyTwoActivity.class).putExtra("selectId", "1").putExtra("title", "美食")).setup();
        // no fix in time: the prompt; its button polls until location is on, then locates again
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        // The prompt's negative button is the one that starts polling for location to come back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        locationOn(shadow, true);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Listeners registered again show that the screen started locating once the providers were
        // back on.
        assertFalse(shadow.getLocationUpdateListeners().isEmpty());

        // location is turned off again: the next failed fix prompts again, and its button still works
        locationOn(shadow, false);
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        assertTrue(shadow.getLocationUpdateListeners().isEmpty());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        locationOn(shadow, true);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(shadow.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void channelClassScreenLoadsItsClasses() throws Exception {
        ChannelClassifyTwoActivity activity = Robolectric.buildActivity(ChannelClassifyTwoActivity.class,
                new Intent(app, ChannelClassifyTwoActivity.class).putExtra("selectId", "11").putExtra("childId", "42")).setup().get();
        final RecyclerView stores = activity.findViewById(R.id.rv_store_list);
        // Three rows, as on the store class screen: the class's stores, the end marker, then the
        // stores of every class.
        waitFor(() -> stores.getAdapter().getItemCount() == 3);
        // The childId extra 42 is used directly as the storeClassId of the first store query.
        assertTrue(paths.toString(), paths.toString().contains("/queryUserClass?id=11,"));
        assertTrue(paths.toString(), paths.toString().contains("storeClassId=42&"));
        // The title comes from the channel name in the queryUserClass reply, not from an intent
        // extra.
        assertEquals("生鲜", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Row 1 of the type icons is the channel's second class.
        assertEquals("肉禽", text(row(activity, (RecyclerView) activity.findViewById(R.id.rv_type_icon), 1), R.id.tv_desc));
    }
}
