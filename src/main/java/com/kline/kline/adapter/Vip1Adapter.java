/*
 * Binds each Vip to a row showing the member's name and mobile number.
 */
package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.Vip;

import java.util.List;

/**
 * Rows of a member list: the member's name and phone.
 */
public class Vip1Adapter extends BaseQuickAdapter<Vip, BaseViewHolder> {
    public Vip1Adapter(int layoutResId, List<Vip> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Vip item) {
        // A missing name or mobile shows as empty text rather than being passed on as null.
        helper.setText(R.id.tv_item_vip1_name, item.getName() == null ? "" : item.getName());
        helper.setText(R.id.tv_item_vip1_mobile, item.getMobile() == null ? "" : item.getMobile());
    }
}
