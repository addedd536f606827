/*
 * Binds each MallPurGood to a grid cell showing the goods name and its purchase price after a ￥
 * sign.
 */
package com.telrovex.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.MallPurGood;

import java.util.List;

/**
 * Special-price goods grid cell: name and purchase price.
 */
public class MallGood3Adapter extends BaseQuickAdapter<MallPurGood, BaseViewHolder> {
    private final Context mContext;

    public MallGood3Adapter(int layoutResId, List<MallPurGood> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallPurGood item) {
        // The purchase price is joined as it stands, with no rounding or number formatting.
        helper.setText(R.id.tv_item_malltab_goods_name, item.getGoodsName())
                .setText(R.id.tv_item_malltab_goods_price, "￥" + item.getPurPrice());
    }
}
