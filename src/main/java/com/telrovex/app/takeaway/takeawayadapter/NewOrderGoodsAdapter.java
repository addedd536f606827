/*
 * Binds one ordered goods line to a list row: it picks an image source, fills title, chosen
 * properties and quantity, then shows the price either in points or in currency depending on the
 * order type, and finally shows or hides two promotion badges. The base quick adapter calls
 * convert once per bound row. The Glide options and the string buffer are built once in the
 * constructor and shared by every row, so the buffer is emptied before each URL is built into it.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OrderGoods;
import com.telrovex.app.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewOrderGoodsAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {

    private Context mContext;
    private final RequestOptions mOptions;
    private StringBuffer mBuffer;


    public NewOrderGoodsAdapter(int layoutResId, @Nullable List<OrderGoods> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        // Rounds all four corners with radius 10 and decodes as RGB_565, which uses 2 bytes per
        // pixel instead of the 4 of ARGB_8888.
        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoods item) {
        ImageView goodsImage = (ImageView) helper.getView(R.id.goodsImage);
        TextView goodsOriginalPrice = (TextView) helper.getView(R.id.goodsOriginalPrice);
        // setFlags replaces the paint's whole flag set, leaving strike-through as its only flag.
        goodsOriginalPrice.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));
        // This one goods id gets a bundled drawable instead of a network image.
        if (item.getGoodsId().equals("88996633")) {
            goodsImage.setImageResource(R.drawable.xhdpi_dd_icon_cwfs);
        } else {
            if (mBuffer.length() > 0) {
                mBuffer.delete(0, mBuffer.length());
            }
            // A path containing "https" is loaded as given; any other path is treated as relative
            // and appended to the image host prefix.
            if (item.getGoodsImage().indexOf("https") != -1) {
                Glide.with(mContext).load(item.getGoodsImage()).apply(mOptions).into(goodsImage);
            } else {
                // A path with a slash is appended directly, so "shop/a.png" becomes prefix +
                // "shop/a.png"; a bare name gets a "goods/" segment, so "a.png" becomes prefix +
                // "goods/a.png".
                if (item.getGoodsImage().indexOf("/") != -1) {
                    mBuffer.append("http://image.shop.example/consumer/").append(item.getGoodsImage());
                } else {
                    mBuffer.append("http://image.shop.example/consumer/").append(item.getGoodsImage().indexOf("/") == -1 ? "goods/" : "").append(item.getGoodsImage());
                }
                Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(goodsImage);
            }
        }

        // A null property string shows as empty text; otherwise it is shown after a prefix with
        // commas turned into "+", so "large,spicy" becomes "large+spicy".
        helper.setText(R.id.goodsTitle, item.getGoodsTitle())
                .setText(R.id.goodsPropertyOnly, item
                        .getGoodsPropertyOnly() == null ? "" :
                        "已选：" + item.getGoodsPropertyOnly().replace(",", "+"))
                .setText(R.id.count, String.format("x %1$s", item.getGoodsCount()));
        {
            // Order type "1" prices in points as unit points times count, e.g. 50 × 3 shows 150
            // with the points suffix, and the struck-through price is hidden.
            if (item.getOrderType().equals("1")) { //积分商品
                helper.setText(R.id.goods_price, String.format("%1$s积分", item.getIntegralPrice() * item.getGoodsCount()));
                helper.getView(R.id.goodsOriginalPrice).setVisibility(View.GONE);
            } else {//普通
                helper.getView(R.id.goodsOriginalPrice).setVisibility(View.VISIBLE);
                // Uses the larger of the original and current unit price, so the struck-through
                // total is never below the current one; e.g. original 8, current 10, count 2 gives
                // 20.
                helper.setText(R.id.goodsOriginalPrice, "¥" + StringUtil.doubleToAccuracy((item.getGoodsOriginalPrice() < item.getGoodsPrice() ? item.getGoodsPrice() : item.getGoodsOriginalPrice()) * item.getGoodsCount()));
                // The total is formatted to two decimals, e.g. 12.5 × 2 shows "¥ 25.00".
                helper.setText(R.id.goods_price, String.format("¥ %1$s", String.format("%.2f", item.getGoodsPrice() * item.getGoodsCount())));
            }
        }
        TextView deTv = (TextView) helper.getView(R.id.deTv);
        TextView disTv = (TextView) helper.getView(R.id.disTv);
        LinearLayout disLy = (LinearLayout) helper.getView(R.id.disLy);
        // A non-empty label takes priority; only without one does activity type 10006 show the
        // fixed tag text. Any exception while reading the activity type hides the tag.
        if (item.getLable() != null && !item.getLable().equals("")) {
            deTv.setVisibility(View.VISIBLE);
            deTv.setText(item.getLable());
        } else {
            try {
                if (item.getActivityType() == 10006) {
                    deTv.setText("特价");
                    deTv.setVisibility(View.VISIBLE);
                } else {
                    deTv.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                deTv.setVisibility(View.GONE);
            }
        }


        // The discount row is shown only for activity type 10005, carrying the activity label; it
        // is hidden for other types and when reading the type throws.
        try {
            if (item.getActivityType() == 10005) {
                disLy.setVisibility(View.VISIBLE);
                disTv.setText(item.getActivityLable());
            } else {
                disLy.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            disLy.setVisibility(View.GONE);
        }
    }
}
