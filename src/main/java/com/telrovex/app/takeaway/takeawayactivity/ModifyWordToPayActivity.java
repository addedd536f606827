/*
 * Verifies the signed-in user's phone number by SMS code, then closes with RESULT_OK once the
 * server and CheckUtil accept the code. initData reads the stored user JSON and shows the number
 * masked. Tapping get-code sends an RSA-encrypted, Base64-encoded request; on success a TimeCount
 * countdown locks that button for 60 seconds. Tapping next posts phone and code to the check
 * endpoint. mBuffer and mFinish are shared with TimeCount: the timer rewrites mBuffer each tick,
 * and mFinish records whether a countdown is running so onDestroy knows to cancel it.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MobileSms;
import com.telrovex.app.takeaway.takeawaymodel.PhoneCodeToken;
import com.telrovex.app.util.CheckUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.Base64;
import com.telrovex.app.view.TipDialog;

public class ModifyWordToPayActivity extends BaseActivity {
    @BindView(R.id.tv_modifyword_next)
    TextView tv_modifyword_next;
    @BindView(R.id.et_modifyword_code)
    EditText mEtCode;
    @BindView(R.id.tv_modifyword_getCode)
    TextView mTvGetCode;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_modifyword_phone)
    TextView mTvPhone;
    /**
     * Starts true because no countdown exists yet. TimeCount's constructor sets it to false and
     * onFinish sets it back to true.
     */
    private boolean mFinish = true;
    private StringBuffer mBuffer;
    private TimeCount mTimeCount;
    private boolean mSettingWord;
    private boolean mShowType;
    private String mMobile;
    @Override
    protected int initView() {
        return  R.layout.activity_modifyword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
            mTvTitle.setText(getResources().getString(R.string.verification_phone));
        // Reads the user record stored under key "u" as JSON. The mobile is expected to have at
        // least 8 characters, because the masking below calls substring(7).
        String s = PreferencesUtil.getString("u", true);
         UserInfo userInfo=JSON.parseObject(s,UserInfo.class);
        mMobile = userInfo.getMobile();
        mBuffer = new StringBuffer();
        // Holds seven asterisks plus the digits from index 7 on. The first countdown tick clears
        // this content before writing the label.
        mBuffer.append("*******").append(mMobile.substring(7, mMobile.length()));
        // Keeps the first three and the last digits from index 7, for example "12345678901"
        // becomes "123****8901".
        mTvPhone.setText((mMobile.substring(0, 3)) + "****" + (mMobile.substring(7, mMobile.length())));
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
                // Only the background changes: exactly 4 characters gives the highlighted shape,
                // and any other length gives the grey one. The button stays clickable either way.
                tv_modifyword_next.setBackgroundResource(s.length() == 4 ? R.drawable.shape_putforward_bg:R.drawable.shape_5_cccccc);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({ R.id.iv_activity_actionbar_left,R.id.tv_modifyword_getCode, R.id.tv_modifyword_next })
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_modifyword_getCode:
                // Requests a code for the stored mobile with phone type "2" and an empty token.
                byIphoneToCodeThree( mMobile,"2","");
                break;
            case R.id.iv_activity_actionbar_left:
            {
                // The action-bar back icon finishes with result code 1000 and a fixed "data"
                // extra, the same as the hardware back key.
                Intent intent = new Intent();
                intent.putExtra("data","Kotlin需要判空回传数据");
                setResult(1000,intent);
                finish();
            }
                break;
            case R.id.tv_modifyword_next:
                checkCode(mMobile,mEtCode.getText().toString().trim());
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // 4 is KeyEvent.KEYCODE_BACK. Back returns false after finishing, and every other key goes
        // to the superclass.
        if (keyCode == 4) {
            flag = false;
            Intent intent = new Intent();
            intent.putExtra("data","Kotlin需要判空回传数据");
            setResult(1000,intent);
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    /**
     * Posts the phone and the trimmed code. Success requires a "code" key equal to 200, and then a
     * second local check by CheckUtil.checkModify.
     */
    private void checkCode(String mobile, String smsCode) {
        PostRequest postRequest = OkGo.post(UrlUtil.getCheckCodeURL()).tag(this);
        postRequest.params("phone", mobile);
        postRequest.params("phoneCode", smsCode);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                Log.e("测试短信", jsonObject.toString());
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                    // Re-reads the field untrimmed for the local check, so a trailing space passes
                    // the server check but reaches CheckUtil unchanged.
                    String code = mEtCode.getText().toString();
                    if (CheckUtil.checkModify(ModifyWordToPayActivity.this, 1,code)) {
                        Intent intent = new Intent();
                        intent.putExtra("data","Kotlin需要判空回传数据");
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                } else {
                    // Any response other than 200 shows the server's "message" text in a dialog.
                    new TipDialog(ModifyWordToPayActivity.this, jsonObject.getString("message")).show();
                }
                jsonObject.clear();
            }
        });
    }
    /**
     * Serialises a PhoneCodeToken to JSON, encrypts its bytes with the embedded RSA public key,
     * and sends the Base64 result as "data", along with type "android" and the given token.
     */
    private void byIphoneToCodeThree(String phone,String phoneType,String deviceno) {
        String data_str = JSON.toJSONString(new PhoneCodeToken(phone, phoneType));
        Log.e("136","params: "+data_str);
        byte[] data_Byte = null;
        try {
            data_Byte = RSAUtils.encryptByPublicKey(data_str.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("136","data: "+Base64.encode(data_Byte));
        Log.e("136","token: "+deviceno);
        Log.e("136","UrlUtil.byIphoneToCodeThree(): "+UrlUtil.byIphoneToCodeThree());
        OkGo.<JSONObject>post(UrlUtil.byIphoneToCodeThree())
                .tag(this)
                .params("data", Base64.encode(data_Byte))
                .params("type", "android")
                .params("token", deviceno)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        Log.e("136","response: "+response.body().toString());
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") == 200) {
                            ToastUtil.showShort("验证码已发送！");
                            // Cancels any running countdown before starting a new one, so two
                            // timers cannot write to the same button.
                            if (mTimeCount != null) {
                                mTimeCount.cancel();
                            }
                            // 60000 ms with 1000 ms ticks. Each tick shows millisUntilFinished /
                            // 1000, so 42300 ms remaining displays "重发42s".
                            mTimeCount = new TimeCount(60000, 1000);
                            mTimeCount.start();
                            autoFillCode(jsonObject);
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }

                });
    }
    /**
     * Called on every successful send. It currently does nothing with the response.
     */
    private void autoFillCode(JSONObject jsonObject) {
        // 暂不自动填充验证码
    }


    /**
     * Sends the same encrypted request shape to a different URL. The payload is a MobileSms
     * holding the mobile, "2" and the current time in milliseconds. It reports success in a dialog
     * rather than a toast.
     */
    private void getMobileSMS(String mobile) {
        // 建立请求加密信息
        String data_str = JSON.toJSONString(new MobileSms(mobile, "2", System.currentTimeMillis()));
        byte[] data_Byte = null;
        try {
            data_Byte = RSAUtils.encryptByPublicKey(data_str.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL())
                .tag(this)
                .params("data", Base64.encode(data_Byte))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试短信", jsonObject.toString());
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            new TipDialog(ModifyWordToPayActivity.this, "验证码已发送！").show();
                            mTimeCount = new TimeCount(60000, 1000);
                            mTimeCount.start();
                        } else {
                            new TipDialog(ModifyWordToPayActivity.this, jsonObject.getString("message")).show();
                        }
                        jsonObject.clear();
                    }
                });
    }
    @Override
    protected void onDestroy() {
        // Only a countdown that is still running needs cleanup. Cancelling it stops later ticks
        // from touching views after destruction.
        if (!mFinish) {
            mBuffer.delete(0, mBuffer.length());
            mBuffer = null;
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }

    /**
     * Inner class, so it reads and writes the activity's mBuffer, mTvGetCode and mFinish directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mFinish = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // While counting, the button is unclickable and selected, so its selected-state
            // styling applies.
            mTvGetCode.setClickable(false);
            mTvGetCode.setSelected(true);
            if (mBuffer.length() > 0)
                mBuffer.delete(0, mBuffer.length());
            // Reuses one buffer: it is emptied, then filled with the resend prefix, the whole
            // seconds left and "s".
            mBuffer.append("重发").append(millisUntilFinished / 1000).append("s");
            mTvGetCode.setText(mBuffer.toString());
        }

        @Override
        public void onFinish() {
            mBuffer.delete(0, mBuffer.length());
            // Restores the recapture label and re-enables the button. Setting mFinish true tells
            // onDestroy that there is nothing to cancel.
            mTvGetCode.setText(MyApplication.getContext().getResources().getString(R.string.recapture));
            mTvGetCode.setSelected(false);
            mTvGetCode.setClickable(true);
            mFinish = true;
        }
    }
}
