/*
 * A flyco BaseDialog that shows one string at 70 percent of the screen width. The constructor
 * stores the text, and onCreateView puts it into the layout when the view is built.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;

/**
 * 提示弹窗：显示给定的文字，点击外部或 2 秒后自动关闭。
 */
public class TipDialog extends BaseDialog<TipDialog> {
    private String mTip;

    public TipDialog(Context context, String tip) {
        super(context);
        mTip = tip;
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tip_dialog, null, false);
        TextView content = view.findViewById(R.id.tv_layout_tip_content);
        content.setText(mTip);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(true);
        autoDismiss(true);
        // At 2000 ms the tip closes by itself two seconds after showing, unless a tap outside
        // closes it first.
        autoDismissDelay(2000);
    }
}
