/*
 * Lets the user set or change a phone number. The "type" extra selects the title and which number
 * receives the SMS code, and the "phone" extra prefills the field. Two int flags gate the buttons:
 * verificationCodeType is 1 when the code button may send, 0 when the number is not 11 characters,
 * and 2 while the countdown runs; save_button_ischoose is 1 only when the code field holds exactly
 * 4 characters. A send posts an RSA-encrypted, Base64-encoded payload, and a 200 reply starts a
 * 60-second TimeCount. Saving returns the trimmed phone and code to the caller and finishes.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.NewMobileSms;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.Base64;
import com.telrovex.app.view.TipDialog;

import org.jetbrains.annotations.Nullable;

public class SetUpOrModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    /**
     * The binding routes only the back icon here. It closes the screen without calling setResult,
     * so the caller receives RESULT_CANCELED.
     */
    @Nullable
    @OnClick({
            R.id.iv_activity_actionbar_left
    })
    public void clickView(View view){
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }
    @BindView(R.id.delect_phone)
    ImageView delect_phone;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.save_phone)
    TextView save_phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.tv_verification_code)
    TextView tv_verification_code;
    /**
     * The countdown is created after each successful send and kept so that onDestroy can cancel
     * it.
     */
    private TimeCount mTimeCount;
    private Context mContext;
    /**
     * 判断验证码的按钮的点击事件。
     */
    private int verificationCodeType=0;
    /**
     * This is 0 before the first edit of the code field, 1 when that field holds exactly four
     * characters, and 2 after any other edit. Only 1 lets the save button return a result.
     */
    private int save_button_ischoose=0;
    private Intent mIntent;
    @Override
    protected int initView() {
        return R.layout.activity_setupormodifyphone;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        mIntent=getIntent();
        // Type 0, which is also the value when the extra is missing, means setting a number; any
        // other value means modifying one.
        mTvTitle.setText(mIntent.getIntExtra("type",0)==0?"设置手机号":"修改手机号");
        phone.setText(mIntent.getStringExtra("phone"));
        // A prefilled 11-character number enables the code button at once, without waiting for an
        // edit.
        if(phone.getText().toString().trim().length()==11){
            verificationCodeType=1;
            tv_verification_code.setBackgroundResource(R.drawable.shape_af31af_15);
        }
    }

    /**
     * 获取验证码的接口
     * @param mobile
     */
    private void getMobileSMS(String mobile) {
        // The mobile number and the fixed "3" argument are serialized to JSON. Those bytes are
        // encrypted with the embedded public key, and the request sends the Base64 of the result
        // as "data".
        String params = JSON.toJSONString(new NewMobileSms(mobile, "3"));
        byte[] rsa = null;
        try {
            rsa = RSAUtils.encryptByPublicKey(params.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getByIphoneToCode())
                .tag(this)
                .params("data", Base64.encode(rsa))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        // A send counts as successful only when the reply has a "code" key equal
                        // to 200. It then starts a countdown of 60000 ms in 1000 ms ticks, which
                        // blocks resending for a minute. Any other reply shows the server's
                        // "message".
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            new TipDialog(mContext, "验证码已发送！").show();
                            mTimeCount = new TimeCount(60000, 1000);
                            mTimeCount.start();
                        } else {
                            new TipDialog(mContext, jsonObject.getString("message")).show();
                        }
                        jsonObject.clear();
                    }
                });
    }
    @Override
    protected void initEvent() {
        delect_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone.setText("");
            }
        });
        save_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the code field holds exactly four trimmed characters.
                if(save_button_ischoose==1){
                    Intent intent=new Intent();
                    intent.putExtra("phone",phone.getText().toString().trim());
                    intent.putExtra("code",code.getText().toString().trim());
                    // -1 is Activity.RESULT_OK, and the caller reads the "phone" and "code" extras
                    // from this intent.
                    setResult(-1,intent);
                    finish();
                }
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check reads the trimmed field text rather than s. For example, 4 characters
                // enable saving, and going back to 3 or on to 5 disables it again, so the flag
                // follows every edit.
                if(code.getText().toString().trim().length()==4){
                    save_phone.setBackgroundResource(R.drawable.shape_5_af31af);
                    save_button_ischoose=1;
                }else{
                    save_phone.setBackgroundResource(R.drawable.shape_5_999999);
                    save_button_ischoose=2;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the flag is 1, which rules out both a number that is not
                // 11 characters and a running countdown.
                if(verificationCodeType==1){
                    if (mIntent.getIntExtra("type",0)==0&&phone.getText().toString().trim().length()!=11){
                        new TipDialog(mContext, "请输入正确的手机号！").show();
                    }else {
                        // When setting a number, the code goes to the typed number. When
                        // modifying, it goes to the number passed in the "phone" extra, whatever
                        // the field now shows.
                        getMobileSMS(mIntent.getIntExtra("type",0)==0?phone.getText().toString().trim():mIntent.getStringExtra("phone"));
                    }
                }
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is recomputed from the trimmed length on every edit: exactly 11
                // characters enable the code button and anything else disables it.
                if(phone.getText().toString().trim().length()==11){
                    verificationCodeType=1;
                    tv_verification_code.setBackgroundResource(R.drawable.shape_af31af_15);
                }else{
                    verificationCodeType=0;
                    tv_verification_code.setBackgroundResource(R.drawable.shape_999999_15);
                }
                // The clear icon is shown only while the field holds non-blank text.
                if (phone.getText().toString().trim().length()==0){
                    delect_phone.setVisibility(View.INVISIBLE);
                }else {
                    delect_phone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * 倒计时获取验证码的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * millisInFuture is the total duration and countDownInterval is the gap between onTick
         * calls.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            try {
                // This sets the flag to 1 whatever the phone field now holds, so resending becomes
                // possible as soon as the minute ends.
                verificationCodeType=1;
                tv_verification_code.setText("获取验证码");
                tv_verification_code.setBackgroundResource(R.drawable.shape_af31af_15);
            } catch (Exception e) {
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            try {
                // Setting 2 on every tick keeps the button disabled even if a phone edit has reset
                // the flag in between.
                verificationCodeType=2;
                // Integer division shows whole seconds; for example, 59400 ms left is shown as 59.
                tv_verification_code.setText(millisUntilFinished / 1000 + "s后可重发");
                tv_verification_code.setBackgroundResource(R.drawable.shape_999999_15);
            } catch (Exception e) {
            }

        }
    }
}
