package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telrovex.app.R;

/**
 * After-sales sheet of a store order: call the store (storePhone), call service (callphone), go to
 * the refund form (goToReturn) or close (closeWindow). Callers wire the buttons after show().
 */
public class BottomFullDialog extends Dialog {

    public BottomFullDialog(Context context) {
        super(context, R.style.BottomFullDialog);
        setContentView(R.layout.layout_bottom_full_dialog);
        Window window = getWindow();
        if (window != null) {
            // Sits on the bottom edge at full screen width, as tall as its content; set after
            // setContentView.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
