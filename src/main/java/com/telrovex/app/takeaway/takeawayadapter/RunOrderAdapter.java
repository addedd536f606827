/*
 * Binds errand-order rows into a multi-type list, one layout per view type, with each row's item
 * treated as an OrderDetail. convert switches on the row's view type and fills the goods title,
 * the pickup and delivery addresses parsed from JSON strings, and the creation time. Every bound
 * type first calls orderStatus, which sets the status label, its colour and the action button's
 * text and visibility. Failed address parsing blanks those fields rather than failing the bind.
 * The shared date formatter turns createTime (epoch milliseconds) into "yyyy-MM-dd HH:mm:ss".
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.AddressJson;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RunOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * View-type keys passed to addItemType; they must match the item types the OrderDetail entries
     * report, or the row has no registered layout.
     */
    public final int TYPE_LEVEL_0=0;
    public final int TYPE_LEVEL_3=3;
    public final int TYPE_LEVEL_4=4;
    public final int TYPE_LEVEL_5=5;
    public final int TYPE_LEVEL_6=6;

    private Activity mActivity;
    /**
     * One formatter per adapter, reused by every bind for the creation-time text.
     */
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Maps each view type to its layout before any row is bound; types 4 and 6 share one layout,
     * so convert fills them with the same code.
     */
    public RunOrderAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        this.mActivity=activity;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        addItemType(TYPE_LEVEL_0, R.layout.takeaway_item_order_lv_other);
        addItemType(TYPE_LEVEL_3, R.layout.takeaway_item_order_lv_3);
        addItemType(TYPE_LEVEL_4, R.layout.takeaway_item_order_lv_4);
        addItemType(TYPE_LEVEL_5, R.layout.takeaway_item_order_lv_5);
        addItemType(TYPE_LEVEL_6, R.layout.takeaway_item_order_lv_4);// 使用四级布局
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every item must be an OrderDetail; any other MultiItemEntity throws ClassCastException
        // here, before the null checks below.
        OrderDetail orderDetail=(OrderDetail)item;
        switch (helper.getItemViewType()){
            case 3:
                if (orderDetail!=null){
                    orderStatus(helper,orderDetail);
                    // Type 3 is the pick-up-and-delivery order, so its type badge is fixed text.
                    helper.setText(R.id.iv_order_type, "取送件");
                    // Title comes from goodsInfo JSON shaped like
                    // {"info":[{"name":...}],"weight":...}; names "A" and "B" with weight "2kg"
                    // give "A | B | 2kg". A missing or bad field throws inside the try, and the
                    // title keeps whatever was appended so far, possibly empty.
                    String title="";
                    try{
                        String goodsInfo=orderDetail.getGoodsInfo();
                        JSONObject object= JSON.parseObject(goodsInfo);
                        JSONArray jsonArray =object.getJSONArray("info");
                        for(int i=0;i<jsonArray.size();i++){
                            JSONObject o=JSON.parseObject(jsonArray.get(i).toString());
                            title+=o.getString("name")+" | ";
                        }
                        title+=object.getString("weight");
                    }catch (Exception e){
                    }

                    helper.setText(R.id.tv_title,title);

                    // Rows are recycled, so the name/phone view is made visible again before
                    // service type 1 may hide it.
                    helper.getView(R.id.tv_take_name_phone).setVisibility(View.VISIBLE);

                    // Service type 1 means the rider buys near the destination, so there is no
                    // pickup contact, only fixed text.
                    if (orderDetail.getTakeAddressServiceType()==1){
                        helper.getView(R.id.tv_take_name_phone).setVisibility(View.GONE);
                        helper.setText(R.id.tv_take_address,"骑手就近购买");
                    }else {
                        // The address JSON maps to AddressJson; a parse failure blanks the address
                        // and contact instead of leaving a partial value.
                        if (!TextUtils.isEmpty(orderDetail.getTakeAddressJson())){
                            try{
                                AddressJson addressJson=JSON.parseObject(orderDetail.getTakeAddressJson(),AddressJson.class);
                                if (addressJson!=null){
                                    helper.setText(R.id.tv_take_address,addressJson.getAddress());
                                    helper.setText(R.id.tv_take_name_phone,addressJson.getUserName()+" "+addressJson.getMobile());
                                }
                            }catch (Exception e){
                                helper.setText(R.id.tv_take_address,"");
                                helper.setText(R.id.tv_take_name_phone,"");
                            }
                        }
                    }

                    // The collect address fills the delivery ("send") views, with the same
                    // blank-on-failure rule.
                    if (!TextUtils.isEmpty(orderDetail.getCollectAddressJson())){
                        try{
                            AddressJson addressJson=JSON.parseObject(orderDetail.getCollectAddressJson(),AddressJson.class);
                            if (addressJson!=null){
                                helper.setText(R.id.tv_send_address,addressJson.getAddress());
                                helper.setText(R.id.tv_send_name_phone,addressJson.getUserName()+" "+addressJson.getMobile());
                            }
                        }catch (Exception e){
                            helper.setText(R.id.tv_send_address,"");
                            helper.setText(R.id.tv_send_name_phone,"");
                        }

                    }

                    helper.setText(R.id.tv_create_time, mSimpleDateFormat.format(new Date(orderDetail.getCreateTime())));
                }
                break;
            case 4:
            case 6:// 使用四级布局的显示逻辑
                if (orderDetail!=null){
                    orderStatus(helper,orderDetail);
                    // The badge depends on the order's own orderType, not on the view type: 4
                    // shows purchase-on-behalf text, anything else shows medicine-delivery text.
                    helper.setText(R.id.iv_order_type, orderDetail.getOrderType()==4?"代购":"送药到家");
                    helper.setText(R.id.tv_title, StringUtil.otherToString(orderDetail.getGoodsInfo()));

                    // This layout path shows no pickup contact, only the pickup address.
                    helper.getView(R.id.tv_take_name_phone).setVisibility(View.GONE);
                    if (orderDetail.getTakeAddressServiceType()==1){
                        helper.setText(R.id.tv_take_address,"骑手就近购买");
                    }else {
                        if (!TextUtils.isEmpty(orderDetail.getTakeAddressJson())){
                            try{
                                AddressJson addressJson=JSON.parseObject(orderDetail.getTakeAddressJson(),AddressJson.class);
                                if (addressJson!=null){
                                    helper.setText(R.id.tv_take_address,addressJson.getAddress());
                                }
                            }catch (Exception e){
                                helper.setText(R.id.tv_take_address,"");
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(orderDetail.getCollectAddressJson())){
                        try{
                            AddressJson addressJson=JSON.parseObject(orderDetail.getCollectAddressJson(),AddressJson.class);
                            if (addressJson!=null){
                                helper.setText(R.id.tv_send_address,addressJson.getAddress());
                                helper.setText(R.id.tv_send_name_phone,addressJson.getUserName()+" "+addressJson.getMobile());
                            }
                        }catch (Exception e){
                            helper.setText(R.id.tv_send_address,"");
                            helper.setText(R.id.tv_send_name_phone,"");
                        }

                    }

                    helper.setText(R.id.tv_create_time, mSimpleDateFormat.format(new Date(orderDetail.getCreateTime())));
                }
                break;
            case 5:
                if (orderDetail!=null){
                    orderStatus(helper,orderDetail);

                    // The goods info is drawn in a coloured font, and the remark text follows it
                    // without a separator; both are inserted into HTML markup, so any markup they
                    // contain is rendered.
                    helper.setText(R.id.tv_remark, Html.fromHtml(String.format("<font color='#AF31AF'>%1$s</font>%2$s", orderDetail.getGoodsInfo(), orderDetail.getTextRemark())));

                    // Type 5 shows only the pickup address and contact; it sets no delivery
                    // address.
                    if (!TextUtils.isEmpty(orderDetail.getTakeAddressJson())){
                        try{
                            AddressJson addressJson=JSON.parseObject(orderDetail.getTakeAddressJson(),AddressJson.class);
                            if (addressJson!=null){
                                helper.setText(R.id.tv_take_address,addressJson.getAddress());
                                helper.setText(R.id.tv_take_name_phone,addressJson.getUserName()+" "+addressJson.getMobile());
                            }
                        }catch (Exception e){
                            helper.setText(R.id.tv_take_address,"");
                            helper.setText(R.id.tv_take_name_phone,"");
                        }

                    }

                    helper.setText(R.id.tv_create_time, mSimpleDateFormat.format(new Date(orderDetail.getCreateTime())));
                }
                break;
        }
    }

    /**
     * Sets the status label, its colour and the action button from the numeric order status; the
     * click on tv_button goes to the adapter's item-child click listener.
     */
    private void orderStatus(BaseViewHolder helper,OrderDetail orderDetail){
        TextView tvType=helper.getView(R.id.tv_order_pay_type);
        TextView tvButton=helper.getView(R.id.tv_button);
        // The button is made visible first because status 5 may hide it, and a recycled row would
        // otherwise keep it hidden.
        tvButton.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.tv_button);
        // The status string must be numeric; anything else throws NumberFormatException, which
        // this method does not catch.
        int mOrderStatus= Integer.valueOf(orderDetail.getOrderStatus());
        switch (mOrderStatus){
            case 0://未支付
                tvType.setText("未支付");
                tvButton.setText("去支付");
                tvType.setTextColor(Color.parseColor("#666666"));
                break;
            case 1://待接单
                tvType.setText("待接单");
                tvButton.setText("撤销订单");
                tvType.setTextColor(Color.parseColor("#F56B27"));
                break;
            case 2://等待骑手取件
                tvType.setText("等待骑手取件");
                tvButton.setText("查看订单");
                tvType.setTextColor(Color.parseColor("#20D131"));
                break;
            case 3://待确认
                // Status 3 splits on isTowPayment: 0 asks the user to confirm a voucher, and any
                // other value asks for a second payment.
                if(orderDetail.getIsTowPayment()==0){
                    tvType.setText("待确认");
                    tvButton.setText("确认凭证");
                }else{
                    tvType.setText("待支付");
                    tvButton.setText("去支付");
                }
                tvType.setTextColor(Color.parseColor("#666666"));
                break;
            case 4://正在派件
                tvType.setText("正在派件");
                tvButton.setText("查看订单");
                tvType.setTextColor(Color.parseColor("#20D131"));
                break;
            case 5://已完成
                tvType.setText("已完成");
                tvButton.setText("评价");
                tvType.setTextColor(Color.parseColor("#666666"));
                // A finished order offers the review button only when it has not been reviewed yet
                // (isEvaluate 0).
                if(orderDetail.getIsEvaluate()==0){
                    tvButton.setVisibility(View.VISIBLE);
                }else{
                    tvButton.setVisibility(View.GONE);
                }
                break;
            case 6://退款完成
                tvType.setText("退款成功");
                tvButton.setText("退款详情");
                tvType.setTextColor(Color.parseColor("#666666"));
                break;
            case 7://已取消
                tvType.setText("已取消");
                tvButton.setText("重新下单");
                tvType.setTextColor(Color.parseColor("#666666"));
                // A status outside 0–7 matches no case, so the label and button keep their earlier
                // text.
                break;
        }
    }
}
