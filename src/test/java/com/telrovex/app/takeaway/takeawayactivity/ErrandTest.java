/*
 * Tests the errand ordering flows end to end against one MockWebServer whose dispatcher records
 * every request as path plus body and answers by path prefix. It serves a label list for the
 * description screens, fixed fee quotes, an open business switch, an encryption result of ENC and
 * a placed order R200. Tests build each screen with the Intent the previous screen would send, and
 * feed address and goods picks back through receiveResult. Each flow ends in order(), which taps
 * the order button and checks that the payment screen opens and that the placed order carried ENC.
 * sent() then finds the order body that went to /aesEncryption so its fields can be checked.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: errands (help-to-buy, medicine, help-to-do, get goods) from their first screen through to the order and payment. */
@RunWith(RobolectricTestRunner.class)
public class ErrandTest {
    // ButterKnife finds binders by name: name them so they are compiled.
    static final Class<?>[] BINDERS = {SubOrderHelpToDoActivity_ViewBinding.class, RunHelpToBuyActivity_ViewBinding.class, SubOrderHelpToBuyPreActivity_ViewBinding.class,
            RunHelpToBuyDrugActivity_ViewBinding.class, SubOrderHelpToBuyActivity_ViewBinding.class, SubOrderGetGoodsActivity_ViewBinding.class};
    /**
     * One saved address as the address picker returns it. %s is the recipient name; areaId 12,
     * areaInfo and doorInformation are what the forms show and send.
     */
    private static final String ADDRESS = "{\"areaId\":12,\"areaInfo\":\"拱北\",\"doorInformation\":\"1号\",\"trueName\":\"%s\","
            + "\"mobile\":\"13900001111\",\"lngAndLat\":\"113.54,22.22\",\"isDefault\":\"1\"}";
    /**
     * Written on the server's thread and read by the test, hence a copy-on-write list; each entry
     * is the path, a space, then the body.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Reading the body here consumes it, so afterwards the body is available only
                // through requests.
                requests.add(path + " " + request.getBody().readUtf8());
                if (path.startsWith("/queryTakeoutLableList")) {
                    return new MockResponse().setBody("{\"code\":200,\"data\":[{\"labelName\":\"奶茶\",\"labelContentJson\":\"[]\"},"
                            + "{\"labelName\":\"药品\",\"labelContentJson\":\"[]\"}]}");
                }
                // the quote, the area's errand switch, the encrypted order and the placed order
                String data = path.startsWith("/helpBuyingOrderCostCalculation") ? "{\"orderAmount\":12.5,\"deliveryDistance\":800}"
                        : path.startsWith("/getDistributionAmount") ? "{\"minimum\":8,\"biggest\":20}"
                        : path.startsWith("/checkRunningBusinessSwitch") ? "1"
                        : path.startsWith("/aesEncryption") ? "\"ENC\""
                        : path.startsWith("/addHelpBuyingOrderInfo") ? "{\"orderNo\":\"R200\",\"id\":\"S9\"}" : "{}";
                // Every path outside the label list gets code 200 with the data chosen above, and
                // unknown paths get an empty object.
                return new MockResponse().setBody("{\"code\":200,\"data\":" + data + "}");
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks an address in the screen that the tap on id opens for a result. */
    private static void pick(Activity activity, int id, Intent result) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // taps closer together are ignored
        activity.findViewById(id).performClick();
        // The tap must have started an activity; its Intent is answered with RESULT_OK and result,
        // as if the user had chosen there.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /** Taps the order button once the fee is quoted and returns the payment screen that opens. */
    private Intent order(final Activity activity) throws Exception {
        // Waits out the tap spacing before the order button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // forget earlier starts (permission requests)
        }
        activity.findViewById(R.id.tv_sure_order).performClick();
        final Intent[] next = new Intent[1];
        // Polls until the order button has started something, storing it in next so the lambda can
        // hand it out.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NewPayActivity.class.getName(), next[0].getComponent().getClassName());
        // The placed-order call must have sent exactly the value /aesEncryption returned, ENC, as
        // its body; on failure the whole request list is printed.
        assertTrue(requests.toString(), requests.toString().contains("/addHelpBuyingOrderInfo ENC"));
        return next[0];
    }

    /**
     * The first recorded request under path, or an empty string so a contains check fails with its
     * message instead of throwing.
     */
    private String sent(String path) {
        for (String request : requests) {
            if (request.startsWith(path)) {
                return request;
            }
        }
        return "";
    }

    @Test
    public void helpToBuyDescriptionLeadsToOrderForm() throws Exception {
        final SubOrderHelpToBuyPreActivity activity = Robolectric.buildActivity(SubOrderHelpToBuyPreActivity.class,
                new Intent().putExtra("type", 4).putExtra("position", 0)).setup().get();
        final RecyclerView types = activity.findViewById(R.id.rv_type);
        // The adapter may still be null early on, so that is checked before the count of two
        // served labels.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertEquals(2, types.getAdapter().getItemCount());
        RecordedRequest request = server.takeRequest();
        // type 4 from the Intent goes out as labelType=4.
        assertTrue(request.getPath(), request.getPath().startsWith("/queryTakeoutLableList") && request.getPath().contains("labelType=4"));

        activity.findViewById(R.id.iv_sure_order).performClick();
        // With an empty description the tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        ((EditText) activity.findViewById(R.id.et_hint_sure_order)).setText("两杯奶茶");
        activity.findViewById(R.id.iv_sure_order).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubOrderHelpToBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("orderType", 0));
        // The typed description and type 4 pass on as goodsInfo and orderType.
        assertEquals("两杯奶茶", next.getStringExtra("goodsInfo"));
    }

    @Test
    public void errandHomeOpensTheGoodsDescription() throws Exception {
        final RunHelpToBuyActivity activity = Robolectric.buildActivity(RunHelpToBuyActivity.class).setup().get();
        final RecyclerView types = activity.findViewById(R.id.rv_type);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.iv_sure_order).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubOrderHelpToBuyPreActivity.class.getName(), next.getComponent().getClassName());
        // The errand home opens the description screen with type 2.
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void helpToDoNeedsANoteThenAnAddress() throws Exception {
        // Stores a signed-in user with id and mobile before the screen is built.
        PreferencesUtil.putString("u", "{\"id\":7,\"mobile\":\"13812345678\"}", true);
        final SubOrderHelpToDoActivity activity = Robolectric.buildActivity(SubOrderHelpToDoActivity.class,
                new Intent().putExtra("type", "排队")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_sure_order).performClick();
        // The note check comes before the address check.
        assertEquals("请输入文字备注或语音", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_desc)).setText("帮我排队取号");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the order button ignores quick repeated taps
        activity.findViewById(R.id.tv_sure_order).performClick();
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.ll_service_address, new Intent().putExtra("address", String.format(ADDRESS, "王明")));
        // The fee 8 matches the minimum in the /getDistributionAmount answer.
        waitFor(() -> "8".equals(text(activity, R.id.tv_run_fee)));
        // The area line joins areaInfo and doorInformation: 拱北 plus 1号.
        assertEquals("拱北1号", text(activity, R.id.tv_address_area));
        assertEquals(8.0, order(activity).getDoubleExtra("amount", 0), 0);
        String sent = sent("/aesEncryption");
        // The help-to-do order goes out as orderType 5, with the note and the picked address's
        // areaId 12.
        assertTrue(sent, sent.contains("\"orderType\":5") && sent.contains("\"textRemark\":\"帮我排队取号\"") && sent.contains("\"areaId\":12"));
    }

    @Test
    public void medicineIsOrderedThroughToPayment() throws Exception {
        PreferencesUtil.putString("u", "{\"id\":7,\"mobile\":\"13812345678\"}", true);
        RunHelpToBuyDrugActivity drug = Robolectric.buildActivity(RunHelpToBuyDrugActivity.class,
                new Intent().putExtra("type", "送药到家")).setup().get();
        assertEquals("送药到家", text(drug, R.id.tv_title));
        drug.findViewById(R.id.iv_sure_order).performClick();
        Intent pre = shadowOf(drug).getNextStartedActivity();
        assertEquals(SubOrderHelpToBuyPreActivity.class.getName(), pre.getComponent().getClassName());
        // The medicine screen leads to the description screen with type 4, which the form below
        // receives as orderType 4.
        assertEquals(4, pre.getIntExtra("type", 0));

        // the order form as the description screen opens it (see helpToBuyDescriptionLeadsToOrderForm)
        final SubOrderHelpToBuyActivity form = Robolectric.buildActivity(SubOrderHelpToBuyActivity.class,
                new Intent().putExtra("orderType", 4).putExtra("goodsInfo", "一盒感冒药")).setup().get();
        assertEquals("一盒感冒药", text(form, R.id.tv_goods_info));
        form.findViewById(R.id.ll_set_address_no).performClick(); // the rider buys nearby
        pick(form, R.id.ll_collect_address, new Intent().putExtra("address", String.format(ADDRESS, "王明")));
        // 12.5 is the orderAmount of the /helpBuyingOrderCostCalculation answer, requested with
        // the picked address's areaId.
        waitFor(() -> "12.5".equals(text(form, R.id.tv_run_fee)));
        assertTrue(sent("/helpBuyingOrderCostCalculation").contains("areaId=12"));
        Intent pay = order(form);
        // Payment opens with type 2 and the quoted amount.
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals(12.5, pay.getDoubleExtra("amount", 0), 0);
        String sent = sent("/aesEncryption");
        // A form opened with orderType 4 sends orderType 6, and buying nearby shows as
        // takeAddressServiceType 1.
        assertTrue(sent, sent.contains("\"orderType\":6") && sent.contains("\"goodsInfo\":\"一盒感冒药\"") && sent.contains("\"takeAddressServiceType\":1"));
    }

    @Test
    public void getGoodsIsOrderedThroughToPayment() throws Exception {
        PreferencesUtil.putString("u", "{\"id\":7,\"mobile\":\"13812345678\"}", true);
        RunHelpToBuyActivity errand = Robolectric.buildActivity(RunHelpToBuyActivity.class).setup().get();
        // Pickup, delivery and goods details are each set through the screens their rows open; the
        // goods pick returns text and a weight of 5.0.
        pick(errand, R.id.ll_take_goods_address, new Intent().putExtra("address", String.format(ADDRESS, "寄件人")));
        pick(errand, R.id.ll_send_goods_address, new Intent().putExtra("address", String.format(ADDRESS, "收件人")));
        pick(errand, R.id.ll_goods_info, new Intent().putExtra("goods_info", "文件、100元以下、小于5公斤").putExtra("weight", 5.0));
        shadowOf(Looper.getMainLooper()).idle();
        errand.findViewById(R.id.tv_sure_order).performClick();
        // With all three set, the order button opens the confirmation screen, carrying the pickup
        // address as a Parcelable.
        Intent confirm = shadowOf(errand).getNextStartedActivity();
        assertEquals(SubOrderGetGoodsActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("寄件人", ((Address) confirm.getParcelableExtra("takeAddress")).getTrueName());

        // Built from the very Intent the home screen started, so the confirmation screen gets the
        // same extras.
        final SubOrderGetGoodsActivity activity = Robolectric.buildActivity(SubOrderGetGoodsActivity.class, confirm).setup().get();
        // Name and phone are joined by two ideographic spaces.
        assertEquals("收件人\u3000\u300013900001111", text(activity, R.id.tv_send_name_phone));
        waitFor(() -> "12.5".equals(text(activity, R.id.tv_run_fee)));
        assertEquals(12.5, order(activity).getDoubleExtra("amount", 0), 0);
        String sent = sent("/aesEncryption");
        // Get-goods is orderType 3; the weight 5.0 is sent as 5, and the goods text is sent too.
        assertTrue(sent, sent.contains("\"orderType\":3") && sent.contains("\"weight\":5") && sent.contains("小于5公斤"));
    }
}
