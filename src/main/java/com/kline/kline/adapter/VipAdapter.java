/*
 * Binds each Vip to a row showing a kind label, the name and the mobile. The label is the same for
 * the whole list and is picked by a flag given at construction.
 */
package com.kline.kline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.Vip;

import java.util.List;

/**
 * Rows of the VIP management list: a city partner's or a shop's name and phone.
 */
public class VipAdapter extends BaseQuickAdapter<Vip, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime. A list of partners and a list of shops each need their own
     * adapter instance.
     */
    private final boolean mIsFrist;

    public VipAdapter(int layoutResId, List<Vip> data, Context context, boolean isFrist) {
        super(layoutResId, data);
        mIsFrist = isFrist;
    }

    @Override
    protected void convert(BaseViewHolder helper, Vip item) {
        // true labels every row 城市合伙人 and false labels every row 联盟店. The item itself is not
        // consulted.
        helper.setText(R.id.tv_item_vip_kind, mIsFrist ? "城市合伙人" : "联盟店");
        helper.setText(R.id.tv_item_vip_name, item.getName() == null ? "" : item.getName());
        helper.setText(R.id.tv_item_vip_mobile, item.getMobile() == null ? "" : item.getMobile());
    }
}
