/*
 * Runs a full-screen QR scanner on a CaptureHelper and routes each decoded string to the matching
 * screen. onCreate sets the layout and calls initUI, which finds the views and creates the helper;
 * lifecycle and touch events are then forwarded to the helper, so it must exist first.
 * onResultCallback reads the stored user and sends a missing user to login. Otherwise it picks a
 * target by substring: voucher links, pay codes and VIP card links, with anything else parsed as
 * JSON into a TransferQrcode. A torch button asks the camera manager to flip the flash, and the
 * torch listener keeps the button's selected state in step with it.
 */
package com.telrovex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.CameraManager;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.TransferDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawaymodel.TransferQrcode;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

public class NewCaptureActivity extends AppCompatActivity implements OnCaptureCallback {
    public static final String KEY_RESULT = "SCAN_RESULT";

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View ivTorch;//底部打开闪

    private CaptureHelper mCaptureHelper;

    private Context mContext;

    private TextView ca_text;

    private TextView iv_activity_actionbar_left;

    private ImageView ivTorch1;

    private ACache mACache;

    private boolean isopean = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext=this;
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (isContentView(layoutId)) {
            setContentView(layoutId);
        }
        // initUI must come first, because it creates mCaptureHelper, which the following calls
        // use.
        initUI();

        mCaptureHelper.onCreate();
        // 闪光灯调整
        mCaptureHelper.getCameraManager().setOnSensorListener(new CameraManager.OnSensorListener() {
            @Override
            public void onSensorChanged(boolean torch, boolean tooDark, float ambientLightLux) {
            }
        });

        ivTorch.setOnClickListener(v -> {
            if (mCaptureHelper.getCameraManager() != null) {
                // Requests the opposite of the button's selected state; the selected flag itself
                // is changed by the torch listener below, which keeps the two in step.
                mCaptureHelper.getCameraManager().setTorch(!ivTorch.isSelected());
                ca_text.setText(ivTorch.isSelected() ? "轻触关闭" :"轻触照亮");
            }
        });

