/*
 * Binds one express order to a list row: it fills the order number, courier, weight, the take and
 * mail address blocks parsed from JSON text, the creation time and the amount. It then uses the
 * order status code to choose the status label, the fee caption, which amount is shown and which
 * of the five action panels is visible. The owner supplies the row layout id and the data list.
 * Taps on buttons inside the row go back to the owner through the library's child-click listener,
 * which is why convert registers those view ids.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ExpressOrder;
import com.telrovex.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpressOrderAdapter extends BaseQuickAdapter<ExpressOrder, BaseViewHolder> {
    public ExpressOrderAdapter(int layoutResId, @Nullable List<ExpressOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressOrder item) {
        LinearLayout user_edit_1 = helper.getView(R.id.user_edit_1);
        LinearLayout user_edit_2 = helper.getView(R.id.user_edit_2);
        LinearLayout user_edit_3 = helper.getView(R.id.user_edit_3);
        LinearLayout user_edit_4 = helper.getView(R.id.user_edit_4);
        LinearLayout user_edit_5 = helper.getView(R.id.user_edit_5);
        TextView orderCode = helper.getView(R.id.orderCode);
        TextView yugu = helper.getView(R.id.yugu);
        orderCode.setText("#" + item.getOrderCode());
        TextView expressName = helper.getView(R.id.expressName);
        expressName.setText(item.getExpressName());
        TextView goodsEstimeateWeight = helper.getView(R.id.goodsEstimeateWeight);
        // The raw weight value gets the unit suffix appended, e.g. 2.5 becomes "2.5公斤".
        goodsEstimeateWeight.setText(item.getGoodsEstimeateWeight()+"公斤");
        TextView takeAddress = helper.getView(R.id.takeAddress);
        TextView takeUserName = helper.getView(R.id.takeUserName);
        TextView takeMobile = helper.getView(R.id.takeMobile);
        // The take address arrives as JSON text; the keys address, userName and mobile are read
        // from it, and a missing key gives null, which TextView shows as empty.
        JSONObject takeAddressJson = JSON.parseObject(item.getTakeAddressJson());
        takeAddress.setText(takeAddressJson.getString("address"));
        takeUserName.setText(takeAddressJson.getString("userName"));
        takeMobile.setText(takeAddressJson.getString("mobile"));
        TextView mainAddress = helper.getView(R.id.mainAddress);
        TextView mainUserName = helper.getView(R.id.mainUserName);
        TextView mainMobile = helper.getView(R.id.mainMobile);
        // The mail address block reads the same three keys from its own JSON text.
        JSONObject mailAddressJson = JSON.parseObject(item.getMailAddressJson());
        mainAddress.setText(mailAddressJson.getString("address"));
        mainUserName.setText(mailAddressJson.getString("userName"));
        mainMobile.setText(mailAddressJson.getString("mobile"));
        TextView takeTimeSlot = helper.getView(R.id.takeTimeSlot);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime goes through Date's long constructor, so it is read as milliseconds since the
        // epoch and printed in the device's default time zone.
        String createTime2 = sdf.format(new Date(item.getCreateTime()));
        takeTimeSlot.setText(createTime2);
        TextView estimateAmount = helper.getView(R.id.estimateAmount);
        // This is the default amount for status codes the switch below does not list; every listed
        // case sets the view again.
        estimateAmount.setText(StringUtil.doubleToAccuracy(item.getEstimateAmount()));
        TextView goodsInfo = helper.getView(R.id.goodsInfo);
        // A summary line joins three fields with spaced bars, e.g. info "Docs", courier "X" and
        // weight 2 give "Docs  |  X  |  2公斤".
        goodsInfo.setText(item.getGoodsInfo() + "  |  " + item.getExpressName() + "  |  "  + item.getGoodsEstimeateWeight() + "公斤");
        TextView orderStatus = helper.getView(R.id.orderStatus);
        // The status code sets three things together: the label text, the caption in yugu with its
        // amount source, and at most one visible panel. Codes 0, 100 and 101 show estimateAmount,
        // 1 to 7 show compensateAmount and 8 shows payAmount. The visible panel is user_edit_1 for
        // 0, user_edit_5 for 100 and 101, user_edit_3 for 7, user_edit_4 for 8, and none
        // otherwise. user_edit_2 is hidden in every case.
        switch (item.getOrderStatus()){
            case 0:
                orderStatus.setText("待确认");
                user_edit_1.setVisibility(View.VISIBLE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("预估费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getEstimateAmount()));
                break;
            // Codes 100 and 101 differ only in label text; both show user_edit_5 with the estimate
            // amount.
            case 100:
                orderStatus.setText("用户取消");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.VISIBLE);
                yugu.setText("预估费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getEstimateAmount()));
                break;
            case 101:
                orderStatus.setText("站长取消");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.VISIBLE);
                yugu.setText("预估费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getEstimateAmount()));
                break;
            // From this code through 7 the caption changes and the shown amount switches from the
            // estimate to compensateAmount.
            case 1:
                orderStatus.setText("待支付");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getCompensateAmount()));
                break;
            case 2:
                orderStatus.setText("待接单");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getCompensateAmount()));
                break;
            case 3:
                orderStatus.setText("待服务");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getCompensateAmount()));
                break;
            case 4:
                orderStatus.setText("等待骑手揽件");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getCompensateAmount()));
                break;
            case 5:
                orderStatus.setText("等待用户支付");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getCompensateAmount()));
                break;
            case 6:
                orderStatus.setText("已取件");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getCompensateAmount()));
                break;
            // This is the only code that shows user_edit_3.
            case 7:
                orderStatus.setText("配送完成");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.VISIBLE);
                user_edit_4.setVisibility(View.GONE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getCompensateAmount()));
                break;
            // This is the only code that reads payAmount and the only one that shows user_edit_4.
            case 8:
                orderStatus.setText("已完成");
                user_edit_1.setVisibility(View.GONE);
                user_edit_2.setVisibility(View.GONE);
                user_edit_3.setVisibility(View.GONE);
                user_edit_4.setVisibility(View.VISIBLE);
                user_edit_5.setVisibility(View.GONE);
                yugu.setText("支付费用");
                estimateAmount.setText(StringUtil.doubleToAccuracy(item.getPayAmount()));
                break;
        }
        // Registering these child ids lets the owner's item-child click listener receive taps on
        // the row's buttons. They are re-added on every bind because a holder can be reused for
        // another position.
        helper.addOnClickListener(R.id.noOrdeer)
                .addOnClickListener(R.id.yesOrder)
                .addOnClickListener(R.id.differenceOrder)
                .addOnClickListener(R.id.courierNumber)
                .addOnClickListener(R.id.editCourierNumber)
                .addOnClickListener(R.id.lookReson)
                .addOnClickListener(R.id.delectOrder);
    }
}
