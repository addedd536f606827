/*
 * Fills a product card in a goods list with a tag, distance, delivery time, activity label, sales
 * and delivery fees, and a struck-through market price beside the member price. It also shows the
 * store score and two images loaded with Glide. The two shared RequestOptions round the product
 * image's top corners and all corners of the shop image; both decode to RGB_565, skip the memory
 * cache, cache on disk and resize to 380 by 380. Views are shown or hidden by backCard,
 * activityType and saleCount, and some later lines override earlier ones.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.FindGoods;

import java.math.BigDecimal;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FindGoodsAdapter extends BaseQuickAdapter<FindGoods, BaseViewHolder> {
    /**
     * Radius 20 applies to the top corners only. RGB_565 uses two bytes per pixel instead of four.
     */
    RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new
            RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.TOP)))
            .format(DecodeFormat.PREFER_RGB_565)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(380,380);

    /**
     * Same settings as mOptions, but with radius 5 on all four corners.
     */
    RequestOptions mOptions2 = RequestOptions.bitmapTransform(new MultiTransformation<>(new
            RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL)))
            .format(DecodeFormat.PREFER_RGB_565)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(380,380);

    public FindGoodsAdapter(int layoutResId, @Nullable List<FindGoods> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindGoods item) {

        ImageView goodsImg = helper.getView(R.id.goodsImg);
        TextView goodsName = helper.getView(R.id.goodsName);
        ImageView shopImageUrl = helper.getView(R.id.shopImageUrl);
        TextView trueName = helper.getView(R.id.trueName);
        TextView vipPrice = helper.getView(R.id.vipPrice);
        TextView commission = helper.getView(R.id.commission);
        TextView card = helper.getView(R.id.card);
        TextView ecSalt = helper.getView(R.id.ecSalt);
        TextView saleCount = helper.getView(R.id.saleCount);
        TextView storeScore = helper.getView(R.id.storeScore);
        LinearLayout sendData = helper.getView(R.id.sendData);
        TextView distributionTime = helper.getView(R.id.distributionTime);
        //添加标签
        TextView deTv=helper.getView(R.id.deTv);

        // A non-empty lable takes priority. Otherwise the tag shows activityLable only when
        // activityType is 10006, and any exception while reading the activity fields hides the tag
        // instead of failing the bind.
        if(item.getLable()!=null&&!item.getLable().equals("")){
            deTv.setVisibility(View.VISIBLE);
            deTv.setText(item.getLable());
        }else{
            try {
                if(item.getActivityType()==10006){
                    deTv.setText(item.getActivityLable());
                    deTv.setVisibility(View.VISIBLE);
                }else{
                    deTv.setVisibility(View.GONE);
                }
            }catch (Exception e){
                deTv.setVisibility(View.GONE);
            }
        }
        // Integer division gives whole kilometres from 1000 up, so 1850 shows "1km" and 999 shows
        // "999m". Integer.valueOf throws on text that is not numeric.
        int distance = Integer.valueOf(item.getDistance());
        String distances;
        if (distance >= 1000) {
            distances = String.format("%1$skm", Integer.valueOf(distance/1000));
        } else {
            distances = String.format("%1$sm", distance);
        }
        distributionTime.setText(item.getDistributionTime()+"分钟");


        TextView view = helper.getView(R.id.distance);
        view.setText(distances);
      try {
             // Activity type 10005 shows activityLable in the saleCount view; any other type, or
             // an exception, hides that view.
             if (item.getActivityType()==10005){
             saleCount.setVisibility(View.VISIBLE);
             saleCount.setText(item.getActivityLable());
         }else{
             saleCount.setVisibility(View.GONE);
            }
        }catch (Exception e){
            saleCount.setVisibility(View.GONE);
        }

        // Monthly sales and the delivery fee share one line, e.g. 12 and 3 give "月售:12  配送¥3".
        ecSalt.setText("月售:"+item.getSaleCount()+"  " +"配送¥"+item.getEcSalt());
        card.setText("起送¥"+item.getCard());
        // backCard 0 hides the sendData block; any other value shows it.
        sendData.setVisibility(Integer.valueOf(item.getBackCard()) == 0 ? View.GONE : View.VISIBLE);
        card.setVisibility(item.getSaleCount()==0 ? View.GONE : View.VISIBLE);
        commission.setText("¥"+item.getMarketPrice());
        // setFlags replaces the paint's whole flag set, so strike-through becomes the only flag.
        commission.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        vipPrice.setText("¥"+item.getVipPrice()+"");
        trueName.setText(item.getTrueName());
        goodsName.setText(item.getGoodsName());
        // The score passes through its string form, so BigDecimal starts from the printed digits
        // rather than the binary double. It is then rounded half up to two places, e.g. 4.567
        // gives "4.57分" and 4.5 gives "4.50分".
        storeScore.setText(new BigDecimal(item.getStoreScore()+"").setScale(2, BigDecimal.ROUND_HALF_UP)+"分");

        // These two lines set ecSalt and card visibility last, so the saleCount-based card
        // visibility above does not take effect. backCard 0 uses INVISIBLE, which keeps the views'
        // space.
        ecSalt.setVisibility(Integer.valueOf(item.getBackCard()) == 0 ? View.INVISIBLE : View.VISIBLE);
        card.setVisibility(Integer.valueOf(item.getBackCard()) == 0 ? View.INVISIBLE : View.VISIBLE);

        // The product image path gets a goods/ folder inserted only when it has no slash: a.jpg
        // becomes goods/a.jpg, while x/a.jpg is used as is.
        Glide.with(mContext).load(
                "http://image.shop.example/consumer/" +
                        (item.getGoodsImg().indexOf("/")==-1?"goods/":"")
                        + item.getGoodsImg()
        ).apply(mOptions).into(goodsImg);
        // The shop image path is appended to the same base with no folder added.
        Glide.with(mContext).load("http://image.shop.example/consumer/"+item.getShopImageUrl())
                .apply(mOptions2)
                .into(shopImageUrl);

    }
}
