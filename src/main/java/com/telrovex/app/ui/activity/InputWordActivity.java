/*
 * Collects a six-digit payment password twice and posts it to the set-pay-password address,
 * together with the stored user id and the verified phone number and SMS code from the previous
 * screen. clickView checks the format first and the match second. Each problem is written into the
 * description line rather than a toast, so the user can correct it in place. Only a reply with
 * code 200 closes the screen; otherwise the server's message replaces the description.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * 支付密码: after the phone was verified ("mobile" and its SMS "code"), the user types the 6-digit
 * payment password twice and it is saved. "setting" true is a first setting.
 */
public class InputWordActivity extends BaseActivity {
    @BindView(R.id.tv_include_title)
    TextView mTvTitle;
    @BindView(R.id.et_inputword_password)
    EditText mEtPassword;
    @BindView(R.id.et_inputword_confirm)
    EditText mEtConfirm;
    @BindView(R.id.tv_inputword_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_inputword_sure)
    TextView mTvSure;

    @Override
    protected int initView() {
        return R.layout.activity_inputword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // "setting" true picks the first-setting title, and false or absent picks the change
        // title. Both cases send the same request.
        mTvTitle.setText(getIntent().getBooleanExtra("setting", false) ? "设置支付密码" : "修改支付密码");
        mTvDesc.setText("请输入6位数字支付密码");
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.tv_inputword_sure, R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_inputword_sure:
                String password = mEtPassword.getText().toString().trim();
                // The trimmed input must be exactly six digits: "123456" passes, while "12345" and
                // "12a456" fail.
                if (!password.matches("\\d{6}")) {
                    mTvDesc.setText("支付密码须为6位数字");
                } else if (!password.equals(mEtConfirm.getText().toString().trim())) {
                    mTvDesc.setText("两次输入的密码不一致");
                } else {
                    setPayPassword(password);
                }
                break;
        }
    }

    private void setPayPassword(String password) {
        OkGo.<JSONObject>post(UrlUtil.getSetPayPasswordURL()).tag(this)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("mobile", getIntent().getStringExtra("mobile"))
                .params("code", getIntent().getStringExtra("code"))
                .params("payPassword", password)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // fastjson's getIntValue yields 0 when code is absent, so such a reply
                        // counts as a failure.
                        if (body.getIntValue("code") == 200) {
                            ToastUtil.showShort("支付密码设置成功");
                            finish();
                        } else {
                            mTvDesc.setText(body.getString("message"));
                        }
                    }
                });
    }
}
