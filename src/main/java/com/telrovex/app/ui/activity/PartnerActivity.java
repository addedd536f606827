/*
 * Supplies the partner layout and title to the base activity's setup, then routes taps by view id:
 * the back arrow closes the page, the first option and the add button both open
 * AddPersonalActivityJava, and the second option opens AddUderPlayActivity.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;

/**
 * Partner entry: the city partner and the player-points options, and adding a city partner.
 */
public class PartnerActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.act_partner;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("合伙人");
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // Two ids share one branch, so the first option and the add button lead to the same
            // screen.
            case R.id.tv_partner_one:
            case R.id.tv_partner_add:
                startActivity(AddPersonalActivityJava.class);
                break;
            case R.id.tv_partner_two:
                startActivity(AddUderPlayActivity.class);
                break;
        }
    }
}
