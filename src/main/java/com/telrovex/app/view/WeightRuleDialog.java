package com.telrovex.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.telrovex.app.R;

/**
 * Bottom dialog for editing the weight rules (close_weight, ry_weight_rule, save_weight);
 * the caller finds those views and wires them after show().
 */
public class WeightRuleDialog extends Dialog {

    /**
     * context builds the dialog; activity only supplies the screen width.
     */
    public WeightRuleDialog(Context context, Activity activity) {
        super(context);
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_weight_rule);
        Window window = getWindow();
        if (window != null) {
            // As wide as the activity's screen, pinned to the bottom.
            window.setLayout(activity.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
