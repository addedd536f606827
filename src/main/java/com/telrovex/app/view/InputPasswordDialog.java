/*
 * Builds a payment password dialog at 90% of the screen width that shows the amount and has
 * forget, cancel and confirm controls. Each tap is passed to the one OnClickViewListener and
 * nothing else. The dialog never dismisses itself on these taps, so the listener decides what
 * happens next.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * Asks for the payment password before a withdrawal, showing the amount; forget, cancel and
 * confirm taps go to the listener.
 */
public class InputPasswordDialog extends NormalDialog {
    /**
     * Shown as given with a "¥" prefix and no space, so "88.00" appears as "¥88.00".
     */
    private String mAmount;
    private OnClickViewListener onClickViewListener;

    public InputPasswordDialog(Context context, String amount) {
        super(context);
        mAmount = amount;
    }

    @Override
    public View onCreateView() {
        widthScale(0.9f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_inputpassword_dialog, null, false);
        ((TextView) inflate.findViewById(R.id.tv_input_dialog_amount)).setText(String.format("¥%1$s", mAmount));
        // The forget link is drawn underlined by setting the underline flag on the text's paint.
        TextView forget = inflate.findViewById(R.id.tv_input_dialog_forget);
        forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, all three controls do nothing, and the dialog stays open.
                if (onClickViewListener != null) {
                    onClickViewListener.onForgetClick();
                }
            }
        });
        inflate.findViewById(R.id.tv_input_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickViewListener != null) {
                    onClickViewListener.onLeftClick();
                }
            }
        });
        inflate.findViewById(R.id.tv_input_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickViewListener != null) {
                    onClickViewListener.onRightClick();
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }

    public interface OnClickViewListener {
        void onForgetClick();

        void onLeftClick();

        void onRightClick();
    }
}
