/*
 * Tests the goods-class picker screen. The server answers with two main classes, each holding its
 * sub-classes. lv1 lists the main classes and lv2 the sub-classes of the one selected. The only
 * queued response answers the class query sent on start. open waits for both main classes to be
 * drawn and checks that request. Clicks select either the main or, after the auxiliary toggle, the
 * auxiliary class. The chosen classes return as JSON extras.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a shop's main and auxiliary goods classes are chosen (AddNewClassActivity, as AddBusinessActivity opens it). */
@RunWith(RobolectricTestRunner.class)
public class AddNewClassTest {
    static final Class<?>[] BINDERS = {AddNewClassActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        // A single queued body: main class 1 美食 with 快餐 (11) and 火锅 (12), and main class 2 超市 with
        // 便利店 (21).
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":["
                + "{\"id\":\"1\",\"className\":\"美食\",\"twoClass\":[{\"id\":11,\"className\":\"快餐\"},{\"id\":12,\"className\":\"火锅\"}]},"
                + "{\"id\":\"2\",\"className\":\"超市\",\"twoClass\":[{\"id\":21,\"className\":\"便利店\"}]}]}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private AddNewClassActivity open(Intent intent) throws Exception {
        AddNewClassActivity activity = Robolectric.buildActivity(AddNewClassActivity.class, intent).setup().get();
        RecyclerView lv1 = activity.findViewById(R.id.lv1List);
        long end = System.currentTimeMillis() + 5000;
        // Waits up to 5 seconds for both main-class rows; the class query and its answer run off
        // the main thread and are applied through the main looper.
        while (lv1.getChildCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Consumes the recorded class request, waiting at most one second, and checks it had no
        // query string.
        assertEquals("/queryOneUserClass", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        return activity;
    }

    private static void click(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // Idling after the click applies any list refresh it posted, so lv2 shows the new
        // sub-classes before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKnownMainClassIsShownAndAnAuxiliaryIsChosen() throws Exception {
        // storeClassId 12 is 火锅 under 美食, so the screen opens with 美食 selected and its sub-classes
        // in lv2, where row 1 is 火锅; auxiliary id 0 matches none of the ids above.
        AddNewClassActivity activity = open(new Intent().putExtra("storeClassId", 12).putExtra("storeAuxiliaryClassId", 0));
        RecyclerView lv1 = activity.findViewById(R.id.lv1List);
        RecyclerView lv2 = activity.findViewById(R.id.lv2List);
        assertEquals("火锅", ((TextView) lv2.getChildAt(1).findViewById(R.id.className)).getText().toString());

        // After this toggle, the picks below set the auxiliary class while the main one stays 火锅.
        activity.findViewById(R.id.auxiliaryCampLy).performClick();
        click(lv1, 1);
        assertEquals("便利店", ((TextView) lv2.getChildAt(0).findViewById(R.id.className)).getText().toString());
        click(lv2, 0);
        activity.findViewById(R.id.yesChoose).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // isFux is 1 once an auxiliary class is chosen. Each class comes back as its main class
        // with the chosen sub-class as the first twoClass entry, as in 美食 holding id 12.
        assertEquals(1, result.getIntExtra("isFux", 0));
        JSONObject main = JSON.parseObject(result.getStringExtra("main"));
        assertEquals("美食", main.getString("className"));
        assertEquals(12, (int) main.getJSONArray("twoClass").getJSONObject(0).getInteger("id"));
        assertEquals("便利店", JSON.parseObject(result.getStringExtra("fu")).getJSONArray("twoClass").getJSONObject(0).getString("className"));
    }

    @Test
    public void theSameClassCannotBeMainAndAuxiliaryAndAMainIsRequired() throws Exception {
        AddNewClassActivity activity = open(new Intent());
        RecyclerView lv2 = activity.findViewById(R.id.lv2List);
        // With no class chosen, confirming only shows the toast.
        activity.findViewById(R.id.yesChoose).performClick();
        assertEquals("请选择主营分类", ShadowToast.getTextOfLatestToast());

        click(lv2, 0);
        activity.findViewById(R.id.auxiliaryCampLy).performClick();
        // The same lv2 row picked as main and then as auxiliary is refused with a toast, and the
        // screen stays open.
        click(lv2, 0);
        assertEquals("主营分类和辅营分类不能相同", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
