/*
 * Shows how many points a payment earned, at 80% of the screen width, and closes on its button.
 * The inflated content is kept so that starAnimation, called once the dialog is shown, can scale
 * the points text in.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * Tells the user how many points a payment earned; closed by its button.
 */
public class SendPointsDialog extends NormalDialog {
    private String mPoints;
    /**
     * Kept from onCreateView so that starAnimation can find the points text; it is null until the
     * view is built.
     */
    private View mContent;

    public SendPointsDialog(Context context, String points) {
        super(context);
        mPoints = points;
    }

    @Override
    public View onCreateView() {
        // The dialog takes 80% of the screen width.
        widthScale(0.8f);
        mContent = LayoutInflater.from(mContext).inflate(R.layout.layout_send_points_dialog, null, false);
        ((TextView) mContent.findViewById(R.id.tv_send_points)).setText(String.format("赠送%1$s积分", mPoints));
        mContent.findViewById(R.id.tv_send_points_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mContent;
    }

    @Override
    public void setUiBeforShow() {
    }

    /** Grows the points text in once the dialog is shown. */
    public void starAnimation() {
        // Called before the view exists, the method does nothing instead of failing.
        if (mContent == null) {
            return;
        }
        // Scales the text from half to full size about its own centre (pivot 0.5, 0.5 of itself)
        // over 500 ms.
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        mContent.findViewById(R.id.tv_send_points).startAnimation(animation);
    }
}
