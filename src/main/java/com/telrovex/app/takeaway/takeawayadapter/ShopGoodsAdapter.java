/*
 * Binds each ShopGoodsInfo to a list row that is either a category heading or a product card,
 * chosen by getIsTitle. For product rows it builds the image URL in a shared StringBuffer, loads
 * it through Glide with rounded-corner options made once in the constructor, and writes the URL
 * back onto the item. It then parses the item's property and SKU JSON to decide which add or
 * choose-spec control is visible. It also formats cash and points prices with an enlarged number
 * span and shows an activity countdown or sold-out badge. Because rows are recycled, each toggle
 * view is set on every product bind.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawayutils.DensityUtils;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {
    private Context mContext;
    /**
     * Reused across binds to compose image URLs; it is emptied at the start of each product bind,
     * so its contents only hold for the row being bound.
     */
    private StringBuffer mBuffer;
    /**
     * Built once and applied to every image load: radius-15 rounded corners with no margin on all
     * corners, RGB_565 decoding, and one default drawable for the error, placeholder and
     * null-model cases.
     */
    private final RequestOptions mOptions;
    /**
     * Holds the image view of the row most recently bound; it is reassigned on every product bind.
     */
    private ImageView mIvIcon;
    private int type;

    public ShopGoodsAdapter(int layoutResId, List<ShopGoodsInfo> data, Context context) {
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

    /**
     * Called by the base adapter for each visible row; title rows only get their heading text and
     * the shared visibility work above the product block, while rows with getIsTitle 0 also get
     * the full product layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfo bean) {
        TextView goodsTitle;
        ImageView ttortuIv;
        LinearLayout titleShow;
        RelativeLayout goodsDoing;
        TextView deTv, disTv;
        LinearLayout disLy;

        goodsTitle = helper.getView(R.id.goodsTitle);
        ttortuIv = helper.getView(R.id.ttortuIv);
        titleShow = helper.getView(R.id.titleShow);
        goodsDoing = helper.getView(R.id.goodsDoing);
        deTv = helper.getView(R.id.deTv);
        disTv = helper.getView(R.id.disTv);
        disLy = helper.getView(R.id.disLy);
        // getIsTitle 1 shows the heading and 0 shows the product block; any other value hides
        // both.
        goodsTitle.setVisibility(bean.getIsTitle() == 1 ? View.VISIBLE : View.GONE);
        goodsTitle.setText(bean.getGoodsTypeName());

        goodsDoing.setVisibility(bean.getIsTitle() == 0 ? View.VISIBLE : View.GONE);

        // A non-null label always wins: an empty label hides the tag and any other text is shown
        // as is. Only a null label falls back to the activity type, where 10006 shows a fixed tag
        // and anything else, or an exception, hides it.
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

        // The discount strip is shown only for activity type 10005 and carries the item's activity
        // text; other types and exceptions hide it.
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

        TextView tv_item_market_price = helper.getView(R.id.tv_item_market_price);

        if (bean.getIsTitle() == 0) {
            mIvIcon = helper.getView(R.id.iv_item_businessdetail_icon);
            // Clear the shared buffer so this row's URL is not appended to the previous row's.
            if (mBuffer.length() > 0) {
                mBuffer.delete(0, mBuffer.length());
            }
            // An image name containing a slash is taken as already having its folder, so it goes
            // straight after the fixed host prefix; a bare name such as abc.jpg gets goods/
            // inserted, giving prefix + goods/abc.jpg.
            if (bean.getGoodsimg().indexOf("/") != -1) {
                mBuffer.append("http://image.shopmall.example/consumer/").append(bean.getGoodsimg());
            } else {
                mBuffer.append("http://image.shopmall.example/consumer/").append("goods/").append(bean.getGoodsimg());
            }
            tv_item_market_price.setText("￥" + bean.getMarketprice() + "");
            // setFlags replaces the Paint's flags with strike-through, so the market price is
            // drawn crossed out.
            tv_item_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvIcon);
            // Stores the composed URL on the item so it remains available after the shared buffer
            // is cleared by the next bind.
            bean.setUrl(mBuffer.toString());
            // Registers child clicks for the quantity buttons, image, text and spec controls; the
            // hosting code receives them through the base adapter's child click listener.
            helper.setText(R.id.tv_item_businessdetail_name, bean.getGoodsname())
                    .setText(R.id.tv_item_businessdetail_sales, StringUtil.otherToString(bean.getGoodsDesc()))
                    .setText(R.id.tv_item_businessdetail_count, String.valueOf(bean.getChooseSkuNumber()))
                    .addOnClickListener(R.id.iv_item_businessdetail_sub)
                    .addOnClickListener(R.id.iv_item_businessdetail_add)
                    .addOnClickListener(R.id.iv_item_businessdetail_icon)
                    .addOnClickListener(R.id.tv_item_businessdetail_name)
                    .addOnClickListener(R.id.tv_item_businessdetail_sales)
                    .addOnClickListener(R.id.tv_item_businessdetail_price)
                    .addOnClickListener(R.id.change_attr)
                    .addOnClickListener(R.id.change_sku);

            JSONArray array;
            JSONArray array1;

            // Parses properties and SKUs; if either throws, a toast is shown and both fall back to
            // empty arrays, so the checks below take the no-SKU path.
            try {
                array = JSON.parseArray(bean.getGoodsProperty());
                array1 = JSON.parseArray(bean.getGoodsSkuVos());
            } catch (Exception e) {
                Toast.makeText(mContext, "数据解析异常", Toast.LENGTH_SHORT).show();
                array = new JSONArray();
                array1 = new JSONArray();
            }

            // Reset toggle views first because recycled rows keep the visibility of the item they
            // last showed; change_attr, gotoyesorder and gotoreforder stay hidden on every path
            // below.
            helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
            helper.addOnClickListener(R.id.gotoyesorder);
            helper.getView(R.id.addshow).setVisibility(View.GONE);
            helper.getView(R.id.change_attr).setVisibility(View.GONE);
            helper.getView(R.id.gotoreforder).setVisibility(View.GONE);
            helper.getView(R.id.newimage).setVisibility(View.GONE);

            // The null and blank checks come before array1.size(), so SKU text that is missing or
            // blank hides all choice controls without touching the parsed array.
            if (bean.getGoodsSkuVos() == null || bean.getGoodsSkuVos().trim().equals("") || array1.size() == 0) {
                helper.getView(R.id.change_sku).setVisibility(View.GONE);
                helper.getView(R.id.change_attr).setVisibility(View.GONE);
                helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                helper.getView(R.id.addshow).setVisibility(View.GONE);
            } else {
                // With exactly one SKU, the direct add control (addshow) is shown unless a single
                // property lists two or more values; more than one property, or more than one SKU,
                // shows change_sku instead.
                if (array1.size() == 1) {
                    if (array == null) {
                        helper.getView(R.id.change_sku).setVisibility(View.GONE);
                        helper.getView(R.id.change_attr).setVisibility(View.GONE);
                        helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                        helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
                    } else {
                        if (array.size() == 0) {
                            helper.getView(R.id.change_sku).setVisibility(View.GONE);
                            helper.getView(R.id.change_attr).setVisibility(View.GONE);
                            helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                            helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
                        } else if (array.size() == 1) {
                            Log.e("测试调试", array.get(0).toString());
                            JSONObject object = JSON.parseObject(array.get(0).toString());
                            Log.e("测试调试", String.valueOf(object.getString("value")));
                            // The property's value field is parsed as its own JSON array; for
                            // example a value listing two sizes gives array2 size 2 and shows
                            // change_sku, while one or no value keeps the direct add control.
                            JSONArray array2 = JSONArray.parseArray(object.getString("value"));

                            if (array2 == null || array2.size() == 0 || array2.size() == 1) {
                                helper.getView(R.id.change_sku).setVisibility(View.GONE);
                                helper.getView(R.id.change_attr).setVisibility(View.GONE);
                                helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                                helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.change_sku).setVisibility(View.VISIBLE);
                                helper.getView(R.id.change_attr).setVisibility(View.GONE);
                                helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                                helper.getView(R.id.addshow).setVisibility(View.GONE);
                            }
                        } else {
                            helper.getView(R.id.change_sku).setVisibility(View.VISIBLE);
                            helper.getView(R.id.change_attr).setVisibility(View.GONE);
                            helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                            helper.getView(R.id.addshow).setVisibility(View.GONE);
                        }
                    }

                } else {
                    helper.getView(R.id.change_sku).setVisibility(View.VISIBLE);
                    helper.getView(R.id.change_attr).setVisibility(View.GONE);
                    helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                    helper.getView(R.id.addshow).setVisibility(View.GONE);
                }
            }

            // newimage appears only for typeid 4.
            helper.getView(R.id.newimage).setVisibility(bean.getTypeid() == 4 ? View.VISIBLE : View.GONE);
            // 设置价格字体大小
            AbsoluteSizeSpan bigFontSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false);
            SpannableString spannableString = new SpannableString(String.format("现金价: ￥%1$s"
                    , String.format("%.2f", bean.getVipprice())));
            spannableString.setSpan(bigFontSpan, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_item_businessdetail_price, spannableString);

            // In the points text, e.g. with 100 the string is 11 characters and the span covers
            // indices 4 to 9, leaving the trailing two-character unit at the default size.
            SpannableString integralPrice = new SpannableString(String.format("积分价: %1$s 积分"
                    , bean.getIntegralPrice()));
            integralPrice.setSpan(bigFontSpan, 4, integralPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_item_businessdetail_integral_price, integralPrice);
            // Decrement button and count are INVISIBLE rather than GONE at zero, so they keep
            // their space and the add control does not shift.
            helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(bean.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.tv_item_businessdetail_count).setVisibility(bean.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
            TextView sellOut = helper.getView(R.id.sellOut);
            try {
                // For activity 10006 the remaining time is computed between now and the activity
                // end, both formatted to minute precision; an empty result from dateDiff shows the
                // ended text.
                if (bean.getActivityType() == 10006) {
                    String day = SmallUtils.dateDiff(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis())
                            , new SimpleDateFormat("yyyy-MM-dd HH:mm").format(bean.getActivityEndTime())
                            , "yyyy-MM-dd HH:mm");
                    sellOut.setVisibility(View.VISIBLE);
                    // Saves the view's original text in a tag keyed by its own id the first time,
                    // so a recycled view can restore it for non-activity items in the else branch.
                    if (sellOut.getTag(R.id.sellOut) == null) sellOut.setTag(R.id.sellOut, sellOut.getText());
                    sellOut.setText(day.equals("") ? "活动已结束" : "还有" + day + "结束");
                } else {
                    if (sellOut.getTag(R.id.sellOut) != null) sellOut.setText((CharSequence) sellOut.getTag(R.id.sellOut));
                    // Outside the activity, the badge shows only when getSellOut is 1.
                    helper.getView(R.id.sellOut).setVisibility(bean.getSellOut() == 1 ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                // Any exception, such as a failed date format, hides the badge.
                sellOut.setVisibility(View.GONE);
            }
        }
    }
}
