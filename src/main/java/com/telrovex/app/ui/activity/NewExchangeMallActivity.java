/*
 * Shows the act_new_mall layout through BaseActivity's initView hook and adds no data loading or
 * event handling of its own.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

public class NewExchangeMallActivity extends BaseActivity {
    @Override
    protected int initView() {
        return R.layout.act_new_mall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }
}
