/*
 * Builds a dialog at 90% of the screen width that shows the given amount string in two text views
 * and routes taps on four views to one optional OnClickViewListener. The constructor only stores
 * the context and amount; the layout is inflated and wired in onCreateView, when the base dialog
 * asks for its content view. No handler dismisses the dialog, so closing or confirming is left to
 * the listener.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;
import com.zhy.autolayout.utils.AutoUtils;

public class InputPasswordDialog2 extends NormalDialog {
    private Context mContext;

    private String mAmount;
    OnClickViewListener onClickViewListener;

    public InputPasswordDialog2(Context context, String amount) {
        super(context);
        mContext = context;
        mAmount = amount;
    }

    @Override
    public View onCreateView() {
        widthScale(0.9f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_inputpassword_dialog2, null, false);
        AutoUtils.auto(inflate);
        TextView tv_input_dialog_amount = inflate.findViewById(R.id.tv_input_dialog_amount);
        // The "%1$s" format yields the amount text unchanged, or "null" when the amount is null;
        // the same value is written to the second text view below.
        tv_input_dialog_amount.setText(String.format("%1$s", mAmount));
        TextView toname = inflate.findViewById(R.id.toname);
        toname.setText(String.format("%1$s", mAmount));
        TextView tvInputDialogForget = inflate.findViewById(R.id.tv_input_dialog_forget);
        // setFlags replaces the paint's existing flags with only the underline flag rather than
        // adding it to them.
        tvInputDialogForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Each handler reads the listener field at tap time, so a listener set after the dialog is
        // shown still gets clicks; with none set, taps do nothing.
        inflate.findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickViewListener != null) {
                    onClickViewListener.onCloseClick();
                }
            }
        });
        inflate.findViewById(R.id.tv_input_dialog_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * The cancel view raises onLeftClick, the sure view onRightClick, the underlined text
     * onForgetClick and the close image onCloseClick.
     */
    public interface OnClickViewListener {
        void onLeftClick();

        void onRightClick();

        void onForgetClick();

        void onCloseClick();
    }
}
