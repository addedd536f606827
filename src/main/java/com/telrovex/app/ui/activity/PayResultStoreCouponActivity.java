/*
 * Shows a payment result screen. Extras from the launching intent choose a success or failure icon
 * and text and may show a points dialog, and a three-second countdown then closes the screen. A
 * paged list of recommended goods loads into a two-column grid below a header inflated from a
 * separate layout. getRecommendList reads the shared fields pageNumber, message and mUpOrDown and
 * appends its results to mMainGoods, the list the adapter shows. Clicks on the header's views
 * branch on the payType, mGoodsTypeGo and goodsType extras to open another screen, post an event,
 * or finish.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.adapter.NewMainGoodAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.SendPointsDialog;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

public class PayResultStoreCouponActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView rvRecommendList;
    private SmartRefreshLayout mSrlRefresh;
    TextView tvTitle;
    ImageView ivActivityActionbarLeft;
    TextView mTvPayStatus;
    TextView tvCountDownTime;
    /**
     * Created in starCountDownTime during initData, and cancelled by onDestroy and by the back
     * icon.
     */
    private CountDownTimer mTimer;
    /**
     * Backing list shared with mMainGoodAdapter; it is filled or cleared here, and the adapter is
     * then notified.
     */
    ArrayList<MainGoods> mMainGoods;
    private NewMainGoodAdapter mMainGoodAdapter;
    /**
     * True for a refresh and false for a load-more; when a response arrives it tells
     * setRefreshOrLoadmoreState which indicator to finish.
     */
    private boolean mUpOrDown;
    /**
     * Sent with every recommendation request; it starts at 3 and is not changed in this class.
     */
    private int mRecommendType = 3;
    /**
     * Round-tripped with the server: a successful response carrying a non-null message replaces
     * it, and the next request sends it back.
     */
    private String message = "";
    /**
     * Sent as "start". Refresh resets it to 1, and load-more increments it before requesting, so
     * the second page is requested with start 2.
     */
    private int pageNumber = 1;
    ImageView yesOrNoShow;

    TextView yesOrNoShowTv;


    TextView lookOrder;


    TextView newOrderPay;

    @Override
    protected int initView() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The header is inflated without a parent so it can be given to the adapter as a header
        // view, which is why its children are looked up in rootView and not in the activity.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_payresult_store_coupon_head, null, false);
        yesOrNoShow = ButterKnife.findById(rootView, R.id.yesOrNoShow);
        yesOrNoShowTv = ButterKnife.findById(rootView, R.id.yesOrNoShowTv);
        lookOrder = ButterKnife.findById(rootView, R.id.lookOrder);
        newOrderPay = ButterKnife.findById(rootView, R.id.newOrderPay);
        mTvPayStatus = ButterKnife.findById(rootView, R.id.tv_pay_status);
        tvCountDownTime = ButterKnife.findById(rootView, R.id.tv_count_down_time);

        tvTitle = (TextView) findViewById(R.id.tv_activity_actionbar_title);
        ivActivityActionbarLeft = (ImageView) findViewById(R.id.iv_activity_actionbar_left);
        rvRecommendList = (RecyclerView) findViewById(R.id.rv_recommend_list);
        mSrlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_recommend_refresh);


        mMainGoods = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, this);
        rvRecommendList.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecommendList.setAdapter(mMainGoodAdapter);

        //加头布局
        mMainGoodAdapter.addHeaderView(rootView);


        ivActivityActionbarLeft.setOnClickListener(this);
        lookOrder.setOnClickListener(this);
        newOrderPay.setOnClickListener(this);


        // Both gestures start disabled. A successful response later turns load-more on or off
        // through the server's nextPage flag, while pull-to-refresh stays off.
        mSrlRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mSrlRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mSrlRefresh.setEnableFooterFollowWhenLoadFinished(false);//是否在加载完成时滚动列表显示新的内容

        tvTitle.setText("支付结果");
        // payType defaults to 3 when absent, so neither the success branch (0) nor the failure
        // branch (1) runs, and the header keeps its layout defaults.
        if (getIntent().getIntExtra("payType", 3) == 0) {
            yesOrNoShow.setImageResource(R.drawable.pay_succeed);
            mTvPayStatus.setText("购买成功");
            // When payType is 0, the sendIntegral extra must be present, because equals is called
            // on it directly; an empty value skips the dialog.
            if (!getIntent().getStringExtra("sendIntegral").equals("")) {
                //赠送积分dialog
                SendPointsDialog sendPointsDialog = new SendPointsDialog(this,
                        getIntent().getStringExtra("sendIntegral").equals("") ? "" : getIntent().getStringExtra("sendIntegral")
                );
                // The dialog cannot be closed by touching outside it, and its animation is started
                // only after show.
                sendPointsDialog.setCanceledOnTouchOutside(false);
                sendPointsDialog.show();
                sendPointsDialog.starAnimation();
            }


        }

        if (getIntent().getIntExtra("payType", 3) == 1) {
            yesOrNoShow.setImageResource(R.drawable.pay_defeated);
            mTvPayStatus.setText("购买失败");
        }

        // The countdown and the first recommendation request start together, so the screen closes
        // after about three seconds whether or not loading has finished.
        starCountDownTime();
        getRecommendList();

    }

    private void starCountDownTime() {
        // Runs for 3000 ms with 1000 ms ticks; onTick gets the remaining milliseconds, and integer
        // division truncates them, so 2999 ms shows as 2.
        mTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                tvCountDownTime.setText(String.format("（%1$ss后自动返回）", l / 1000));
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and keeps onFinish from calling finish on a destroyed
        // activity.
        mTimer.cancel();
    }

    @Override
    protected void initEvent() {
        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mMainGoods, the same list
                // the adapter displays.
                startActivity(new Intent(PayResultStoreCouponActivity.this, CommodityDetailActivity.class).putExtra("goodId", mMainGoods.get(position).getId()));
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the existing items and asks for the next page, which the
                // callback appends.
                mUpOrDown = false;
                pageNumber++;
                getRecommendList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list first, so the new results are
                // not appended after stale items.
                mUpOrDown = true;
                pageNumber = 1;
                if (mMainGoods.size() > 0) {
                    mMainGoods.clear();
                    mMainGoodAdapter.notifyDataSetChanged();
                }
                getRecommendList();

            }
        });
    }


    /**
     * @param orderId 跟据订单号查询
     */
    private void getOrderId(String orderId) {
        // Looks up an order by its number. On code 200 it opens OrderDetailActivity with the
        // numeric id from the response's data; any other code shows the server's message as a
        // toast.
        OkGo.<JSONObject>get(UrlUtil.getOrderInfoByOrderNo())
                .tag(this)
                .params("orderId", orderId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // From here on, body refers to the parsed data object, so the clear
                            // below empties that object and not the outer response.
                            body = JSON.parseObject(body.getString("data"));
                            startActivity(new Intent(PayResultStoreCouponActivity.this, OrderDetailActivity.class).putExtra("orderId", body.getInteger("id")));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }


    private void getRecommendList() {
        // Requests one page of 20 recommended goods for the stored user id, sending the current
        // pageNumber, mRecommendType and message.
        OkGo.<JSONObject>get(UrlUtil.getLoadRecommendGoods())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 20)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("recommendType", mRecommendType)
                .params("message", message)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // On code 200 the active indicator is finished as successful before
                            // the data is parsed.
                            setRefreshOrLoadmoreState(mUpOrDown, true);
                            body = JSON.parseObject(body.getString("data"));
                            // nextPage decides whether further pages can be requested, since
                            // load-more was switched off in initData.
                            mSrlRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
                            // If the new response has no message or a null one, the previous value
                            // is kept for the next request.
                            if (body.containsKey("message") && body.getString("message") != null) {
                                message = body.getString("message");
                            }
                            if (body.containsKey("result") && body.getString("result") != null) {
                                // Each element is serialized with toString and parsed into a
                                // MainGoods, then appended in server order; the adapter is
                                // notified once, after the loop.
                                JSONArray list = JSON.parseArray(body.getString("result"));
                                for (Object o : list) {
                                    MainGoods mainGoods = JSON.parseObject(o.toString(), MainGoods.class);
                                    mMainGoods.add(mainGoods);
                                }
                                mMainGoodAdapter.notifyDataSetChanged();
                                list.clear();
                            } else {
                                // A 200 response without a result leaves the list unchanged and
                                // shows the data's message in a TipDialog.
                                new TipDialog(PayResultStoreCouponActivity.this, body.getString("message")).show();
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }


    /**
     * isRefresh selects the refresh or the load-more indicator, and isSuccess is passed on as that
     * indicator's success flag.
     */
    private void setRefreshOrLoadmoreState(boolean isRefresh, boolean isSuccess) {
        if (isRefresh) {
            mSrlRefresh.finishRefresh(isSuccess);
        } else {
            mSrlRefresh.finishLoadMore(isSuccess);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_activity_actionbar_left) {
            // The timer is cancelled before finishing so that its onFinish does not call finish
            // again.
            mTimer.cancel();
            finish();

        }
        else if (view.getId() == R.id.lookOrder) {
            // Failure case: with goodsType "1" or mGoodsTypeGo 1, a header label of "查看订单" opens
            // OrderDetailActivity by sn, and any other label posts event 1319721. The screen
            // finishes either way. The goodsType extra must be present here, because equals is
            // called on it.
            if (getIntent().getIntExtra("payType", 3) == 1) {
                if (getIntent().getStringExtra("goodsType").equals("1")
                        || getIntent().getIntExtra("mGoodsTypeGo", 0) == 1) {
                    if (lookOrder.getText().toString().trim().equals("查看订单")) {
                        startActivity(new Intent(this, OrderDetailActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")).putExtra("isUserId", false));
                    } else {
                        EventBusUtil.post(new MessageEvent<>(1319721));
                    }
                }
                finish();
                Log.e("测试点击", "2");

            } else {
                // Any other payType, including 0 and the missing default 3. With mGoodsTypeGo 2
                // and goodsType "2", it opens NewStoreOrderDetailsActivity and finishes. With
                // goodsType "1", it opens OrderDetailActivity and finishes only when the label
                // matches.
                if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 2) {
                    if (getIntent().getStringExtra("goodsType").equals("2")) {
                        startActivity(new Intent(this, NewStoreOrderDetailsActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")));
                        finish();
                        Log.e("测试点击", "3");
                    }
                    if (getIntent().getStringExtra("goodsType").equals("1")) {
                        if (lookOrder.getText().toString().trim().equals("查看订单")) {
                            startActivity(new Intent(this, OrderDetailActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")).putExtra("isUserId", false));
                            finish();
                        }
                        Log.e("测试点击", "4");

                    }
                }
                // mGoodsTypeGo 1 opens StorePayDetailActivity by sn without finishing this screen.
                if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 1) {
                    startActivity(new Intent(this, StorePayDetailActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")));
                }

            }
        } else if (view.getId() == R.id.newOrderPay) {
            // After a successful payment, this view posts event 1319721 and closes the screen.
            if (getIntent().getIntExtra("payType", 3) == 0) {
                EventBusUtil.post(new MessageEvent<>(1319721));
                finish();
            } else {
                // Otherwise, with mGoodsTypeGo 2, RechargeActivity is opened with the sn, an
                // amount read from the "Amount" extra (0.0 if absent), and this class as
                // closeActivity with isCloseLastActivity true. Only the goodsType "2" bundle also
                // sets formGoods.
                if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 2) {
                    if (getIntent().getStringExtra("goodsType").equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sn", getIntent().getStringExtra("sn"));
                        bundle.putBoolean("type", false);
                        bundle.putBoolean("formGoods", true);
                        bundle.putInt("goodsType", 2);
                        bundle.putDouble("amount", getIntent().getDoubleExtra("Amount", 0.0));
                        bundle.putBoolean("isCloseLastActivity", true);
                        bundle.putSerializable("closeActivity", PayResultStoreCouponActivity.class);
                        startActivity(RechargeActivity.class, bundle);

                    }
                    if (getIntent().getStringExtra("goodsType").equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sn", getIntent().getStringExtra("sn"));
                        bundle.putBoolean("type", false);
                        bundle.putInt("goodsType", 1);
                        bundle.putDouble("amount", getIntent().getDoubleExtra("Amount", 0.0));
                        bundle.putBoolean("isCloseLastActivity", true);
                        bundle.putSerializable("closeActivity", PayResultStoreCouponActivity.class);
                        startActivity(RechargeActivity.class, bundle);
                    }


                }
                // With mGoodsTypeGo 1, the screen simply finishes without opening anything.
                if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 1) {
                    finish();
                }

            }
        }
    }
}
