/*
 * Binds each CouponType to a class cell in the popup grid, setting text colour and selected state
 * from the item's isSelector flag.
 */
package com.telrovex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.CouponType;

import java.util.List;

/**
 * Grid of all mall classes in the popup; the current tab is marked selected.
 */
public class MallNewTabAdapter extends BaseQuickAdapter<CouponType, BaseViewHolder> {
    public MallNewTabAdapter(int layoutResId, List<CouponType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponType item) {
        // The chosen class gets the first full-alpha colour and the others get the second. Both
        // branches are always applied, so recycling cannot leave a stale highlight.
        helper.setText(R.id.tv_item_newclass_name, item.getClassName())
                .setTextColor(R.id.tv_item_newclass_name, item.isSelector() ? 0xFFE62129 : 0xFF333333);
        // The selected state follows the same flag as the colour.
        helper.getView(R.id.tv_item_newclass_name).setSelected(item.isSelector());
    }
}
