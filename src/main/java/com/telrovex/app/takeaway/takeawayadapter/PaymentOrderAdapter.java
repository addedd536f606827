/*
 * Binds the three-level order list on the payment screen: view type 0 rows are order headers
 * (OrderInfo1), type 1 rows are goods lines (Goods1), and type 2 rows are order footers
 * (OrderCount) with totals and action buttons. The constructor pairs each view type with its
 * layout, and convert switches on the holder's view type to cast the item and fill that layout.
 * Header, goods and footer rows register child click listeners, so taps reach whatever item-child
 * click listener the hosting screen sets on the adapter. The model and view fields hold whatever
 * the latest convert call bound, so they only mean something inside that call.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrovex.app.R;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.takeaway.takeawaymodel.OrderCount;
import com.telrovex.app.takeaway.takeawaymodel.OrderInfo1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private OrderInfo1 mOrderInfo;
    private Goods1 mGood;
    private OrderCount mOrderCount;
    /**
     * Label for the header row being bound, picked from the order status code in convert.
     */
    private String mOrderStatusValue;
    /**
     * Formats the order's add time, passed to Date as epoch milliseconds, as year-month-day
     * hour:minute:second in the device's default locale and time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * One buffer reused for every goods image URL, so each goods row must empty it before
     * appending.
     */
    private final StringBuffer mBuffer;
    private TextView mTvPrice;
    private TextView mTvGive;
    private TextView mTvCoupon1;
    private ImageView mTvCouponimg;
    private TextView mTvCoupon;
    private ImageView mIvIcon;
    /**
     * Glide ties image loads to this activity, so the loads follow that activity's lifecycle.
     */
    private Activity mActivity;
    private TextView mTvCancel, mTvSure;
    private TextView orderLeft, orderSale;

    public PaymentOrderAdapter(List<MultiItemEntity> data, Activity act) {
        super(data);
        // Each item's getItemType must return 0, 1 or 2 so that it matches the layout registered
        // here and the cast in convert.
        addItemType(TYPE_LEVEL_0, R.layout.item_myorder_info_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_myorder_info_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_order_bottom_payment_lv2);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mBuffer = new StringBuffer();
        mActivity = act;
    }

    /**
     * Final fields with constant initializers are compile-time constants, so convert can use them
     * as switch labels, and they already hold their values when the constructor body calls
     * addItemType.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    public final int TYPE_LEVEL_2 = 2;







    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's own type, so each case can cast item to its model
        // class; a model of another class would throw ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                mOrderInfo = (OrderInfo1) item;
                // Status codes map to labels: 0 cancelled, 10 awaiting payment, 20 awaiting
                // shipment, 30 awaiting receipt, 40 received, 50 completed, 100 deleted.
                switch (mOrderInfo.getOrderStatus()) {
                    case 0:
                        mOrderStatusValue = "已取消";
                        break;
                    case 10:
                        mOrderStatusValue = "待付款";
                        break;
                    case 20:
                        mOrderStatusValue = "待发货";
                        break;
                    case 30:
                        mOrderStatusValue = "待收货";
                        break;
                    case 40:
                        mOrderStatusValue = "已收货";
                        break;
                    case 50:
                        mOrderStatusValue = "已完成";
                        break;
                    case 100:
                        mOrderStatusValue = "已删除";
                        break;
                }
                // Shows the time and status, and makes the whole header row clickable through the
                // adapter's child click listener.
                helper.setText(R.id.tv_item_myorder_time, mSimpleDateFormat.format(new Date(mOrderInfo.getAddtime())))
                        .setText(R.id.tv_item_myorder_state, mOrderStatusValue)
                        .addOnClickListener(R.id.rl_item_myorder_lv0);
                break;
            case TYPE_LEVEL_1:
                mGood = (Goods1) item;
                mIvIcon = helper.getView(R.id.iv_item_myorder_icon);
                TextView goodsState = helper.getView(R.id.afterButton);
                // The after-sale badge is hidden only for state 1; states 2 to 4 label a return,
                // refund or exchange in progress, 5 to 7 the finished ones, and 8 to 10 the failed
                // ones.
                goodsState.setVisibility(mGood.getState() == 1 ? View.GONE : View.VISIBLE);
                switch (mGood.getState()) {

                    case 2:
                        goodsState.setText("退货中");
                        break;

                    case 3:
                        goodsState.setText("退款中");
                        break;

                    case 4:
                        goodsState.setText("换货中");
                        break;

                    case 5:
                        goodsState.setText("已退货");
                        break;

                    case 6:
                        goodsState.setText("已退款");
                        break;

                    case 7:
                        goodsState.setText("已换货");
                        break;

                    case 8:
                        goodsState.setText("退货失败");
                        break;

                    case 9:
                        goodsState.setText("退款失败");
                        break;

                    case 10:
                        goodsState.setText("换货失败");
                        break;

                }
                // Clearing first keeps the previous row's URL from being prefixed to this one.
                if (mBuffer.length() > 0)
                    mBuffer.delete(0, mBuffer.length());
                // Prefixes the stored photo path with the image host to form the absolute URL that
                // Glide loads.
                if (mGood.getPhotoType().equals("0"))
                    mBuffer.append("http://image.mall.example/consumer/").append(mGood.getPhotoUrl());
                else
                    mBuffer.append("http://image.mall.example/consumer/").append(mGood.getPhotoUrl());
                // Corners get a 10-pixel radius, and override makes Glide decode each thumbnail at
                // 192 by 192 pixels; the options are rebuilt on every bind.
                RoundedCorners roundedCorners= new RoundedCorners(10);
                //通过RequestOptions扩展功能,override:采样率
                RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).override(192,192);
                Glide.with(mActivity).load(mBuffer.toString()).apply(options).into(mIvIcon);
                // The count is shown as "x" plus the value, e.g. 3 becomes "x3".
                helper.setText(R.id.tv_item_myorder_name, mGood.getGoodsName())
                        .setText(R.id.tv_item_myorder_space, mGood.getSpecInfo())
                        .setText(R.id.tv_item_myorder_count, String.format("x%1$s", mGood.getCount()))
                        .addOnClickListener(R.id.ll_item_myorder_lv1);
                mTvPrice = helper.getView(R.id.tv_item_myorder_price);
                mTvGive = helper.getView(R.id.tv_item_myorder_give);
                mTvCoupon = helper.getView(R.id.tv_item_myorder_coupon);
                mTvCoupon1 = helper.getView(R.id.tv_item_myorder_coupon1);
                mTvCouponimg = helper.getView(R.id.tv_item_myorder_coupon_img);
                // Price type 2 shows the cash price and the bonus points; for example price 12.5
                // and giveIntegral 30 show "¥ 12.5" and "赠30积分", and the points-cost text is set
                // but hidden.
                if (mGood.getPriceType()==2) {
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvPrice.setText(String.format("¥ %1$s", mGood.getPrice()));
                    mTvGive.setVisibility(View.VISIBLE);
                    mTvCoupon1.setVisibility(View.VISIBLE);
                    mTvCoupon1.setText("赠"+String.valueOf(mGood.getGiveIntegral())+"积分");
                    mTvCoupon.setText(String.valueOf(mGood.getIntegral())+"积分");
                    mTvGive.setVisibility(View.GONE);
                    mTvCoupon.setVisibility(View.GONE);
                    mTvCouponimg.setVisibility(View.GONE);
                }  else {
                    mTvPrice.setVisibility(View.GONE);
                    mTvGive.setVisibility(View.GONE);
                    mTvCoupon1.setVisibility(View.GONE);
                    mTvCoupon.setVisibility(View.VISIBLE);
                    mTvCouponimg.setVisibility(View.GONE);
                    mTvCoupon1.setVisibility(View.GONE);

                    mTvCoupon.setText(String.valueOf(mGood.getIntegral())+"积分");

                }
                break;
            case TYPE_LEVEL_2:
                mOrderCount = (OrderCount) item;

                // The order_count and price_number strings act as format patterns; the total is
                // first rounded to two decimals (12.5 gives "12.50") using the default locale's
                // decimal separator, and getPrice must give a floating-point value or %.2f throws.
                helper.setText(R.id.tv_item_order_bottom_payment_count, String.format(MyApplication.getContext().getString(R.string.order_count),String.valueOf(mOrderCount.getCount())))
                        .setText(R.id.tv_item_order_bottom_payment_total, String.format(MyApplication.getContext().getString(R.string.price_number),String.format("%.2f",mOrderCount.getPrice())))
                        .addOnClickListener(R.id.tv_item_order_bottom_payment_cancel)
                        .addOnClickListener(R.id.tv_item_order_bottom_payment_sure)
                .addOnClickListener(R.id.orderLeft).addOnClickListener(R.id.orderSale);
                // Keeps references to the four footer buttons so their visibility and labels can
                // be set from the label strings below.
                mTvCancel = helper.getView(R.id.tv_item_order_bottom_payment_cancel);
                mTvSure = helper.getView(R.id.tv_item_order_bottom_payment_sure);
                orderLeft=helper.getView(R.id.orderLeft);
                    orderSale=helper.getView(R.id.orderSale);


                // An empty label means no button, and the divider and button container appear when
                // the left, right or order-left label is non-empty.
                if (!mOrderCount.getLeft().isEmpty() || !mOrderCount.getRight().isEmpty() ||!mOrderCount.getOrderLeft().isEmpty()) {
                    helper.getView(R.id.view_item_order_bottom_payment_line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_item_order_bottom_payment_button).setVisibility(View.VISIBLE);
                    helper.getView(R.id.orderLeft).setVisibility(View.VISIBLE);
                    // Each button is shown with its label or hidden on its own; e.g. a non-empty
                    // left label with an empty right label shows only the cancel view.
                    if (mOrderCount.getLeft().isEmpty()) {
                        mTvCancel.setVisibility(View.GONE);
                    } else {
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvCancel.setText(mOrderCount.getLeft());
                    }
                    if (mOrderCount.getRight().isEmpty()) {
                        mTvSure.setVisibility(View.GONE);
                    } else {
                        mTvSure.setVisibility(View.VISIBLE);
                        mTvSure.setText(mOrderCount.getRight());
                    }
                    if (mOrderCount.getOrderLeft().isEmpty()) {
                        orderLeft.setVisibility(View.GONE);
                    } else {
                        orderLeft.setVisibility(View.VISIBLE);
                        orderLeft.setText(mOrderCount.getOrderLeft());
                    }

                    if (mOrderCount.getOrderSale().isEmpty()) {
                        orderSale.setVisibility(View.GONE);
                    } else {
                        orderSale.setVisibility(View.VISIBLE);
                        orderSale.setText(mOrderCount.getOrderSale());
                    }
                } else {
                    // With none of those labels set, the divider, the button container and the
                    // order-left view are all hidden.
                    helper.getView(R.id.view_item_order_bottom_payment_line).setVisibility(View.GONE);
                    helper.getView(R.id.rl_item_order_bottom_payment_button).setVisibility(View.GONE);
                    helper.getView(R.id.orderLeft).setVisibility(View.GONE);
                }


                break;
        }
    }
}
