/*
 * Tests the refund request detail screen against a MockWebServer whose dispatcher records every
 * request and answers by path from the answers map, with a 404 for any other path. Each test opens
 * the screen for return R88 through start, which waits for the status text. One test checks the
 * shown details and the change screen that the change button opens. The other withdraws the
 * request through a confirmation dialog and checks the form body sent.
 */
package com.telrovex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.ui.applyreturn.RefundActivity;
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

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 (follow it): a refund request's details, changing it and withdrawing it (ReturnOrderDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrderDetailTest {
    /**
     * Class literals of the generated binding class; being a compile-time reference, this test
     * only builds while that class exists.
     */
    static final Class<?>[] BINDERS = {ReturnOrderDetailActivity_ViewBinding.class};
    /**
     * Detail answer for return R88 with status "1", money 25.0 and a single goods line; the first
     * test expects these as the status text, "25.0" and a count of one.
     */
    static final String RETURN = "{\"code\":200,\"data\":{\"returnId\":\"R88\",\"returnType\":\"1\",\"returnStatus\":\"1\","
            + "\"applyReturnTime\":\"1700000000000\",\"applyReturnMoney\":25.0,\"applyReturnIntegral\":0,\"applyReturnFreight\":0,"
            + "\"applyReturnRemark\":\"杯子有裂纹\",\"speechbundleId\":\"质量问题\",\"applyReturnImages\":\"\","
            + "\"shoppingGoodsCartlistVOs\":[{\"id\":1,\"goodsName\":\"茶杯\",\"count\":1,\"price\":25,\"priceType\":2,\"photoUrl\":\"a.jpg\"}]}}";
    private MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Every request the dispatcher sees, in arrival order; copy-on-write so the test thread can
     * iterate it while the server thread appends.
     */
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                // split keeps only the part before the first "?", so a query does not change the
                // lookup.
                String body = answers.get(request.getPath().split("\\?")[0]);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        // Loaded before each test, because start needs the detail answer to fill in the status.
        answers.put("/getOrderReturnInfoByReturnId", RETURN);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Waits up to 5 seconds for the status text to be filled from the detail answer; it does not
     * fail on timeout, so later assertions catch that.
     */
    private ReturnOrderDetailActivity start() throws Exception {
        ReturnOrderDetailActivity activity = Robolectric.buildActivity(ReturnOrderDetailActivity.class,
                new Intent().putExtra("returnId", "R88")).setup().get();
        final TextView status = activity.findViewById(R.id.returnStatus);
        waitFor(() -> status.getText().length() > 0);
        return activity;
    }

    @Test
    public void requestIsShownAndCanBeChanged() throws Exception {
        ReturnOrderDetailActivity activity = start();
        assertEquals("退款审核中", ((TextView) activity.findViewById(R.id.returnStatus)).getText().toString());
        assertEquals("25.0", ((TextView) activity.findViewById(R.id.applyReturnMoney)).getText().toString());
        assertEquals("共1件", ((TextView) activity.findViewById(R.id.shoppingGoodsCartlistSize)).getText().toString());
        RecyclerView goods = activity.findViewById(R.id.goodsList);
        // measure(0, 0) passes unspecified specs, and the fixed 1080 by 600 layout then creates
        // the rows, so a view holder exists for position 0.
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 600);
        assertEquals("茶杯", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_returnmyorder_name)).getText().toString());

        activity.findViewById(R.id.amendmentApplication).performClick();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), change.getComponent().getClassName());
        // The change screen is expected to get doType 1 and, under the "mrderReturnInfo" key, a
        // JSON text holding the return id.
        assertEquals(1, change.getIntExtra("doType", 0));
        assertTrue(change.getStringExtra("mrderReturnInfo").contains("\"returnId\":\"R88\""));
    }

    @Test
    public void withdrawingTheRequestAsksFirst() throws Exception {
        ReturnOrderDetailActivity activity = start();
        activity.findViewById(R.id.cancellAtion).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // The revoke answer is added only after the dialog appears; a revoke sent before this
        // point would get a 404.
        answers.put("/revokeOrderReturnInfoById", "{\"code\":200}");
        warning.findViewById(R.id.tv_layout_warning_cancel).performClick();
        waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest revoke = null;
        // Keeps the last request with exactly the revoke path; if none was recorded, revoke stays
        // null and the assertion below throws.
        for (RecordedRequest request : received) {
            if (request.getPath().equals("/revokeOrderReturnInfoById")) {
                revoke = request;
            }
        }
        // The form body holds the user id saved in setUp and the return id from the intent.
        assertEquals("userId=7&returnId=R88", revoke.getBody().readUtf8());
    }
}
