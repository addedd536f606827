/*
 * Runs the withdrawal screens against a dispatcher that answers by path, with the query removed,
 * from a concurrent map. Unknown paths get a 404. setUp stores a user and answers the binding
 * check (bound) and the token request. The tests cover the minimum amount and the password dialog
 * that posts the withdrawal and opens its progress. They also cover a failed record, the block for
 * an unbound account, and the day-grouped record list with its detail. Tests change a map entry
 * before building the screen that needs it.
 */
package com.telrovex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.WithdrawalsRecordActivity;
import com.telrovex.app.takeaway.takeawaymodel.ForwardRecord;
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

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: withdraw the balance (ForwardActivityJava), see its progress (ScheduleActivityJava) and follow the records (WithdrawalsRecordActivity, WithdrawalsRecordDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    static final Class<?>[] BINDERS = {WithdrawalsRecordDetailsActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * Read by the dispatcher thread while tests write to it, hence a concurrent map.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // replaceAll removes everything from "?" onward, so query parameters do not affect
                // which answer is chosen.
                String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // commissionMoney 500 matches the money extra 500.0 that the forward tests pass.
        PreferencesUtil.putString("u", "{\"id\":7,\"userType\":2,\"commissionMoney\":500}", true);
        answers.put("/getUserBindInfoURL", "{\"code\":200,\"data\":{\"wechatIsBind\":1}}");
        answers.put("/getTokenInfoURL", "{\"code\":200,\"data\":\"tok-1\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Takes recorded requests in arrival order and drops those whose path does not start with the
     * prefix, waiting up to two seconds for each. It returns null once none arrives in time.
     * Dropped requests are consumed, so a later call cannot see them.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest r;
        do {
            r = server.takeRequest(2, TimeUnit.SECONDS);
        } while (r != null && !r.getPath().startsWith(path));
        return r;
    }

    /**
     * The RecyclerView creates its child views only during a layout pass. The list is measured at
     * exactly 1080 wide and at most 1920 high, laid out, and only then asked for a child.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalWithPasswordOpensItsProgress() throws Exception {
        answers.put("/getAddWithRecordURL", "{\"code\":200}");
        final ForwardActivityJava activity = Robolectric.buildActivity(ForwardActivityJava.class,
                new Intent().putExtra("money", 500.0)).setup().get();
        // 500.0 is printed with Java's double format, which keeps the ".0".
        assertEquals("可提现金额 ¥500.0", text(activity.getWindow().getDecorView(), R.id.tv_forward_total));
        // Both answers (binding and token) are in once their loading dialogs are gone.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Runs anything posted while the dialogs closed, so the bind and token results are applied
        // before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_forward_wechat).performClick();
        EditText money = activity.findViewById(R.id.et_putforward_money);
        money.setText("50");
        activity.findViewById(R.id.tv_forward_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("每次提现金额最少不能小于100元 !", ShadowToast.getTextOfLatestToast());

        // 200 passes the minimum and opens the password dialog, which shows the amount with two
        // decimals, "¥200.00".
        money.setText("200");
        activity.findViewById(R.id.tv_forward_forward).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥200.00", ((TextView) dialog.findViewById(R.id.tv_input_dialog_amount)).getText().toString());
        ((EditText) dialog.findViewById(R.id.pet_input_dialog_password)).setText("123456");
        // Confirming the password sends the withdrawal. The screen finishes once the response
        // succeeds.
        dialog.findViewById(R.id.tv_input_dialog_sure).performClick();
        waitFor(activity::isFinishing);
        // Skips the earlier bind and token requests to reach the withdrawal post.
        RecordedRequest add = request("/getAddWithRecordURL");
        assertEquals("tok-1", add.getHeader("Authorization"));
        // Only the form field name "data" is checked, not its contents.
        assertEquals(true, add.getBody().readUtf8().startsWith("data="));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleActivityJava.class.getName(), next.getComponent().getClassName());

        // Building the progress screen from the started intent checks what was handed over: the
        // amount comes back as "提现金额200.00".
        ScheduleActivityJava schedule = Robolectric.buildActivity(ScheduleActivityJava.class, next).setup().get();
        assertEquals("提现金额200.00", text(schedule.getWindow().getDecorView(), R.id.tv_schedule_money));
    }

    @Test
    public void failedWithdrawalIsShownAsFailed() throws Exception {
        ScheduleActivityJava schedule = Robolectric.buildActivity(ScheduleActivityJava.class,
                new Intent().putExtra("record", new ForwardRecord(120, "0", "提现失败"))).setup().get();
        assertEquals("提现失败", text(schedule.getWindow().getDecorView(), R.id.tv_schedule_three));
    }

    @Test
    public void unboundWechatBlocksWithdrawal() throws Exception {
        // Overrides the bound answer from setUp before the screen is built, so the binding check
        // reports unbound.
        answers.put("/getUserBindInfoURL", "{\"code\":200,\"data\":{\"wechatIsBind\":0}}");
        final ForwardActivityJava activity = Robolectric.buildActivity(ForwardActivityJava.class,
                new Intent().putExtra("money", 500.0)).setup().get();
        final TextView desc = activity.findViewById(R.id.tv_forward_wechat_desc);
        // The description changes only after the binding answer arrives. Pressing withdraw before
        // that could test the wrong state.
        waitFor(() -> desc.getText().toString().equals("请先绑定微信"));
        ((EditText) activity.findViewById(R.id.et_putforward_money)).setText("200");
        activity.findViewById(R.id.tv_forward_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先绑定提现微信 !", ShadowToast.getTextOfLatestToast());
        // The action bar's right button opens the records list whatever the binding state.
        activity.findViewById(R.id.tv_activity_actionbar_right).performClick();
        assertEquals(WithdrawalsRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsAreGroupedByDayAndOpenTheirDetails() throws Exception {
        // The second record is 60000 ms, one minute, after the first. The list expects both in one
        // day group, giving one outer row with two inner rows.
        long day = 1700000000000L;
        answers.put("/getWithRecordListURL", "{\"code\":200,\"data\":{\"nextPage\":false,\"result\":["
                + "{\"withRecordId\":\"w1\",\"money\":200,\"cashTime\":\"" + day + "\",\"cashSatus\":\"1\"},"
                + "{\"withRecordId\":\"w2\",\"money\":120,\"cashTime\":\"" + (day + 60000) + "\",\"cashSatus\":\"2\"}]}}");
        WithdrawalsRecordActivity records = Robolectric.buildActivity(WithdrawalsRecordActivity.class).setup().get();
        final RecyclerView list = records.findViewById(R.id.rv_withdrawals_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Each outer row holds its own RecyclerView of that day's records, which also needs a
        // layout pass before rows exist.
        RecyclerView dayList = row(list, 0).findViewById(R.id.itemList);
        assertEquals(2, dayList.getAdapter().getItemCount());
        View first = row(dayList, 0);
        // cashSatus "1" is shown as "提现成功".
        assertEquals("提现成功", text(first, R.id.orderText));
        first.findViewById(R.id.orderLay).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(WithdrawalsRecordDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("w1", next.getStringExtra("withRecordId"));

        // Registered before the detail screen is built, because its load starts in setup().
        // handletime is one hour after createtime.
        answers.put("/getWithRecordDetailURL", "{\"code\":200,\"data\":{\"withRecordId\":\"w1\",\"money\":200,\"cashsatus\":1,"
                + "\"createtime\":" + day + ",\"handletime\":" + (day + 3600000) + ",\"acctype\":1,\"acctypeValue\":\"微信昵称\"}}");
        WithdrawalsRecordDetailsActivity details = Robolectric.buildActivity(WithdrawalsRecordDetailsActivity.class, next).setup().get();
        final TextView status = details.findViewById(R.id.cashsatus);
        waitFor(() -> status.getText().length() > 0);
        assertEquals("提现成功", status.getText().toString());
        assertEquals("¥200.00", text(details.getWindow().getDecorView(), R.id.money));
        // acctype 1 is shown as "提现到微信".
        assertEquals("提现到微信", text(details.getWindow().getDecorView(), R.id.AcctypeTvHint));
        // The detail is a GET with withRecordId in the query. request() skips the earlier list
        // request to reach it.
        assertEquals("/getWithRecordDetailURL?withRecordId=w1", request("/getWithRecordDetailURL").getPath());
        // Loading the detail starts no further screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
