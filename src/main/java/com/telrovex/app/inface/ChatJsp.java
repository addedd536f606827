/*
 * JavaScript bridge for an AgentWeb page that lets the web content open native order-detail
 * screens. The order number and type come from the page as strings.
 */
package com.telrovex.app.inface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.telrovex.app.takeaway.takeawayactivity.NewExpressOrderDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;

public class ChatJsp {
    private Context context;
    private Activity mActivity;
    private AgentWeb agent;
    public ChatJsp(AgentWeb agent, Context context, Activity activity) {
        this.agent = agent;
        this.context = context;
        this.mActivity = activity;
    }
    private String eggUpgradeSettingId;

    //跳转订单详情
    @JavascriptInterface // 这个注解是必须的
    public void goAppOrderDetail(String orderNo,String orderType){
        // Type "3" opens the store order screen and type "5" opens the express order screen. Any
        // other type does nothing. Both screens receive the number under the extra key "orderNo".
        if (orderType.equals("3")) {
            Intent intent = new Intent(mActivity, NewStoreOrderDetailsActivity.class);
            intent.putExtra("orderNo", orderNo);
            mActivity.startActivity(intent);
        }else if (orderType.equals("5")){
            Intent intent = new Intent(mActivity, NewExpressOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            mActivity.startActivity(intent);
        }
    }
    //跳转商品详情
    @JavascriptInterface // 这个注解是必须的
    public void goAppGoodsDetail(String gId){
        return;
    }
}
