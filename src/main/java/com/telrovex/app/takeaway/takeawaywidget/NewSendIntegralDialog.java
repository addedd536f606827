/*
 * Inflates a fixed layout and binds no views of its own, and setUiBeforShow is empty, so the views
 * keep the layout's own text until the caller changes them.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * 赠送积分弹窗：调用方在 show() 之后找到 sendIntegralTv 填入积分数，closeRed 关闭。
 */
public class NewSendIntegralDialog extends NormalDialog {
    public NewSendIntegralDialog(Context context, Activity activity) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The dialog width is 0.8 of the screen width, e.g. 864 px on a screen 1080 px wide.
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.takeaway_send_integral_dialog, null);
    }

    @Override
    public void setUiBeforShow() {
    }
}
