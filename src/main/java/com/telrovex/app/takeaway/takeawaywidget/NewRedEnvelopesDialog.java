package com.telrovex.app.takeaway.takeawaywidget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * Red packet won with a paid order: the caller fills redMoney, redMoneyTv, redTypeText and sendRedTv
 * after show(); lookMore opens the red packets, closeImagec closes.
 */
public class NewRedEnvelopesDialog extends NormalDialog {

    public NewRedEnvelopesDialog(Context context, Activity activity) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Uses 80% of the screen width. Inflation happens here, so the caller's lookups must come
        // after show().
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.takeaway_new_red_envelopes_dialog, null);
    }

    @Override
    public void setUiBeforShow() {
    }
}
