/*
 * Shows the logged-in user's profile in two passes. initData parses the user JSON kept under
 * preference key "u" and fills the views through show, then getUserInfo asks the server for the
 * same user by id. A reply with code 200 overwrites the "u" entry with the returned data and
 * renders it through show again, so the stored copy and the screen end up in step. Any other code
 * only shows the reply's message and leaves both untouched.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The logged-in user's information (head image, user name, real name, mobile, user type), opened
 * from the settings: the stored user ("u") is shown at once, then refreshed from the server and
 * stored again.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Labels are indexed directly by the numeric user type from the user data, so their order has
     * to follow those numbers.
     */
    private static final String[] USER_TYPES = {"消费者", "运营商", "联盟店", "消费者", "VIP会员",
            "普通联盟店", "高级联盟店", "个人城市合伙人", "联盟店城市合伙人"};

    @Override
    protected int initView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("个人信息");
        // The refresh needs the stored id, so when the stored string yields no user neither show
        // nor the request runs.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            show(userInfo);
            // The id is turned into text by concatenation because it is sent as the "userId"
            // request parameter.
            getUserInfo("" + userInfo.getId());
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void show(UserInfo userInfo) {
        // UrlUtil builds the full image URL from the stored head image name, and Glide loads it
        // into the round image view asynchronously.
        Glide.with(this).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).into((CircleImageView) findViewById(R.id.civ_user_info_icon));
        ((TextView) findViewById(R.id.tv_user_info_name)).setText(StringUtil.otherToString(userInfo.getUserName()));
        ((TextView) findViewById(R.id.tv_user_info_real_name)).setText(StringUtil.otherToString(userInfo.getReal_name()));
        ((TextView) findViewById(R.id.tv_user_info_mobile)).setText(StringUtil.otherToString(userInfo.getMobile()));
        // Types of zero or less and types past the last index both fall back to entry 0. For
        // example, type 4 shows "VIP会员", while type 9 (past index 8) shows "消费者".
        int type = userInfo.getUserType();
        ((TextView) findViewById(R.id.tv_user_info_type)).setText(type > 0 && type < USER_TYPES.length ? USER_TYPES[type] : USER_TYPES[0]);
    }

    private void getUserInfo(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject json = response.body();
                        // Only code 200 counts as success; on any other code the screen keeps what
                        // it already shows.
                        if (json.getInteger("code") == 200) {
                            // The data is stored before it is shown, so the next opening of this
                            // screen starts from the fresh copy.
                            PreferencesUtil.putString("u", json.getString("data"), true);
                            show(JSON.parseObject(json.getString("data"), UserInfo.class));
                        } else {
                            ToastUtil.showShort(json.getString("message"));
                        }
                    }
                });
    }
}
