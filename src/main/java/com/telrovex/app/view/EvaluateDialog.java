package com.telrovex.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.telrovex.app.R;

/**
 * Rates a delivered order: a star bar (simpleRatingBar), its wording (tvSimpleRatingBar) and the
 * submit button (yesEvaluate). The caller wires them after show().
 */
public class EvaluateDialog extends Dialog {

    public EvaluateDialog(Context context, Activity activity) {
        super(context);
        // Must come before setContentView; requesting a window feature later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_evaluate_dialog);
        Window window = getWindow();
        if (window != null) {
            // 85% of the screen width, height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
