/*
 * Shows a fixed layout at 85% of the screen width with no text setting or click wiring;
 * setUiBeforShow adds nothing.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

public class NonralDialog extends NormalDialog {

    public NonralDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.layout_dialog_nonral, null);
        return view;
    }


    @Override
    public void setUiBeforShow() {

    }
}
