package com.telrovex.app.takeaway.takeawaywidget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * Red packet and points won with a paid order: the caller fills sendRedTv and sendIntegralTv after
 * show(); lookMore opens the red packets, closeRed closes.
 */
public class NewRedEnvelopesAndIntegralDialog extends NormalDialog {

    public NewRedEnvelopesAndIntegralDialog(Context context, Activity activity) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Same 80% width as the other order-result dialogs. The views exist only after show() has
        // inflated them here.
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.takeaway_new_red_integral_dialog, null);
    }

    @Override
    public void setUiBeforShow() {
    }
}
