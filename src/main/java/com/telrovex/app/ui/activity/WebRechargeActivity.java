/*
 * Lets the user choose Alipay or WeChat Pay and starts a payment through one of three server
 * requests, picked by the intent extras read in initData. Each request's data field is either
 * turned into a WeChat PayReq by wechatPay or passed to alipay as an order string, and the Alipay
 * result comes back through mHandler. The token field is filled asynchronously by gettoken at
 * start and after some failures. It goes out as the Authorization header on the order request and
 * the non-store upgrade request. A 9000 Alipay status or an event with code 1123669 leads to
 * getUserInfo, which on success saves fresh user data, may open another screen and finishes.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.alipay.PayResult;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.AppPay;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.RechargeData;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 在线充值界面
 */

@BindEventBus
public class WebRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_recharge_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_recharge_wechat)
    ImageView mIvWechat;
    //微信支付接口
    private IWXAPI mWxapi;
    // 控制选择的支付方式
    private boolean mAlipaySelector = true;
    // 用户id号
    private String mUserId;
    // 订单号
    private String mSn;
    // true - 金额充值
    // false - 用户升级;scanOrder模块的潮汐升级
    private boolean mType;
    // true - 店铺充值
    // false - 个人充值
    private boolean mStorePay;
    // 是否是从订单提交跳转过来的
    private boolean mFormGoods;
    // 充值金额
    private double mAmount;
    // 升级单号 || 支付单号
    private String mData;
    /**
     * Authorization value from gettoken; it stays null until the first token response with code
     * 200 arrives, and each later successful response replaces it.
     */
    private String token;


    @Override
    protected int initView() {
        return R.layout.activity_recharge;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.online_payment));
        // The same app id is used to create the WeChat API object and to register it, and
        // registering has to come before wechatPay calls sendReq.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        // 初始化默认是选择了支付宝
        mIvAlipay.setSelected(true);
        // 获得相关参数
        mUserId = PreferencesUtil.getString("ui", true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The data key picks the mode: with it, only mData and mStorePay are set and sn, type,
            // formGoods and amount keep their defaults; without it, mData stays null, which
            // clickView and getUserInfo read as the order or amount path.
            if (extras.containsKey("data")) {
                mData = extras.getString("data");
                // A missing storePay gives false, which makes upgradePayMent use the upgrade URL
                // with upgradeNo instead of the scan-payment URL with payNo.
                mStorePay = extras.getBoolean("storePay", false);
            } else {
                mSn = extras.getString("sn");
                mType = extras.getBoolean("type");
                // formGoods true sends submit to storeGoodsPay instead of newAppPay.
                mFormGoods = extras.getBoolean("formGoods", false);
                mAmount = extras.getDouble("amount");
            }
        }
        // The token request starts here so its reply can arrive before a submit; nothing waits for
        // it, so an early submit sends the token field as it stands.
        gettoken();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Submit picks a request from mData, then mFormGoods, then mType, passing 0 or 20 for WeChat
     * and 1 or 17 for Alipay depending on which method is called.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_recharge_alipay, R.id.ll_recharge_wechat, R.id.tv_recharge_recharge})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:   // 左上角返回键
                finish();
                break;
            case R.id.ll_recharge_alipay:   // 选择支付宝
                // Both payment rows set mAlipaySelector first and derive both icons' selected
                // states from it, so exactly one icon shows as chosen.
                mAlipaySelector = true;
                mIvAlipay.setSelected(mAlipaySelector);
                mIvWechat.setSelected(!mAlipaySelector);
                break;
            case R.id.ll_recharge_wechat:       // 选择微信
                mAlipaySelector = false;
                mIvWechat.setSelected(!mAlipaySelector);
                mIvAlipay.setSelected(mAlipaySelector);
                break;
            case R.id.tv_recharge_recharge:     // 提交支付
                // mAlipaySelector false means WeChat; it starts true, matching the Alipay icon
                // selected in initData.
                if (!mAlipaySelector) {
                    // Only the WeChat branch checks that the client is installed; the Alipay
                    // branch below has no such check.
                    if (mWxapi.isWXAppInstalled()) {
                        // A non-null mData sends the upgrade or scan request whatever mFormGoods
                        // and mType hold.
                        if (mData == null) {
                            if (mFormGoods) {
                                storeGoodsPay(mUserId, mSn, mAmount, 0);
                            } else {
                                // When mType is true and mFormGoods is false, submit sends no
                                // request on either payment branch.
                                if (!mType) {
                                    // 第二个参数 20-微信支付接口 17-支付宝支付接口
                                    newAppPay(mSn, 20, mAmount);
                                }
                            }
                        } else {
                            // payFrom 0 makes upgradePayMent parse the response data as WeChat
                            // fields.
                            upgradePayMent(mData, 0, mStorePay);
                        }
                    } else {
                        ToastUtil.showShort("您还未安装微信客户端！");
                    }
                } else {
                    if (mData == null) {
                        if (mFormGoods) {
                            storeGoodsPay(mUserId, mSn, mAmount, 1);
                        } else {
                            if (!mType) {
                                // 第二个参数 20-微信支付接口 17-支付宝支付接口
                                newAppPay(mSn, 17, mAmount);
                            }
                        }
                    } else {
                        // payFrom 1 makes upgradePayMent pass the response data to alipay as an
                        // order string.
                        upgradePayMent(mData, 1, mStorePay);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread when a MessageEvent is delivered; only code 1123669 triggers the
     * refresh, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 1123669) {
            getUserInfo(mUserId);
            Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 支付成功后，获取最新的个人用户信息
     *
     * @param userId
     */
    private void getUserInfo(String userId) {
        // No Authorization header is sent here; the user id is the one read from the ui preference
        // in initData.
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject mJson = response.body();
                        // Only code 200 updates preferences and leaves the screen; any other code
                        // shows the server message and the activity stays open.
                        if (mJson.getInteger("code") == 200) {
                            String data = mJson.getString("data");
                            UserInfo mUserInfo = JSON.parseObject(data, UserInfo.class);
                            // The whole user JSON is stored under u, and id, integral and user
                            // type under their own keys as strings; after that a MessageEvent with
                            // code 1120392 is posted.
                            PreferencesUtil.putString("u", data, true);
                            // 用户ID
                            PreferencesUtil.putString("ui", String.valueOf(mUserInfo.getId()), true);
                            // 用户积分
                            PreferencesUtil.putString("i", String.valueOf(mUserInfo.getIntegral()), true);
                            // 用户类型
                            PreferencesUtil.putString("ut", String.valueOf(mUserInfo.getUserType()), true);
                            // 发送EnventBus消息，广播告知需要刷新界面信息
                            EventBusUtil.post(new MessageEvent<Integer>(1120392));
                            // Navigation happens only when mData is null: form-goods payments open
                            // the order list with isMall false, mType true opens SuccessActivity
                            // with type 5, and otherwise the order list opens with type 1 and
                            // position 2.
                            if (mData == null) {
                                if (mFormGoods) {
                                    Intent intent = new Intent(WebRechargeActivity.this, NewMyOrderActivity.class);
                                    intent.putExtra("isMall", false);
                                    startActivity(intent);
                                } else {
                                    if (mType) {
                                        startActivity(new Intent(WebRechargeActivity.this, SuccessActivity.class).putExtra("type", 5));
                                    } else {
                                        // mStorePay is read from extras only when the data key
                                        // exists, so in this branch it is false unless data was
                                        // present with a null value.
                                        if (!mStorePay) {
                                            Intent intent = new Intent(WebRechargeActivity.this, NewMyOrderActivity.class);
                                            intent.putExtra("type", 1);
                                            intent.putExtra("position", 2);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                            // Finishes after every code-200 response, including the mData path
                            // where no next screen is opened.
                            finish();
                        } else {
                            ToastUtil.showShort(mJson.getString("message"));
                        }
                        // Empties the response object once its values have been copied into
                        // preferences.
                        mJson.clear();
                    }
                });
    }

    /**
     * 用户升级跳转到支付,或者scanOrder模块潮汐收款
     *
     * @param data
     * @param payFrom
     * @param storePay
     */
    private void upgradePayMent(String data, int payFrom, boolean storePay) {
        // payFrom is sent on both URLs, and onSuccess branches on the same value: 0 for WeChat, 1
        // for Alipay.
        GetRequest<JSONObject> getRequest = (GetRequest<JSONObject>) OkGo.<JSONObject>get(storePay ? UrlUtil.getAppScanPaymentURL() : UrlUtil.getUpgradePayMentURL())
                .tag(this)
                .params("payFrom", payFrom);
        // storePay true sends payNo with no header; false sends upgradeNo with the current token
        // as Authorization.
        if (storePay) {
            getRequest.params("payNo", data);
        } else {
            getRequest.params("upgradeNo", data);
            getRequest.headers("Authorization", token);
        }
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject json = response.body();
                // On code 200 the data field is parsed as a WeChat object when payFrom is 0;
                // otherwise it is used as an Alipay order string.
                if (json.getInteger("code") == 200) {
                    if (payFrom == 0) {
                        json = JSON.parseObject(json.getString("data"));
                        wechatPay(json);
                    } else {
                        alipay(json.getString("data"));
                    }
                } else {
                    // A non-200 reply shows nothing and only refetches the token, so a retry can
                    // carry a new Authorization value.
                    gettoken();
                }
                json.clear();
            }

            // 出错时重新获取一下新的token
            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                gettoken();
            }
        });
    }

    /**
     * 从订单提交跳转过来时的支付
     *
     * @param userId
     * @param orderno
     * @param totalmoney
     * @param payform
     */
    private void storeGoodsPay(String userId, String orderno, double totalmoney, int payform) {

        // The RechargeData JSON is RSA-encrypted with the embedded public key and sent
        // Base64-encoded as data; getBytes uses the platform default charset, which is UTF-8 on
        // Android.
        String toJSONString1 = JSON.toJSONString(new RechargeData(userId, orderno, totalmoney, payform));
        byte[] ab = null;
        try {
            //RSA公钥加密
            ab = RSAUtils.encryptByPublicKey(toJSONString1.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            // An encryption failure is only printed, and the POST below still goes out with ab as
            // it stands.
            e.printStackTrace();
        }
        // Unlike newAppPay, this request carries the token as Authorization and refetches it after
        // an error reply or a failed request.
        OkGo.<JSONObject>post(UrlUtil.getOrderPayMentURL())
                .tag(this)
                .params("data", Base64.encode(ab))//data 加密后的数据
                .params("type", "android")
                .headers("Authorization", token)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject json = response.body();
                        // containsKey guards the comparison: getInteger returns null for a missing
                        // key, and unboxing null for == 200 would throw.
                        if (json.containsKey("code") && json.getInteger("code") == 200) {
                            // payform 0 selects WeChat and 1 selects Alipay, as passed by
                            // clickView.
                            if (payform == 0) {
                                json = JSON.parseObject(json.getString("data"));
                                wechatPay(json);
                            } else {
                                alipay(json.getString("data"));
                            }
                        } else {
                            // On a non-200 code the server message is shown and the token
                            // refetched, so the next submit can use a new one.
                            ToastUtil.showShort(json.getString("message"));
                            gettoken();
                        }
                        json.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        gettoken();
                    }
                });
    }

    /**
     * 新的充值接口
     *
     * @param orderId
     * @param paymentId
     * @param totalmoney
     */
    private void newAppPay(String orderId, int paymentId, double totalmoney) {
        // Encrypts and encodes like storeGoodsPay, but the body is an AppPay object, no
        // Authorization header is sent and failures do not refetch the token.
        String toJSONString1 = JSON.toJSONString(new AppPay(orderId, paymentId, totalmoney));
        byte[] ab = null;
        try {
            //RSA公钥加密
            ab = RSAUtils.encryptByPublicKey(toJSONString1.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getNewOrderPayMentURL())
                .tag(this)
                .params("data", Base64.encode(ab))//data 加密后的数据
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(final Response<JSONObject> response) {
                        JSONObject json = response.body();
                        if (json.containsKey("code") && json.getInteger("code") == 200) {
                            // paymentId 20 is the WeChat value from clickView; any other value,
                            // which clickView only ever passes as 17, treats data as an Alipay
                            // order string.
                            if (paymentId == 20) {
                                json = JSON.parseObject(json.getString("data"));
                                wechatPay(json);
                            } else {
                                alipay(json.getString("data"));
                            }
                        } else {
                            ToastUtil.showShort(json.getString("message"));
                        }
                        json.clear();
                    }
                });
    }

    /**
     * Sends no parameters; on code 200 the data string replaces token, and otherwise the message
     * is toasted and the previous token is kept.
     */
    private void gettoken() {
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            token = jsonObject.getString("data");
                        } else {
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Copies the server's fields into a PayReq, but packageValue is fixed to Sign=WXPay rather
     * than read from json; sendReq hands off to the WeChat client and returns no payment result
     * here.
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

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
     * returns to the main thread through mHandler with what set to 1.
     */
    private void alipay(final String orderInfo1) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo1, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed, so this Handler is bound to the main thread's
     * Looper and handleMessage runs there; only what 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    // The unchecked cast holds because alipay is the only sender of what 1 and
                    // always sets obj to the map from payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签

                    String resultInfo = payResult.getResult();
                    Logger.d(resultInfo);// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A 9000 status takes the same path as the event handler: refresh user
                        // info, which may navigate and finish, then show a success toast.
                        getUserInfo(mUserId);
                        Toast.makeText(WebRechargeActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtil.showShort("支付失败！");

                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any queued Alipay result so handleMessage does not run after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
