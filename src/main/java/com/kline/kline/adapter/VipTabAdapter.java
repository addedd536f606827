/*
 * Binds each VipTab to a tab cell showing its count and name, and marks the cell selected from the
 * item's flag.
 */
package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.VipTab;

import java.util.List;

/**
 * Member kind tabs: the count over the name; the chosen tab is shown selected.
 */
public class VipTabAdapter extends BaseQuickAdapter<VipTab, BaseViewHolder> {
    public VipTabAdapter(int layoutResId, List<VipTab> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTab item) {
        // A null count shows as 0, not as empty text.
        helper.setText(R.id.tv_item_vip1_tab_no, item.getNo() == null ? "0" : item.getNo());
        helper.setText(R.id.tv_item_vip1_tab_name, item.getName());
        // The whole row carries the selected state, taken only from isSelector. To move the
        // highlight, the caller must change the flags and refresh the list.
        helper.itemView.setSelected(item.isSelector());
    }
}
