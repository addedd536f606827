package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telrovex.app.R;

/**
 * After-sales choice sheet of a mall order (refund only, refund with return, exchange), full width
 * at the bottom. Its views exist from construction, so callers may look them up before show().
 */
public class OrderFullDialog extends Dialog {

    /**
     * The caller's theme sets the look; the window is then forced to full width at the bottom.
     */
    public OrderFullDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_order_full_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
