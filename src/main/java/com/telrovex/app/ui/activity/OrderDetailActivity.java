/*
 * Shows one order's details and sends the user on to after-sale, payment, logistics, review and
 * customer-chat screens. initData reads the launch extras and picks one of two loaders:
 * getOrderInfo for store orders keyed by order number, or getOrderDetail keyed by id or order
 * number. Each loader fills the header views, shows or hides bottom-bar buttons and dialog rows by
 * orderStatus, and appends goods to mGoodsList, which backs the adapter. Click handlers later read
 * loader-set fields (mOrderId, mOrderNo, orderData, ordorstatus, mAddress, orderCount1). Cancel
 * and confirm go through modifyOrderStatus, which clears the list and reloads; delete finishes the
 * activity.
 */
package com.telrovex.app.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.takeaway.takeawayadapter.OrderDetailAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.entity.GoodsCommentListBean;
import com.telrovex.app.takeaway.takeawaymodel.OrderCount;
import com.telrovex.app.takeaway.takeawaymodel.OrderInfo1;
import com.telrovex.app.entity.PublishCommentDetail;
import com.telrovex.app.takeaway.takeawaymodel.SendOrderBean;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.applyreturn.RefundActivity;
import com.telrovex.app.ui.applyreturn.RefundMoneyActivity;
import com.telrovex.app.ui.applyreturn.RefundShopActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.OrderFullDialog;
import com.telrovex.app.view.WarningDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_orderdetail_name)
    TextView mTvName;
    @BindView(R.id.tv_orderdetail_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_orderdetail_address)
    TextView mTvAddress;
    @BindView(R.id.tv_orderdetail_postage)
    TextView mTvPostage;
    @BindView(R.id.rv_orderdetail_good)
    RecyclerView mRvGood;
    @BindView(R.id.tv_orderdetail_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_orderdetail_price)
    TextView mTvPrice;
    @BindView(R.id.tv_orderdetail_total)
    TextView mTvTotal;
    @BindView(R.id.tv_orderdetail_sn)
    TextView mTvSn;
    @BindView(R.id.tv_orderdetail_time)
    TextView mTvTime;
    /**
     * Receives a status label only from getOrderDetail; getOrderInfo never writes it.
     */
    @BindView(R.id.tv_orderdetail_state)
    TextView mTvState;
    @BindView(R.id.afterSale)
    TextView afterSale;
    @BindView(R.id.couponMoney)
    TextView couponMoney;
    @BindView(R.id.couponMoneyLy)
    RelativeLayout couponMoneyLy;
    @BindView(R.id.serverMoney)
    TextView serverMoney;
    @BindView(R.id.lookLogistics)
    TextView lookLogistics;
    @BindView(R.id.confirmReceipt)
    TextView confirmReceipt;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.bottomLayout2)
    RelativeLayout bottomLayout2;
    @BindView(R.id.tv_commodity_sub)
    TextView tvCommoditySub;
    @BindView(R.id.copyOrderNo)
    TextView copyOrderNo;
    @BindView(R.id.vouchers)
    TextView vouchers;
    /**
     * Filled by the loaders with the number of goods rows followed by a fixed suffix.
     */
    @BindView(R.id.goodsNumber2)
    TextView goodsNumber;//商品个数
    @BindView(R.id.cancelOrder)
    TextView cancelOrder;
    @BindView(R.id.yesPay)
    TextView yesPay;
    @BindView(R.id.delectOrder)
    TextView delectOrder;
    @BindView(R.id.comment)
    TextView commentl;
    /**
     * Starts as the "orderId" launch extra, or 0 when that extra is absent. Each successful load
     * overwrites it with the server's "id", and cancel, confirm and delete send it as "id".
     */
    private int mOrderId;
    private String mUserId;
    /**
     * Written only when a row is tapped on a store order; no other method reads it.
     */
    private String mGoodsid;
    /**
     * Comes from the "orderNo" extra, and only when the launch intent lacks "orderId".
     * getOrderDetail replaces it with the server's "orderId" field. It is copied to the clipboard,
     * sent as the payment "sn" and forwarded to the refund screens.
     */
    private String mOrderNo;
    /**
     * True only when the intent has no "orderId" extra and carries "isStroe" = true. It sends
     * loading, reloading and row taps down the store path.
     */
    private boolean mIsStroe;
    /**
     * Created once in initData. Its three option rows are shown or hidden by the loaders, and
     * their click listeners are replaced each time the dialog is opened.
     */
    private OrderFullDialog mOrderFullDialog;
    private LinearLayout returnM;
    private LinearLayout returnMS;
    private LinearLayout returnMandS;
    /**
     * The same list instance the adapter was built with, so adding or clearing items followed by
     * notifyDataSetChanged redraws the rows.
     */
    private ArrayList<Goods1> mGoodsList;
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Holds the JSON text of the "data" object from getOrderDetail. It stays empty on the store
     * path. kefu parses it, and the refund screens receive it as an extra.
     */
    private String orderData = "";
    /**
     * Built only by getOrderDetail. The logistics, pay and comment actions return early while it
     * is null, so on the store path they do nothing.
     */
    private OrderCount orderCount1;
    private OrderCount orderCount2;
    /**
     * Built only by getOrderDetail from the delivery fields. It is passed to the
     * return-with-shipping screens and stays null otherwise.
     */
    private Address mAddress;
    /**
     * Raw server orderStatus, set only by getOrderDetail and forwarded to refund screens. It stays
     * 0 until that load succeeds.
     */
    private int ordorstatus;//订单状态
    /**
     * Defaults to true and is read from the intent only when "orderId" is absent. getOrderDetail
     * uses it to choose both the endpoint and the parameter name.
     */
    private boolean isUserId = true;

    @Override
    protected int initView() {
        // Supplies the layout resource used for this screen.
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The view fields are already used here, so they must be bound before this method runs.
        mTvTitle.setText("订单详情");

        // If the "orderId" extra is present, only that int is read, and isStroe, orderNo and
        // isUserId keep their defaults (false, null, true). For example, {orderId:42} leads to
        // getOrderDetail("42", true), while {orderNo:"A1", isUserId:false} leads to
        // getOrderDetail("A1", false).
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("orderId")) {
                mOrderId = intent.getIntExtra("orderId", 0);
            } else {
                mIsStroe = intent.getBooleanExtra("isStroe", false);
                mOrderNo = intent.getStringExtra("orderNo");
                isUserId = intent.getBooleanExtra("isUserId",true);
            }
        }

        // The three option rows are looked up once here so that the loaders can toggle their
        // visibility before the dialog is ever shown.
        mOrderFullDialog = new OrderFullDialog(this, R.style.BottomFullDialog);
        returnM = (LinearLayout) mOrderFullDialog.findViewById(R.id.returnM);
        returnMandS = (LinearLayout) mOrderFullDialog.findViewById(R.id.returnMandS);
        returnMS = (LinearLayout) mOrderFullDialog.findViewById(R.id.returnMS);
        mGoodsList = new ArrayList<>();
        mOrderDetailAdapter = new OrderDetailAdapter(R.layout.item_orderdetail_list2, mGoodsList,this);
        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls by
        // itself.
        mRvGood.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGood.setAdapter(mOrderDetailAdapter);

        mUserId = PreferencesUtil.getString("ui", true);

        // A store order loads by order number through getOrderInfo. Otherwise getOrderDetail
        // receives the numeric id as text when isUserId is true, or the order number when it is
        // false.
        if (mIsStroe) {
            getOrderInfo(mOrderNo);
        } else {
            getOrderDetail(isUserId?""+mOrderId:mOrderNo, isUserId);
        }

    }

    @Override
    protected void initEvent() {
        // Row taps open a product page. The target screen and extra key depend on mIsStroe: store
        // orders send a string "goodsId", other orders send the raw goods id under "goodId".
        mOrderDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the current list. This can happen because
                // modifyOrderStatus empties mGoodsList before the reload arrives.
                if (mGoodsList.size() > 0 && position < mGoodsList.size() && position >= 0) {
                    if (mIsStroe) {
                        // Store orders open the page for mGoodsid, taken from the tapped row's
                        // goods id.
                        mGoodsid = mGoodsList.get(position).getGoodsId() + "";
                        startActivity(new Intent(OrderDetailActivity.this, GoodsDetailsActivity.class).putExtra("goodsId", mGoodsid));
                    } else {
                        startActivity(new Intent(OrderDetailActivity.this, CommodityDetailActivity.class).putExtra("goodId", mGoodsList.get(position).getGoodsId()));
                    }
                }
            }
        });
        mOrderDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the per-row after-sale button is handled; other child views fall through
                // with no action.
                switch (view.getId()) {
                    case R.id.afterButton:
                        // A row whose state is 1 opens the refund-option dialog bound to this
                        // position. Any other state opens the existing return record through the
                        // row's returnId.
                        if (mGoodsList.get(position).getState() == 1) {
                            mOrderFullDialog.setCancelable(true);
                            mOrderFullDialog.setCanceledOnTouchOutside(true);
                            mOrderFullDialog.show();
                            // Listeners are attached each time the dialog opens, replacing earlier
                            // ones, so every option acts on the row tapped most recently.
                            mOrderFullDialog.findViewById(R.id.closeDialog).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOrderFullDialog.dismiss();
                                }
                            });

                            mOrderFullDialog.findViewById(R.id.returnM).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("测试列表", mGoodsList.size() + "");
                                    mOrderFullDialog.dismiss();

                                    // setChoose changes the shared Goods1 inside mGoodsList, so
                                    // the chosen flag stays set on that row after the refund
                                    // screen returns.
                                    ArrayList<Goods1> itemlist = new ArrayList<>();
                                    Goods1 goods1 = mGoodsList.get(position);
                                    goods1.setChoose(true);
                                    itemlist.add(goods1);

                                    // doType 0 goes with the single-row refund screens, both here
                                    // and in the after-sale branch of clickView.
                                    startActivity(new Intent(OrderDetailActivity.this
                                            , RefundActivity.class)
                                            .putExtra("goods", itemlist)
                                            .putExtra("orderNo", mOrderNo)
                                            .putExtra("doType", 0)
                                            .putExtra("orderData", orderData)
                                            .putExtra("orderStatus", ordorstatus)
                                    );
                                }
                            });

                            mOrderFullDialog.findViewById(R.id.returnMandS).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("测试列表", mGoodsList.size() + "");
                                    mOrderFullDialog.dismiss();

                                    ArrayList<Goods1> itemlist = new ArrayList<>();
                                    Goods1 goods1 = mGoodsList.get(position);
                                    goods1.setChoose(true);
                                    itemlist.add(goods1);

                                    startActivity(new Intent(OrderDetailActivity.this
                                            , RefundMoneyActivity.class)
                                            .putExtra("goods", itemlist)
                                            .putExtra("orderNo", mOrderNo)
                                            .putExtra("doType", 0)
                                            .putExtra("orderData", orderData)
                                            .putExtra("orderStatus", ordorstatus)
                                    );
                                }
                            });

                            mOrderFullDialog.findViewById(R.id.returnMS).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("测试列表", mGoodsList.size() + "");

                                    mOrderFullDialog.dismiss();
                                    ArrayList<Goods1> itemlist = new ArrayList<>();
                                    Goods1 goods1 = mGoodsList.get(position);
                                    goods1.setChoose(true);
                                    itemlist.add(goods1);

                                    // Unlike the other two options, this one also sends mAddress
                                    // and reads orderData from this activity's own launch intent
                                    // instead of the loaded field.
                                    startActivity(new Intent(OrderDetailActivity.this, RefundShopActivity.class)
                                            .putExtra("goods", itemlist)
                                            .putExtra("orderNo", mOrderNo)
                                            .putExtra("address", mAddress)
                                            .putExtra("doType", 0)
                                            .putExtra("orderData", getIntent().getStringExtra("orderData"))
                                            .putExtra("orderStatus", ordorstatus));
                                }
                            });
                        } else {
                            // Rows not in state 1 carry a returnId, which opens the detail of that
                            // return.
                            startActivity(new Intent(OrderDetailActivity.this, ReturnOrderDetailActivity.class).
                                    putExtra("returnId", mGoodsList.get(position).getReturnId()));
                        }

                        break;
                }
            }
        });
    }

    /**
     * ButterKnife routes taps on every listed id to this single method. Both phone ids lead to the
     * chat screen, not the dialer.
     */
    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left, R.id.afterSale, R.id.callPhone,R.id.delectOrder
            , R.id.lookLogistics, R.id.confirmReceipt, R.id.copyOrderNo,R.id.yesPay
            ,R.id.callPhone2, R.id.cancelOrder,R.id.comment})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;

            case R.id.callPhone2:
            case R.id.callPhone:
                kefu();
                break;
            case R.id.afterSale:
                // Counts the rows whose state is 1. For example, rows with states 1, 2 and 1 give
                // count 2.
                int count = 0;
                for (int i = 0; i < mGoodsList.size(); i++) {
                    if (mGoodsList.get(i).getState() == 1) {
                        count++;
                    }
                }

                // With no row in state 1, RetrrnGoodsActivity opens without extras. Otherwise the
                // same dialog as the per-row button opens, but it acts on the whole order.
                if (count == 0) {
                    startActivity(new Intent(OrderDetailActivity.this, RetrrnGoodsActivity.class));
                } else {
                    mOrderFullDialog.setCancelable(true);
                    mOrderFullDialog.setCanceledOnTouchOutside(true);
                    mOrderFullDialog.show();
                    // Each option checks the list size. With more than one item,
                    // ApplyForRefundActivity receives the whole list and a type (1, 2 or 3, one
                    // per option). With exactly one item, the matching single-row screen opens.
                    // For example, three goods and the middle option open ApplyForRefundActivity
                    // with type 2.
                    mOrderFullDialog.findViewById(R.id.returnM).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("测试列表", mGoodsList.size() + "");
                            mOrderFullDialog.dismiss();
                            if(mGoodsList.size()>1){
                                startActivity(new Intent(OrderDetailActivity.this
                                        , ApplyForRefundActivity.class)
                                .putExtra("goods", mGoodsList)
                                .putExtra("orderNo", mOrderNo)
                                        .putExtra("type", 1)
                                        .putExtra("address", mAddress)
                                        .putExtra("orderData", orderData)
                                        .putExtra("orderStatus", ordorstatus)
                                );
                            }else{
                                ArrayList<Goods1> itemlist = new ArrayList<>();
                                // get(0) is in range because this branch is only reachable when
                                // count > 0, which means the list has at least one row.
                                Goods1 goods1 = mGoodsList.get(0);
                                goods1.setChoose(true);
                                itemlist.add(goods1);
                                startActivity(new Intent(OrderDetailActivity.this
                                        , RefundActivity.class)
                                        .putExtra("goods", itemlist)
                                        .putExtra("orderNo", mOrderNo)
                                        .putExtra("doType", 0)
                                        .putExtra("orderData",  orderData)
                                        .putExtra("orderStatus", ordorstatus)
                                );
                            }
                        }
                    });
                    // Same shape as the first option, but sends type 2 for several goods and opens
                    // RefundMoneyActivity for one.
                    mOrderFullDialog.findViewById(R.id.returnMandS).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("测试列表", mGoodsList.size() + "");
                            mOrderFullDialog.dismiss();
                            if(mGoodsList.size()>1){
                                startActivity(new Intent(OrderDetailActivity.this
                                        , ApplyForRefundActivity.class)
                                        .putExtra("goods", mGoodsList)
                                        .putExtra("orderNo", mOrderNo)
                                        .putExtra("type", 2)
                                        .putExtra("address", mAddress)
                                        .putExtra("orderData", orderData)
                                        .putExtra("orderStatus", ordorstatus)
                                );
                            }else{
                                ArrayList<Goods1> itemlist = new ArrayList<>();
                                Goods1 goods1 = mGoodsList.get(0);
                                goods1.setChoose(true);
                                itemlist.add(goods1);
                                startActivity(new Intent(OrderDetailActivity.this
                                        , RefundMoneyActivity.class)
                                        .putExtra("goods", itemlist)
                                        .putExtra("orderNo", mOrderNo)
                                        .putExtra("doType", 0)
                                        .putExtra("orderData",  orderData)
                                        .putExtra("orderStatus", ordorstatus)
                                );
                            }
                        }
                    });

                    // Same shape again, with type 3 for several goods. For one item it opens
                    // RefundShopActivity with the address and the launch intent's orderData.
                    mOrderFullDialog.findViewById(R.id.returnMS).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("测试列表", mGoodsList.size() + "");
                            mOrderFullDialog.dismiss();
                            if(mGoodsList.size()>1){
                                startActivity(new Intent(OrderDetailActivity.this
                                        , ApplyForRefundActivity.class)
                                .putExtra("goods", mGoodsList)
                                .putExtra("orderNo", mOrderNo)
                                        .putExtra("type", 3)
                                        .putExtra("address", mAddress)
                                        .putExtra("orderData", orderData)
                                        .putExtra("orderStatus", ordorstatus)
                                );
                            }else{
                                ArrayList<Goods1> itemlist = new ArrayList<>();
                                Goods1 goods1 = mGoodsList.get(0);
                                goods1.setChoose(true);
                                itemlist.add(goods1);
                                startActivity(new Intent(OrderDetailActivity.this, RefundShopActivity.class)
                                        .putExtra("goods", itemlist)
                                        .putExtra("orderNo", mOrderNo)
                                        .putExtra("address", mAddress)
                                        .putExtra("doType", 0)
                                        .putExtra("orderData", getIntent().getStringExtra("orderData"))
                                        .putExtra("orderStatus", ordorstatus));
                            }
                        }
                    });
                }
                break;
            // Type 1 ends as a status change to 0 and type 2 as a change to 40, both inside
            // showWarningDialog.
            case R.id.cancelOrder:
                showWarningDialog(1);
                break;
            case R.id.confirmReceipt:// 确认收货
                showWarningDialog(2);
                break;
            case R.id.lookLogistics://查看物流
                // orderCount1 is set only by getOrderDetail, so on the store path this tap does
                // nothing.
                if (orderCount1 == null) break;
                // With one goods row, that row's "deliveryNo" becomes the ship code before the
                // single-parcel screen opens. With zero rows, neither branch runs and nothing
                // opens.
                if (orderCount1.getObjects().size() == 1) {
                    JSONObject jsonObject = (JSONObject) orderCount1.getObjects().get(0);
                    orderCount1.setShipCode(jsonObject.getString("deliveryNo"));
                    startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailsActivity.class)
                            .putExtra("order", orderCount1));
                } else if (orderCount1.getObjects().size() > 1) {
                    // Compares each row's deliveryNo with the first row's. Any difference means
                    // several parcels. For example, rows "A","A","B" set isMore and open the list
                    // screen, while "A","A" opens the single screen.
                    JSONObject jsonObject = (JSONObject) orderCount1.getObjects().get(0);
                    boolean isMore = false;

                    // If the first row has no deliveryNo, equals throws and the catch opens the
                    // single-parcel screen. A missing value on a later row only makes equals
                    // false, which sets isMore.
                    try {
                        for (int i = 0; i < orderCount1.getObjects().size(); i++) {
                            JSONObject jsonObject2 = (JSONObject) orderCount1.getObjects().get(i);
                            if (!jsonObject.getString("deliveryNo").equals(jsonObject2.getString("deliveryNo"))) {
                                isMore = true;
                            }
                        }

                        if (isMore) {
                            startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailsListActivity.class)
                                    .putExtra("order", orderCount1));
                        }
                        if (!isMore) {
                            startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailsActivity.class)
                                    .putExtra("order", orderCount1));
                        }
                    } catch (Exception e) {
                        startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailsActivity.class)
                                .putExtra("order", orderCount1));
                    }
                }
                break;
            case R.id.copyOrderNo:
                // Puts the current order number on the system clipboard as plain text, then shows
                // a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", mOrderNo);
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort("复制成功");
                break;
            case R.id.yesPay://去支付
                if (orderCount1 == null) break;
                // Builds the payment bundle from the order number and orderCount1's price. It uses
                // goodsType 1 and keeps the previous screen open.
                Bundle bundle = new Bundle();
                bundle.putString("sn", mOrderNo);
                bundle.putBoolean("type", false);
                bundle.putDouble("amount", orderCount1.getPrice());
                bundle.putInt("goodsType", 1);
                // The vouchers text starts with "+" when priceType is not 1. Only then is the
                // figure sent, with the sign removed: "+120" is sent as "120", and "-120" adds
                // nothing.
                String sendIntegral = vouchers.getText().toString().trim();
                if (sendIntegral.indexOf("+") != -1) {
                    bundle.putString("sendIntegral", sendIntegral.replace("+", ""));
                }
                bundle.putBoolean("isCloseLastActivity", false);
                startActivity(RechargeActivity.class, bundle);
                break;
            case R.id.delectOrder:
                showDelectDialog();
                break;
            case R.id.comment://去评论
                toComment();
                break;
            default:
                break;
        }
    }

    /**
     * 去评论
     */
    private void toComment() {
        // Builds one review entry per goods row in orderCount1. Each entry defaults to an overall
        // level of 5 and anonymousState "1", and the list goes to PublishCommentActivity inside a
        // PublishCommentDetail.
        if (orderCount1 == null) return;
        PublishCommentDetail publishCommentLDetail = new PublishCommentDetail();
        //商品评论
        List<GoodsCommentListBean> goodsCommentLists = new ArrayList<>();
        for (int i = 0; i < orderCount1.getObjects().size(); i++) {
            // Each row object is turned back into JSON text and parsed as Goods1, so only the
            // fields Goods1 maps are carried over.
            Goods1 good = JSON.parseObject(orderCount1.getObjects().get(i).toString(), Goods1.class);
            GoodsCommentListBean goodsCommentList = new GoodsCommentListBean();
            goodsCommentList.setGoodsId(good.getGoodsId() + "");
            goodsCommentList.setGoodsDetail(good.getSpecInfo());
            goodsCommentList.setGoodsName(good.getGoodsName());
            goodsCommentList.setGoodsImage(good.getPhotoUrl());
            goodsCommentList.setPriceType(good.getPriceType() + "");
            goodsCommentList.setOverallEvaluationLevel(5);
            goodsCommentList.setAnonymousState("1");
            goodsCommentLists.add(goodsCommentList);

        }

        // Uses the string "orderId" field set in getOrderDetail, not the numeric id.
        publishCommentLDetail.setOrderId(orderCount1.getOrderId());
        publishCommentLDetail.setGoodsCommentList(goodsCommentLists);
        Intent intent = new Intent(OrderDetailActivity.this, PublishCommentActivity.class);
        intent.putExtra("data", publishCommentLDetail);
        startActivity(intent);

    }

    /**
     * 拨打客服电话
     *
     * @param phone
     */
    private void callPhone2(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. The tel: URI is built by plain concatenation of the given text.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }




    private void kefu() {
        // Fills a SendOrderBean from orderData for the chat screen. If parsing or any getter
        // throws, a toast is shown and the chat still opens with whatever fields were already set.
        SendOrderBean sendOrderBean = new SendOrderBean();
        try {
            OrderInfo1 mOrderInfo1 = com.alibaba.fastjson.JSON.parseObject(orderData, OrderInfo1.class);
            sendOrderBean.setOrderId(mOrderInfo1.getOrderId());
            // The total is shown as a currency-prefixed string built from the parsed totalprice.
            sendOrderBean.setGoodsTotalPrice(String.format("￥%1$s", mOrderInfo1.getTotalprice()));
            sendOrderBean.setId(mOrderInfo1.getId());
            sendOrderBean.setPriceType(mOrderInfo1.getPriceType());
            sendOrderBean.setTotalIntegral(mOrderInfo1.getTotalIntegral());
            sendOrderBean.setRealName(mOrderInfo1.getAddressName());
            sendOrderBean.setPhoneNum(mOrderInfo1.getAddressIphone());
            sendOrderBean.setAddress(mOrderInfo1.getDeliveryaddress());
            // The first item gives the photo and name, and the count adds up every item's
            // quantity. For example, items with counts 2 and 3 give a total of 5. An empty or
            // absent list gives an empty photo, a placeholder name and 0.
            if (mOrderInfo1.getGoodsList() != null && mOrderInfo1.getGoodsList().size() > 0) {
                OrderInfo1.GoodsListBean goodsBean = mOrderInfo1.getGoodsList().get(0);
                sendOrderBean.setGoodsPhotoUrl(goodsBean.getPhotoUrl());
                sendOrderBean.setGoodsName(goodsBean.getGoodsName());
                int count = 0;
                for (OrderInfo1.GoodsListBean bean : mOrderInfo1.getGoodsList()) {
                    count += bean.getCount();
                }
                sendOrderBean.setGoodsCount(String.format("共%1$s件商品", count));
            } else {
                sendOrderBean.setGoodsPhotoUrl("");
                sendOrderBean.setGoodsName("商品名称");
                sendOrderBean.setGoodsCount(String.format("共%1$s件商品", 0));
            }
        } catch (Exception e) {
            ToastUtil.showShort("获取订单数据失败");
        }
        // Builds the helpdesk chat intent aimed at ChatActivity. The bean travels as "orderData",
        // next to a "type" extra of 3.
        Intent intent = new IntentBuilder(this)
                .setTargetClass(ChatActivity.class)
                .setTitleName("客服")
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .build();
        intent.putExtra("orderData", sendOrderBean);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    /**
     * 获取订单信息
     *
     * @param orderIds
     */
    private void getOrderInfo(String orderIds) {
        // Fetches a store order by its number. tag(this) groups the request under this activity
        // for OkGo's tag-based cancellation. It never sets orderData, orderCount1, mAddress or
        // ordorstatus.
        OkGo.<JSONObject>get(UrlUtil.getOrderInfoURL())
                .tag(this)
                .params("orderNo", orderIds)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        Logger.d(result);
                        // Success needs a "code" key equal to 200. Any other response only toasts
                        // the "description" field.
                        if (result.containsKey("code") && result.getInteger("code") == 200) {
                            result = com.alibaba.fastjson.JSON.parseObject(result.getString("data"));
                            int orderStatus = result.getInteger("orderStatus");
                            // Cancel, confirm and delete send this server id, as on the other path.
                            mOrderId = result.getIntValue("id");
                            // 1为显示退款按钮  0 为不显示退款按钮
                            int state = 0;
                            // Both secondary controls are hidden before the switch, so that only
                            // the case for the current status shows them again after a reload.
                            bottomLayout2.setVisibility(View.GONE);
                            commentl.setVisibility(View.GONE);
                            // Statuses 0 and 10 show the secondary bar (delete for 0). Statuses 20
                            // to 40 show the main bar, the logistics button and refund options.
                            // Status 30 adds confirm-receipt. Unknown statuses hide the main bar.
                            // afterSale follows isCanApplyRefund only for 0 or 1; other values
                            // leave it unchanged.
                            switch (result.getInteger("orderStatus")) {
                                case 0://已取消
                                    bottomLayout.setVisibility(View.GONE);
                                    state = 1;
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    bottomLayout2.setVisibility(View.VISIBLE);
                                    delectOrder.setVisibility(View.VISIBLE);
                                    cancelOrder.setVisibility(View.GONE);
                                    yesPay.setVisibility(View.GONE);
                                    break;
                                case 10://未支付
                                    bottomLayout.setVisibility(View.GONE);
                                    state = 0;
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    bottomLayout2.setVisibility(View.VISIBLE);
                                    break;
                                case 20://待发货
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.VISIBLE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    // The dialog rows widen with progress: status 20 shows only
                                    // returnM, 30 adds returnMandS, and 40 shows all three.
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.GONE);
                                    returnMS.setVisibility(View.GONE);
                                    if (result.getInteger("isCanApplyRefund") == 0) {
                                        afterSale.setVisibility(View.GONE);
                                    }
                                    if (result.getInteger("isCanApplyRefund") == 1) {
                                        afterSale.setVisibility(View.VISIBLE);
                                    }
                                    state = 1;
                                    break;
                                case 30://待收货
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.VISIBLE);
                                    confirmReceipt.setVisibility(View.VISIBLE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.VISIBLE);
                                    returnMS.setVisibility(View.GONE);
                                    if (result.getInteger("isCanApplyRefund") == 0) {
                                        afterSale.setVisibility(View.GONE);
                                    }
                                    if (result.getInteger("isCanApplyRefund") == 1) {
                                        afterSale.setVisibility(View.VISIBLE);
                                    }
                                    state = 1;
                                    break;
                                case 40://已收货
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.VISIBLE);
                                    returnMS.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.VISIBLE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    if (result.getInteger("isCanApplyRefund") == 0) {
                                        afterSale.setVisibility(View.GONE);
                                    }
                                    if (result.getInteger("isCanApplyRefund") == 1) {
                                        afterSale.setVisibility(View.VISIBLE);
                                    }
                                    state = 1;

                                    // The review button appears only for received orders when the
                                    // launch intent carries a "tab" extra equal to 110.
                                    if (getIntent().getIntExtra("tab",0)==110){
                                        commentl.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                case 50://已完成

                                    break;
                                case 100://已删除

                                    bottomLayout.setVisibility(View.GONE);
                                    break;
                                default:
                                    bottomLayout.setVisibility(View.GONE);
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    break;
                            }
                            mTvName.setText(result.getString("addressUserName"));
                            mTvPhone.setText(result.getString("addressIphone"));
                            mTvAddress.setText(result.getString("addressInfo"));

                            //积分还是消费金
                            if (result.getInteger("priceType") == 1) {//积分
                                // Integral orders show the total with a minus sign, and others
                                // show it with a plus sign. That plus sign is what the pay action
                                // looks for.
                                vouchers.setText("-" + result.getString("totalIntegral"));
                            } else {
                                vouchers.setText("+" + result.getString("totalIntegral"));
                            }
                            // A null or empty "msg" becomes a fixed "none" remark; anything else
                            // is appended after the remark prefix.
                            mTvRemark.setText((result.getString("msg") == null || result.getString("msg").equals(""))
                                    ? "订单备注:无" : "订单备注:" + result.getString("msg"));

                            // Each row receives the order-wide show flag (state) and
                            // isCanApplyRefund before it is appended, so a reload without first
                            // clearing the list would duplicate the rows.
                            JSONArray jsonArray = com.alibaba.fastjson.JSON.parseArray(result.getString("goodsList"));
                            // Items are appended to mGoodsList, which this method does not clear;
                            // modifyOrderStatus clears it before reloading.
                            for (Object obj : jsonArray) {
                                Goods1 goods = com.alibaba.fastjson.JSON.parseObject(obj.toString(), Goods1.class);
                                goods.setShow(state);
                                goods.setIsCanApplyRefund(result.getInteger("isCanApplyRefund"));
                                mGoodsList.add(goods);
                            }

                            mOrderDetailAdapter.notifyDataSetChanged();
                            // This path reads vipprice, deliverMoney and totalmoney, while
                            // getOrderDetail reads goodsAmount, shipPrice and totalprice.
                            mTvPrice.setText(String.valueOf(result.getDouble("vipprice")));
                            mTvPostage.setText("￥" + result.getDouble("deliverMoney"));
                            goodsNumber.setText("共计" + jsonArray.size() + "商品" + " 合计 ");
                            mTvTotal.setText(String.format(MyApplication.getContext().getResources().getString(R.string.price_number), String.valueOf(result.getDouble("totalmoney"))));
                            mTvSn.setText(String.format(MyApplication.getContext().getResources().getString(R.string.order_sn), result.getString("orderno")));
                            // createtime is read as epoch milliseconds and formatted in the
                            // device's default time zone.
                            mTvTime.setText(String.format(MyApplication.getContext().getResources().getString(R.string.order_time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(result.getLong("createtime")))));

                        } else {
                            ToastUtil.showShort(result.getString("description"));
                        }
                        // Empties the parsed data object after its values have been copied into
                        // views and goods.
                        result.clear();
                    }
                });
    }

    /**
     * 获取订单详情
     *
     * @param orderIds
     */
    private void getOrderDetail(String orderIds, boolean isUserId) {
        // The flag picks both endpoint and key. For example, (“42”, true) asks getOrderInfoURL1
        // with id=42, and (“A1”, false) asks getOrderInfoByOrderNo with orderId=A1.
        OkGo.<JSONObject>get(isUserId ?UrlUtil.getOrderInfoURL1():UrlUtil.getOrderInfoByOrderNo())
                .tag(this)
                .params(isUserId==true ? "id":"orderId", orderIds)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        Logger.d(result);
                        Log.e("测试e", result.toString());
                        // Unlike getOrderInfo, there is no containsKey check, and the failure
                        // toast reads "message" instead of "description".
                        if (result.getInteger("code") == 200) {
                            result = com.alibaba.fastjson.JSON.parseObject(result.getString("data"));
                            // Keeps the whole data object as text for kefu and the refund screens.
                            orderData = result.toString();

                            // 1为显示退款按钮  0 为不显示退款按钮
                            int state = 0;
                            // Status label for mTvState. It stays empty for the default case.
                            String orderStatus = "";
                            // ordorstatus and mOrderId come from the server on every successful
                            // load, replacing any launch values.
                            ordorstatus = result.getInteger("orderStatus");
                            mOrderId = result.getInteger("id");
                            // Same reset-then-reveal pattern as getOrderInfo, so only the current
                            // status case shows the secondary bar and the review button.
                            bottomLayout2.setVisibility(View.GONE);
                            commentl.setVisibility(View.GONE);
                            // Visibility rules match getOrderInfo case for case. The one addition
                            // is that each case also sets the status label.
                            switch (result.getInteger("orderStatus")) {
                                case 0://已取消
                                    orderStatus = "已取消";
                                    bottomLayout.setVisibility(View.GONE);
                                    state = 1;
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    bottomLayout2.setVisibility(View.VISIBLE);
                                    delectOrder.setVisibility(View.VISIBLE);
                                    cancelOrder.setVisibility(View.GONE);
                                    yesPay.setVisibility(View.GONE);
                                    break;
                                case 10://未支付
                                    orderStatus = "待付款";
                                    bottomLayout.setVisibility(View.GONE);
                                    state = 0;
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    bottomLayout2.setVisibility(View.VISIBLE);
                                    break;
                                case 20://待发货
                                    orderStatus = "待发货";
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.VISIBLE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.GONE);
                                    returnMS.setVisibility(View.GONE);
                                    if (result.getInteger("isCanApplyRefund") == 0) {
                                        afterSale.setVisibility(View.GONE);
                                    }
                                    if (result.getInteger("isCanApplyRefund") == 1) {
                                        afterSale.setVisibility(View.VISIBLE);
                                    }
                                    state = 1;
                                    break;
                                case 30://待收货
                                    orderStatus = "待收货";
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.VISIBLE);
                                    confirmReceipt.setVisibility(View.VISIBLE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.VISIBLE);
                                    returnMS.setVisibility(View.GONE);
                                    if (result.getInteger("isCanApplyRefund") == 0) {
                                        afterSale.setVisibility(View.GONE);
                                    }
                                    if (result.getInteger("isCanApplyRefund") == 1) {
                                        afterSale.setVisibility(View.VISIBLE);
                                    }
                                    state = 1;
                                    break;
                                case 40://已收货
                                    orderStatus = "已收货";
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.VISIBLE);
                                    returnMS.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.VISIBLE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    if (result.getInteger("isCanApplyRefund") == 0) {
                                        afterSale.setVisibility(View.GONE);
                                    }
                                    if (result.getInteger("isCanApplyRefund") == 1) {
                                        afterSale.setVisibility(View.VISIBLE);
                                    }
                                    state = 1;

                                    if (getIntent().getIntExtra("tab",0)==110){
                                        commentl.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                case 50://已完成
                                    orderStatus = "已完成";
                                    break;
                                case 100://已删除
                                    orderStatus = "已删除";
                                    bottomLayout.setVisibility(View.GONE);
                                    break;
                                default:
                                    bottomLayout.setVisibility(View.GONE);
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    break;
                            }

                            mTvState.setText(orderStatus);
                            mTvName.setText(result.getString("addressName"));
                            mTvPhone.setText(result.getString("addressIphone"));
                            mTvAddress.setText(result.getString("deliveryaddress"));

                            // Builds the address passed to the return-with-shipping screens from
                            // the same three delivery fields shown above.
                            mAddress = new Address();
                            mAddress.setAreaInfo(result.getString("deliveryaddress"));
                            mAddress.setMobile(result.getString("addressIphone"));
                            mAddress.setTrueName(result.getString("addressName"));

                            try {
                                // The coupon row is hidden when userCouponId is null or "0". An
                                // exception from a missing or non-numeric couponMoney is caught,
                                // which leaves the row as set and skips the amount.
                                couponMoneyLy.setVisibility(result.getString("userCouponId") == null || result.getString("userCouponId").equals("0") ? View.GONE : View.VISIBLE);
                                couponMoney.setText("-￥ " + StringUtil.doubleFormat(result.getDouble("couponMoney")));
                            } catch (Exception e) {
                            }

                            //积分还是消费金
                            if (result.getInteger("priceType") == 1) {//积分
                                vouchers.setText("-" + result.getString("totalIntegral"));
                                tvCommoditySub.setText(result.getString("totalIntegral") + "积分");
                            } else {
                                vouchers.setText("+" + result.getString("totalIntegral"));
                                tvCommoditySub.setText("￥" + result.getDouble("goodsAmount"));
                            }
                            //服务费
                            if (result.getInteger("priceType") == 2) {
                                // The service fee is fixed text: "0.00" for priceType 2 and "0.10"
                                // for any other value.
                                serverMoney.setText("0.00");
                            } else {
                                serverMoney.setText("0.10");
                            }
                            mTvRemark.setText((result.getString("msg") == null
                                    || result.getString("msg").equals(""))
                                    ? "订单备注:无" : "订单备注:" + result.getString("msg"));

                            com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSON.parseArray(result.getString("goodsList"));
                            // Rows are appended with the order-wide show flag and
                            // isCanApplyRefund. modifyOrderStatus clears the list first so a
                            // reload does not duplicate them.
                            for (Object obj : jsonArray) {
                                Goods1 goods = com.alibaba.fastjson.JSON.parseObject(obj.toString(), Goods1.class);
                                goods.setShow(state);
                                goods.setIsCanApplyRefund(result.getInteger("isCanApplyRefund"));
                                mGoodsList.add(goods);
                            }

                            // goodsList is parsed a second time so orderCount1 owns its own array.
                            // jsonArray is cleared further down and would otherwise empty the
                            // objects that logistics and review read.
                            orderCount1 = new OrderCount(com.alibaba.fastjson.JSON.parseArray(result.getString("goodsList"))
                                    , jsonArray.size(),
                                    result.getDouble("totalprice")
                                    , result.getInteger("id"),
                                    mOrderNo, "", "",
                                    result.getString("shipcode"), "");
                            // The string "orderId" field is kept separately from the numeric id;
                            // toComment sends it.
                            orderCount1.setOrderId(result.getString("orderId"));

                            mOrderDetailAdapter.notifyDataSetChanged();
                            mTvPrice.setText(String.valueOf(result.getDouble("goodsAmount")));
                            mTvPostage.setText("￥" + result.getDouble("shipPrice"));
                            // Counts mGoodsList after appending, whereas getOrderInfo counts the
                            // parsed array.
                            goodsNumber.setText("共计" + mGoodsList.size() + "商品" + " 合计 ");
                            mTvTotal.setText(String.format("¥ %1$s", result.getDouble("totalprice")));
                            mTvSn.setText(String.format("订单编号 : %1$s", result.getString("orderId")));
                            // From here on, copy, pay and the refund screens use the server's
                            // order number instead of the launch extra.
                            mOrderNo = result.getString("orderId");
                            // addtime is read as epoch milliseconds and formatted in the default
                            // time zone.
                            mTvTime.setText(String.format("订单时间 : %1$s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(result.getLong("addtime")))));
                            jsonArray.clear();
                        } else {
                            ToastUtil.showShort(result.getString("message"));
                        }
                        result.clear();
                    }
                });
    }

    /***
     * 显示警告对话框
     */
    private void showWarningDialog(final int type) {
        // Asks for confirmation before changing status. Cancel closes the dialog, and confirm
        // sends the status chosen by type.
        final WarningDialog warningDialog = new WarningDialog(OrderDetailActivity.this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                // Any type other than 1 is treated as confirm-receipt; clickView only passes 1 or
                // 2.
                if (type == 1) {
                    //取消订单:设置订单状态为已取消
                    modifyOrderStatus(mOrderId + "", 0);
                } else {
                    //确认收货:设置订单状态为已收货
                    modifyOrderStatus(mOrderId + "", 40);
                }
            }
        });
    }

    /***
     * 显示警告对话框
     */
    private void showDelectDialog() {
        // Same confirmation flow with dialog type 33. Confirm marks the order deleted, and success
        // closes this screen instead of reloading.
        final WarningDialog warningDialog = new WarningDialog(OrderDetailActivity.this, 33);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                //删除订单:设置订单状态为已删除
                delectOrderStatus(mOrderId + "", 100);

            }
        });
    }

    /**
     * 修改订单状态
     *
     * @param orderId
     * @param orderStatus
     */
    private void modifyOrderStatus(String orderId, int orderStatus) {
        // Sends the new status as a GET with id and orderStatus. On success it reloads through
        // whichever loader matches the current path, and on failure it toasts "description".
        Request request = OkGo.<JSONObject>get(UrlUtil.getModifyOrderStatusURL())
                .tag(this)
                .params("id", orderId)
                .params("orderStatus", orderStatus);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject result = response.body();
                Logger.d(result);
                if (result.getInteger("code") == 200) {
                    // The list is cleared before reloading because both loaders append instead
                    // of replacing.
                    mGoodsList.clear();
                    if (mIsStroe) {
                        getOrderInfo(mOrderNo);
                    } else {
                        // Reloads with the original isUserId. When isUserId is false, the order
                        // number is sent as "orderId".
                        getOrderDetail(isUserId ? mOrderId + "" : mOrderNo, isUserId);
                    }
                } else {
                    ToastUtil.showShort(result.getString("description"));
                }
                result.clear();
            }
        });
    }

    /**
     * 删除订单状态
     *
     * @param orderId
     * @param orderStatus
     */
    private void delectOrderStatus(String orderId, int orderStatus) {
        // Uses the same status endpoint as modifyOrderStatus. On success it finishes this activity
        // instead of reloading the now-deleted order.
        Request request = OkGo.<JSONObject>get(UrlUtil.getModifyOrderStatusURL())
                .tag(this)
                .params("id", orderId)
                .params("orderStatus", orderStatus);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject result = response.body();
                Logger.d(result);
                if (result.getInteger("code") == 200) {
                    finish();
                } else {
                    ToastUtil.showShort(result.getString("description"));
                }
                result.clear();
            }
        });
    }

}
