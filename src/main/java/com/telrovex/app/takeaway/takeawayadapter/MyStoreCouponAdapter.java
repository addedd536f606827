/*
 * Binds store coupon rows: the store photo and name, the amount, the spend-and-reduce rule and the
 * validity dates. It then shows or hides parts of the row based on a type fixed for the whole
 * adapter and on each store's status. Type 0 shows the amount and the action area, while types 1
 * and 2 hide them and show a used or an expired stamp. The to-use button is registered for the
 * adapter's item-child click listener.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MyStoreCouponAdapter extends BaseQuickAdapter<StoreCouponItem, BaseViewHolder> {

    /**
     * The corner radius is the dp_2_5 dimension converted to pixels and truncated to an int.
     */
    private final RequestOptions mOptions;
    /**
     * Set once in the constructor. convert handles 0, 1 and 2; any other value leaves the stamp,
     * price and button as laid out or as last bound.
     */
    private int mType;

    public MyStoreCouponAdapter(int layoutResId, @Nullable List<StoreCouponItem> data, int type) {
        super(layoutResId, data);
        this.mType = type;
        mOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new RoundedCornersTransformation((int) MyApplication.getContext().getResources().getDimension(R.dimen.dp_2_5), 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StoreCouponItem item) {
        ImageView iv_status = viewHolder.getView(R.id.iv_status);

        LinearLayout ll_price = viewHolder.getView(R.id.ll_price);
        RelativeLayout rl_button = viewHolder.getView(R.id.rl_button);

        ImageView iv_goods_photo = viewHolder.getView(R.id.iv_goods_photo);
        // The store photo name is appended to the fixed image host prefix.
        Glide.with(mContext).load("http://image.shop.example/consumer/" + item.getStorePhoto()).into(iv_goods_photo);

        NoPaddingTextView ntv_store_name = viewHolder.getView(R.id.ntv_store_name);
        ntv_store_name.setText(item.getStoreName());

        NoPaddingTextView  ntv_price = viewHolder.getView(R.id.ntv_price);
        // Appending "" hands setText a String, so a numeric amount is never looked up as a
        // resource id.
        ntv_price.setText(item.getMoney()+ "");

        // For example, a full money of 30 and a money of 5 give "满30减5", meaning spend 30 and take
        // 5 off.
        viewHolder.setText(R.id.ntv_coupon_name, "满" + item.getFullMoney() + "减" + item.getMoney());
        // The positional arguments place the start date first and the end date second.
        viewHolder.setText(R.id.tv_use_date, String.format("限%1$s至%2$s使用",item.getEffectiveDateStart(),item.getEffectiveDate()));


        if (mType == 0) {
            iv_status.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            rl_button.setVisibility(View.VISIBLE);
        }
        if (mType == 1) {
            iv_status.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
            rl_button.setVisibility(View.GONE);
            iv_status.setImageResource(R.drawable.store_coupon_alreadyused);
        }
        if (mType == 2) {
            iv_status.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
            rl_button.setVisibility(View.GONE);
            iv_status.setImageResource(R.drawable.store_coupon_expired);
        }

        TextView tv_to_use = viewHolder.getView(R.id.tv_to_use);
        TextView tv_store_status = viewHolder.getView(R.id.tv_store_status);
        // Status "0" or "1" hides the to-use button and shows a stopped-trading or resting label,
        // and "2" shows the button. A null, empty or other value leaves both views as they were.
        if(item.getStoreStatus() != null && !item.getStoreStatus().isEmpty()){
            if (item.getStoreStatus().equals("0")) {
                tv_to_use.setVisibility(View.GONE);
                tv_store_status.setVisibility(View.VISIBLE);
                tv_store_status.setText("停止营业");
            }
            else if(item.getStoreStatus().equals("1")){
                tv_to_use.setVisibility(View.GONE);
                tv_store_status.setVisibility(View.VISIBLE);
                tv_store_status.setText("商家休息中");
            }
            else if(item.getStoreStatus().equals("2")){
                tv_to_use.setVisibility(View.VISIBLE);
                tv_store_status.setVisibility(View.GONE);
            }
        }

        // Registered on every bind. While the button is hidden it receives no taps.
        viewHolder.addOnClickListener(R.id.tv_to_use);
    }
}
