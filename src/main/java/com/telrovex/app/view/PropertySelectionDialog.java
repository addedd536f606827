/*
 * Dialog that inflates a fixed layout once, in the constructor, and returns that same view from
 * onCreateView without setting any width scale.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;

/**
 * 商家首页,选择属性的弹出框
 */

public class PropertySelectionDialog extends NormalDialog {

    private View mView;
    private ShopGoodsInfo info;

    public PropertySelectionDialog(Context context, ShopGoodsInfo info) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.layout_store_attr, null, false);
        this.info = info;
    }

    @Override
    public View onCreateView() {
        return mView;
    }

    @Override
    public void setUiBeforShow() {

    }


}
