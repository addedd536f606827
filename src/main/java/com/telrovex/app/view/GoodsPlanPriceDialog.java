/*
 * Asks for a planned price. "确定" parses the input, hands the number and a "约…元" label to the
 * listener, and then closes. Input that can't be parsed shows a toast and keeps the dialog open.
 * Cancel only closes.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;
import com.telrovex.app.util.ToastUtil;

/**
 * Input of the planned price of the goods to buy; "确定" hands the amount and its label (e.g.
 * "约50.0元") to the listener. An empty input means no planned price (0).
 */
public class GoodsPlanPriceDialog extends BaseDialog<GoodsPlanPriceDialog> {
    private OnSelectSureListener mOnSelectSureListener;

    public GoodsPlanPriceDialog(Context context) {
        super(context, true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_plan_price, null, false);
        final EditText price = view.findViewById(R.id.et_plan_price);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value;
                try {
                    String text = price.getText().toString().trim();
                    // Trimming first makes a spaces-only entry count as empty, giving 0; an input
                    // of "50" parses to 50.0.
                    value = text.isEmpty() ? 0 : Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    // Input such as "abc" returns here, before the listener and before dismiss, so
                    // the user can correct it.
                    ToastUtil.showShort("请输入正确的金额");
                    return;
                }
                if (mOnSelectSureListener != null) {
                    // The label uses the double's string form, so an input of 50 gives "约50.0元"
                    // and an empty input gives "约0.0元".
                    mOnSelectSureListener.onSelectSure(value, "约" + value + "元");
                }
                // The dialog closes after the listener runs, and also when no listener is set.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // A tap outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    public void setOnSelectSureListener(OnSelectSureListener onSelectSureListener) {
        mOnSelectSureListener = onSelectSureListener;
    }

    public interface OnSelectSureListener {
        void onSelectSure(double price, String priceTxt);
    }
}
