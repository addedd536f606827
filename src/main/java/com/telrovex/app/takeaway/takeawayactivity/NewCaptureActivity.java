/*
 * Runs a QR code scanning screen through the zxing library's CaptureHelper and sends each decoded
 * text to another screen based on what it contains. onCreate sets the layout, then initUI looks up
 * the views and calls initCaptureHelper, which builds the helper around those views. onCreate then
 * attaches torch click and torch-state listeners to the helper's camera manager. Lifecycle and
 * touch events are passed on to the helper. onResultCallback reads the stored user from
 * preferences, chooses a target screen by substrings of the scanned text, and finishes the scanner
 * whenever a user was found.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.CameraManager;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.ui.activity.PayBusinessActivity2;
import com.telrovex.app.ui.activity.CouponRechargeActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.takeaway.takeawaymodel.TransferQrcode;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;

/**
 *  @des 扫描页面
 */
public class NewCaptureActivity extends AppCompatActivity implements OnCaptureCallback {
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View ivTorch;
    private CaptureHelper mCaptureHelper;
    public static final String KEY_RESULT = "SCAN_RESULT";
    /**
     * Only ever assigned its initial value in this class.
     */
    private boolean isopean = false;
    private TextView ca_text, iv_activity_actionbar_left;
    /**
     * Set to this activity at the start of onCreate; the result callback uses it as the Intent
     * context.
     */
    private Context mContext;
    private ImageView ivTorch1;
    /**
     * Filled only at the end of onCreate; nothing else in this class reads it.
     */
    private ACache mACache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        // getLayoutId and isContentView are overridable hooks. isContentView returns true here, so
        // activity_capture is always set before initUI looks up views in it.
        int i = getLayoutId();// 自定义扫码UI
        if (isContentView(i)) {
            setContentView(i);
        }

        // 初始化
        initUI();

        // Must run after initUI, because initUI is where mCaptureHelper is created; earlier it is
        // still null.
        mCaptureHelper.onCreate();

        mCaptureHelper.getCameraManager().setOnSensorListener(new CameraManager.OnSensorListener() {
            @Override
            public void onSensorChanged(boolean dark, boolean tooDark, float lightLux) {
            }
        });
        // Asks for the opposite of the button's selected state. For example, unselected (torch
        // off) leads to setTorch(true). The label is then chosen from the selected state as read
        // after that call.
        ivTorch.setOnClickListener(v -> {
            if (mCaptureHelper.getCameraManager() != null) {
                // The null check skips the toggle when the helper has no camera manager.
                mCaptureHelper.getCameraManager().setTorch(!ivTorch.isSelected());
                ca_text.setText(ivTorch.isSelected() ? "轻触关闭" : "轻触照亮");
            }
        });


        // Keeps ivTorch's selected state equal to the real torch state, which the click handler
        // above depends on to know which way to toggle.
        mCaptureHelper.getCameraManager().setOnTorchListener(new CameraManager.OnTorchListener() {
            @Override
            public void onTorchChanged(boolean enabled) {
                ivTorch.setSelected(enabled);
            }
        });

