/*
 * Binds coupon-center rows, each showing the store photo, store name, amount, threshold label and
 * valid period, then one of two blocks chosen by getIssue. When getIssue is 0, it shows a progress
 * bar with the claimed percentage and a buy-price button. Any other value shows the block that
 * gives the coupon for a set amount. The getNow view is registered for child clicks on every bind,
 * so buying is handled by the host's child-click listener.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.UserStoreCouponCenterItem;
import com.telrovex.app.view.GradientColorTextView;
import com.telrovex.app.view.NoPaddingTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreCouponCenterAdapter extends BaseQuickAdapter<UserStoreCouponCenterItem, BaseViewHolder> {

    /**
     * This field hides the base adapter's mContext within this class. The context passed to the
     * constructor is the one convert hands to Glide.with.
     */
    private Context mContext;
        /**
         * Instance-level options with all corners rounded at 6 and RGB_565 decoding. The
         * constructor then calls error, placeholder and fallback on them with the same default
         * drawable.
         */
        private RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(6, 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);

    public StoreCouponCenterAdapter(int layoutResId, @Nullable List<UserStoreCouponCenterItem> data, Context mContext) {
        super(layoutResId, data);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserStoreCouponCenterItem item) {
        ImageView goodsImage = helper.getView(R.id.goodsImage);
        Glide.with(mContext)
                .load("http://image.shop.example/consumer/" + item.getStorePhoto())
                .into(goodsImage);

        NoPaddingTextView ntv_store_name = helper.getView(R.id.ntv_store_name);
        NoPaddingTextView ntv_price = helper.getView(R.id.ntv_price);
        NoPaddingTextView tv_use_date = helper.getView(R.id.tv_use_date);

        ntv_store_name.setText(item.getStoreName());
        ntv_price.setText(item.getMoney() + "");
        tv_use_date.setText(String.format("限%1$s至%2$s使用", item.getStartTime(), item.getEndTime()));

        helper.setText(R.id.tv_coupon_name, "满" + item.getFullMoney() + "减" + item.getMoney());

        LinearLayout noAlreadyLy = helper.getView(R.id.noAlreadyLy);
        RelativeLayout alreadyLy = helper.getView(R.id.alreadyLy);
        if (item.getIssue() == 0) {
            //未发放完
            noAlreadyLy.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of both blocks reserved, so the row keeps
            // the same height in both states.
            alreadyLy.setVisibility(View.INVISIBLE);

            // The claimed share is computed in floating point and then truncated. For example, 30
            // claimed out of 120 issued gives 0.25 × 100 = 25, and 1 out of 3 gives 33.3, which
            // becomes 33.
            int getPercent = (int) ((item.getGetAmount() * 1.0 / item.getIssueAmount()) * 100);
            ProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);
            pb_progressbar.setProgress(getPercent);
            // The percent sign is appended outside String.format because a bare % inside the
            // pattern would be read as a format specifier. For 25 the text is "已抢25%".
            helper.setText(R.id.tvAlreadyLedNumber, String.format("已抢%1$s", getPercent) + "%");
            helper.setText(R.id.getNow, String.format("%1$s元购", item.getPrice()));
        } else {
            //已发放完
            noAlreadyLy.setVisibility(View.INVISIBLE);
            alreadyLy.setVisibility(View.VISIBLE);
            GradientColorTextView colortv_full = helper.getView(R.id.colortv_full);
            colortv_full.setText(String.format("%1$s元赠送", item.getFullGet()));
        }
        // The listener is registered again on every bind. Taps on getNow go to the adapter's
        // item-child click listener, not its item click listener.
        helper.addOnClickListener(R.id.getNow);
    }
}
