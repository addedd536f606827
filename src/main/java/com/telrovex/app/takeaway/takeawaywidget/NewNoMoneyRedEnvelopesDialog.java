package com.telrovex.app.takeaway.takeawaywidget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * Free order (the whole amount came back as a red packet): redMoney headline, the points row
 * (IntegralLy with sendintegral), lookMore and closeImagec are wired by the caller after show().
 */
public class NewNoMoneyRedEnvelopesDialog extends NormalDialog {

    public NewNoMoneyRedEnvelopesDialog(Context context, Activity activity) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The dialog takes 80% of the screen width. The layout is inflated here on first show, so
        // the caller can only find its views after show().
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.takeaway_new_nomoney_red_dialog, null);
    }

    @Override
    public void setUiBeforShow() {
    }
}
