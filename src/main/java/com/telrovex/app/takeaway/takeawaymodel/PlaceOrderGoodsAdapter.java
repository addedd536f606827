/*
 * Binds each ShopGoodsInfo in an order-confirmation list to one row: it builds the image URL,
 * loads it through Glide with shared rounded-corner options, and fills name, spec, count, price
 * and badge views. One payType field, set from outside, chooses between money and points display
 * for every row, and the built URL is also written back onto each item.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PlaceOrderGoodsAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {
    private Context mContext;
    private final RequestOptions mOptions;
    /**
     * One buffer reused for every row, so it is cleared before each use.
     */
    private StringBuffer mBuffer;
    /**
     * Defaults to 0, which means money display until setPayType is called.
     */
    private int payType;

    public PlaceOrderGoodsAdapter(int layoutResId, @Nullable List<ShopGoodsInfo> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        mBuffer = new StringBuffer();
        // Built once and shared by every row: corners rounded with radius 15 and margin 0 on all
        // four corners, decoding as RGB_565; one default drawable serves as error, placeholder and
        // fallback image.
        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfo item) {
        ImageView goodsImage = (ImageView) helper.getView(R.id.goodsImage);
        TextView vipPrice = (TextView) helper.getView(R.id.vipPrice);
        TextView price = (TextView) helper.getView(R.id.price);
        TextView vipPriceIcon = (TextView) helper.getView(R.id.vipPriceIcon);

        // Without clearing, the previous row's URL would stay in the buffer and the new path would
        // be appended to it.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // getGoodsimg must be non-null here. A bare name with no slash gets a goods/ folder added:
        // a.jpg becomes base + goods/a.jpg, while shop/a.jpg becomes base + shop/a.jpg.
        mBuffer.append("http://images.example/consumer/")
                .append((item.getGoodsimg().indexOf("/") == -1 ? "goods/" : ""))
                .append(item.getGoodsimg());
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(goodsImage);
        // Writes the built URL back onto the item, so code reading getUrl later sees it.
        item.setUrl(mBuffer.toString());
        helper.setText(R.id.goodsName, item.getGoodsname());
        helper.setText(R.id.goodsSku, item.getChoosePropertyString());
        helper.setText(R.id.chooseNumber, "x" + item.getChooseSkuNumber());
        price.setVisibility(payType == 0 ? View.VISIBLE : View.GONE);//判断是积分还是金额付款展示
        vipPriceIcon.setVisibility(payType == 0 ? View.VISIBLE : View.GONE);
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows the larger of price×count and vipPrice×count. With price 10, VIP price 8 and count
        // 2 it compares 20 with 16 and shows 20.
        price.setText("￥" + (item.getChooseGoodsSkuVos().getPrice() * item.getChooseSkuNumber() < item.getChooseGoodsSkuVos().getVipPrice() * item.getChooseSkuNumber() ? item.getChooseGoodsSkuVos().getVipPrice() * item.getChooseSkuNumber() : item.getChooseGoodsSkuVos().getPrice() * item.getChooseSkuNumber()));
        // With payType 0 it shows VIP price×count (8×2 gives 16); with any other value it shows
        // integral price×count followed by the points suffix.
        vipPrice.setText((payType == 0 ? item.getChooseGoodsSkuVos().getVipPrice() * item.getChooseSkuNumber() + "" : item.getChooseGoodsSkuVos().getIntegralPrice() * item.getChooseSkuNumber() + "积分"));

        //判断是否是特价商品
        TextView deTv = helper.getView(R.id.deTv);
        TextView disTv = helper.getView(R.id.disTv);
        LinearLayout disLy = helper.getView(R.id.disLy);

        // A non-empty label always wins over the activity-type badge; only with no label does
        // activity type 10006 show the fixed special-price text.
        if (item.getLable() != null && !item.getLable().equals("")) {
            deTv.setVisibility(View.VISIBLE);
            deTv.setText(item.getLable());
        } else {
            // Any exception while reading the activity type hides the badge instead of stopping
            // the row bind.
            try {
                if (item.getActivityType() == 10006) {
                    deTv.setText("特价");
                    deTv.setVisibility(View.VISIBLE);
                } else {
                    deTv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                deTv.setVisibility(View.GONE);
            }

        }
        //判断是否是打折商品
        try {
            // Checked apart from the label, so the discount row with its activity label can show
            // next to the label badge.
            if (item.getActivityType() == 10005) {
                disLy.setVisibility(View.VISIBLE);
                disTv.setText(item.getActivityLable());
            } else {
                disLy.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            disLy.setVisibility(View.GONE);
        }
    }

    /**
     * Does not refresh rows; rows already bound keep their old display until the adapter rebinds
     * them.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }
}
