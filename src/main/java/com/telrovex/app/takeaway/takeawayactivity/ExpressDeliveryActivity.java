/*
 * Express entry page whose back button and three tiles all go through one click handler. Price
 * lookup opens directly. Pickup and the parcel list first check the stored "ui" value and open
 * login when it is empty.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;

/**
 * Express home reached from the home page: book a courier pickup, look up prices, or see the
 * user's own parcels. Pickup and the parcel list need a logged-in user and send others to login.
 */
public class ExpressDeliveryActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_express_delivery;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("快递");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.ll_pick_up).setOnClickListener(this);
        findViewById(R.id.ll_price_inquiry).setOnClickListener(this);
        findViewById(R.id.ll_my_express).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_price_inquiry:
                startActivity(PriceInquiryActivity.class);
                break;
            case R.id.ll_pick_up:
            case R.id.ll_my_express:
                // Login is judged only by whether the stored "ui" string is empty; if it is empty,
                // both tiles go to NewLoginActivity.
                if (StringUtil.isEmpty(PreferencesUtil.getString("ui", true))) {
                    startActivity(NewLoginActivity.class);
                } else {
                    // The two tiles share one case, so the view id chooses between PickUpActivity
                    // and MyExpressActivity.
                    startActivity(view.getId() == R.id.ll_pick_up ? PickUpActivity.class : MyExpressActivity.class);
                }
                break;
        }
    }
}
