/*
 * Shows each GoodsVip as a row with its name, its price after a yen sign, and a picture loaded
 * through Glide. A null name falls back to empty text and a null price to 0, so a row never prints
 * "null".
 */
package com.telrovex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.GoodsVip;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Goods free with VIP: picture, name and price.
 */
public class VipGoodsAdapter extends BaseQuickAdapter<GoodsVip, BaseViewHolder> {
    /**
     * Protected so that VipGoodsAdapter2 shares the same context. Here it is used only to start
     * Glide.
     */
    protected final Context mContext;

    public VipGoodsAdapter(int layoutResId, List<GoodsVip> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVip item) {
        helper.setText(R.id.tv_vip_goods_name, item.getGoodsName() == null ? "" : item.getGoodsName());
        helper.setText(R.id.tv_vip_goods_price, "¥" + (item.getGoodsPrice() == null ? "0" : item.getGoodsPrice()));
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(item.getGoodsImg())).into((ImageView) helper.getView(R.id.iv_vip_goods_image));
    }
}
