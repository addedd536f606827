/*
 * A flyco dialog whose radio buttons are built in code from TIPS. Confirming looks up the checked
 * button's amount, passes it with a label to the listener set through setOnSelectSureListener, and
 * closes the dialog. Cancelling only closes it.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;

/**
 * Choice of the tip added to an errand order (none, 2, 5, 10 or 20 yuan); "确定" hands the amount
 * and its label (e.g. "5元") to the listener.
 */
public class TipSelectDialog extends BaseDialog<TipSelectDialog> {
    private static final int[] TIPS = {0, 2, 5, 10, 20};
    private OnSelectSureListener mOnSelectSureListener;

    public TipSelectDialog(Context context) {
        super(context, true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_select, null, false);
        final RadioGroup group = view.findViewById(R.id.rg_tip);
        for (int i = 0; i < TIPS.length; i++) {
            RadioButton option = new RadioButton(mContext);
            // Ids start at 1 so that id minus 1 indexes TIPS; for example, the 10 yuan button has
            // id 4.
            option.setId(i + 1);
            option.setText(TIPS[i] == 0 ? "不加小费" : TIPS[i] + "元");
            group.addView(option);
        }
        // Preselects the first option (no tip), so a checked id exists whenever 确定 is tapped.
        group.check(1);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tip = TIPS[group.getCheckedRadioButtonId() - 1];
                if (mOnSelectSureListener != null) {
                    // The label is built from the amount, not from the button text, so choosing no
                    // tip sends 0 and "0元". The int widens to the listener's double parameter.
                    mOnSelectSureListener.onSelectSure(tip, tip + "元");
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(true);
    }

    public void setOnSelectSureListener(OnSelectSureListener onSelectSureListener) {
        mOnSelectSureListener = onSelectSureListener;
    }

    public interface OnSelectSureListener {
        void onSelectSure(double price, String priceTxt);
    }
}
