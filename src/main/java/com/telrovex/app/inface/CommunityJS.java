/*
 * JavaScript bridge for an AgentWeb community page, whose methods are called by the web content to
 * go back, check out, add to and open the cart, save data, dial, report task completion and close.
 * Cart additions collect in returnList, which is mirrored into ACache and handed to the cart
 * through an EventBus event when toCartPage runs. Login is judged by the user JSON stored under
 * the "u" preference: when it is missing, the login screen opens. getBaseInfo loads delivery
 * settings into mInfo and then calls startAct, so mInfo and userInfo must be set beforehand.
 */
package com.telrovex.app.inface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.PlaceOrderActivity;
import com.telrovex.app.takeaway.takeawayactivity.WebBuyStoreGoodsActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.PhoneNum;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.CallPhone;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CommunityJS {
    private AgentWeb agent;
    private Context context;
    private Activity mActivity;
    private String deliveryDate = "";
    private ArrayList<ShopGoodsInfo> returnList = new ArrayList<>();
    private String mobile;
    private HashMap<String, ShopGoodsInfo> mShopGoodsInfoHashMap;
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    private StoreInfo mInfo;//储存商家信息
    private UserInfo userInfo;
    private static final String TAG = "CommunityJS";
    private ACache mACache;
    public CommunityJS(AgentWeb agent, Context context, Activity activity) {
        mACache = ACache.get(context);
        this.agent = agent;
        this.context = context;
        this.mActivity = activity;
    }

    @JavascriptInterface // 这个注解是必须的
    public void backHistory() {
        // Steps the web view back through its history.
        agent.back();
    }

    @JavascriptInterface // 这个注解是必须的
    public void activeRemind() {
        // A null parse result means no stored user, so login is shown instead.
        UserInfo u = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (u == null) {
            mActivity.startActivity(new Intent(mActivity, NewLoginActivity.class));
        } else {
            String userId = u.getId() + "";
        }
    }

    @JavascriptInterface //去结算
    public void redictPay(String jsonData,String storeinfo) {
        ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
        // The single item is parsed and given count 1 before the login check, so it is built even
        // if login is then required.
        ShopGoodsInfo info = JSON.parseObject(jsonData, ShopGoodsInfo.class);
        info.setCount(1);
        reflist.add(info);
        String jsonMobile = PreferencesUtil.getString("u", true);
        UserInfo userInfo = JSON.parseObject(jsonMobile, UserInfo.class);
        if (userInfo == null) {
            mActivity.startActivity(new Intent(mActivity, NewLoginActivity.class));
            return;
        }
        StoreInfo store = JSON.parseObject(storeinfo, StoreInfo.class);
        Intent intent = new Intent(mActivity, PlaceOrderActivity.class);
        intent.putExtra("list", reflist);
        intent.putExtra("store", store);
        intent.putExtra("id", userInfo.getId());
        // This extra carries the whole stored user JSON string, not just a number.
        intent.putExtra("mobile", jsonMobile);
        intent.putExtra("isnew", true);
        // The delivery value is passed as the raw string from the store JSON.
        intent.putExtra("post", store.getEcSalt());
        intent.putExtra("backCard", store.getBackCard());
        mActivity.startActivity(intent);
    }

    @JavascriptInterface // 这个注解是必须的
    public void addToCart(String jsonData) {//加入购物车
        ShopGoodsInfo info = JSON.parseObject(jsonData, ShopGoodsInfo.class);
        // The whole list is re-serialized on each call, so the cache entry holds every item added
        // since the last toCartPage.
        returnList.add(info);
        // 缓存 369 天
        mACache.put("addToCart", JSONArray.toJSONString(returnList), 31881600);
    }

    @JavascriptInterface //跳转购物车页面
    public void toCartPage() {
        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
        // Only the first added item is sent, with its number set to the total count. For example,
        // three adds send one item with number 3.
        if (returnList.size() > 0) {
            ShopGoodsInfo goodsInfo = returnList.get(0);
            goodsInfo.setNumber(returnList.size());
            list.add(goodsInfo);
        }
        // The list goes out as JSON; an empty list is still posted when nothing was added.
        EventBusUtil.post(new MessageEvent<String>(1323849, JSON.toJSONString(list)));//推送修改购物车
        // Cleared after posting so the next session starts empty; the ACache entry is left as it
        // is.
        returnList.clear();
        mActivity.finish();
    }

    @JavascriptInterface // 保存数据至手机
    public void goHome(String jsonData) {
        // Null or empty data is ignored, so an earlier saved value is kept.
        if (jsonData!=null&&!jsonData.equals("")){
            PreferencesUtil.putString("isStorage",jsonData);
        }
    }

    @JavascriptInterface
    public void backToPage(){
        mActivity.finish();
    }
    @JavascriptInterface  //打开拨号键盘
    public void telephone(String jsonData){
        // Expects a JSON object holding the mobile number, which is shown in the dialer.
        PhoneNum phoneNum = JSON.parseObject(jsonData.toString(), PhoneNum.class);
        CallPhone.callDisplayKeyboard(context,phoneNum.getMobile());
    }
    @JavascriptInterface //完成任务跳转
    public void taskFinish(){
        // Posts an event with no payload.
        EventBusUtil.post(new MessageEvent<String>(1123397));
    }
    @JavascriptInterface //合作申请成功后返回关闭页面
    public void BusinessCooperationBack(){
        ToastUtils.showLong("提交成功！");
        mActivity.finish();
    }
    //数字保留两位小数
    private String doubleFormat(double d) {
        // Always gives two decimals and at least one integer digit, for example 3.456 gives "3.46"
        // and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(d);
    }


    private void startAct() {
        Intent intent = new Intent(context, WebBuyStoreGoodsActivity.class);
        intent.putExtra("list", mGoodsInfoList);
        intent.putExtra("store", mInfo);
        intent.putExtra("id", userInfo.getId());
        intent.putExtra("mobile", mobile);
        intent.putExtra("deliveryDate", deliveryDate);
        // ecSalt must parse as a number here, or Double.valueOf throws.
        intent.putExtra("post", Double.valueOf(mInfo.getEcSalt()));
        intent.putExtra("backCard", mInfo.getBackCard());
        context.startActivity(intent);
    }

    //获取起送信息
    private void getBaseInfo(String id) {
        // The request is tagged with this object, so it can be cancelled by that tag.
        OkGo.<JSONObject>get(UrlUtil.getBasicsSettingsInfoByUserId())
                .tag(this)
                .params("userId", id)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Only a response code of 200 continues; anything else does not open the
                        // next screen.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            mInfo.setCard(body.getString("startUpCosts"));
                            // With distribution type "2" the fee is fixed at "3". Otherwise the
                            // server's deliveryFee is used.
                            if (body.getString("distributionType").equals("2")) {
                                mInfo.setEcSalt("3");
                            } else {
                                mInfo.setEcSalt(body.getString("deliveryFee"));
                            }
                            body.clear();
                            startAct();
                        }
                    }
                });
    }
}
