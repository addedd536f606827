package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.util.StringUtil;

/**
 * Explains how a refund is worked out: the points the order gave are taken back, points the user
 * no longer has are taken from the money at 0.1 yuan each, and red packets sent with the order are
 * not refunded.
 */
public class ReturnMoneyDescDilaog extends Dialog {

    /**
     * Both point counts are shown as given; the red packet amount is formatted by
     * StringUtil.doubleToAccuracy.
     */
    public ReturnMoneyDescDilaog(Context context, String giveIntegral, String userIntegral, double redPacketsSendAmount) {
        super(context);
        // Must come before setContentView(); Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_return_money_desc_dialog);
        ((TextView) findViewById(R.id.tv_returndesc_give)).setText("本单赠送积分：" + giveIntegral);
        ((TextView) findViewById(R.id.tv_returndesc_user)).setText("当前可用积分：" + userIntegral);
        ((TextView) findViewById(R.id.tv_returndesc_red)).setText("赠送红包：￥" + StringUtil.doubleToAccuracy(redPacketsSendAmount));
        findViewById(R.id.tv_returndesc_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            // 85% of the screen width, e.g. 918 px on a 1080 px screen, with height set by the
            // content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
