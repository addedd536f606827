/*
 * Shows the account cancellation notice. initView supplies the layout, initData sets the title,
 * and initEvent wires the back arrow to finish() and the next view to open
 * AccountCancellationReasonActivity. This screen stays in the back stack until a MessageEvent with
 * the matching code arrives.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户注销: what cancelling the account means; "next" leads to AccountCancellationReasonActivity,
 * and this screen closes once the cancellation was sent there.
 */
@BindEventBus
public class AccountCancellationActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_accountcancellation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_center)).setText("账户注销");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen; nothing is sent.
                finish();
            }
        });
        findViewById(R.id.tv_cancellation_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccountCancellationReasonActivity.class);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Only code 1188649 closes the screen, and every other event is ignored. ThreadMode.MAIN
        // keeps finish() on the UI thread.
        if (messageEvent.getCode() == 1188649) finish();
    }
}
