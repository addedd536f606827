/*
 * Binds order line items (Goods1). Each row shows a product image loaded from a fixed base plus
 * the photo path, the name, the spec, the quantity, a money or points block chosen by priceType,
 * and an after-sales button whose text and visibility follow the item state. Clicks on the button
 * are registered with the adapter, so the owning screen handles them through the library's
 * child-click callback. The view fields only hold the last bound row's views and are reassigned on
 * each convert.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;

import java.util.List;

/**
 * 订单明细item
 */

public class OrderDetailAdapter extends BaseQuickAdapter<Goods1, BaseViewHolder> {
    private Context mContext;
    /**
     * Reused to build each row's image URL and emptied first so no earlier path stays in front.
     */
    private final StringBuffer mBuffer;
    private ImageView mIvIcon;
    private TextView mTvCoupon,mTvCoupon1,mTvPrice,mTvGive;
    public OrderDetailAdapter(int layoutResId, List<Goods1> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods1 bean) {
        //添加图标
        mIvIcon = helper.getView(R.id.iv_item_orderdetail_icon);
        mTvCoupon1 = helper.getView(R.id.tv_item_myorder_coupon1);
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // The URL is the fixed base followed by photoUrl.
        if (bean.getPhotoType().equals("0")){
            mBuffer.append("http://img.example/consumer/")
                    .append(bean.getPhotoUrl());
        }else {
            mBuffer.append("http://img.example/consumer/")
                    .append(bean.getPhotoUrl());
        }
        Glide.with(mContext).load(mBuffer.toString())
                .into(mIvIcon);
        //添加名字
        helper.setText(R.id.tv_item_orderdetail_name, bean.getGoodsName())
                //商品规格
                .setText(R.id.tv_item_orderdetail_space, bean.getSpecInfo())
                //添加份数
                .setText(R.id.tv_item_orderdetail_count, String.format("x%1$s", bean.getCount()));

        //添加价格和优惠券
        mTvPrice = helper.getView(R.id.tv_item_orderdetail_price);
        mTvGive = helper.getView(R.id.tv_item_orderdetail_give);
        mTvCoupon = helper.getView(R.id.tv_item_orderdetail_coupon);

        // priceType 2 shows the money price with a "¥ " prefix and puts the gift points in
        // mTvCoupon1, so price 12.5 and giveIntegral 30 give "¥ 12.5" and "赠30积分". Any other
        // priceType shows only the points cost in mTvCoupon, so integral 200 gives "200积分".
        // quanImage and mTvGive are hidden in both cases.
        if (bean.getPriceType()==2) {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(String.format("¥ %1$s", String.valueOf(bean.getPrice())));

            mTvCoupon.setVisibility(View.GONE);
            mTvCoupon1.setVisibility(View.VISIBLE);
            mTvCoupon1.setText("赠" + bean.getGiveIntegral() + "积分");
            helper.getView(R.id.quanImage).setVisibility(View.GONE);
            mTvGive.setVisibility(View.GONE);
        } else {
            mTvPrice.setVisibility(View.GONE);
            mTvGive.setVisibility(View.GONE);
            // mTvCoupon is set back to VISIBLE here, as a recycled row may have hidden it
            // in the priceType 2 branch.
            mTvCoupon.setVisibility(View.VISIBLE);
            mTvCoupon.setText(String.valueOf(bean.getIntegral()) + "积分");
            mTvCoupon1.setVisibility(View.GONE);
            helper.getView(R.id.quanImage).setVisibility(View.GONE);
        }
        // Registers afterButton as a clickable child, so taps reach the adapter's child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.afterButton);
        TextView goodsState = helper.getView(R.id.afterButton);
        // States 2 to 10 make the button visible, as a recycled row may have hidden it in
        // state 1. Unknown states keep the old text.
        if (bean.getState() >= 2 && bean.getState() <= 10) {
            goodsState.setVisibility(View.VISIBLE);
        }
        // State 1 shows the same label in both cases and uses isCanApplyRefund only for
        // visibility; INVISIBLE keeps the button's space. States outside 1 to 10 change neither
        // the text nor the visibility.
        switch (bean.getState()) {
            case 1:
                if (bean.getIsCanApplyRefund() == 1) {
                    //可申请退款
                    goodsState.setText("售后");
                    goodsState.setVisibility(View.VISIBLE);
                } else {
                    //不可退款
                    goodsState.setText("售后");
                    goodsState.setVisibility(View.INVISIBLE);
                }
                break;
            case 2://退货中
                goodsState.setText("退货中");
                break;
            case 3://退款中
                goodsState.setText("退款中");
                break;
            case 4: //换货中
                goodsState.setText("换货中");
                break;
            case 5: //已退货
                goodsState.setText("已退货");
                break;
            case 6://已退款
                goodsState.setText("已退款");
                break;
            case 7://已换货
                goodsState.setText("已换货");
                break;
            case 8:
                goodsState.setText("退货失败");
                break;
            case 9:
                goodsState.setText("退款失败");
                break;
            case 10:
                goodsState.setText("换货失败");
                break;
        }

    }
}
