/*
 * Shows one store coupon's details. The coupon id comes in through the launching intent, and
 * initData sends it in a GET request. On a success code, the response's data object is parsed into
 * a StoreCouponDetail, and setCouponDetail writes its fields into the bound views. setCouponDetail
 * also stores the store's phone number in mobile, which the phone icon's tap handler later passes
 * to the dialer. Until a response has filled mobile it stays empty, so an early tap only shows a
 * toast.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.newmodel.StoreCouponDetail;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.NoPaddingTextView;
import com.telrovex.app.view.TipDialog;

public class StoreCouponDetailActivity extends BaseActivity {

    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.titleLy)
    LinearLayout titleLy;
    @BindView(R.id.ntv_coupon_name)
    NoPaddingTextView ntvCouponName;
    @BindView(R.id.ntv_coupon_use_date)
    NoPaddingTextView ntvCouponUseDate;
    @BindView(R.id.ntv_price_hint1)
    NoPaddingTextView ntvPriceHint1;
    @BindView(R.id.ntv_price_hint2)
    NoPaddingTextView ntvPriceHint2;
    @BindView(R.id.ntv_price)
    NoPaddingTextView ntvPrice;
    @BindView(R.id.ntv_coupon_desc1)
    TextView ntvCouponDesc1;
    @BindView(R.id.ntv_coupon_desc2)
    TextView ntvCouponDesc2;
    @BindView(R.id.ntv_store_name)
    NoPaddingTextView ntvStoreName;
    @BindView(R.id.ntv_store_address)
    NoPaddingTextView ntvStoreAddress;
    @BindView(R.id.iv_store_phone)
    ImageView ivStorePhone;
    @BindView(R.id.tv_coupon_desc)
    TextView tvCouponDesc;

    String storeCouponId;

    @Override
    protected int initView() {
        // The layout named here must contain every view id the binding class looks up, or binding
        // fails when the screen opens.
        return R.layout.activity_store_coupon_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("优惠券详情");
        // The id must be read before the request below, because the request's only parameter is
        // taken from this field.
        storeCouponId = getIntent().getStringExtra("storeCouponId");
        getStoreCouponDetails();
    }

    @Override
    protected void initEvent() {

    }

    private void getStoreCouponDetails() {
        // The request is tagged with the activity, so OkGo can find or cancel this screen's
        // requests by that tag.
        OkGo.<JSONObject>get(UrlUtil.getStoreCouponDetails())
                .tag(this)
                .params("storeCouponId", storeCouponId)
                .execute(new JsonObjectCallback(StoreCouponDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonobj = response.body();
                        Logger.d(jsonobj);
                        Log.e("商品库参数", "" + jsonobj.toString());
                        // The screen is filled only by a code of 200 with a data key and a
                        // non-null parse. Any other code shows the server's message in a dialog.
                        // Code 200 without data leaves the views as they were.
                        if (jsonobj.containsKey("code") && jsonobj.getInteger("code") == 200) {
                            if (jsonobj.containsKey("data")) {
                                StoreCouponDetail obj = JSON.parseObject(jsonobj.getString("data"), StoreCouponDetail.class);
                                if (obj != null) {
                                    setCouponDetail(obj);
                                }
                            }
                        } else {
                            new TipDialog(StoreCouponDetailActivity.this, jsonobj.getString("message")).show();
                        }
                        // Runs on both branches, after the data string or the message has already
                        // been read.
                        jsonobj.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Error handling is left entirely to JsonObjectCallback.
                        super.onError(response);
                    }
                });
    }

    private void setCouponDetail(StoreCouponDetail data) {
        String couponName = StringUtil.otherToString(data.getTitle()); // 优惠券名称
        // With a start of A and an end of B this reads 有效期：A至B, the two dates filling the
        // placeholders in that order.
        String useDate = String.format("有效期：%1$s至%2$s", StringUtil.otherToString(data.getEffectiveDateStart()),
                StringUtil.otherToString(data.getEffectiveDate())); // 优惠券有效期
        String money = StringUtil.otherToString(data.getMoney()); // 优惠券金额
        String issueAmount = StringUtil.otherToString(data.getIssueAmount()); // 发放名额
        String fullMoney = StringUtil.otherToString(data.getFullMoney()); // 满减门槛金额
        String getAmount = StringUtil.otherToString(data.getGetAmount()); // 已领取数量
        String storeName = StringUtil.otherToString(data.getStoreName()); // 商户名称
        String areaInfo = StringUtil.otherToString(data.getAreaInfo()); // 商户地址
        String describe = StringUtil.otherToString(data.getDescribe()); // 使用说明

        ntvCouponName.setText(couponName);
        ntvCouponUseDate.setText(useDate);
        ntvPrice.setText(money);
        ntvCouponDesc1.setText(String.format("满%1$s减%2$s", fullMoney, money)); // 优惠规则，例：满300减40
        // With 100 issued and 25 taken, this shows (100名额，25人已领取).
        ntvCouponDesc2.setText(String.format("(%1$s名额，%2$s人已领取)", issueAmount, getAmount));
        ntvStoreName.setText(storeName);
        ntvStoreAddress.setText(areaInfo);
        tvCouponDesc.setText(describe); // 使用说明

        // Kept for the phone tap, which reads it only after this method has run.
        mobile = StringUtil.otherToString(data.getMobile());
    }

    /**
     * Starts empty, so the isEmpty check in the click handler works before any response has
     * arrived.
     */
    String mobile = "";

    /**
     * The binding class wires all three ids to this method. The back arrow closes the screen, and
     * the phone icon dials the store.
     */
    @OnClick({R.id.ntv_store_address, R.id.iv_store_phone, R.id.iv_activity_actionbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_store_phone: // 电话
                // An empty number shows a toast and returns without leaving the screen.
                if (mobile.isEmpty()) {
                    ToastUtil.showShort("手机号码为空");
                    return;
                }
                callPhone(mobile);
                break;
        }
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
