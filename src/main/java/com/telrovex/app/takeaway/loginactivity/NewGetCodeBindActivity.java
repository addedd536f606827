/*
 * Runs a two-step screen that binds a phone number to the wxLogin payload passed in the intent
 * extra logindata. The phone panel and the code panel share one layout, and the code swaps between
 * them by toggling inputPhone and inputCode visibility. A valid number goes first to checkphone,
 * whose status either requests an SMS directly or opens a WarningDialog first. A successful SMS
 * request shows the code panel and starts a 60-second TimeCount. A full code from PhoneCode2 calls
 * loginWxBind, which stores the user fields, posts event 1118754 (the code onEventBusCome finishes
 * on) and finishes with RESULT_OK.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.PhoneCode;
import com.telrovex.app.takeaway.takeawaymodel.UpRed;
import com.telrovex.app.takeaway.takeawaymodel.wxLogin;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.IpUtils;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.PhoneCode2;
import com.telrovex.app.view.WarningDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 这里是微信登录跳转绑定手机号的界面
 */
@BindEventBus
public class NewGetCodeBindActivity extends BaseActivity {
    @BindView(R.id.rootScrollView)
    ScrollView rootScrollView;
    @BindView(R.id.evPhone)
    EditText evPhone;//手机号输入
    @BindView(R.id.tvPhone)
    TextView tvPhone;//下一步
    @BindView(R.id.inputPhone)
    RelativeLayout inputPhone;//输入区域
    @BindView(R.id.inputCode)
    RelativeLayout inputCode;//输入区域
    @BindView(R.id.code)
    PhoneCode2 code;//验证码
    @BindView(R.id.codeBack)
    TextView codeBack;//验证码60秒后可再次获取文字
    @BindView(R.id.toastNumber)
    TextView toastNumber;//提示
    @BindView(R.id.sendAgain)
    LinearLayout sendAgain;//重新获取验证码 点击区域

    //false 按钮不可点击   true按钮可点击
    private boolean isClick = false;
    /**
     * Opened in initData; loginWxBind reads the cached coordinates newLongitude and newLatitude
     * from it, so it must exist before a code is entered.
     */
    private ACache mACache;
    //地址信息
    private double mLongitude = 113.30099, mLatitude = 22.21871;//经度，纬度

    @Override
    protected int initView() {
        return R.layout.activity_bind_wc;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
        // loginWxBind reads this same extra again; here it is only logged as JSON.
        wxLogin data = (wxLogin) getIntent().getSerializableExtra("logindata");
        Log.e("测试11", JSON.toJSONString(data));
    }

    @Override
    protected void initEvent() {
        //手机号输入限制
        evPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 根据文本框输入的数据改变对应文本按钮样式
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of 11 enables the button: 10 or 12 characters grey it and
                // clear isClick. Prefix rules are checked later in clickView, not here.
                if (s != null) {
                    if (s.length() == 11) {
                        isClick = true;
                        tvPhone.setBackgroundColor(getResources().getColor(R.color.color_00CA12));
                    } else {
                        isClick = false;
                        tvPhone.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                    }
                } else {
                    isClick = false;
                    tvPhone.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        //输入验证码回调
        code.setOnInputListener(new PhoneCode2.OnInputListener() {

            @Override
            public void onInput() {

            }

            @Override
            public void onSucess(String code) {
                // The phone number is reread from evPhone at this moment rather than taken from
                // the earlier SMS request.
                loginWxBind(code, evPhone.getText().toString().trim());
            }

        });

    }

    //页面关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // 1118754 is the code loginWxBind posts after a successful bind, so a bind closes this
        // screen; any other post with that code closes it too.
        if (messageEvent.getCode() == 1118754) {
            finish();
        }
    }

