/*
 * Shows a QR code for one order. initData reads the order number and store name from the launching
 * Intent, fills the title, state and text fields, and then requests the order's code from the
 * server straight away. When the reply carries code 200, the data string becomes the last part of
 * an image address, and Glide loads that image into mIvCode. The only bound click, the back arrow,
 * closes the screen.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.UrlUtil;

/**
 * 订单二维码页面
 */
public class OrderQrCodeActivity extends NewBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ordercode_state)
    TextView mTvState;
    @BindView(R.id.tv_ordercode_sn)
    TextView mTvSn;
    @BindView(R.id.iv_ordercode_code)
    ImageView mIvCode;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;

    @Override
    protected int initView() {
        return R.layout.activity_ordercode;
    }

    @Override
    protected void bindView() {
    }

    /**
     * getStringExtra returns null when an extra is missing, and that null is passed on to the text
     * views and to the request unchanged.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("订单二维码");
        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("orderNo");
        String storeName = intent.getStringExtra("storeName");
        // The state label is a fixed text. It is not read from the order or from the server reply.
        mTvState.setText("待使用");
        mTvSn.setText(orderNo);
        mTvStoreName.setText(storeName);
        // The request starts on every initData call, so the code is fetched again each time this
        // runs.
        confirmUseOrder(orderNo);
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Only the back arrow is bound here, so the method finishes without checking which view was
     * clicked.
     */
    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View v) {
        finish();
    }

    /**
     * Sends a GET request with orderNo as a query parameter. tag(this) groups the request under
     * this activity, so OkGo can cancel it by that tag.
     */
    private void confirmUseOrder(String orderNo) {
        OkGo.<JSONObject>get(UrlUtil.getConfirmUseOrderURL())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Any other code is ignored: no image is loaded and no message is shown.
                        if (body.getInteger("code") == 200) {
                            // data is used as a file path placed after a fixed host prefix and the
                            // order/ folder. For example, a data value of abc.png gives the prefix
                            // followed by order/abc.png.
                            String data = body.getString("data");
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("http://image.shop.example/consumer/").append("order/").append(data);
                            Logger.d(buffer.toString());
                            Glide.with(OrderQrCodeActivity.this)
                                    .load(buffer.toString())
                                    .listener(new RequestListener<Drawable>() {
                                        // Both callbacks return false, so Glide goes on with its
                                        // default handling. The listener only provides hooks and
                                        // changes nothing.
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(mIvCode);
                        }
                    }
                });
    }
}
