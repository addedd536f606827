/*
 * Routes a numeric message type and its string value to a screen. Most types start a detail
 * Activity directly from the given context, usually passing the value as the "orderNo" extra.
 * Types 2 and 14 first query the server through OkGo with the current user's id and the value. The
 * current user is read on every call by parsing the JSON stored under preference key "u" into
 * UserInfo. Network calls and the static startActivity helper use the Activity held in Latte's
 * configuration under ConfigKeys.ACTIVITY rather than the caller's context.
 */
package com.telrovex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.global.ConfigKeys;
import com.telrovex.app.global.Latte;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.BudgetActivity2;
import com.telrovex.app.takeaway.takeawayactivity.NewExpressOrderDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.NoticeDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.OrderDetailRunActivity;
import com.telrovex.app.takeaway.takeawayactivity.RedPacketAddActivity;
import com.telrovex.app.ui.activity.StorePayDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.VoucherDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.NoticeInfo;

public class MessageJumpUtil {

    /**
     * 消息跳转互动
     */
    public static void go(int type, String value, Context context) {
        // Parsed before the switch for every type, though userInfo is dereferenced only in cases
        // 2, 12 and 14.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Types without a case, such as 1 or 10, leave the switch without any navigation.
        switch (type) {
            case 2:
                // Appending "" turns the id into the string form the request parameter takes.
                queryCommentInfoById(userInfo.getId() + "", value);
                break;
            case 6:
                // 外卖订单
                context.startActivity(new Intent(context, NewStoreOrderDetailsActivity.class)
                        .putExtra("orderNo", String.valueOf(value)));
                break;
            case 7:
                // 买单
                context.startActivity(new Intent(context, StorePayDetailActivity.class)
                        .putExtra("orderNo", value));
                break;
            case 9:
                context.startActivity(new Intent(context, OrderDetailRunActivity.class)
                        .putExtra("orderNo", value));
                break;
            // Unlike the order cases, nothing is put on the Intent, so the message value is
            // ignored here.
            case 11:
                // 商家代金券
                context.startActivity(new Intent(context, VoucherDetailsActivity.class));
                break;
            // Both branches pass type 0, so the screen depends only on the stored user type: for
            // example, userType 3 opens RedPacketAddActivity and userType 5 opens BudgetActivity2.
            case 12:
                // 用户类型3、4进入红包页，其他进入预算页
                if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4)
                    context.startActivity(new Intent(context, RedPacketAddActivity.class)
                            .putExtra("type", 0));
                else
                    context.startActivity(new Intent(context, BudgetActivity2.class)
                            .putExtra("type", 0));
                break;
            case 14:
                getArtileInfo(userInfo.getId() + "", value);
                break;
            case 15:
                // 运单订单
                context.startActivity(new Intent(context, NewExpressOrderDetailActivity.class)
                        .putExtra("orderNo", value));
                break;
        }
    }

    /**
     * 查询评论详情
     */
    private static void queryCommentInfoById(String userId, String value) {
        // Tagging the request with this Activity lets OkGo cancel it by tag along with that
        // Activity's other requests.
        final Activity mActivity = (Activity) Latte.getConfiguration(ConfigKeys.ACTIVITY);
        OkGo.<JSONObject>get(UrlUtil.queryCommentInfoById())
                .tag(mActivity)
                .params("seeUserId", userId)
                .params("commentId", value)
                .execute(new JsonObjectCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jo = response.body();
                        // getInteger yields an Integer, and unboxing it into int throws if the
                        // body has no "code" field.
                        int code = jo.getInteger("code");
                        if (code == 200) {
                        }
                    }
                });
    }

    /**
     * 获取文章详情
     */
    private static void getArtileInfo(String userId, String value) {
        final Activity mActivity = (Activity) Latte.getConfiguration(ConfigKeys.ACTIVITY);
        OkGo.<JSONObject>get(UrlUtil.getArtileInfo())
                .tag(mActivity)
                .params("userId", userId)
                .params("artileId", value)
                .execute(new JsonObjectCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jo = response.body();
                        int code = jo.getInteger("code");
                        if (code == 200) {
                            // The "data" field is taken as a JSON string and parsed into
                            // NoticeInfo, which then travels to the detail screen as the "notice"
                            // extra.
                            NoticeInfo noticeInfo = JSON.parseObject(jo.getString("data"), NoticeInfo.class);
                            // Starts from the configured Activity, because the context given to go
                            // is not passed into this callback.
                            mActivity.startActivity(new Intent(mActivity, NoticeDetailActivity.class)
                                    .putExtra("notice", noticeInfo));
                        }
                    }
                });
    }

    /**
     * 跳转页面并传值
     *
     * @param clz 要打开的Activity
     */
    protected static void startActivity(Class<?> clz, Bundle bundle) {
        Activity mActivity = (Activity) Latte.getConfiguration(ConfigKeys.ACTIVITY);
        Intent intent = new Intent();
        intent.setClass(mActivity, clz);
        // With a null bundle, clz is opened with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

}
