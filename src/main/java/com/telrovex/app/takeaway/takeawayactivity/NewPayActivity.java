/*
 * Payment screen for a single order. initData reads the intent and selects Alipay by default;
 * tapping pay checks the order and the WeChat client, disables the button and calls payOrder.
 * payOrder RSA-encrypts the order JSON and posts it. The server's "data" is either an Alipay order
 * string, run on a worker thread with its result posted back to the main thread, or a JSON object
 * turned into a WeChat PayReq. mTvPay stays disabled while a request is pending so one tap creates
 * at most one payment request.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付页面: pays an errand (type 1 or 2) or express (type 3) order with Alipay or WeChat.
 * Extras: "type", "data" (the order's UpWechatPayMentPosthouseData) and "amount". The server
 * answers the Alipay order string or the WeChat pay request; only an Alipay result of "9000"
 * counts as paid, then the order screens are told (errands: 1452371 with the order number,
 * express: 1452369) and this screen closes.
 */
public class NewPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public key used by payOrder to encrypt the serialised order before it is sent.
     */
    private static final String RSA_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";

    private ImageView mIvWechat;
    private ImageView mIvAlipay;
    private TextView mTvPay;
    private IWXAPI mWxapi;
    private UpWechatPayMentPosthouseData mData;
    /**
     * Sent as payType; it also picks which event is posted after a successful Alipay payment.
     */
    private int mType;
    /**
     * Main-thread handler that carries the Alipay result back from the worker thread. onDestroy
     * clears it so a late result is not applied to a closed screen.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int initView() {
        return R.layout.activity_new_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("支付订单");
        mIvWechat = findViewById(R.id.iv_newpay_wechat);
        mIvAlipay = findViewById(R.id.iv_newpay_alipay);
        mTvPay = findViewById(R.id.tv_newpay_pay);
        // A missing "type" extra is treated as 1, one of the errand types.
        mType = getIntent().getIntExtra("type", 1);
        mData = (UpWechatPayMentPosthouseData) getIntent().getSerializableExtra("data");
        // A missing amount shows as zero and is used only for display; the server decides what is
        // charged.
        double amount = getIntent().getDoubleExtra("amount", 0);
        ((TextView) findViewById(R.id.tv_newpay_amount)).setText("¥" + StringUtil.doubleToAccuracy(amount));
        ((TextView) findViewById(R.id.tv_newpay_orderno)).setText("订单编号：" + (mData == null ? "" : mData.getOrderno()));
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxapi.registerApp("YOUR_WX_APP_ID");
        // Alipay is preselected; the selected state of the two icons is the only record of which
        // method was chosen.
        selectorPay(true);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.ll_newpay_wechat).setOnClickListener(this);
        findViewById(R.id.ll_newpay_alipay).setOnClickListener(this);
        mTvPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_newpay_wechat:
                selectorPay(false);
                break;
            case R.id.ll_newpay_alipay:
                selectorPay(true);
                break;
            case R.id.tv_newpay_pay:
                if (mData == null) {
                    ToastUtil.showShort("订单数据有误！");
                    return;
                }
                // The WeChat client check happens before any request, so the server is never asked
                // for a WeChat payment that could not be opened.
                if (mIvWechat.isSelected() && !mWxapi.isWXAppInstalled()) {
                    ToastUtil.showShort("您还未安装微信客户端！");
                    return;
                }
                // Disabled until the request or the payment finishes, which blocks duplicate
                // submissions from repeated taps.
                mTvPay.setEnabled(false);
                // Maps the selection to payFrom: Alipay 1, otherwise WeChat 0.
                payOrder(mIvAlipay.isSelected() ? 1 : 0);
                break;
        }
    }

    /** true selects Alipay, false WeChat. */
    private void selectorPay(boolean alipay) {
        mIvAlipay.setSelected(alipay);
        mIvWechat.setSelected(!alipay);
        mIvAlipay.setImageResource(alipay ? R.drawable.icon_check : R.drawable.icon_uncheck);
        mIvWechat.setImageResource(alipay ? R.drawable.icon_uncheck : R.drawable.icon_check);
    }

    /**
     * Asks the server to prepare the payment; payFrom 0 is WeChat, 1 Alipay. The order data goes
     * RSA-encrypted as the other payments send it.
     */
    private void payOrder(final int payFrom) {
        String data;
        try {
            // The order is serialised with fastjson, encrypted with the public key and
            // Base64-encoded. Any failure re-enables the button and shows a toast without calling
            // the server.
            data = Base64.encode(RSAUtils.encryptByPublicKey(JSON.toJSONString(mData).getBytes(), RSA_KEY));
        } catch (Exception e) {
            mTvPay.setEnabled(true);
            ToastUtil.showShort("解析错误,请稍后重试！");
            return;
        }
        OkGo.<JSONObject>post(UrlUtil.getOrderPayMentURL())
                .tag(this)
                .params("data", data)
                .params("payFrom", payFrom)
                .params("payType", mType)
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // For Alipay the button stays disabled until onAlipayResult runs.
                            if (payFrom == 1) {
                                alipay(body.getString("data"));
                            } else {
                                // This class receives no WeChat result, so the button is
                                // re-enabled as soon as the request is handed to WeChat.
                                mTvPay.setEnabled(true);
                                wechatPay(JSON.parseObject(body.getString("data")));
                            }
                        } else {
                            mTvPay.setEnabled(true);
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // The base callback's error handling still runs; this override only
                        // restores the button.
                        super.onError(response);
                        mTvPay.setEnabled(true);
                    }
                });
    }

    private void wechatPay(JSONObject json) {
        PayReq request = new PayReq();
        request.appId = json.getString("appid");
        request.partnerId = json.getString("partnerid");
        request.prepayId = json.getString("prepayid");
        // A fixed value the WeChat SDK expects for app payments; every other field comes from the
        // server response.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = json.getString("noncestr");
        request.timeStamp = json.getString("timestamp");
        request.sign = json.getString("sign");
        mWxapi.sendReq(request);
    }

    /** payV2 blocks until Alipay ends, so it runs off the main thread; the result comes back here. */
    private void alipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends; true asks the SDK to show its loading
                // indicator.
                final Map<String, String> result = new PayTask(NewPayActivity.this).payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result map becomes a null status, which falls through to the
                        // failure toast.
                        onAlipayResult(result == null ? null : result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void onAlipayResult(String resultStatus) {
        mTvPay.setEnabled(true);
        // For example, status "9000" with type 3 posts 1452369 and closes; with type 1 or 2 it
        // posts 1452371 carrying the order number.
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.showShort("支付成功");
            if (mType == 3) {
                EventBusUtil.post(new MessageEvent(1452369));
            } else {
                EventBusUtil.post(new MessageEvent<String>(1452371, mData.getOrderno()));
            }
            finish();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtil.showShort("支付已取消");
        } else {
            ToastUtil.showShort("支付失败！");
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any posted Alipay result; the worker thread itself is not stopped.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
