/*
 * Screen for creating a rider account: the user enters an 11-character phone number, a 6 to 12
 * character password and a 4-character SMS code, and sets the rider's share with a seek bar.
 * initEvent wires the phone watcher, the code button and the seek bar. The phone length and the
 * TimeCount countdown share verificationCodeType, which decides whether the code button sends a
 * request. clickView checks the three inputs and posts them with the seek bar progress; on success
 * the screen returns RESULT_OK and closes, and onDestroy cancels any running countdown.
 */
package com.telrovex.app.ui.activity;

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

/**
 * 添加骑手
 */
public class AddRiderActivity extends BaseActivity {
    @BindView(R.id.rider_phone)
    EditText riderPhone;
    @BindView(R.id.rider_pwd)
    EditText riderPwd;
    @BindView(R.id.rider_code)
    EditText rider_code;//验证码
    @BindView(R.id.tv_verification_code)
    TextView tv_verification_code;//获取验证码
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.show_dialog)
    ImageView showDialog;
    /**
     * Its progress is shown live in tvProportion and sent as riderRoyalty when the rider is
     * submitted.
     */
    @BindView(R.id.id_seek_bar)
    IndicatorSeekBar idSeekBar;
    @BindView(R.id.textview_addrider_sum)
    TextView textviewAddriderSum;
    /**
     * A new timer is created on each successful code request; the reference is kept so onDestroy
     * can cancel it.
     */
    private TimeCount mTimeCount;
    /**
     * Only state 1 lets the code button send a request; the phone watcher switches between 0 and
     * 1, and TimeCount sets 2 while counting and 1 when it finishes.
     */
    private int verificationCodeType = 0;//验证码类型 0 是未输入手机号码 1 是获取验证码 2 是验证码已发送成功
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Kept for the TipDialogs in the network callbacks, where this would refer to the anonymous
     * callback rather than the activity.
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
        tv_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while the state is 0 or 2 do nothing.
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
                // Reads the whole trimmed field instead of s, so surrounding spaces don't count,
                // and only the length is checked. For example, 11 characters give state 1 and the
                // highlighted background; deleting one gives state 0 and the grey background.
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
                // For example, progress 20 displays "20%".
                tvProportion.setText(seekParams.progress + "%");

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.show_dialog, R.id.textview_addrider_sum})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.show_dialog:
                new CommonHintDialog(this, "骑手分成设置说明", "骑手分成设置是指骑手能够获得订单配送费/跑腿费的占比，举例运营商为骑手设置的分成为20%，骑手完成一笔配送费为5元的订单，则骑手可获得5*(1-20%)=4元的收入，该笔收入骑手可提现。").show();
                break;
            case R.id.textview_addrider_sum:
                // The logged-in user is read from preferences before any check runs; its id is
                // sent as the new rider's parentId.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                // The checks run in order and stop at the first failure with a toast: phone length
                // exactly 11, trimmed password 6 to 12 characters, code exactly 4 characters.
                if (riderPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (riderPwd.getText().toString().trim().length() < 6 || riderPwd.getText().toString().trim().length() > 12) {
                    Toast.makeText(this, "请输入正确6-12位的密码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (rider_code.getText().toString().trim().length() != 4) {
                    Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The length check does not ensure digits, so Long.parseLong throws
                    // NumberFormatException if the 11 characters include a non-digit.
                    addOrUpdateAddressUpdate(userInfo.getId(), Long.parseLong(riderPhone.getText().toString().trim()), riderPwd.getText().toString().trim(), rider_code.getText().toString().trim());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends the number with type "3" by GET. A 200 code shows a confirmation and starts the
     * countdown; any other code shows the server's message.
     */
    private void getMobileSMS(String mobile) {
        OkGo
                .<JSONObject>get(UrlUtil.forgetPassword())
                .tag(this)
                .params("mobile", mobile)
                .params("type", "3")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject jsonObject = response.body();
                            Logger.d(jsonObject);
                            // containsKey comes first because getInteger returns null for a
                            // missing key, and that null would fail when unboxed for ==.
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                new TipDialog(mContext, "验证码已发送！").show();
                                // 60 * 1000 = 60000 ms in total with one tick every 1000 ms, so
                                // about 60 ticks before onFinish.
                                mTimeCount = new TimeCount(60 * 1000, 1000);
                                mTimeCount.start();
                            } else {
                                new TipDialog(mContext, jsonObject.getString("message")).show();
                            }
                            jsonObject.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Posts the new rider with fixed values for riderState, riderSource, userType, type and
     * source, plus the password, the code and the seek bar progress as riderRoyalty. The phone
     * number is sent as a string.
     */
    private void addOrUpdateAddressUpdate(int parentId, long riderIphone, String pass, String code) {
        OkGo
                .<JSONObject>post(UrlUtil.getAddRiderInfoURL())
                .tag(this)
                .params("parentId", parentId)
                .params("riderIphone", riderIphone + "")
                .params("riderState", 1)
                .params("riderSource", 1)
                .params("userType", 1)
                .params("pass", pass)
                .params("riderRoyalty", idSeekBar.getProgress())
                .params("type", 4)
                .params("code", code)
                .params("source", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject jsonObject = response.body();
                            // There is no containsKey check here, so a body without "code" throws
                            // on unboxing and falls through to the catch's parse-error toast.
                            if (jsonObject.getInteger("code") == 200) {
                                ToastUtil.showShort("添加成功");
                                // The result is set before finish so the activity that started
                                // this screen receives RESULT_OK.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showShort(jsonObject.getString("message"));
                            }
                            jsonObject.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Drives the resend label: each tick sets state 2, shows the remaining whole seconds and greys
     * the button; finishing restores state 1, the original label and the highlighted background.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            try {
                verificationCodeType = 2;
                // Integer division truncates, so 45900 ms remaining shows "45s后可重发".
                tv_verification_code.setText((l / 1000) + "s后可重发");
                tv_verification_code.setBackgroundResource(R.drawable.shape_999999_15);
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            try {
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
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // this screen's views after it is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }
}
