/*
 * A plain dialog that inflates the VIP description layout as its content and wires the close text
 * to dismiss it.
 */
package com.telrovex.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telrovex.app.R;

/**
 * Explains what VIP membership gives, with a close button.
 */
public class VipDescDialog extends Dialog {

    public VipDescDialog(Context context, Activity activity) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_desc_dialog, null, false);
        setContentView(view);
        // The view is set as content before this lookup. The click only dismisses; nothing is
        // reported back to the caller.
        view.findViewById(R.id.tv_vip_desc_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
