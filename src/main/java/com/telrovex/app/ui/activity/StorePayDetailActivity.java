/*
 * Loads one pay-at-store order by its number and fills the order-detail layout with it. initData
 * hides the unused sections and starts a GET request. A successful response parses the data into
 * mOrder and then calls showOrder, while any other code shows the server message in a dialog.
 * clickView reads mOrder for dialling, the map and payment, and does nothing while it is still
 * null.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.NewOrder;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 买单详情：按 "orderNo" 载入到店买单的订单，显示店铺、金额、实付、支付方式、服务费、订单号和时间；
 * 可联系商家、查看店铺位置，未支付的订单可去支付。退款等外卖订单的部分不用，隐藏。
 */
public class StorePayDetailActivity extends BaseActivity {
    /**
     * initData and showOrder call these fields without null checks, so each one they use must hold
     * a view by the time initData runs.
     */
    TextView mTvTitle, mTvStatus, mTvName, mTvPost, mTvCoupon, mTvTotal, mTvPostType, mTvPostAddress, mTvStoreAddress,
            mTvStoreMobile, mTvNo, mTvTime, tvStoreSubmit, myquan, tvStoreMarket, userAuditRemark, userAuditRemark2,
            showTimeComeTv, runName, runPhone, tvStoreorderGoodsm, showReturnMoney, returnText, tv_actualPayment,
            tv_payType, tv_service_money;
    RecyclerView mRvList, applyReturnImages;
    LinearLayout mLlPostAddress, mLlStoreAddress, ordeDetailSendName, showReturnY, showReturnN, showReturnYs, showTimeCome;
    RelativeLayout showReturn, showRevoke, canelOrderLy;

    /**
     * Stays null until a successful response, so clickView checks it before every action that
     * reads the order.
     */
    private NewOrder mOrder;

    @Override
    protected int initView() {
        return R.layout.activity_store_pay_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("买单详情");
        // Only the layout manager is set here; no adapter is attached to mRvList.
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Pay-at-store orders have no delivery, rider or refund parts.
        View[] unused = {mLlPostAddress, ordeDetailSendName, showReturn, showRevoke, showReturnY, showReturnN,
                showReturnYs, canelOrderLy, showTimeCome, applyReturnImages, tvStoreSubmit};
        // A null entry in this array would throw NullPointerException here.
        for (View view : unused) {
            view.setVisibility(View.GONE);
        }
        // If the "orderNo" extra is absent, null is passed on as the request parameter.
        getOrderInfo(getIntent().getStringExtra("orderNo"));
    }

    @Override
    protected void initEvent() {
    }

    private void getOrderInfo(String orderNo) {
        // The request is tagged with this activity so it can be cancelled by that tag.
        OkGo.<JSONObject>get(UrlUtil.getRevokePage())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // containsKey runs before getInteger, so a body without "code" goes to the
                        // dialog branch instead of unboxing a null Integer.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            mOrder = JSON.parseObject(body.getString("data"), NewOrder.class);
                            showOrder();
                        } else {
                            new TipDialog(StorePayDetailActivity.this, body.getString("message")).show();
                        }
                    }
                });
    }

    private void showOrder() {
        // Only the string "0" counts as unpaid; any other value, including null, shows as
        // completed.
        boolean unpaid = "0".equals(mOrder.getIspay());
        mTvStatus.setText(unpaid ? "未支付" : "已完成");
        mTvName.setText(mOrder.getStoreName());
        // For a total of 25.5 the text reads "¥ 25.5".
        mTvTotal.setText(String.format("¥ %1$s", mOrder.getTotalmoney()));
        tv_actualPayment.setText(String.format("¥ %1$s", mOrder.getActualPayment()));
        tv_payType.setText(mOrder.getPaytypeValue());
        tv_service_money.setText(String.format("¥ %1$s", mOrder.getServiceMoney()));
        mTvCoupon.setText(String.format("已送%1$s积分", mOrder.getCouponmoney()));
        mTvPostType.setText("到店买单");
        mTvStoreAddress.setText(mOrder.getAddressText());
        mTvStoreMobile.setText(mOrder.getStoreIphone());
        mTvNo.setText(mOrder.getOrderno());
        // createtime is read as epoch milliseconds and formatted in the device's time zone.
        mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(mOrder.getCreatetime())));
        // This undoes the GONE set in initData, but only for unpaid orders.
        tvStoreSubmit.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        tvStoreSubmit.setText("去支付");
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_storeorder_store_mobile:
            // All four ids dial the store's number.
            case R.id.phone_image:
            case R.id.callStore:
            case R.id.callStore2:
                if (mOrder != null) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrder.getStoreIphone())));
                }
                break;
            case R.id.run_phone:
                if (mOrder != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrder.getRiderIphone())));
                }
                break;
            case R.id.tv_storeorder_store_map:
                // The store's place is kept as "lng,lat".
                if (mOrder != null && mOrder.getStoreLngAndLat() != null) {
                    // For "120.1,30.2" this builds "geo:30.2,120.1?q=<store name>", with latitude
                    // first; any text that does not split into exactly two parts is ignored.
                    String[] lngLat = mOrder.getStoreLngAndLat().split(",");
                    if (lngLat.length == 2) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lngLat[1] + "," + lngLat[0]
                                + "?q=" + Uri.encode(mOrder.getStoreName()))));
                    }
                }
                break;
            case R.id.tv_store_submit:
                if (mOrder != null) {
                    // Opens the payment screen with the shop id as a string and payType 1.
                    startActivity(new Intent(this, PayBusinessActivity2.class)
                            .putExtra("id", String.valueOf(mOrder.getShopid()))
                            .putExtra("payType", 1));
                }
                break;
            default:
                break;
        }
    }
}
