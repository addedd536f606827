/*
 * Reuses the SMS code screen for password recovery. The code is requested with type "2". A full
 * code is then checked by the server, with phone and code sent as plain parameters, instead of
 * signing in. A good code opens NewForgetPassWordActivity with the phone as both "phone" and
 * "userName", and this screen stays open behind it.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * 忘记密码: the phone's SMS code is checked, then NewForgetPassWordActivity sets the new password
 * for that phone.
 */
public class NewGetCodePwdActivity extends NewGetCodeActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("找回密码");
    }

    @Override
    String codeType() {
        return "2";
    }

    @Override
    void onCode(final String phone, String smsCode) {
        // Unlike sign-in, nothing is stored here; a rejected code only shows the server's message.
        OkGo.<JSONObject>post(UrlUtil.getCheckCodeURL()).tag(this)
                .params("phone", phone)
                .params("phoneCode", smsCode)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getIntValue("code") == 200) {
                            startActivity(new Intent(NewGetCodePwdActivity.this, NewForgetPassWordActivity.class)
                                    .putExtra("phone", phone).putExtra("userName", phone));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
