/*
 * Lets a user set a new password once the earlier steps have supplied the account name and phone
 * number as intent extras, and then signs them straight in with it. Two text watchers keep the
 * shared isClick flag true only while both fields hold 6 to 16 characters, and the reset button
 * reads that flag before it checks that the fields match. A successful reset request leads to an
 * RSA-encrypted login request. A successful login stores the user data in preferences, registers
 * push alias and tag, posts an event, and closes the screen with RESULT_OK.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.takeaway.takeawaymodel.Login;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

public class NewForgetPassWordActivity extends BaseActivity {
    @BindView(R.id.rootScrollView)
    ScrollView rootScrollView;
    @BindView(R.id.showPwd1)
    ImageView showPwd1;
    @BindView(R.id.showPwd2)
    ImageView showPwd2;
    @BindView(R.id.showPwd3)
    ImageView showPwd3;
    @BindView(R.id.showPwd4)
    ImageView showPwd4;
    @BindView(R.id.pwd1)
    EditText pwd1;
    @BindView(R.id.pwd2)
    EditText pwd2;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.toastMessage)
    TextView toastMessage;//提示语句


    /**
     * Gate for the reset button, written by both text watchers and read in clickView; while it is
     * false a tap on tvReset does nothing.
     */
    private boolean isClick = false;
    /**
     * Set to true when the matching field shows plain text and to false when it is masked again.
     */
    private boolean mIsShow1 = false;
    private boolean mIsShow2 = false;

    private ACache mACache;
    /**
     * Fallback coordinates that login sends when the cache has no readable location; login
     * overwrites them whenever a cached value parses.
     */
    private double mLongitude = 113.30099;//定位的经度
    private double mLatitude = 22.21871; //定位的维度

    @Override
    protected int initView() {
        return R.layout.activity_new_forgetpassword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
        // If the "phone" extra is absent, getStringExtra returns null and string concatenation
        // shows the word null under the prompt.
        toastMessage.setText("为您的账号设置一个新密码\n\n" + getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initEvent() {
        pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // The changed field is measured untrimmed, while the other field is measured
                    // after trim. For example, pwd1 "abc123" with pwd2 "abcdef" enables the
                    // button, but a 17-character pwd1 disables it.
                    if (s.length() >= 6 && s.length() <= 16&&pwd2.getText().toString().trim().length() >= 6 && pwd2.getText().toString().trim().length() <= 16) {
                        isClick = true;
                        tvReset.setBackgroundColor(getResources().getColor(R.color.color_00CA12));
                    } else {
                        isClick = false;
                        tvReset.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                    }
                } else {
                    isClick = false;
                    tvReset.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // Mirrors the pwd1 watcher with the roles swapped, so whichever field was edited last
        // decides isClick.
        pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 6 && s.length() <= 16&&pwd1.getText().toString().trim().length() >= 6 && pwd1.getText().toString().trim().length() <= 16) {
                        isClick = true;
                        tvReset.setBackgroundColor(getResources().getColor(R.color.color_00CA12));
                    } else {
                        isClick = false;
                        tvReset.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                    }
                } else {
                    isClick = false;
                    tvReset.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @OnClick({R.id.leftFinish, R.id.showPwd1, R.id.showPwd2, R.id.showPwd3, R.id.showPwd4, R.id.tvReset})
    public void clickView(View v) {
        switch (v.getId()) {
            // Each eye icon pair swaps visibility on a tap, so only one icon of a pair is visible
            // after any tap and the visible one is the next action.
            case R.id.showPwd1:
                pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                mIsShow1 = true;
                showPwd1.setVisibility(View.INVISIBLE);
                showPwd2.setVisibility(View.VISIBLE);
                break;

            case R.id.showPwd2:
                pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());

                mIsShow1 = false;
                showPwd1.setVisibility(View.VISIBLE);
                showPwd2.setVisibility(View.INVISIBLE);

                break;

            case R.id.showPwd3:
                pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                mIsShow2 = true;
                showPwd3.setVisibility(View.INVISIBLE);
                showPwd4.setVisibility(View.VISIBLE);
                break;

            case R.id.showPwd4:
                pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());

                mIsShow2 = false;
                showPwd3.setVisibility(View.VISIBLE);
                showPwd4.setVisibility(View.INVISIBLE);
                break;

            case R.id.tvReset:
                if (isClick) {
                    // Both fields are compared after trim; a mismatch only shows a toast and sends
                    // no request.
                    if (!pwd1.getText().toString().trim().equals(pwd2.getText().toString().trim())){
                        Toast.makeText(this,"密码不一致",Toast.LENGTH_SHORT).show();
                    }else {
                        // The "userName" extra is passed as the first argument, which
                        // resetUserPass sends as "username", and the "phone" extra is sent as
                        // "mobile".
                        resetUserPass(getIntent().getStringExtra("userName"), pwd2.getText().toString().trim(), getIntent().getStringExtra("phone"));
                    }

                }
                break;

            case R.id.leftFinish:
                this.finish();
                break;
        }
    }

    /**
     * The same password fills both newPassword and agaimPassword, because clickView has already
     * checked that the two fields match.
     */
    private void resetUserPass(String phone, String password, String mobile) {
        OkGo.<JSONObject>post(UrlUtil.getModificationAccountPasswordURL())
                .tag(this)
                .params("username", phone)
                .params("mobile", mobile)
                .params("newPassword", password)
                .params("agaimPassword", password)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        // On code 200 the reset is followed at once by a login with the same name
                        // and new password; any other code shows the server's message.
                        if (jsonObject.getInteger("code") == 200) {
                            login(phone, password);
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));

                        }
                        jsonObject.clear();
                    }
                });
    }

    private void login(String username, String password) {
        Login mLogin = new Login(username, password);
        try {
            // Cached coordinates are strings, and a missing key or bad text makes Double.valueOf
            // throw into the empty catch. If longitude parses and latitude fails, the new
            // longitude is kept with the previous latitude.
            mLongitude = Double.valueOf(mACache.getAsString("newLongitude"));
            mLatitude = Double.valueOf(mACache.getAsString("newLatitude"));
        } catch (Exception e) {
        }
        // Sent as "longitude,latitude", for example "113.30099,22.21871" with the defaults.
        mLogin.setLngAndLat(mLongitude + "," + mLatitude);
        mLogin.setPassiveMac(SmallUtils.getUniqueDeviceID(this));
        String paramsData = JSON.toJSONString(mLogin);
        //加密
        byte[] encrypt = null;
        try {
            // The JSON form of the Login object is encrypted with the embedded public key, using
            // the platform default charset for its bytes.
            encrypt = RSAUtils.encryptByPublicKey(paramsData.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest<JSONObject> post = OkGo.<JSONObject>post(UrlUtil.getLoginUsePwdURL()).tag(this);
        // The encrypted bytes travel Base64-encoded in the "data" parameter, alongside the fixed
        // "type" value "android".
        post.params("data", Base64.encode(encrypt))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试解密", jsonObject.toString());
                        // On code 200 the "data" string is both parsed into UserInfo and stored
                        // raw. The user id becomes the push alias, and a user type of 0 sets no
                        // push tag.
                        if (jsonObject.getInteger("code") == 200) {
                            String data = jsonObject.getString("data");
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            int id = userInfo.getId();
                            PushUtils.setPushAlias(String.valueOf(id));
                            //用户的类型不为0,则设置成用户类型
                            if (userInfo.getUserType() != 0) {
                                PushUtils.setPushTag(userInfo.getUserType());
                            }
                            Log.e("136", "userInfo: " + id);
                            // The id, integral value, user type and raw user JSON are each stored
                            // as strings under short preference keys.
                            PreferencesUtil.putString("ui", String.valueOf(id), true);
                            PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);//用户成长值
                            PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);//用户类型
                            PreferencesUtil.putString("u", data, true);
                            // Broadcasts the user id under this event code so other screens can
                            // react to the login. RESULT_OK then tells the calling activity that
                            // the user is now signed in.
                            EventBusUtil.post(new MessageEvent<>(1118754, id));
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }


                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Errors get only the default handling of JsonObjectCallback; no extra
                        // message is shown here.
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the screen is destroyed.
        hideInput();
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when no decor view was ever created, and in that case the
        // keyboard call is skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
