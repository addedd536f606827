/*
 * Binds each RechargeCoupon to a grid cell showing its amount as points, with the cell selected
 * when the item's isSelector flag is set.
 */
package com.telrovex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.RechargeCoupon;

import java.util.List;

/**
 * Recharge amounts in a grid; the chosen one is shown selected.
 */
public class RechargeCouponAdapter extends BaseQuickAdapter<RechargeCoupon, BaseViewHolder> {

    public RechargeCouponAdapter(int layoutResId, List<RechargeCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCoupon item) {
        // For example, an integralMoney of 100 shows as 100积分.
        helper.setText(R.id.tv_item_recharge_coupon, item.getIntegralMoney() + "积分");
        // The selected state comes only from isSelector; to change the highlight, the caller
        // updates the flags and refreshes the grid.
        helper.getView(R.id.tv_item_recharge_coupon).setSelected(item.isSelector());
    }
}
