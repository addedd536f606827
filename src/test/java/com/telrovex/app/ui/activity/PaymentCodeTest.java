package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: payment codes: the user's points code (QrCodeActivity) and an order's code (OrderQrCodeActivity). */
@RunWith(RobolectricTestRunner.class)
public class PaymentCodeTest {
    static final Class<?>[] BINDERS = {QrCodeActivity_ViewBinding.class, OrderQrCodeActivity_ViewBinding.class};
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userCodeIsAskedForTheUser() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"q7.png\"}"));
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        assertEquals("我的二维码", text(activity, R.id.tv_common_actionbar_title));
        assertTrue(text(activity, R.id.tv_hint).contains("扫一扫二维码"));
        assertEquals("/getIntegralQrCodeURL?userId=7", server.takeRequest(2, TimeUnit.SECONDS).getPath());
        activity.findViewById(R.id.iv_activity_actionbar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderCodeShowsTheOrderToBeUsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"o1.png\"}"));
        OrderQrCodeActivity activity = Robolectric.buildActivity(OrderQrCodeActivity.class, new Intent()
                .putExtra("orderNo", "SN2024001").putExtra("storeName", "好味小馆")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单二维码", text(activity, R.id.tv_title));
        assertEquals("待使用", text(activity, R.id.tv_ordercode_state));
        assertEquals("SN2024001", text(activity, R.id.tv_ordercode_sn));
        assertEquals("好味小馆", text(activity, R.id.tv_store_name));
        assertEquals("/getConfirmUseOrderURL?orderNo=SN2024001", server.takeRequest(2, TimeUnit.SECONDS).getPath());
    }
}
