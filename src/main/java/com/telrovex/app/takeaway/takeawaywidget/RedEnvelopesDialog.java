/*
 * Shows a fixed red-packet layout at 0.8 of the screen width. No views are bound here and
 * setUiBeforShow does nothing, so every text and every click comes from the caller.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * 红包弹窗：调用方在 show() 之后找到 redMoney、redMoneyTv、redTypeText 填入金额和说明，
 * lookNow 查看，closeRed 关闭。
 */
public class RedEnvelopesDialog extends NormalDialog {
    public RedEnvelopesDialog(Context context, Activity activity) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.takeaway_red_envelopes_dialog, null);
    }

    @Override
    public void setUiBeforShow() {
    }
}
