/*
 * Shows the outcome of a payment described by the launching Intent, then offers follow-up rewards
 * and navigation. initData inflates a header with the result icon, the message and two buttons,
 * and puts it above a two-column goods grid. It then branches on the payType extra: 0 gives the
 * success state and 1 the failure state. On success it takes one reward path chosen by storeType
 * and sendIntegral: a delayed order lookup whose red-packet and points figures pick a dialog, a
 * coupon request that fills a list dialog, or a points dialog built straight from the extra.
 * onClick reads the same extras again (payType, goodsType, mGoodsTypeGo, sn) to decide which
 * screen to open, whether to post an event and whether to finish.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.newmodel.CouponInOrderNo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.CouponInOrderNoAdapter;
import com.telrovex.app.takeaway.takeawayadapter.NewMainGoodAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreOrderSendCouponAdapter;
import com.telrovex.app.takeaway.takeawaymodel.FullCouponToUserBean;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.ui.activity.StorePayDetailActivity;
import com.telrovex.app.takeaway.takeawayutils.TextColorUtils;
import com.telrovex.app.takeaway.takeawaywidget.NewNoMoneyRedEnvelopesDialog;
import com.telrovex.app.takeaway.takeawaywidget.NewRedEnvelopesAndIntegralDialog;
import com.telrovex.app.takeaway.takeawaywidget.NewRedEnvelopesDialog;
import com.telrovex.app.takeaway.takeawaywidget.NewSendIntegralDialog;
import com.telrovex.app.takeaway.takeawaywidget.RedEnvelopesDialog;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.BonusPointsDialog;
import com.telrovex.app.view.TipDialog;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity behind the payment result screen. It is the click listener for the back arrow and both
 * header buttons, and it is passed to every reward dialog's constructor.
 */
