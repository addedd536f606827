/*
 * Robolectric tests for merging red packets, for the list of their use records, and for the custom
 * date query of those records. One Dispatcher strips the query string from each path and looks it
 * up in the answers map, answering 404 when the path is not there. Tests therefore script later
 * replies by putting entries into the map mid-test, before the tap that sends the request.
 * request(path) reads the recorded requests in arrival order. row() forces a measure and layout so
 * list rows exist before getChildAt reads them. click() idles the main looper after each tap.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayfragment.UseRedRecodeFragment_ViewBinding;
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
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: merge red packets (RedPacketAddActivity), their use records (UserRedRecordActivity with UseRedRecodeFragment)
 * and the custom date query (UseRedCustomQueryActivity). */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    static final Class<?>[] BINDERS = {RedPacketAddActivity_ViewBinding.class, UseRedCustomQueryActivity_ViewBinding.class,
            UseRedRecodeFragment_ViewBinding.class};
    /**
     * Three packets, a = 2.5, b = 3 and c = 4, chosen so the sums in the tests cross the 8-yuan
     * cap or stay under it.
     */
    static final String PACKETS = "{\"code\":200,\"data\":[{\"commissionId\":\"a\",\"commissionMoney\":\"2.5\"},"
            + "{\"commissionId\":\"b\",\"commissionMoney\":\"3\"},{\"commissionId\":\"c\",\"commissionMoney\":\"4\"}]}";
    /**
     * One day group holding one entry with balanceType 0 and changeBalance 3.50, which the record
     * row shows as -3.50.
     */
    static final String USED = "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":[{\"date\":\"2024-03-05\",\"list\":["
            + "{\"balanceType\":0,\"changeBalance\":\"3.50\",\"changeNo\":\"SN88\",\"changeRemark\":\"下单抵扣\",\"createTime\":1709600000000}]}]}}";
    private MockWebServer server;
    /**
     * A concurrent map, because the server's thread reads it in dispatch while the test thread
     * writes to it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Strips everything from the first '?'. For example,
                // "/querySureMergeCommission?userId=7" becomes "/querySureMergeCommission".
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Both keys hold user id 7, which the requests carry as userId=7.
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2}", true);
        answers.put("/querySureMergeCommission", PACKETS);
        answers.put("/querySpendingBalanceLogInfoPage", USED);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 5 seconds, idling the main looper and sleeping 20 ms each round. It returns
     * quietly on timeout.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Waits up to 2 seconds for each recorded request and drops the ones whose path does not start
     * with the prefix. Dropped requests are gone for later calls, and it returns null once nothing
     * more arrives.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest r;
        do {
            r = server.takeRequest(2, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith(path));
        return r;
    }

    private static View row(RecyclerView rv, int position) {
        // Width exactly 1080, height at most 1920, then a layout at the measured height. This
        // makes the list bind its visible rows so getChildAt can find them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getChildAt(position);
    }

    private static void click(View view) {
        // Idles after the tap so work the click posted has run before the test asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private RedPacketAddActivity startMerge() throws Exception {
        RedPacketAddActivity activity = Robolectric.buildActivity(RedPacketAddActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_redp_list);
        // Ready once all three packets from PACKETS are in the adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        return activity;
    }

    @Test
    public void twoPacketsAreMergedIntoOne() throws Exception {
        RedPacketAddActivity activity = startMerge();
        assertEquals("/querySureMergeCommission?userId=7", request("/querySureMergeCommission").getPath());
        RecyclerView list = activity.findViewById(R.id.rv_redp_list);
        // Picking a (2.5) and b (3) gives 5.5 and puts two chips in the chosen row.
        click(row(list, 0));
        click(row(list, 1));
        assertEquals("5.5", text(activity.getWindow().getDecorView(), R.id.tv_addmoney));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_add_red_packet)).getChildCount());

        // Added before the tap so the merge request gets this reply instead of a 404.
        answers.put("/mergeCommission", "{\"code\":200,\"data\":{\"commissionMoney\":\"5.5\"}}");
        click(activity.findViewById(R.id.iv_add_red));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_red_add_start));
        waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_red_add_result)).getText().length() > 0);
        assertEquals("合成成功 ¥5.5", text(dialog.getWindow().getDecorView(), R.id.tv_red_add_result));
        RecordedRequest merge = request("/mergeCommission");
        // The ids are joined as "a,b" and form-encoded, so the comma becomes %2C.
        assertEquals("userId=7&commissionIds=a%2Cb", merge.getBody().readUtf8());
        // A successful merge empties the chosen row.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_add_red_packet)).getChildCount());
    }

    @Test
    public void mergeNeedsTwoPacketsAndAtMostEightYuan() throws Exception {
        RedPacketAddActivity activity = startMerge();
        RecyclerView list = activity.findViewById(R.id.rv_redp_list);
        LinearLayout chosen = activity.findViewById(R.id.ll_add_red_packet);
        // With only b (3) chosen, merging is refused by a toast. The request count stays at 1, the
        // initial list query.
        click(row(list, 1));
        click(activity.findViewById(R.id.iv_add_red));
        assertEquals("红包最少需要2个才能合成", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());

        click(row(list, 2));
        // b + c = 3 + 4 = 7.0, shown with one decimal.
        assertEquals("7.0", text(activity.getWindow().getDecorView(), R.id.tv_addmoney));
        // 3 + 4 + 2.5 would pass the 8 yuan limit: the third pick is undone.
        click(row(list, 0));
        assertEquals("红包合成最大不允许大于8.0元哦", ShadowToast.getTextOfLatestToast());
        // The refused pick of a is not left in the chosen row.
        assertEquals(2, chosen.getChildCount());

        // Tapping a chosen packet puts it back.
        click(chosen.getChildAt(0));
        // Removing chip 0, which is b (3), leaves only c, so the sum falls to 4.0.
        assertEquals(1, chosen.getChildCount());
        assertEquals("4.0", text(activity.getWindow().getDecorView(), R.id.tv_addmoney));
    }

    @Test
    public void refusalsOfTheServerAreShown() throws Exception {
        // A refusal of the packet query shows its message in a tip dialog.
        answers.put("/querySureMergeCommission", "{\"code\":500,\"message\":\"红包活动已结束\"}");
        Robolectric.buildActivity(RedPacketAddActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_tip_content) != null);
        assertEquals("红包活动已结束", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_layout_tip_content));

        answers.put("/querySureMergeCommission", PACKETS);
        answers.put("/mergeCommission", "{\"code\":500,\"message\":\"红包已被使用\"}");
        RedPacketAddActivity activity = startMerge();
        RecyclerView list = activity.findViewById(R.id.rv_redp_list);
        click(row(list, 0));
        click(row(list, 1));
        click(activity.findViewById(R.id.iv_add_red));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_red_add_start));
        // A refused merge closes the dialog, shows the message as a toast and keeps both chosen
        // packets.
        waitFor(() -> !dialog.isShowing());
        assertEquals("红包已被使用", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_add_red_packet)).getChildCount());
    }

    @Test
    public void useRecordsAreListedByTimeAndOpenTheirOrder() throws Exception {
        RedPacketAddActivity merge = startMerge();
        click(merge.findViewById(R.id.ll_red_use_record));
        Intent next = shadowOf(merge).getNextStartedActivity();
        assertEquals(UserRedRecordActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the record screen gets the same extras the merge
        // screen sent.
        UserRedRecordActivity activity = Robolectric.buildActivity(UserRedRecordActivity.class, next).setup().get();
        assertEquals("红包使用记录", text(activity.getWindow().getDecorView(), R.id.tv_activity_actionbar_title));
        final RecyclerView list = activity.findViewById(R.id.goodsRefreshLayout);
        // One day group in the adapter, and its row laid out with a date label.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.timeName) != null);
        // The first page asks for start=1, pageSize=14 and queryType=1.
        assertEquals("/querySpendingBalanceLogInfoPage?userId=7&start=1&pageSize=14&queryType=1",
                request("/querySpendingBalanceLogInfoPage").getPath());
        View day = row(list, 0);
        assertEquals("2024-03-05", text(day, R.id.timeName));
        // Each day row holds its own nested list of entries, which must be laid out in the same
        // way.
        View entry = row((RecyclerView) day.findViewById(R.id.itemList), 0);
        assertEquals("下单抵扣", text(entry, R.id.tv_name));
        assertEquals("-3.50", text(entry, R.id.tv_money));
        click(entry.findViewById(R.id.orderLay));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("SN88", order.getStringExtra("orderNo"));

        RecyclerView menu = activity.findViewById(R.id.meunList);
        // Menu row 1 queries again with queryType 2. Menu row 4 opens the custom date screen
        // instead of querying.
        click(row(menu, 1));
        assertEquals("2", request("/querySpendingBalanceLogInfoPage").getRequestUrl().queryParameter("queryType"));
        click(row(menu, 4));
        assertEquals(UseRedCustomQueryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customQueryAsksForTheChosenDates() throws Exception {
        UseRedCustomQueryActivity activity = Robolectric.buildActivity(UseRedCustomQueryActivity.class).setup().get();
        // Searching with no start date gives a toast and sends no request at all.
        click(activity.findViewById(R.id.findLog));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // Formatted in the default locale and time zone, like the date the picker is expected to
        // show.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // For both the start and the end date, the picker dialog is confirmed with its default
        // date. The button is found by its text 确定.
        for (int id : new int[]{R.id.startTimeLy, R.id.endTimeLy}) {
            click(activity.findViewById(id));
            click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        assertEquals(today, text(activity.getWindow().getDecorView(), R.id.startTime));
        assertEquals(today, text(activity.getWindow().getDecorView(), R.id.endTime));
        click(activity.findViewById(R.id.findLog));
        final RecyclerView list = activity.findViewById(R.id.logList);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.timeName) != null);
        assertEquals("2024-03-05", text(row(list, 0), R.id.timeName));
        RecordedRequest query = request("/querySpendingBalanceLogInfoPage");
        // A custom range is sent as queryType 99 with the chosen startTime and endTime.
        assertEquals("99", query.getRequestUrl().queryParameter("queryType"));
        assertEquals(today, query.getRequestUrl().queryParameter("startTime"));
        assertEquals(today, query.getRequestUrl().queryParameter("endTime"));
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose text matches exactly,
     * or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
