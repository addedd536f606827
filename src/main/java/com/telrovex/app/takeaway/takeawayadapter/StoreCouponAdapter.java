/*
 * Binds store coupon cards: the store photo, loaded by Glide from the consumer image prefix plus
 * the item's photo name, the store name, the coupon amount, a 满X减Y threshold label and a 限…至…使用
 * validity range. Every bind hides the status icon and the action button and shows the price
 * block, so all cards end up in the same fixed state.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.newmodel.StoreCouponItem;
import com.telrovex.app.view.NoPaddingTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreCouponAdapter extends BaseQuickAdapter<StoreCouponItem, BaseViewHolder> {
    /**
     * Rounded-corner options built once in the constructor, with all corners rounded and RGB_565
     * decoding.
     */
    private final RequestOptions mOptions;
    private int mType;

    public StoreCouponAdapter(int layoutResId, @Nullable List<StoreCouponItem> data) {
        super(layoutResId, data);
        // getDimension returns pixels as a float, and the int cast truncates it, so 7.5 px becomes
        // a 7 px radius. MyApplication's context is used because the adapter has no context of its
        // own at construction time.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation
                (
                        (int) MyApplication.getContext().getResources().getDimension(R.dimen.dp_2_5)
                        ,
                        0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCouponItem item) {
        ImageView iv_status = helper.getView(R.id.iv_status);
        LinearLayout ll_price = helper.getView(R.id.ll_price);
        RelativeLayout rl_button = helper.getView(R.id.rl_button);
        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);
        Glide.with(mContext)
                .load("http://image.shop.example/consumer/" + item.getStorePhoto())
                .into(iv_goods_photo);
        final NoPaddingTextView ntv_store_name = helper.getView(R.id.ntv_store_name);
        ntv_store_name.setText(item.getStoreName());
        final NoPaddingTextView ntv_price = helper.getView(R.id.ntv_price);
        ntv_price.setText(item.getMoney() + "");


        // The label is built by string concatenation. With fullMoney 20 and money 5 it reads
        // "满20减5", and a double value would print with a trailing ".0".
        helper.setText(R.id.ntv_coupon_name, "满" + item.getFullMoney() + "减" + item.getMoney());
        // %1$s takes the start date and %2$s the end date, in that order, each printed through its
        // toString.
        helper.setText(R.id.tv_use_date, String.format("限%1$s至%2$s使用", item.getEffectiveDateStart(), item.getEffectiveDate()));
        // All three visibilities are set on every bind, so a reused holder never keeps another
        // state.
        iv_status.setVisibility(View.GONE);
        ll_price.setVisibility(View.VISIBLE);
        rl_button.setVisibility(View.GONE);
    }
}
