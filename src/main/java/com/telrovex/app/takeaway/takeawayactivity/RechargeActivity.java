/*
 * Prepares a payment order on the server, then hands it to the chosen wallet. The pay button picks
 * one of three request builders by the intent extras, and each is answered by PayCallback, which
 * sends WeChat's parameters through mWxapi or runs Alipay's order text on a worker thread. The
 * outcome returns by two routes, an EventBus event for WeChat and mHandler for Alipay, and both
 * end in paid, whose mDone flag lets only the first outcome through. The Authorization token is
 * fetched when the screen starts and again after any failed payment request; a request sent before
 * the first fetch answers goes out with token still null.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.alipay.PayResult;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.AppPay;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.RechargeData;
import com.telrovex.app.util.ActivityManagerUtil;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台: pays what the caller hands on with Alipay or WeChat. "data" is a store payment ("storePay")
 * or upgrade number; otherwise "sn" is an order, paid as a goods order when "formGoods". Paid or not,
 * the outcome is shown by PayResultActivity; on success the screen named "closeActivity" is closed
 * when "isCloseLastActivity".
 */
@BindEventBus
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title2)
    TextView mTvTitle;
    @BindView(R.id.iv_recharge_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_recharge_wechat)
    ImageView mIvWechat;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderAccoumt)
    TextView orderAccoumt;
    @BindView(R.id.showMoney)
    LinearLayout showMoney;

    /**
     * RSA public key for encrypt; the payload JSON is encrypted with it and then Base64-encoded
     * before posting.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";
    /**
     * Message.what that marks an Alipay result on mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private IWXAPI mWxapi;
    /**
     * Alipay is the default choice, matching the icon selected in initData.
     */
    private boolean mAlipaySelector = true;
    private String mUserId;
    private String mData;
    private String mMoney;
    private boolean mStorePay;
    private String mSn;
    private boolean mFormGoods;
    /**
     * Like mStoreType, mSendIntegral and mVipRecharge, this is not used to pay; it is only
     * forwarded to PayResultActivity.
     */
    private int mGoodsType;
    private int mStoreType;
    private double mAmount;
    private String mSendIntegral;
    private boolean mVipRecharge;
    private boolean mCloseLast;
    private Class<?> mCloseActivity;
    /**
     * Authorization header value; null until gettoken's first 200 answer, and kept unchanged when
     * a later fetch fails.
     */
    private String token;
    /**
     * Set by the first paid call so a late second outcome cannot open a second result screen.
     */
    private boolean mDone;

    /**
     * Created on the main thread without a looper argument, so it uses the main looper and
     * handleMessage runs on the UI thread, where paid can start an activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only "9000" is a payment; every other status (6001 cancelled, 4000 failed...) is not.
                paid(TextUtils.equals(payResult.getResultStatus(), "9000"));
            }
        }
    };

    @Override
    protected int initView() {
        return R.layout.act_recharge_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("收银台");
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        mIvAlipay.setSelected(true);
        mUserId = PreferencesUtil.getString("ui", true);
        // Missing extras become an empty bundle, so the reads below fall back to their defaults
        // instead of failing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mData = extras.getString("data");
        mMoney = extras.getString("money", "");
        mStorePay = extras.getBoolean("storePay", false);
        mSn = extras.getString("sn");
        mFormGoods = extras.getBoolean("formGoods", false);
        mGoodsType = extras.getInt("goodsType", 0);
        mStoreType = extras.getInt("storeType", 0);
        mAmount = extras.getDouble("amount", 0d);
        mSendIntegral = extras.getString("sendIntegral", "");
        mVipRecharge = extras.getBoolean("isVipRecharge", false);
        mCloseLast = extras.getBoolean("isCloseLastActivity", false);
        // Null when absent; the success path checks it before closing anything.
        mCloseActivity = (Class<?>) extras.getSerializable("closeActivity");
        // mData decides the display: when present the money string is shown as given, otherwise
        // the order number with mAmount to two decimals, so 12.5 shows as ¥12.50.
        if (mData != null) {
            orderNum.setText(mStorePay ? "商家买单" : "会员升级");
            orderAccoumt.setText("¥" + mMoney);
        } else {
            orderNum.setText("订单号：" + mSn);
            orderAccoumt.setText("¥" + String.format("%.2f", mAmount));
        }
        // Fetched here so the token is normally ready before the user taps pay.
        gettoken();
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_recharge_alipay, R.id.ll_recharge_wechat, R.id.tv_recharge_recharge})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_recharge_alipay:
                mAlipaySelector = true;
                mIvAlipay.setSelected(true);
                mIvWechat.setSelected(false);
                break;
            case R.id.ll_recharge_wechat:
                mAlipaySelector = false;
                mIvAlipay.setSelected(false);
                mIvWechat.setSelected(true);
                break;
            case R.id.tv_recharge_recharge:
                // 1 is Alipay and 0 WeChat; PayCallback checks the same coding to pick the wallet.
                int payFrom = mAlipaySelector ? 1 : 0;
                // WeChat without its app installed stops here with a toast and sends no request.
                if (payFrom == 0 && !mWxapi.isWXAppInstalled()) {
                    ToastUtil.showShort("您还未安装微信客户端！");
                } else if (mData != null) {
                    upgradePayMent(payFrom);
                } else if (mFormGoods) {
                    storeGoodsPay(payFrom);
                } else {
                    // 20 is the WeChat payment interface, 17 Alipay's.
                    newAppPay(payFrom == 0 ? 20 : 17);
                }
                break;
        }
    }

    /** WeChat reports a finished payment with this event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Events with any other code are ignored here.
        if (event.getCode() == 1123669) {
            paid(true);
        }
    }

    /** Hands the outcome on to PayResultActivity (once) and leaves the cashier. */
    private void paid(boolean success) {
        if (mDone) {
            return;
        }
        mDone = true;
        if (success) {
            // Tells other subscribers a payment succeeded before this screen goes away.
            EventBusUtil.post(new MessageEvent<Integer>(1120392));
            // Closes the named screen only when both the flag and the class were passed.
            if (mCloseLast && mCloseActivity != null) {
                ActivityManagerUtil.getInstance().finishActivity(mCloseActivity);
            }
        }
        // sn carries mData when present, else the order number; mGoodsTypeGo is 1 only for a store
        // payment and 2 for upgrades and orders.
        Intent intent = new Intent(this, PayResultActivity.class)
                .putExtra("payType", success ? 0 : 1)
                .putExtra("sn", mData != null ? mData : mSn)
                .putExtra("goodsType", String.valueOf(mGoodsType))
                .putExtra("mGoodsTypeGo", mData != null && mStorePay ? 1 : 2)
                .putExtra("Amount", mAmount)
                .putExtra("sendIntegral", mSendIntegral)
                .putExtra("storeType", mStoreType)
                .putExtra("isVipRecharge", mVipRecharge);
        startActivity(intent);
        finish();
    }

    /**
     * Serialises the request to JSON, encrypts it with PUBLIC_KEY, and returns null if anything
     * throws.
     */
    private byte[] encrypt(Object request) {
        try {
            return RSAUtils.encryptByPublicKey(JSON.toJSONString(request).getBytes(), PUBLIC_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Store payment ("payNo") or upgrade ("upgradeNo", with the token). */
    private void upgradePayMent(final int payFrom) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(mStorePay ? UrlUtil.getAppScanPaymentURL() : UrlUtil.getUpgradePayMentURL());
        request.tag(this).params("payFrom", payFrom);
        if (mStorePay) {
            request.params("payNo", mData);
        } else {
            request.params("upgradeNo", mData);
            request.headers("Authorization", token);
        }
        // The callback gets the same payFrom, so the server's data is read as WeChat parameters
        // for 0 and Alipay text for 1.
        request.execute(new PayCallback(payFrom));
    }

    /** Goods order from the order page, encrypted, with the token. */
    private void storeGoodsPay(int payFrom) {
        // The body is the RechargeData JSON, RSA-encrypted then Base64-encoded, sent as "data"
        // with type "android".
        OkGo.<JSONObject>post(UrlUtil.getOrderPayMentURL())
                .tag(this)
                .params("data", Base64.encode(encrypt(new RechargeData(mUserId, mSn, mAmount, payFrom))))
                .params("type", "android")
                .headers("Authorization", token)
                .execute(new PayCallback(payFrom));
    }

    /**
     * Sends no token; the payment id is mapped back to payFrom for the callback, 20 to 0 for
     * WeChat and 17 to 1 for Alipay.
     */
    private void newAppPay(int paymentId) {
        OkGo.<JSONObject>post(UrlUtil.getNewOrderPayMentURL())
                .tag(this)
                .params("data", Base64.encode(encrypt(new AppPay(mSn, paymentId, mAmount))))
                .params("type", "android")
                .execute(new PayCallback(paymentId == 20 ? 0 : 1));
    }

    /** The server's payment order: WeChat parameters (payFrom 0) or the Alipay order text. */
    private class PayCallback extends JsonObjectCallback {
        private final int mPayFrom;

        PayCallback(int payFrom) {
            super(RechargeActivity.this);
            mPayFrom = payFrom;
        }

        @Override
        public void onSuccess(Response<JSONObject> response) {
            JSONObject json = response.body();
            // A 200 answer carries the payment order in "data"; any other answer shows the server
            // message and refreshes the token, so a retry can use a fresh one.
            if (json.containsKey("code") && json.getInteger("code") == 200) {
                if (mPayFrom == 0) {
                    wechatPay(JSON.parseObject(json.getString("data")));
                } else {
                    alipay(json.getString("data"));
                }
            } else {
                ToastUtil.showShort(json.getString("message"));
                gettoken();
            }
        }

        @Override
        public void onError(Response<JSONObject> response) {
            // Keeps the base error handling, then refreshes the token as on a rejected answer.
            super.onError(response);
            gettoken();
        }
    }

    /**
     * Overwrites token only on a 200 answer; failures leave the old value in place.
     */
    private void gettoken() {
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject json = response.body();
                        if (json.containsKey("code") && json.getInteger("code") == 200) {
                            token = json.getString("data");
                        }
                    }
                });
    }

    /**
     * Copies the server's signed fields into a PayReq with the fixed "Sign=WXPay" package; sendReq
     * only launches WeChat, and the outcome arrives later through onEventBusCome.
     */
    private void wechatPay(JSONObject json) {
        PayReq request = new PayReq();
        request.appId = json.getString("appid");
        request.partnerId = json.getString("partnerid");
        request.prepayId = json.getString("prepayid");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = json.getString("noncestr");
        request.timeStamp = json.getString("timestamp");
        request.sign = json.getString("sign");
        mWxapi.sendReq(request);
    }

    /** payV2 blocks until Alipay ends, so it runs on its own thread and answers through mHandler. */
    private void alipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // true asks Alipay to show its loading view; the returned map holds the status
                // that mHandler reads.
                Map<String, String> result = new PayTask(RechargeActivity.this).payV2(orderInfo, true);
                // Posted to mHandler so paid runs on the main thread rather than this worker.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Drops an Alipay result still queued, so paid cannot start a result screen from a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