        mACache = ACache.get(this);
    }

    /**
     * Order matters: the surface, viewfinder, torch and back views must be found before
     * initCaptureHelper, which hands them to the helper and attaches the back listener.
     */
    public void initUI() {
        surfaceView = findViewById(getSurfaceViewId());
        int viewfinderViewId = getViewfinderViewId();
        // A viewfinder id of 0 means no lookup, so viewfinderView stays null and the helper is
        // built without one.
        if (viewfinderViewId != 0) {
            viewfinderView = findViewById(viewfinderViewId);
        }
        int ivTorchId = getIvTorchId();
        ivTorch = findViewById(ivTorchId);
        ca_text = findViewById(R.id.ca_text);
        ivTorch.setVisibility(View.VISIBLE);
        iv_activity_actionbar_left = findViewById(R.id.iv_activity_actionbar_left);
        initCaptureHelper();
    }

    public void initCaptureHelper() {
        // The helper takes the surface to draw the preview on, the optional viewfinder, and the
        // torch view. Registering this activity makes onResultCallback receive every decoded text.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);
        // 全屏识别
        mCaptureHelper.fullScreenScan(true);

        // The action-bar back view just closes the scanner.
        iv_activity_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewCaptureActivity.this.finish();
            }
        });
    }

    /**
     * 启用了onCreate中就必须去设置内容布局
     *
     * @param layoutResID
     * @return
     */
    public boolean isContentView(@LayoutRes int layoutResID) {
        return true;
    }

    /**
     * 获取布局ID
     *
     * @return
     */
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    /**
     * viewfinderView的ID，传0则不查找
     *
     * @return
     */
    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    /**
     * surfaceViewId
     *
     * @return
     */
    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    /**
     * 闪光灯ID
     *
     * @return
     */
    public int getIvTorchId() {
        return R.id.ivTorch;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /**
     * {{@link #getCaptureHelper().getCameraManager}
     *
     * @return
     */
    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded after the superclass call, so the helper can follow the
        // activity's state.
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
        // The helper sees each touch first. The return value still comes from the default
        // handling.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public static String getDataFromUrl(String url, String param) {
        Uri uri = Uri.parse(url);
        String data = uri.getQueryParameter(param);
        if (TextUtils.isEmpty(data)) {
            data = "";
        }
        return data;
    }

    /**
     * Checks run in a fixed order: voucher, pay_qrcodes, vipcard, then transfer data. Text
     * matching an earlier test never reaches a later one. Always returns true.
     */
    @Override
    public boolean onResultCallback(String result) {
        // Reads the user JSON stored under key "u". When it cannot be turned into a UserInfo and
        // yields null, the else branch at the end opens login instead.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            String mUserId = String.valueOf(userInfo.getId());

            // Needs both a '?' and "t=voucher" in the text. The whole scanned text is passed on to
            // the recharge screen.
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
                    // Takes the text after the first '-'. For example, "x/pay_qrcodes-42" has '-'
                    // at index 13, so the substring starts at 14 and gives "42". With no '-',
                    // indexOf returns -1, the start becomes 0, and the whole text is used.
                    int minuteCount = result.indexOf("-") + 1;
                    String b = result.substring(minuteCount, result.length());
                    startActivity(new Intent(mContext, PayBusinessActivity2.class).putExtra("id", b).putExtra("payType", 0));
                }
            } else if (result.contains("vipcard")) {
                // Does not navigate; shows a long toast telling the user to upgrade through a
                // different app.
                ToastUtil.showLong("该二维码为送贝商城会员升级二维码，请使用送贝商城APP扫码升级并查看权益。");
            } else {
                Logger.d(result);
                // Text containing "data" is read as a JSON object, and its "data" field is the
                // transfer payload. When parsing throws, data stays null.
                if(result.contains("data")) {
                    String data = null;
                    try {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                        data = jsonObject.getString("data");
                    } catch (Exception e) {
                        // 非json内容，按格式有误处理
                    }
                    // When no bean is produced, this branch ends at the format-error toast.
                    TransferQrcode bean = isJsonToBean(data);
                    Log.e("测试id", "" + mUserId);
                    if (bean != null) {
                        if (mUserId.isEmpty()) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            if (mUserId.isEmpty()) {
                                startActivity(new Intent(mContext, NewLoginActivity.class));
                            } else {
                                startActivity(new Intent(mContext, TransferDetailActivity.class).putExtra("result", bean));
                            }
                        }
                    } else {
                        ToastUtil.showShort("扫描内容格式有误！");
                    }

                }else {
                    // Text without "data" is parsed directly as the transfer payload.
                    TransferQrcode bean = isJsonToBean(result);
                    if (bean != null) {
                        if (mUserId.isEmpty()) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            startActivity(new Intent(mContext, TransferDetailActivity.class).putExtra("result", bean));
                        }
                    } else {
                        ToastUtil.showShort("扫描内容格式有误！");
                    }
                }
            }
            // Runs for every branch with a stored user, including the error-toast branches, so the
            // scanner closes after a single scan.
            finish();
        } else {
            // The scanner is not finished here, so it stays on the back stack under the login
            // screen.
            startActivity(new Intent(mContext, NewLoginActivity.class));
        }
        return true;
    }

    /**
     * Wraps fastjson parsing so that any parse exception comes back as null instead of propagating
     * to the caller.
     */
    public TransferQrcode isJsonToBean(String text) {
        //验证是否为json,转换失败抛异常为非json字符串;
        try {
            return JSON.parseObject(text, TransferQrcode.class);
        } catch (Exception e) {
            return null;
        }
    }
}
