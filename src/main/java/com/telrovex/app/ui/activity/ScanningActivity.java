/*
 * Runs a ZBar camera scanner and picks the next screen by reading the text of each decoded QR
 * code. Voucher links open coupon recharge, pay_qrcodes strings open the merchant payment screen,
 * and other text that parses as a TransferQrcode opens transfer details. Each route first needs a
 * cached user, and without one the login screen opens instead. The camera runs from onStart to
 * onStop, and the activity finishes after every scan result and after a camera error.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.TransferDetailActivity;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawaymodel.TransferQrcode;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;

import org.jetbrains.annotations.Nullable;

public class ScanningActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zb_scanning_scan)
    ZBarView mZbScan;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.scanning));

        // Decoded results and camera failures reach this activity through onScanQRCodeSuccess and
        // onScanQRCodeOpenCameraError.
        mZbScan.setDelegate(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.iv_activity_actionbar_left)
    @Nullable
    public void clickView(View destView) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZbScan.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZbScan.showScanRect(); // 显示扫描框
        // This call starts recognition. Without it the preview shows, but no result ever reaches
        // onScanQRCodeSuccess.
        mZbScan.startSpot();
    }

    @Override
    protected void onStop() {
        // This pairs with startCamera in onStart, so the camera is released whenever the screen is
        // hidden and reopened when the screen comes back.
        mZbScan.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZbScan.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * Any parse exception is swallowed and null is returned, so callers treat null as meaning the
     * text is not a transfer code.
     */
    public TransferQrcode isJsonToBean(String result) {
        TransferQrcode className = null;
        try {
            className = JSON.parseObject(result,TransferQrcode.class);
        } catch (Exception e) {
        }
        return className;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Reads the cached user under key "u"; a missing or unparsable value makes mUserInfo null
        // and leaves mUserId empty.
        UserInfo mUserInfo = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
        // mUserId is empty only when no user is cached, so the isEmpty() login checks below then
        // send the user to Login.
        String mUserId = mUserInfo == null ? "" : String.valueOf(mUserInfo.getId());

        // Both markers must be present: "a?t=voucher" matches, but "t=voucher" with no "?" falls
        // through to the later checks.
        if (result.contains("?")&&result.contains("t=voucher")) {
            if (mUserId.isEmpty()) {
                startActivity(new Intent(ScanningActivity.this, NewLoginActivity.class));
            }else {
                startActivity(new Intent(ScanningActivity.this, CouponRechargeActivity.class).putExtra("result",result));
            }
        }else if (result.contains("pay_qrcodes")){
            if (mUserId.isEmpty()) {
                startActivity(new Intent(ScanningActivity.this, NewLoginActivity.class));
            }else {
                // This keeps everything after the first '-', so "pay_qrcodes-42" gives "42". With
                // no '-', indexOf returns -1 and the whole string is passed on.
                String string = result.substring(result.indexOf("-")+1, result.length());
                startActivity(new Intent(ScanningActivity.this, PayBusinessActivity2.class).putExtra("id",string).putExtra("payType",0));
            }
        }else {
            Logger.d(result);

            // Text that contains "data" is treated as a JSON wrapper, and its "data" field holds
            // the transfer object. If the wrapper does not parse, result becomes null before the
            // bean parse.
            if (result.contains("data")){
                JSONObject jsonObject = null;
                try {
                    jsonObject = JSON.parseObject(result);
                } catch (Exception e) {
                }
                // From here on, only the inner "data" string is parsed as a TransferQrcode.
                result = jsonObject == null ? null : jsonObject.getString("data");
                TransferQrcode beanTest = isJsonToBean(result);
                Log.e("测试id",mUserId);
                if (beanTest != null) {
                    if (mUserId.isEmpty()) {
                        startActivity(new Intent(ScanningActivity.this, NewLoginActivity.class));
                    }else {
                        if (mUserId.isEmpty()) {
                            startActivity(new Intent(ScanningActivity.this, NewLoginActivity.class));
                        }else {
                            startActivity(new Intent(ScanningActivity.this, TransferDetailActivity.class).putExtra("result",beanTest));
                        }
                    }
                }else {
                    ToastUtil.showShort("扫描内容格式有误！");
                }
            }else {
                // Without a "data" wrapper, the whole scanned text is parsed directly as a
                // TransferQrcode.
                TransferQrcode beanTest = isJsonToBean(result);

                if (beanTest != null) {
                    if (mUserId.isEmpty()) {
                        startActivity(new Intent(ScanningActivity.this, NewLoginActivity.class));
                    }else {
                        startActivity(new Intent(ScanningActivity.this, TransferDetailActivity.class).putExtra("result",beanTest));
                    }
                }else {
                    ToastUtil.showShort("扫描内容格式有误！");
                }
            }
        }
        mZbScan.startSpot();
        // finish runs on every branch, so one scan closes this screen whether it opened another
        // screen or only showed the format-error toast.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // If the camera cannot open, the screen closes rather than showing an empty preview.
        finish();
    }
}
