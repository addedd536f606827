/*
 * Fills each row of the given-coupon list with a fixed store-coupon title and a prompt to use it.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.FullCouponToUserBean;

import java.util.List;

/**
 * Store coupons given with a paid order; tapping one opens its store.
 */
public class StoreOrderSendCouponAdapter extends BaseQuickAdapter<FullCouponToUserBean, BaseViewHolder> {

    public StoreOrderSendCouponAdapter(int layoutResId, List<FullCouponToUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullCouponToUserBean item) {
        // Both texts are set on each bind because the same row layout is reused for every coupon.
        helper.setText(R.id.tv_send_coupon_title, "店铺优惠券");
        helper.setText(R.id.tv_send_coupon_use, "去使用");
    }
}
