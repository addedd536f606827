/*
 * Robolectric tests of the after-sales flow for a mall order. The choice screen ticks goods and
 * opens the form matching its type: 1 for RefundActivity, 2 for RefundMoneyActivity and 3 for
 * RefundShopActivity. A form picks a reason from a server-filled picker and posts to
 * /addOrderReturn. The server answers API requests strictly in the order their MockResponses were
 * queued, and goods pictures get a 404 that uses up no queued answer. A test must therefore queue
 * each answer before the action that sends the request, because dispatch blocks in take() until
 * one is there.
 */
package com.telrovex.app.ui.applyreturn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.ui.activity.ApplyForRefundActivity;
import com.telrovex.app.ui.activity.NewMyOrderActivity;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: choose the goods of a mall order and ask their refund, return or exchange (ApplyForRefundActivity, RefundActivity, RefundMoneyActivity, RefundShopActivity). */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    static final Class<?>[] BINDERS = {RefundActivity_ViewBinding.class, RefundMoneyActivity_ViewBinding.class,
            RefundShopActivity_ViewBinding.class};
    private MockWebServer server;
    /**
     * First in, first out: the first API request takes the first queued answer, whatever its path.
     */
    private final BlockingQueue<MockResponse> answers = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Goods pictures get no answer; the rest are answered in order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Picture requests are answered here, so they never take an answer meant for the
                // reasons list or the submit call.
                return request.getPath().startsWith("/getUserImageUrl/") ? new MockResponse().setResponseCode(404) : answers.take();
            }
        });
        server.start();
        UrlUtil.setBaseUrl(server.url("/").toString());
        PreferencesUtil.putString("ui", "7", true);
        PreferencesUtil.putString("u", "{\"id\":7,\"integral\":100}", true);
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

    /** Two goods of the order as the order details hand them on. */
    static ArrayList<Goods1> goods() {
        String json = "[{\"id\":1,\"goodsId\":31,\"goodsName\":\"茶杯\",\"count\":1,\"price\":25,\"priceType\":2,\"giveIntegral\":10,\"state\":1,\"photoUrl\":\"a.jpg\",\"photoType\":\"0\"},"
                + "{\"id\":2,\"goodsId\":32,\"goodsName\":\"茶壶\",\"count\":1,\"price\":60,\"priceType\":2,\"giveIntegral\":20,\"state\":1,\"photoUrl\":\"b.jpg\",\"photoType\":\"0\"}]";
        return new ArrayList<>(JSON.parseArray(json, Goods1.class));
    }

    /**
     * Skips picture requests and returns the next API request, or null if none arrives within a
     * second.
     */
    private RecordedRequest next() throws Exception {
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        while (request != null && request.getPath().startsWith("/getUserImageUrl/")) {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        }
        return request;
    }

    /**
     * Depth-first search for the first view of the given type whose text matches. With a non-null
     * text it casts to TextView, so the type must then be TextView or a subclass.
     */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Ticks one goods on the choice screen, as the order details open it for the kind "type", and opens the form. */
    private <T extends Activity> T formFor(int type, int position, Class<T> form) {
        Address address = new Address();
        address.setTrueName("王五");
        address.setMobile("13900000009");
        address.setAreaName("朝阳区");
        address.setAreaInfo("望京街1号");
        ApplyForRefundActivity choose = Robolectric.buildActivity(ApplyForRefundActivity.class, new Intent()
                .putExtra("goods", goods()).putExtra("orderNo", "M2024").putExtra("type", type).putExtra("address", address)
                .putExtra("orderStatus", 30)).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_applyforrefund_goods);
        // A measure spec of 0 is UNSPECIFIED with size 0 in both directions, so the list sizes
        // itself freely before the fixed layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1200);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_applyforreturn_choose).performClick();
        choose.findViewById(R.id.tv_applyforrefund_next).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(form.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(form, next).setup().get();
    }

    private RefundActivity refundFor(int position) {
        return formFor(1, position, RefundActivity.class);
    }

    /** Picks the second of the reasons the server lists. */
    private void pickReason(Activity form) throws Exception {
        // Queued before the click because the click sends the reasons request whose answer fills
        // the picker.
        answers.add(new MockResponse().setBody("{\"code\":200,\"data\":[{\"content\":\"不想要了\"},{\"content\":\"质量问题\"}]}"));
        form.findViewById(R.id.ryReason).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class, null)).setValue(1);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("质量问题", ((TextView) form.findViewById(R.id.tvReason)).getText().toString());
        assertEquals("/getQueryspeechbundles", next().getPath());
    }

    /** Sends the form and returns the request body after the form hands on to the orders' after-sales tab. */
    private String submit(final Activity form) throws Exception {
        answers.add(new MockResponse().setBody("{\"code\":200}"));
        form.findViewById(R.id.tvSuMbit).performClick();
        waitFor(form::isFinishing);
        RecordedRequest request = next();
        assertEquals("/addOrderReturn", request.getPath());
        Intent orders = shadowOf(form).getNextStartedActivity();
        assertEquals(NewMyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("position", 0));
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void chosenGoodsRefundIsAskedWithItsReason() throws Exception {
        // Position 0 is goods 1 at 25, which the form pre-fills as the refund amount 25.0.
        final RefundActivity refund = refundFor(0);
        assertEquals("25.0", ((EditText) refund.findViewById(R.id.applyReturnMoney)).getText().toString());
        pickReason(refund);

        // Lets the picker's dismissal settle before the remark is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) refund.findViewById(R.id.applyReturnRemark)).setText("杯子有裂纹");
        answers.add(new MockResponse().setBody("{\"code\":200}"));
        refund.findViewById(R.id.tvSuMbit).performClick();
        waitFor(refund::isFinishing);
        RecordedRequest request = next();
        assertEquals("/addOrderReturn", request.getPath());
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // goodsCartId is the chosen id followed by a comma, and returnType matches the type the
        // choice screen was opened with.
        assertTrue(body, body.startsWith("orderNo=M2024&userId=7&goodsCartId=1,&returnOrderSrc=0&returnType=1&firstGetGoods=0"
                + "&applyReturnRemark=杯子有裂纹&applyReturnImages=&applyReturnMoney=25.0"));
        // returnGoodsIds lists each chosen goods as its count and id in JSON.
        assertTrue(body, body.endsWith("returnGoodsIds=[{\"count\":1,\"id\":1}]&speechbundleId=质量问题"));
        Intent orders = shadowOf(refund).getNextStartedActivity();
        assertEquals(NewMyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("position", 0));
    }

    @Test
    public void refundCannotExceedWhatWasPaidAndNeedsChosenGoods() throws Exception {
        RefundActivity refund = refundFor(1);
        EditText money = refund.findViewById(R.id.applyReturnMoney);
        // Typing more than the 60 paid for goods 2 is replaced by the cap 60.0, and a toast names
        // the limit.
        money.setText("99");
        assertEquals("60.0", money.getText().toString());
        assertEquals("不超过￥60.0元", ShadowToast.getTextOfLatestToast());

        // With both goods chosen and the stored integral lowered to 5, the form offers 82.5 rather
        // than the 85 the two prices add up to.
        PreferencesUtil.putString("u", "{\"id\":7,\"integral\":5}", true);
        ArrayList<Goods1> both = goods();
        for (Goods1 g : both) {
            g.setChoose(true);
        }
        money = Robolectric.buildActivity(RefundActivity.class, new Intent().putExtra("goods", both).putExtra("orderNo", "M2024"))
                .setup().get().findViewById(R.id.applyReturnMoney);
        assertEquals("82.5", money.getText().toString());
        // A lone decimal point is turned into "0.".
        money.setText(".");
        assertEquals("0.", money.getText().toString());

        // With nothing ticked, Next shows a toast and opens no form.
        ApplyForRefundActivity choose = Robolectric.buildActivity(ApplyForRefundActivity.class, new Intent()
                .putExtra("goods", goods()).putExtra("type", 1)).setup().get();
        choose.findViewById(R.id.tv_applyforrefund_next).performClick();
        assertEquals("请选择售后商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnWithRefundAndExchangeAreAskedForTheChosenGoods() throws Exception {
        // Type 2 with goods 2 opens the return-and-refund form, which shows the goods state text
        // and pre-fills 60.0.
        RefundMoneyActivity money = formFor(2, 1, RefundMoneyActivity.class);
        assertEquals("未收货", ((TextView) money.findViewById(R.id.tvGoodsState)).getText().toString());
        assertEquals("60.0", ((EditText) money.findViewById(R.id.applyReturnMoney)).getText().toString());
        pickReason(money);
        String body = submit(money);
        assertTrue(body, body.startsWith("orderNo=M2024&userId=7&goodsCartId=2,&returnOrderSrc=0&returnType=2&firstGetGoods=0"));
        assertTrue(body, body.contains("&applyReturnMoney=60.0&") && body.endsWith("returnGoodsIds=[{\"count\":1,\"id\":2}]&speechbundleId=质量问题"));

        // Type 3 opens the exchange form, which shows the address passed to the choice screen and
        // sends it back as the userDelivery fields of the body.
        RefundShopActivity exchange = formFor(3, 0, RefundShopActivity.class);
        assertEquals("收货人：王五", ((TextView) exchange.findViewById(R.id.consignee)).getText().toString());
        assertEquals("朝阳区望京街1号", ((TextView) exchange.findViewById(R.id.consigneeAdderss)).getText().toString());
        pickReason(exchange);
        body = submit(exchange);
        exchange.findViewById(R.id.tv_common_actionbar_right).performClick();
        // The action bar's right entry opens the explanation page under UrlUtil.getBasicUrl4().
        assertEquals(UrlUtil.getBasicUrl4() + "explain_return_goods.html", shadowOf(exchange).getNextStartedActivity().getStringExtra("url"));
        assertTrue(body, body.startsWith("orderNo=M2024&userId=7&goodsCartId=1,&returnOrderSrc=0&returnType=3"));
        assertTrue(body, body.endsWith("userDeliveryName=王五&userDeliveryIphone=13900000009&userDeliveryAddress=朝阳区望京街1号&speechbundleId=质量问题"));
    }

    /**
     * Edit mode: doType 1 passes the goods as a JSON string, together with the existing return and
     * its amount of 50. For goods priced 60 with a couponMoney of 10, the refund cap is 50, so
     * typing 60 is cut back to 50.0 on both forms.
     */
    @Test
    public void editingAReturnKeepsTheCouponOffTheRefundCap() throws Exception {
        String goods = "[{\"id\":2,\"goodsId\":32,\"goodsName\":\"茶壶\",\"count\":1,\"price\":60,\"couponMoney\":10,\"priceType\":2,\"giveIntegral\":20,\"state\":2}]";
        Intent edit = new Intent().putExtra("doType", 1).putExtra("goods", goods)
                .putExtra("mrderReturnInfo", "{\"returnId\":\"R1\",\"firstGetGoods\":\"0\",\"speechbundleId\":\"质量问题\",\"applyReturnMoney\":\"50\"}");
        // Answers the one user request the edit screens send while opening.
        answers.add(new MockResponse().setBody("{\"code\":200,\"data\":{\"id\":7,\"integral\":100}}"));
        for (Class<? extends Activity> screen : Arrays.asList(RefundMoneyActivity.class, RefundActivity.class)) {
            EditText money = Robolectric.buildActivity(screen, edit).setup().get().findViewById(R.id.applyReturnMoney);
            assertEquals("50", money.getText().toString());
            money.setText("60");
            assertEquals("50.0", money.getText().toString());
            assertEquals("不超过￥50.0元", ShadowToast.getTextOfLatestToast());
        }
    }
}
