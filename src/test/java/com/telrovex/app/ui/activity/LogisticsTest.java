/*
 * Robolectric tests cover parcel tracking for a mall order and the two return-logistics screens,
 * with tracking and return updates answered by a MockWebServer. An order built in code holds two
 * goods, each with its own waybill, and is passed as an intent extra to the parcel list. Tapping a
 * parcel yields the intent that builds the tracking screen, whose form-encoded request must name
 * that parcel's waybill and the order id. The return tests pass the return as a JSON string extra.
 * They check input validation, the saved remark, the screen's result and the tracking of goods
 * sent back.
 */
package com.telrovex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OrderCount;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 (follow it): parcels and tracking of a mall order, and the waybill of goods sent back. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {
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
     * Polls up to 5000 ms, idling the main looper between checks. It returns on timeout without
     * failing.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The order as the order details hand it on: goods with their waybills. */
    private static OrderCount order() {
        // Two goods with different waybills, so the list shows two parcels and the second one's
        // waybill tells them apart.
        String goods = "[{\"goodsName\":\"茶杯\",\"count\":2,\"deliveryNo\":\"SF001\"},{\"goodsName\":\"茶壶\",\"count\":1,\"deliveryNo\":\"YT002\"}]";
        OrderCount order = new OrderCount(JSON.parseArray(goods), 2, 99.0, 5, null, "", "", null, "");
        // This id is what the tracking request must send as orderNo.
        order.setOrderId("M2024");
        return order;
    }

    @Test
    public void parcelsListLeadsToTheTrackingOfOne() throws Exception {
        LogisticsDetailsListActivity list = Robolectric.buildActivity(LogisticsDetailsListActivity.class,
                new Intent().putExtra("order", order())).setup().get();
        RecyclerView parcels = list.findViewById(R.id.rv_logistics_packages);
        // Measuring and laying out the list makes it create view holders. Without a layout pass,
        // findViewHolderForAdapterPosition finds none.
        parcels.measure(0, 0);
        parcels.layout(0, 0, 1080, 1600);
        assertEquals(2, parcels.getAdapter().getItemCount());
        // Position 1 is the second goods entry, waybill YT002.
        assertEquals("运单号：YT002", ((TextView) parcels.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_logistics_package_code)).getText().toString());
        parcels.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), next.getComponent().getClassName());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"traces\":[{\"action\":\"201\",\"acceptStation\":\"派送中\",\"acceptTime\":\"2024-05-02 10:00\"},"
                + "{\"action\":\"1\",\"acceptStation\":\"已揽收\",\"acceptTime\":\"2024-05-01 09:00\"}]}}"));
        LogisticsDetailsActivity details = Robolectric.buildActivity(LogisticsDetailsActivity.class, next).setup().get();
        final RecyclerView traces = details.findViewById(R.id.rv_logistics_traces);
        // The trace adapter appears only once the response has been handled, so its presence is
        // the signal to continue.
        waitFor(() -> traces.getAdapter() != null);
        // Both trace entries in the response become rows.
        assertEquals(2, traces.getAdapter().getItemCount());
        assertEquals("运单号：YT002", ((TextView) details.findViewById(R.id.tv_logistics_code)).getText().toString());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // The exact path shows that the parameters travel in the body, not in the query string.
        assertEquals("/queryExpress", request.getPath());
        String body = request.getBody().readUtf8();
        // The body names the tapped parcel's waybill and the order id from order().
        assertTrue(body, body.contains("expressNo=YT002") && body.contains("orderNo=M2024"));
    }

    @Test
    public void returnWaybillIsSavedOnTheRequest() throws Exception {
        // The return is passed as a JSON string under the key the screen reads.
        Intent intent = new Intent().putExtra("mrderReturnInfo", "{\"returnId\":\"R88\",\"returnType\":\"2\"}");
        final ReturnLogisticsActivity activity = Robolectric.buildActivity(ReturnLogisticsActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_returnlogistics_company)).setText("顺丰");
        activity.findViewById(R.id.tv_returnlogistics_submit).performClick();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        ((EditText) activity.findViewById(R.id.et_returnlogistics_no)).setText("SF123456");
        // Queued before the valid submit so the save request gets an answer and the screen can
        // finish.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        activity.findViewById(R.id.tv_returnlogistics_submit).performClick();
        // The screen finishing is the sign that the save went through.
        waitFor(activity::isFinishing);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/modifyOrderReturnInfo", request.getPath());
        // The decoded body holds returnId and a remark made of the company, a space and the
        // waybill number. returnType is not sent.
        assertEquals("returnId=R88&userShipRemark=顺丰 SF123456", URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
        // A successful save hands RESULT_OK back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void exchangedGoodsSentBackAreTracked() throws Exception {
        // An empty traces list, which must make the screen show the no-information toast.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"traces\":[]}}"));
        Intent intent = new Intent().putExtra("mrderReturnInfo", "{\"returnId\":\"R88\",\"supplierShipCode\":\"JD777\",\"orderNo\":\"M2024\"}");
        ReturnLogisticsActivity2 activity = Robolectric.buildActivity(ReturnLogisticsActivity2.class, intent).setup().get();
        // The waybill shown comes from supplierShipCode in the extra.
        assertEquals("运单号：JD777", ((TextView) activity.findViewById(R.id.tv_logistics_code)).getText().toString());
        waitFor(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        String body = server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8();
        // The tracking request sends that waybill together with sourceType=3.
        assertTrue(body, body.contains("expressNo=JD777") && body.contains("sourceType=3"));
    }
}
