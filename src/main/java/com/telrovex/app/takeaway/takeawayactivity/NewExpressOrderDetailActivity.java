/*
 * Shows one express pickup order and lets the user act on it. initData reads the order id from the
 * launching intent and the user record from preferences, then getPosthouseOrderById fetches the
 * order, fills the bound views, chooses the visible action panels from orderStatus, and hands map
 * markers to getLocationInfo when a rider id is present. Cancelling goes through a bottom dialog
 * that builds a CancelOderReason; aesEncryption posts its fields to one endpoint and passes the
 * returned data string to confirmPosthouseOrder, which calls the action endpoint and reloads.
 * Click handlers dial numbers, copy text, open a dialog or start NewPayActivity, and an EventBus
 * subscriber reloads on a matching event code.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewNorderResonAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CancelOderReason;
import com.telrovex.app.takeaway.takeawaymodel.ConfirmOrder;
import com.telrovex.app.takeaway.takeawaymodel.DeletePosthouse;
import com.telrovex.app.takeaway.takeawaymodel.ExpressOrder;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.NorderReson;
import com.telrovex.app.takeaway.takeawaymodel.OrderExpressNo;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.takeaway.takeawaywidget.NewExpressDialog;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

@BindEventBus
public class NewExpressOrderDetailActivity extends BaseActivity {

    /**
     * ButterKnife binds these views from the layout that initView returns. getPosthouseOrderById
     * writes into them on each load, and nothing clears them between loads, so a value set for one
     * order status stays until a later load overwrites it.
     */
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.orderTitle)
    TextView orderTitle;
    @BindView(R.id.orderCode)
    TextView orderCode;
    @BindView(R.id.callExp)
    TextView callExp;
    @BindView(R.id.callRider)
    TextView callRider;
    /**
     * The map view is handed to MapUtils in initData, together with savedInstanceState; the status
     * switch shows it only for statuses 3 and 4.
     */
    @BindView(R.id.exp_map)
    MapView exp_map;
    @BindView(R.id.istakeTimeSlotLy)
    LinearLayout istakeTimeSlotLy;

    @BindView(R.id.takeAddress)
    TextView takeAddress;
    @BindView(R.id.mainAddress)
    TextView mainAddress;
    @BindView(R.id.takeUserName)
    TextView takeUserName;
    @BindView(R.id.mainUserName)
    TextView mainUserName;
    @BindView(R.id.takeMobile)
    TextView takeMobile;
    @BindView(R.id.mainMobile)
    TextView mainMobile;
    @BindView(R.id.goodsInfo)
    TextView goodsInfo;
    @BindView(R.id.expressName)
    TextView expressName;
    @BindView(R.id.goodsEstimeateWeight)
    TextView goodsEstimeateWeight;
    @BindView(R.id.estimateAmount)
    TextView estimateAmount;
    @BindView(R.id.takeTimeSlot)
    TextView takeTimeSlot;
    @BindView(R.id.posthouseName)
    TextView posthouseName;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    /**
     * The six user_edit panels are toggled per status. Statuses 0, 1, 2 and 5 show panel 1;
     * statuses 3 and 4 show panel 6; statuses 7 and 8 show panel 4; statuses 100 and 101 hide all
     * of them; status 6 hides panels 2 to 6 and leaves panel 1 as it was.
     */
    @BindView(R.id.user_edit_1)
    LinearLayout user_edit_1;
    /**
     * clickView derives the payment type from this button's text: "立即支付" gives pay type 1, and any
     * other text gives 2. Statuses 3 and 5 set that text, and no step resets it.
     */
    @BindView(R.id.yesOrder)
    TextView yesOrder;
    @BindView(R.id.noOrdeer)
    TextView noOrdeer;
    @BindView(R.id.user_edit_2)
    LinearLayout user_edit_2;
    @BindView(R.id.user_edit_3)
    LinearLayout user_edit_3;
    @BindView(R.id.user_edit_4)
    LinearLayout user_edit_4;
    @BindView(R.id.user_edit_5)
    LinearLayout user_edit_5;
    @BindView(R.id.user_edit_6)
    LinearLayout user_edit_6;
    @BindView(R.id.copyOrder)
    TextView copyOrder;
    /**
     * Holds the courier number shown for statuses 7 and 8. The copyEx click copies its trimmed
     * text, and that includes the placeholder when there is no number.
     */
    @BindView(R.id.expno)
    TextView expno;
    /**
     * Labels the fee line. It reads "预估费用" with estimateAmount for statuses 0, 100 and 101, and
     * "支付费用" with compensateAmount for the other handled statuses.
     */
    @BindView(R.id.yugu)
    TextView yugu;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    LinearLayout printView;


    /**
     * Value of the intent's "orderNo" extra. It is sent as the "id" parameter on every reload and
     * is what the copyOrder click puts on the clipboard.
     */
    private String orderNo;
    private Context mContext;
    /**
     * String form of the stored user's id. It is sent as stationmasterId in action requests and as
     * the user id in the payment data.
     */
    private String  mUserId="";
    /**
     * Typed copy of the last loaded order. The phone, payment, cancel and hotline handlers read
     * it, so they depend on a load having finished.
     */
    private ExpressOrder mExpressOrder;
    /**
     * Stays "" unless the response carries a non-null serviceVoucherImageUrl.
     */
    private String serviceVoucherImageUrl = "";
    /**
     * Holds the inputs that aesEncryption reads for type 1.
     */
    private ConfirmOrder confirmOrder;//所有确认操作之后的请求集合
    /**
     * Built by the cancel dialog's confirm button; aesEncryption reads it for type 2.
     */
    private CancelOderReason mCancelOderReason;//取消原因
    private Dialog mCannelOrderDialog;//取消订单弹框
    /**
     * Holds the inputs that aesEncryption reads for type 3.
     */
    private DeletePosthouse mDeletePosthouse;//删除订单bean类
    /**
     * Copy of totalAmount from the last successful load.
     */
    private double totalAmountDouble = 0;//支付金额
    private MapUtils mMapUtils;
    /**
     * Rider mobile number taken from riderInfo during a load. It stays at its previous value,
     * initially "", when riderInfo is missing or cannot be parsed. The callRider click dials it.
     */
    private String riderPhone = "";
    NewExpressDialog mExpressDialog = null;
    /**
     * When this is non-null, onActivityResult writes the returned "data" string into it for
     * request code 6699.
     */
    EditText editYesCourierNumberTt = null;
    /**
     * Hotline from the order response. kefu dials it only when the order also has a courier
     * number.
     */
    private String expressServiceHotline;
    /**
     * Holds the inputs that aesEncryption reads for type 4.
     */
    private OrderExpressNo mOrderExpressNo;

    private UiSettings mUiSettings;//地图概要图设置类

    /**
     * compensateAmount from the last load. It is shown as the payable fee for most statuses and is
     * sent as the amount for status 5 through the ExpressOrder copy.
     */
    private double compensateAmount;
    @Override
    protected int initView() {
        // Layout resource for this screen; it holds every id that the bound views and the click
        // list refer to.
        return R.layout.takeaway_activity_expressorderdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set first, because the later callbacks and dialogs use mContext for toasts, TipDialogs
        // and the difference dialog.
        mContext = this;
        mTvTitle.setText("订单详情");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Created before the first request, so that getLocationInfo can place markers through
        // mMapUtils when its response arrives.
        mMapUtils = new MapUtils(exp_map, savedInstanceState);
        orderNo = getIntent().getStringExtra("orderNo");
        // The user record is stored as JSON under preference key "u". This step requires it to be
        // present, because its id is read on the next line.
        UserInfo userInfo=JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);

        mUserId=userInfo.getId()+"";
        // Starts the first load; apart from the title, everything on screen comes from that
        // callback.
        getPosthouseOrderById(orderNo);
    }

    /**
     * Fetches one order by id and renders it. A body with code 200 and non-null data fills the
     * screen, a non-200 body shows its message in a TipDialog, and any exception in the outer
     * block shows a parse-error toast. When that happens, the views not yet written keep their
     * earlier content.
     */
    private void getPosthouseOrderById(String orderNo) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getPosthouseOrderById())
                .tag(this)
                .params("id", orderNo);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonobject = response.body();
                    // A code 200 body whose data is absent or null changes nothing on screen.
                    if (jsonobject.containsKey("code") && jsonobject.getInteger("code") == 200) {
                        if (jsonobject.containsKey("data") && jsonobject.getString("data") != null) {
                            String respose = jsonobject.getString("data");
                            JSONObject json = JSON.parseObject(respose);
                            JSONObject json2;
                            // getDouble returns a boxed value. If compensateAmount is absent,
                            // unboxing it into the primitive field throws, and the outer catch
                            // reports a parse error before any view is filled.
                            compensateAmount=json.getDouble("compensateAmount");
                            orderCode.setText("#" + json.getInteger("orderCode"));
                            expressServiceHotline=json.getString("expressServiceHotline");
                            // The same data string is parsed twice. The raw json feeds the views,
                            // and the ExpressOrder copy feeds the click handlers, kefu and the
                            // courier number display.
                            mExpressOrder = JSON.parseObject(respose, ExpressOrder.class);
                            // Joins three fields with "  |  " and appends the weight unit. For
                            // example, goods "A", express "B" and weight 2 give "A  |  B  |  2公斤".
                            goodsInfo.setText(json.getString("goodsInfo") + "  |  " + json.getString("expressName") + "  |  " + json.getInteger("goodsEstimeateWeight") + "公斤");
                            expressName.setText(json.getString("expressName"));
                            goodsEstimeateWeight.setText(json.getInteger("goodsEstimeateWeight") + "公斤");
                            // takeAddressJson and mailAddressJson are JSON strings nested inside
                            // data, so each one is parsed on its own. json2 is reused for both.
                            json2 = JSON.parseObject(json.getString("takeAddressJson"));
                            takeAddress.setText(json2.getString("address"));
                            takeUserName.setText(json2.getString("userName"));
                            takeMobile.setText(json2.getString("mobile"));
                            json2 = JSON.parseObject(json.getString("mailAddressJson"));
                            mainAddress.setText(json2.getString("address"));
                            mainUserName.setText(json2.getString("userName"));
                            mainMobile.setText(json2.getString("mobile"));
                            estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("estimateAmount")));
                            try {
                                // riderTakeTime is epoch milliseconds. When it is absent, the null
                                // Long makes new Date throw, and the catch shows the raw
                                // takeTimeSlot string instead.
                                takeTimeSlot.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(json.getLong("riderTakeTime"))));
                            }catch (Exception e){
                                takeTimeSlot.setText(json.getString("takeTimeSlot"));
                            }
                            // Reading totalAmount into a primitive has the same unboxing rule as
                            // compensateAmount: a missing value ends the load in the outer catch.
                            totalAmountDouble = json.getDouble("totalAmount");
                            totalAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("totalAmount")));
                            tvOrderNo.setText(json.getString("orderNo"));
                            callExp.setText("联系客服");
                            // createTime is epoch milliseconds, formatted down to the second. It
                            // has no fallback, so a missing value also ends in the outer catch.
                            String showTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(json.getLong("createTime")));
                            createTime.setText(showTime);
                            if (json.getString("serviceVoucherImageUrl") != null) {
                                serviceVoucherImageUrl = json.getString("serviceVoucherImageUrl");
                            }
                            posthouseName.setText(json.getString("posthouseName"));
                            ;
                            // The pickup-time row is hidden only while orderStatus is 0.
                            istakeTimeSlotLy.setVisibility(json.getInteger("orderStatus") == 0 ? View.GONE : View.VISIBLE);
                            // Each case sets the status text, the headline, map visibility, the
                            // action panels and the amount shown. A status value with no case
                            // leaves all of these as the layout or the previous load left them.
                            switch (json.getInteger("orderStatus")) {
                                case 0:
                                    orderStatus.setText("等待站点确认");
                                    orderTitle.setText("正在等待站点调度，请耐心等待...");
                                    exp_map.setVisibility(View.GONE);
                                    user_edit_1.setVisibility(View.VISIBLE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("预估费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("estimateAmount")));
                                    break;
                                case 1:
                                    orderStatus.setText("等待用户支付");
                                    String sValue = "站点已确认订单，请在尽快支付快递费用\n                        暂不支持到付";
                                    SpannableString strTitle = new SpannableString(sValue);
                                    strTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#AF31AF")), 43, 49, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    orderTitle.setText(strTitle);
                                    exp_map.setVisibility(View.GONE);
                                    yesOrder.setVisibility(View.VISIBLE);
                                    user_edit_1.setVisibility(View.VISIBLE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));
                                    break;
                                case 2:
                                    orderStatus.setText("等待骑手接单");
                                    orderTitle.setText("正在分配取件骑手，请耐心等待...");
                                    exp_map.setVisibility(View.GONE);
                                    user_edit_1.setVisibility(View.VISIBLE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));
                                    break;
                                case 3:
                                    orderStatus.setText("骑手已接单");
                                    orderTitle.setText("骑手已接单，等待骑手开始服务");
                                    try {
                                        // riderInfo is a nested JSON string. If it is missing or
                                        // unparsable, the empty catch keeps the previous
                                        // riderPhone while the call button still becomes visible.
                                        JSONObject ritInfo = JSON.parseObject(json.getString("riderInfo"));
                                        riderPhone = ritInfo.getString("mobile");
                                    } catch (Exception e) {

                                    }
                                    callRider.setVisibility(View.VISIBLE);
                                    yesOrder.setText("立即支付");
                                    exp_map.setVisibility(View.VISIBLE);
                                    user_edit_1.setVisibility(View.GONE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.VISIBLE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));
                                    break;
                                case 4:
                                    orderStatus.setText("骑手取件中");
                                    orderTitle.setText("正在等待骑手上门取件，请耐心等待...");
                                    try {
                                        JSONObject ritInfo = JSON.parseObject(json.getString("riderInfo"));
                                        riderPhone = ritInfo.getString("mobile");
                                    } catch (Exception e) {

                                    }
                                    callRider.setVisibility(View.VISIBLE);
                                    exp_map.setVisibility(View.VISIBLE);
                                    user_edit_1.setVisibility(View.GONE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.VISIBLE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));
                                    break;
                                case 5:
                                    orderStatus.setText("取件支付");
                                    orderTitle.setText("请尽快支付费用，骑手小哥待命中...");
                                    yesOrder.setText("立即支付");
                                    exp_map.setVisibility(View.GONE);
                                    yesOrder.setVisibility(View.VISIBLE);
                                    user_edit_1.setVisibility(View.VISIBLE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));
                                    break;
                                case 6:
                                    orderStatus.setText("取件成功");
                                    orderTitle.setText("骑手取件成功，正在赶往站点");
                                    exp_map.setVisibility(View.GONE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));
                                    break;
                                case 7:
                                    orderStatus.setText("站点收件成功");
                                    orderTitle.setText("站点收件成功");
                                    // Shows the order's courier number, or a placeholder when
                                    // there is none. Case 8 repeats this case step for step.
                                    expno.setText(mExpressOrder.getExpressNo() == null ? "暂无快递单号" : mExpressOrder.getExpressNo());
                                    exp_map.setVisibility(View.GONE);
                                    user_edit_1.setVisibility(View.GONE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.VISIBLE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));
                                    break;
                                case 8:
                                    orderStatus.setText("站点收件成功");
                                    orderTitle.setText("站点收件成功");
                                    expno.setText(mExpressOrder.getExpressNo() == null ? "暂无快递单号" : mExpressOrder.getExpressNo());
                                    exp_map.setVisibility(View.GONE);
                                    user_edit_1.setVisibility(View.GONE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.VISIBLE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("支付费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("compensateAmount")));

                                    break;
                                case 100:
                                    orderStatus.setText("用户取消");
                                    // For the two cancelled states, the headline shows the
                                    // server's cancelReason instead of fixed text.
                                    orderTitle.setText(json.getString("cancelReason"));
                                    exp_map.setVisibility(View.GONE);
                                    user_edit_1.setVisibility(View.GONE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("预估费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("estimateAmount")));
                                    break;
                                case 101:
                                    orderStatus.setText("驿站已取消");
                                    orderTitle.setText(json.getString("cancelReason"));
                                    exp_map.setVisibility(View.GONE);
                                    user_edit_1.setVisibility(View.GONE);
                                    user_edit_2.setVisibility(View.GONE);
                                    user_edit_3.setVisibility(View.GONE);
                                    user_edit_4.setVisibility(View.GONE);
                                    user_edit_5.setVisibility(View.GONE);
                                    user_edit_6.setVisibility(View.GONE);
                                    yugu.setText("预估费用");
                                    estimateAmount.setText(StringUtil.doubleToAccuracy(json.getDouble("estimateAmount")));
                                    break;
                            }

                            // Any failure in the map block, such as missing coordinates, is
                            // swallowed, so the details already written stay on screen and no
                            // markers are placed.
                            try {
                                LatLng riderLatLng, sendLatLng;
                                // riderLatLng holds the pickup coordinates from takeLat/takeLng,
                                // and sendLatLng holds the posthouse coordinates. getLocationInfo
                                // later moves the second marker to the rider's reported position.
                                riderLatLng = new LatLng(json.getDouble("takeLat"), json.getDouble("takeLng"));
                                sendLatLng = new LatLng(json.getDouble("posthouseLat"), json.getDouble("posthouseLng"));
                                // Each marker inflates its own copy of the same item layout,
                                // because each is turned into a separate bitmap with its own icon
                                // and label.
                                final View location_start_pot = View.inflate(NewExpressOrderDetailActivity.this, R.layout.item_market_expre, null);
                                TextView nameExpre = location_start_pot.findViewById(R.id.distance_text);
                                ImageView picKindExpre = location_start_pot.findViewById(R.id.showImage);
                                picKindExpre.setImageResource(R.drawable.xhdpi_errand2_icon_collect);
                                final View location_start_pot2 = View.inflate(NewExpressOrderDetailActivity.this, R.layout.item_market_expre, null);
                                TextView nameExpre2 = location_start_pot2.findViewById(R.id.distance_text);
                                ImageView picKindExpre2 = location_start_pot2.findViewById(R.id.showImage);
                                picKindExpre2.setImageResource(R.drawable.xhdpi_errand_icon_collect);
                                // The distance is whole metres, and the km branch uses long
                                // division. For example, 2350 gives "取件2km" and 850 gives
                                // "取件850m".
                                long distace = measureDistance(riderLatLng, sendLatLng);//距离
                                String minpick = "";
                                if (distace >= 1000) {
                                    minpick = distace / 1000 + "km";
                                } else {
                                    minpick = distace + "m";
                                }
                                nameExpre.setText("取件" + minpick);
                                try {
                                    // Labels the second marker with the rider's name. Without a
                                    // parsable riderInfo, the label is emptied and its icon
                                    // hidden.
                                    JSONObject riderinfo = JSON.parseObject(json.getString("riderInfo"));
                                    riderPhone = riderinfo.getString("mobile");
                                    nameExpre2.setText(riderinfo.getString("name"));
                                } catch (Exception e) {
                                    nameExpre2.setText("");
                                    picKindExpre2.setVisibility(View.GONE);
                                }
                                // The first marker stays at the pickup point with the distance
                                // label. The second is built at the posthouse and then
                                // repositioned by getLocationInfo.
                                MarkerOptions option1 = new MarkerOptions().position(riderLatLng).draggable(true)
                                        .icon(BitmapDescriptorFactory.fromView(location_start_pot));
                                MarkerOptions option2 = new MarkerOptions().position(sendLatLng).draggable(true)
                                        .icon(BitmapDescriptorFactory.fromView(location_start_pot2));
                                // Markers reach the map only through getLocationInfo, so an order
                                // without riderId gets no markers.
                                if (json.getString("riderId") != null) {
                                    getLocationInfo(json.getString("riderId"), option1, option2);
                                }
                            }catch (Exception e){

                            }
                        }
                    } else {
                        new TipDialog(NewExpressOrderDetailActivity.this, jsonobject.getString("message")).show();
                    }
                }catch (Exception e){
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }

    /**
     * 设置窗口背景透明度
     *
     * @param context
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window. FLAG_DIM_BEHIND is added on every call
        // and never cleared here, so calling it with 1f only restores the alpha.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 测量两个地理坐标点之间的距离
     *
     * @param fromPoint
     * @param toPoint
     * @return 两个地理坐标点之间的距离，单位：米
     */
    public static long measureDistance(LatLng fromPoint, LatLng toPoint) {
        // Equatorial radius of the WGS84 ellipsoid, in metres; the distance is computed on a
        // sphere of this radius.
        double earthRadius = 6378137;
        double lng1 = fromPoint.longitude;
        double lat1 = fromPoint.latitude;

        double lng2 = toPoint.longitude;
        double lat2 = toPoint.latitude;
        // Degrees are converted to radians before the trigonometry.
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double latDiff = radLat1 - radLat2;
        double lngDiff = (lng1 * Math.PI / 180.0) - (lng2 * Math.PI / 180.0);
        // Haversine central angle between the two points, in radians. Multiplying it by the radius
        // gives the arc length in metres.
        double s = 2 * Math.asin(Math
                .sqrt(Math.pow(Math.sin(latDiff / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lngDiff / 2), 2)));
        s = s * earthRadius;
        // Math.round returns a long, so dividing by 10000 is integer division and drops the
        // fraction. For example, 1234.56 becomes 12345600 after scaling, and then 1234.
        s = Math.round(s * 10000) / 10000;
        return (long) s;
    }

    @Nullable
    @OnClick({R.id.callExply, R.id.iv_activity_actionbar_left, R.id.posthouseNameLy,R.id.copyEx,R.id.noOrdeer, R.id.yesOrder,
            R.id.viewVoucher, R.id.EnterExpressBillNo, R.id.delectOrder,R.id.noOrdeer1,R.id.callRider,R.id.copyOrder,R.id.differenceOrder})
    public void clickView(final View view) {
        int id = view.getId();
        switch (id) {
            case R.id.callExply:
                kefu();
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.posthouseNameLy:
                // Dials the mobile number stored on the loaded order.
                callPhone(mExpressOrder.getUserMoblie());
                break;
            case R.id.copyOrder:
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the id from the launching intent, not the text shown in tvOrderNo.
                ClipData mClipData = ClipData.newPlainText("Label", orderNo);
                mClipboardManager.setPrimaryClip(mClipData);
                Toast.makeText(NewExpressOrderDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.copyEx:
                ClipboardManager mClipboardManagerex= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipDataEx = ClipData.newPlainText("Label", expno.getText().toString().trim());
                mClipboardManagerex.setPrimaryClip(mClipDataEx);
                Toast.makeText(NewExpressOrderDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
        if (id == R.id.noOrdeer || id == R.id.yesOrder || id == R.id.viewVoucher
                || id == R.id.EnterExpressBillNo || id == R.id.delectOrder||id == R.id.lookReson||id == R.id.noOrdeer1||id == R.id.callRider||id == R.id.differenceOrder) {
            switch (view.getId()) {
                case R.id.callRider:
                    callPhone(riderPhone);
                    break;
                case R.id.differenceOrder:
                    // Each click builds and shows a new dialog from the difference-order layout.
                    mExpressDialog = new NewExpressDialog(mContext,R.layout.layout_difference_order);
                    mExpressDialog.show();
                    break;
                case R.id.noOrdeer:
                case R.id.noOrdeer1:
                    showCannelOrderDialog();
                    break;
                case R.id.yesOrder:
                    // Payment data holds the user id, the order number from the loaded order, the
                    // type taken from the button text, and source 1. NewPayActivity receives it
                    // with type 3.
                    UpWechatPayMentPosthouseData data = new UpWechatPayMentPosthouseData();
                    data.setUserid(mUserId);
                    data.setOrderno(mExpressOrder.getOrderNo());
                    data.setPayType(yesOrder.getText().toString().trim().equals("立即支付") ? 1 : 2);
                    data.setPaySrc(1);
                    startActivity(new Intent(this, NewPayActivity.class)
                            .putExtra("type", 3)
                            .putExtra("data", data)
                            .putExtra("amount", mExpressOrder.getOrderStatus() == 5 ? mExpressOrder.getCompensateAmount() : mExpressOrder.getPayAmount()));
                    break;
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. Any
     * exception, such as no app handling the intent, is swallowed without feedback.
     */
    private void callPhone(String mobile) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Makes the field focusable and focuses it before asking the input method to show, since
     * showSoftInput acts on the focused view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //第二个参数指定操作模式，0:非强制，隐藏、显示由系统自行决定
        imm.showSoftInput(editText, 0);
    }

    /**
     * Does nothing for a null field. HIDE_NOT_ALWAYS keeps a keyboard that the user opened
     * explicitly.
     */
    public static void hideSoftKeyboard(Context context, EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * type  1:订单确认  2:取消订单 3:删除订单 4 : 完成录入运单号
     *
     * @param type
     */
    private void aesEncryption(final int type) {
        // params uses org.json's JSONObject, which upJson sends as the JSON request body. The
        // response is still read with fastjson.
        org.json.JSONObject params = new org.json.JSONObject();
        if (type == 1) {
            try {
                params.put("stationmasterId", confirmOrder.getStationmasterId());
                params.put("pay_amount", confirmOrder.getPay_amount());
                params.put("oid", confirmOrder.getOid());
            } catch (JSONException e) {
            }
        }
        if (type == 2) {
            try {
                params.put("stationmasterId", mCancelOderReason.getStationmasterId());
                params.put("cancelReason", mCancelOderReason.getCancelReason());
                params.put("oid", mCancelOderReason.getOid());
            } catch (JSONException e) {
            }
        }
        if (type == 3) {
            try {
                params.put("stationmasterId", mDeletePosthouse.getStationmasterId());
                params.put("oid", mDeletePosthouse.getOid());
            } catch (JSONException e) {
            }
        }
        if (type == 4) {
            try {
                params.put("stationmasterId", mOrderExpressNo.getStationmasterId());
                params.put("oid", mOrderExpressNo.getOid());
                params.put("expressNo", mOrderExpressNo.getExpressNo());
            } catch (JSONException e) {
            }
        }
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.aesEncryption())
                .tag(this)
                .upJson(params);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonobject = response.body();
                    // The returned data string is forwarded unchanged as the action's payload. A
                    // non-200 body shows its message, and any exception shows a network-error
                    // toast.
                    if (jsonobject.containsKey("code") && jsonobject.getInteger("code") == 200) {
                        if (jsonobject.containsKey("data") && jsonobject.getString("data") != null) {
                            String aesPwd = jsonobject.getString("data");
                            if (type == 1) {
                                confirmPosthouseOrder(aesPwd, 1);//订单确认
                            }
                            if (type == 2) {
                                confirmPosthouseOrder(aesPwd, 2);//取消
                            }
                            if (type == 3) {
                                confirmPosthouseOrder(aesPwd, 3);//删除
                            }
                            if (type == 4) {
                                confirmPosthouseOrder(aesPwd, 4);//完成录入取件单号
                            }
                        }
                    } else {
                        new TipDialog(mContext, jsonobject.getString("message")).show();
                    }
                }catch (Exception e){
                    ToastUtil.showShort("网络错误");
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * type  1:订单确认  2:取消订单 3:删除订单 4 : 完成录入运单号
     *
     * @param insteadsigner
     * @param type
     */
    private void confirmPosthouseOrder(String insteadsigner, final int type) {
        // Stays "" for a type outside 1 to 4.
        String urlString = "";
        if (type == 1) {
            urlString = UrlUtil.confirmPosthouseOrder();
        }
        if (type == 2) {
            urlString = UrlUtil.cancelPosthouseOrderByUserId();
        }
        if (type == 3) {
            urlString = UrlUtil.deletePosthouseOrder();
        }
        if (type == 4) {
            urlString = UrlUtil.updatePosthouseOrderExpressNo();
        }
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(urlString)
                .tag(this)
                .params("data", insteadsigner);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonobject = response.body();
                    if (jsonobject.containsKey("code") && jsonobject.getInteger("code") == 200) {
                        if (type == 1 || type == 2||type == 4) {
                            // Broadcasts before the reload starts, so listeners hear of the change
                            // while this screen fetches fresh data.
                            EventBusUtil.post(new MessageEvent(1452370));
                            getPosthouseOrderById(orderNo);
                        }
                        if (type == 3) {
                            finish();
                        }
                        if (type == 4) {
                            Toast.makeText(mContext, "修改物流单号成功", Toast.LENGTH_SHORT).show();
                        }
                        EventBusUtil.post(new MessageEvent(8792391));
                    } else {
                        new TipDialog(NewExpressOrderDetailActivity.this, jsonobject.getString("message")).show();
                    }
                    // Runs after both success and failure handling, so the body is emptied once it
                    // has been read.
                    jsonobject.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Runs on the main thread, because it starts a reload that writes to views. A 1452369 event is
     * answered with the same broadcast and reload that a successful action triggers; other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1452369:
                EventBusUtil.post(new MessageEvent(1452370));
                getPosthouseOrderById(orderNo);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four conditions are needed. The editYesCourierNumberTt check skips the result when
        // no field is waiting for it.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 6699 &&
                editYesCourierNumberTt!=null&&
                data.getStringExtra("data") != null) {
            editYesCourierNumberTt.setText(data.getStringExtra("data"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //客服操作：有快递单号和快递客服电话时拨打快递客服，否则拨打平台客服
    private void kefu() {
        // Before the first load, mExpressOrder is null, so the fixed number is dialled.
        if (mExpressOrder != null) {
            if (!StringUtil.isEmpty(mExpressOrder.getExpressNo())&&!StringUtil.isEmpty(expressServiceHotline)){
                callPhone(expressServiceHotline);
            }else {
                callPhone("4000000000");
            }
        } else {
            callPhone("4000000000");
        }
    }

    /**
     * 取消订单
     */
    private void showCannelOrderDialog() {
        // A new dialog is built on every call, and mCannelOrderDialog always refers to the latest
        // one.
        mCannelOrderDialog = new Dialog(this, R.style.BottomDialog);
        View contentView2 = LayoutInflater.from(this).inflate(R.layout.takeaway_layout_no_ordeer, null, false);
        AutoUtils.auto(contentView2);
        ButterKnife.bind(contentView2);
        mCannelOrderDialog.setContentView(contentView2);
        mCannelOrderDialog.setCanceledOnTouchOutside(true);
        RecyclerView noOrderRy = contentView2.findViewById(R.id.noOrderRy);
        EditText noOrderResonEd = contentView2.findViewById(R.id.noOrderResonEd);
        LinearLayout layout = contentView2.findViewById(R.id.noOrderResonly);
        LinearLayout allNoOrderResonly = contentView2.findViewById(R.id.allNoOrderResonly);
        // The list is filled after the adapter is attached, so notifyDataSetChanged is needed to
        // show the seven preset reasons. Each reason starts unchosen (0).
        ArrayList<NorderReson> mNorderResons = new ArrayList<>();
        //取消原因
        NewNorderResonAdapter mNorderResonAdapter = new NewNorderResonAdapter(R.layout.takeaway_item_norderreson, mNorderResons);
        noOrderRy.setLayoutManager(new GridLayoutManager(mContext, 3));
        noOrderRy.setAdapter(mNorderResonAdapter);
        mNorderResons.add(new NorderReson("下错了", 0));
        mNorderResons.add(new NorderReson("不需要了", 0));
        mNorderResons.add(new NorderReson("太久了", 0));
        mNorderResons.add(new NorderReson("地址写错", 0));
        mNorderResons.add(new NorderReson("时间定错", 0));
        mNorderResons.add(new NorderReson("电话写错", 0));
        mNorderResons.add(new NorderReson("其他理由", 0));
        mNorderResonAdapter.notifyDataSetChanged();
        /**
         * 选择取消原因
         */
        mNorderResonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every reason is cleared, then the tapped one is marked. The
                // free-text area is shown only when the tapped reason is "其他理由".
                for (int i = 0; i < mNorderResons.size(); i++) {
                    mNorderResons.get(i).setIsChoose(0);
                }
                mNorderResons.get(position).setIsChoose(1);
                mNorderResonAdapter.notifyDataSetChanged();
                allNoOrderResonly.setVisibility(mNorderResons.get(position).getText().equals("其他理由") ? View.VISIBLE : View.GONE);
            }
        });

        // Stretches the dialog to the display width and docks it at the bottom. The activity
        // window is dimmed to 0.5 alpha while it is open.
        Window dialogWindow2 = mCannelOrderDialog.getWindow();
        Display display2 = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p2 = dialogWindow2.getAttributes();  // 获取对话框当前的参数值
        p2.width = display2.getWidth();    //宽
        dialogWindow2.setAttributes(p2);//设置生效
        mCannelOrderDialog.getWindow().setGravity(Gravity.BOTTOM);
        mCannelOrderDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        //设置透明背景
        backgroundAlpha(this, 0.5f);
        mCannelOrderDialog.show();

        // Registered after show, but it still covers every later dismissal: the cancel button, a
        // touch outside, and confirm. Each of these restores alpha 1.
        mCannelOrderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(NewExpressOrderDetailActivity.this, 1f);
            }
        });
        mCannelOrderDialog.findViewById(R.id.noOrderCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCannelOrderDialog.dismiss();
            }
        });
        mCannelOrderDialog.findViewById(R.id.noOrderSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the list is single choice, at most one reason is marked, and resonstr
                // ends up as that reason.
                boolean tag = false;
                String resonstr = "";
                //判断是否选择了取消订单原因
                for (int i = 0; i < mNorderResons.size(); i++) {
                    if (mNorderResons.get(i).getIsChoose() == 1) {
                        tag = true;
                        resonstr = mNorderResons.get(i).getText();
                    }
                }
                // Typed text with no chosen reason passes this check. "其他理由" with an empty text
                // field is rejected by the next branch.
                if (!tag && noOrderResonEd.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请选择取消订单原因", Toast.LENGTH_SHORT).show();
                } else if (resonstr.equals("其他理由") && noOrderResonEd.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请输入其他原因", Toast.LENGTH_SHORT).show();
                } else {
                    mCannelOrderDialog.dismiss();
                    mCancelOderReason = new CancelOderReason();
                    // Typed text wins over the chosen preset. For example, choosing "太久了" and
                    // typing nothing sends "太久了", while typing text sends the typed text whatever
                    // was chosen.
                    if (!noOrderResonEd.getText().toString().trim().equals("")) {
                        mCancelOderReason.setCancelReason(noOrderResonEd.getText().toString().trim());
                    } else {
                        mCancelOderReason.setCancelReason(resonstr);
                    }
                    // The order id comes from the loaded order and stationmasterId from the
                    // current user, and then the cancel request starts.
                    mCancelOderReason.setOid(mExpressOrder.getId());
                    mCancelOderReason.setStationmasterId(mUserId);
                    aesEncryption(2);
                }
            }
        });
    }




    /**
     * 定位骑手位置
     * @param riderUserId
     * @param markers1
     * @param markers2
     */
    private void getLocationInfo(String riderUserId, MarkerOptions markers1, MarkerOptions markers2) {
        // Fetches the rider position and draws both markers. The data field is "lng,lat", so
        // "120.1,30.2" becomes LatLng(30.2, 120.1). The first marker is drawn as given, and the
        // second is moved to the rider. A non-200 body toasts its message.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getLocationInfo())
                .tag(this)
                .params("riderUserId", riderUserId);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonobject = response.body();
                // Logs the whole response body at error level under a fixed tag.
                Log.e("token测试", jsonobject.toString());
                if (jsonobject.containsKey("code") && jsonobject.getInteger("code") == 200) {
                    try {
                        String[] locs = jsonobject.getString("data").split(",");
                        double longin = Double.valueOf(locs[0]);
                        double lantin = Double.valueOf(locs[1]);
                        LatLng mPos = new LatLng(lantin, longin);
                        ArrayList<MarkerOptions> markers = new ArrayList<>();
                        markers.add(markers1);
                        markers2.position(mPos);
                        markers.add(markers2);
                        // mMapUtils receives both markers together in one list.
                        mMapUtils.setPoint(markers, 250);
                    }catch (Exception e){
                        ToastUtil.showShort("数据解析异常");
                    }
                }else {
                    ToastUtils.showShort(jsonobject.getString("message"));
                }
                // Clears the body after both the success branch and the failure branch.
                jsonobject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }
}
