/*
 * Reads a scanned voucher link, shows its card number, password and count, and on the recharge tap
 * sends the card number and password with the stored user id to the coupon recharge address.
 * initData parses the card id and password once and keeps them in fields; clickView checks those
 * fields and couponRecharge sends them. A reply with code 200 shows a confirmation, posts a
 * points-refresh event and closes the screen. Any other reply shows the server's message and
 * leaves the screen open for another try.
 */
package com.telrovex.app.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * 卡券充值: the scanned voucher link ("result", e.g. ...?t=voucher&cardId=..&password=..&number=..)
 * shows the card, and recharging credits it to the user.
 */
public class CouponRechargeActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_couponrecharge_cardId)
    TextView mTvCardId;
    @BindView(R.id.tv_couponrecharge_password)
    TextView mTvPassword;
    @BindView(R.id.tv_couponrecharge_number)
    TextView mTvNumber;

    private String mCardId;
    private String mPassword;

    @Override
    protected int initView() {
        return R.layout.activity_coupon_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("卡券充值");
        // String.valueOf turns a missing "result" extra into the text "null". That parses to a
        // relative Uri with no query, so every query parameter below comes back null instead of
        // throwing.
        Uri uri = Uri.parse(String.valueOf(getIntent().getStringExtra("result")));
        // For a link ending in ?t=voucher&cardId=A1&password=99&number=3 this gives cardId A1 and
        // password 99. The number is only shown and is never sent.
        mCardId = uri.getQueryParameter("cardId");
        mPassword = uri.getQueryParameter("password");
        mTvCardId.setText(mCardId);
        mTvPassword.setText(mPassword);
        mTvNumber.setText(uri.getQueryParameter("number"));
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_couponrecharge_recharge})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_couponrecharge_recharge:
                // Both values are required for the request. A link lacking either stops here with
                // an error toast and sends nothing.
                if (mCardId == null || mPassword == null) {
                    ToastUtil.showShort("卡券信息有误！");
                } else {
                    couponRecharge();
                }
                break;
        }
    }

    private void couponRecharge() {
        OkGo.<JSONObject>get(UrlUtil.getCouponRechargeURL())
                .tag(this)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("cardId", mCardId)
                .params("password", mPassword)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // The containsKey check makes a reply without a code count as a failure,
                        // which shows the server message.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            ToastUtil.showShort("充值成功！");
                            // Tells the screens showing the user's points to refresh.
                            EventBusUtil.post(new MessageEvent<Integer>(1120392));
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
