/*
 * Binds ShopGoodsInfo items to goods rows with an image, name, cash price, points price, a
 * quantity stepper and SKU-choice buttons. convert loads the image with Glide and builds text
 * spans that enlarge the price parts. It then parses the goods' property and SKU JSON strings with
 * fastjson, and the SKU count and property values decide which of addshow, change_sku and
 * change_sku_2 is visible. The chosen count sets the stepper's text and visibility. Stepper, image
 * and SKU buttons are registered as child clicks for the hosting screen.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawayutils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {
    /**
     * This field hides the mContext inherited from BaseQuickAdapter, so Glide and DensityUtils
     * here use the context passed to the constructor.
     */
    private final Context mContext;
    //时间格式化的工具类
    private SimpleDateFormat mSimpleDateFormat;

    public RecommendAdapter(int layoutResId, List<ShopGoodsInfo> datas, Context context) {
        super(layoutResId, datas);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfo item) {
        ImageView goodsImage = helper.getView(R.id.goodsImage);
        // A file name without "/" is placed under "goods/". For example, "a.jpg" loads
        // ".../consumer/goods/a.jpg", while "shop/a.jpg" loads ".../consumer/shop/a.jpg"
        // unchanged.
        Glide.with(mContext).load("http://img.store.example/consumer/" + (item.getGoodsimg().indexOf("/") == -1 ? "goods/" : "") + item.getGoodsimg()).into(goodsImage);
        helper.setText(R.id.goodsName, item.getGoodsname());

        // One 12sp span, converted to pixels (dip=false means the size is in px), is used for both
        // price strings.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12), false);
        // vipprice is parsed as a double and shown with two decimals. For example, "12.5" gives
        // "现金价: ￥12.50". The span from index 4 to the end covers " ￥12.50", leaving the "现金价:"
        // prefix at its default size.
        SpannableString priceSpan = new SpannableString(String.format("现金价: ￥%1$s", String.format("%.2f", Double.valueOf(item.getVipprice()))));
        priceSpan.setSpan(absoluteSizeSpan, 4, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price, priceSpan);
        SpannableString integerSpan = new SpannableString(String.format("积分价: %1$s 积分", Integer.valueOf(item.getIntegralPrice())));
        // For 300 points the text is "积分价: 300 积分", which has length 11. The span covers [4, 9),
        // that is " 300 ", so the trailing "积分" keeps the default size.
        integerSpan.setSpan(absoluteSizeSpan, 4, integerSpan.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_intenger, integerSpan);



        JSONArray GoodsProperty;
        JSONArray GoodsSkuVos;
        // On any parse failure a toast is shown and both arrays become empty, so the size checks
        // below still run. An empty SKU array has size 0 and therefore lands in the multi-SKU
        // branch.
        try {

            GoodsProperty = JSON.parseArray(item.getGoodsProperty());
            GoodsSkuVos = JSON.parseArray(item.getGoodsSkuVos() );
        } catch (Exception e) {
            Toast.makeText(mContext, "数据解析异常", Toast.LENGTH_SHORT).show();
            GoodsProperty = new JSONArray();
            GoodsSkuVos = new JSONArray();
        }

        // This is overridden by the visibility calls at the end of convert, which run last.
        if (item.getChooseSkuNumber() == 0) {
            helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(View.GONE);
            helper.getView(R.id.tv_item_businessdetail_count).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_item_businessdetail_count).setVisibility(View.VISIBLE);
        }

        // A null, empty or "[]" SKU string hides all three SKU/add controls. Every branch in this
        // tree leaves change_sku GONE.
        if (item.getGoodsSkuVos() == null || item.getGoodsSkuVos().equals("") || item.getGoodsSkuVos().equals("[]")) {
            helper.getView(R.id.change_sku).setVisibility(View.GONE);
            helper.getView(R.id.addshow).setVisibility(View.GONE);
            helper.getView(R.id.change_sku_2).setVisibility(View.GONE);

        } else {
            // With exactly one SKU the plain add button (addshow) is the default. Only a single
            // property whose "value" array has two or more entries switches to change_sku_2. Two
            // or more properties keep addshow.
            if (GoodsSkuVos.size() == 1) {
                helper.getView(R.id.change_sku_2).setVisibility(View.GONE);
                helper.getView(R.id.change_sku).setVisibility(View.GONE);
                helper.getView(R.id.addshow).setVisibility(View.VISIBLE);

                if(GoodsProperty==null){
                    helper.getView(R.id.change_sku_2).setVisibility(View.GONE);
                    helper.getView(R.id.change_sku).setVisibility(View.GONE);
                    helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
                }else {
                    if (GoodsProperty.size() == 0) {
                        helper.getView(R.id.change_sku_2).setVisibility(View.GONE);
                        helper.getView(R.id.change_sku).setVisibility(View.GONE);
                        helper.getView(R.id.addshow).setVisibility(View.VISIBLE);

                    } else if (GoodsProperty.size() == 1) {
                        Log.e("测试调试",GoodsProperty.get(0).toString());
                        // The first property is reparsed as an object, and its "value" field as an
                        // array. For example, [{"value":["小","大"]}] has 2 values, so the chooser
                        // change_sku_2 is shown.
                        JSONObject dataItemJson = JSON.parseObject(GoodsProperty.get(0).toString());
                        Log.e("测试调试",String.valueOf(dataItemJson.getString("value")));
                        JSONArray DataItemValueJson = JSONArray.parseArray(dataItemJson.getString("value"));
                        if (DataItemValueJson == null) {
                            helper.getView(R.id.change_sku_2).setVisibility(View.GONE);
                            helper.getView(R.id.change_sku).setVisibility(View.GONE);
                            helper.getView(R.id.addshow).setVisibility(View.VISIBLE);

                        } else if (DataItemValueJson.size() == 0) {
                            helper.getView(R.id.change_sku_2).setVisibility(View.GONE);
                            helper.getView(R.id.change_sku).setVisibility(View.GONE);
                            helper.getView(R.id.addshow).setVisibility(View.VISIBLE);

                        } else if (DataItemValueJson.size() == 1) {
                            helper.getView(R.id.change_sku_2).setVisibility(View.GONE);
                            helper.getView(R.id.change_sku).setVisibility(View.GONE);
                            helper.getView(R.id.addshow).setVisibility(View.VISIBLE);

                        } else {
                            helper.getView(R.id.change_sku_2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.change_sku).setVisibility(View.GONE);
                            helper.getView(R.id.addshow).setVisibility(View.GONE);

                        }

                    }
                }
            }else {
                // Two or more SKUs, or a SKU string that failed to parse, show change_sku_2
                // instead of the plain add button.
                helper.getView(R.id.change_sku_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.change_sku).setVisibility(View.GONE);
                helper.getView(R.id.addshow).setVisibility(View.GONE);
            }

        }

        helper.addOnClickListener(R.id.iv_item_businessdetail_sub).addOnClickListener(R.id.iv_item_businessdetail_add).addOnClickListener(R.id.change_sku);
        helper.setText(R.id.tv_item_businessdetail_count, String.valueOf(item.getChooseSkuNumber()));
        helper.addOnClickListener(R.id.goodsImage);

        helper.addOnClickListener(R.id.change_sku_2);

        // These calls run last and decide the final stepper state. A count above 0 shows the minus
        // button and count. Otherwise they become INVISIBLE, keeping their layout space, and this
        // replaces the GONE set earlier.
        helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(item.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.tv_item_businessdetail_count).setVisibility(item.getChooseSkuNumber() > 0 ? View.VISIBLE : View.INVISIBLE);


    }
}
