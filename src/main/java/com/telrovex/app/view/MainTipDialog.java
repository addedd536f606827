/*
 * Transient tip that shows the given text in a panel 66% of the screen wide. Before showing, it
 * places itself at location (10, 100), keeps the background undimmed and closes on an outside
 * touch. It then dismisses itself automatically after 2500 ms.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;
import com.zhy.autolayout.utils.AutoUtils;

public class MainTipDialog extends BaseDialog<MainTipDialog> {
    private Context mContext;

    private String mString;

    public MainTipDialog(Context context, String content) {
        super(context, true);
        mContext = context;
        mString = content;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_maintip_dialog, null, false);
        TextView content = inflate.findViewById(R.id.tv_layout_miantip_content);

        content.setText(mString);

        AutoUtils.auto(inflate);
        // The width scale is set while the view is being created, after the text is filled in.
        widthScale(0.66f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(true);
        showAtLocation(10, 100);
        dimEnabled(false);
        autoDismiss(true);
        // With a delay of 2500, the tip stays up for two and a half seconds and then closes
        // without a tap.
        autoDismissDelay(2500);

    }
}
