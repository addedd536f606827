/*
 * Binds rows in a right-hand goods list where each ShopGoodsInfo is either a section title
 * (isTitle 1) or a product row (isTitle 0). Product rows get a rounded, downsampled Glide image
 * whose URL is built in a shared buffer, two price texts styled with spans, and a choice between a
 * spec selector, an add button or neither, decided from the goods' SKU and property JSON. Activity
 * types 10005 and 10006 turn on a discount strip, a label and a countdown. The sold-out view keeps
 * its original text in a view tag so recycled rows can restore it.
 */
package com.telrovex.app.meituan_detail.ui.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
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

public class NewRightAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {

    /**
     * Used for Glide requests, Toasts and sp-to-px conversion.
     */
    private Context mContext;

    private int type;

    private ImageView mIvIcon;
    /**
     * One buffer reused by every bind: it is emptied at the start of each product row and then
     * holds that row's image URL.
     */
    private StringBuffer mBuffer;

    /**
     * Built once and applied to every image load: 15px corners on all sides, RGB_565 decoding and
     * a 180x180 override to cut memory.
     */
    private final RequestOptions mOptions;

    public NewRightAdapter(int layoutResId, @Nullable List<ShopGoodsInfo> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        mBuffer = new StringBuffer();

        int radius = 15;
        int margin = 0;
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565).override(180, 180);
        // The same default drawable covers loading, failed loads and a null model.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfo bean) {


        TextView goodsTitle = helper.getView(R.id.goodsTitle);
        ImageView view = helper.getView(R.id.ttortuIv);
        LinearLayout titleShow = helper.getView(R.id.titleShow);
        RelativeLayout goodsDoing = helper.getView(R.id.goodsDoing);
        TextView deTv =  helper.getView(R.id.deTv);
        TextView disTv=helper.getView(R.id.disTv);
        LinearLayout disLy = helper.getView(R.id.disLy);

        // isButtom 1 shows the footer text; a title row shows only goodsTitle, a product row only
        // goodsDoing.
        helper.getView(R.id.isButtomTv).setVisibility(bean.getIsButtom() == 1 ? View.VISIBLE : View.GONE);
        goodsTitle.setVisibility(bean.getIsTitle() == 1 ? View.VISIBLE : View.GONE);
        goodsDoing.setVisibility(bean.getIsTitle() == 0 ? View.VISIBLE : View.GONE);

        // A non-null lable wins: an empty one hides the tag, anything else is shown as is. Only a
        // null lable falls back to activity type 10006, which shows a fixed label; an exception
        // while reading the type hides the tag.
        if (bean.getLable() != null) {
            deTv.setVisibility(bean.getLable().equals("")?View.GONE:View.VISIBLE);
            deTv.setText(bean.getLable());
        }else {
            try {
                if(bean.getActivityType()==10006){
                    deTv.setText("特价");
                    deTv.setVisibility(View.VISIBLE);
                }else{
                    deTv.setVisibility(View.GONE);
                }
            }catch (Exception e){
                deTv.setVisibility(View.GONE);
            }

        }

        // The discount strip and its activity text appear only for activity type 10005; other
        // types or an exception hide it.
        try {
            if(bean.getActivityType()==10005){
                disLy.setVisibility(View.VISIBLE);
                disTv.setText(bean.getActivityLable());
            }else {
                disLy.setVisibility(View.GONE);
            }
        }catch (Exception e){
            disLy.setVisibility(View.GONE);
        }

        TextView tv_item_market_price = helper.getView(R.id.tv_item_market_price);
        titleShow.setVisibility(View.GONE);

        if (bean.getIsTitle() == 0) {

            mIvIcon = helper.getView(R.id.iv_item_businessdetail_icon);

            // Clear the shared buffer so the previous row's URL does not prefix this one.
            if (mBuffer.length() > 0) {
                mBuffer.delete(0, mBuffer.length());
            }
            // A path containing a slash is appended to the base as given; a bare file name goes
            // under goods/, so "a.jpg" becomes the base plus "goods/a.jpg".
            if (bean.getGoodsimg().indexOf("/") != -1) {

                mBuffer.append("http://image.shop.example/consumer/").append(bean.getGoodsimg());
            } else {
                mBuffer.append("http://image.shop.example/consumer/").append("goods/").append(bean.getGoodsimg());
            }

            // The market price is drawn struck through as the old price.
            tv_item_market_price.setText("￥"+bean.getMarketprice());
            tv_item_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvIcon);
            // The built URL is stored on the item so later readers of the bean get the address
            // Glide loaded.
            bean.setUrl(mBuffer.toString());

            // These ids are routed to the adapter's item-child click listener, so the host can
            // tell which control of which row was tapped.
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

            //属性
            JSONArray property;
            //规格
            JSONArray goodsSkuVos;
            // Malformed property or SKU JSON shows a toast and falls back to empty arrays, which
            // leads to the no-SKU branch below.
            try {
                property = JSON.parseArray(bean.getGoodsProperty());
                goodsSkuVos = JSON.parseArray(bean.getGoodsSkuVos());
            } catch (Exception e) {
                Toast.makeText(mContext, "数据解析异常", Toast.LENGTH_SHORT).show();
                property = new JSONArray();
                goodsSkuVos = new JSONArray();
            }
            // Reset the optional controls to hidden first, because recycled views keep the state
            // of the row they last showed.
            helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
            helper.addOnClickListener(R.id.gotoyesorder);
            helper.getView(R.id.addshow).setVisibility(View.GONE);
            helper.getView(R.id.change_attr).setVisibility(View.GONE);
            helper.getView(R.id.gotoreforder).setVisibility(View.GONE);
            helper.getView(R.id.newimage).setVisibility(View.GONE);

