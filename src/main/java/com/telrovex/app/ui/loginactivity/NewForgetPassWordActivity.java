/*
 * Drives a password-reset screen where the user types a new password twice. The reset button is
 * enabled only while both fields hold 6 to 16 characters, and a matching pair is posted together
 * with the username and phone taken from the launching intent. When the reset request answers code
 * 200, the activity logs in with the new password at once: it RSA-encrypts a JSON login object and
 * posts it Base64-encoded. A successful login stores the user fields, sets the push alias and tag,
 * posts an event and finishes with RESULT_OK. Text watchers write the shared isClick flag, and the
 * click handler reads it before sending anything.
 */
package com.telrovex.app.ui.loginactivity;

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
import com.telrovex.app.takeaway.takeawaymodel.Login;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * Views are bound through ButterKnife annotations; layout, listeners and data setup come through
 * the initView, initEvent and initData overrides.
 */
public class NewForgetPassWordActivity extends BaseActivity {

   @BindView(R.id.showPwd1)
   ImageView showPwd1;

   @BindView(R.id.showPwd2)
   ImageView showPwd2;

   @BindView(R.id.pwd1)
   EditText pwd1;

   @BindView(R.id.pwd2)
   EditText pwd2;

   @BindView(R.id.tvReset)
   TextView tvReset;

   @BindView(R.id.toastMessage)
   TextView toastMessage;
   @BindView(R.id.showPwd3)
   ImageView showPwd3;
   @BindView(R.id.showPwd4)
   ImageView showPwd4;

   @BindView(R.id.rootScrollView)
   ScrollView rootScrollView;

   /**
    * Written by both text watchers and read by the reset click; true only when the most recent
    * edit left both fields within 6 to 16 characters.
    */
   private boolean isClick = false;
   /**
    * Set by the show/hide icons of pwd1; mIsShow2 does the same for pwd2.
    */
   private boolean mIsShow1 = false;
   private boolean mIsShow2 = false;
   private ACache mACache;
   /**
    * Fallback coordinates sent with the login when the cache has no parsable values.
    */
   private double mLongitude = 113.30099;
   private double mLatitude = 22.21871;


