/*
 * Binds MainGoods items to square product tiles showing an image, name, VIP price and points. The
 * image URL is composed in a shared buffer and loaded through Glide with options whose rounding
 * applies to the top corners only. The tile size is computed once from the screen width on the
 * first bind and reused for later rows.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.util.RoundBackgroundColorSpan;
import com.telrovex.app.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShoppingMallGoodAdapter extends BaseQuickAdapter<MainGoods, BaseViewHolder> {
    private Context mContext;
    /**
     * Reused for each bind; it is cleared before the URL is built and again before the name text
     * is built.
     */
    private StringBuffer mBuffer;
    /**
     * Radius-15 rounding on the top corners only, RGB_565 decoding, and one default drawable for
     * the error, placeholder and null-model cases.
     */
    private RequestOptions mOptions;
    private ImageView mIvPic;
    private TextView mTvName;
    private TextView mTvOriginal;
    private ImageSpan mImgSpan;
    private SpannableString spannableString;
    /**
     * Set on the first bind and then applied to every later image view.
     */
    private ViewGroup.LayoutParams mParams;

    public ShoppingMallGoodAdapter(int layoutResId, List<MainGoods> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new RoundedCornersTransformation(15, 0,
                        RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
        mImgSpan = new ImageSpan(mContext, R.drawable.home_icon_exemption);
        spannableString = new SpannableString("包邮");
    }

    @Override
    protected void convert(BaseViewHolder helper, MainGoods bean) {
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // photoType "0" appends the photo path directly after the fixed host prefix; any other
        // value inserts goods/ first. getPhotoType must not return null here, since equals is
        // called on it.
        if (bean.getPhotoType().equals("0")) {
            mBuffer.append("http://image.shopmall.example/consumer/").append(bean.getPhotoUrl());
        } else {
            mBuffer.append("http://image.shopmall.example/consumer/").append("goods/").append(bean.getPhotoUrl());
        }
        mIvPic = helper.getView(R.id.iv_item_shopping_goods_pic);
        // The first bind edits the first view's own LayoutParams in place to a square of (screen
        // width - 60) / 2 px, e.g. 510 for a 1080-px screen; later binds assign that same object
        // to their image view.
        if (mParams == null) {
            mParams = mIvPic.getLayoutParams();
            mParams.height = (ScreenUtils.getScreenWidth() - 60) / 2;
            mParams.width = mParams.height;
        } else {
            mIvPic.setLayoutParams(mParams);
        }

        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvPic);
        mTvName = helper.getView(R.id.tv_item_shopping_goods_name);
        mBuffer.delete(0, mBuffer.length());
        mBuffer.append("包邮").append(bean.getGoodsName());
        SpannableString spannableString = new SpannableString(mBuffer.toString());
        spannableString.setSpan(
                new RoundBackgroundColorSpan(Color.parseColor("#e5cbe5"), Color.parseColor("#AF31AF"))
                , 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvName.setText(bean.getGoodsName());
        helper.setText(R.id.vipprice, StringUtil.RemovePoint(bean.getVipprice()) + "");
        helper.setText(R.id.integral, bean.getIntegral() + "");

    }
}
