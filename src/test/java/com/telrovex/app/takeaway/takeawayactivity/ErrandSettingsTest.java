/*
 * Tests the errand business settings screens. The time-slot editors take the whole slot list as
 * JSON in data, along with position and type. The user sets start, end and fee through
 * NumberPicker dialogs, and the editor checks the slot and returns it as JSON with the position.
 * The price rule screen loads an area's template from a MockWebServer fed with enqueue, and the
 * three small rule editors echo typed values back. pick drives a picker dialog by walking its
 * decor view, and click idles the main looper after each tap so dialogs and posted work settle
 * before the next step.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.R;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: an errand business's settings: time slots, price rules and the rule editors. */
@RunWith(RobolectricTestRunner.class)
public class ErrandSettingsTest {
    /**
     * Both SettingTimeActivity classes, in this package and in ui.activity, are named so each
     * one's binder is referenced.
     */
    static final Class<?>[] BINDERS = {NewSettingTimeActivity_ViewBinding.class, SettingTimeActivity_ViewBinding.class,
            com.telrovex.app.ui.activity.SettingTimeActivity_ViewBinding.class, PriceRuleActivity_ViewBinding.class};
    /** Four slots as the errand settings screen sends them: slot 1 set, the others empty. */
    static final String SLOTS = "[{\"id\":\"31\",\"startTime\":\"08:00\",\"endTime\":\"10:00\",\"amount\":2.5,\"isEdit\":1},"
            + "{\"isEdit\":0},{\"isEdit\":0},{\"isEdit\":0}]";
    /**
     * No dispatcher, so responses go out in enqueue order; only priceRulesOfAnAreaAreListed
     * enqueues any.
     */
    private MockWebServer server;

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
     * The same polling as the other tests: up to 5 seconds, 20 ms apart, idling the main looper
     * between checks.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Idling after the tap runs what the click posted, such as showing a dialog, before the caller
     * looks for it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that files NumberPickers and TextViews into their lists. A NumberPicker is
     * matched before its children are reached, so the picker's own EditText never lands in texts.
     * Only containers that are neither are descended.
     */
    private static void collect(View v, List<NumberPicker> pickers, List<TextView> texts) {
        if (v instanceof NumberPicker) pickers.add((NumberPicker) v);
        else if (v instanceof TextView) texts.add((TextView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), pickers, texts);
        }
    }

    /** Taps a row, turns the picker's first and last columns to a and b, and confirms. */
    private static void pick(Activity activity, int row, int a, int b) {
        click(activity.findViewById(row));
        List<NumberPicker> pickers = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        // Searches the latest dialog's whole window, so it relies on the tap having just shown
        // that dialog.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pickers, texts);
        pickers.get(0).setValue(a);
        // Index 2 is the last column when the dialog holds three pickers. For the fee, a=3 and b=5
        // give 3.5; for a time, a=13 and b=30 give 13:30.
        pickers.get(2).setValue(b);
        // The dialog's confirm is found by its text 确定 rather than by id, and every TextView with
        // that text is tapped.
        for (TextView t : texts) if (t.getText().toString().equals("确定")) t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * position selects which of the four SLOTS entries is edited; type passes through as given, 1
     * for the new-slot screen and 2 for editing.
     */
    private static Intent slot(int position, int type) {
        return new Intent().putExtra("position", position).putExtra("type", type).putExtra("data", SLOTS);
    }

    @Test
    public void newSlotIsPickedCheckedAndReturned() {
        NewSettingTimeActivity activity = Robolectric.buildActivity(NewSettingTimeActivity.class, slot(1, 1)).setup().get();
        // The title numbers slots from 1, so position 1 reads 时段2设置; sort in the result is
        // likewise position + 1 = 2.
        assertEquals("时段2设置", ((TextView) activity.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        pick(activity, R.id.ly_start_time, 11, 0);
        pick(activity, R.id.ly_end_time, 13, 30);
        pick(activity, R.id.ly_money, 3, 5);
        click(activity.findViewById(R.id.time_save));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("position", -1));
        // data holds the one edited slot as an object, not the whole list.
        JSONObject saved = JSON.parseObject(result.getStringExtra("data"));
        assertEquals("11:00", saved.getString("startTime"));
        assertEquals("13:30", saved.getString("endTime"));
        assertEquals(3.5, saved.getDouble("amount"), 0);
        assertEquals(2, (int) saved.getInteger("sort"));
        assertEquals(1, (int) saved.getInteger("isEdit"));
    }

    @Test
    public void slotsMayNotOverlapNorBeEmptyOrFree() {
        NewSettingTimeActivity activity = Robolectric.buildActivity(NewSettingTimeActivity.class, slot(1, 1)).setup().get();
        // Saving before picking anything fails the start-before-end check.
        click(activity.findViewById(R.id.time_save));
        assertEquals("开始时间不能大于或等于结束时间，请重新设置", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.ly_start_time, 9, 0);
        pick(activity, R.id.ly_end_time, 12, 0);
        click(activity.findViewById(R.id.time_save));
        // 09:00–12:00 passes the time check, but the untouched zero fee is below the 0.1 minimum.
        assertEquals("最小设置0.1", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.ly_money, 1, 0);
        click(activity.findViewById(R.id.time_save));
        // With a fee of 1.0 the slot is valid on its own, but 09:00–12:00 overlaps slot 1's
        // 08:00–10:00. It is refused and the screen stays open.
        assertEquals("该时间段和时间段1冲突，请重新设置", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editedSlotKeepsItsIdInBothSettingScreens() {
        // Both SettingTimeActivity classes open slot 0, the one with id 31, and must behave alike.
        Activity[] screens = {Robolectric.buildActivity(SettingTimeActivity.class, slot(0, 2)).setup().get(),
                Robolectric.buildActivity(com.telrovex.app.ui.activity.SettingTimeActivity.class, slot(0, 2)).setup().get()};
        for (Activity activity : screens) {
            assertEquals("08", ((TextView) activity.findViewById(R.id.start_hour)).getText().toString());
            // The 2.5 fee is split across two fields, and money_right shows the digit after the
            // point.
            assertEquals("5", ((TextView) activity.findViewById(R.id.money_right)).getText().toString());
            pick(activity, R.id.ly_end_time, 9, 0);
            click(activity.findViewById(R.id.time_save));
            JSONObject saved = JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("data"));
            // Only the end was changed, so id 31, the 08:00 start and the 2.5 fee come back
            // untouched.
            assertEquals("31", saved.getString("id"));
            assertEquals("08:00", saved.getString("startTime"));
            assertEquals("09:00", saved.getString("endTime"));
            assertEquals(2.5, saved.getDouble("amount"), 0);
        }
    }

    @Test
    public void priceRulesOfAnAreaAreListed() throws Exception {
        // One response is queued for the template request the activity sends on start.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"areaDateVOs\":[{\"startTime\":\"22:00\",\"endTime\":\"23:59\",\"amount\":\"3\"}],"
                + "\"areaDistanceVOs\":[{\"startDistance\":3,\"endDistance\":5,\"amount\":\"2\"},{\"startDistance\":6,\"endDistance\":0,\"amount\":\"3\"}],"
                + "\"areaWeightVOs\":[{\"startWeight\":\"5\",\"endWeight\":0,\"amount\":\"1\"}],\"areaBasicVO\":{\"basicDistributionAmount\":5}}}"));
        final PriceRuleActivity activity = Robolectric.buildActivity(PriceRuleActivity.class, new Intent().putExtra("areaCode", "410102")).setup().get();
        final RecyclerView distances = activity.findViewById(R.id.rcv_list1);
        // Three children in the distance list: a default row ahead of the two areaDistanceVOs.
        waitFor(() -> distances.getChildCount() == 3);
        assertEquals("/getExpenseTemplate?areaCode=410102", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        // basicDistributionAmount 5 is shown as 5.0元.
        assertEquals("5.0元", ((TextView) activity.findViewById(R.id.tv_base_fee)).getText().toString());
        assertEquals("默认距离", name(distances, 0));
        // startDistance 3 shows as 3.0 while endDistance 5 shows as 5. An endDistance of 0 makes
        // the row open-ended, as in 6.0公里后.
        assertEquals("3.0-5公里时", name(distances, 1));
        assertEquals("6.0公里后", name(distances, 2));
        assertEquals("22:00-23:59", name((RecyclerView) activity.findViewById(R.id.rcv_list0), 0));
        // The one served weight rule sits at row 1 and, with endWeight 0, reads as 5公斤以上.
        assertEquals("5公斤以上", name((RecyclerView) activity.findViewById(R.id.rcv_list2), 1));
    }

    /**
     * Reads from laid-out children, so the list must already have a row there; an absent row
     * throws rather than returning null.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void ruleEditorsReturnTheTypedValue() {
        // type 1 opens the distance editor, and position is echoed back so the caller knows which
        // rule was edited.
        Activity distance = Robolectric.buildActivity(RuleDialogActivity.class, new Intent().putExtra("type", 1).putExtra("position", 2)).setup().get();
        // Empty input is refused with a toast.
        click(distance.findViewById(R.id.tv_rule_sure));
        assertEquals("请输入距离", ShadowToast.getTextOfLatestToast());
        ((EditText) distance.findViewById(R.id.et_rule_value)).setText("15");
        click(distance.findViewById(R.id.tv_rule_sure));
        assertEquals("15", shadowOf(distance).getResultIntent().getStringExtra("distance"));
        assertEquals(2, shadowOf(distance).getResultIntent().getIntExtra("position", -1));

        Activity weight = Robolectric.buildActivity(RuleWeightDialogActivity.class).setup().get();
        ((EditText) weight.findViewById(R.id.et_rule_value)).setText("1.5");
        click(weight.findViewById(R.id.tv_rule_sure));
        // The weight editor returns its value as text under Cost.
        assertEquals("1.5", shadowOf(weight).getResultIntent().getStringExtra("Cost"));

        // The delete confirmation carries no value; it returns RESULT_OK with the position it was
        // given.
        Activity delete = Robolectric.buildActivity(RuleDelectActivity.class, new Intent().putExtra("position", 1)).setup().get();
        click(delete.findViewById(R.id.tv_rule_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertEquals(1, shadowOf(delete).getResultIntent().getIntExtra("position", -1));
    }
}