   @Override
   protected void initEvent() {

      pwd1.addTextChangedListener(new TextWatcher() {

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
               // The edited text is measured raw, while the other field is trimmed first. For
               // example, if pwd2 holds "12345" (5 characters), typing "abcdef" into pwd1 keeps
               // the button grey and isClick false. Adding a sixth character to pwd2 then runs its
               // own watcher, which sees 6 and 6 and turns the button green.
               if (s.length() >= 6 && s.length() <= 16 && pwd2.getText().toString().trim().length() >= 6 && pwd2.getText().toString().trim().length() <= 16) {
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

      // Mirrors the watcher above with the fields swapped, so whichever field was edited last
      // decides the button state.
      pwd2.addTextChangedListener(new TextWatcher() {

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
               if (s.length() >= 6 && s.length() <= 16 && pwd1.getText().toString().trim().length() >= 6 && pwd1.getText().toString().trim().length() <= 16) {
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

   @Override
   protected int initView() {
      return R.layout.activity_new_forgetpassword;
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      mACache = ACache.get(this);
      // The phone extra is shown under the prompt and is also sent with the reset request; if the
      // intent lacks it, string concatenation shows "null".
      toastMessage.setText("为您的账号设置一个新密码" + "\n\n" + getIntent().getStringExtra("phone"));

   }

   @OnClick({R.id.leftFinish, R.id.showPwd1, R.id.showPwd2, R.id.showPwd3, R.id.showPwd4, R.id.tvReset})
   public void clickView(View view) {
      switch (view.getId()) {
         case R.id.leftFinish:
            finish();
            break;
         // Each field has a show/hide icon pair. A click switches the field's transformation
         // method, hides the clicked icon and shows its partner, which then undoes the change.
         case R.id.showPwd1:
            //设置为可见
            pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIsShow1 = true;
            showPwd1.setVisibility(View.INVISIBLE);
            showPwd2.setVisibility(View.VISIBLE);
            break;
         case R.id.showPwd2:
            //设置为不可见
            pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIsShow1 = false;
            showPwd1.setVisibility(View.VISIBLE);
            showPwd2.setVisibility(View.INVISIBLE);
            break;
         case R.id.showPwd3:
            //设置为可见
            pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIsShow2 = true;
            showPwd3.setVisibility(View.INVISIBLE);
            showPwd4.setVisibility(View.VISIBLE);
            break;
         case R.id.showPwd4:
            //设置为不可见
            pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIsShow2 = false;
            showPwd3.setVisibility(View.VISIBLE);
            showPwd4.setVisibility(View.INVISIBLE);
            break;
         // Does nothing while isClick is false. Otherwise the two trimmed values must be equal,
         // and a mismatch only shows a toast without any request.
         case R.id.tvReset:
            if (isClick) {
               if (pwd1.getText().toString().trim().equals(pwd2.getText().toString().trim())) {
                  resetUserPass(getIntent().getStringExtra("userName"), pwd2.getText().toString().trim(), getIntent().getStringExtra("phone"));
               } else {
                  Toast.makeText(NewForgetPassWordActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
               }
            }
            break;
      }
   }

   private void resetUserPass(String username, final String password, String mobile) {
      // The same value is sent as both the new and the repeated password, because equality was
      // already checked before this call.
      PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.getModificationAccountPasswordURL()).tag(this)
            .params("username", username)
            .params("mobile", mobile)
            .params("newPassword", password)
            .params("agaimPassword", password);

      postRequest.execute(new JsonObjectCallback(this) {

         @Override
         public void onSuccess(Response<JSONObject> response) {

            JSONObject result = response.body();
            Logger.d(result);
            // Only 200 counts as success and moves straight on to login with the same username and
            // password. Any other code shows the server's message and leaves the user on this
            // screen.
            int code = result.getInteger("code");
            if (code == 200) {
               //重置成功，用新密码登录
               NewForgetPassWordActivity.this.login(username, password);
            } else {
               ToastUtil.showShort(result.getString("message"));
            }
            // Empties the parsed body once its fields have been read.
            result.clear();
         }
      });
   }

   /**
    * Builds the login payload from the credentials, the cached or default location and a device
    * id, then sends it encrypted to the password-login endpoint.
    */
   private void login(String username, String password) {
      Login mLogin = new Login(username, password);
      try {
         // Both values are parsed in one try block. If the longitude parses but the latitude is
         // missing or invalid, the new longitude is kept alongside the default latitude. The
         // exception is swallowed, so a missing cache entry never stops the login.
         mLongitude = Double.valueOf(mACache.getAsString("newLongitude"));
         mLatitude = Double.valueOf(mACache.getAsString("newLatitude"));
      } catch (Exception e) {
      }
      // Sent as "longitude,latitude"; with the defaults this gives "113.30099,22.21871".
      mLogin.setLngAndLat(mLongitude + "," + mLatitude);
      mLogin.setPassiveMac(SmallUtils.getUniqueDeviceID(this));

      // The whole Login object, including password, coordinates and device id, is serialized to
      // one JSON string, which is encrypted as a unit.
      String json = JSON.toJSONString(mLogin);
      //使用公钥加密JSON串
      byte[] useByte = null;
      try {
         // Encrypts the JSON bytes with the public key given inline. On failure the stack trace is
         // printed and useByte stays null.
         useByte = RSAUtils.encryptByPublicKey(json.getBytes(),
               "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
      } catch (Exception e) {
         e.printStackTrace();
      }

      //使用PostRequest访问
      PostRequest<JSONObject> postRequest = (PostRequest) OkGo.post(UrlUtil.getLoginUsePwdURL()).tag(this);
      // The ciphertext travels Base64-encoded in the "data" parameter, next to a fixed "type"
      // value.
      postRequest.params("data", Base64.encode(useByte))
              .params("type", "android")//设备类型
              .execute(new JsonObjectCallback(this) {

                 @Override
                 public void onSuccess(Response<JSONObject> response) {

                    JSONObject result = response.body();
                    Logger.d(result);
                    Log.e("测试解密", result.toString());
                    int code = result.getInteger("code");
                    if (code == 200) {
                       //登录成功
                       String data = result.getString("data");
                       // The "data" field is parsed into UserInfo. Its id becomes the push alias,
                       // and a nonzero user type is also registered as a push tag.
                       UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                       int id = userInfo.getId();
                       PushUtils.setPushAlias(String.valueOf(id));
                       if (userInfo.getUserType() != 0)
                          PushUtils.setPushTag(userInfo.getUserType());

                       Log.e("136", "userInfo: " + id);
                       //保存用户信息
                       PreferencesUtil.putString("ui", String.valueOf(id), true);
                       PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);
                       PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
                       PreferencesUtil.putString("u", data, true);
                       // Posts an event carrying the user id on the event bus, then returns
                       // RESULT_OK to the caller and closes this screen.
                       EventBusUtil.post(new MessageEvent(1118754, id));
                       NewForgetPassWordActivity.this.setResult(RESULT_OK);
                       NewForgetPassWordActivity.this.finish();
                    } else {
                       ToastUtil.showShort(result.getString("message"));
                    }
                    result.clear();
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
      // Hides the soft keyboard when the screen is destroyed.
      hideInput();
   }

   //隐藏键盘
   protected void hideInput() {
      // peekDecorView can return null when the window has no decor yet; then there is no token to
      // hide the keyboard from, and nothing is done.
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      View v = getWindow().peekDecorView();
      if (null != v) {
         imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
   }

}
