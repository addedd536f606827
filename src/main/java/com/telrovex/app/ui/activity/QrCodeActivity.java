/*
 * Shows the user's QR code. initData sets the title and hint, then requests the code for the user
 * id kept in preferences. On a 200 reply, Glide loads the image named in the reply into mIvCode.
 * The back button finishes the screen.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 支付二维码界面
 */
public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.iv_qrcode_code)
    ImageView mIvCode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(2131299308)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.mine_qrcode));
        // The stored user id is sent as the userId query parameter.
        createUserPayOrRecQRCode(PreferencesUtil.getString("ui", true));
        // Html.fromHtml renders the font tag, so the middle phrase of the hint appears in the
        // given colour.
        mTvHint.setText(Html.fromHtml(" 打开<font color='#AF31AF'>示例应用</font>扫一扫二维码"));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.iv_activity_actionbar_left)
    @Nullable
    public void clickView(View view) {
        // Any click bound to this method simply closes the screen.
        this.finish();
    }

    /**
     * The request is tagged with the activity and handled by a JsonObjectCallback built with this
     * activity.
     */
    private void createUserPayOrRecQRCode(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getIntegralQrCodeURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        // Only code 200 loads an image; any other reply leaves the image view
                        // unchanged. The data field is appended to a fixed image path to form the
                        // address Glide loads.
                        if (jsonObject.getInteger("code") == 200) {
                            Glide.with(QrCodeActivity.this)
                                    .load("http://image.example/consumer/transfer_qrcodes/" + jsonObject.getString("data"))
                                    .into(mIvCode);
                        }
                        // The parsed body is emptied after use, whatever the code was.
                        jsonObject.clear();
                    }
                });
    }
}
