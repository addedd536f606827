/*
 * Confirms the stored user's phone with an SMS code and then hands over to InputWordActivity.
 * initData reads the mobile number from preferences and shows it masked. getMobileSMS asks the
 * server to send a code and starts a 60-second TimeCount that locks the resend button. clickView
 * checks that the typed code has 4 characters, and checkCode verifies it with the server. mBuffer
 * and mFinish are shared between the countdown and onDestroy, which cancels a running timer.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MobileSms;
import com.telrovex.app.ui.activity.InputWordActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.Base64;
import com.telrovex.app.view.TipDialog;

/**
 * 验证手机界面
 */
public class ModifyWordActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_modifyword_phone)
    TextView mTvPhone;
    @BindView(R.id.et_modifyword_code)
    EditText mEtCode;
    @BindView(R.id.tv_modifyword_getCode)
    TextView mTvGetCode;
    @BindView(R.id.tv_modifyword_next)
    TextView tv_modifyword_next;
    /**
     * Full number from the stored UserInfo; it is sent in both requests and passed on to the next
     * screen.
     */
    private String mMobile;
    /**
     * Reused text buffer for the countdown label, cleared before each tick writes to it.
     */
    private StringBuffer mBuffer;
    /**
     * Neither this nor mSettingWord is changed in this class, so the "type" and "setting" extras
     * passed by checkCode are both false.
     */
    private boolean mShowType = false;
    private boolean mSettingWord;
    private TimeCount mTimeCount;
    /**
     * true when no countdown is running; TimeCount's constructor sets it false and onFinish sets
     * it back to true.
     */
    private boolean mFinish = true;

    @Override
    protected int initView() {
        return R.layout.activity_modifyword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("验证手机");
        // Reads the user JSON stored under the key "u"; the number needs at least 7 characters for
        // the substrings below.
        UserInfo mUserInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mMobile = mUserInfo.getMobile();
        mBuffer = new StringBuffer();
        // This starting text is overwritten by the first countdown tick, which clears the buffer
        // before writing.
        mBuffer.append("*******").append(mMobile.substring(7, mMobile.length()));
        // Keeps the first 3 characters and everything from index 7 on, e.g. 12345678901 →
        // 123****8901.
        mTvPhone.setText(mMobile.substring(0,3)+"****"+mMobile.substring(7, mMobile.length()));
    }

    @Override
    protected void initEvent() {
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("测试改变",s.length()+"");
                    // The next button looks active only at exactly 4 characters; clicks are still
                    // validated separately in clickView.
                    tv_modifyword_next.setBackgroundResource(s.length()==4?R.drawable.shape_putforward_bg:R.drawable.shape_5_cccccc);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_modifyword_getCode, R.id.tv_modifyword_next})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_modifyword_getCode:
                getMobileSMS(mMobile);

                break;
            case R.id.tv_modifyword_next:
                String mCode = mEtCode.getText().toString();
                if(mCode.isEmpty()){
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any length other than 4, longer or shorter, is rejected with this toast.
                if(mCode.length() != 4){
                    Toast.makeText(this, "验证码不能小于四位", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkCode(mMobile,mCode);
                break;
            default:
                break;

        }

    }

    private void checkCode(String phone,String code) {
        OkGo.<JSONObject> post(UrlUtil.getCheckCodeURL())
                .tag(this)
                .params("phone",phone)
                .params("phoneCode",code)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试短信",jsonObject.toString());
                        // containsKey keeps a missing code from being unboxed. On 200 the verified
                        // code and the number go to InputWordActivity, and this screen finishes.
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("type", mShowType);
                            bundle.putBoolean("setting", mSettingWord);
                            bundle.putString("code",code);
                            bundle.putString("mobile", mMobile);
                            startActivity(InputWordActivity.class,bundle);
                            finish();
                        } else {
                            new TipDialog(ModifyWordActivity.this, jsonObject.getString("message")).show();
                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * 获取手机验证码信息
     *
     * @param phone
     */
    private void getMobileSMS(String phone) {
        // The request body is the JSON of phone, the fixed value "2" and the current time in
        // milliseconds. It is encrypted with the RSA public key and sent as Base64 text in "data".
        MobileSms mobileSms = new MobileSms(phone, "2", System.currentTimeMillis());
        String params = JSON.toJSONString(mobileSms);
        byte[] encodedText = null;
        try {
            encodedText = RSAUtils.encryptByPublicKey(params.getBytes(),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String 	encodeString = Base64.encode(encodedText);
        OkGo.<JSONObject> post(UrlUtil.getIphoneToCodeURL2())
                .tag(this)
                .params("data", encodeString)
                .params("type","android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            new TipDialog(ModifyWordActivity.this, "验证码已发送！").show();
                            // Cancelling an earlier timer keeps two countdowns from writing the
                            // button label at the same time.
                            if (mTimeCount != null) {
                                mTimeCount.cancel();
                            }
                            mTimeCount = new TimeCount(60000, 1000);
                            mTimeCount.start();
                        } else {
                            new TipDialog(ModifyWordActivity.this, jsonObject.getString("message")).show();
                        }
                        jsonObject.clear();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels only a running countdown, so its ticks stop updating views of a destroyed
        // screen; after onFinish there is nothing left to cancel.
        if (!mFinish) {
            mBuffer.delete(0, mBuffer.length());
            mBuffer = null;
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }

    /**
     * Countdown that disables the get-code button while it runs and restores it when it ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Set here, so mFinish turns false as soon as a timer is built, even before start.
            mFinish = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Turning off clickable and setting the selected state lock the button while counting.
            mTvGetCode.setClickable(false);
            mTvGetCode.setSelected(true);
            if (mBuffer.length() > 0) {
                mBuffer.delete(0, mBuffer.length());
            }
            // millisUntilFinished / 1000 truncates, so 59999 ms shows as "重发59s".
            mBuffer.append("重发").append(millisUntilFinished / 1000).append("s");
            mTvGetCode.setText(mBuffer.toString());
        }

        @Override
        public void onFinish() {
            mBuffer.delete(0, mBuffer.length());
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setSelected(false);
            mTvGetCode.setClickable(true);
            // Lets onDestroy skip cancelling a timer that has already ended.
            mFinish = true;
        }
    }
}