@BindEventBus
public class PayResultActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivActivityActionbarLeft;
    ImageView yesOrNoShow;
    TextView yesOrNoShowTv;
    TextView lookOrder;
    TextView newOrderPay;
    RecyclerView rvRecommendList;
    TextView tvTitle;
    /**
     * Backing list for mMainGoodAdapter. Because a header view is added to that adapter, grid
     * position 0 is the header and goods start at position 1.
     */
    ArrayList<MainGoods> mMainGoods;
    private NewMainGoodAdapter mMainGoodAdapter;
    private SmartRefreshLayout mSrlRefresh;
    /**
     * True after a refresh gesture and false after load-more; setRefreshOrLoadmoreState uses it to
     * choose which indicator to finish.
     */
    private boolean mUpOrDown;
    private int mRecommendType = 3;
    /**
     * Scroll-to-top button, filled by ButterKnife binding. The scroll listener in initEvent shows
     * it, and onViewClicked handles taps on it.
     */
    @BindView(R.id.iv_maintab_top)
    ImageView mIvTop;
    private BonusPointsDialog mBonusPointsDialog;
    private ArrayList<CouponInOrderNo> mCouponInOrderNos;
    private CouponInOrderNoAdapter mCouponInOrderNoAdapter;
    /**
     * Coupons returned by getFullCouponToUser. Items are only appended, and the same list backs
     * mStoreOrderSendCouponAdapter, so item clicks index into it by position.
     */
    private ArrayList<FullCouponToUserBean> mFullCouponToUserBeans;
    private StoreOrderSendCouponAdapter mStoreOrderSendCouponAdapter;
    private RecyclerView couponList;
    private int storeType;
    private String message = "";
    private String sendIntegral; //赠送积分
    private int isFirstClick = 0;

    @Override
    protected int initView() {
        // The returned layout must contain the title, back arrow, grid, refresh layout and
        // scroll-to-top views that are looked up or bound elsewhere.
        return R.layout.activity_payresult;
    }

    /**
     * Current page of the recommendation grid: it starts at 1, goes up by one on each load-more
     * and is reset to 1 on refresh.
     */
    private int pageNumber = 1;


    @Override
    protected void initData(Bundle savedInstanceState) {

        // The header is inflated with no parent because it becomes the grid adapter's header view,
        // not part of the activity layout. Its child views are therefore found on this view
        // instead of through the activity's findViewById.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_payresult_head, null, false);
        yesOrNoShow = ButterKnife.findById(view, R.id.yesOrNoShow);
        yesOrNoShowTv = ButterKnife.findById(view, R.id.yesOrNoShowTv);
        lookOrder = ButterKnife.findById(view, R.id.lookOrder);
        newOrderPay = ButterKnife.findById(view, R.id.newOrderPay);
        tvTitle = findViewById(R.id.tv_activity_actionbar_title);
        ivActivityActionbarLeft = findViewById(R.id.iv_activity_actionbar_left);
        rvRecommendList = findViewById(R.id.rv_recommend_list);
        mSrlRefresh = findViewById(R.id.srl_recommend_refresh);
        // A missing extra becomes an empty string, so the equals checks below never see null. Both
        // "" and "0" lead to no points dialog.
        sendIntegral = getIntent().getStringExtra("sendIntegral") == null ? "" : getIntent().getStringExtra("sendIntegral");
        mMainGoods = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, this);

        // Two columns. The scroll listener in initEvent casts the layout manager to
        // GridLayoutManager, so that cast has to change if this type does.
        rvRecommendList.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecommendList.setAdapter(mMainGoodAdapter);
        // As the header, the result message scrolls away with the goods instead of staying fixed
        // above them.
        mMainGoodAdapter.addHeaderView(view);


        ivActivityActionbarLeft.setOnClickListener(this);
        lookOrder.setOnClickListener(this);
        newOrderPay.setOnClickListener(this);

        // Pull-to-refresh is turned off and only load-more stays on. Any exception from these
        // calls is caught and ignored, so the rest of setup still runs.
        try {
            mSrlRefresh.setEnableRefresh(false);//关闭刷新
            mSrlRefresh.setEnableLoadMore(true);//开启加载更多
            mSrlRefresh.setEnableFooterFollowWhenLoadFinished(true);
        }catch (Exception e){

        }





        // The coupon dialog and both adapters are built up front, so the network callbacks only
        // have to fill and show them.
        mBonusPointsDialog = new BonusPointsDialog(this, R.layout.layout_couponinordernoly);
        mCouponInOrderNos = new ArrayList<>();
        mCouponInOrderNoAdapter = new CouponInOrderNoAdapter(R.layout.layout_couponinorderno, mCouponInOrderNos);


        mFullCouponToUserBeans = new ArrayList<>();
        mStoreOrderSendCouponAdapter = new StoreOrderSendCouponAdapter(R.layout.layout_store_order_send_coupon, mFullCouponToUserBeans);

        tvTitle.setText("支付结果");

        // storeType defaults to 0 when absent. That value matches neither reward branch that needs
        // 1 or 2, so only the sendIntegral path can show a dialog then.
        Log.e("测试storeType", getIntent().getIntExtra("storeType", 0) + "");
        storeType = getIntent().getIntExtra("storeType", 0);
        // payType defaults to 3 when absent, which matches neither the success nor the failure
        // block, so the header keeps its layout defaults.
        if (getIntent().getIntExtra("payType", 3) == 0) {
            yesOrNoShow.setImageResource(R.drawable.pay_succeed);
            yesOrNoShowTv.setText("您的订单(" + getIntent().getStringExtra("sn") + ")支付成功");
            yesOrNoShowTv.setTextColor(Color.parseColor("#51b63c"));
            lookOrder.setText("查看订单");
            newOrderPay.setText("返回首页");
            // These two MessageEvent codes are posted as soon as success is shown; this class's
            // own subscriber does nothing with them.
            EventBusUtil.post(new MessageEvent<Integer>(1319721));
            EventBusUtil.post(new MessageEvent<Integer>(1452375));

            // When isVipRecharge is true, lookOrder is hidden and only the newOrderPay button
            // remains.
            if (getIntent().getBooleanExtra("isVipRecharge", false)) {
                lookOrder.setVisibility(View.GONE);
            }

            // storeType 1 ignores sendIntegral and asks the server for the order's rewards after a
            // 500 ms delay. The Runnable reads sn from the Intent again when it runs.
            if (getIntent().getIntExtra("storeType", 0) == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderInfo(getIntent().getStringExtra("sn"));
                    }
                }, 500);
            } else {
                // storeType 1 already took the branch above, so only storeType 2 reaches the
                // coupon request here, and only when no sendIntegral extra was given.
                if (sendIntegral.equals("")) {
                    if (storeType == 1 || storeType == 2) {
                        getFullCouponToUser(getIntent().getStringExtra("sn"), storeType);
                    }
                }else{
                    // "0" returns from initData. payType is 0 in this branch, so the failure block
                    // below would not have run anyway.
                    if (sendIntegral.equals("0")) {
                        return;
                    }
                    // For example, sendIntegral "20" shows the points dialog with 20 and plays the
                    // sound. A non-numeric value makes Integer.valueOf throw
                    // NumberFormatException.
                    showSendIntegralDialog(Integer.valueOf(sendIntegral));
                    openAssetMusics();
                }
            }
        }
        // Failure swaps the button roles: lookOrder now reads as return home and newOrderPay as
        // pay again. onClick matches this by checking payType.
        if (getIntent().getIntExtra("payType", 3) == 1) {
            yesOrNoShow.setImageResource(R.drawable.pay_defeated);
            yesOrNoShowTv.setText("您的订单(" + getIntent().getStringExtra("sn") + ")支付失败");
            yesOrNoShowTv.setTextColor(Color.RED);
            lookOrder.setText("返回首页");
            newOrderPay.setText("重新支付");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {

    }

    /**
     * Fetches the order's reward figures by order number and chooses a dialog: red packet with
     * points, red packet only, or points only. Nothing is shown when both are zero. A red packet
     * equal to the order's totalmoney gets the no-money dialog instead of the regular one.
     */
    private void getOrderInfo(String orderNo) {
        Log.e("cee", orderNo);
        OkGo.<JSONObject>get(UrlUtil.getRevokePage())
                .tag(this)
                .params("orderNo", orderNo)//商品 sn 码
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试1",body.toString());
                        // containsKey guards the code check. Any other code shows the server's
                        // message in a TipDialog.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // body is replaced by the parsed data object, so every later read, and
                            // the clear() at the end, act on the data rather than the response
                            // envelope.
                            body = JSON.parseObject(body.getString("data"));
                            double redPacketsSendAmount = body.getDouble("redPacketsSendAmount");
                            // couponmoney is used as the points count. Example:
                            // redPacketsSendAmount 3.5 and couponmoney 0 with totalmoney 10.0 lead
                            // to showRedDialog(3.5) plus the sound.
                            int sendIntegral = body.getInteger("couponmoney");
                            if (redPacketsSendAmount > 0 && sendIntegral > 0){

                                // Exact double equality is used. With totalmoney 10.0,
                                // redPacketsSendAmount 10.0 and couponmoney 5, the no-money dialog
                                // shows 5 points; with totalmoney 9.99 the combined red packet and
                                // points dialog appears instead.
                                if (body.getDouble("totalmoney") == redPacketsSendAmount){
                                    showNewNoMoneyRedEnvelopesDialog(sendIntegral);
                                }else{
                                    showRedAndIntegralDialog(redPacketsSendAmount, sendIntegral);
                                }
                                // The sound plays only when a red packet is shown; the points-only
                                // branch below is silent.
                                openAssetMusics();

                            }
                            else if (redPacketsSendAmount > 0 && sendIntegral == 0) {
                                if (body.getDouble("totalmoney") == redPacketsSendAmount){
                                    showNewNoMoneyRedEnvelopesDialog(0);
                                }else{
                                    showRedDialog(redPacketsSendAmount);
                                }
                                openAssetMusics();
                            }
                            else if (redPacketsSendAmount == 0 && sendIntegral > 0) {
                                showSendIntegralDialog(sendIntegral);
                            }
                        } else {
                            new TipDialog(PayResultActivity.this, body.getString("message")).show();
                        }
                        // Empties whichever object body now refers to, after every value has been
                        // read.
                        body.clear();
                    }
                });
    }

    /**
     * Dialog for the case where the red packet equals the order total. When sendIntegral is 0, the
     * points row is made INVISIBLE rather than GONE, so the layout keeps its space. Both the
     * lookMore and close buttons dismiss the dialog and then navigate by user type.
     */
    private void showNewNoMoneyRedEnvelopesDialog(int sendIntegral) {
        NewNoMoneyRedEnvelopesDialog moneyRedEnvelopesDialog = new NewNoMoneyRedEnvelopesDialog(this, this);
        moneyRedEnvelopesDialog.setCanceledOnTouchOutside(true);
        moneyRedEnvelopesDialog.show();
        // Child views are looked up after show(), once the dialog has built its content.
        LinearLayout IntegralLy = (LinearLayout) moneyRedEnvelopesDialog.findViewById(R.id.IntegralLy);
        TextView sendintegral = (TextView) moneyRedEnvelopesDialog.findViewById(R.id.sendintegral);
        IntegralLy.setVisibility(sendIntegral > 0 ? View.VISIBLE : View.INVISIBLE);
        sendintegral.setText(""+sendIntegral);

        TextView redMoney = (TextView) moneyRedEnvelopesDialog.findViewById(R.id.redMoney);
        TextColorUtils.setTextViewStyles(redMoney,Color.parseColor("#EF582F"), Color.parseColor("#FEA34C"));
        moneyRedEnvelopesDialog.findViewById(R.id.lookMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyRedEnvelopesDialog.dismiss();
                // The current user is parsed from the JSON stored under key "u". User types 3 and
                // 4 go to RedPacketAddActivity and every other type goes to BudgetActivity2, both
                // with type 0.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4) {
                    startActivity(new Intent(PayResultActivity.this, RedPacketAddActivity.class).putExtra("type", 0));
                } else {
                    startActivity(new Intent(PayResultActivity.this, BudgetActivity2.class).putExtra("type", 0));
                }

            }
        });
        // Closing this dialog opens the same destination as lookMore instead of only dismissing
        // it.
        moneyRedEnvelopesDialog.findViewById(R.id.closeImagec).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyRedEnvelopesDialog.dismiss();
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4) {
                    startActivity(new Intent(PayResultActivity.this, RedPacketAddActivity.class).putExtra("type", 0));
                } else {
                    startActivity(new Intent(PayResultActivity.this, BudgetActivity2.class).putExtra("type", 0));
                }
            }
        });

    }

    /**
     * Red-packet-only dialog. The amount, formatted by StringUtil.doubleToAccuracy, goes into both
     * redMoney and sendRedTv. Close only dismisses, while lookMore dismisses and then routes by
     * user type.
     */
    public void showRedDialog(double redPacketsSendAmount) {
        NewRedEnvelopesDialog mRedEnvelopesDialog = new NewRedEnvelopesDialog(this, this);
        mRedEnvelopesDialog.setCanceledOnTouchOutside(true);
        mRedEnvelopesDialog.show();
        TextView redMoney = (TextView) mRedEnvelopesDialog.findViewById(R.id.redMoney);
        TextView redMoneyTv = (TextView) mRedEnvelopesDialog.findViewById(R.id.redMoneyTv);
        TextView redTypeText = (TextView) mRedEnvelopesDialog.findViewById(R.id.redTypeText);
        ImageView closeImagec = mRedEnvelopesDialog.findViewById(R.id.closeImagec);
        redMoney.setText(StringUtil.doubleToAccuracy(redPacketsSendAmount));
        redMoneyTv.setText("元");
        redTypeText.setText("恭喜您");
        // The amount and its unit get the same two-colour text style, from #EF582F to #FEA34C.
        TextColorUtils.setTextViewStyles(redMoney,Color.parseColor("#EF582F"), Color.parseColor("#FEA34C"));
        TextColorUtils.setTextViewStyles(redMoneyTv,Color.parseColor("#EF582F"), Color.parseColor("#FEA34C"));
        TextView sendRedTv = mRedEnvelopesDialog.findViewById(R.id.sendRedTv);
        sendRedTv.setText(StringUtil.doubleToAccuracy(redPacketsSendAmount));
        TextView lookMore = mRedEnvelopesDialog.findViewById(R.id.lookMore);
        redMoney.setText(StringUtil.doubleToAccuracy(redPacketsSendAmount));
        closeImagec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedEnvelopesDialog.dismiss();
            }
        });
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedEnvelopesDialog.dismiss();
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4) {
                    startActivity(new Intent(PayResultActivity.this, RedPacketAddActivity.class).putExtra("type", 0));
                } else {
                    startActivity(new Intent(PayResultActivity.this, BudgetActivity2.class).putExtra("type", 0));
                }
            }
        });
    }

    /**
     * Shows points and red packet together; the sound is played by the caller, getOrderInfo.
     * lookMore routes by user type, while closeRed only dismisses.
     */
    public void showRedAndIntegralDialog(double redPacketsSendAmount, int sendIntegral) {
        NewRedEnvelopesAndIntegralDialog mRedEnvelopesDialog = new NewRedEnvelopesAndIntegralDialog(this, this);
        mRedEnvelopesDialog.setCanceledOnTouchOutside(true);
        mRedEnvelopesDialog.show();
        TextView sendIntegralTv = (TextView) mRedEnvelopesDialog.findViewById(R.id.sendIntegralTv);
        TextView sendRedTv = (TextView) mRedEnvelopesDialog.findViewById(R.id.sendRedTv);
        TextView lookMore = (TextView) mRedEnvelopesDialog.findViewById(R.id.lookMore);
        ImageView closeRed = (ImageView) mRedEnvelopesDialog.findViewById(R.id.closeRed);

        sendIntegralTv.setText(sendIntegral + "");
        sendRedTv.setText(StringUtil.doubleToAccuracy(redPacketsSendAmount));

        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedEnvelopesDialog.dismiss();
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4) {
                    startActivity(new Intent(PayResultActivity.this, RedPacketAddActivity.class).putExtra("type", 0));
                } else {
                    startActivity(new Intent(PayResultActivity.this, BudgetActivity2.class).putExtra("type", 0));
                }
            }
        });
        closeRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedEnvelopesDialog.dismiss();
            }
        });
    }

    /**
     * Shows only the points count with a close button. There is no navigation and no sound here,
     * so a caller that wants the sound, as initData does, plays it itself.
     */
    public void showSendIntegralDialog(int sendIntegral) {
        NewSendIntegralDialog mRedEnvelopesDialog = new NewSendIntegralDialog(this, this);
        mRedEnvelopesDialog.setCanceledOnTouchOutside(true);
        mRedEnvelopesDialog.show();
        TextView sendIntegralTv = (TextView) mRedEnvelopesDialog.findViewById(R.id.sendIntegralTv);
        sendIntegralTv.setText(sendIntegral + "");
        ImageView closeRed = (ImageView) mRedEnvelopesDialog.findViewById(R.id.closeRed);
        closeRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedEnvelopesDialog.dismiss();
            }
        });
    }


    /**
     * Requests the coupons granted for an order, with id as the order number and type as the
     * storeType, and shows them in mBonusPointsDialog when at least one arrives. Items are
     * appended to the existing list, so each call adds to what earlier calls left there.
     */
    private void getFullCouponToUser(String id, int type) {
        OkGo.<JSONObject>get(UrlUtil.getFullCouponToUser())
                .tag(this)
                .params("id", id)//订单号
                .params("type", type)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // A code other than 200 shows the server's message as a toast.
                        if (body.getInteger("code") == 200) {
                            JSONArray data = JSONArray.parseArray(body.getString("data"));
                            // A missing data field leaves the list unchanged; the size check below
                            // still decides whether to show the dialog.
                            if (data != null) {
                                for (Object datum : data) {
                                    mFullCouponToUserBeans.add(JSON.parseObject(datum.toString(), FullCouponToUserBean.class));
                                }
                                mStoreOrderSendCouponAdapter.notifyDataSetChanged();
                            }
                            // The dialog is shown first. The close listener, outside-touch cancel,
                            // layout manager and adapter are then set on the shown dialog's view.
                            if (mFullCouponToUserBeans.size() > 0) {
                                mBonusPointsDialog.show();

                                mBonusPointsDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBonusPointsDialog.dismiss();
                                    }
                                });
                                mBonusPointsDialog.setCanceledOnTouchOutside(true);
                                couponList = mBonusPointsDialog.getView().findViewById(R.id.couponList);
                                couponList.setLayoutManager(new LinearLayoutManager(PayResultActivity.this));
                                couponList.setAdapter(mStoreOrderSendCouponAdapter);

                                // Tapping a coupon opens ShopDetailsActivity for that coupon's
                                // storeId. The position indexes mFullCouponToUserBeans directly,
                                // since no header is added to this adapter.
                                mStoreOrderSendCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        FullCouponToUserBean fullCouponToUserBean = mFullCouponToUserBeans.get(position);

                                        Intent intent = new Intent(PayResultActivity.this, ShopDetailsActivity.class);
                                        intent.putExtra("storeId", fullCouponToUserBean.getStoreId());
                                        startActivity(intent);
                                    }
                                });


                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }


    @Override
    protected void initEvent() {
        // Taps on grid items are taken with no action.
        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        if (mSrlRefresh != null) {
            // Both callbacks only update paging state, and onRefresh also clears the grid; neither
            // requests goods. The pull gesture for refresh is turned off in initData.
            mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mUpOrDown = false;
                    pageNumber++;
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mUpOrDown = true;
                    pageNumber = 1;
                    // The size check avoids a notify when the grid is already empty; clearing
                    // without notifying would leave the adapter out of sync with the list.
                    if (mMainGoods.size() > 0) {
                        mMainGoods.clear();
                        mMainGoodAdapter.notifyDataSetChanged();
                    }
                }
            });
        }


        // Position 0 is the header, so the scroll-to-top button appears once the header has
        // scrolled fully out of view and hides again when it returns.
        rvRecommendList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (rvRecommendList.getLayoutManager() != null) {
                    int position = ((GridLayoutManager) rvRecommendList.getLayoutManager()).findFirstVisibleItemPosition();
                    if (position > 0) {
                        mIvTop.setVisibility(View.VISIBLE);
                    } else {
                        mIvTop.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    /**
     * Ends the indicator that matches the last gesture: finishRefresh when upOrDown is true and
     * finishLoadMore otherwise. The success flag is passed through so the layout shows the right
     * result.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }

    /**
     * Every branch reads extras from the launching Intent. goodsType is compared with equals, so
     * that string extra must be present on every path that reaches those checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                // Back posts the event only for goodsType "1" or mGoodsTypeGo 1, and finishes in
                // every case.
                if (getIntent().getStringExtra("goodsType").equals("1") || getIntent().getIntExtra("mGoodsTypeGo", 0) == 1) {
                    EventBusUtil.post(new MessageEvent<Integer>(1319721));
                }
                finish();
                break;
            case R.id.lookOrder:
                // payType 1 is the failure layout, where this button reads as return home. Every
                // inner branch posts the same event, and the screen then finishes.
                if (getIntent().getIntExtra("payType", 3) == 1) {
                    Log.d("sdfdfdf", "goodsType  " + getIntent().getStringExtra("goodsType") + "    mGoodsTypeGo  " + getIntent().getIntExtra("mGoodsTypeGo", 0));
                    if (getIntent().getStringExtra("goodsType").equals("1") || getIntent().getIntExtra("mGoodsTypeGo", 0) == 1) {
                        Log.d("sdfdfdf", "goodsType  " + getIntent().getStringExtra("goodsType") + "    mGoodsTypeGo  " + getIntent().getIntExtra("mGoodsTypeGo", 0));
                        if (lookOrder.getText().toString().trim().equals("查看订单")) {
                            EventBusUtil.post(new MessageEvent<Integer>(1319721));
                        } else {
                            EventBusUtil.post(new MessageEvent<Integer>(1319721));
                        }
                    } else {
                        EventBusUtil.post(new MessageEvent<Integer>(1319721));
                    }
                    finish();
                    Log.e("测试点击", "2");
                } else {
                    // On success with mGoodsTypeGo 2, goodsType "2" opens
                    // NewStoreOrderDetailsActivity for sn and finishes. goodsType "1" posts the
                    // event and finishes only while the button still reads 查看订单, the text initData
                    // sets for payType 0.
                    if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 2) {
                        if (getIntent().getStringExtra("goodsType").equals("2")) {
                            startActivity(new Intent(this, NewStoreOrderDetailsActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")));
                            finish();
                            Log.e("测试点击", "3");
                        }
                        if (getIntent().getStringExtra("goodsType").equals("1")) {
                            if (lookOrder.getText().toString().trim().equals("查看订单")) {
                                EventBusUtil.post(new MessageEvent<Integer>(1319721));
                                finish();
                            }

                            Log.e("测试点击", "4");
                        }
                    }
                    // mGoodsTypeGo 1 opens StorePayDetailActivity without finishing, so going back
                    // returns to this screen.
                    if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 1) {
                        startActivity(new Intent(this, StorePayDetailActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")));

                    }
                }
                break;
            case R.id.newOrderPay:
                // After success this button returns home: it posts the event and finishes.
                if (getIntent().getIntExtra("payType", 3) == 0) {
                    EventBusUtil.post(new MessageEvent<Integer>(1319721));
                    finish();
                } else {
                    // After failure with mGoodsTypeGo 2, payment restarts in RechargeActivity with
                    // the same sn, the Amount extra (0.00 if absent) and sendIntegral. This class
                    // is passed as closeActivity, with isCloseLastActivity set to true.
                    if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 2) {
                        if (getIntent().getStringExtra("goodsType").equals("2")) {

                            Bundle bundle = new Bundle();
                            bundle.putString("sn", getIntent().getStringExtra("sn"));
                            bundle.putBoolean("type", false);
                            // formGoods is set only for goodsType 2; the goodsType 1 bundle below
                            // leaves it out.
                            bundle.putBoolean("formGoods", true);
                            bundle.putInt("goodsType", 2);
                            bundle.putDouble("amount", getIntent().getDoubleExtra("Amount", 0.00));
                            bundle.putString("sendIntegral", sendIntegral);
                            bundle.putBoolean("isCloseLastActivity", true);
                            bundle.putSerializable("closeActivity", PayResultActivity.class);
                            startActivity(RechargeActivity.class, bundle);
                            finish();
                        }
                        if (getIntent().getStringExtra("goodsType").equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sn", getIntent().getStringExtra("sn"));
                            bundle.putBoolean("type", false);
                            bundle.putInt("goodsType", 1);
                            bundle.putDouble("amount", getIntent().getDoubleExtra("Amount", 0.00));
                            bundle.putString("sendIntegral", sendIntegral);
                            bundle.putBoolean("isCloseLastActivity", true);
                            bundle.putSerializable("closeActivity", PayResultActivity.class);
                            startActivity(RechargeActivity.class, bundle);
                            finish();
                        }
                    }
                    // mGoodsTypeGo 1 does not retry here; it posts the event and finishes.
                    if (getIntent().getIntExtra("mGoodsTypeGo", 0) == 1) {
                        EventBusUtil.post(new MessageEvent<Integer>(1319721));
                        finish();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the red packet dialog with a fixed amount of 1.00 and its own caption and two-colour
     * style. Only closeRed gets a listener, and it dismisses the dialog.
     */
    public void showRedDialog() {
        RedEnvelopesDialog mRedEnvelopesDialog = new RedEnvelopesDialog(this, this);
        mRedEnvelopesDialog.setCanceledOnTouchOutside(true);
        mRedEnvelopesDialog.show();
        TextView redMoney = (TextView) mRedEnvelopesDialog.findViewById(R.id.redMoney);
        TextView redMoneyTv = (TextView) mRedEnvelopesDialog.findViewById(R.id.redMoneyTv);
        TextView redTypeText = (TextView) mRedEnvelopesDialog.findViewById(R.id.redTypeText);
        TextView view1 = (TextView) mRedEnvelopesDialog.findViewById(R.id.lookNow);
        ImageView closeRed = (ImageView) mRedEnvelopesDialog.findViewById(R.id.closeRed);
        redMoney.setText("1.00");
        redMoneyTv.setText("元");
        redTypeText.setText("恭喜您获得推荐红包");
        TextColorUtils.setTextViewStyles(redMoney,Color.parseColor("#EF582F"), Color.parseColor("#FEA34C"));
        TextColorUtils.setTextViewStyles(redMoneyTv,Color.parseColor("#EF582F"), Color.parseColor("#FEA34C"));
        closeRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedEnvelopesDialog.dismiss();
            }
        });

    }


    /**
     * ButterKnife routes taps on the scroll-to-top button here. Scrolling to position 0 brings the
     * header back into view, and the scroll listener then hides the button.
     */
    @OnClick(R.id.iv_maintab_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_maintab_top:
                rvRecommendList.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * Kept as fields so the player outlives openAssetMusics; each call replaces mediaPlayer with a
     * new instance.
     */
    private AssetManager assetManager;
    private MediaPlayer mediaPlayer;

    /**
     * Plays diaoluo_xiao.mp3 from the app's assets once. openFd gives a descriptor with an offset
     * and length because assets sit inside the APK, and it requires the asset to be stored
     * uncompressed. prepare() is synchronous, so playback starts right after, and an IOException
     * is only logged.
     */
    private void openAssetMusics() {
        //使用MyApplication里获取到的context使用getAssets()方法获取AssetManager
        assetManager = MyApplication.getContext().getAssets();
        mediaPlayer = new MediaPlayer();
        //使用AssetManager的openFd方法获取音频文件的AssetFileDescriptor
        try {
            AssetFileDescriptor fileDescriptor = assetManager.openFd("diaoluo_xiao.mp3");
            //程序一开始创建的播放器不能直接使用的时候，就要调用reset方法重置
            mediaPlayer.reset();
            //设置文件资源，参数是AssetFileDescriptor的三个方法，原路径，偏移值和长度
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            //准备播放器
            mediaPlayer.prepare();
            //打开音乐
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("GsonUtils", "IOException" + e.toString());
        }
    }
}
