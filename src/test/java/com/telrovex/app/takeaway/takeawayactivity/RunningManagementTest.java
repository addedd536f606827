/*
 * Tests the errand settings screen under Robolectric. The screen loads area settings from
 * /getTakeoutAreaData, renders base values, distance rules and time slots, lets them be edited
 * through dialogs and child screens, and posts everything back as a form. Child screens are not
 * run: the test reads the started intent and feeds a reply with receiveResult, as if the child had
 * returned. The save test expects list fields sent as JSON arrays, followed by a reload. The
 * second test checks the rule dialog's limits on an edited distance, and that closing the dialog
 * discards the edits.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: an errand business's settings screen: switch, base values, distance rules and time slots (RunningManagementActivity). */
@RunWith(RobolectricTestRunner.class)
public class RunningManagementTest {
    static final Class<?>[] BINDERS = {RunningManagementActivity_ViewBinding.class};
    /**
     * Two distance bands, 4-12 and one starting at 13 whose endDistance 0 is expected to show as
     * 13-以后, plus one weight rule and one time slot.
     */
    static final String SETTINGS = "{\"code\":200,\"data\":{\"runningBusinessSwitch\":1,\"basicDistributionAmount\":5,\"basicDistance\":3,"
            + "\"basicWeight\":5,\"areaDistanceVOS\":[{\"id\":\"d1\",\"sort\":1,\"startDistance\":4,\"endDistance\":12,\"amount\":1.5},"
            + "{\"id\":\"d2\",\"sort\":2,\"startDistance\":13,\"endDistance\":0,\"amount\":2}],\"areaWeightVOS\":[{\"id\":\"w1\",\"startWeight\":6,\"amount\":1}],"
            + "\"areaDateVOS\":[{\"id\":\"31\",\"startTime\":\"22:00\",\"endTime\":\"23:59\",\"amount\":3}]}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // The user JSON supplies id 7, sent as parentId on load and save.
        PreferencesUtil.putString("u", "{\"id\":7,\"areaName\":\"南山区\"}", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Checks the condition for up to about five seconds, draining the main looper and sleeping 20
     * ms between checks; on timeout the caller's next assertion fails.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Clicks, then drains the main looper so dialog and list updates posted by the click run
     * before the next check.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Queues the given settings, starts the screen and waits for two rule rows, so the settings
     * passed in must hold two distance bands or the wait runs out its five seconds.
     */
    private RunningManagementActivity open(String settings) throws Exception {
        server.enqueue(new MockResponse().setBody(settings));
        final RunningManagementActivity activity = Robolectric.buildActivity(RunningManagementActivity.class).setup().get();
        final RecyclerView rules = activity.findViewById(R.id.rule_list);
        waitFor(() -> rules.getChildCount() == 2);
        // Takes the load request off the server so later takeRequest calls see only the save and
        // reload.
        assertEquals("/getTakeoutAreaData?parentId=7", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        return activity;
    }

    /**
     * Splits a URL-encoded body on & and on the first = of each pair, decoding only the value. A
     * pair with no = would fail on kv[1], and a repeated key keeps its last value.
     */
    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    @Test
    public void settingsAreLoadedChangedAndSaved() throws Exception {
        final RunningManagementActivity activity = open(SETTINGS);
        RecyclerView rules = activity.findViewById(R.id.rule_list);
        RecyclerView slots = activity.findViewById(R.id.ry_packing_list);
        // Base amount 5 is shown as 5元.
        assertEquals("5元", text(activity.getWindow().getDecorView(), R.id.tv_basic_distribution_amount));
        assertEquals("13-以后", text(rules.getChildAt(1), R.id.rule_dis));
        // One loaded slot yields four rows in the slot list; row 1 is where the test adds a second
        // slot.
        assertEquals(4, slots.getChildCount());
        // The loaded amount 3 is shown with one decimal as 3.0元.
        assertEquals("22:00-23:59 费用：3.0元", text(slots.getChildAt(0), R.id.time_content));

        // Turning the switch off from its loaded value 1 is expected to send
        // runningBusinessSwitch=0.
        click(activity.findViewById(R.id.iv_running_business_switch));
        // A second time slot, set on its own screen.
        click(slots.getChildAt(1).findViewById(R.id.time_set));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSettingTimeActivity.class.getName(), asked.getComponent().getClassName());
        // The row's position goes to the time screen and must come back in the reply so the slot
        // lands in the same row.
        assertEquals(1, asked.getIntExtra("position", -1));
        // Replies as the time screen would, placing the slot JSON from data at position 1.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("position", 1)
                .putExtra("data", "{\"startTime\":\"08:00\",\"endTime\":\"10:00\",\"amount\":2.0,\"isEdit\":1,\"sort\":2}"));
        // A middle distance rule, added in the rule dialog.
        click(rules.getChildAt(1).findViewById(R.id.edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Adding a rule in the dialog and saving it inserts a band after the first, so the list
        // grows to three rows.
        click(dialog.findViewById(R.id.add_new_rule));
        click(dialog.findViewById(R.id.save_rule));
        assertEquals(3, rules.getChildCount());
        // The new band starts just after the first band's end 12 and is shown as 13-14公里.
        assertEquals("13-14公里", text(rules.getChildAt(1), R.id.rule_dis));

        // The save reply is followed by a settings reload, so both replies are queued before the
        // click.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"保存成功\"}"));
        server.enqueue(new MockResponse().setBody(SETTINGS));
        click(activity.findViewById(R.id.save_running));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> saved = form(server.takeRequest(1, TimeUnit.SECONDS));
        assertEquals("7", saved.get("parentId"));
        assertEquals("0", saved.get("runningBusinessSwitch"));
        assertEquals("3", saved.get("basicDistance"));
        JSONArray distances = JSON.parseArray(saved.get("areaDistanceList"));
        assertEquals(3, distances.size());
        // Bands stay contiguous: 4-12, then the new 13-14, then the old open band, moved to start
        // at 15.
        assertEquals(15, (int) distances.getJSONObject(2).getInteger("startDistance"));
        JSONArray dates = JSON.parseArray(saved.get("areaDateList"));
        assertEquals(2, dates.size());
        // The slot returned for position 1 is saved as the second slot.
        assertEquals("08:00", dates.getJSONObject(1).getString("startTime"));
        // The loaded weight rule is sent back with its id unchanged.
        assertEquals("w1", JSON.parseArray(saved.get("areaWeightList")).getJSONObject(0).getString("id"));
    }

    @Test
    public void distanceEditsKeepTheBandsContiguous() throws Exception {
        // Rewrites the bands to 4-8 and 9 onward; the first band's end, 8, is the value edited
        // here.
        final RunningManagementActivity activity = open(SETTINGS.replace("\"endDistance\":12", "\"endDistance\":8")
                .replace("\"startDistance\":13", "\"startDistance\":9"));
        RecyclerView rules = activity.findViewById(R.id.rule_list);
        click(rules.getChildAt(0).findViewById(R.id.edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView editing = dialog.findViewById(R.id.ry_set_rule);
        // Tapping the units digit starts RuleDialogActivity to pick a value.
        click(editing.getChildAt(0).findViewById(R.id.tv_bit));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(RuleDialogActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("position", 0).putExtra("distance", "3"));
        // 3 is below the band's start of 4, so it is refused with a toast.
        assertEquals("距离不得小于初始值", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("position", 0).putExtra("distance", "20"));
        // 20 is accepted and split into tens digit 2 and units digit 0.
        assertEquals("2", text(editing.getChildAt(0), R.id.ten_place));
        assertEquals("0", text(editing.getChildAt(0), R.id.tv_bit));
        // The next band's start follows the new end and becomes 21.
        assertEquals("21-", text(editing.getChildAt(1), R.id.start_distance));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("position", 0).putExtra("distance", "11"));
        // 11 is refused with a minimum of 12, and the tens digit still shows the accepted 20.
        assertEquals("距离不得小于12", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(editing.getChildAt(0), R.id.ten_place));
        // Closing without saving leaves the page's rules as they were.
        click(dialog.findViewById(R.id.close_rule));
        // The page row still shows the loaded 4-8 band, so the dialog's edits were not applied.
        assertEquals("4-8公里", text(rules.getChildAt(0), R.id.rule_dis));
    }
}
