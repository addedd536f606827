/*
 * Binds each MallOrderItem to an order summary card. The card shows a status label from the
 * numeric status code and the order time. The total is shown in points or in currency depending on
 * the price type. From the goods list come the first item's photo, name and spec, plus the
 * quantity summed over all items.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.MallOrderItem;
import com.telrovex.app.view.NoPaddingTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChatOrderListAdapter extends BaseQuickAdapter<MallOrderItem, BaseViewHolder> {


    private RequestOptions mOptions;
    /**
     * Formats addtime in the device's default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public ChatOrderListAdapter(int layoutResId, @Nullable List<MallOrderItem> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int radius = (int) mContext.getResources().getDimension(R.dimen.dp_5);
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation(
                new RoundedCornersTransformation(radius, 0)));
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderItem bean) {

        String orderStatus = "";
        // Codes run in steps of ten from 0 to 50, plus 100; any other code leaves the label empty.
        switch (bean.getOrderStatus()) {
            case 0:
                orderStatus = "已取消";
                break;

            case 10:
                orderStatus = "待付款";
                break;

            case 20:
                orderStatus = "待发货";

                break;

            case 30:
                orderStatus = "待收货";

                break;

            case 40:
                orderStatus = "已收货";

                break;

            case 50:
                orderStatus = "已完成";

                break;

            case 100:
                orderStatus = "已删除";
                break;
        }

        NoPaddingTextView tv_goods_price = helper.getView(R.id.tv_all_price);
        TextView tv_is_integral = helper.getView(R.id.tv_is_integral);
        helper.setText(R.id.tv_order_status, orderStatus);
        // addtime is treated as epoch milliseconds and passed straight to Date.
        helper.setText(R.id.tv_time, String.format("订单时间：%1$s", mSimpleDateFormat.format(new Date(bean.getAddtime()))));
        // Price type 1 shows the points total and the points marker. Any other value hides the
        // marker and shows totalprice after a ¥ sign.
        if (bean.getPriceType() == 1) {
            tv_is_integral.setVisibility(View.VISIBLE);
            tv_goods_price.setText(bean.getTotalIntegral() + "");
        } else {
            tv_is_integral.setVisibility(View.GONE);
            tv_goods_price.setText("" + String.format("\u00a5%1$s", bean.getTotalprice()));
        }

        // With a null or empty goods list, the photo, count, name and spec views are not set, so a
        // recycled row keeps what it showed before.
        if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
            MallOrderItem.GoodsListBean goodsListBean = bean.getGoodsList().get(0);

            ImageView iv_goods_photo =helper.getView(R.id.iv_goods_photo);
            Glide.with(mContext).load("http://media.example/consumer/" + goodsListBean.getPhotoUrl()).apply(mOptions).into(iv_goods_photo);
            int count = 0;
            // Quantities are summed over every goods entry, so counts 2 and 3 give "共5件商品". Only
            // the first entry supplies the photo, name and spec.
            for (MallOrderItem.GoodsListBean goodsListBean1 : bean.getGoodsList()) {
                count += goodsListBean1.getCount();
            }
            helper.setText(R.id.tv_all_count, String.format("共%1$s件商品", count));
            helper.setText(R.id.tv_goods_name, goodsListBean.getGoodsName());
            helper.setText(R.id.tv_goods_spec, goodsListBean.getSpecInfo());
        }
    }
}
