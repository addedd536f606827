/*
 * Full-width dialog built from a fixed layout with two tappable images. The background image
 * reports onBgClick and the cancel image reports onCancelClick to an optional listener. Neither
 * tap dismisses the dialog here, so closing is up to the listener.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * 签到弹出框
 */

public class RegistDilaog extends NormalDialog {
    private Context mContext;
    OnClickViewListener onClickViewListener;

    public RegistDilaog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        // A scale of 1 makes the dialog span the whole screen width.
        widthScale(1f);
        View view = View.inflate(mContext, R.layout.layout_regist_dialog, null);
        view.findViewById(R.id.iv_layout_regist_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickViewListener != null) {
                    onClickViewListener.onBgClick();
                }
            }
        });
        view.findViewById(R.id.iv_layout_regist_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickViewListener != null) {
                    onClickViewListener.onCancelClick();
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Handlers read the field at tap time, so the listener can be registered before or after show;
     * with none set, taps are ignored.
     */
    public void setClickViewListener(OnClickViewListener clickViewListener) {
        this.onClickViewListener = clickViewListener;
    }

    public interface OnClickViewListener {
        public void onBgClick();

        public void onCancelClick();
    }
}
