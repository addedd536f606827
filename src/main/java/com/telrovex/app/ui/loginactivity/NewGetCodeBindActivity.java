/*
 * Binds a phone number to the login data passed in the "logindata" intent extra, using two panels
 * on one screen. On the phone panel, only an 11-character number that starts with 1 but not with
 * 11 or 12 is checked with the server. Depending on the returned status, the screen sends an SMS
 * code, shows a warning dialog, or does nothing. After a successful send, the code panel is shown
 * and a 60-second resend countdown starts. A completed code posts the encrypted login data with
 * phone, code, device id and coordinates; on a 200 reply the user data is saved, events are
 * posted, and the screen closes.
 */
package com.telrovex.app.ui.loginactivity;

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
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.PhoneCode;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.takeaway.loginactivity.NewGetCodeActivity;
import com.telrovex.app.takeaway.takeawaymodel.wxLogin;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.takeaway.takeawaymodel.UpRed;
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
 * 行动端绑定手机页
 */
@BindEventBus
public class NewGetCodeBindActivity extends BaseActivity {

    @BindView(R.id.rootScrollView)
    ScrollView rootScrollView;
    @BindView(R.id.evPhone)
    EditText evPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.inputPhone)
    RelativeLayout inputPhone;
    @BindView(R.id.inputCode)
    RelativeLayout inputCode;
    @BindView(R.id.code)
    PhoneCode2 code;
    @BindView(R.id.codeBack)
    TextView codeBack;
    @BindView(R.id.toastNumber)
    TextView toastNumber;
    @BindView(R.id.sendAgain)
    LinearLayout sendAgain;

    /**
     * Created in initData; loginWxBind reads the cached "newLongitude" and "newLatitude" strings
     * from it, so it must be set before any code is submitted.
     */
    private ACache mACache;
    /**
     * Resend countdown. It is null while no countdown has been started since the last reset, and
     * clickView resets it before every new check.
     */
    private TimeCount mTimeCount;
    /**
     * True only while evPhone holds exactly 11 characters; clickView checks it before it contacts
     * the server.
     */
    private boolean isClick = false;
    /**
     * Fallback coordinates used when the cache has no usable values. Once a cached value parses,
     * the field keeps it for later submissions.
     */
    private double mLongitude = 113.30099;
    private double mLatitude = 22.21871;

    @Override
    protected int initView() {
        // Layout resource that holds both the phone panel and the code panel.
        return R.layout.activity_bind_wc;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
        // Logs the login extra as JSON. loginWxBind reads the same extra again when the code is
        // complete.
        Log.e("测试11", JSON.toJSONString((wxLogin) getIntent().getSerializableExtra("logindata")));
    }

    @Override
    protected void initEvent() {
        evPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length decides, not the content. For example, ten characters turn the
                // button grey and disable sending, and an eleventh turns it green and enables
                // sending.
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

        code.setOnInputListener(new PhoneCode2.OnInputListener() {
            @Override
            public void onInput() {
            }

            // Called with the complete code from PhoneCode2; it is submitted together with the
            // trimmed phone text.
            @Override
            public void onSucess(String s) {
                loginWxBind(s, evPhone.getText().toString().trim());
            }

        });
    }

    /**
     * Receives the event that loginWxBind posts after a successful bind, so the screen also
     * finishes through this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // 登录绑定完成后关闭页面
        if (messageEvent.getCode() == 1118754) {
            finish();
        }
    }

    /**
     * The two resend controls and the phone button share one path; the two back controls either
     * close the screen or return to the phone panel.
     */
    @OnClick({R.id.leftFinish, R.id.leftFinish2, R.id.sendAgainTv, R.id.sendAgainIv, R.id.tvPhone})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.sendAgainIv:
            case R.id.sendAgainTv:
            case R.id.tvPhone:
                // Prefix checks run on the trimmed text. For example, a number beginning "12" or
                // "11" gets the toast, and one beginning "13" passes on to the length gate.
                if (evPhone.getText().toString().trim().indexOf("1") != 0) {
                    Toast.makeText(NewGetCodeBindActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (evPhone.getText().toString().trim().indexOf("12") == 0) {
                    Toast.makeText(NewGetCodeBindActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (evPhone.getText().toString().trim().indexOf("11") == 0) {
                    Toast.makeText(NewGetCodeBindActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    if (isClick) {
                        // cancel() alone does not run onFinish, so it is called by hand to show
                        // the resend row and hide the countdown text before a new check starts.
                        if (mTimeCount != null) {
                            mTimeCount.cancel();
                            mTimeCount.onFinish();
                            mTimeCount = null;
                        }
                        // Even a resend goes through the server check again, not straight to the
                        // SMS request.
                        checkphone(evPhone.getText().toString().trim());
                    }
                }
                break;
            case R.id.leftFinish:
                finish();
                break;
            case R.id.leftFinish2:
                // Switches back to the phone panel without stopping a running countdown.
                inputPhone.setVisibility(View.VISIBLE);
                inputCode.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Sends the SMS code request. PhoneCode(mobile, codeType) is serialized to JSON, encrypted
     * with the RSA public key, Base64-encoded, and posted as "data" with type "android".
     */
    private void getUserMobileSms(final String mobile, String codeType) {
        String paramsTemp = JSON.toJSONString(new PhoneCode(mobile, codeType));
        byte[] resultDataBytes = null;
        try {
            resultDataBytes = RSAUtils.encryptByPublicKey(paramsTemp.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL1())
                .tag(this)
                .params("data", Base64.encode(resultDataBytes))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject sendTempData = response.body();
                        Logger.d(sendTempData);
                        if (sendTempData.getInteger("code") == 200) {
                            // The three substrings rejoin all 11 characters unchanged. This needs
                            // at least 11 characters, which the isClick gate ensures on the paths
                            // through clickView.
                            toastNumber.setText("验证码已通过短信发送至" + mobile.substring(0, 3) + mobile.substring(3, 6) + mobile.substring(6, 11));
                            inputPhone.setVisibility(View.INVISIBLE);
                            inputCode.setVisibility(View.VISIBLE);
                            // 60000 ms total with ticks every 1000 ms, so codeBack counts down
                            // once per second until onFinish shows the resend row.
                            mTimeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
                            mTimeCount.start();// 开始计时
                        } else {
                            ToastUtil.showShort(sendTempData.getString("message"));
                        }
                        sendTempData.clear();
                    }
                });
    }

    /**
     * Asks the server about the number. Only a reply with code 200 is read further, and its "data"
     * string is parsed again to get "status".
     */
    private void checkphone(final String mobile) {
        OkGo.<JSONObject>get(UrlUtil.getwxcheckPhone2())
                .tag(this)
                .params("mobilephone", mobile)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject glData = response.body();
                        Logger.d(glData);
                        if (glData.getInteger("code") == 200) {
                            glData = JSON.parseObject(glData.getString("data"));
                            // Status 0 sends the SMS right away. Status 1 shows dialog 16, whose
                            // right button sends the SMS. Status 2 shows dialog 15. Any other
                            // status does nothing.
                            switch (glData.getInteger("status")) {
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
                            ToastUtil.showShort(glData.getString("message"));
                        }
                        glData.clear();
                    }
                });
    }


    /**
     * The type decides what the buttons do. For type 15, the left button clears the phone field
     * and the right button opens NewGetCodeActivity with the number. For type 16, only the right
     * button acts, and it requests the SMS.
     */
    private void showWarningDialog(final int type, int state) {
        WarningDialog warningDialog = new WarningDialog(NewGetCodeBindActivity.this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
                if (type == 15) {
                    evPhone.setText("");
                }
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                if (type == 16) {
                    // The number is read again from the field when the button is clicked, not when
                    // the dialog opened.
                    getUserMobileSms(evPhone.getText().toString().trim(), "0");
                }
                if (type == 15) {
                    startActivity(new Intent(NewGetCodeBindActivity.this, NewGetCodeActivity.class).putExtra("phone", evPhone.getText().toString().trim()));
                }

            }
        });
    }


    /**
     * Builds the bind request from the intent's wxLogin by adding the code, the phone, the device
     * id and "lng,lat". The JSON and the device IP are each RSA-encrypted and Base64-encoded, then
     * posted together.
     */
    private void loginWxBind(String code, String phone) {
        wxLogin wxLogins = (wxLogin) getIntent().getSerializableExtra("logindata");
        wxLogins.setVetifyCode(code);
        wxLogins.setMobilephone(phone);
        wxLogins.setMachineCode(SmallUtils.getUniqueDeviceID(this));
        try {
            // A missing or non-numeric cache value throws and is silently caught. If only latitude
            // fails, longitude keeps its new value and latitude keeps its old one.
            mLongitude = Double.valueOf(mACache.getAsString("newLongitude"));
            mLatitude = Double.valueOf(mACache.getAsString("newLatitude"));
        } catch (Exception e) {
        }
        // With the defaults this gives "113.30099,22.21871", longitude first.
        wxLogins.setLngAndLat(mLongitude + "," + mLatitude);
        String paramsT = JSON.toJSONString(wxLogins);

        String ipAddress = IpUtils.getIPAddress(this);
        byte[] resultDataBytes = null;
        byte[] ipAddressDataBytes = null;
        try {
            resultDataBytes = RSAUtils.encryptByPublicKey(paramsT.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
            // The IP address is encrypted with the same key and sent as its own "ipAddress"
            // parameter.
            ipAddressDataBytes = RSAUtils.encryptByPublicKey(ipAddress.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest<JSONObject> mPostRequest = OkGo.<JSONObject>post(UrlUtil.getwxBinding()).tag(this);
        mPostRequest.params("data", Base64.encode(resultDataBytes))
                .params("type", "android")
                .params("ipAddress", Base64.encode(ipAddressDataBytes))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject glData = response.body();
                        // Any code other than 200 shows the server's "message" and keeps the
                        // screen open so another code can be entered.
                        if (glData.getInteger("code") == 200) {
                            String userInformation = glData.getString("data");
                            // The same "data" string is parsed twice: once into UserInfo for the
                            // id and type, and once as raw JSON to read the award fields.
                            JSONObject zxcv = JSON.parseObject(glData.getString("data"));
                            UserInfo mUserInfo = JSON.parseObject(userInformation, UserInfo.class);
                            int id = mUserInfo.getId();
                            PushUtils.setPushAlias(String.valueOf(id));
                            // A push tag is set only for a nonzero user type; the alias is always
                            // set to the id.
                            if (mUserInfo.getUserType() != 0) {
                                PushUtils.setPushTag(mUserInfo.getUserType());
                            }
                            Log.e("136", "userInfo: " + id);
                            /*
                             * 用户ID、等级
                             **/
                            PreferencesUtil.putString("ui", id + "", true);
                            // Stores the id, integral, type and full user JSON under the short
                            // keys "ui", "i", "ut" and "u".
                            PreferencesUtil.putString("i", mUserInfo.getIntegral() + "", true);
                            PreferencesUtil.putString("ut", mUserInfo.getUserType() + "", true);
                            PreferencesUtil.putString("u", userInformation, true);
                            try {
                                // If "awardType" is absent, getInteger returns null and unboxing
                                // throws into the empty catch, so no award event is posted. An
                                // awardType of 3 is skipped on purpose.
                                if (zxcv.getInteger("awardType") != 3) {
                                    UpRed mUpRed = new UpRed();
                                    mUpRed.setAwardType(zxcv.getInteger("awardType"));
                                    mUpRed.setAwardAmount(zxcv.getString("awardAmount"));
                                    EventBusUtil.post(new MessageEvent(1452371, JSON.toJSONString(mUpRed)));
                                }
                            } catch (Exception e) {

                            }
                            // Posting this event also reaches this activity's own onEventBusCome,
                            // which calls finish too.
                            EventBusUtil.post(new MessageEvent(1118754, id));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(glData.getString("message"));
                        }
                        glData.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Countdown for the resend controls. While ticking, it shows codeBack and hides sendAgain; on
     * finish, it does the reverse.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // If the bound views have already been cleared, the exception from the view calls is
            // swallowed.
            try {
                codeBack.setVisibility(View.GONE);
                sendAgain.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                codeBack.setVisibility(View.VISIBLE);
                sendAgain.setVisibility(View.GONE);
                // Whole seconds are left after integer division, so for example 42500 ms left
                // shows "42s后重新获取".
                codeBack.setText((millisUntilFinished / 1000) + "s后重新获取");
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard after the base teardown.
        hideInput();
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet; without a decor there is no
        // token to hide with.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
