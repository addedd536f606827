package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centered dialog showing the given layout (coupons or points won with an order); getView() gives
 * the inflated layout.
 */
public class BonusPointsDialog extends Dialog {

    private final View mView;

    public BonusPointsDialog(Context context, int layoutResId) {
        super(context);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = LayoutInflater.from(context).inflate(layoutResId, null, false);
        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            // 85% of the screen width, e.g. 1080 px gives 918 px; height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public View getView() {
        return mView;
    }
}
