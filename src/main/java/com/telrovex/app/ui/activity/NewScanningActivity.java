/*
 * Routes the text of a scanned code to the screen that handles it, then closes. The scanner view
 * reports each decoded result to a listener set up in initData. The listener reads the logged-in
 * user id from stored preferences. Voucher links go to the recharge screen, strings holding
 * pay_qrcodes go to the payment screen, and anything else is parsed as a JSON transfer record,
 * either as a whole or from its data field. Any branch that needs a user but finds none opens the
 * login screen instead, and the scanner is released when the activity is destroyed.
 */
package com.telrovex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvenix.ezxing.DecodeType;
import com.obvenix.ezxing.listener.ParsingCompleteListener;
import com.obvenix.ezxing.view.ScannerView;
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

public class NewScanningActivity extends BaseActivity {
    /**
     * Camera scanner view; it is the only source of results, through the listener set up in
     * initData.
     */
    @BindView(R.id.newCacnning)
    ScannerView newCacnning;
    private Context mContext;
    private String TAG = "NewScanningActivity";
    @BindView(2131297883)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_new_scanning;
    }

    /**
     * 能转成ＪＳＯＮ的格式，就是ＪＳＯＮ，否则返回 null
     */
    public TransferQrcode isJsonToBean(String isJson) {
        TransferQrcode transferQrcode = null;
        try {
            transferQrcode = JSON.parseObject(isJson, TransferQrcode.class);
            return transferQrcode;
        } catch (Exception e) {
            return transferQrcode;
        }
    }

    @Override
    public void onDestroy() {
        // The scanner is released before the base class tears down the activity, so the camera is
        // not left held after the screen closes.
        newCacnning.release();
        super.onDestroy();
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        // The only case is default, so a click on any bound view closes the screen.
        switch (view.getId()) {
            default:
                finish();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("扫码");
        mContext = this;

        // Every branch of this callback ends in finish(), so the screen handles a single scan.
        // That includes the error branches that show a toast and reset the scanner.
        newCacnning.setOnParsingCompleteListener(new ParsingCompleteListener() {
            @Override
            public void onComplete(String result, String format, DecodeType type) {

                System.out.println(result);
                System.out.println(format);

                // All decode types take the same default path; the type value is not examined.
                switch (type) {
                    default:
                        String mUserId = "";
                        // The user id is empty when no user record can be read. An empty id sends
                        // every routed branch to login.
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        mUserId = userInfo == null ? "" : String.valueOf(userInfo.getId());
                        // A voucher link needs both a query mark and the t=voucher pair anywhere
                        // in the text.
                        if (result.contains("?") && result.contains("t=voucher")) {
                            if (mUserId.isEmpty()) {
                                startActivity(new Intent(mContext, NewLoginActivity.class));
                            } else {
                                startActivity(new Intent(mContext, CouponRechargeActivity.class).putExtra("result", result));
                            }
                        } else if (result.contains("pay_qrcodes")) {
                            if (mUserId.isEmpty()) {
                                startActivity(new Intent(mContext, NewLoginActivity.class));
                            } else {
                                // Everything after the first hyphen becomes the id, so
                                // "pay_qrcodes-42" yields "42". With no hyphen, indexOf gives -1
                                // and the whole string is passed on.
                                String id = result.substring(result.indexOf("-") + 1, result.length());
                                startActivity(new Intent(mContext, PayBusinessActivity2.class).putExtra("id", id));
                            }
                        } else {
                            Logger.d(result);

                            // This check is a plain substring test. Text that contains "data" but
                            // is not JSON leaves jsonObject null, so the inner field read is
                            // skipped.
                            if (result.contains("data")) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = JSON.parseObject(result);
                                } catch (Exception e) {
                                    jsonObject = null;
                                }
                                String data = jsonObject == null ? null : jsonObject.getString("data");
                                TransferQrcode transferQrcode = isJsonToBean(data);
                                Log.e("测试id", mUserId);
                                if (transferQrcode != null) {
                                    if (mUserId.isEmpty()) {
                                        startActivity(new Intent(mContext, NewLoginActivity.class));
                                    } else {
                                        if (mUserId.isEmpty()) {
                                            startActivity(new Intent(mContext, NewLoginActivity.class));
                                        } else {
                                            startActivity(new Intent(mContext, TransferDetailActivity.class).putExtra("result", transferQrcode));
                                        }
                                    }
                                } else {
                                    ToastUtil.showShort("扫描内容格式有误！");
                                    newCacnning.reset();
                                }
                            } else {
                                TransferQrcode transferQrcode = isJsonToBean(result);
                                if (transferQrcode != null) {
                                    if (mUserId.isEmpty()) {
                                        startActivity(new Intent(mContext, NewLoginActivity.class));
                                    } else {
                                        startActivity(new Intent(mContext, TransferDetailActivity.class).putExtra("result", transferQrcode));
                                    }
                                } else {
                                    ToastUtil.showShort("扫描内容格式有误！");
                                    newCacnning.reset();
                                }

                            }

                        }
                        finish();
                }
            }
        });

    }

    @Override
    protected void initEvent() {

    }
}
