/*
 * Tests the express price inquiry. Area pickers set the sending and receiving areas, and
 * plus/minus buttons set the weight. The query posts to /estimate and shows one row per company.
 * Tapping a row starts PriceInquiryDetailsActivity with the weight and company; that screen posts
 * a route request with the cached location and lists the route points, with an expand button for
 * the rest. A MockWebServer answers each request in enqueue order.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: express price inquiry (PriceInquiryActivity, PriceInquiryDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class PriceInquiryTest {
    static final Class<?>[] BINDERS = {PriceInquiryActivity_ViewBinding.class, PriceInquiryDetailsActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // Location cached here is sent with the route request as latitude=22.5 and
        // longitude=114.1.
        ACache.get(RuntimeEnvironment.getApplication()).put("newLatitude", "22.5", 3600);
        ACache.get(RuntimeEnvironment.getApplication()).put("newLongitude", "114.1", 3600);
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
     * Depth-first search for the first TextView whose text equals the given string; returns null
     * if none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the area field, waits for the area picker, turns its first column to province and confirms. */
    private static void pickArea(PriceInquiryActivity activity, int field, int province) throws Exception {
        // Remembers the current latest dialog so the wait below ends only when a different dialog,
        // the picker, has opened.
        final Dialog before = ShadowDialog.getLatestDialog();
        click(activity.findViewById(field));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker first = firstPicker(root);
        // Index 0 is expected to give the first province in the picker's list and index 1 the
        // second. The other columns keep their first entries.
        first.setValue(province);
        // Clicks the confirm label found by its text; this throws if the dialog has no such label.
        find(root, "确定").performClick();
    }

    /**
     * Returns the first NumberPicker in depth-first order, which is taken as the province column.
     */
    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void pricesOfTheCompaniesAndTheRouteOfOne() throws Exception {
        final PriceInquiryActivity activity = Robolectric.buildActivity(PriceInquiryActivity.class).setup().get();
        pickArea(activity, R.id.mailingAddress, 0);
        pickArea(activity, R.id.toAddress, 1);
        assertEquals("北京市,北京市,东城区", ((TextView) activity.findViewById(R.id.mailingAddress)).getText().toString());
        assertEquals("河南省,郑州市,中原区", ((TextView) activity.findViewById(R.id.toAddress)).getText().toString());
        // Weight starts at 1, so two taps make it 3.
        click(activity.findViewById(R.id.weightAdd));
        click(activity.findViewById(R.id.weightAdd));

        // One company: first price 10, over-price 5 per weight unit of 1, and an average of 2
        // days.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"data\":[{\"companyName\":\"顺丰速运\",\"companyCode\":\"SF\","
                + "\"logo\":\"\",\"firstPrice\":10,\"overprice\":5,\"weight\":1,\"avgTime\":2}]}}"));
        click(activity.findViewById(R.id.queryEx));
        final RecyclerView list = activity.findViewById(R.id.ExpressListRy);
        waitFor(() -> list.getChildCount() == 1);
        RecordedRequest estimate = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/estimate", estimate.getPath());
        // The form body is URL-encoded, and enc() encodes the expected areas the same way.
        assertEquals("startPlace=" + enc("北京市,北京市,东城区") + "&endPlace=" + enc("河南省,郑州市,中原区") + "&weight=3", estimate.getBody().readUtf8());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ExpressList).getVisibility());
        // (3 - 1) / 1 × 5 + 10 + 2
        assertEquals("预计2.0天可到达 | 22.0元", ((TextView) list.getChildAt(0).findViewById(R.id.avgTimeAndPrice)).getText().toString());

        // Starting the details screen is recorded at once, so no idle is needed before reading the
        // intent.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceInquiryDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The weight travels as a string extra.
        assertEquals("3", next.getStringExtra("weight"));

        // A route of three points. The details screen is expected to list the last point first and
        // report one station passed.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"data\":{\"timePathList\":[{\"arrivalAddress\":\"北京\","
                + "\"arrivalTime\":\"2020-03-05 10:00\"},{\"arrivalAddress\":\"石家庄\",\"arrivalTime\":\"2020-03-05 20:00\"},"
                + "{\"arrivalAddress\":\"郑州\",\"arrivalTime\":\"2020-03-06 09:00\"}]}}}"));
        // Built from the very intent the row tap started, so it gets the same weight and company.
        final PriceInquiryDetailsActivity details = Robolectric.buildActivity(PriceInquiryDetailsActivity.class, next).setup().get();
        final RecyclerView route = details.findViewById(R.id.estimateitemRy);
        waitFor(() -> route.getChildCount() == 3);
        String body = server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("weight=3&companyCode=SF&latitude=22.5&longitude=114.1"));
        assertEquals("途径1个站点", ((TextView) details.findViewById(R.id.code)).getText().toString());
        assertEquals("22.0元", ((TextView) details.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("郑州", ((TextView) route.getChildAt(0).findViewById(R.id.arrivalAddress)).getText().toString());
        // Before expanding, the second row's tvMD view is invisible.
        assertEquals(View.INVISIBLE, route.getChildAt(1).findViewById(R.id.tvMD).getVisibility());

        // Expanding shows the rest of the route and hides the expand button.
        click(details.findViewById(R.id.openMore));
        assertEquals("石家庄", ((TextView) route.getChildAt(1).findViewById(R.id.arrivalAddress)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.openMore).getVisibility());
    }

    @Test
    public void bothAreasAreNeededAndWeightStaysAtLeastOne() throws Exception {
        // With no areas, the query stops at a toast. Weight cannot drop below 1, and no request is
        // sent.
        PriceInquiryActivity activity = Robolectric.buildActivity(PriceInquiryActivity.class).setup().get();
        click(activity.findViewById(R.id.queryEx));
        assertEquals("请输入寄件地址", ShadowToast.getTextOfLatestToast());
        pickArea(activity, R.id.mailingAddress, 0);
        click(activity.findViewById(R.id.queryEx));
        assertEquals("请输入收件地址", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.weightSub));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvwWeight)).getText().toString());
        assertEquals(0, server.getRequestCount());
    }

    /** Taps a view and lets the main thread run, as between two taps of a user. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String enc(String s) throws Exception {
        // Form encoding in UTF-8, the same way the screen encodes the body.
        return java.net.URLEncoder.encode(s, "UTF-8");
    }
}
