/*
 * Shows the account security screen. It sets the title and a fixed rating line with its last two
 * characters coloured, and it shows the account-cancellation row only for user type 3, reading the
 * user from the JSON stored under the "u" preference. Taps on the back arrow, the phone-change
 * row, the payment-password row, the help row and the cancellation row all go through clickView,
 * which opens other screens. An event bus message with code 1122577, handled on the main thread,
 * fetches the user again by the id read in initData and overwrites the "u" preference with the
 * response data.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.ui.activity.AccountCancellationActivity;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class SecurityActivity extends BaseActivity {


    /**
     * 页面标题
     */
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    /**
     * 安全指数
     */
    @BindView(R.id.tv_security_score)
    TextView mTvScore;
    /**
     * 安全等级
     */
    @BindView(R.id.tv_security_type)
    TextView mTvType;
    @BindView(R.id.delectUser)
    LinearLayout delectUser;
    /**
     * Filled from the "ui" preference in initData and reused by onEventBusCome when it reloads the
     * user.
     */
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_security;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.account_security));

        // The spans split on the last two characters: for a string of length n, characters n-2 to
        // n are coloured green and 0 to n-2 dark grey. The rating word must therefore stay two
        // characters long, or the colour boundary moves into the label.
        String str = "您的安全指数为 : " + "优秀";
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan go = new ForegroundColorSpan(Color.parseColor("#7FFF00"));
        spannableString.setSpan(go, str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置textview的字体颜色
        ForegroundColorSpan go1 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(go1, 0, str.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置textview的字体颜色
        mTvType.setText(spannableString);


        mUserId = PreferencesUtil.getString("ui", true);
        // The user record is stored as JSON under "u". It is parsed again in clickView rather than
        // kept, so each use sees the latest stored copy, including one rewritten by getUserCenter.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Only user type 3 sees the cancellation row. Every other type gets GONE, so the row takes
        // no layout space.
        if (userInfo.getUserType()==3){
            delectUser.setVisibility(View.VISIBLE);
        }else {
            delectUser.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
    }
    /**
     * Runs on the main thread. Only code 1122577 triggers a reload; every other code falls through
     * the switch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1122577:
                getUserCenter(mUserId);
                break;
        }
    }

    /**
     * One handler serves all five clickable views and branches on the tapped view's id.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_security_modify, R.id.ll_security_pay_modify,R.id.ly_help_account,R.id.delectUser})
    @Nullable
    public void clickView(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_security_modify:
                //验证修改手机号码
                String mobile = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class).getUserName();
                if (mobile == null || mobile.isEmpty()) {
                    startActivity(ResetMobileActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("type", true);
                    startActivity(ModifyWordActivity2.class, bundle);
                }
                break;
            case R.id.ll_security_pay_modify:
                //验证修改支付密码
                intent = new Intent(SecurityActivity.this, ModifyWordActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_help_account:
                //密码修改说明
                Intent intent1= new Intent(this, WeexWeb3Activity.class);
                intent1.putExtra("title", "密码修改说明");
                intent1.putExtra("url", UrlUtil.getBasicUrl4()+"modify_password.html");
                startActivity(intent1);
                break;
            case R.id.delectUser:
                //注销账号
                startActivity(AccountCancellationActivity.class);
                break;
        }
    }

    /**
     * 获取个人中心
     *
     * @param userId 用户ID
     */
    private void getUserCenter(String userId) {
        // tag(this) ties the request to this activity so that it can be cancelled by that tag. The
        // user id is sent as the "userId" query parameter.
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        // On code 200 the raw "data" string replaces the stored user record. Any
                        // other code shows the server's message as a short toast, and the stored
                        // record is left unchanged.
                        if (jsonObject.getInteger("code") == 200) {
                            PreferencesUtil.putString("u", jsonObject.getString("data"),true);

                        } else
                            ToastUtil.showShort(jsonObject.getString("message"));
                        jsonObject.clear();
                    }

                });
    }
}
