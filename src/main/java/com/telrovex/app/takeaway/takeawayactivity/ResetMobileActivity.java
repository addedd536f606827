/*
 * Lets the user change their account phone number in two server steps. First, getMobileSMS
 * requests a code for the new number by sending an RSA-encrypted, Base64-encoded JSON payload. On
 * success it starts a 60-second TimeCount, during which isSend blocks new requests. Second,
 * submitting a 4-digit code and an 11-digit number calls bingdingMobile with the user id read from
 * the stored "u" preference. On success it writes the new number back into that stored user, opens
 * SuccessActivity, posts an EventBus message and closes. The two text watchers only recolour the
 * submit button, and the submit click repeats the same length check before sending anything.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.MobileSms;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.Base64;
import com.telrovex.app.view.TipDialog;

/**
 * 修改手机号
 */

public class ResetMobileActivity extends BaseActivity {

    @BindView(2131299326)
    TextView mTvTitle;
    @BindView(R.id.newPhone)
    EditText newPhone;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.ll_appbar)
    LinearLayout ll_appbar;

    /**
     * Held so that onDestroy can cancel a running countdown.
     */
    private TimeCount mTimeCount = null;
    /**
     * 1 while a code request has succeeded and the countdown runs, which blocks getCode. The
     * countdown's onFinish and failed requests set it back to 0.
     */
    private int isSend;

    @Override
    protected int initView() {
        return R.layout.activity_resetmobile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("修改手机号");
        ll_appbar.setBackgroundColor(Color.parseColor("#f7f7f7"));
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f7f7f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initEvent() {
        newPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is hidden, but keeps its space, when the trimmed phone field is
                // empty.
                closeImage.setVisibility(newPhone.getText().toString().trim().length() == 0 ? View.INVISIBLE : View.VISIBLE);

                // Both watchers test both fields, because a change to either one can make the pair
                // valid or invalid. For example, a 4-character code with a 10-digit phone stays
                // grey.
                if (code.getText().toString().trim().length() == 4 && newPhone.getText().toString().trim().length() == 11) {
                    submit.setBackgroundResource(R.drawable.shape_5_af31af);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_5_cccccc);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (code.getText().toString().trim().length() == 4 && newPhone.getText().toString().trim().length() == 11) {
                    submit.setBackgroundResource(R.drawable.shape_5_af31af);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_5_cccccc);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.closeImage, R.id.getCode, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.closeImage:
                newPhone.setText("");
                break;
            case R.id.getCode:

                // No new code can be requested while isSend is 1.
                if (isSend != 1) {
                    getMobileSMS(newPhone.getText().toString().trim());
                }
                break;
            case R.id.submit:
                // The button's colour is only visual, so the length check is repeated here and a
                // tap on a grey button does nothing.
                if (code.getText().toString().trim().length() == 4 && newPhone.getText().toString().trim().length() == 11) {
                    // The user id comes from the stored user JSON under "u" and is sent as a
                    // string.
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    bingdingMobile(userInfo.getId() + "", newPhone.getText().toString().trim(), code.getText().toString().trim());
                }
                break;
        }
    }


    private void getMobileSMS(String mobile) {
        // Builds the payload from the number, the fixed value "3" and the current time in
        // milliseconds, then serializes it as JSON for encryption.
        MobileSms mobileSms = new MobileSms(mobile, "3", System.currentTimeMillis());
        String json = JSON.toJSONString(mobileSms);
        byte[] data = null;
        try {
            // Encrypts the JSON bytes with RSAUtils using the embedded public key. The result is
            // Base64-encoded below and sent as "data" with type "android".
            data = RSAUtils.encryptByPublicKey(json.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL2())
                .tag(this)
                .params("data", Base64.encode(data))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject map = response.body();
                        Logger.d(map);
                        // Only a response code of 200 counts as sent. Any other code shows the
                        // server's message and leaves requests allowed.
                        if (map.containsKey("code") && map.getInteger("code") == 200) {
                            new TipDialog(ResetMobileActivity.this, "验证码已发送！")
                                    .show();
                            isSend = 1;
                            // 60000 ms with 1000 ms ticks gives a one-minute countdown of about
                            // one tick per second.
                            mTimeCount = new TimeCount(60000, 1000);
                            mTimeCount.start();
                        } else {
                            isSend = 0;
                            new TipDialog(ResetMobileActivity.this, map.getString("message")).show();
                        }
                        map.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed request resets isSend so the user can try again.
                        isSend = 0;
                    }
                });
    }


    /**
     * 绑定手机号
     *
     * @param id
     * @param mobile
     * @param code
     */
    private void bingdingMobile(String id, String mobile, String code) {
        // Sends the id, new number and code as GET query parameters. Inside this method, code is
        // the String parameter, which shadows the EditText field of the same name.
        OkGo.<JSONObject>get(UrlUtil.getModifyPhoneNumberURL())
                .tag(this)
                .params("id", id)
                .params("mobile", mobile)
                .params("code", code)
                .execute(new JsonObjectCallback(this) {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {


                            JSONObject map = response.body();
                            // On 200 the stored user is updated before leaving, so later reads of
                            // "u" return the new number.
                            if (map.getInteger("code") == 200) {
                                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                                userInfo.setMobile(mobile);
                                PreferencesUtil.putString("u", JSON.toJSONString(userInfo), true);
                                // SuccessActivity is opened with type 1, the event is posted for
                                // other listeners, and this screen closes.
                                startActivity(new Intent(ResetMobileActivity.this, SuccessActivity.class).putExtra("type", 1));
                                EventBusUtil.post(new MessageEvent<String>(1122577));
                                finish();

                            } else {
                                new TipDialog(ResetMobileActivity.this, map.getString("message")).show();
                            }
                            map.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }


                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }


    /**
     * Drives the getCode label during the one-minute wait and re-enables requests when the wait
     * ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                isSend = 1;
                // Shows whole seconds left by integer division. For example, 42300 ms remaining
                // shows "42s重新获取验证码".
                getCode.setText(millisUntilFinished / 1000 + "s重新获取验证码");
                getCode.setBackgroundResource(R.drawable.shape_20_cccccc);

            } catch (Exception e) {
            }

        }

        @Override
        public void onFinish() {
            try {
                // The countdown has ended, so requests are allowed again and the label and
                // background return to their idle state.
                isSend = 0;
                getCode.setText("获取验证码");
                getCode.setBackgroundResource(R.drawable.shape_20_af);
            } catch (Exception e) {

            }

        }
    }


}
