/*
 * A screen that only supplies the activity_new_code_login layout to BaseActivity, with its data
 * and event hooks left empty.
 */
package com.telrovex.app.ui.loginactivity;

import android.os.Bundle;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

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
