/*
 * Checks the current phone number with an SMS code before moving on to ResetMobileActivity.
 * initData reads the stored user. If the number is missing or shorter than 11 characters, it goes
 * straight to the next screen and closes; otherwise it shows the masked number. Requesting a code
 * sends an RSA-encrypted, Base64 payload and, on success, starts a 60-second countdown that blocks
 * repeat requests. The next button has the server check a 4-character code before moving on, and
 * the countdown is cancelled when the screen is destroyed.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MobileSms;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.Base64;

/**
 * 验证手机 before changing the phone number: an SMS code to the current number, checked by the
 * server, then ResetMobileActivity takes the new number. A user without a number goes straight there.
 */
public class ModifyWordActivity2 extends BaseActivity {
    private TextView mTvGetCode;
    private EditText mEtCode;
    private String mMobile;
    /**
     * Running resend countdown, or null when a new code may be requested.
     */
    private CountDownTimer mTimeCount;

    @Override
    protected int initView() {
        return R.layout.activity_modifyword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("验证手机");
        mTvGetCode = findViewById(R.id.tv_modifyword_getCode);
        mEtCode = findViewById(R.id.et_modifyword_code);
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mMobile = userInfo == null ? null : userInfo.getMobile();
        // The length check also keeps the substring calls below in range; for example, 13812345678
        // is shown as 138****5678.
        if (mMobile == null || mMobile.length() < 11) {
            startActivity(ResetMobileActivity.class);
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_modifyword_phone)).setText(mMobile.substring(0, 3) + "****" + mMobile.substring(7));
    }

    @Override
    protected void initEvent() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_activity_actionbar_left:
                        finish();
                        break;
                    case R.id.tv_modifyword_getCode:
                        // Ignored while a countdown runs, so no second code is requested within
                        // the 60 seconds.
                        if (mTimeCount == null) getMobileSMS(mMobile);
                        break;
                    case R.id.tv_modifyword_next:
                        String code = mEtCode.getText().toString().trim();
                        // Only the trimmed length is checked here; the server decides whether the
                        // code is correct.
                        if (code.length() != 4) ToastUtil.showShort("请输入4位验证码");
                        else checkCode(mMobile, code);
                        break;
                }
            }
        };
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(listener);
        mTvGetCode.setOnClickListener(listener);
        findViewById(R.id.tv_modifyword_next).setOnClickListener(listener);
    }

    private void getMobileSMS(String phone) {
        byte[] data = null;
        try {
            // The payload is the MobileSms object (phone, the fixed value 2, and the current time
            // in milliseconds) as JSON bytes, encrypted with the embedded public key.
            data = RSAUtils.encryptByPublicKey(JSON.toJSONString(new MobileSms(phone, "2", System.currentTimeMillis())).getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL2()).tag(this)
                .params("data", Base64.encode(data))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getIntValue("code") == 200) {
                            ToastUtil.showShort("验证码已发送！");
                            // 60000 ms in all, ticking every 1000 ms; with 42500 ms left the label
                            // reads 重发42s, because the division truncates.
                            mTimeCount = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    mTvGetCode.setText("重发" + millisUntilFinished / 1000 + "s");
                                }

                                @Override
                                public void onFinish() {
                                    mTvGetCode.setText("获取验证码");
                                    // Clearing the field lets the next tap request a new code.
                                    mTimeCount = null;
                                }
                            }.start();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void checkCode(String phone, String code) {
        OkGo.<JSONObject>post(UrlUtil.getCheckCodeURL()).tag(this)
                .params("phone", phone)
                .params("phoneCode", code)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getIntValue("code") == 200) {
                            // On success the flow moves on and this screen closes, so pressing
                            // back from the next screen skips it.
                            startActivity(ResetMobileActivity.class);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks, which would otherwise keep setting the label after the screen is gone.
        if (mTimeCount != null) mTimeCount.cancel();
        super.onDestroy();
    }
}
