/*
 * Shows a list of price breakdown rows, each with a price-type label and its amount.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.PriceDetail;

import java.util.List;

public class PriceDetailAdapter extends BaseQuickAdapter<PriceDetail, BaseViewHolder> {
    public PriceDetailAdapter(int layoutResId, @Nullable List<PriceDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceDetail item) {
        // Both values are passed straight to setText with no formatting, so the model supplies the
        // final display text.
        helper.setText(R.id.tv_price_type,item.getPriceType());
        helper.setText(R.id.tv_price,item.getPrice());
    }
}
