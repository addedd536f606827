/*
 * Handles phone-number and password sign-in. Two text watchers set up in initEvent keep the
 * isClick flag and the login button colour in step with the input. clickView calls login only
 * while that flag is set. login builds a Login object from the cached location and a device ID,
 * encrypts its JSON with an RSA public key and posts it as Base64 form data. On a 200 reply it
 * registers the push alias and tag, stores the user fields in preferences, broadcasts event
 * 1118754 and closes; the same event arriving through onEventBusCome also closes this screen.
 */
package com.telrovex.app.takeaway.loginactivity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below are assigned and later set back to null by
 * PassWordLoginActivity_ViewBinding, so they hold views only between binding and unbind.
 */
@BindEventBus
public class PassWordLoginActivity extends BaseActivity {


    @BindView(R.id.rootScrollView)
    ScrollView rootScrollView;


    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.evPwd)
    EditText evPwd;

    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.deletUser)
    ImageView deletUser;
    @BindView(R.id.showPwd)
    ImageView showPwd;
    @BindView(R.id.showPwd2)
    ImageView showPwd2;
    /**
     * Cache that login reads the last saved coordinates from; it is assigned in initData, so login
     * must not run before that.
     */
    private ACache mACache;

    @Override
    protected int initView() {
        return R.layout.activity_new_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
    }

    @Override
    protected void initEvent() {
        //输入框 文字变化 事件处理
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() > 0) {
                        deletUser.setVisibility(View.VISIBLE);
                    } else {
                        deletUser.setVisibility(View.INVISIBLE);
                    }
                    if (s.length() > 0 && evPwd.getText().toString().trim().length() >= 6 || (s.length() > 0 && evPwd.getText().toString().trim().length() >= 6)) {
                        isClick = true;
                        tvLogin.setBackgroundColor(getResources().getColor(R.color.color_00CA12));
                    } else {
                        isClick = false;
                        tvLogin.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                    }
                } else {
                    isClick = false;
                    tvLogin.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //输入框 文字变化 事件处理
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 6 && etUserName.getText().toString().trim().length() > 0 || (s.length() >= 6 && etUserName.getText().toString().trim().length() > 0)) {
                        isClick = true;
                        tvLogin.setBackgroundColor(getResources().getColor(R.color.color_00CA12));
                    } else {
                        isClick = false;
                        tvLogin.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                    }
                } else {
                    isClick = false;
                    tvLogin.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Closes this screen when a MessageEvent with code 1118754 arrives on the main thread; login
     * posts that same code on success, so every subscriber to it learns of the sign-in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 1118754) {
            finish();
        }
    }

    /**
     * isClick gates the login tap and is written only by the two watchers. The coordinates start
     * at fixed defaults and are replaced in login when the cache holds parsable values.
     */
    private boolean isClick = false;
    private boolean mIsShow = false;
    private double mLongitude = 113.30099;// 经度
    private double mLatitude = 22.21871;

    /**
     * One handler serves all six clickable views. The showPwd/showPwd2 pair switches the password
     * between plain and masked display and swaps which eye icon is visible, so the visible icon is
     * always the one that reverses the current mode.
     */
    @OnClick({R.id.leftFinish, R.id.forPwd, R.id.tvLogin, R.id.deletUser,
            R.id.showPwd, R.id.showPwd2})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.leftFinish:
                finish();
                break;
            case R.id.forPwd:
                this.startActivity(NewGetCodePwdActivity.class);
                break;
            case R.id.tvLogin:
                // Taps are ignored while the inputs fail the watcher rule; both values are trimmed
                // before they are sent.
                if (isClick)
                    login(etUserName.getText().toString().trim(), evPwd.getText().toString().trim());
                break;
            case R.id.deletUser:
                etUserName.setText("");
                break;
            case R.id.showPwd:
                evPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mIsShow = true;
                showPwd.setVisibility(View.INVISIBLE);
                showPwd2.setVisibility(View.VISIBLE);
                break;
            case R.id.showPwd2:
                evPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mIsShow = false;
                showPwd.setVisibility(View.VISIBLE);
                showPwd2.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * Builds and sends the encrypted login request. The reply arrives later in the callback below,
     * and the request is tagged with this activity so OkGo can cancel it by that tag.
     */
    private void login(String mobile, String password) {
        // Both coordinates are parsed inside one try, so a failure is swallowed and leaves the
        // earlier values. If the longitude parses and the latitude does not, the new longitude is
        // kept with the old latitude, e.g. cached "114.05" gives "114.05,22.21871".
        try {
            mLongitude = Double.valueOf(mACache.getAsString("newLongitude"));// 经度
            mLatitude = Double.valueOf(mACache.getAsString("newLatitude"));
        } catch (Exception e) {

        }
        Login mlogin = new Login(mobile, password);
        // Joined as "longitude,latitude", which is "113.30099,22.21871" with the defaults.
        mlogin.setLngAndLat(mLongitude + "," + mLatitude);
        mlogin.setPassiveMac(SmallUtils.getUniqueDeviceID(this));
        String params = JSON.toJSONString(mlogin);
        byte[] resultBytes = null;
        try {


            // The whole JSON payload is encrypted in one call with the embedded public key, and
            // the resulting bytes are Base64-encoded into the "data" form field below.
            resultBytes = RSAUtils.encryptByPublicKey(params.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");


        } catch (Exception e) {
            e.printStackTrace();
        }

        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.getLoginUsePwdURL())
                .tag(this);
        postRequest.params("data", com.telrovex.app.alipay.Base64.encode(resultBytes));
        postRequest.params("type", "android");
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                int code = body.getInteger("code");
                // On 200 the data string is both parsed into UserInfo and stored raw under "u",
                // while the id, integral and user type are stored as separate strings under "ui",
                // "i" and "ut".
                if (code == 200) {
                    String data = body.getString("data");
                    UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                    int id = userInfo.getId();
                    PushUtils.setPushAlias(String.valueOf(id));
                    // A user type of 0 sets no push tag; any other value is passed on as the tag.
                    if(userInfo.getUserType()!=0)
                    PushUtils.setPushTag(userInfo.getUserType());

                    Log.e("136","userInfo: "+id);

                    PreferencesUtil.putString("ui", String.valueOf(id),true);
                    PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()),true);
                    PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()),true);
                    PreferencesUtil.putString("u", data,true);

                    // Broadcasting the id lets other subscribed screens react to the sign-in.
                    // RESULT_OK tells a caller that started this screen for a result that login
                    // succeeded.
                    EventBusUtil.post(new MessageEvent<Integer>(1118754, id));

                    PassWordLoginActivity.this.setResult(RESULT_OK);
                    finish();
                } else {
                    // Any code other than 200 shows the server's message and leaves the screen
                    // open for another try.
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideInput();
    }

    /**
     * Dismisses the soft keyboard as the screen goes away; peekDecorView returns null when no
     * decor view was ever created, which is why the check is needed.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
