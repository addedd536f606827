/*
 * Shows the account security screen: a colored safety rating line, plus entries for changing the
 * login password, changing the payment password, a help page and account cancellation. initData
 * reads the cached user id and user JSON from PreferencesUtil and shows the cancellation row only
 * for user type 3. An event bus message with code 1122577 makes getUserCenter fetch the user again
 * and overwrite the cached user JSON under "u". Later taps on the password entry read that cached
 * JSON.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordActivity;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordActivity2;
import com.telrovex.app.takeaway.takeawayactivity.ResetMobileActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 账户安全
 */
@BindEventBus
public class SecurityActivity extends BaseActivity {

    @BindView(R.id.tv_security_score)
    TextView mTvScore;

    @BindView(R.id.tv_security_type)
    TextView mTvType;

    @BindView(R.id.delectUser)
    LinearLayout delectUser;

    /**
     * Cached user id, read once in initData and reused for each later refresh through
     * getUserCenter.
     */
    private String mUserId;
    @BindView(R.id.ll_tv_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_security;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.account_security));

        //安全指数
        String stringType = "您的安全指数为 : 优秀";
        SpannableString spanType = new SpannableString(stringType);
        // The final two characters get green and everything before them gets dark gray; the split
        // point is always length minus 2.
        spanType.setSpan(new ForegroundColorSpan(Color.parseColor("#7FFF00")), stringType.length() - 2, stringType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanType.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, stringType.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvType.setText(spanType);

        mUserId = PreferencesUtil.getString("ui", true);

        // Parses the cached user JSON; userType 3 shows the cancellation row, and any other value
        // hides it.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if(userInfo.getUserType() ==3){
            delectUser.setVisibility(View.VISIBLE);
        }else {
            delectUser.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Delivered on the main thread; messages with any other code are ignored.
        if (messageEvent.getCode() == 1122577)
            getUserCenter(mUserId);
    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_security_modify, R.id.ll_security_pay_modify,
            R.id.ly_help_account, R.id.delectUser })
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_security_modify:

                // An empty or missing user name in the cached user opens ResetMobileActivity and
                // returns early; otherwise ModifyWordActivity2 opens with type set to true.
                String state = JSON.parseObject(
                        PreferencesUtil.getString("u", true), UserInfo.class).getUserName();
                if (state == null || state.isEmpty()) {
                    startActivity(ResetMobileActivity.class);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                startActivity(ModifyWordActivity2.class, bundle);
                break;
            case R.id.ll_security_pay_modify:
                startActivity(new Intent(this, ModifyWordActivity.class));
                break;
            case R.id.ly_help_account:
                startActivity(
                        new Intent(this, WeexWeb3Activity.class)
                                .putExtra("title", "密码修改说明").putExtra("url",
                                UrlUtil.getBasicUrl4() + "modify_password.html"));
                break;
            case R.id.delectUser:
                startActivity(AccountCancellationActivity.class);
                break;

        }
    }

    /**
     * Requests the user's info by id. On code 200 it stores the data string as the new cached user
     * under "u", so the password-change check reads the refreshed values. Any other code shows the
     * server message as a toast.
     */
    private void getUserCenter(String userId) {

        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200)
                            PreferencesUtil.putString("u", body.getString("data"), true);
                        else
                            ToastUtil.showShort(body.getString("message"));
                        body.clear();
                    }
                });
    }

}
