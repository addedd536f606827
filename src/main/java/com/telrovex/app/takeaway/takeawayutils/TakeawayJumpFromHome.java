/*
 * Routes a tap on a home-page item to a screen, an event or a WeChat mini program according to the
 * item's jump type. goToOrher parses the type as an integer and switches on it; most types start
 * an activity directly, often passing the item's url and floor name as extras, while types 10 and
 * 12 post an EventBus MessageEvent instead. Several service entries first test the stored "ui"
 * preference and send the user to the login screen when it is empty. Unlisted types do nothing.
 */
package com.telrovex.app.takeaway.takeawayutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.ChannelClassifyFirstActivity;
import com.telrovex.app.ui.activity.CommonWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.ExpressDeliveryActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.ui.activity.NewRushBuyWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewsActivity;
import com.telrovex.app.takeaway.takeawayactivity.RunHelpToBuyActivity;
import com.telrovex.app.takeaway.takeawayactivity.RunHelpToBuyDrugActivity;
import com.telrovex.app.takeaway.takeawayactivity.ShareActivity;
import com.telrovex.app.takeaway.takeawayactivity.SignInWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.StoreClassifyTwoActivity;
import com.telrovex.app.takeaway.takeawayactivity.SubOrderHelpToDoActivity;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatisticsUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;

public class TakeawayJumpFromHome {
    /**
     * Created and registered again on every type 26 tap; the field keeps only the latest instance.
     */
    private static IWXAPI mWxapi;
    public static void goToOrher(BanderItem dbean, Context context, Activity mActivity){
        // Used only by case 12's startActivityForResult, so the result comes back to mActivity
        // with this code.
        final int GOTOLOGIN = 8899;
        // Stays empty; it is passed as startActivity options in cases 11 and 13.
        Bundle bundle = new Bundle();
        // If getJumpType returns text, it must parse as an integer, or valueOf throws before any
        // case runs.
        switch (Integer.valueOf(dbean.getJumpType())){
            case 1:
                // The item's url is passed as the selected id, not as a web address.
                context.startActivity(new Intent(context, StoreClassifyTwoActivity.class).putExtra("selectId",dbean.getUrl()).putExtra("title",dbean.getFloorName()));
                break;
            case 2://超级抢购
                context.startActivity(new Intent(context, NewRushBuyWebActivity.class));
                break;
            case 3://网页
                context.startActivity(new Intent(context, CommonWebActivity.class).putExtra("title","网页").putExtra("url",dbean.getUrl()));
                break;
            case 4://商家详情
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                // Concatenating with "" sends storeId as a String whatever getUrl returns; the
                // click is reported only after the activity is started.
                intent.putExtra("storeId", dbean.getUrl()+"");
                context.startActivity(intent);
                StatisticsUtils.UmEven(context,"click_store");
                break;
            case 10:
                // Only posts the event; whichever subscriber handles this code does the work.
                EventBusUtil.post(new MessageEvent<>(1118481));
                break;
            case 11:
                context.startActivity(new Intent(context, NewsActivity.class),bundle);
                break;
            case 12:
                // Logged-in users get an event instead of a screen; others get the login screen
                // for a result rather than a plain start.
                if (PreferencesUtil.getString("ui", true).isEmpty()) {
                    mActivity.startActivityForResult(new Intent(mActivity, NewLoginActivity.class), GOTOLOGIN);
                } else {
                    UserInfo info = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
                    EventBusUtil.post(new MessageEvent<>(9512002));
                }
                break;
            case 13://分享
                if (PreferencesUtil.getString("ui", true).isEmpty()) {
                    context.startActivity(new Intent(context, NewLoginActivity.class));
                }else {
                    context.startActivity(new Intent(context, ShareActivity.class),bundle);
                }

                break;
            case 19:
                if (PreferencesUtil.getString("ui", true).isEmpty()) {
                    context.startActivity(new Intent(context, NewLoginActivity.class));
                } else {
                    // Needs both login and the stored IS_BIND_WX flag, which counts as false when
                    // unset, before the sign-in page opens.
                    if (!PreferencesUtil.getBoolean("IS_BIND_WX", false)){
                        ToastUtil.showShort("请先绑定微信");
                    }else {
                        context.startActivity(new Intent(context, SignInWebActivity.class));
                    }

                }

                break;
            case 21://跑腿代购
                if (StringUtil.isEmpty(PreferencesUtil.getString("ui", true))) {
                    context.startActivity(new Intent(context, NewLoginActivity.class));
                }else{
                    // The type extra carries a service label for the opened screen; cases 22 and
                    // 23 share one activity and differ only in this label.
                    context.startActivity(new Intent(context, RunHelpToBuyActivity.class).putExtra("type","跑腿代购"));
                }
                break;
            case 22://帮我办事
                if (StringUtil.isEmpty(PreferencesUtil.getString("ui", true))) {
                    context.startActivity(new Intent(context, NewLoginActivity.class));
                }else{
                    context.startActivity(new Intent(context, SubOrderHelpToDoActivity.class).putExtra("type","帮我办事"));
                }
                break;
            case 23://拉货搬家
                if (StringUtil.isEmpty(PreferencesUtil.getString("ui", true))) {
                    context.startActivity(new Intent(context, NewLoginActivity.class));
                }else{
                    context.startActivity(new Intent(context, SubOrderHelpToDoActivity.class).putExtra("type","拉货搬家"));
                }
                break;
            case 25://送药到家
                if (StringUtil.isEmpty(PreferencesUtil.getString("ui", true))) {
                    context.startActivity(new Intent(context, NewLoginActivity.class));
                }else{
                    context.startActivity(new Intent(context, RunHelpToBuyDrugActivity.class).putExtra("type","送药到家"));
                }
                break;
            case 26://微信小程序
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                mWxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
                // 将应用的appId注册到微信
                mWxapi.registerApp("YOUR_WX_APP_ID");
                // Returns from the whole method when the WeChat client is absent, after the API
                // has already been created and registered.
                if (!mWxapi.isWXAppInstalled()) {
                    ToastUtil.showShort("您还未安装微信客户端！");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // Together with the path and type below, this opens the mini program's index page
                // in its release build.
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                mWxapi.sendReq(req);
                break;
            case 27://快递
                context.startActivity(new Intent(context, ExpressDeliveryActivity.class));
                break;
            case 28://渠道商
                // Like case 1, reuses the item's url and floor name, here as url and title extras.
                context.startActivity(new Intent(context, ChannelClassifyFirstActivity.class).putExtra("url",dbean.getUrl()).putExtra("title",dbean.getFloorName()));


                break;
            // Types 5 to 9, 14 to 18, 20, 24 and any others reach here and have no effect.
            default:
                break;
        }
    }
}
