/*
 * Pages of 10 coupons are fetched into mList. mPageNumber tracks the page, and mUpOrDown tracks
 * whether a pull-to-refresh or a load-more is running, so finishState stops the right indicator.
 * Buying posts an encrypted order request and passes the returned order string to Alipay on a
 * worker thread. The result comes back through mHandler, which on success restarts from page 1.
 * initEvent uses mAdapter, so initData must run before it.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.alipay.PayResult;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.newmodel.UserStoreCouponCenterItem;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.StoreCouponCenterAdapter;
import com.telrovex.app.takeaway.takeawaymodel.RechargeCouponData;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 购券中心: store coupons on sale; "xx元购" buys one with Alipay, and a paid purchase reloads the list.
 */
public class StoreCouponCenterActivity extends BaseActivity {
    /**
     * Base64 text of the RSA public key that buyCoupon encrypts the purchase request with.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";

    private SmartRefreshLayout mSrlRefresh;
    /**
     * The list handed to the adapter; click positions from the adapter index into it, so changes
     * to it go together with notifyDataSetChanged.
     */
    private ArrayList<UserStoreCouponCenterItem> mList = new ArrayList<>();
    private StoreCouponCenterAdapter mAdapter;
    /**
     * 1-based page sent as "start"; reset to 1 on refresh and raised by one on each load-more.
     */
    private int mPageNumber = 1;
    /**
     * true while a refresh is pending, false for a load-more; read by finishState.
     */
    private boolean mUpOrDown = true;

    /**
     * Bound to the thread that creates the activity, so pay results posted from alipay's worker
     * thread are handled there and may update the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only "9000" is a payment; the bought coupon then shows among the user's coupons.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtil.showShort("购买成功！");
                // Same reset as a pull-to-refresh: the flag, the page and the rows are cleared
                // before reloading, so the refreshed list starts empty.
                mUpOrDown = true;
                mPageNumber = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                queryCouponCenter();
            } else {
                ToastUtil.showShort("支付失败！");
            }
        }
    };

    @Override
    protected int initView() {
        return R.layout.act_store_coupon_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("购券中心");
        mSrlRefresh = findViewById(R.id.srl_coupon_center_refresh);
        RecyclerView list = findViewById(R.id.rv_coupon_center_list);
        mAdapter = new StoreCouponCenterAdapter(R.layout.item_store_coupon_center, mList, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        queryCouponCenter();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the buy button inside a row starts a purchase; other child clicks do
                // nothing.
                if (view.getId() == R.id.getNow) {
                    buyCoupon(mList.get(position));
                }
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request so finishState ends the load-more indicator rather than
                // the refresh one.
                mUpOrDown = false;
                mPageNumber++;
                queryCouponCenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Cleared here because each response appends to mList instead of replacing it.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                queryCouponCenter();
            }
        });
    }

    private void queryCouponCenter() {
        OkGo.<JSONObject>get(UrlUtil.getStoreCouponCenterURL())
                .tag(this)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Runs before the code check, so the indicator stops even when the server
                        // answers with an error code.
                        finishState(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Load-more is switched off when the server reports no next page.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            if (data.containsKey("result")) {
                                // Appends to the rows already shown; a response without "result"
                                // leaves the list as it is.
                                mList.addAll(JSON.parseArray(data.getString("result"), UserStoreCouponCenterItem.class));
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // Stops the pending indicator, marked as failed.
                        finishState(false);
                    }
                });
    }

    /** The purchase is sent encrypted; the server answers with the Alipay order. */
    private void buyCoupon(UserStoreCouponCenterItem item) {
        byte[] encode = null;
        try {
            // Built from the item's store id, coupon id and price parsed as a double, with a fixed
            // "1" as last argument.
            RechargeCouponData request = new RechargeCouponData(item.getStoreId(), item.getId(), Double.parseDouble(item.getPrice()), "1");
            // The request's JSON bytes are RSA-encrypted with PUBLIC_KEY, then Base64-encoded for
            // the "data" form field below.
            encode = RSAUtils.encryptByPublicKey(JSON.toJSONString(request).getBytes(), PUBLIC_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getBuyStoreCouponURL())
                .tag(this)
                .params("data", Base64.encode(encode))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // Payment starts only on code 200; any other code shows the server's
                            // message instead.
                            alipay(body.getString("data"));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void alipay(final String orderInfo) {
        // payV2 blocks until the user finishes in Alipay, so it runs on its own thread; true asks
        // the SDK to show its loading indicator.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(StoreCouponCenterActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                // The result map goes back through mHandler so it is handled on the handler's
                // thread, not the worker.
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Stops whichever indicator mUpOrDown says is running, passing whether the load succeeded.
     */
    private void finishState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pay results still queued, so none is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
