/*
 * Binds one coupon row: the reduce amount, a "full X reduce Y" condition line, the title, and the
 * validity range. The range comes from two timestamps, both formatted as yyyy.MM.dd by one shared
 * formatter.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.CouponInOrderNo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponInOrderNoAdapter extends BaseQuickAdapter<CouponInOrderNo, BaseViewHolder> {
    /**
     * Created once in the constructor and reused for every row bound by this adapter.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public CouponInOrderNoAdapter(int layoutResId, @Nullable List<CouponInOrderNo> data) {
        super(layoutResId, data);
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInOrderNo item) {
        helper.setText(R.id.money, item.getReduce() + "");
        helper.setText(R.id.couponContent, "满" + item.getFull() + "减" + item.getReduce());
        helper.setText(R.id.title, item.getTitle());
        // Both values are wrapped as epoch milliseconds and joined as start-end.
        helper.setText(R.id.couponTime, mSimpleDateFormat.format(new Date(item.getEffectiveDateStart())) + "-" + mSimpleDateFormat.format(new Date(item.getEffectiveDate())));
    }
}
