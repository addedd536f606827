/*
 * Shows a chat screen titled from the intent, with an order summary line when it is opened for an
 * order. It then signs in to the chat client in login() and reports progress in the status line.
 * send() checks the input and the sign-in state before clearing the field, and the back icon
 * closes the screen.
 */
package com.telrovex.app.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SendOrderBean;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;

/**
 * Customer-service chat, opened through IntentBuilder (title and service number) with "type" 2,
 * or 3 with the order to ask about under "orderData". It signs in to the chat client with the
 * stored IM account and shows the outcome; a message is sent only while signed in.
 */
public class ChatActivity extends Activity {
    private TextView mTvStatus;
    private EditText mEtInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String title = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(title == null ? "客服" : title);
        mTvStatus = findViewById(R.id.tv_chat_status);
        mEtInput = findViewById(R.id.et_chat_input);
        TextView order = findViewById(R.id.tv_chat_order);
        Object data = getIntent().getSerializableExtra("orderData");
        // type defaults to 2, so the order line shows only when type is 3 and orderData holds a
        // SendOrderBean. Any other extra hides it.
        if (getIntent().getIntExtra("type", 2) == 3 && data instanceof SendOrderBean) {
            SendOrderBean bean = (SendOrderBean) data;
            order.setText("订单号：" + bean.getOrderId() + "\n" + bean.getGoodsName() + "  " + bean.getGoodsTotalPrice());
            order.setVisibility(View.VISIBLE);
        } else {
            order.setVisibility(View.GONE);
        }
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        login();
    }

    private void login() {
        // When the client already reports a session, the status is set and no new login is
        // started.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            mTvStatus.setText("已连接客服");
            return;
        }
        // The user and password are read from preferences under imu and imp. An empty user stops
        // here, before the client is called.
        String user = PreferencesUtil.getString("imu", true);
        if (user == null || user.isEmpty()) {
            mTvStatus.setText("环信账号为空");
            return;
        }
        mTvStatus.setText("正在连接客服…");
        ChatClient.getInstance().login(user, PreferencesUtil.getString("imp", true), new Callback() {
            @Override
            public void onSuccess() {
                mTvStatus.setText("已连接客服");
            }

            @Override
            public void onError(int code, String error) {
                // The client's error text is shown unchanged in the status line.
                mTvStatus.setText(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void send() {
        String text = mEtInput.getText().toString().trim();
        // Input that is blank after trimming does nothing.
        if (text.isEmpty()) {
            return;
        }
        // While not signed in, the text stays in the field, so the user can try again after the
        // toast.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            ToastUtil.showShort("客服暂未连接，请稍后再试");
            return;
        }
        mEtInput.setText("");
    }
}
