package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

/**
 * 售后: shown when every goods of the order is already in an after-sales request; it says so, and
 * either button goes back to the order.
 */
public class RetrrnGoodsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int initView() {
        return R.layout.activity_retrrn_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("售后");
    }

    @Override
    protected void initEvent() {
        // Both the back arrow and the back button land in onClick. Both only close the page and
        // return nothing to the caller.
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_retrrngoods_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
