/*
 * Screen where an operator registers a new rider: it takes the rider's 11-character phone number,
 * a 6 to 12 character password, a 4-character SMS code and three percentage shares picked on seek
 * bars, then posts them to the add-rider endpoint. The phone field's text watcher, the code
 * button's click handler and the TimeCount countdown all read or write verificationCodeType, which
 * decides whether tapping the code button sends an SMS request. A successful code request starts a
 * 60-second countdown. A successful submit sets RESULT_OK and closes the screen, and onDestroy
 * cancels any running countdown.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.CommonHintDialog;
import com.telrovex.app.view.TipDialog;

public class AddRiderActivity extends BaseActivity {


    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.textview_addrider_sum)
    TextView textviewAddriderSum;
    @BindView(R.id.rider_phone)
    EditText riderPhone;
    @BindView(R.id.rider_pwd)
    EditText riderPwd;
    @BindView(R.id.rider_code)
    EditText rider_code;
    @BindView(R.id.tv_verification_code)
    TextView tv_verification_code;

    @BindView(R.id.id_seek_bar)
    IndicatorSeekBar idSeekBar;
    @BindView(R.id.id_seek_bar2)
    IndicatorSeekBar idSeekBar2;
    @BindView(R.id.id_seek_bar3)
    IndicatorSeekBar idSeekBar3;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.tv_proportion2)
    TextView tvProportion2;
    @BindView(R.id.tv_proportion3)
    TextView tvProportion3;

    @BindView(R.id.show_dialog)
    ImageView showDialog;
    /**
     * State of the code button. It is 0 while the trimmed phone is not 11 characters (grey button,
     * taps ignored), 1 when a code may be requested, and 2 while the resend countdown runs. Only
     * state 1 makes a tap call getMobileSMS.
     */
    private int verificationCodeType = 0;

    /**
     * Kept so the response callbacks can build TipDialogs against this activity; it is set in
     * initData.
     */
    private Context mContext;

    @Override
    protected int initView() {
        return R.layout.activity_addrider;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mTvTitle.setText("添加骑手");
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {
        // A tap in state 0 or 2 does nothing, so a half-typed number or a running countdown sends
        // no request.
        tv_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verificationCodeType == 1) {
                    getMobileSMS(riderPhone.getText().toString().trim());
                }
            }
        });
        riderPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, not the digits. Any edit sets the state to 0 or 1,
                // even while the countdown runs; the next onTick puts it back to 2 and greys the
                // button again.
                if (riderPhone.getText().toString().trim().length() == 11) {
                    verificationCodeType = 1;
                    tv_verification_code.setBackgroundResource(R.drawable.shape_af31af_15);
                } else {
                    verificationCodeType = 0;
                    tv_verification_code.setBackgroundResource(R.drawable.shape_999999_15);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        idSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // progress is the bar's current integer value, shown with a percent sign: 20
                // becomes "20%". The same value is read again with getProgress() on submit and
                // sent as takoutRoyalty.
                tvProportion.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        idSeekBar2.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Same display as the first bar; this bar's value is sent as foreignRoyalty.
                tvProportion2.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        idSeekBar3.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Same display again; this bar's value is sent as riderRoyalty.
                tvProportion3.setText(seekParams.progress + "%");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.textview_addrider_sum, R.id.show_dialog})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.show_dialog:
                CommonHintDialog commonHintDialog = new CommonHintDialog(this, "骑手分成设置说明", "骑手分成设置是指骑手能够获得订单配送费/跑腿费的占比，举例运营商为骑手设置的分成为20%，骑手完成一笔配送费为5元的订单，则骑手可获得5*(1-20%)=4元的收入，该笔收入骑手可提现。");
                commonHintDialog.show();
                break;
            case R.id.textview_addrider_sum:
                // Reads the cached user JSON stored under preference key "u"; its id becomes the
                // parentId of the new rider. It is parsed before validation, so this runs on every
                // submit tap.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                // The checks run in order and only the first failure is shown: phone exactly 11
                // characters, password 6 to 12 characters after trimming, code exactly 4
                // characters. A 5-character password stops at the second check even if the code is
                // empty.
                if (riderPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (riderPwd.getText().toString().trim().length() < 6 || riderPwd.getText().toString().trim().length() > 12) {
                    Toast.makeText(this, "请输入正确6-12位的密码", Toast.LENGTH_SHORT).show();
                } else if (rider_code.getText().toString().trim().length() != 4) {
                    Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The phone is turned into a long here and back into a string in the request;
                    // the trimmed password and code are passed as typed.
                    addOrUpdateAddressUpdate(userInfo.getId(), Long.valueOf(riderPhone.getText().toString().trim()), riderPwd.getText().toString().trim(), rider_code.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Asks the server to text a code to mobile, with type 3. Only a body whose code is 200 starts
     * the countdown; any other answer shows the server's message and leaves the button state
     * unchanged, so the user can tap again.
     */
    private void getMobileSMS(String mobile) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.forgetPassword())
                .tag(this)
                .params("mobile", mobile)
                .params("type", "3");
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonObject = response.body();
                    Logger.d(jsonObject);
                    // containsKey guards the unboxing of getInteger, which returns null for a
                    // missing key.
                    if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                        new TipDialog(mContext, "验证码已发送！").show();
                        // Total of 60 000 ms, ticking every 1 000 ms. The reference is kept so
                        // onDestroy can cancel it.
                        mTimeCount = new TimeCount(60000, 1000);
                        mTimeCount.start();
                    } else {
                        new TipDialog(mContext, jsonObject.getString("message")).show();
                    }
                    jsonObject.clear();
                } catch (Exception e1) {
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }

    /**
     * Posts the new rider. The rider state, rider source, user type, code type 4 and source 1 are
     * fixed. The three shares are the seek bars' current integer progress, so a bar left at 20
     * sends 20. The outcome is handled only in the callback.
     */
    private void addOrUpdateAddressUpdate(int parentId, long riderIphone, String pass, String code) {
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.getAddRiderInfoURL())
                .tag(this)
                .params("parentId", parentId)//上级ID
                .params("riderIphone", "" + riderIphone)//骑手手机号
                .params("riderState", 1)//审核状态
                .params("riderSource", 1)//骑手来源
                .params("userType", 1)//用户类型
                .params("pass", pass)//密码
                .params("takoutRoyalty", idSeekBar.getProgress())//外卖配送费分成
                .params("foreignRoyalty", idSeekBar2.getProgress())//跑腿费分成
                .params("riderRoyalty", idSeekBar3.getProgress())//骑手管理费分成
                .params("type", 4)//验证码类型
                .params("code", code)//验证码
                .params("source", 1);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonObject = response.body();
                    // There is no containsKey check here: a body without code makes getInteger
                    // return null, the unboxing throws, and the catch shows the parse-error toast.
                    if (jsonObject.getInteger("code") == 200) {
                        ToastUtil.showShort("添加成功");
                        // The result is set before finish so the screen that started this one
                        // receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showShort(jsonObject.getString("message"));
                    }
                    jsonObject.clear();
                } catch (Exception e1) {
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }

    /**
     * Refers only to the latest countdown. It is null until the first successful code request and
     * again after onDestroy.
     */
    private TimeCount mTimeCount;

    /**
     * Drives the resend countdown on the code button. As an inner class it writes
     * verificationCodeType and the button of the enclosing activity directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和间隔的时间
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                verificationCodeType = 2;
                // Shows whole seconds left, truncated, so 45 300 ms shows "45s". State 2 is set
                // again on every tick.
                tv_verification_code.setText(millisUntilFinished / 1000 + "s后可重发");
                tv_verification_code.setBackgroundResource(R.drawable.shape_999999_15);
            } catch (Exception e) {

            }
        }

        @Override
        public void onFinish() {
            try {
                // On expiry the button is enabled again whatever the current phone length is.
                verificationCodeType = 1;
                tv_verification_code.setText("获取验证码");
                tv_verification_code.setBackgroundResource(R.drawable.shape_af31af_15);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }
}
