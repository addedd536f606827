/*
 * Runs a recharge screen: it loads the recharge tiers for the user's type and shows them in a
 * three-column grid with at most one tier selected. The user then picks WeChat or Alipay and pays.
 * initData reads the cached user, then getRechargeDiscount fills mCouponList, preselects the first
 * tier, writes the level and discount text and preselects Alipay. Pressing recharge reads the
 * amount back from mTvAmount, sends an RSA-encrypted, Base64-encoded order to the server through
 * recharge, and hands the reply to wechatPay or alipay. Alipay runs on a worker thread and reports
 * back through mHandler on the main thread, where status 9000 counts as success.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.adapter.RechargeCouponAdapter;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.alipay.PayResult;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.NewRecharge;
import com.telrovex.app.entity.RechargeCoupon;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 新版充值
 */
@BindEventBus
public class NewRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_recharge_new_type)
    TextView mTvType;
    @BindView(R.id.tv_recharge_new_msc)
    TextView mTvMsc;
    @BindView(R.id.rv_recharge_new_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_recharge_new_amount)
    TextView mTvAmount;
    @BindView(R.id.iv_recharge_new_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_recharge_new_alipay)
    ImageView mIvAlipay;

    private static final int SDK_PAY_FLAG = 1;// 支付宝支付请求标识

    private IWXAPI mWxapi;// 微信API

    private String mUserId;// 用户ID
    private int mUserType;// 用户类型
    private String mLevel;// 级别
    /**
     * Fraction from the server that is shown multiplied by 10, so 0.85 appears as 8.5.
     */
    private double mDiscount;// 折扣

    private RechargeCouponAdapter mCouponAdapter;
    /**
     * Backing list shared with mCouponAdapter; it is changed in place and the adapter is notified,
     * so the list object must not be replaced.
     */
    private ArrayList<RechargeCoupon> mCouponList;
    /**
     * Index in mCouponList of the one selected tier, or -1 while none is selected; it is kept in
     * step with the tiers' selector flags.
     */
    private int mSelectorPosition = -1;

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and can
     * show toasts for results posted from the Alipay worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in alipay; the cast is
                    // unchecked because Message.obj is typed as Object.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Logger.i("Pay", "Pay:" + resultInfo);
                    Logger.d(resultInfo);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success a MessageEvent with this code goes out on the event bus so
                        // subscribers can react, then the toast is shown.
                        EventBusUtil.post(new MessageEvent<>(1122850));
                        // 支付成功
                        ToastUtils.showShort("充值成功！");
                    } else {
                        // Any status other than 9000 lands here.
                        ToastUtils.showShort("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @SuppressWarnings("unused")
    @Override
    protected int initView() {
        return R.layout.act_recharge_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("充值中心");
        mTvRight.setText("记录");
        mTvRight.setVisibility(View.VISIBLE);

        // The API object is created and registered once; clickView uses it to check that WeChat is
        // installed, and wechatPay sends requests through it.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxapi.registerApp("YOUR_WX_APP_ID");// 注册应用

        // Starts empty; getRechargeDiscount fills it asynchronously, so the grid stays blank until
        // the response arrives.
        mCouponList = new ArrayList<>(6);
        mCouponAdapter = new RechargeCouponAdapter(R.layout.item_recharge_coupon, mCouponList);
        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
        mRvList.setAdapter(mCouponAdapter);
        // 取消动画 防闪烁
        ((DefaultItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Sets the starting labels and the amount "¥ 0", which the recharge button treats as no
        // amount chosen; getRechargeDiscount replaces the discount text later.
        setSelectorShow();
        // Parses the cached user JSON stored under key "u"; the id and user type taken here are
        // reused by getRechargeDiscount and recharge.
        UserInfo info = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = String.valueOf(info.getId());
        mUserType = info.getUserType();
        getRechargeDiscount(mUserType);
    }

    @Override
    protected void initEvent() {
        // Keeps at most one tier selected: a new position gets its flag set, the old one is
        // cleared, the grid refreshes and that tier's amount is shown; tapping the tier already
        // selected does nothing.
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSelectorPosition != position) {
                    RechargeCoupon recharge = mCouponList.get(position);
                    recharge.setSelector(true);
                    if (mSelectorPosition != -1) {
                        mCouponList.get(mSelectorPosition).setSelector(false);
                    }
                    mCouponAdapter.notifyDataSetChanged();
                    mSelectorPosition = position;

                    // The amount label is the only place the chosen price is kept; clickView
                    // parses it back when paying.
                    mTvAmount.setText(String.format("¥ %1$s", recharge.getIntegralMoney()));
                }
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left,
            R.id.rl_recharge_new_wechat,
            R.id.rl_recharge_new_alipay,
            R.id.tv_recharge_new_recharge,
            R.id.tv_actionbar_right})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:// 头部返回键
                finish();
                break;
            case R.id.rl_recharge_new_wechat:// 选择微信充值
                selectorPay(false);
                break;
            case R.id.rl_recharge_new_alipay:// 选择支付宝充值
                selectorPay(true);
                break;
            case R.id.tv_recharge_new_recharge:// 立即充值
                String amount = mTvAmount.getText().toString();
                // Parses the amount back from the label: "¥ 100" loses its first character to give
                // " 100", which Double.parseDouble trims to 100.0.
                double payMoney = Double.parseDouble(amount.substring(1, amount.length()));
                // Zero means no tier has been chosen yet, as right after setSelectorShow.
                if (payMoney == 0D) {
                    ToastUtils.showShort("请选择或输入充值金额 !");
                    return;
                }
                if (!mIvAlipay.isSelected() && !mIvWechat.isSelected()) {
                    ToastUtils.showShort("请选择支付方式 !");
                    return;
                }
                // WeChat pay needs the WeChat app, so this stops before any order is created if
                // the app is missing.
                if (mIvWechat.isSelected() && !mWxapi.isWXAppInstalled()) {
                    ToastUtils.showShort("您还未安装微信客户端！");
                    return;
                }
                // Order type is always 0 from this screen; pay source is 1 for Alipay and 0 for
                // WeChat, the same values recharge branches on.
                recharge(mUserId, mUserType, payMoney, 0, mIvAlipay.isSelected() ? 1 : 0);
                break;
            case R.id.tv_actionbar_right:// 右上角按钮
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                bundle.putBoolean("money", false);
                startActivity(RechargeRecordActivity.class, bundle);
                break;
        }
    }

    /**
     * 选中支付方式
     *
     * @param aIsAlipay true-支付宝 false-微信
     */
    private void selectorPay(boolean aIsAlipay) {
        // The selected state of the two icons is how clickView later tells which method was
        // chosen; setting them as a pair keeps exactly one selected.
        mIvAlipay.setSelected(aIsAlipay);
        mIvWechat.setSelected(!aIsAlipay);
    }

    /**
     * 设置充值界面级别、折扣和金额
     */
    private void setSelectorShow() {
        mTvType.setText("充值积分");
        // The discount is scaled by 10 and printed with one decimal, so 0.85 becomes "8.5";
        // getRechargeDiscount replaces this text once its response arrives.
        mTvMsc.setText("(" + String.format("%1$s尊享%2$s折充值", mLevel, String.format("%.1f", mDiscount * 10)) + ")");
        mTvAmount.setText(String.format("¥ %1$s", 0));
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     *
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Only code 1123669 is handled; other codes are ignored.
        switch (event.getCode()) {
            case 1123669:// 充值成功
                ToastUtils.showShort("充值成功！");

                break;
        }
    }

    /**
     * 充值优惠信息
     *
     * @param aUserType 用户类型
     */
    @SuppressWarnings("unused")
    private void getRechargeDiscount(final int aUserType) {
        // Fetches the tiers for the given user type; the request is tagged with the activity so
        // OkGo can cancel it by that tag.
        OkGo.<JSONObject>get(UrlUtil.getRechargeDiscountURL())
                .tag(this)
                .params("userType", aUserType)
                .execute(new JsonObjectCallback(this) {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only a reply with code 200 updates anything; any other reply leaves the
                        // screen unchanged.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(body.getString("data"));
                            for (Object obj : data) {
                                RechargeCoupon recharge = JSON.parseObject(obj.toString(), RechargeCoupon.class);
                                // Overwritten for every tier, so mDiscount ends up holding the
                                // last tier's discount.
                                mDiscount = recharge.getDiscount();
                                mCouponList.add(recharge);
                            }
                            mCouponAdapter.notifyDataSetChanged();

                            // Preselects the first tier using the same steps as the item click
                            // listener, so the amount label shows its price without a tap.
                            if (!mCouponList.isEmpty()) {
                                RechargeCoupon recharge = mCouponList.get(0);
                                recharge.setSelector(true);
                                if (mSelectorPosition != -1) {
                                    mCouponList.get(mSelectorPosition).setSelector(false);
                                }
                                mCouponAdapter.notifyDataSetChanged();
                                mSelectorPosition = 0;

                                mTvAmount.setText(String.format("¥ %1$s", recharge.getIntegralMoney()));
                            }

                            data.clear();
                            // Maps the user type to a level label; types not listed leave mLevel
                            // as it was.
                            switch (mUserType) {
                                case 1:// 运营商
                                    mLevel = "运营商";
                                    break;
                                case 2:// 联盟店
                                    mLevel = "联盟店";
                                    break;
                                case 5:// 普通联盟店
                                    mLevel = "普通联盟店";
                                    break;
                                case 6:// 高级联盟店
                                    mLevel = "高级联盟店";
                                    break;
                                case 7:// 个人城市合伙人
                                    mLevel = "个人城市合伙人";
                                    break;
                                case 8:// 联盟店城市合伙人
                                    mLevel = "联盟店城市合伙人";
                                    break;

                            }
                            Logger.d(mDiscount + "---------" + (mDiscount * 10));
                            // Replaces the starting text from setSelectorShow with the level and
                            // the last tier's discount times ten.
                            mTvMsc.setText("(" + mLevel + "尊享" + StringUtil.doubleFormat(mDiscount * 10) + "折充值)");

                            // Alipay is preselected once the tiers have loaded.
                            selectorPay(true);
                        }
                        body.clear();
                    }
                });
    }

    /**
     * 充值
     *
     * @param aUserId    用户ID
     * @param aUserType  用户类型
     * @param aPayMoney  支付金额
     * @param aOrderType 充值类型
     * @param aPayFrom   支付方式 0--微信 1--支付宝
     */
    @SuppressWarnings({"unused", "DesignForExtension"})
    private void recharge(String aUserId, int aUserType, double aPayMoney, int aOrderType, final int aPayFrom) {
        // Serialises the order to JSON, encrypts it with the embedded RSA public key, then sends
        // it Base64-encoded as the "data" parameter of a GET request.
        String json = JSON.toJSONString(new NewRecharge(aUserId, aUserType, aOrderType, aPayFrom, aPayMoney));
        byte[] encode = null;
        try {
            encode = RSAUtils.encryptByPublicKey(json.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>get(UrlUtil.getRechargeURL())
                .tag(this)
                .params("data", Base64.encode(encode))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // On code 200 the data field holds an Alipay order string when aPayFrom is
                        // 1 and a JSON object of WeChat pay parameters otherwise; any other code
                        // shows the server's message.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            if (aPayFrom == 1) {
                                alipay(body.getString("data"));
                            } else {
                                // body is reassigned to the nested data object, so the body.clear
                                // below clears that object rather than the outer reply.
                                body = JSON.parseObject(body.getString("data"));
                                wechatPay(body);
                            }
                        } else {
                            ToastUtils.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param aBody 微信支付参数
     */
    private void wechatPay(JSONObject aBody) {
        // Copies each field of the server's signed WeChat order into a PayReq, with the package
        // value fixed to "Sign=WXPay" as WeChat app pay expects, and sendReq hands the request to
        // the WeChat app.
        PayReq payReq = new PayReq();
        payReq.appId = aBody.getString("appid");
        payReq.partnerId = aBody.getString("partnerid");
        payReq.prepayId = aBody.getString("prepayid");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = aBody.getString("noncestr");
        payReq.timeStamp = aBody.getString("timestamp");
        payReq.sign = aBody.getString("sign");
        mWxapi.sendReq(payReq);
    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo 支付宝订单信息
     */
    private void alipay(final String orderInfo) {
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread; its result
        // map goes back to mHandler on the main thread as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NewRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
