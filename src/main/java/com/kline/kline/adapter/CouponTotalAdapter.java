/*
 * Binds each CouponTotal to a row showing the store's name and the integral it gave.
 */
package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.CouponTotal;

import java.util.List;

/**
 * One store a row with the points it gave.
 */
public class CouponTotalAdapter extends BaseQuickAdapter<CouponTotal, BaseViewHolder> {

    public CouponTotalAdapter(int layoutResId, List<CouponTotal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponTotal item) {
        helper.setText(R.id.tv_coupon_total_store, item.getStoreName());
        // If getIntegral returns an int, passing it straight to setText would pick the overload
        // that reads it as a string resource id, so it is turned into text first.
        helper.setText(R.id.tv_coupon_total_integral, String.valueOf(item.getIntegral()));
    }
}
