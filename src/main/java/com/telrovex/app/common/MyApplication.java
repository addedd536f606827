package com.telrovex.app.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.telrovex.app.global.Latte;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.util.ActivityManagerUtil;

/**
 * The app's Application: sets up the app-wide configuration (Latte), tracks live activities and
 * holds the customer-service chat settings the server hands out.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;

    //环信客服配置，由服务器下发（TakeAwayHomeActivity）
    public static String imKey;
    public static String imTenantId;
    public static String imService;
    //客服是否已初始化
    public static boolean imInitRes;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance and getContext already work inside the calls below.
        sInstance = this;
        Latte.init(this).configure();
        // PushUtils and the activity tracker are set up after Latte.
        PushUtils.init(this);
        ActivityManagerUtil.getInstance().register(this);
    }

    /**
     * Null before onCreate has run.
     */
    public static MyApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * Sets up customer-service chat with imKey and imTenantId. The chat client is a stand-in that
     * needs no setup of its own, so this records whether both settings are present.
     */
    public void initIM() {
        // True only when both imKey and imTenantId are non-empty; imService is not checked. Call
        // after the server values are set.
        imInitRes = !TextUtils.isEmpty(imKey) && !TextUtils.isEmpty(imTenantId);
    }
}