            // No SKU text, blank text or an empty array hides all four selection and add controls.
            if (bean.getGoodsSkuVos() == null || bean.getGoodsSkuVos().trim().equals("") || goodsSkuVos.size() == 0) {
                helper.getView(R.id.change_sku).setVisibility(View.GONE);
                helper.getView(R.id.change_attr).setVisibility(View.GONE);
                helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                helper.getView(R.id.addshow).setVisibility(View.GONE);
            } else {
                // With a single SKU the add button shows unless a property has selectable values:
                // one property whose value array is [] still shows add, while one with values
                // shows the spec selector.
                if (goodsSkuVos.size() == 1) {
                    if (property == null) {
                        helper.getView(R.id.change_sku).setVisibility(View.GONE);
                        helper.getView(R.id.change_attr).setVisibility(View.GONE);
                        helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                        helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
                    } else {
                        if (property.size() == 0) {
                            helper.getView(R.id.change_sku).setVisibility(View.GONE);
                            helper.getView(R.id.change_attr).setVisibility(View.GONE);
                            helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                            helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
                        } else {
                            if (property.size() == 1) {
                                Log.e("测试调试", property.get(0).toString());
                                JSONObject jsonObject = JSON.parseObject(property.get(0).toString());
                                Log.e("测试调试", String.valueOf(jsonObject.getString("value")));
                                // The property's value field is itself a JSON array string, parsed
                                // a second time to count the choices.
                                JSONArray array = JSONArray.parseArray(jsonObject.getString("value"));
                                if (array == null || array.size() == 0) {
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
                    }
                } else {
                    // Two or more SKUs always get the spec selector.
                    helper.getView(R.id.change_sku).setVisibility(View.VISIBLE);
                    helper.getView(R.id.change_attr).setVisibility(View.GONE);
                    helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
                    helper.getView(R.id.addshow).setVisibility(View.GONE);
                }
            }

            // Only type id 4 shows newimage.
            helper.getView(R.id.newimage).setVisibility(bean.getTypeid() == 4 ? View.VISIBLE : View.GONE);

            // One 12sp span, converted to pixels, is shared by both price texts.
            AbsoluteSizeSpan bigFontSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(mContext,12), false);

            // Activity type 10006 swaps in a different prefix; an exception keeps the default.
            String textc="现金价:";
            try {
                if(bean.getActivityType()==10006){
                    textc="今日特价:";
                }else {
                    textc="现金价:";
                }
            }catch (Exception e){

            }
            // vipprice is formatted to two decimals first, so 9.5 gives "现金价: ￥9.50".
            SpannableString spannableString = new SpannableString(String.format(textc+" ￥%1$s", String.format("%.2f", bean.getVipprice()) ));
            // The span starts at index 4, just after the four-character default prefix, so the
            // space, currency sign and amount take the 12sp size.
            spannableString.setSpan(bigFontSpan, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_item_businessdetail_price, spannableString);

            SpannableString ss = new SpannableString(String.format("积分价: %1$s 积分", bean.getIntegralPrice()));
            // Ending at length - 2 leaves the two-character unit unscaled; for an integral price
            // of 12 only " 12 " is resized.
            ss.setSpan(bigFontSpan, 4, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_item_businessdetail_integral_price, ss);

            // The minus button and count hide while nothing is chosen; INVISIBLE keeps their space
            // so the add button does not shift.
            helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(bean.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.tv_item_businessdetail_count).setVisibility(bean.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);

            TextView sellOut = helper.getView(R.id.sellOut);
            // An exception while reading the type or formatting the end time hides the view.
            try {
                if(bean.getActivityType()==10006){
                    // Both the current time and the activity end time are cut to minutes and
                    // passed to SmallUtils.dateDiff; an empty result shows the ended text,
                    // anything else the time left.
                    String s = SmallUtils.dateDiff(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis()), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(bean.getActivityEndTime()), "yyyy-MM-dd HH:mm");
                    sellOut.setVisibility(View.VISIBLE);
                    // Save the original text once, keyed by the view's own id, before the
                    // countdown overwrites it.
                    if (sellOut.getTag(R.id.sellOut) == null) sellOut.setTag(R.id.sellOut, sellOut.getText());
                    sellOut.setText(s.equals("")?"活动已结束":"还有"+s+"结束");
                }else {
                    // Restore the saved text, since this view may come from a countdown row, then
                    // show it only when sellOut is 1.
                    if (sellOut.getTag(R.id.sellOut) != null) sellOut.setText((CharSequence) sellOut.getTag(R.id.sellOut));
                    helper.getView(R.id.sellOut).setVisibility(bean.getSellOut() == 1 ? View.VISIBLE : View.GONE);
                }
            }catch (Exception e){
                sellOut.setVisibility(View.GONE);
            }


        }
    }


}
