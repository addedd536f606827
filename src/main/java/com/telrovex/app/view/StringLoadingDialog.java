/*
 * A title-less dialog that shows the loading layout over a transparent window background, with the
 * screen behind it dimmed.
 */
package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.telrovex.app.R;

/**
 * 加载中弹窗：转圈加上“加载中...”文字，请求开始时显示，结束时关闭。
 */
public class StringLoadingDialog extends Dialog {

    public StringLoadingDialog(Context context) {
        super(context);
        // This has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_string_loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0.2f);
    }
}
