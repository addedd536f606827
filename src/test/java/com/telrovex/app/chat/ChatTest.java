/*
 * A single Robolectric test starts ChatActivity from a helpdesk IntentBuilder intent that carries
 * an order and type 3. It then checks the title, the order card, the service status line, and the
 * toast that a send produces.
 */
package com.telrovex.app.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SendOrderBean;
import com.telrovex.app.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the customer-service chat opens with its order card and reports the chat service state. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void orderChatShowsTheOrderAndTheUnavailableService() {
        // Stored before the activity is built, because setup() runs its creation.
        PreferencesUtil.putString("imu", "u7", true);
        PreferencesUtil.putString("imp", "p7", true);
        SendOrderBean order = new SendOrderBean();
        order.setOrderId("NO123");
        order.setGoodsName("牛肉面");
        order.setGoodsTotalPrice("￥18");
        Intent intent = new IntentBuilder(RuntimeEnvironment.getApplication()).setTargetClass(ChatActivity.class)
                .setTitleName("客服").setServiceIMNumber("S1").build().putExtra("orderData", order).putExtra("type", 3);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Runs the main-thread work the activity posted during setup, so the status text is final
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客服", ((TextView) a.findViewById(R.id.tv_chat_title)).getText().toString());
        TextView card = a.findViewById(R.id.tv_chat_order);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The card text is 订单号： and the id, a newline, then the name and price joined by two
        // spaces.
        assertEquals("订单号：NO123\n牛肉面  ￥18", card.getText().toString());
        assertEquals("客服系统暂不可用", ((TextView) a.findViewById(R.id.tv_chat_status)).getText().toString());

        ((EditText) a.findViewById(R.id.et_chat_input)).setText("你好");
        // With the service unavailable, a send only raises this toast.
        a.findViewById(R.id.tv_chat_send).performClick();
        assertEquals("客服暂未连接，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
