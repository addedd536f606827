/*
 * Dialog at 85% of the screen width built from a fixed layout whose yesclick view reports
 * onSureClick to a listener. The view and its handler are created anew each time onCreateView
 * runs.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * 我的订单弹出框
 */

public class OrderYieldDialog extends NormalDialog {

    OnLeftOrRightClickListener onLeftOrRightClickListener;

    public OrderYieldDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.layout_orderyielddialog, null);

        TextView yesclick = (TextView) view.findViewById(R.id.yesclick);

        yesclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnLeftOrRightClickListener
                // must be called before the user can tap the button.
                onLeftOrRightClickListener.onSureClick();
            }
        });

        return view;
    }


    @Override
    public void setUiBeforShow() {

    }

    public void setOnLeftOrRightClickListener(OnLeftOrRightClickListener onLeftOrRightClickListener) {
        this.onLeftOrRightClickListener = onLeftOrRightClickListener;
    }

    public interface OnLeftOrRightClickListener {
        void onSureClick();
    }
}
