/*
 * Binds each ShopGoodsInfo to a product card for an item with a chosen spec, so every row is
 * filled as a product and prices come from the selected SKU object rather than from the item
 * itself. The image URL is composed in a shared buffer, loaded with Glide using rounded-corner
 * options made once in the constructor, and stored back on the item. The direct add control is
 * always shown, while the spec-change, order and new-badge views are always hidden.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawayutils.DensityUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopGoodsCardAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {
    private Context mContext;
    /**
     * Reused for every bind and emptied first, so it holds only the current row's URL.
     */
    private StringBuffer mBuffer;
    /**
     * Applied to every load: radius-15 rounded corners on all sides, RGB_565 decoding, and one
     * default drawable for the error, placeholder and null-model cases.
     */
    private final RequestOptions mOptions;
    private ImageView mIvIcon;
    private int type;

    public ShopGoodsCardAdapter(int layoutResId, List<ShopGoodsInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();

        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new RoundedCornersTransformation(15, 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfo bean) {
        mIvIcon = helper.getView(R.id.iv_item_businessdetail_icon);
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }

        // A name with a slash already carries its folder; a bare name such as abc.jpg gets goods/
        // inserted after the fixed host prefix.
        if (bean.getGoodsimg().indexOf("/") != -1) {
            mBuffer.append("http://image.shopmall.example/consumer/").append(bean.getGoodsimg());
        } else {
            mBuffer.append("http://image.shopmall.example/consumer/").append("goods/").append(bean.getGoodsimg());
        }
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvIcon);
        // Keeps the composed URL on the item, since the buffer is overwritten by the next bind.
        bean.setUrl(mBuffer.toString());
        // The sales line shows a fixed prefix followed by getChoosePropertyString, the chosen
        // options; child clicks reach the base adapter's child click listener.
        helper.setText(R.id.tv_item_businessdetail_name, bean.getGoodsname())
                .setText(R.id.tv_item_businessdetail_sales, "已选：" + bean.getChoosePropertyString())
                .setText(R.id.tv_item_businessdetail_count, String.valueOf(bean.getChooseSkuNumber()))
                .addOnClickListener(R.id.iv_item_businessdetail_sub)
                .addOnClickListener(R.id.iv_item_businessdetail_add)
                .addOnClickListener(R.id.iv_item_businessdetail_icon)
                .addOnClickListener(R.id.tv_item_businessdetail_name)
                .addOnClickListener(R.id.tv_item_businessdetail_sales)
                .addOnClickListener(R.id.tv_item_businessdetail_price)
                .addOnClickListener(R.id.change_attr);
        // Set on every bind because recycled views keep whatever visibility they had for their
        // previous item.
        helper.getView(R.id.change_attr).setVisibility(View.GONE);
        helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
        helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
        helper.getView(R.id.gotoreforder).setVisibility(View.GONE);
        helper.getView(R.id.newimage).setVisibility(View.GONE);
        TextView goodsTitle;
        RelativeLayout goodsDoing;
        TextView deTv, disTv;
        LinearLayout disLy;

        goodsTitle = helper.getView(R.id.goodsTitle);
        goodsDoing = helper.getView(R.id.goodsDoing);
        deTv = helper.getView(R.id.deTv);
        disTv = helper.getView(R.id.disTv);
        disLy = helper.getView(R.id.disLy);
        goodsTitle.setVisibility(bean.getIsTitle() == 1 ? View.VISIBLE : View.GONE);
        goodsDoing.setVisibility(bean.getIsTitle() == 0 ? View.VISIBLE : View.GONE);


        // A non-null label wins and is hidden when empty; a null label falls back to activity
        // 10006 for a fixed tag, and other types or exceptions hide it.
        if (bean.getLable() != null) {
            deTv.setVisibility(bean.getLable().equals("") ? View.GONE : View.VISIBLE);
            deTv.setText(bean.getLable());
        } else {
            try {
                if (bean.getActivityType() == 10006) {
                    deTv.setText("特价");
                    deTv.setVisibility(View.VISIBLE);
                } else {
                    deTv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                deTv.setVisibility(View.GONE);
            }

        }

        // The discount strip is shown only for activity 10005, and exceptions hide it.
        try {
            if (bean.getActivityType() == 10005) {
                disLy.setVisibility(View.VISIBLE);
                disTv.setText(bean.getActivityLable());
            } else {
                disLy.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            disLy.setVisibility(View.GONE);
        }

        // 设置价格字体大小
        AbsoluteSizeSpan bigFontSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false);

        String sss;
        // The cash-price label changes for activity 10006, but the span below always starts at
        // index 4; with the default three-character label and colon that index is the space before
        // the currency sign.
        if (bean.getActivityType() == 10006) {
            sss = "今日特价:";
        } else {
            sss = "现金价:";
        }
        SpannableString spannableString = new SpannableString(String.format(sss + " ￥%1$s"
                , String.format("%.2f", bean.getChooseGoodsSkuVos().getVipPrice())));
        spannableString.setSpan(bigFontSpan, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_item_businessdetail_price, spannableString);

        // Points are read from the chosen SKU; e.g. 100 gives an 11-character string, and the span
        // 4 to 9 leaves the trailing unit at normal size.
        SpannableString integralPrice = new SpannableString(String.format("积分价: %1$s 积分"
                , bean.getChooseGoodsSkuVos().getIntegralPrice()));
        integralPrice.setSpan(bigFontSpan, 4, integralPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_item_businessdetail_integral_price, integralPrice);
        // At zero, the decrement button and count become INVISIBLE so they keep their space.
        helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(bean.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.tv_item_businessdetail_count).setVisibility(bean.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
    }


}
