/*
 * Shows one store order and drives the user's after-sale actions on it. initData sets up the goods
 * and return-image lists, then asks the server for an auth token and for the order; the order
 * callback stores the order in shared fields (mNewOrder, morderstatus, store phone, name and
 * coordinates) and switches on orderstatus and distributionType to decide which rows, buttons,
 * prices and countdowns are visible. For statuses 8 and 9 it also asks for the rider's position
 * and draws two markers with a distance label. Button clicks read those shared fields, so they
 * assume the order response has already arrived; confirming, returning, revoking and cancelling
 * call back to the server and then reload the order, finish the screen or notify the order list
 * through EventBus.
 */
package com.telrovex.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.ShowImagesAdapter;
import com.telrovex.app.takeaway.takeawayadapter.NewOrderGoodsAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayactivity.ReturnOrderActivity;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.OrderGoods;
import com.telrovex.app.entity.StoreOrderStatusBean;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.NewOrder;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.util.DateUtil;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.BottomFullDialog;
import com.telrovex.app.view.EvaluateDialog;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 订单详情
 */
@BindEventBus
public class StoreOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_store_submit)
    TextView tvStoreSubmit;
    @BindView(R.id.tv_item_evaluate)
    TextView tv_item_evaluate;
    @BindView(R.id.tv_item_evaluate2)
    TextView tv_item_evaluate2;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_storeorder_status)
    TextView mTvStatus;
    @BindView(R.id.tv_storeorder_name)
    TextView mTvName;
    @BindView(R.id.tv_storeorder_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_storeorder_post)
    TextView mTvPost;
    @BindView(R.id.tv_storeorder_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_discounts_price)
    TextView tvDiscountsPrice;
    @BindView(R.id.rl_discounts_price)
    RelativeLayout rlDiscountsPrice;
    @BindView(R.id.tv_return_money_type)
    TextView tv_return_money_type;
    @BindView(R.id.tv_storeorder_total)
    TextView mTvTotal;
    @BindView(R.id.run_name)
    TextView runName;
    @BindView(R.id.run_phone)
    TextView runPhone;
    @BindView(R.id.tv_count_down_time)
    TextView tv_count_down_time;
    @BindView(R.id.tv_storeorder_store_market)
    TextView tvStoreMarket;
    @BindView(R.id.tv_storeorder_goodsm)
    TextView tvStoreorderGoodsm;
    @BindView(R.id.tv_storeorder_store_no)
    TextView mTvNo;
    @BindView(R.id.tv_storeorder_store_time)
    TextView mTvTime;
    @BindView(R.id.tv_storeorder_post_type)
    TextView mTvPostType;
    @BindView(R.id.tv_storeorder_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_storeorder_post_address)
    TextView mTvPostAddress;
    @BindView(R.id.tv_storeorder_store_mobile)
    TextView mTvStoreMobile;
    @BindView(R.id.ll_storeorder_store_address)
    LinearLayout mLlStoreAddress;
    @BindView(R.id.ll_storeorder_post_address)
    LinearLayout mLlPostAddress;
    @BindView(R.id.order_detail_send_name)
    LinearLayout ordeDetailSendName;
    @BindView(R.id.ly_packagingCosts)
    RelativeLayout ly_packagingCosts;
    @BindView(R.id.tv_packagingCosts)
    TextView tv_packagingCosts;
    @BindView(R.id.reduceDeliverMoney)
    TextView reduceDeliverMoney;
    @BindView(R.id.reduceDeliverMoneyLy)
    LinearLayout reduceDeliverMoneyLy;
    @BindView(R.id.showRevoke)
    RelativeLayout showRevoke;
    @BindView(R.id.canelOrderLy)
    RelativeLayout canelOrderLy;
    @BindView(R.id.showReturnY)
    LinearLayout showReturnY;
    @BindView(R.id.showReturnYs)
    LinearLayout showReturnYs;
    @BindView(R.id.showReturnN)
    LinearLayout showReturnN;
    @BindView(R.id.returnOrder)
    TextView returnOrder;
    @BindView(R.id.callkefu)
    TextView callkefu;
    @BindView(R.id.showTimeCome)
    LinearLayout showTimeCome;
    @BindView(R.id.showTimeComeTv)
    TextView showTimeComeTv;
    @BindView(R.id.showReturn)
    RelativeLayout showReturn;
    @BindView(R.id.use_now)
    TextView use_now;
    @BindView(R.id.myquan)
    TextView myquan;
    @BindView(R.id.returnText)
    TextView returnText;
    @BindView(R.id.userAuditRemark)
    TextView userAuditRemark;
    @BindView(R.id.userAuditRemark2)
    TextView userAuditRemark2;
    @BindView(R.id.showReturnMoney)
    TextView showReturnMoney;
    @BindView(R.id.applyReturnImages)
    RecyclerView applyReturnImages;

    /**
     * Map view that becomes visible only for statuses 8 and 9; getOrderInfo hides it in every
     * other branch, and mMapUtils places the markers on it.
     */
    @BindView(R.id.rider_map)
    MapView rider_map;

    /**
     * Set only inside setUpMap from rider_map.getMap(); stays null until that method runs.
     */
    private AMap aMap;
    /**
     * Wraps rider_map; created in initData before any request, because the getLocationInfo
     * callback hands it the marker list to draw.
     */
    private MapUtils mMapUtils;

    /**
     * Backing list shared by reference with mShowImagesAdapter; getReturnGoods clears and refills
     * this same instance and then notifies the adapter, so it must never be replaced by a new
     * list.
     */
    private ArrayList<String> mReturnImage;

    ShowImagesAdapter mShowImagesAdapter;
    /**
     * Whole order parsed from the server's data object in getOrderInfo; null until the first
     * successful response, yet the return, cancel and refund-amount code reads it directly.
     */
    private NewOrder mNewOrder;

    private NewOrderGoodsAdapter mOrderGoodsAdapter;

    /**
     * Backing list shared by reference with mOrderGoodsAdapter; getOrderInfo and onActivityResult
     * clear it in place before the order is reloaded.
     */
    private ArrayList<OrderGoods> mOrderGoodsList;

    /**
     * Created once and reused for every after-sale tap; its store-phone and close listeners are
     * re-attached on each show, and its goToReturn listener is replaced on every order load so it
     * always reads the latest order values.
     */
    private BottomFullDialog bottomFullDialog;

    /**
     * Order coordinates parsed from lngAndLat; for status 8 they anchor the second marker and are
     * the other end of the rider distance. They are reset to 0 when parsing fails.
     */
    private double mLng;
    private double mLat;
    /**
     * Store coordinates parsed from storeLngAndLat; they start at 0, and the map button treats
     * both being 0 as "no coordinates" and refuses to navigate.
     */
    private double mStoreLat;
    private double mStoreLng;

    /**
     * Store phone from storeIphone; it is dialled by several buttons and shown both in the bottom
     * dialog and on the page.
     */
    private String mStoreIphone;

    private String mStoreName;

    /**
     * Starts as an empty string so evaluationRider still sends a coverUserId when the order
     * response has no riderId key.
     */
    private String mRiderId = "";

    /**
     * Filled asynchronously by gettoken and sent raw as the Authorization header by
     * modifyOrderState; it holds null until the first token response succeeds.
     */
    private String token;

    /**
     * Stored only when distributionType is 3; the other delivery types leave it at its previous
     * value.
     */
    private double packagingCostsOnly;

    /**
     * Server order status from the last load; modifyOrderState sends it plus one, and the
     * countdown shows only while it equals 1.
     */
    private int morderstatus;
    private String orderNo;
    /**
     * Shop id from the order, passed as the userId parameter when the order state is modified.
     */
    private int mshopid;
    MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;

    @Override
    protected int initView() {
        // Layout that holds every view bound by the fields above.
        return R.layout.activity_storeorder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // MapUtils gets the saved instance state together with the map view, and it must exist
        // before getOrderInfo's callback can call getLocationInfo.
        mMapUtils = new MapUtils(rider_map,savedInstanceState);
        mTvTitle.setText("订单详情");
        // Order number from the launching intent; every request on this screen uses it, and it is
        // null if the caller did not supply it.
        orderNo = getIntent().getStringExtra("orderNo");
        mOrderGoodsList = new ArrayList<>();
        // The adapter keeps a reference to mOrderGoodsList, so later code fills that list and
        // calls notifyDataSetChanged instead of handing the adapter a new list.
        mOrderGoodsAdapter = new NewOrderGoodsAdapter(R.layout.layout_newordergoodsadapter, mOrderGoodsList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mOrderGoodsAdapter);
        bottomFullDialog = new BottomFullDialog(this);
        mReturnImage = new ArrayList<>();
        mShowImagesAdapter = new ShowImagesAdapter(R.layout.item_show_image, mReturnImage, this);
        // One span with orientation 0, which is StaggeredGridLayoutManager.HORIZONTAL, so the
        // return photos scroll in a single horizontal row.
        applyReturnImages.setLayoutManager(new StaggeredGridLayoutManager(1, 0));
        applyReturnImages.setAdapter(mShowImagesAdapter);
        // Both requests start at once and may finish in any order, so the token can still be null
        // when the order screen first renders.
        gettoken();
        getOrderInfo(orderNo);
    }

    @Override
    protected void initEvent() {
        //图片
        mShowImagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes one image entry and start index 0; lookBigPhoto splits on commas, so an
                // entry holding several comma-separated names opens all of them.
                lookBigPhoto(mReturnImage.get(position), 0);
            }
        });
    }

    // 查看大图
    public void lookBigPhoto(String url, int post) {
        // Builds the viewer list by splitting url on commas, skipping empty pieces and prefixing
        // each name with the fixed image host path as type 0. For example "a.jpg,,b.jpg" yields
        // two entries; post is the start index handed to ImageAndVideoViewActivity.
        List<ImageVideoBean> urlList = new ArrayList<>();
        String[] lisyc = url.split(",");
        for (int i = 0; i < lisyc.length; i++) {
            if (!lisyc[i].equals("")) {
                //如果是图片
                urlList.add(new ImageVideoBean(0
                        , "http://images.example/consumer/" + lisyc[i]
                        , ""));
            }
        }
        Intent intent = new Intent(this, ImageAndVideoViewActivity.class);
        // The cast makes the ArrayList go through putExtra's Serializable overload so the viewer
        // can read it as one extra.
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", post);
        startActivity(intent);
    }

    /**
     * Takes the map from rider_map, applies a location style with a 2000 ms interval but leaves
     * my-location off, zooms the camera to level 10 and enables pinch zoom.
     */
    private void setUpMap() {
        aMap = rider_map.getMap();
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomGesturesEnabled(true);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_activity_actionbar_left,R.id.tv_item_evaluate,R.id.tv_item_evaluate2,R.id.tv_store_submit,R.id.phone_image,R.id.run_phone, R.id.callPayer, R.id.callStore, R.id.callkefu, R.id.tv_storeorder_store_map, R.id.tv_storeorder_store_mobile, R.id.returnRevoke, R.id.returnOrder, R.id.callStore2, R.id.use_now, R.id.canelOrder, R.id.reApply, R.id.cancellAtion})
    @Nullable
    public void clickView(View view) {
        // Single handler for every bound button; the dialogs it opens feed back into the request
        // methods below, and several branches read fields that only getOrderInfo sets.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_item_evaluate2://再次评价
            case R.id.tv_item_evaluate://评价
                showEvaluateDialog(orderNo);
                break;
            case R.id.tv_store_submit:
                // Sends the current status and shop id; modifyOrderState adds one to the status
                // before posting, so a status 1 order is sent as 2.
                modifyOrderState(morderstatus, orderNo, mshopid + "");
                break;
            case R.id.returnOrder://退货
            case R.id.reApply:
                // Blocks after-sale for free orders: orderType "0" and totalmoney minus the
                // red-packet amount equal to exactly 0.0. For example 12.5 − 12.5 = 0.0 shows the
                // toast, while 12.5 − 12.0 opens the return dialog.
                if (mNewOrder.getOrderType().equals("0") && (mNewOrder.getTotalmoney() - mNewOrder.getRedPacketsSendAmount()) == 0.0) {
                    ToastUtil.showShort("您已获得免单，当前订单无法申请售后");
                } else {
                    // Re-binds the store-phone, call and close buttons on each show; the
                    // goToReturn button inside the same dialog is bound by getOrderInfo instead.
                    bottomFullDialog.setCancelable(true);
                    bottomFullDialog.setCanceledOnTouchOutside(true);
                    bottomFullDialog.show();
                    bottomFullDialog.findViewById(R.id.storePhone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(mStoreIphone);
                        }
                    });
                    bottomFullDialog.findViewById(R.id.callphone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(mStoreIphone);
                        }
                    });
                    bottomFullDialog.findViewById(R.id.closeWindow).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cancellAtion:
                // Type 14 makes showSettingDialog call getCanelGoods on confirm; canelOrder below
                // does the same.
                showSettingDialog(14);//撤销订单
                break;
            case R.id.canelOrder:
                showSettingDialog(14);//撤销订单
                break;
            case R.id.returnRevoke:
                // Type 20 makes showSettingDialog call modiyRevoke on confirm.
                showSettingDialog(20);//取消退货单
                break;
            case R.id.callStore:
            case R.id.callStore2:
                callPhone(mStoreIphone);
                break;
            case R.id.callPayer:
                // Dials a fixed service hotline instead of the store number.
                callPhone("400-000-0000");
                break;
            case R.id.callkefu://客服
                kefu();
                break;
            case R.id.tv_storeorder_store_mobile://商家
                callPhone(mStoreIphone);
                break;
            case R.id.use_now://立即使用
                // Opens the QR code screen with the order number and the store name saved by
                // getOrderInfo.
                startActivity(new Intent(StoreOrderDetailActivity.this, OrderQrCodeActivity.class).putExtra("orderNo", orderNo).putExtra("storeName", mStoreName));
                break;
            case R.id.run_phone:
            case R.id.phone_image://拨打电话
                // Dials whatever rider phone is currently shown, which getOrderInfo fills only for
                // the statuses that show the rider row; otherwise the dialer opens with the text
                // the view already holds.
                callPhone(runPhone.getText().toString().trim());
                break;
            case R.id.tv_storeorder_store_map://地址
                // Returns the display labels of whichever of the two navigation apps are
                // installed, so an empty list means neither can be launched.
                ArrayList<String> stringList = isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap");
                if (stringList.size() > 0) {
                    // Both store coordinates still at 0 means storeLngAndLat was never parsed, so
                    // no navigation dialog is offered.
                    if (mStoreLng == 0 && mStoreLat == 0) {
                        ToastUtil.showShort("获取经纬度数据失败！");
                    } else {
                        showMapDialog(stringList.toArray(new String[stringList.size()]), mStoreLng, mStoreLat, mStoreName);
                    }
                } else {
                    ToastUtil.showShort("您还未安装百度地图或高德地图！");
                }
                break;
        }
    }

    /**
     * Opens the rating dialog; on confirm it closes the dialog and sends the same score to both
     * the store and the rider endpoints.
     */
    private void showEvaluateDialog(String orderNo) {
        EvaluateDialog mEvaluateDialog = new EvaluateDialog(StoreOrderDetailActivity.this, this);
        mEvaluateDialog.setCanceledOnTouchOutside(true);
        mEvaluateDialog.show();
        TextView yesEvaluate = mEvaluateDialog.findViewById(R.id.yesEvaluate);
        TextView tvSimpleRatingBar = mEvaluateDialog.findViewById(R.id.tvSimpleRatingBar);
        ScaleRatingBar simpleRatingBar = mEvaluateDialog.findViewById(R.id.simpleRatingBar);

        // Preset to the five-star label before any rating change fires.
        tvSimpleRatingBar.setText("很满意");
        tvSimpleRatingBar.setTextColor(Color.parseColor("#FFB71D"));
        //评分监听
        simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Only whole ratings from 1 to 5 change the label; any other value leaves the
                // previous label and colour in place.
                if (rating == 5) {
                    tvSimpleRatingBar.setText("很满意");
                    tvSimpleRatingBar.setTextColor(Color.parseColor("#FFB71D"));
                } else if (rating == 4) {
                    tvSimpleRatingBar.setText("满意");
                    tvSimpleRatingBar.setTextColor(Color.parseColor("#FFB71D"));
                } else if (rating == 3) {
                    tvSimpleRatingBar.setText("一般");
                    tvSimpleRatingBar.setTextColor(Color.parseColor("#999999"));
                } else if (rating == 2) {
                    tvSimpleRatingBar.setText("差");
                    tvSimpleRatingBar.setTextColor(Color.parseColor("#EC1B24"));
                } else if (rating == 1) {
                    tvSimpleRatingBar.setText("非常差");
                    tvSimpleRatingBar.setTextColor(Color.parseColor("#EC1B24"));
                }
            }
        });
        yesEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEvaluateDialog.dismiss();
                // Reads the logged-in user from preferences key "u" as JSON to get the id sent as
                // userId.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                // The float rating is cast to int, so 4.5 would be sent as 4; the two requests run
                // independently and either success hides both evaluate buttons.
                evaluateStoreOrder((int) simpleRatingBar.getRating(), orderNo, userInfo.getId() + "");
                evaluationRider((int) simpleRatingBar.getRating(), orderNo, userInfo.getId() + "", mRiderId);
            }
        });
    }

    private void evaluationRider(int score, String orderNumber, String userId, String coverUserId) {
        Log.e("测试图片", score + "/" + orderNumber);
        // Posts the rider score with the order, user and rider ids and anonymousState 1; a code of
        // 200 hides the evaluate buttons, anything else shows the server message.
        OkGo.<JSONObject>post(UrlUtil.evaluationRider())
                .tag(this)
                .params("score", score)
                .params("orderNo", orderNumber)
                .params("userId", userId)
                .params("anonymousState", 1)
                .params("coverUserId", coverUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试图片", body.toString());
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            tv_item_evaluate.setVisibility(View.GONE);
                            tv_item_evaluate2.setVisibility(View.GONE);
                        } else {
                            new TipDialog(StoreOrderDetailActivity.this, body.getString("message")).show();
                        }
                        // Empties the parsed response once its values have been read; every
                        // callback in this class ends this way.
                        body.clear();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                        super.onError(response);
                        // A failed request triggers a token refresh so later token-authorised
                        // calls have a fresh value.
                        gettoken();
                    }
                });
    }

    private void evaluateStoreOrder(int score, String orderNumber, String userId) {
        Log.e("测试图片", score + "/" + orderNumber);
        // Posts the store score with the same parameters as the rider call minus coverUserId, and
        // handles the response the same way.
        OkGo.<JSONObject>post(UrlUtil.evaluateStoreOrder())
                .tag(this)
                .params("score", score)
                .params("orderNo", orderNumber)
                .params("userId", userId)
                .params("anonymousState", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试图片", body.toString());
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            tv_item_evaluate.setVisibility(View.GONE);
                            tv_item_evaluate2.setVisibility(View.GONE);
                        } else {
                            new TipDialog(StoreOrderDetailActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                        super.onError(response);
                        gettoken();
                    }
                });
    }


    /**
     * 联系客服
     */
    private void kefu() {
        // Builds a customer-service chat intent aimed at ChatActivity with a fixed title and
        // service IM number, then adds a type extra of 2.
        Intent intent = new IntentBuilder(this)
                .setTargetClass(ChatActivity.class)
                .setTitleName("客服")
                .setServiceIMNumber("SERVICE_IM_NUMBER")
                .build();
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 打电话
     *
     * @param phone 电话号码
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; NEW_TASK lets the dialer start as its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 检测手机是否安装指定的软件
     *
     * @param bdPackageName 百度地图包名
     * @param gdPackageName 高德地图包名
     * @return 已安装的地图名称列表
     */
    public ArrayList<String> isAvilible(String bdPackageName, String gdPackageName) {
        //获取packagemanager
        final PackageManager packageManager = getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Checks every installed package (getInstalledPackages with flags 0) against the two names
        // and adds the matching label; each package name occurs once, so each label is added at
        // most once, in enumeration order.
        ArrayList<String> strings = new ArrayList<>();
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(bdPackageName)) {
                    strings.add("百度地图");
                } else if (packageInfo.packageName.equals(gdPackageName)) {
                    strings.add("高德地图");
                }
            }
        }
        return strings;
    }

    /**
     * 地图导航
     *
     * @param stringItems 选项
     * @param lng         商家经度
     * @param lat         商家纬度
     */
    private void showMapDialog(String[] stringItems, double lng, double lat, String name) {
        // Shows an action sheet with the installed-app labels; the chosen label decides which URI
        // scheme is built, and the dialog is dismissed after launch.
        ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择地图").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stringItems[position].equals("百度地图")) {
                    // The first app gets the coordinates shifted by gaoDeToBaidu, and its URI
                    // takes latitude first, hence index 1 before index 0.
                    double[] baidu = gaoDeToBaidu(lng, lat);
                    // 百度地图
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location="
                            + baidu[1] + "," + baidu[0] + "&title=" + name + "&content=&traffic=on"));
                    startActivity(intent);
                } else {
                    //高德地图
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The second app gets the unshifted lat and lon, and setPackage sends the
                    // intent only to that package.
                    Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=shopapp&poiname=" + name + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                    intent.setData(uri);
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
    }


    /**
     * 高德经纬度转百度经纬度
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Treats longitude and latitude as x and y, converts them to a radius z and angle theta,
        // nudges each by a small sine or cosine term of the scaled coordinates, then converts back
        // and adds fixed offsets. The result array holds longitude at index 0 and latitude at
        // index 1; the local named PI is pi scaled by 3000/180, not pi itself.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 描述:获取骑手位置信息并在地图上标记
     *
     * @param riderUserId 骑手id
     */
    private void getLocationInfo(String riderUserId, int orderstatus, MarkerOptions mstartmarkerOptions) {
        // Asks for the rider's current position and draws it beside the marker the caller built;
        // data arrives as a "lng,lat" string.
        OkGo.<JSONObject>get(UrlUtil.getLocationInfo())
                .tag(this)

                .params("riderUserId", riderUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            Log.e("token测试", body.toString());
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                String[] lngorlan = body.getString("data").split(",");
                                // Index 0 is longitude and index 1 latitude, while LatLng takes
                                // latitude first, so the order is swapped when building latLng.
                                final double alng = Double.valueOf(lngorlan[0]);
                                final double alat = Double.valueOf(lngorlan[1]);
                                LatLng latLng = new LatLng(alat, alng);
                                LatLng mlatLng = new LatLng(mLat, mLng);
                                LatLng mStorelatLng = new LatLng(mStoreLat, mStoreLng);
                                long m = 0;
                                // Status 8 measures the rider against the order coordinates and
                                // status 9 against the store; any other status leaves the distance
                                // at 0.
                                if (orderstatus == 8) {
                                    m = measureDistance(latLng, mlatLng);
                                }
                                if (orderstatus == 9) {
                                    m = measureDistance(latLng, mStorelatLng);// 两个经纬度之间的距离
                                }
                                // The rider marker is a layout inflated per call, carrying the
                                // distance text, and it is turned into the marker icon through
                                // fromView.
                                View view = View.inflate(StoreOrderDetailActivity.this, R.layout.item_market_rider, null);
                                TextView distance_text = view.findViewById(R.id.distance_text);

                                // Distances under 100 m, between 100 and 300 m and between 300 and
                                // 1000 m all show whole metres, with a prefix that depends on
                                // whether the status is 8.
                                if (m < 100) {
                                    distance_text.setText((orderstatus == 8 ? "骑手距离" : "骑手距离商家") + m + "m");
                                }
                                if (m > 100 && m < 300) {
                                    distance_text.setText((orderstatus == 8 ? "骑手距离" : "骑手距离商家") + m + "m");

                                }

                                if (m > 300 && m < 1000) {
                                    distance_text.setText((orderstatus == 8 ? "骑手距离" : "骑手距离商家") + m + "m");
                                }
                                if (m > 1000) {
                                    float dis = (float) (m / 1000);
                                    distance_text.setText((orderstatus == 8 ? "骑手距离" : "骑手距离商家") + dis + "km");
                                }
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                                        .draggable(true).icon(BitmapDescriptorFactory.fromView(view));
                                ArrayList<MarkerOptions> markerOptionsc = new ArrayList<>();
                                markerOptionsc.add(markerOptions);
                                // The list holds the rider marker first and the caller's marker
                                // second; mMapUtils.setPoint receives both together with 200.
                                markerOptionsc.add(mstartmarkerOptions);
                                mMapUtils.setPoint(markerOptionsc, 200);
                            } else {
                                ToastUtils.showShort(body.getString("message"));
                                new TipDialog(StoreOrderDetailActivity.this, body.getString("message")).show();
                            }
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                        super.onError(response);

                    }
                });
    }


    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at the
     * origin with that size, then returns its drawing cache as a bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 利用layout函数传入的参数确定View的显示位置
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    /**
     * Radius in metres, so measureDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137;


    /**
     * @Description: 计算两个经纬度之间的直线距离
     * @Param:起点和结束点
     * @return:两个地理坐标点的距离
     */
    public static long measureDistance(LatLng fromPoint, LatLng toPoint) {
        // 东经度
        double start_longitude = fromPoint.longitude;
        // 北纬度
        double start_latitude = fromPoint.latitude;
        // Haversine distance: both latitudes and the longitude difference go to radians, a is the
        // latitude gap and b the longitude gap, and s is the central angle scaled by EARTH_RADIUS.
        double end_longitude = toPoint.longitude;
        double end_latitude = toPoint.latitude;
        // 弧度转换
        double radLat1 = Math.PI * start_latitude / 180;
        double radLat2 = Math.PI * end_latitude / 180;
        // 纬度之差
        double a = Math.abs(radLat1 - radLat2);
        // 经度之差
        double b = Math.abs(Math.PI * start_longitude / 180 - Math.PI * end_longitude / 180);
        // For two points 0.001 degrees of latitude apart on the same longitude, a is about
        // 1.745e-5 rad, so s is about 1.745e-5 × 6378137 ≈ 111.3 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long, so dividing by 10000 is integer division and the result is
        // whole metres; 111.3 m becomes 1113193 and then 111.
        return Math.round(s * 10000) / 10000;
    }


    /**
     * Loads the order and renders it in a fixed order: status switch, delivery-type switch,
     * countdown, list notification, prices, return dialog wiring, coordinates and map, goods list,
     * payment totals and pickup time.
     */
    private void getOrderInfo(String orderNo) {
        Log.e("cee", orderNo);
        // Uses the same endpoint as getReturnGoods; both read the order object from the response's
        // data field.
        OkGo.<JSONObject>get(UrlUtil.getRevokePage())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试1", body.toString());

                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // The body variable is replaced by the inner data object, so every
                            // later lookup and the final clear act on the order data, not the
                            // outer response.
                            body = JSON.parseObject(body.getString("data"));
                            // The same data object is also bound to NewOrder so later clicks can
                            // read typed getters without reparsing.
                            mNewOrder = JSON.parseObject(body.toString(), NewOrder.class);
                            final int orderstatus = body.getInteger("orderstatus");
                            morderstatus = body.getInteger("orderstatus");
                            mshopid = body.getInteger("shopid");
                            mStoreIphone = body.getString("storeIphone");
                            // riderId is optional; without it mRiderId keeps its previous value,
                            // which is the empty string on first load.
                            if (body.containsKey("riderId")) {
                                mRiderId = body.getString("riderId");
                            }

                            // Hides the delivery-discount row when reduceDeliverMoney is 0 but
                            // still writes its text.
                            reduceDeliverMoneyLy.setVisibility(body.getDouble("reduceDeliverMoney") == 0 ? View.GONE : View.VISIBLE);
                            reduceDeliverMoney.setText("¥" + body.getDouble("reduceDeliverMoney"));
                            // Handled statuses are 0, 1, 2, 7, 8, 9, 20, 21, 24 and 25; any other
                            // status falls to default, which only hides the return panels and the
                            // evaluate buttons.
                            switch (orderstatus) {
                                case 0:
                                    // distributionType arrives as a string and is parsed to an int
                                    // here; a non-numeric value throws inside the callback.
                                    switch (Integer.valueOf(body.getString("distributionType"))) {
                                        case 2://外卖配送
                                            mTvStatus.setText("等待商家确认");
                                            showRevoke.setVisibility(View.VISIBLE);
                                            rider_map.setVisibility(View.GONE);
                                            break;
                                        case 3://速递专送
                                            mTvStatus.setText("等待商家确认");
                                            showRevoke.setVisibility(View.VISIBLE);
                                            rider_map.setVisibility(View.GONE);
                                            break;
                                        default:
                                            mTvStatus.setText("已付款");
                                            // For the default delivery type, revoke is offered
                                            // only when goodsType is "0".
                                            if (body.getString("goodsType").equals("0")) {
                                                showRevoke.setVisibility(View.VISIBLE);
                                                rider_map.setVisibility(View.GONE);
                                            }
                                            break;
                                    }
                                    // Red status text and hidden confirm and evaluate buttons
                                    // apply to every delivery type in status 0.
                                    mTvStatus.setTextColor(Color.RED);
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    switch (Integer.valueOf(body.getString("distributionType"))) {
                                        case 2://外卖配送
                                            mTvStatus.setText("配送中");
                                            // Type 2 in status 1 is the only branch that shows
                                            // tvStoreSubmit, which confirms receipt through
                                            // modifyOrderState.
                                            tvStoreSubmit.setVisibility(View.VISIBLE);
                                            mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                                            showReturn.setVisibility(View.VISIBLE);
                                            rider_map.setVisibility(View.GONE);
                                            use_now.setVisibility(View.GONE);
                                            break;
                                        case 3://速递专送
                                            mTvStatus.setText("等待骑手接单");
                                            tvStoreSubmit.setVisibility(View.GONE);
                                            mTvStatus.setTextColor(Color.RED);
                                            rider_map.setVisibility(View.GONE);
                                            use_now.setVisibility(View.GONE);
                                            showReturn.setVisibility(View.VISIBLE);
                                            // The first return record decides the after-sale
                                            // state: returnStatus "2" (rejected) prefixes the
                                            // status text, shows the support button and hides the
                                            // return button; otherwise or with no records the
                                            // return button shows. Statuses 2, 8, 9 and 25 repeat
                                            // this check.
                                            if (mNewOrder.getReturnList().size() > 0) {
                                                if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")) {
                                                    mTvStatus.setText("售后驳回,等待骑手接单");
                                                    callkefu.setVisibility(View.VISIBLE);
                                                    returnOrder.setVisibility(View.GONE);
                                                } else {
                                                    callkefu.setVisibility(View.GONE);
                                                    returnOrder.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                callkefu.setVisibility(View.GONE);
                                                returnOrder.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        default:
                                            mTvStatus.setText("待使用");
                                            tvStoreSubmit.setVisibility(View.GONE);
                                            mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                                            // Return controls for the default delivery type appear
                                            // only for goodsType "0", while the use-now button
                                            // shows either way.
                                            if (body.getString("goodsType").equals("0")) {
                                                showReturn.setVisibility(View.VISIBLE);

                                                if (mNewOrder.getReturnList().size() > 0) {
                                                    if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")) {
                                                        mTvStatus.setText("售后驳回,待使用");
                                                        callkefu.setVisibility(View.VISIBLE);
                                                        returnOrder.setVisibility(View.GONE);
                                                    } else {
                                                        callkefu.setVisibility(View.GONE);
                                                        returnOrder.setVisibility(View.VISIBLE);
                                                    }
                                                } else {
                                                    callkefu.setVisibility(View.GONE);
                                                    returnOrder.setVisibility(View.VISIBLE);
                                                }

                                            }
                                            use_now.setVisibility(View.VISIBLE);
                                            rider_map.setVisibility(View.GONE);
                                            break;
                                    }
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    mTvStatus.setText("已完成");
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    // Rider details and return controls are shown only for express
                                    // delivery; other types just hide the evaluate buttons.
                                    if (body.getString("distributionType").equals("3") && orderstatus != 24) {
                                        ordeDetailSendName.setVisibility(View.VISIBLE);
                                        runName.setText(body.getString("riderName"));
                                        runPhone.setText(body.getString("riderIphone"));
                                        rider_map.setVisibility(View.GONE);
                                        showReturn.setVisibility(View.VISIBLE);
                                        use_now.setVisibility(View.GONE);
                                        returnOrder.setVisibility(View.GONE);
                                        // isEvaluate 0 means not yet rated, so both evaluate
                                        // buttons appear; the later delivery-type switch hides
                                        // them again for types 1 and 2.
                                        tv_item_evaluate.setVisibility(body.getInteger("isEvaluate").intValue() == 0 ? View.VISIBLE : View.GONE);
                                        tv_item_evaluate2.setVisibility(body.getInteger("isEvaluate").intValue() == 0 ? View.VISIBLE : View.GONE);
                                        if (mNewOrder.getReturnList().size() > 0) {
                                            if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")) {
                                                mTvStatus.setText("售后驳回,已完成");
                                                callkefu.setVisibility(View.VISIBLE);
                                                returnOrder.setVisibility(View.GONE);
                                            } else {
                                                callkefu.setVisibility(View.GONE);
                                                returnOrder.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            callkefu.setVisibility(View.GONE);
                                            returnOrder.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        tv_item_evaluate.setVisibility(View.GONE);
                                        tv_item_evaluate2.setVisibility(View.GONE);
                                    }
                                    break;
                                case 7:
                                    mTvStatus.setText("退货成功");
                                    mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                                    showReturnY.setVisibility(View.VISIBLE);
                                    canelOrderLy.setVisibility(View.GONE);
                                    showReturnYs.setVisibility(View.VISIBLE);
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    rider_map.setVisibility(View.GONE);

                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);

                                    // A successful return shows its result panels, then
                                    // getReturnGoods fetches the return record for the reason,
                                    // images and refund text.
                                    getReturnGoods();
                                    break;
                                case 21://拒绝退货
                                    mTvStatus.setText("退货中-商家已拒绝");
                                    mTvStatus.setTextColor(getResources().getColor(R.color.red));
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    showReturnY.setVisibility(View.VISIBLE);
                                    canelOrderLy.setVisibility(View.GONE);
                                    showReturnN.setVisibility(View.VISIBLE);
                                    rider_map.setVisibility(View.GONE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    // A rejected return shows the rejection panel and loads the
                                    // return record so the rejection reason can be filled in.
                                    getReturnGoods();
                                    break;
                                case 20://申请退货状态
                                    mTvStatus.setText("退货中-等待商家同意");
                                    mTvStatus.setTextColor(getResources().getColor(R.color.color_F56B27));
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    ordeDetailSendName.setVisibility(View.GONE);
                                    showReturnY.setVisibility(View.VISIBLE);
                                    // Pending returns are the only status that shows canelOrderLy,
                                    // and they also load the return record.
                                    canelOrderLy.setVisibility(View.VISIBLE);
                                    showReturnN.setVisibility(View.GONE);
                                    showReturn.setVisibility(View.GONE);
                                    use_now.setVisibility(View.GONE);
                                    rider_map.setVisibility(View.GONE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    getReturnGoods();
                                    break;
                                case 24:
                                    mTvStatus.setText("已取消");
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    ordeDetailSendName.setVisibility(View.GONE);
                                    rider_map.setVisibility(View.GONE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    break;
                                case 25:
                                    mTvStatus.setText("已完成");
                                    // The base settings apply to every type; the inner switch then
                                    // overrides them per type, and the after-sale check below runs
                                    // for all types.
                                    showReturn.setVisibility(View.VISIBLE);
                                    use_now.setVisibility(View.GONE);
                                    returnOrder.setVisibility(View.VISIBLE);
                                    rider_map.setVisibility(View.GONE);
                                    switch (Integer.valueOf(body.getString("distributionType"))) {
                                        case 1://到店自取

                                            break;
                                        case 2://外卖配送
                                            tvStoreSubmit.setVisibility(View.GONE);
                                            showReturn.setVisibility(View.GONE);
                                            use_now.setVisibility(View.GONE);
                                            tv_item_evaluate.setVisibility(View.GONE);
                                            tv_item_evaluate2.setVisibility(View.GONE);
                                            break;
                                        case 3://速递专送
                                            tvStoreSubmit.setVisibility(View.GONE);
                                            // Express delivery is the only type in status 25 whose
                                            // evaluate buttons depend on isEvaluate.
                                            tv_item_evaluate.setVisibility(body.getInteger("isEvaluate").intValue() == 0 ? View.VISIBLE : View.GONE);
                                            tv_item_evaluate2.setVisibility(body.getInteger("isEvaluate").intValue() == 0 ? View.VISIBLE : View.GONE);
                                            break;
                                        default:

                                            break;
                                    }
                                    if (mNewOrder.getReturnList().size() > 0) {
                                        if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")) {
                                            mTvStatus.setText("售后驳回,已完成");
                                            callkefu.setVisibility(View.VISIBLE);
                                            returnOrder.setVisibility(View.GONE);
                                        } else {
                                            callkefu.setVisibility(View.GONE);
                                            returnOrder.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        callkefu.setVisibility(View.GONE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 8:
                                    mTvStatus.setText("配送中");
                                    mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    ordeDetailSendName.setVisibility(View.VISIBLE);
                                    runName.setText(body.getString("riderName"));
                                    runPhone.setText(body.getString("riderIphone"));
                                    // Delivery in progress shows the rider row and map; the rider
                                    // lookup itself starts later in the coordinate block.
                                    rider_map.setVisibility(View.VISIBLE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    showReturn.setVisibility(View.VISIBLE);
                                    if (mNewOrder.getReturnList().size() > 0) {
                                        if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")) {
                                            mTvStatus.setText("售后驳回,配送中");
                                            callkefu.setVisibility(View.VISIBLE);
                                            returnOrder.setVisibility(View.GONE);
                                        } else {
                                            callkefu.setVisibility(View.GONE);
                                            returnOrder.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        callkefu.setVisibility(View.GONE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                case 9:
                                    mTvStatus.setText("骑手已接单");
                                    mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    ordeDetailSendName.setVisibility(View.VISIBLE);
                                    runName.setText(body.getString("riderName"));
                                    runPhone.setText(body.getString("riderIphone"));
                                    // Same layout as status 8 but with the rider-accepted label;
                                    // the later coordinate block places the store marker for this
                                    // status.
                                    rider_map.setVisibility(View.VISIBLE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    showReturn.setVisibility(View.VISIBLE);
                                    if (mNewOrder.getReturnList().size() > 0) {
                                        if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")) {
                                            mTvStatus.setText("售后驳回,骑手已接单");
                                            callkefu.setVisibility(View.VISIBLE);
                                            returnOrder.setVisibility(View.GONE);
                                        } else {
                                            callkefu.setVisibility(View.GONE);
                                            returnOrder.setVisibility(View.VISIBLE);
                                        }


                                    } else {
                                        callkefu.setVisibility(View.GONE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                default:
                                    showReturnY.setVisibility(View.GONE);
                                    showReturnN.setVisibility(View.GONE);
                                    showReturnYs.setVisibility(View.GONE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    break;
                            }
                            // Runs after the status switch regardless of status, so its hides win:
                            // the evaluate buttons can end up visible only when distributionType
                            // is 3.
                            switch (Integer.valueOf(body.getString("distributionType"))) {
                                case 2://外卖配送
                                    mTvPostType.setText("商家配送");
                                    mLlStoreAddress.setVisibility(View.GONE);
                                    // Delivery address shows as name, two spaces, phone, then the
                                    // address on a second line.
                                    mTvPostAddress.setText(String.format("%1$s  %2$s\n%3$s",
                                            body.getString("addressUserName"), body.getString("addressIphone"), body.getString("addressText")));
                                    ly_packagingCosts.setVisibility(View.GONE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    break;
                                case 3://速递专送
                                    mTvPostType.setText("送贝专送");
                                    mLlStoreAddress.setVisibility(View.GONE);
                                    mTvPostAddress.setText(String.format("%1$s  %2$s\n%3$s",
                                            body.getString("addressUserName"), body.getString("addressIphone"), body.getString("addressText")));
                                    ly_packagingCosts.setVisibility(View.VISIBLE);
                                    // Only express delivery shows and stores the packaging fee.
                                    tv_packagingCosts.setText("¥" + body.getDouble("packagingCostsOnly"));
                                    packagingCostsOnly = body.getDouble("packagingCostsOnly");
                                    break;
                                case 1://到店自取
                                default:
                                    mTvPostType.setText("到店自取");
                                    mLlPostAddress.setVisibility(View.GONE);
                                    mTvStoreAddress.setText(body.getString("addressInfo"));
                                    ly_packagingCosts.setVisibility(View.GONE);
                                    tv_item_evaluate.setVisibility(View.GONE);
                                    tv_item_evaluate2.setVisibility(View.GONE);
                                    break;
                            }
                            // -1 means the caller passed no list tab, in which case no status
                            // event is posted.
                            int fragmentId = getIntent().getIntExtra("fragmentId", -1);
                            tv_count_down_time.setVisibility(View.GONE);

                            // Auto-complete countdown shows only while the status is 1, for pickup
                            // (4 added through getFutureTime) or delivery (2 added). Day is the
                            // interval divided by 86400000 ms and hour is the remainder divided by
                            // 3600000 plus one: 106200000 ms gives 1 day and 5 + 1 = 6 hours.
                            if (body.getString("distributionType").equals("1")) {
                                if (morderstatus == 1) {
                                    Date date2 = DateUtil.getNowTimeMorning(new Date(body.getLong("confimtime")));
                                    Date date3 = DateUtil.getFutureTime(date2, 4);
                                    long timeInterval = DateUtil.differentDaysByMillisecond(DateUtil.getCurrentTime(), date3);
                                    int day = (int) (timeInterval / (1000 * 60 * 60 * 24));
                                    int hour = (int) ((timeInterval % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)) + 1;
                                    tv_count_down_time.setText(String.format("%1$s天%2$s小时后自动完成", day, hour));
                                    tv_count_down_time.setVisibility(View.VISIBLE);
                                }
                            } else if (body.getString("distributionType").equals("2")) {
                                if (morderstatus == 1) {
                                    Date date2 = DateUtil.getNowTimeMorning(new Date(body.getLong("confimtime")));
                                    Date date3 = DateUtil.getFutureTime(date2, 2);
                                    long timeInterval = DateUtil.differentDaysByMillisecond(DateUtil.getCurrentTime(), date3);
                                    int day = (int) (timeInterval / (1000 * 60 * 60 * 24));
                                    int hour = (int) ((timeInterval % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)) + 1;
                                    tv_count_down_time.setText(String.format("%1$s天%2$s小时后自动确认收货", day, hour));
                                    tv_count_down_time.setVisibility(View.VISIBLE);
                                }
                            }

                            if (fragmentId != -1) {
                                // Tells the list screen which tab, status and delivery type this
                                // order now has, using event code 1123337.
                                EventBusUtil.<StoreOrderStatusBean>post(new MessageEvent<StoreOrderStatusBean>(1123337,
                                        new StoreOrderStatusBean(fragmentId, morderstatus, body.getString("distributionType"))));
                            }


                            mTvPost.setText(String.format("¥ %1$s", body.getDouble("deliverMoney")));
                            final TextView bphone = bottomFullDialog.findViewById(R.id.storePhone);
                            final String orderType;
                            final String orderNos = orderNo;
                            // Normalises orderType: null, empty or "0" become "0", and any other
                            // value, such as "2", becomes "1".
                            orderType = (body.getString("orderType") == null || body.getString("orderType").isEmpty() || body.getString("orderType").equals("0")) ? "0" : "1";
                            mTvServiceCharge.setText(String.format("¥ %1$s", body.getDouble("serviceMoney")));
                            if (orderType.equals("1")) {
                                // For orderType "1" the coupons figure is shown as a deduction;
                                // paytype 1 or 3 below may overwrite this text.
                                mTvCoupon.setText(String.format("- %1$s", body.getInteger("coupons")));
                            }
                            tvStoreMarket.setText(body.getString("orderremarks"));


                            // Missing useCouponMoney counts as 0, which also hides the discount
                            // row.
                            double useCouponMoney = body.getDouble("useCouponMoney") == null ? 0 : body.getDouble("useCouponMoney");

                            if (useCouponMoney <= 0) {
                                rlDiscountsPrice.setVisibility(View.GONE);
                            } else {
                                rlDiscountsPrice.setVisibility(View.VISIBLE);
                                tvDiscountsPrice.setText(String.format("-¥%1$s", useCouponMoney));
                            }

                            double goodsTa = body.getDouble("totalmoney") - body.getDouble("deliverMoney") + useCouponMoney;

                            BigDecimal b = new BigDecimal(goodsTa);
                            double goodsmoneyMine = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            final String coupons = body.getInteger("coupons") + "";

                            final Integer couponmoney = body.getInteger("couponmoney");

                            // Copies into final locals so the click listener below can capture
                            // them.
                            final String orderTypeValue = orderType;
                            // Replaced on every load; it reads mNewOrder at click time. For
                            // orderType "0" the refundable amount is total minus red packets;
                            // otherwise it is delivery + packaging + service − delivery discount −
                            // red packets, e.g. 5 + 1 + 2 − 1 − 0 = 7.
                            bottomFullDialog.findViewById(R.id.goToReturn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomFullDialog.dismiss();
                                    double goodsmoney2;
                                    if (mNewOrder.getOrderType().equals("0")) {
                                        goodsmoney2 = mNewOrder.getTotalmoney() - mNewOrder.getRedPacketsSendAmount();
                                    } else {
                                        goodsmoney2 = (mNewOrder.getDeliverMoney() + mNewOrder.getPackagingCostsOnly() + mNewOrder.getServiceMoney() - mNewOrder.getReduceDeliverMoney()) - mNewOrder.getRedPacketsSendAmount();
                                    }
                                    Intent intent = new Intent(StoreOrderDetailActivity.this, ReturnOrderActivity.class);
                                    intent.putExtra("orderType", orderTypeValue);
                                    intent.putExtra("orderNo", orderNos);
                                    intent.putExtra("couponmoney", couponmoney);
                                    intent.putExtra("ServiceMoney", mNewOrder.getServiceMoney());
                                    intent.putExtra("PackagingCostsOnly", mNewOrder.getPackagingCostsOnly());
                                    intent.putExtra("goodsmoney2", goodsmoney2);
                                    intent.putExtra("RedPacketsSendAmount", mNewOrder.getRedPacketsSendAmount());
                                    intent.putExtra("DeliverMoney", mNewOrder.getDeliverMoney());
                                    // For orderType "1" the goodsmoney extra carries the coupons
                                    // count as text, otherwise the computed refundable amount.
                                    intent.putExtra("goodsmoney", orderTypeValue.equals("1") ? coupons : (goodsmoney2 + ""));
                                    // Request code 8807 is matched in onActivityResult, which
                                    // reloads the order after a return is submitted.
                                    startActivityForResult(intent, 8807);
                                }
                            });
                            // Store name is kept for the QR screen, the navigation dialog and the
                            // status 9 marker.
                            mStoreName = body.getString("storeName");
                            mTvName.setText(mStoreName);
                            bphone.setText("联系商家：" + mStoreIphone);
                            bphone.setText("联系商家：" + mStoreIphone);
                            mTvStoreMobile.setText(mStoreIphone);
                            // If lngAndLat fails to parse, the store coordinates are never read
                            // and no rider lookup starts; only mLng and mLat are reset, so the
                            // store fields keep their previous values.
                            try {
                                String[] lngorlan = body.getString("lngAndLat").split(",");
                                mLng = Double.valueOf(lngorlan[0]);
                                mLat = Double.valueOf(lngorlan[1]);

                                String[] storeLngorlan = body.getString("storeLngAndLat").split(",");
                                mStoreLng = Double.valueOf(storeLngorlan[0]);
                                mStoreLat = Double.valueOf(storeLngorlan[1]);

                                // Status 8 anchors the second marker at the order coordinates with
                                // a drawable icon; getLocationInfo then adds the rider marker
                                // beside it.
                                if (orderstatus == 8) {
                                    LatLng latLng = new LatLng(mLat, mLng);
                                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.errand_icon_collect)));
                                    getLocationInfo(body.getString("riderId"), orderstatus, markerOptions);
                                }
                                if (orderstatus == 9) {
                                    // Status 9 anchors the second marker at the store, drawn from
                                    // an inflated view showing the store name.
                                    View view = View.inflate(StoreOrderDetailActivity.this, R.layout.item_market_expre, null);
                                    TextView distance_text = view.findViewById(R.id.distance_text);
                                    ImageView showImage = view.findViewById(R.id.showImage);
                                    showImage.setImageResource(R.drawable.errand_icon_take);
                                    distance_text.setText(mStoreName);
                                    convertViewToBitmap(view);
                                    LatLng latLng = new LatLng(mStoreLat, mStoreLng);
                                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromView(view));
                                    getLocationInfo(body.getString("riderId"), orderstatus, markerOptions);
                                }
                            } catch (Exception e) {
                                mLng = 0;
                                mLat = 0;
                            }

                            mTvNo.setText(body.getString("orderno"));
                            // createtime is epoch milliseconds, formatted in the device time zone.
                            mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(body.getLong("createtime"))));
                            mOrderGoodsList.clear();
                            // Each goods item gets orderType "1" only when the order's value is
                            // exactly "1", otherwise "0", before the adapter is notified.
                            for (Object o : JSON.parseArray(body.getString("goodsList"))) {
                                OrderGoods orderGoods = JSON.parseObject(o.toString(), OrderGoods.class);
                                String type = body.getString("orderType");
                                if (type != null && type.equals("1")) {
                                    orderGoods.setOrderType(type);
                                } else {
                                    orderGoods.setOrderType("0");
                                }
                                mOrderGoodsList.add(orderGoods);
                            }
                            mOrderGoodsAdapter.notifyDataSetChanged();
                            double allGoodsMoney = 0;
                            // The colour span starts at index 3, just past "共计 ", so the currency
                            // sign and amount are coloured; "共计 ¥ 25.0" is coloured from "¥" to
                            // the end.
                            String format = String.format("共计 ¥ %1$s", String.valueOf(body.getDouble("totalmoney")));
                            SpannableString spannableString = new SpannableString(format);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AF31AF")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            // Payment type decides the goods amount, coupon text and total;
                            // paytype 1 shows the coloured total, 3 shows points plus a fixed
                            // amount, and any other value leaves the total text unset.
                            switch (Integer.valueOf(body.getString("paytype"))) {
                                case 1://全部余额支付
                                    try {
                                        if (body.getString("orderType").equals("1")) {
                                            tvStoreorderGoodsm.setText(String.format("%1$s积分", body.getInteger("coupons")));
                                            mTvCoupon.setText(String.format("-%1$s", body.getInteger("coupons")));
                                        } else {//普通商品赠送权益卷
                                            for (int i = 0; i < mOrderGoodsList.size(); i++) {
                                                // Normal orders sum each item's getGoodsTotlaMoney
                                                // for the goods amount; exceptions in this block are
                                                // swallowed and the total is still set.
                                                allGoodsMoney += mOrderGoodsList.get(i).getGoodsTotlaMoney();
                                            }
                                            tvStoreorderGoodsm.setText(String.format("¥%1$s", StringUtil.doubleToAccuracy(allGoodsMoney)));
                                            // A positive coupon value is shown with a plus sign,
                                            // e.g. 5 becomes "+5"; zero or negative is shown as
                                            // is.
                                            if (couponmoney > 0) {
                                                mTvCoupon.setText(String.format("+%1$s", couponmoney));
                                            } else {
                                                mTvCoupon.setText(String.format("%1$s", couponmoney));
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                    mTvTotal.setText(spannableString);
                                    break;
                                case 3://余额+积分混合支付
                                    // The float coupons value prints with a trailing ".0", which
                                    // is removed, so 120.0 shows as "120".
                                    mTvTotal.setText("共计 " + (body.getFloat("coupons") + "").replace(".0", "") + "积分+¥0.01");
                                    mTvCoupon.setText(String.format("- %1$s", body.getInteger("coupons")));
                                    break;
                                default:
                                    break;
                            }
                            try {
                                // Only goodsType "5" shows the expected pickup time, hidden when
                                // it is empty; a missing field is caught and ignored.
                                if (body.getString("goodsType").equals("5")) {
                                    showTimeCome.setVisibility(body.getString("deliveryTime").equals("") ? View.GONE : View.VISIBLE);
                                    showTimeComeTv.setText("预计" + body.getString("deliveryTime") + "提货");
                                } else {
                                    showTimeCome.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // Any non-200 code shows the server message and nothing on the page is
                            // updated.
                            new TipDialog(StoreOrderDetailActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }
                });
    }

    /**
     * token
     */
    private void gettoken() {
        // Fetches the auth token into the token field; on a non-200 code the field keeps its old
        // value and the message is shown.
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            token = body.getString("data");
                        } else {
                            new TipDialog(StoreOrderDetailActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param orderStatus 订单状态
     * @param orderNumber 订单号
     * @param userId      用户id
     */
    private void modifyOrderState(final int orderStatus, String orderNumber, final String userId) {
        // Posts the next status, current status plus one (1 becomes 2), with the raw token as
        // Authorization. Success posts event 1118754 and reloads the order; failure shows the
        // message, finishes the screen when that dialog closes, and refreshes the token.
        OkGo.<JSONObject>post(UrlUtil.getModifyOrderStateURL())
                .tag(this)
                .params("orderState", orderStatus + 1)
                .params("orderNo", orderNumber)
                .params("userId", userId)
                .headers("Authorization", token)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            EventBusUtil.post(new MessageEvent(1118754));
                            Toast.makeText(StoreOrderDetailActivity.this, "确认成功", Toast.LENGTH_LONG).show();
                            getOrderInfo(orderNo);
                        } else {
                            TipDialog dialog = new TipDialog(StoreOrderDetailActivity.this, body.getString("message"));
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                            gettoken();
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                        super.onError(response);
                        gettoken();
                    }
                });
    }

    /**
     * 描述:获取骑手信息
     */
    private void getRunermsg(String orderNumber) {
        // Fetches rider details with the order number appended to the path; this endpoint signals
        // success with status 0, not code 200, and the rider row is shown either way.
        OkGo.<JSONObject>get(UrlUtil.getRunerMsg() + "/" + orderNumber)
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试骑手信息", body.toString());
                        ordeDetailSendName.setVisibility(View.VISIBLE);
                        if (body.containsKey("status")) {
                            if (body.getInteger("status") == 0) {
                                body = JSON.parseObject(body.getString("data"));
                                runName.setText(body.getString("workerName"));
                                runPhone.setText(body.getString("workerPhone"));

                            }
                        }
                        body.clear();
                    }
                });
    }

    /**
     * 获取已退货物列表
     */
    private void getReturnGoods() {
        // Reloads the order and reads its first return record for the reason, refund text and
        // photos; it uses mNewOrder, so it must run after getOrderInfo has set it.
        OkGo.<JSONObject>get(UrlUtil.getRevokePage())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            Log.e("测试骑手信息", body.toString());
                            showReturnY.setVisibility(View.VISIBLE);
                            if (body.containsKey("code")) {
                                if (body.getInteger("code").intValue() == 200) {
                                    body = JSON.parseObject(body.getString("data"));

                                    // Only the first element of returnList is used; an empty list
                                    // throws and the outer catch skips the whole update.
                                    JSONObject returnListbody = JSON.parseObject(JSON.parseArray(body.getString("returnList")).get(0).toString());
                                    switch (Integer.valueOf(returnListbody.getString("returnStatus"))) {//售后状态,1-申请售后,2-拒绝售后，3-同意申请，4-完成
                                        case 1://申请售后
                                            break;
                                        case 2://拒绝售后
                                            userAuditRemark.setText("拒绝原因：" + returnListbody.getString("userAuditRemark"));
                                            break;
                                        case 3://同意申请
                                            // The merchant note row is hidden when the remark is
                                            // empty, but its text is set either way.
                                            if (returnListbody.getString("userAuditRemark").equals("")) {
                                                userAuditRemark2.setVisibility(View.GONE);
                                            } else {
                                                userAuditRemark2.setVisibility(View.VISIBLE);
                                            }
                                            userAuditRemark2.setText("商家提醒：" + returnListbody.getString("userAuditRemark"));
                                            break;
                                        case 4://完成
                                            break;
                                    }
                                    final String orderType = (body.getString("orderType") == null || body.getString("orderType").isEmpty() || body.getString("orderType").equals("0")) ? "0" : "1";
                                    if (orderType.equals("1")) {
                                        // Points orders list each non-zero extra: coupons 200,
                                        // service 2.0 and delivery 5.0 give
                                        // "退还积分200+服务费2.0+配送费5.0".
                                        String tuikuan = "退还积分" + body.getInteger("coupons");
                                        if (mNewOrder.getServiceMoney() > 0) {
                                            tuikuan += "+服务费" + mNewOrder.getServiceMoney();
                                        }
                                        if (mNewOrder.getPackagingCostsOnly() > 0) {
                                            tuikuan += "+包装费" + mNewOrder.getPackagingCostsOnly();
                                        }
                                        if (mNewOrder.getDeliverMoney() > 0) {
                                            tuikuan += "+配送费" + mNewOrder.getDeliverMoney();
                                        }
                                        tv_return_money_type.setText(tuikuan);
                                        showReturnMoney.setText(String.format("%1$s", body.getInteger("coupons")));
                                        showReturnMoney.setVisibility(View.GONE);
                                    } else {
                                        tv_return_money_type.setText("退款金额");
                                        showReturnMoney.setText("¥" + returnListbody.getDouble("applyReturnMoney"));
                                    }
                                    returnText.setText("退货原因：" + returnListbody.getString("applyReturnRemark"));
                                    // Cleared first so a reload does not duplicate photos; a
                                    // missing applyReturnImages field is caught and leaves the
                                    // list empty.
                                    mReturnImage.clear();

                                    try {
                                        String[] applyReturnImages = returnListbody.getString("applyReturnImages").split(",");
                                        for (String applyReturnImage : applyReturnImages) {
                                            mReturnImage.add(applyReturnImage);
                                        }
                                    } catch (Exception e) {

                                    }
                                    mShowImagesAdapter.notifyDataSetChanged();

                                }
                            }
                        } catch (Exception e) {

                        }
                        body.clear();
                    }
                });
    }

    /**
     * 描述:撤销订单
     */
    private void getCanelGoods() {
        // Cancels the order, sending the first return record's id or null; on success it waits one
        // second, then posts event 1123344 with the tab id if one was passed and finishes.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        OkGo.<JSONObject>post(UrlUtil.getCanelOrder())
                .tag(this)
                .params("userId", "" + userInfo.getId())
                .params("orderNo", orderNo)
                .params("returnId", mNewOrder.getReturnList().size() > 0 && mNewOrder.getReturnList().get(0) != null ? mNewOrder.getReturnList().get(0).getReturnId() : null)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试骑手信息", body.toString());
                        showReturnY.setVisibility(View.VISIBLE);
                        if (body.containsKey("code") && body.getInteger("code").intValue() == 200) {
                            Toast.makeText(StoreOrderDetailActivity.this, "撤销订单申请成功", Toast.LENGTH_SHORT).show();
                            // 延时一秒后通知列表刷新并关闭页面
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    int fragmentId = getIntent().getIntExtra("fragmentId", -1);
                                    if (fragmentId != -1) {
                                        EventBusUtil.<Integer>post(new MessageEvent<Integer>(1123344, fragmentId));
                                    }
                                    finish();
                                }
                            }, 1000);


                        } else {
                            Toast.makeText(StoreOrderDetailActivity.this, "撤销订单申请失败", Toast.LENGTH_SHORT).show();
                        }
                        body.clear();
                    }
                });
    }


    /**
     * 弹出警示框
     */
    private void showSettingDialog(int type) {
        // Confirm (left) runs the action for the type: 20 revokes the return through modiyRevoke
        // and 14 cancels through getCanelGoods; the right button only closes the dialog.
        final WarningDialog warningDialog = new WarningDialog(StoreOrderDetailActivity.this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
                if (type == 20) {//取消退货
                    modiyRevoke();
                }
                if (type == 14) {//撤销订单
                    getCanelGoods();
                }
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
            }
        });
    }

    /**
     * 描述:取消退货申请
     */
    private void modiyRevoke() {
        // User id comes from preference key "ui", unlike the evaluate and cancel calls, which
        // parse the stored user object. Success posts event 1123097, posts 1123344 with the tab id
        // when one was passed, and closes the screen.
        Log.e("用户id", PreferencesUtil.getString("ui", true));
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.RevokeOrder()).tag(this);
        postRequest.params("userId", PreferencesUtil.getString("ui", true));
        postRequest.params("orderNo", orderNo);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试点击", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    EventBusUtil.post(new MessageEvent(1123097));
                    int fragmentId = getIntent().getIntExtra("fragmentId", -1);
                    if (fragmentId != -1) {
                        EventBusUtil.<Integer>post(new MessageEvent<Integer>(1123344, fragmentId));
                    }
                    finish();
                } else {
                    Toast.makeText(StoreOrderDetailActivity.this, body.getString("message"), Toast.LENGTH_SHORT).show();
                }
                body.clear();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                super.onError(response);
                Log.e("测试点击", response.toString());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so backing out of the return screen leaves the page
        // as it is.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 8807:
                // After a return is submitted, the goods list is emptied, the token refreshed and
                // the whole order reloaded so the status and panels match the server.
                mOrderGoodsList.clear();
                gettoken();
                getOrderInfo(orderNo);
                break;
        }

    }
}
