/*
 * Renders one store coupon per row. A mode fixed at construction decides the amount's colour and
 * whether the choice mark is shown.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.StoreCouponItem;
import com.telrovex.app.util.StringUtil;

import java.util.List;

/**
 * Store coupons of an order: usable ones (type 0) show whether they are chosen, unusable ones
 * (type 1) are greyed.
 */
public class StoreCouponUseAdapter extends BaseQuickAdapter<StoreCouponItem, BaseViewHolder> {
    /**
     * The list mode passed to the constructor. 0 means the selectable list, and any other value is
     * treated as the unusable one.
     */
    private int mType;

    public StoreCouponUseAdapter(int layoutResId, List<StoreCouponItem> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCouponItem item) {
        helper.setText(R.id.tv_coupon_money, "￥" + StringUtil.doubleToAccuracy(item.getMoney()));
        helper.setText(R.id.tv_coupon_full, "满" + item.getFullMoney() + "可用");
        helper.setText(R.id.tv_coupon_store, item.getStoreName());
        helper.setText(R.id.tv_coupon_time, item.getEffectiveDateStart() + "-" + item.getEffectiveDate());
        // Mode 0 shows the amount in the accent colour, and every other mode shows it in grey.
        helper.setTextColor(R.id.tv_coupon_money, mType == 0 ? Color.parseColor("#F25411") : Color.parseColor("#999999"));
        helper.setVisible(R.id.iv_coupon_choose, mType == 0);
        // The check image follows isChoose in both modes. Outside mode 0 the view is set INVISIBLE
        // by setVisible, so it still keeps its space in the layout.
        helper.setImageResource(R.id.iv_coupon_choose, item.isChoose() ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }
}