        // 闪光灯事件回调,isFlashOn 当前是否开启闪光灯
        mCaptureHelper.getCameraManager().setOnTorchListener(isFlashOn -> {
            ivTorch.setSelected(isFlashOn);
        });
        // Read later in onResultCallback for the cached coordinates appended to the VIP card link.
        mACache=ACache.get(this);
    }

    /**
     * 初始化控件
     */
    public void initUI() {
        surfaceView = findViewById(getSurfaceViewId());
        int viewfinderViewId = getViewfinderViewId();
        // An id of 0 means there is no viewfinder; viewfinderView then stays null and is passed to
        // CaptureHelper as null.
        if (viewfinderViewId != 0) {
            viewfinderView = findViewById(viewfinderViewId);
        }
        int ivTorchId = getIvTorchId();
        ivTorch = findViewById(ivTorchId);
        ca_text=findViewById(R.id.ca_text);


        ivTorch.setVisibility(View.VISIBLE);
        iv_activity_actionbar_left=findViewById(R.id.iv_activity_actionbar_left);
        initCaptureHelper();
    }

    /**
     * 初始化管理器
     */
    public void initCaptureHelper() {

        // Needs surfaceView, viewfinderView and ivTorch already found, which is why initUI calls
        // this last.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);

        mCaptureHelper.fullScreenScan(true);

        iv_activity_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Returns true for every id, so onCreate always sets the layout.
     */
    public boolean isContentView(@LayoutRes int layoutId) {
        return true;
    }

    public int getLayoutId() {
        return R.layout.activity_capture;
    }



    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    public int getIvTorchId() {
        return R.id.ivTorch;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /**
     * 拿到管理器的话什么都可以设置了
     * @see #getCaptureHelper()
     */
    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }


    /**
     * Each lifecycle override calls super first and then mirrors the step on the helper, so the
     * helper follows the activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * 获取URL中指定参数的值
     */

    public static String getDataFromUrl(String url, String name) {

        // Returns one query parameter, or an empty string when it is missing or empty: for
        // "x?c=12&p=9", name "c" gives "12" and name "q" gives "".
        Uri uri = Uri.parse(url);

        String s = uri.getQueryParameter(name);

        if (TextUtils.isEmpty(s)) {

            s = "";

        }

        return s;

    }


    /**
     * Routes one decoded scan. Branch order matters because a string that matches an earlier test
     * never reaches a later one, so a voucher link that also contains pay_qrcodes goes down the
     * voucher branch.
     */
    @Override
    public boolean onResultCallback(String result) {
        // When parsing the stored u entry gives no user, the scan opens login and the scanner is
        // not finished; every logged-in path ends in finish.
        UserInfo mUserInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (mUserInfo != null) {
            String mUserId = String.valueOf(mUserInfo.getId());

                // Needs both a ? and t=voucher; the whole scanned string is passed on as the
                // result extra.
                if (result.contains("?")&&result.contains("t=voucher")) {

                if (mUserId.isEmpty()) {
                  startActivity(new Intent(mContext,NewLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, CouponRechargeActivity.class).putExtra("result", result));
                }
            } else if (result.contains("pay_qrcodes")) {
                if (mUserId.isEmpty()) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));

                } else {
                    // Takes everything after the first hyphen: "pay_qrcodes-42" gives "42". With
                    // no hyphen, indexOf returns -1, so the whole string is used.
                    String substring = result.substring(result.indexOf("-") + 1, result.length());
                    startActivity(new Intent(mContext, PayBusinessActivity2.class).putExtra("id", substring).putExtra("payType", 0));
                }

            } else if (result.contains("vipcard")) {
                if (mUserId.isEmpty()) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The card number c and password p are read from the scanned link and
                    // URL-encoded before being appended, together with the user id and the cached
                    // longitude and latitude.
                    startActivity(new Intent(this, WeexWebAllUseActivity.class).putExtra("title", "")
                            .putExtra("url", UrlUtil.getBasicUrl4()+"upgrade_vip_2020.html?userId="+mUserId+"&cardNum=" +
                            Uri.encode(getDataFromUrl(result,"c"))+"&password=" +Uri.encode(getDataFromUrl(result,"p"))  +"&latLng="+mACache.getAsString("newLongitude")+","+mACache.getAsString("newLatitude") ));

                }

            } else {
                Logger.d(result);
                if (result.contains("data")) {
                    // Parse errors are swallowed and leave jsonObject null, so data is null and
                    // the bean lookup receives null.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSON.parseObject(result);
                    } catch (Exception e) {

                    }
                    String data = jsonObject != null ? jsonObject.getString("data") : null;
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
                    }
                } else {
                    // Without a data key, the whole string is tried as a TransferQrcode; an
                    // unparsable one only shows the format-error toast.
                    TransferQrcode transferQrcode = isJsonToBean(result);
                    if (transferQrcode != null) {
                        if (mUserId.isEmpty()) {
                          startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            startActivity(new Intent(mContext, TransferDetailActivity.class).putExtra("result", transferQrcode));
                        }
                    } else {
                        ToastUtil.showShort("扫描内容格式有误！");
                    }
                }
            }
            // Finishes after any logged-in result, including the format-error paths, so each scan
            // ends the scanner.
            finish();
        } else {
            //登陆
            startActivity(new Intent(mContext, NewLoginActivity.class));
        }

        return true;

    }


    /**
     * 判断是否是json字符串
     *
     * @param jsonStr
     * @return
     */
    public TransferQrcode isJsonToBean(String jsonStr) {
        // Returns null instead of throwing when the text is not valid JSON for TransferQrcode, and
        // callers treat null as a bad format.
        TransferQrcode models = null;
        try {
            models = com.alibaba.fastjson.JSON.parseObject(jsonStr, TransferQrcode.class);
        } catch (Exception e) {

        }
        return models;
    }
}
