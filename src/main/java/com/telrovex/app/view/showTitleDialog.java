/*
 * A title-less dialog showing the discount layout. The constructor sizes it to 80 percent of the
 * screen width and to its content's height.
 */
package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.telrovex.app.R;

/**
 * Explains the discount total of a store order; closeImagex closes it.
 */
public class showTitleDialog extends Dialog {

    public showTitleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_show_title_dialog);
        Window window = getWindow();
        if (window != null) {
            // For example, a 1080 px screen gives 864; the cast truncates any fraction.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
