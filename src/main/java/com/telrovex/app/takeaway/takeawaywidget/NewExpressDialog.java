/*
 * NormalDialog whose content is a layout chosen by the caller, inflated once in the constructor
 * and returned unchanged by onCreateView.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;

public class NewExpressDialog extends NormalDialog {
    private View mView;

    public NewExpressDialog(Context context,int layoutid) {
        super(context);
        // Inflated without a parent, so layout params declared on the layout's root are dropped.
        mView=LayoutInflater.from(context).inflate(layoutid,null,false);
    }

    @Override
    public View onCreateView() {
        return mView;
    }

    @Override
    public void setUiBeforShow() {

    }
}
