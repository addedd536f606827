/*
 * Screen that only supplies its layout resource to BaseActivity; initData and initEvent are empty,
 * so it loads no data and registers no listeners.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.os.Bundle;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

/**
 * 验证码登录
 */
public class NewCodeLoginActivity extends BaseActivity {



    @Override
    protected int initView() {
        return R.layout.activity_new_code_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }
}
