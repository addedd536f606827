package com.telrovex.app.ui.activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.R;
import com.telrovex.app.util.ToastUtil;

/**
 * 查看物流 of an exchange: tracks the parcel the supplier sent back ("mrderReturnInfo", the return
 * request's JSON with its supplierShipCode and orderNo).
 */
public class ReturnLogisticsActivity2 extends LogisticsDetailsActivity {

    @Override
    protected void loadTraces() {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("查看物流");
        JSONObject info = JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
        if (info == null) {
            ToastUtil.showShort("订单数据有误！");
            return;
        }
        queryExpress(info.getString("supplierShipCode"), info.getString("orderNo"), "3");
    }
}
