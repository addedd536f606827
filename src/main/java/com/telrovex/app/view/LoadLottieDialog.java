/*
 * Thin NormalDialog subclass that keeps the context and leaves both content creation and pre-show
 * setup to the base dialog unchanged.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;

public class LoadLottieDialog extends NormalDialog {
    private Context mContext;

    public LoadLottieDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {

        return super.onCreateView();
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
    }
}
