/*
 * Shows the withdrawal progress of the ForwardRecord passed in the intent under "record". It shows
 * the amount with two decimals and styles the third step by the record's cash status. It also asks
 * the server for the profile of the user id cached under "ui", rewrites the cached user entries,
 * and posts the id on the event bus. initData uses the view fields that bindView fills.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.ForwardRecord;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

public class ScheduleActivityJava extends NewBaseActivity implements View.OnClickListener {
    private TextView tv_activity_actionbar_title;
    private TextView tv_schedule_money;
    private TextView tv_schedule_three;
    private View view_schedule_line;

    @Override
    protected int initView() {
        return R.layout.act_schedule;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title=$(R.id.tv_activity_actionbar_title);
        tv_schedule_money=$(R.id.tv_schedule_money);
        tv_schedule_three=$(R.id.tv_schedule_three);
        view_schedule_line=$(R.id.view_schedule_line);
        // Only the back icon is given a listener, so onClick handles just that id.
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("提现进度");
        getUserCenter(PreferencesUtil.getString("ui",true));
        // The "record" extra must be present, because a missing one leaves forwardRecord null for
        // the lines below.
        ForwardRecord forwardRecord=getIntent().getParcelableExtra("record");
        // String.format uses the default locale, so an amount of 12.5 shows as "提现金额12.50" in most
        // locales.
        tv_schedule_money.setText("提现金额" + String.format("%.2f", forwardRecord.getMoney()));
        // The status string becomes an int, and any value other than "0", "1" or "2" leaves -1. A
        // null status would throw in the string switch.
        int i = -1;
        switch (forwardRecord.getCashsatus()) {
            case "0":
                i = 0;
                break;
            case "1":
                i = 1;
                break;
            case "2":
                i = 2;
                break;
            default:
                break;
        }
        // Status 0 changes the step text, status 1 turns the line and the text red, and status 2
        // or any unknown value keeps the layout's default look.
        switch (i) {
            case 0: {
                tv_schedule_three.setText("提现失败");
                break;
            }
            case 1: {
                int color = getResources().getColor(R.color.red);
                view_schedule_line.setBackgroundColor(color);
                tv_schedule_three.setTextColor(color);
                break;
            }
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * Sends a GET request with the userId parameter, tagged with this activity so that OkGo can
     * cancel it by tag. On code 200 it caches the id, the integral, the user type and the raw user
     * JSON. On any other code it shows the server's message.
     */
    private void getUserCenter(final String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL()).tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(final Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        // getInteger returns an Integer, so a response without "code" fails when
                        // it is unboxed here.
                        int code = jsonObject.getInteger("code");
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            PreferencesUtil.putString("ui", "" + userInfo.getId(), true);
                            PreferencesUtil.putString("i", "" + userInfo.getIntegral(), true);
                            PreferencesUtil.putString("ut", "" + userInfo.getUserType(), true);
                            // The raw JSON stored under "u" is what ScanningActivity reads back to
                            // decide whether a user is logged in.
                            PreferencesUtil.putString("u", data, true);

                            // Subscribers receive the refreshed user id through the event bus.
                            EventBusUtil.post(new MessageEvent<Integer>(1118754, userInfo.getId()));
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        // The body object is emptied after use, and nothing reads it afterwards.
                        jsonObject.clear();
                    }
                });
    }
}
