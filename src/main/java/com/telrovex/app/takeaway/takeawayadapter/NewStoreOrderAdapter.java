/*
 * Binds one store order to each list row. For type "4" orders with diners and no tea-fee entry
 * yet, it first inserts that entry into the order's own goods list. It then shows the goods in a
 * horizontal nested list whose taps open the order details screen. It loads the store image and
 * fills in the time and totals, and maps the order status and distribution type to a status text,
 * a colour and the action button. The action button and evaluate view send their clicks to the
 * host's child-click listener through `addOnClickListener`. `mBuffer`, `mTvStatus`, `mTvButton`
 * and `mIvIcon` are overwritten at each bind.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.ItemGoodsListItem;
import com.telrovex.app.takeaway.takeawaymodel.StoreOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewStoreOrderAdapter extends BaseQuickAdapter<StoreOrder, BaseViewHolder> {

    /**
     * Shared by every row: all corners rounded with radius 15, RGB_565 decoding, and one default
     * drawable for error, placeholder and null model.
     */
    private final RequestOptions mOptions;
    private StringBuffer mBuffer;
    private Context mContext;
    private TextView mTvStatus,  mTvButton;
    private ImageView mIvIcon;
    /**
     * The pattern has two spaces between date and time. `createtime` is passed to `new
     * Date(long)`, so it is read as milliseconds since the epoch.
     */
    private final SimpleDateFormat mSimpleDateFormat;

    public NewStoreOrderAdapter(int layoutResId, List<StoreOrder> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        mBuffer = new StringBuffer();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, StoreOrder bean) {
        mIvIcon = helper.getView(R.id.iv_item_storeorder_image);
        RecyclerView ItemGoodsList = helper.getView(R.id.ItemGoodsList);
        TextView goodsSize = helper.getView(R.id.goodsSize);
        TextView priceOrIntegral = helper.getView(R.id.priceOrIntegral);
        // goods id 898978 marks the tea-fee entry added for dine-in orders
        int istrue = 0;
        // Scans the whole list and sets `istrue` if any entry already carries the tea-fee id. The
        // list is changed in place, so this check stops a second bind of the same order from
        // inserting the entry again.
        for (int i=0;i<bean.getGoodsList().size();i++){
            if (bean.getGoodsList().get(i).getGoodsId().equals("898978")){
                istrue =1;
            }
        }
        // The entry goes in at index 0, with `dinersNumber` as its count and `teaTablePrice` as
        // its price. It counts in the size text below: 2 dishes and 3 diners give a list of 3,
        // shown as "共3件".
        if (bean.getDistributionType().equals("4") && istrue==0&& bean.getDinersNumber()>0) {
            ItemGoodsListItem mItemGoodsListItem = new ItemGoodsListItem();
            mItemGoodsListItem.setGoodsId("898978");
            mItemGoodsListItem.setGoodsPrice(bean.getTeaTablePrice());
            mItemGoodsListItem.setGoodsCount(bean.getDinersNumber());
            mItemGoodsListItem.setGoodsTitle("茶位费");
            bean.getGoodsList().add(0,mItemGoodsListItem);
        }

        // A fresh nested adapter is built for each bind. It wraps the bean's goods list directly
        // rather than a copy.
        ItemGoodsListItemAdapter ItemGoodsListItemAdapter = new ItemGoodsListItemAdapter(R.layout.takeaway_layout_itemgoodslist,bean.getGoodsList(),mContext);
        ItemGoodsList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        ItemGoodsList.setAdapter(ItemGoodsListItemAdapter);
        goodsSize.setText("共"+bean.getGoodsList().size()+"件");
        priceOrIntegral.setText("¥"+bean.getTotalmoney());
        // Tapping any goods item opens the details screen for the whole order, passing its order
        // number under the "orderNo" extra.
        ItemGoodsListItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, NewStoreOrderDetailsActivity.class).putExtra("orderNo", bean.getOrderno()));
            }
        });

        // Empties the shared buffer so this row's image URL is not appended to the previous row's.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        try {

            // A path without "http" gets the fixed image host prefix, and all three branches use
            // the same prefix. A full URL is used as is. If an exception is caught, the buffer
            // stays empty and the load below still runs with that empty string.
            if (bean.getStoreImage().indexOf("http") == -1) {
                if (bean.getStoreImage().contains("upload")) {
                    mBuffer.append("http://image.shop.example/consumer/").append(bean.getStoreImage());
                } else if (bean.getStoreImage().contains("business")) {
                    mBuffer.append("http://image.shop.example/consumer/").append(bean.getStoreImage());

                } else {
                    mBuffer.append("http://image.shop.example/consumer/").append(bean.getStoreImage());
                }
            } else {
                mBuffer.append(bean.getStoreImage());
            }
        } catch (Exception e) {
        }
        Log.e("测试图片", mBuffer.toString());
        Glide.with(mContext)
                .load(mBuffer.toString())
                .apply(mOptions)
                .into(mIvIcon);

        // The total set in this chain is replaced just below by the pay-type branch.
        helper.setText(R.id.tv_item_storeorder_name, bean.getStoreName())
                .setText(R.id.tv_item_storeorder_time, String.format("下单时间 : %1$s", mSimpleDateFormat.format(new Date(bean.getCreatetime()))))
                .setText(R.id.tv_item_storeorder_total, String.format("总价 : ¥ %1$s", bean.getTotalmoney()))
                .setText(R.id.tv_item_storeorder_coupon, String.format("已送%1$s积分", bean.getCouponmoney()))
                .addOnClickListener(R.id.tv_item_storeorder_button);

        mTvStatus = helper.getView(R.id.tv_item_storeorder_status);

        mTvButton = helper.getView(R.id.tv_item_storeorder_button);
        // Pay type "3" shows points plus cash and hides the points-awarded line. Every other type
        // shows the cash total and makes the points line visible.
        if (bean.getPaytype().equals("3")) {
            helper.setText(R.id.tv_item_storeorder_total, String.format("总价 :" + bean.getCoupons() + "积分+¥ %1$s", bean.getTotalmoney()));
            helper.getView(R.id.tv_item_storeorder_coupon).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_item_storeorder_total, String.format("总价 : ¥ %1$s", bean.getTotalmoney()));
            helper.getView(R.id.tv_item_storeorder_coupon).setVisibility(View.VISIBLE);
        }

        // Tab position 3 only logs. In that case the status text, its colour and the button are
        // not set by this bind.
        if(bean.getSelectorTabPosition()==3){
            Log.e("136","进入买单: ");
        }else{
            Log.e("136", "getOrderstatus: "+bean.getOrderstatus() );
            // Status codes not listed here clear the status text and hide the button.
            switch (bean.getOrderstatus()) {
                // Status 0 is always red with an `INVISIBLE` button. Only the wording varies by
                // distribution type, with "2" and "3" sharing the same text.
                case 0:
                    if (bean.getDistributionType().equals("2")) {
                        mTvStatus.setText("等待商家确认");
                    } else if (bean.getDistributionType().equals("3")) {
                        mTvStatus.setText("等待商家确认");
                    } else if (bean.getDistributionType().equals("4")) {
                        mTvStatus.setText("堂食等待商家接单");
                    } else {
                        mTvStatus.setText("已付款");
                    }
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                // Status 1 is the only case that sets the button text. Type "2" offers confirm
                // receipt, types "4" and others offer use-now, and type "3" removes the button
                // with `GONE`. The host gets these taps through the child-click id
                // `tv_item_storeorder_button`.
                case 1:
                    if (bean.getDistributionType().equals("2")) {
                        mTvStatus.setText("配送中");
                        mTvButton.setText("确认收货");
                        mTvButton.setVisibility(View.VISIBLE);
                        mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    } else if (bean.getDistributionType().equals("3")) {
                        mTvStatus.setText("等待骑手接单");
                        mTvStatus.setTextColor(Color.RED);
                        mTvButton.setVisibility(View.GONE);
                    } else if (bean.getDistributionType().equals("4")) {
                        mTvStatus.setText("商家已接单");
                        mTvButton.setText("立即使用");
                        mTvButton.setVisibility(View.VISIBLE);
                        mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    } else {
                        mTvStatus.setText("待使用");
                        mTvButton.setText("立即使用");
                        mTvButton.setVisibility(View.VISIBLE);
                        mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    }
                    break;
                // Statuses 2 and 25 both show the same completed text in grey, and the button ends
                // `INVISIBLE`.
                case 2:
                    mTvStatus.setText("已完成");
                    mTvStatus.setTextColor(Color.GRAY);
                    mTvButton.setVisibility(View.VISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 24:
                    mTvStatus.setText("已取消");
                    mTvStatus.setTextColor(Color.GRAY);
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 25:
                    mTvStatus.setText("已完成");
                    mTvStatus.setTextColor(Color.GRAY);
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 20:
                    mTvStatus.setText("退货中");
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_F56B27));
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    mTvStatus.setText("退货成功");
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 21:
                    mTvStatus.setText("退货失败");
                    mTvStatus.setTextColor(Color.RED);
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                // Statuses 8 and 9 use `GONE`, so the button's space collapses. The other
                // non-active statuses use `INVISIBLE`, which keeps the space.
                case 8:
                    mTvStatus.setText("配送中");
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    mTvButton.setVisibility(View.GONE);
                    break;
                case 9:
                    mTvStatus.setText("骑手已接单");
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    mTvButton.setVisibility(View.GONE);
                    break;
                default:
                    mTvStatus.setText("");
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        TextView tv_item_evaluate = helper.getView(R.id.tv_item_evaluate);
        // The evaluate view is shown only when the tab is -1, 3 or 1, the type is "3", the status
        // is 2 or 25, and `isEvaluate` is 0. For example, tab 1, type "3", status 25 and
        // `isEvaluate` 0 shows it, while `isEvaluate` 1 hides it.
        if (bean.getSelectorTabPosition()==-1 || bean.getSelectorTabPosition()==3 || bean.getSelectorTabPosition()==1) {

            if (bean.getDistributionType().equals("3")){
                if (bean.getOrderstatus() == 2 || bean.getOrderstatus() == 25) {
                    tv_item_evaluate.setVisibility(bean.getIsEvaluate()==0 ? View.VISIBLE : View.GONE);
                } else {
                    tv_item_evaluate.setVisibility(View.GONE);
                }
            }else {
                tv_item_evaluate.setVisibility(View.GONE);
            }

        }else {
            tv_item_evaluate.setVisibility(View.GONE);

        }

        // The click is registered on every bind, but a `GONE` view receives no taps.
        helper.addOnClickListener(R.id.tv_item_evaluate);
        // The same formatted creation time is shown again here, without the "下单时间" prefix.
        helper.setText(R.id.tv_create_time,mSimpleDateFormat.format(new Date(bean.getCreatetime())));

    }
}
