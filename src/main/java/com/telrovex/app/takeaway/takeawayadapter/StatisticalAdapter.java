/*
 * Binds each StatisticalItem to one row, writing its name, order count, turnover and commission
 * into four text views.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StatisticalItem;

import java.util.List;

/** Rows of the revenue statistics: store, orders, turnover and commission. */
public class StatisticalAdapter extends BaseQuickAdapter<StatisticalItem, BaseViewHolder> {

    public StatisticalAdapter(int layoutResId, @Nullable List<StatisticalItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalItem item) {
        // Each number is joined to an empty string so that setText receives text. If these values
        // are ints, passing them bare would instead select BaseViewHolder's string-resource
        // overload.
        helper.setText(R.id.tv_statistical_name, item.getTrueName())
                .setText(R.id.tv_statistical_order, "" + item.getOrderNumber())
                .setText(R.id.tv_statistical_turnover, "" + item.getTotalMoney())
                .setText(R.id.tv_statistical_profit, "" + item.getCommissionMoney());
    }
}
