/*
 * Centered NormalDialog whose content is inflated from a fixed layout resource and whose window is
 * stretched to the display height. It does nothing extra before showing.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

public class BindWcRedDialog extends NormalDialog {
    private Context mContext;

    public BindWcRedDialog(Context context) {
        super(context);
        mContext=context;

    }
    @Override
    public void setUiBeforShow() {

    }


    @Override
    public View onCreateView() {
        // Inflated with no parent, so layout params declared on the layout's root are dropped.
        View inflate = View.inflate(mContext, R.layout.takeaway_bindwcintegraldialog, null);
        return inflate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window height is taken from the default display, so the window covers the full
        // display height regardless of the content's size.
        lp.height = display.getHeight();
        getWindow().setAttributes(lp);

    }
}
