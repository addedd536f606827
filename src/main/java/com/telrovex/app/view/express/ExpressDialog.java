/*
 * A flyco dialog that shows whatever layout the caller passes. Because the view is inflated in the
 * constructor, getCreateView returns it for finding and wiring controls even before show, and
 * onCreateView returns the same instance.
 */
package com.telrovex.app.view.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 快递说明弹窗：显示调用方给的布局，调用方通过 getCreateView() 找到其中的控件并绑定点击。
 */
public class ExpressDialog extends BaseDialog<ExpressDialog> {
    private final View mView;

    public ExpressDialog(Context context, int layoutId) {
        super(context);
        mView = LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    @Override
    public View onCreateView() {
        return mView;
    }

    @Override
    public void setUiBeforShow() {
    }

    public View getCreateView() {
        return mView;
    }
}
