/*
 * Builds a help dialog on the flyco BaseDialog that explains how to paste a whole address for
 * smart recognition, closed by its single button or by a touch outside.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;

/**
 * 智能识别说明：告诉用户整段粘贴地址的写法，点“知道了”关闭。
 */
public class AddressSmartDescDialog extends BaseDialog<AddressSmartDescDialog> {

    public AddressSmartDescDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Width is set before the view is returned, as a 0.8 width scale.
        widthScale(0.8f);
        // Inflating with a null parent leaves the sizing to widthScale rather than to a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_smart_desc_dialog, null, false);
        view.findViewById(R.id.tv_address_smart_desc_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // A touch outside the dialog also closes it, as the button does.
        setCanceledOnTouchOutside(true);
    }
}
