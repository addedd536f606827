package com.telrovex.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.telrovex.app.R;

/**
 * Bottom dialog for editing the distance rules (close_rule, ry_set_rule, add_new_rule, save_rule);
 * the caller finds those views and wires them after show().
 */
public class RuleDialog extends Dialog {

    /**
     * context owns the dialog; activity is used only for the screen width.
     */
    public RuleDialog(Context context, Activity activity) {
        super(context);
        // Must come before setContentView(); Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rule);
        Window window = getWindow();
        if (window != null) {
            // As wide as the activity's screen, pinned to the bottom.
            window.setLayout(activity.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
