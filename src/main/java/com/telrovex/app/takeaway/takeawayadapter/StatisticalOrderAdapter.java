/*
 * Binds each StatisticalOrder to a row with four values: the prefixed order number, the creation
 * time formatted from epoch milliseconds through Date, the total with a yuan sign, and the
 * commission labelled as earnings.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StatisticalOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The orders of one store's statistics: number, time, amount and commission. */
public class StatisticalOrderAdapter extends BaseQuickAdapter<StatisticalOrder, BaseViewHolder> {
    /**
     * One formatter is reused for every row and uses the device's default time zone.
     * SimpleDateFormat is not thread-safe, but rows are bound on the UI thread only.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public StatisticalOrderAdapter(int layoutResId, @Nullable List<StatisticalOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalOrder item) {
        helper.setText(R.id.tv_statisticalorder_no, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_statisticalorder_time, mFormat.format(new Date(item.getCreateTime())))
                .setText(R.id.tv_statisticalorder_money, "¥" + item.getTotalMoney())
                .setText(R.id.tv_statisticalorder_profit, "收益 ¥" + item.getCommissionMoney());
    }
}
