/*
 * Fills the shared express-order row from one order: plain text fields, two address blocks parsed
 * from JSON strings, the creation time, a status label and a fee. The status code drives both the
 * label and which amount is shown, and the station's five action rows are hidden on every bind.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;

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

/**
 * The user's own express orders: order code, goods, pickup and mailing addresses, order time,
 * status and fee. The station's action rows of the shared item layout stay hidden; a row is opened
 * by tapping it. Statuses 0, 100 and 101 show the estimate, the others the amount to pay.
 */
public class NewExpressOrderAdapter extends BaseQuickAdapter<ExpressOrder, BaseViewHolder> {

    public NewExpressOrderAdapter(int layoutResId, @Nullable List<ExpressOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressOrder item) {
        helper.setText(R.id.orderCode, "#" + item.getOrderCode());
        helper.setText(R.id.expressName, item.getExpressName());
        helper.setText(R.id.goodsEstimeateWeight, item.getGoodsEstimeateWeight() + "公斤");
        // The summary line joins goods, courier name and weight with "  |  ", so goods X, courier
        // Y and weight 2 give "X  |  Y  |  2公斤".
        helper.setText(R.id.goodsInfo, item.getGoodsInfo() + "  |  " + item.getExpressName() + "  |  " + item.getGoodsEstimeateWeight() + "公斤");
        // Each address JSON string is read for address, userName and mobile; the three fields are
        // set only when parsing yields an object.
        JSONObject take = JSON.parseObject(item.getTakeAddressJson());
        if (take != null) {
            helper.setText(R.id.takeAddress, take.getString("address"));
            helper.setText(R.id.takeUserName, take.getString("userName"));
            helper.setText(R.id.takeMobile, take.getString("mobile"));
        }
        JSONObject mail = JSON.parseObject(item.getMailAddressJson());
        if (mail != null) {
            helper.setText(R.id.mainAddress, mail.getString("address"));
            helper.setText(R.id.mainUserName, mail.getString("userName"));
            helper.setText(R.id.mainMobile, mail.getString("mobile"));
        }
        // The creation time is read as epoch milliseconds and shown to the second; a new formatter
        // is made on each bind.
        helper.setText(R.id.takeTimeSlot, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getCreateTime())));
        String status;
        // Codes 7 and 8 share one label; a code with no case leaves the status text empty.
        switch (item.getOrderStatus()) {
            case 0: status = "等待站点确认"; break;
            case 1: status = "等待用户支付"; break;
            case 2: status = "等待骑手接单"; break;
            case 3: status = "骑手已接单"; break;
            case 4: status = "骑手取件中"; break;
            case 5: status = "取件支付"; break;
            case 6: status = "取件成功"; break;
            case 7:
            case 8: status = "站点收件成功"; break;
            case 100: status = "用户取消"; break;
            case 101: status = "驿站已取消"; break;
            default: status = ""; break;
        }
        helper.setText(R.id.orderStatus, status);
        // Waiting for the station (0) and the cancelled codes (100, 101 or anything higher) show
        // the estimate; status 5, for instance, shows the compensate amount under "支付费用".
        boolean estimate = item.getOrderStatus() == 0 || item.getOrderStatus() >= 100;
        helper.setText(R.id.yugu, estimate ? "预估费用" : "支付费用");
        helper.setText(R.id.estimateAmount, StringUtil.doubleToAccuracy(estimate ? item.getEstimateAmount() : item.getCompensateAmount()));
        // These rows are hidden each time, so the user's list never shows the station's editing
        // controls.
        int[] rows = {R.id.user_edit_1, R.id.user_edit_2, R.id.user_edit_3, R.id.user_edit_4, R.id.user_edit_5};
        for (int row : rows) {
            helper.getView(row).setVisibility(View.GONE);
        }
    }
}