    @OnClick({R.id.leftFinish, R.id.tvPhone, R.id.leftFinish2, R.id.sendAgainIv, R.id.sendAgainTv})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.leftFinish:
                finish();
                break;
            // Goes back from the code panel to the phone panel; a running TimeCount keeps going.
            case R.id.leftFinish2:
                inputPhone.setVisibility(View.VISIBLE);
                inputCode.setVisibility(View.INVISIBLE);
                break;
            // Both resend views and the next button share the same validation and request path.
            case R.id.sendAgainIv:
            case R.id.sendAgainTv:
            case R.id.tvPhone:
                // Rejects numbers not starting with 1, then those starting with 12 or 11. For
                // example, 13800000000 passes and 12345678901 is rejected, each failure showing
                // the same toast.
                if (evPhone.getText().toString().trim().indexOf("1") != 0) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (evPhone.getText().toString().trim().indexOf("12") == 0) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (evPhone.getText().toString().trim().indexOf("11") == 0) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The length rule comes through isClick; when it is false the click does nothing
                // and shows no toast.
                if (isClick) {
                    // CountDownTimer.cancel does not call onFinish, so it is called here by hand.
                    // That shows the resend area and hides the countdown text before a new
                    // request.
                    if (mTimeCount != null) {
                        mTimeCount.cancel();
                        mTimeCount.onFinish();
                        mTimeCount = null;
                    }
                    // The SMS is requested only after checkphone's status reply, never directly
                    // from the click.
                    checkphone(evPhone.getText().toString().trim());
                }

