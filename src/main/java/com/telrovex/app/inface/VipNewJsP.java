/*
 * Exposes a method to the JavaScript of an AgentWeb page. When the page calls callByAndroid, the
 * stored user profile is read from preferences and an upgrade registration is posted to the
 * server. A reply with code 200 opens RechargeActivity with the returned payment data. The setting
 * id given at construction goes out with every request, and the context and activity are only used
 * once the reply arrives.
 */
package com.telrovex.app.inface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

public class VipNewJsP {
	
	/**
	 * Sent unchanged as eggUpgradeSettingId on every registration request this object makes.
	 */
	private String eggUpgradeSettingId;
	private Context context;
	private Activity mActivity;
	private AgentWeb agent;

	public VipNewJsP(AgentWeb agent, Context context,Activity mActivity, String eggUpgradeSettingId) {
		this.agent = agent;
		this.context = context;
		this.mActivity = mActivity;
		this.eggUpgradeSettingId = eggUpgradeSettingId;
	}

	/**
	 * Runs on a WebView background thread, not the UI thread. It expects preferences to hold a
	 * serialized UserInfo under "u"; if that value is absent, userInfo is null and the getMobile
	 * call fails.
	 */
	@JavascriptInterface
	public void callByAndroid(String recommendUserId, String upgradeMoney, String recommendUserType) {
		UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
		addUserUpgrade(userInfo.getMobile(), userInfo.getId() + "", userInfo.getUserLevel(),userInfo.getUserType(),eggUpgradeSettingId, recommendUserId, upgradeMoney, recommendUserType);
	}

	/**
	 * 添加报名信息
	 */
	private void addUserUpgrade(String mobile, final String userId, int level,int userType, String eggUpgradeSettingId, String recommendUserId, final String upgradeMoney, String recommendUserType) {
		// Posts the registration form. On success it passes the server's data string, the upgrade
		// amount, the flags isCloseLastActivity, isVipRecharge and isJumpToNext, and the calling
		// activity's class to RechargeActivity.
		OkGo.<JSONObject>post(UrlUtil.getAddUserUpgradeInfoURL())
				.tag(this)
				.params("upgradeMobile", mobile)
				.params("upgradeSrc", 0)
				.params("moneyType", 6)
				.params("eggUpgradeSettingId",eggUpgradeSettingId)
				.params("recommendUserId", recommendUserId)
				.params("upgradeMoney", upgradeMoney)
				.params("recommendUserType", recommendUserType)
				.params("userId", PreferencesUtil.getString("ui", true))
				.params("upgradeUserType", 4)
				.params("userType", userType)
				.execute(new JsonObjectCallback() {
					@Override
					public void onSuccess(Response<JSONObject> response) {
						JSONObject jsonObject = response.body();
						Logger.d(jsonObject);
						try {
							Log.e("测试xx",jsonObject.toString());
							// Only code 200 starts the recharge screen, and other codes do
							// nothing. A missing code fails when unboxed, and that or any error
							// while building the intent shows the failure toast instead.
							if (jsonObject.getInteger("code") == 200) {
								Intent intent = new Intent(context, RechargeActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("data", jsonObject.getString("data"));
								bundle.putString("money", upgradeMoney);
								bundle.putBoolean("isCloseLastActivity", true);
								bundle.putBoolean("isVipRecharge", true);
								bundle.putInt("isJumpToNext", 1);
								bundle.putSerializable("closeActivity", mActivity.getClass());
								intent.putExtras(bundle);
								context.startActivity(intent);
							}
						} catch (Exception e) {
							ToastUtil.showShort("获取支付信息失败");
						}
						// Cleared after handling, whether or not the recharge screen was opened.
						jsonObject.clear();

					}
				});
	}
}
