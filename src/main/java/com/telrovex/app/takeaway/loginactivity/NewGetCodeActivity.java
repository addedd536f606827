/*
 * Runs a two-step SMS sign-in. A tap on the get-code text checks the typed number and posts an
 * RSA-encrypted request for a code. If that succeeds, the screen remembers the number, focuses the
 * code input and starts a 60-second countdown that blocks new requests. When the code input
 * reports a full code, onCode signs in with the remembered number, stores the returned user and
 * posts an event that this screen also finishes on. codeType and onCode are the two steps a
 * subclass overrides to reuse the screen for another flow.
 */
package com.telrovex.app.takeaway.loginactivity;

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
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.PhoneCode;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.PhoneCode2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码登录: an SMS code goes to the typed phone and the 4-digit code signs the user in. Opened
 * from the sign-in screen, or with "phone" from the WeChat binding screen.
 */
@BindEventBus
public class NewGetCodeActivity extends BaseActivity {
    /**
     * Public key that encrypt uses for each request body this screen sends as "data".
     */
    static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";

    EditText evPhone;
    TextView tvTitle;
    TextView tvGetCode;
    TextView toastNumber;
    PhoneCode2 code;
    /**
     * Non-null only while the resend countdown runs. The get-code click checks it and ignores taps
     * until onFinish clears it.
     */
    private CountDownTimer mTimeCount;
    /**
     * The number the last code was actually sent to, set only when the code request succeeds.
     * Sign-in uses it rather than the current text, so editing the field after a code was sent
     * does not change which number signs in.
     */
    private String mSentPhone;

    @Override
    protected int initView() {
        return R.layout.activity_new_get_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tvTitle);
        evPhone = findViewById(R.id.evPhone);
        tvGetCode = findViewById(R.id.tvGetCode);
        toastNumber = findViewById(R.id.toastNumber);
        code = findViewById(R.id.code);
        tvTitle.setText("验证码登录");
        // A number handed in under "phone" is filled in, so the user only has to request the code.
        if (getIntent().getStringExtra("phone") != null) evPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.leftFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = evPhone.getText().toString().trim();
                // Eleven digits, a 1 and then 3 to 9: "13812345678" passes, while "12812345678" or
                // a ten-digit number is refused with a toast.
                if (!phone.matches("1[3-9]\\d{9}")) {
                    ToastUtil.showShort("请输入正确的手机号码");
                } else if (mTimeCount == null) {
                    sendCode(phone);
                }
            }
        });
        code.setOnInputListener(new PhoneCode2.OnInputListener() {
            @Override
            public void onInput() {
            }

            @Override
            public void onSucess(String smsCode) {
                // A full code typed before any code request succeeded has no number to go with, so
                // the user is asked to request a code first.
                if (mSentPhone == null) ToastUtil.showShort("请先获取验证码");
                else onCode(mSentPhone, smsCode);
            }
        });
    }

    /** The code type of the SMS: "1" signs in. */
    String codeType() {
        return "1";
    }

    /**
     * Encrypts the JSON's bytes, in the platform default charset, with the public key and
     * Base64-encodes the result. On any exception it prints the trace and returns null.
     */
    static String encrypt(String json) {
        try {
            return Base64.encode(RSAUtils.encryptByPublicKey(json.getBytes(), PUBLIC_KEY));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void sendCode(final String phone) {
        // The request carries the phone and codeType() as encrypted JSON in "data", plus a fixed
        // "type". A "code" of 200 in the reply means the SMS went out; any other value shows the
        // reply's "message".
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL1()).tag(this)
                .params("data", encrypt(JSON.toJSONString(new PhoneCode(phone, codeType()))))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getIntValue("code") == 200) {
                            mSentPhone = phone;
                            toastNumber.setText("验证码已通过短信发送至" + phone);
                            code.requestFocus();
                            // Ticks once a second for 60 s and shows the whole seconds left; 42000
                            // ms left shows "42s后重新获取". onFinish restores the label and clears
                            // mTimeCount so a new code can be requested.
                            mTimeCount = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                                }

                                @Override
                                public void onFinish() {
                                    tvGetCode.setText("获取验证码");
                                    mTimeCount = null;
                                }
                            }.start();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /** The whole code is in: sign in with it. */
    void onCode(String phone, String smsCode) {
        // Fallback coordinates for when the cache holds no usable position. Each value is parsed
        // on its own, so a good cached longitude with a missing latitude sends the cached
        // longitude with the fallback latitude.
        double longitude = 113.30099, latitude = 22.21871;
        try {
            ACache cache = ACache.get(this);
            longitude = Double.valueOf(cache.getAsString("newLongitude"));
            latitude = Double.valueOf(cache.getAsString("newLatitude"));
        } catch (Exception e) {
        }
        JSONObject data = new JSONObject();
        data.put("mobile", phone);
        data.put("code", smsCode);
        // Both coordinates go in one string as "longitude,latitude".
        data.put("lngAndLat", longitude + "," + latitude);
        data.put("passiveMac", SmallUtils.getUniqueDeviceID(this));
        // The sign-in body holds mobile, code, position and a device id, encrypted the same way as
        // the code request.
        OkGo.<JSONObject>post(UrlUtil.getLoginUseCodeURL()).tag(this)
                .params("data", encrypt(data.toJSONString()))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getIntValue("code") == 200) {
                            // The user JSON is kept whole under "u", and its id, integral and user
                            // type under their own keys. The store and income lists later parse
                            // "u" for the id, and the coupon list reads "ui".
                            String data = body.getString("data");
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            int id = userInfo.getId();
                            PushUtils.setPushAlias(String.valueOf(id));
                            // The push alias is the user id; a push tag is set only when the user
                            // type is non-zero.
                            if (userInfo.getUserType() != 0) PushUtils.setPushTag(userInfo.getUserType());
                            PreferencesUtil.putString("ui", String.valueOf(id), true);
                            PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);
                            PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
                            PreferencesUtil.putString("u", data, true);
                            // Posted before finishing so that other screens waiting on sign-in can
                            // react. onEventBusCome matches the same code.
                            EventBusUtil.post(new MessageEvent<Integer>(1118754, id));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /** Any screen's sign-in closes this one too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Only the sign-in code closes the screen; any other event is ignored.
        if (messageEvent.getCode() == 1118754) finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch this screen's views once it is gone.
        if (mTimeCount != null) mTimeCount.cancel();
        super.onDestroy();
    }
}
