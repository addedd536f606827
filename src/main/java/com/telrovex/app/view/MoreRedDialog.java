package com.telrovex.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telrovex.app.R;

/**
 * Bottom sheet listing all red packets usable on an order (moreRedList), with a close button
 * (closeImage) and a link to the red packet page (jumpRedPacket).
 */
public class MoreRedDialog extends Dialog {

    public MoreRedDialog(Activity activity) {
        // The views exist from construction, so callers can look up moreRedList, closeImage and
        // jumpRedPacket before show().
        super(activity, R.style.BottomFullDialog);
        setContentView(R.layout.layout_more_red_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The sheet is full width, as tall as its content, and sits at the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
