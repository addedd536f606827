package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.PriceRuleBean;

import java.util.List;

/**
 * One price rule per row: its label (time range, distance or weight band) and its charge, both
 * prepared by the screen as name and name2.
 */
public class PriceRuleAdapter extends BaseQuickAdapter<PriceRuleBean, BaseViewHolder> {

    public PriceRuleAdapter(int layoutResId, @Nullable List<PriceRuleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceRuleBean item) {
        // Both texts are shown exactly as the screen prepared them. This adapter adds no
        // formatting, units or checks.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_name2, item.getName2());
    }
}
