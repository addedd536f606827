/*
 * Binds each VipUpdate to a row of two pictures and forwards taps on either picture as child
 * clicks.
 */
package com.kline.kline.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.VipUpdate;

import java.util.List;

/**
 * Upgrade tiers: the left picture buys the tier, the right one shows its details.
 */
public class VipUpdateAdapter extends BaseQuickAdapter<VipUpdate, BaseViewHolder> {
    public VipUpdateAdapter(int layoutResId, List<VipUpdate> data) {
        super(layoutResId, data);
    }

    /**
     * getLeftImage and getRightImage must return drawable resource ids, because that is what
     * setImageResource takes.
     */
    @Override
    protected void convert(BaseViewHolder helper, VipUpdate item) {
        ((ImageView) helper.getView(R.id.iv_item_vipupdate_left)).setImageResource(item.getLeftImage());
        ((ImageView) helper.getView(R.id.iv_item_vipupdate_right)).setImageResource(item.getRightImage());
        // Taps on both pictures arrive through the adapter's item-child-click listener. The
        // clicked view's id tells whether the left or the right picture was tapped.
        helper.addOnClickListener(R.id.iv_item_vipupdate_left);
        helper.addOnClickListener(R.id.iv_item_vipupdate_right);
    }
}
