/*
 * Routes a numeric jump type to a screen or an event. Some types open activities directly. Some
 * first send the user to NewLoginActivity when the "ui" preference is empty. Type 1 first asks for
 * location permission when no longitude is stored. The OnStartLocation passed in runs once that
 * permission is granted, and the store screen is not opened on that path. Unknown jump types do
 * nothing.
 */
package com.telrovex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.global.ConfigKeys;
import com.telrovex.app.global.Latte;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.ui.activity.CommonWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.LeagueStoreActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.ui.activity.NewRushBuyWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewsActivity;
import com.telrovex.app.takeaway.takeawayactivity.ShareActivity;
import com.telrovex.app.takeaway.takeawayactivity.SignInWebActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatisticsUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.utils.permission.IOnPermissionLocation;
import com.telrovex.app.utils.permission.PermissionUtil;

public class JumpActivityByTypeId {
    /**
     * 获得定位权限后执行的定位回调
     */
    private OnStartLocation onStartLocation;

    public OnStartLocation getOnStartLocation() {
        return onStartLocation;
    }

    public void setOnStartLocation(OnStartLocation onStartLocation) {
        this.onStartLocation = onStartLocation;
    }

    public JumpActivityByTypeId(OnStartLocation onStartLocation) {
        this.onStartLocation = onStartLocation;
    }

    /**
     * 跳转对应的界面
     *
     * @param jumpType     跳转类型
     * @param url          拼接的商家id 或者为h5地址
     * @param activityId   活动id
     * @param title        网页界面标题
     * @param mContext     上下文
     */
    public void go(int jumpType, double mLongitude, double mLatitude, String url, String activityId, String title, Context mContext, String floorName) {
        // Cases 1, 2, 3 and 12 start screens from this Activity held in the Latte configuration,
        // and the other cases use mContext.
        Activity mActivity = Latte.getConfiguration(ConfigKeys.ACTIVITY);
        Bundle bundle;
        // Request code for the login screen started in case 12, so the result comes back to
        // mActivity's onActivityResult.
        int GOTOLOGIN = 8899;
        switch (jumpType) {
            case 1:// 轮播图 跳转到联盟商家
                // A missing or empty stored longitude means no location yet. Permission is
                // requested, and neither the store screen nor the StoreType_position preference is
                // touched on this path.
                if ((PreferencesUtil.getString("longitude", false) == null) || (PreferencesUtil.getString("longitude", false).equals(""))) {
                    PermissionUtil permissionUtil = new PermissionUtil(mContext, new IOnPermissionLocation() {
                        @Override
                        public void onGranted() {
                            // Runs the owner's callback, so onStartLocation must be non-null by
                            // this point.
                            onStartLocation.Start();
                        }

                        @Override
                        public void onDenied() {
                            Toast.makeText(mContext, "请给予定位权限！", Toast.LENGTH_LONG).show();
                        }
                    });
                    permissionUtil.startPermissionLocation();
                } else {
                    // Only an all-digit url is used: "3" stores 3 as StoreType_position and opens
                    // the store screen, while "abc" or "" does nothing.
                    if (url != null && canParseInt(url)) {
                        PreferencesUtil.putInt("StoreType_position", Integer.valueOf(url));


                        mActivity.startActivity(new Intent(mActivity, LeagueStoreActivity.class)
                                .putExtra("url", url));
                    }
                }


                break;
            case 10:
                EventBusUtil.post(new MessageEvent(1118481));
                break;
            case 11:
                // The empty Bundle is passed as start options, not as Intent extras.
                mContext.startActivity(new Intent(mContext, NewsActivity.class), bundle = new Bundle());
                break;
            case 12:
                // An empty "ui" preference starts NewLoginActivity for a result instead of posting
                // the event.
                if (PreferencesUtil.getString("ui", true).isEmpty()) {
                    mActivity.startActivityForResult(new Intent(mActivity, NewLoginActivity.class), GOTOLOGIN);
                } else {
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true),
                            UserInfo.class);
                    EventBusUtil.post(new MessageEvent(9512002));
                }
                break;
            case 13:
                if (PreferencesUtil.getString("ui", true).isEmpty()) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, ShareActivity.class), bundle = new Bundle());
                }
                break;
            case 19:
                if (PreferencesUtil.getString("ui", true).isEmpty()) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // With "ui" set but IS_BIND_WX false, which is the default, only a toast
                    // shows.
                    if (!PreferencesUtil.getBoolean("IS_BIND_WX",false)){
                        ToastUtil.showShort("请先绑定微信");
                    }else {
                        mContext.startActivity(new Intent(mContext, SignInWebActivity.class));
                    }

                }
                break;
            case 2:// 抢购活动
                // activityId travels through preferences, not the Intent, so it must be written
                // before the screen starts.
                PreferencesUtil.putString("activityId", activityId);
                mActivity.startActivity(new Intent(mActivity, NewRushBuyWebActivity.class));
                break;
            case 3:// 网页地址
                // Opens url in CommonWebActivity under a fixed title string.
                mActivity.startActivity(new Intent(mActivity, CommonWebActivity.class)
                        .putExtra("title", "网页")
                        .putExtra("url", url));
                break;
            case 4://商家id
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                // The concatenation makes storeId a String whatever url holds.
                intent.putExtra("storeId", "" + url);
                mContext.startActivity(intent);
                // The click is recorded only after the shop screen has been started.
                StatisticsUtils.UmEven(mContext, "click_store");
                break;
        }
    }

    /**
     * Returns true only when the whole string is one or more ASCII digits: "42" passes, while "",
     * "-4" and "4.0" fail, and null returns false.
     */
    public static boolean canParseInt(String str) {
        if (null == str) return false;
        return str.matches("\\d+");
    }

}
