/*
 * Lets the user pay a store. initData reads the store id, the payment source and the cached user's
 * id and points, then asks the server for the store's name and any spend-reward rule. The confirm
 * tap checks the typed amount against zero and, for points, against the cached balance, then pay
 * builds a BusinessPayDTO, encrypts its JSON and posts it. A failed reply is toasted; a points
 * payment posts an event and closes; a cash payment hands the server's data to RechargeActivity,
 * and this page stays open until event code 1319721 arrives.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.takeaway.takeawaymodel.BusinessPayDTO;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买单: pays the store "id" an amount the user types, in cash (through the cashier) or with points.
 * "payType" tells where the payment was started (0 a scanned code, 1 the store page).
 */
@BindEventBus
public class PayBusinessActivity2 extends BaseActivity {
    /**
     * Used only by pay, where it is passed to RSAUtils.encryptByPublicKey together with the DTO's
     * JSON bytes.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";

    private EditText mEtMoney;
    private EditText mEtMessage;
    private TextView mTvCash;
    private TextView mTvIntegral;
    private String mStoreId;
    /**
     * Sent as a string in the DTO; it is 0 when the launching intent has no payType extra.
     */
    private int mPaySrc;
    private int mUserId;
    /**
     * Points balance read once from the cached user when the page opens; it stays 0 when no user
     * is cached, so a points payment is then refused for any positive amount.
     */
    private int mIntegral;

    @Override
    protected int initView() {
        return R.layout.act_paybusiness2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("买单");
        mEtMoney = findViewById(R.id.et_paybusiness_money);
        mEtMessage = findViewById(R.id.et_paybusiness_message);
        mTvCash = findViewById(R.id.tv_pay_type_cash);
        mTvIntegral = findViewById(R.id.tv_pay_type_integral);
        mStoreId = getIntent().getStringExtra("id");
        mPaySrc = getIntent().getIntExtra("payType", 0);
        // The cached user is stored as JSON under key "u"; when that yields no user, id and points
        // keep their default 0.
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (user != null) {
            mUserId = user.getId();
            mIntegral = user.getIntegral();
        }
        ((TextView) findViewById(R.id.tv_paybusiness_coupon)).setText("当前共有" + mIntegral + "积分");
        // Cash starts selected; clickView keeps the two options mutually exclusive.
        mTvCash.setSelected(true);
        storeReduction(mStoreId);
    }

    @Override
    protected void initEvent() {
    }

    /** The cashier or a points payment closes the page with this event. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Any other event code is ignored.
        if (event.getCode() == 1319721) {
            finish();
        }
    }

    @Optional
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_paybusiness_add, R.id.tv_paybusiness_sure, R.id.tv_pay_type_cash, R.id.tv_pay_type_integral})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_paybusiness_add:
                mEtMessage.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pay_type_cash:
            case R.id.tv_pay_type_integral:
                // Both flags are set from the tapped id, so exactly one option is selected after
                // each tap.
                mTvCash.setSelected(view.getId() == R.id.tv_pay_type_cash);
                mTvIntegral.setSelected(view.getId() == R.id.tv_pay_type_integral);
                break;
            case R.id.tv_paybusiness_sure:
                String money = mEtMoney.getText().toString().trim();
                // An empty field or a lone dot counts as 0 instead of reaching parseDouble; for
                // example "12.5" gives 12.5, while "." gives 0 and shows the enter-amount toast.
                double payMoney = money.isEmpty() || money.equals(".") ? 0d : Double.parseDouble(money);
                if (payMoney <= 0d) {
                    ToastUtil.showShort("请输入消费金额!");
                } else if (mTvIntegral.isSelected() && payMoney > mIntegral) {
                    ToastUtil.showShort("积分不足!");
                } else {
                    pay(payMoney, mTvIntegral.isSelected());
                }
                break;
        }
    }

    /** JSON, RSA with the server's public key, then Base64 as "data". */
    private void pay(final double payMoney, final boolean byIntegral) {
        // In points mode the points field is the amount rounded up, so 12.3 gives 13, and in cash
        // mode it is 0. The store id is sent as 0 unless it is all digits, so parseInt is never
        // given other text.
        BusinessPayDTO dto = new BusinessPayDTO("", "", "1", byIntegral ? (long) Math.ceil(payMoney) : 0L,
                mEtMessage.getText().toString(), payMoney, String.valueOf(mPaySrc), byIntegral ? "1" : "0",
                mUserId, byIntegral ? 1 : 0, 0d, mStoreId != null && mStoreId.matches("\\d+") ? Integer.parseInt(mStoreId) : 0);
        byte[] encode = null;
        try {
            encode = RSAUtils.encryptByPublicKey(JSON.toJSONString(dto).getBytes(), PUBLIC_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getPayQrCodePaymentURL())
                .tag(this)
                .params("data", Base64.encode(encode))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // A reply without a code, or with any code other than 200, shows the
                        // server's message and leaves the page open for another try.
                        if (!body.containsKey("code") || body.getInteger("code") != 200) {
                            ToastUtil.showShort(body.getString("message"));
                        } else if (byIntegral) {
                            // Points are taken by the server itself; nothing is left to pay.
                            ToastUtil.showShort("支付成功");
                            // Event 1120392 goes out to other subscribers before the page closes;
                            // this page itself listens only for 1319721.
                            EventBusUtil.post(new MessageEvent<Integer>(1120392));
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("data", body.getString("data"));
                            bundle.putBoolean("storePay", true);
                            // The cashier gets the amount twice: as text with two decimals (12.5
                            // becomes "12.50") and as the raw double.
                            bundle.putString("money", String.format("%.2f", payMoney));
                            bundle.putDouble("amount", payMoney);
                            startActivity(RechargeActivity.class, bundle);
                        }
                    }
                });
    }

    /**
     * Fills in the store name and, when sendFull is above 0, a reward line such as "每满100元赠送10积分"
     * built from sendFull 100 and addIntegral 10; any other reply leaves the layout's defaults in
     * place.
     */
    private void storeReduction(String storeId) {
        OkGo.<JSONObject>get(UrlUtil.getStoreReductionURL())
                .tag(this)
                .params("storeId", storeId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            ((TextView) findViewById(R.id.tv_paybusiness_name)).setText(data.getString("storeName"));
                            // getDoubleValue gives 0 for a missing field, so a store without the
                            // rule keeps the warning text from the layout.
                            if (data.getDoubleValue("sendFull") > 0) {
                                ((TextView) findViewById(R.id.tv_paybusiness_warning)).setText(
                                        String.format("每满%1$s元赠送%2$s积分", data.getString("sendFull"), data.getString("addIntegral")));
                            }
                        }
                    }
                });
    }
}
