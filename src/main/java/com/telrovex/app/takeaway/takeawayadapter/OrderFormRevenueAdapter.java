/*
 * Binds order revenue rows with the product image, name, item count, settlement status, total
 * money, profit, commission percent and pay time. settlementType 1 shows the settled label in
 * green #20D131 with "结算收入" as the caption. Any other value shows the unsettled label in red
 * #F5273B with "预估收入".
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.OrderFormRevenue;
import com.telrovex.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderFormRevenueAdapter extends BaseQuickAdapter<OrderFormRevenue, BaseViewHolder> {

    private RequestOptions mOptions;
    public OrderFormRevenueAdapter(int layoutResId, @Nullable List<OrderFormRevenue> data) {
        super(layoutResId, data);
        // Corner radius 10 px on all corners, RGB_565 decoding, and the same default picture for
        // placeholder, error and fallback.
        mOptions =  RequestOptions.bitmapTransform(new MultiTransformation(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFormRevenue item) {
        ImageView goodsOrStoreImage = helper.getView(R.id.goodsOrStoreImage);
      // mContext is the field inherited from BaseQuickAdapter, because this constructor takes no
      // context.
      Glide.with(mContext).load("http://img.example/consumer/" + item.getGoodsImg()).
                apply(mOptions)
                .into(goodsOrStoreImage);
        helper.setText(R.id.goodsOrStoreName, item.getGoodsName());
        // For example, goodsCount 3 gives "共3件商品".
        helper.setText(R.id.goodsOrStoreNum, "共" + item.getGoodsCount() + "件商品");
        TextView goodsOrStoreStatus = helper.getView(R.id.goodsOrStoreStatus);
        goodsOrStoreStatus.setText(item.getSettlementType() == 1 ? "已结算" : "未结算");
        helper.setText(R.id.goodOrStoreChange, item.getSettlementType() == 1 ? "结算收入" : "预估收入");
        goodsOrStoreStatus.setTextColor(item.getSettlementType() == 1 ? Color.parseColor("#20D131") : Color.parseColor("#F5273B"));
        // totalMoney goes through StringUtil.doubleFormat, while profit is printed as it is.
        helper.setText(R.id.totalMoney, "" + StringUtil.doubleFormat(item.getTotalMoney()));
        helper.setText(R.id.profit, "" + item.getProfit());
        // For example, royalty 5 gives "5%".
        helper.setText(R.id.royalty, item.getRoyalty() +"%");
        // payTime is read as epoch milliseconds and formatted in the device's default time zone
        // with a new formatter on each bind.
        helper.setText(R.id.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getPayTime())) + "付款");
    }
}
