/*
 * Binds one daily-discount goods card. It shows the shop name, the distance in m or km, the time
 * left until the offer's end time, the VIP and market prices, the goods name and the delivery
 * minutes. The goods image is loaded by Glide from a URL assembled in a reusable buffer, with
 * rounded corners and one default picture for the placeholder, error and fallback cases. The
 * constructor must set up the shared request options and buffer before any row is bound.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.telrovex.app.takeaway.takeawaymodel.EveryDayDiscountsCommodity;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EveryDayDiscountsCommodityAdapter extends BaseQuickAdapter<EveryDayDiscountsCommodity, BaseViewHolder> {
    private Context mContext;
    private RequestOptions mOptions;
    private StringBuffer mBuffer;

    public EveryDayDiscountsCommodityAdapter(int layoutResId, @Nullable List<EveryDayDiscountsCommodity> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        //设置圆角
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);//异常时候显示的图片
        mOptions.placeholder(R.drawable.songbei_pic_default);//加载成功前显示的图片
        mOptions.fallback(R.drawable.songbei_pic_default);//url为空的时候,显示的图片
    }

    @Override
    protected void convert(BaseViewHolder helper, EveryDayDiscountsCommodity item) {
        TextView trueName = helper.getView(R.id.trueName);
        TextView distance = helper.getView(R.id.distance);
        TextView endTime = helper.getView(R.id.endTime);
        TextView vipPrice = helper.getView(R.id.vipPrice);
        TextView marketPrice = helper.getView(R.id.marketPrice);
        ImageView goodsImg = helper.getView(R.id.goodsImg);
        TextView goodsName = helper.getView(R.id.goodsName);
        TextView deliveryDuration = helper.getView(R.id.deliveryDuration);
        trueName.setText(item.getTrueName());
        // A distance whose value divided by 1000 is at least 1 is shown divided by 1000 with a km
        // suffix; smaller values are shown as they are with m.
        distance.setText(String.format("%1$s%2$s", item.getDistance() / 1000 >= 1 ? item.getDistance() / 1000 : item.getDistance(), item.getDistance() / 1000 >= 1 ? "km" : "m"));
        // Both the current time and the end time are formatted to minute precision before dateDiff
        // compares them. An empty result selects the ended label, and anything else is shown as
        // the time remaining.
        String s = SmallUtils.dateDiff(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis()), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getEndTime()), "yyyy-MM-dd HH:mm");
        endTime.setText(s.equals("") ? "活动已结束" : ("还有" + s + "结束"));
        vipPrice.setText(StringUtil.doubleToAccuracy(item.getVipPrice()));
        marketPrice.setText(StringUtil.doubleToAccuracy(item.getMarketPrice()));
        goodsName.setText(item.getGoodsName());
        deliveryDuration.setText("预计" + item.getDeliveryDuration() + "分钟送达");
        // The buffer is shared by every bind, so it is emptied first; otherwise each URL would be
        // appended to the previous one.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // An image name that already contains a slash is appended to the base path directly. A
        // bare name gets a goods/ folder inserted before it.
        if (item.getGoodsImg().indexOf("/") != -1) {
            mBuffer.append("http://image.shop-assets.example/consumer/").append(item.getGoodsImg());
        }else {
            mBuffer.append("http://image.shop-assets.example/consumer/").append("goods/").append(item.getGoodsImg());
        }
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(goodsImg);
    }
}