                break;

        }

    }

    /**
     * @param mobile   手机号
     * @param codeType 验证码类型
     */
    private void getUserMobileSms(final String mobile, String codeType) {
        // The request body is the PhoneCode JSON, RSA-encrypted with the embedded public key and
        // then Base64-encoded into the data parameter.
        String data = JSON.toJSONString(new PhoneCode(mobile, codeType));
        byte[] encode = null;
        try {
            encode = RSAUtils.encryptByPublicKey(data.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }

        PostRequest<com.alibaba.fastjson.JSONObject> postRequest = OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.getIphoneToCodeURL1()).tag(this);
        postRequest.params("data", Base64.encode(encode)).params("type", "android").execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                com.alibaba.fastjson.JSONObject body = response.body();
                Logger.d(body);
                // On code 200 the prompt shows the number, the code panel appears and a 60000 ms
                // countdown starts, ticking every 1000 ms. Any other code shows the server message
                // and stays on the phone panel.
                if (body.getInteger("code") == 200) {
                    // The three substrings rejoin characters 0-2, 3-5 and 6-10, so the full number
                    // is shown unchanged. This relies on the 11-character rule enforced through
                    // isClick.
                    toastNumber.setText("验证码已通过短信发送至" + mobile.substring(0, 3) + mobile.substring(3, 6) + mobile.substring(6, 11));
                    inputPhone.setVisibility(View.INVISIBLE);
                    inputCode.setVisibility(View.VISIBLE);
                    mTimeCount = new TimeCount(60000, 1000);
                    mTimeCount.start();
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }

    /**
     * 点击获取验证码的时候先使用这个接口进行查询是否有用户
     *
     * @param mobile 手机号
     */
    private void checkphone(String mobile) {

        // Sends a GET with mobilephone. On a 200 reply the data string is reparsed, and its status
        // picks the next step.
        GetRequest<com.alibaba.fastjson.JSONObject> postRequest = OkGo.<com.alibaba.fastjson.JSONObject>get(UrlUtil.getwxcheckPhone2()).tag(this);
        postRequest.params("mobilephone", mobile).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                com.alibaba.fastjson.JSONObject body = response.body();
                Logger.d(body);
                if (body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));

                    //0 手机号未注册
                    //1 手机号已经绑定其他微信号
                    //2 手机号未绑定微信号
                    switch (body.getInteger("status")) {
                        // Status 0 requests the SMS with codeType "0" at once. Status 1 opens
                        // WarningDialog type 16 and status 2 opens type 15. Any other status value
                        // does nothing.
                        case 0:
                            getUserMobileSms(mobile, "0");
                            break;
                        case 1:
                            showWarningDialog(16, 1);
                            break;
                        case 2:
                            showWarningDialog(15, 2);
                            break;
                    }
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                // body was reassigned for a 200 reply, so this clears the reparsed data object in
                // that case and the outer reply otherwise.
                body.clear();
            }
        });
    }

    /**
     * type both configures the WarningDialog and selects the button actions. For 16, right sends
     * the SMS anyway and left only dismisses. For 15, left clears the number and right opens
     * NewGetCodeActivity with the number as the phone extra.
     */
    private void showWarningDialog(final int type, int status) {
        WarningDialog mWarningDialog = new WarningDialog(this, type);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
                if (type == 15) {
                    evPhone.setText("");
                }
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
                if (type == 16) {
                    getUserMobileSms(evPhone.getText().toString().trim(), "0");
                }
                if (type == 15) {
                    startActivity(new Intent(NewGetCodeBindActivity.this, NewGetCodeActivity.class)
                            .putExtra("phone", evPhone.getText().toString().trim()));
                }
            }
        });
    }

    /**
     * 提交微信登录信息并绑定手机号
     *
     * @param vetify 验证码
     * @param phone  提交的手机号
     */
    private void loginWxBind(String vetify, String phone) {
        // Expects the logindata extra to be present. It fills in the code, the phone, the device
        // ID and platform 0 before serialising.
        wxLogin data = (wxLogin) getIntent().getSerializableExtra("logindata");
        data.setVetifyCode(vetify);
        data.setMobilephone(phone);
        data.setMachineCode(SmallUtils.getUniqueDeviceID(this));
        data.setPlatform(0);

        // Cached coordinates replace the field values, and parse errors are swallowed. If
        // longitude parses but latitude fails, only longitude changes; with nothing cached, the
        // previous values such as 113.30099 and 22.21871 remain.
        try {
            mLongitude = Double.valueOf(mACache.getAsString("newLongitude"));
            mLatitude = Double.valueOf(mACache.getAsString("newLatitude"));
        } catch (Exception e) {
        }
        // Sent as "longitude,latitude", for example "113.30099,22.21871".
        data.setLngAndLat(mLongitude + "," + mLatitude);
        String jsonString = JSON.toJSONString(data);
        // The device IP is encrypted separately with the same key and sent as ipAddress.
        String ipAddress = IpUtils.getIPAddress(this);
        byte[] bytes = null;
        byte[] f = null;
        try {
            bytes = RSAUtils.encryptByPublicKey(jsonString.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
            f = RSAUtils.encryptByPublicKey(ipAddress.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest<com.alibaba.fastjson.JSONObject> postRequest = OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.getwxBinding()).tag(this);
        postRequest.params("data", Base64.encode(bytes)).
                params("type", "android")
                .params("ipAddress", Base64.encode(f))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        //登录成功之后 保存相关的登录信息
                        com.alibaba.fastjson.JSONObject body = response.body();

                        if (body.getInteger("code") == 200) {
                            String data = body.getString("data");
                            com.alibaba.fastjson.JSONObject bodydata = JSON.parseObject(body.getString("data"));
                            // data is parsed twice: as UserInfo for the stored fields and as a raw
                            // object for the award fields.
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            int id = userInfo.getId();
                            // The push alias is the user id; a tag is set only for a non-zero user
                            // type.
                            PushUtils.setPushAlias(String.valueOf(id));
                            if (userInfo.getUserType() != 0)
                                PushUtils.setPushTag(userInfo.getUserType());

                            Log.e("136", "userInfo: " + id);
                            // Stores the id, integral, user type and the full user JSON under the
                            // keys ui, i, ut and u.
                            PreferencesUtil.putString("ui", String.valueOf(id), true);
                            PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);
                            PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
                            PreferencesUtil.putString("u", data, true);

                            //开始判断 里面是否包含 红包的数据
                            try {
                                // An awardType other than 3 posts event 1452371 with the award as
                                // JSON. A missing awardType gives a null Integer whose unboxing
                                // throws, and the empty catch absorbs that, so no award event is
                                // posted.
                                if (bodydata.getInteger("awardType") != 3) {//不等于3则有红包的数据
                                    UpRed mUpRed = new UpRed();
                                    mUpRed.setAwardType(bodydata.getInteger("awardType"));
                                    mUpRed.setAwardAmount(bodydata.getString("awardAmount"));

                                    EventBusUtil.post(new MessageEvent<>(1452371, JSON.toJSONString(mUpRed)));
                                }

                            } catch (Exception e) {

                            }

                            // The event carries the user id. The result is set before finish so
                            // the caller receives RESULT_OK.
                            EventBusUtil.post(new MessageEvent<>(1118754, id));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Holds the current countdown; it is null before the first SMS success and after clickView
     * discards it.
     */
    private TimeCount mTimeCount;

    /**
     * Switches the code panel between the countdown text and the resend area; both handlers
     * swallow exceptions.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            //重新发送验证码
            try {
                codeBack.setVisibility(View.GONE);
                sendAgain.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            try {//可能还有其他原因导致空指针
                codeBack.setVisibility(View.VISIBLE);
                sendAgain.setVisibility(View.GONE);
                // Integer division truncates, so 59400 ms left shows 59s.
                codeBack.setText(millisUntilFinished / 1000 + "s后重新获取");
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the screen closes.
        hideInput();
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the decor view was never created, and then nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
