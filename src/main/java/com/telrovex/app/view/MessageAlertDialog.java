/*
 * Centered dialog whose content is a fixed layout with no text or click wiring. In onCreate its
 * window height is stretched to the full display height. setUiBeforShow is an empty override that
 * adds nothing and does not call the base implementation.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * 警告消息窗口
 */

public class MessageAlertDialog extends NormalDialog {

    private Context mContext;

    public MessageAlertDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.layout_messagealertdialog, null);
        return view;
    }


    @Override
    public void setUiBeforShow() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Only the height is replaced, so on a 1920-pixel-tall display the window becomes 1920
        // pixels tall while the width keeps its current attribute value.
        p.height = d.getHeight(); //高度设置为屏幕高度
        getWindow().setAttributes(p);
    }
}
