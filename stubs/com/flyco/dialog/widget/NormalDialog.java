// Replaces FlycoDialog's NormalDialog: by default a title, a content text and a button that
// closes the dialog; subclasses give their own view through onCreateView().
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    protected TextView mTvTitle;
    protected TextView mTvContent;

    public NormalDialog(Context context) {
        super(context);
        mTvTitle = new TextView(context);
        mTvContent = new TextView(context);
    }

    @Override
    public View onCreateView() {
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        mTvTitle.setTextSize(18);
        root.addView(mTvTitle);
        root.addView(mTvContent);
        // This stub has a single button, and it always dismisses the dialog. FlycoDialog's
        // NormalDialog shows two buttons by default, and their click listeners can be set.
        TextView ok = new TextView(mContext);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad, pad, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
