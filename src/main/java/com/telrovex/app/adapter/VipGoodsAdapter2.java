/*
 * Adds a take-VIP button to each VipGoodsAdapter row. The button's visibility follows a member
 * flag, and its taps go to the child click listener.
 */
package com.telrovex.app.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.GoodsVip;

import java.util.List;

/**
 * Goods free with VIP, each with a "take VIP" button that members no longer see.
 */
public class VipGoodsAdapter2 extends VipGoodsAdapter {
    /**
     * False until setIsVip is called, so the button shows by default.
     */
    private boolean mIsVip = false;

    public VipGoodsAdapter2(int layoutResId, List<GoodsVip> data, Context context) {
        super(layoutResId, data, context);
    }

    /**
     * Redraws every row, so rows already on screen show or hide the button at once.
     */
    public void setIsVip(boolean isVip) {
        mIsVip = isVip;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVip item) {
        super.convert(helper, item);
        helper.getView(R.id.ll_take_vip).setVisibility(mIsVip ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.ll_take_vip);
    }
}
