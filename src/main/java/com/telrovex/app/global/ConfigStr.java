/*
 * Shared string keys for stored values: a WeChat-bound flag, the time the binding dialog was
 * shown, a store-type position, and the banner title, URL and activity id used for activity
 * details.
 */
package com.telrovex.app.global;

public class ConfigStr {
    //记录是否绑定微信
    public static final String IS_BIND_WX = "IS_BIND_WX";
    //记录提示绑定微信dialog是否显示的时间
    public static final String BIND_WX_DIALOG_TIME = "BIND_WX_DIALOG_TIME";
    public static final String STORE_SYPE_POSITION = "StoreType_position";
    //活动详情
    public static final String BNNER_TITLE = "banner_title";
    public static final String BNNER_URL = "banner_url";
    public static final String ACTIVITY_ID = "activityId";
}
