/*
 * Shows the confirm-order screen for a pickup-and-delivery errand. It reads the goods text, weight
 * and the pickup and delivery addresses from the launching Intent, asks the server for a price
 * quote, and puts both addresses on a map. The tip dialog sets currTip and the time picker sets
 * serveTime, and each tip change asks for the quote again. Submitting runs a fixed chain of
 * requests: the area switch check, then the order JSON is posted to the encryption endpoint, then
 * its returned string is posted to create the order, and on success the pay screen opens. The fee
 * text in tvRunFee is shown to the user and also parsed back as the order and payment amount, so
 * it must stay numeric.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.AddressInfo;
import com.telrovex.app.takeaway.takeawaymodel.AllPriceDetail;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.PriceDetail;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SingleClick;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.RunPriceDetailDialog;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.TipSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Carries BindEventBus, and onEventBusCome is the Subscribe-annotated receiver below. The
 * annotated view fields are bound by ButterKnife from the layout that initView returns.
 */
@BindEventBus
public class SubOrderGetGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottieLikeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottieLikeanimLy;
    /**
     * The map view is wrapped by mMapUtils, which is built from it and the saved instance state in
     * initData.
     */
    @BindView(R.id.rider_map)
    MapView riderMap;

    private MapUtils mMapUtils;

    /**
     * Holds the last successful quote. It stays null until the first quote succeeds;
     * showPriceDetailDialog does nothing while it is null, and setAddressPoint only adds the
     * distance label once it is set.
     */
    private AllPriceDetail mAllPriceDetail;

    private String mUserId;
    /**
     * Copied from takeAddress on each successful quote and passed to RunPriceDetailDialog.
     */
    private int mAreaId;

    /**
     * aesEncryption splits this on "、" and reads the first three parts as two item names and a
     * weight.
     */
    private String mGoodsInfo = "";//物品信息

    private double weight = 0;//重量

    /**
     * Both addresses come from Intent extras. Their getLngAndLat value is read as "lng,lat": index
     * 0 is longitude and index 1 is latitude, everywhere in this class.
     */
    private Address takeAddress;
    private Address mailAddress;

    @BindView(R.id.ll_take_goods_address)
    LinearLayout llTakeGoodsAddress;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.tv_take_name_phone)
    TextView tvTakeNamePhone;
    @BindView(R.id.ll_send_goods_address)
    LinearLayout llSendGoodsAddress;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_name_phone)
    TextView tvSendNamePhone;

    @BindView(R.id.tv_hint_tip)
    TextView tvHintTip;//小费

    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;//物品信息
    @BindView(R.id.ll_send_goods_address_info)
    LinearLayout llSendGoodsAddressInfo;
    @BindView(R.id.ll_renark)
    LinearLayout llRenark;
    @BindView(R.id.et_remark)
    EditText etRemark;//备注

    //配送费
    @BindView(R.id.tv_run_fee)
    TextView tvRunFee;

    @BindView(R.id.ll_service_time)
    LinearLayout llServiceTime;
    @BindView(R.id.tv_serve_time)
    TextView tvServeTime;

    /**
     * When checked, the order is sent with isOpenConfirmation 1; otherwise it is sent with 0.
     */
    @BindView(R.id.toggle_code)
    ToggleButton toggleCode;

    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;

    /**
     * A new tip dialog is created on every tap on the tip row.
     */
    private TipSelectDialog mTipSelectDialog;
    /**
     * Kept as a field so a second tap on the total-price row dismisses the open dialog instead of
     * opening another.
     */
    private RunPriceDetailDialog mRunPriceDetailDialog;


    @Override
    protected int initView() {
        return R.layout.activity_order_getgoods_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters here: setData must fill both addresses before queryStationList reads them,
        // and mBuffer must exist before the picker listener can write into it.
        mTvTitle.setText("确认订单");

        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        mMapUtils = new MapUtils(riderMap, savedInstanceState);

        // The user record is stored as JSON under preference key "u". mUserId is read from it only
        // for the payment data.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";

        // Shared buffer that the time picker listener clears and refills on every selection.
        mBuffer = new StringBuffer();

        setData();

        initTimeOptions();

        // The loading animation keeps playing until a quote succeeds; only that success path hides
        // it.
        lottieLikeanim.playAnimation();

        // First quote uses order type 3, the same orderType that aesEncryption submits.
        queryStationList(3);

    }

    @SuppressLint("SetTextI18n")
    private void setData() {

        // A missing weight extra falls back to 0. A missing address extra leaves that field null.
        mGoodsInfo = getIntent().getStringExtra("goodsInfo");
        weight = getIntent().getDoubleExtra("weight", 0);
        takeAddress = getIntent().getParcelableExtra("takeAddress");
        mailAddress = getIntent().getParcelableExtra("mailAddress");

        tvGoodsInfo.setText(mGoodsInfo);

        // Without an address extra, the two text views keep whatever the layout shows.
        if (takeAddress != null) {
            tvTakeAddress.setText(takeAddress.getAreaInfo() + takeAddress.getDoorInformation());
            // Name and mobile are joined by two ideographic (full-width) spaces.
            tvTakeNamePhone.setText(takeAddress.getTrueName() + "\u3000\u3000" + takeAddress.getMobile());
        }

        if (mailAddress != null) {
            tvSendAddress.setText(mailAddress.getAreaInfo() + mailAddress.getDoorInformation());
            tvSendNamePhone.setText(mailAddress.getTrueName() + "\u3000\u3000" + mailAddress.getMobile());
        }

    }

    @Override
    protected void initEvent() {

    }


    /**
     * Requests the cost calculation for the two address coordinates, the weight, currTip and
     * labelType. It is called at startup and after every tip change. On success it stores the
     * quote, shows the order amount and redraws the map markers.
     */
    private void queryStationList(int labelType) {

        OkGo.<JSONObject>get(UrlUtil.helpBuyingOrderCostCalculation())
                .tag(this)
                .params("areaId",takeAddress.getAreaId())
                .params("takeAddressServiceType",0)
                .params("tipAmount",currTip)
                .params("collectLng",mailAddress.getLngAndLat().split(",")[0])
                .params("collectLat",mailAddress.getLngAndLat().split(",")[1])
                .params("takeLng",takeAddress.getLngAndLat().split(",")[0])
                .params("takeLat",takeAddress.getLngAndLat().split(",")[1])
                .params("weight",weight)
                .params("orderType",labelType)
                .execute(new JsonObjectCallback(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            // Anything other than code 200 shows the server's message field in a
                            // TipDialog.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    mAllPriceDetail = JSON.parseObject(body.getString("data"), AllPriceDetail.class);
                                    if (mAllPriceDetail != null) {
                                        // Only this branch stops the animation, so after a failed
                                        // quote the loading overlay stays on screen.
                                        lottieLikeanim.cancelAnimation();
                                        lottieLikeanimLy.setVisibility(View.GONE);

                                        // The order amount becomes the visible fee. aesEncryption
                                        // and the payment step later parse this exact text with
                                        // Double.valueOf.
                                        tvRunFee.setText(mAllPriceDetail.getOrderAmount() + "");
                                        // Runs after mAllPriceDetail is set, so the delivery
                                        // marker can show the distance from this quote.
                                        setAddressPoint();
                                        mAreaId = takeAddress.getAreaId();
                                    } else {
                                        ToastUtil.showShort("网络繁忙，请稍后重试！");
                                    }
                                } else {
                                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                                }
                            } else {
                                new TipDialog(SubOrderGetGoodsActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Shows the HTTP status code joined to the response message, then lets the
                        // base callback handle the error as well.
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });

    }


    /**
     * Handles taps on the back arrow, the total-price row, the service-time row, the tip row, the
     * confirmation-code help and the submit button. A view id with no matching case does nothing.
     */
    @OnClick({R.id.iv_activity_actionbar_left, 2131299325, R.id.ll_service_time, R.id.tv_sure_order,
            R.id.ll_tip, R.id.ll_all_price, R.id.tv_hint_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left://返回
                finish();
                break;
            case R.id.ll_all_price:
                // Toggles the price detail dialog: dismiss it if it is showing, otherwise build
                // and show a new one.
                if (mRunPriceDetailDialog != null && mRunPriceDetailDialog.isShowing()) {
                    mRunPriceDetailDialog.dismiss();
                } else {
                    showPriceDetailDialog();
                }
                break;
            case R.id.ll_service_time:// 服务时间
                // timeOptions is built in initData; the null check covers a tap that arrives
                // before that.
                if (timeOptions != null) {
                    timeOptions.show();
                }
                break;
            case R.id.ll_tip://小费
                showTipSelectDialog();
                break;
            case R.id.tv_hint_code:
                // SingleClick.isSingle filters rapid repeated taps, so a burst of taps opens one
                // help page or starts one submit chain.
                if (SingleClick.isSingle()) {
                    startActivity(new Intent(this, WeexWeb3Activity.class)
                            .putExtra("title", "确认码")
                            .putExtra("url", UrlUtil.getBasicUrl4() + "sure_code_explain.html"));
                }
                break;

            case R.id.tv_sure_order:
                if (SingleClick.isSingle()) {
                    checkParameter();
                }
                break;

        }
    }

    /**
     * Starts the submit chain and is reached from both the submit button and the price dialog's
     * confirm. Without a pickup address it stops with a toast; otherwise the area switch check
     * follows.
     */
    private void checkParameter() {
        if (takeAddress == null){
            ToastUtil.showShort("请选择服务地址");
            return;
        }
        checkRunningBusinessSwitch(takeAddress.getAreaId());
    }

    /**
     * Asks whether errand service is enabled for the area. A data value of 0 stops with a toast;
     * any other value goes on to aesEncryption.
     */
    private void checkRunningBusinessSwitch(int areaId) {

        OkGo.<JSONObject>get(UrlUtil.checkRunningBusinessSwitch())
                .tag(this)
                .params("areaId",areaId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                // getInteger returns a boxed value, so a missing data field fails
                                // on unboxing and is caught below as the generic error.
                                int data = body.getInteger("data");
                                if (data == 0){
                                    ToastUtil.showShort("该区域没有开启跑腿服务");
                                } else {
                                    aesEncryption();
                                }
                            } else {
                                new TipDialog(SubOrderGetGoodsActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds the order with org.json's JSONObject, which is separate from the fastjson JSONObject
     * used in the callbacks. It posts that JSON and hands the returned data string unchanged to
     * addHelpBuyingOrderInfo as the request body.
     */
    private void aesEncryption() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

        org.json.JSONObject data = new org.json.JSONObject();
        // In this block, a serveTime equal to "立即取件" sends immediateService 0 with an empty
        // designatedServiceTime. Any other value sends 1 together with the formatted time string.
        try {

            // 订单类型
            data.put("orderType", 3);
            // 用户编号
            data.put("userId", userInfo.getId());
            // 订单来源
            data.put("orderSrc", 0);
            //订单金额
            data.put("orderAmount", Double.valueOf(tvRunFee.getText().toString()));
            //订单重量
            data.put("weight", weight);
            // Example: mGoodsInfo "A、B、5" becomes
            // {"info":[{"name":"A"},{"name":"B"}],"weight":"5"}. With fewer than three parts the
            // index access throws, the toast shows the exception message, and goodsInfo stays "".
            String goodsInfo = "";
            try {
                String[] infos = mGoodsInfo.split("、");
                List<JSONObject> jsonObjects = new ArrayList<>();
                JSONObject object0 = new JSONObject();
                object0.put("name", infos[0]);
                JSONObject object11 = new JSONObject();
                object11.put("name", infos[1]);
                jsonObjects.add(object0);
                jsonObjects.add(object11);

                JSONObject object5 = new JSONObject();
                object5.put("info", jsonObjects);
                object5.put("weight", infos[2]);

                goodsInfo = JSON.toJSONString(object5);
            } catch (Exception e) {
                ToastUtil.showShort(e.getMessage());
            }
            //物品信息
            data.put("goodsInfo", goodsInfo);

            //take address info
            AddressInfo tAddress = new AddressInfo();
            // The address text is the area info followed by the door information, the same text
            // setData shows.
            tAddress.setAddress(takeAddress.getAreaInfo() + takeAddress.getDoorInformation());
            tAddress.setMobile(takeAddress.getMobile());
            tAddress.setUserName(takeAddress.getTrueName());
            // Both address records carry the current user's head image.
            tAddress.setHeadUrl(userInfo.getHeadimg());

            // The address record is stored as a JSON string nested inside the outer JSON object,
            // not as a nested object.
            data.put("takeAddressJson", JSON.toJSONString(tAddress));

            //取件地址坐标
            data.put("takeLat", takeAddress.getLngAndLat().split(",")[1]);
            // Latitude comes from index 1 and longitude from index 0 of the "lng,lat" value.
            data.put("takeLng", takeAddress.getLngAndLat().split(",")[0]);

            // 城市编号
            data.put("areaId", takeAddress.getAreaId());

            //mail address info
            AddressInfo mAddress = new AddressInfo();
            mAddress.setAddress(mailAddress.getAreaInfo() + mailAddress.getDoorInformation());
            mAddress.setMobile(mailAddress.getMobile());
            mAddress.setUserName(mailAddress.getTrueName());
            mAddress.setHeadUrl(userInfo.getHeadimg());

            // Same string-nested layout as takeAddressJson, here for the delivery address.
            data.put("collectAddressJson", JSON.toJSONString(mAddress));

            //寄件地址坐标
            data.put("collectLat", mailAddress.getLngAndLat().split(",")[1]);
            data.put("collectLng", mailAddress.getLngAndLat().split(",")[0]);

            //文字备注
            data.put("textRemark", etRemark.getText().toString());
            //小费
            data.put("tipAmount", currTip);
            //立即服务
            data.put("immediateService", serveTime.equals("立即取件")?0:1);
            //指定服务时间
            data.put("designatedServiceTime", serveTime.equals("立即取件") ? "" : serveTime);

            //是否开启确认码功能
            data.put("isOpenConfirmation", toggleCode.isChecked()?1:0);
            //收货地址服务类型
            data.put("takeAddressServiceType",0);


        } catch (JSONException e) {
            // Execution continues after this toast, so the request below posts whatever fields
            // were added before the failure.
            ToastUtil.showShort("解析错误，请稍后重试！");
        }

        // The object is sent as the raw JSON request body.
        OkGo.<JSONObject>post(UrlUtil.aesEncryption())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    // The returned data string is forwarded as is; this class
                                    // never parses it.
                                    String data = body.getString("data");
                                    addHelpBuyingOrderInfo(data);
                                } else {
                                    ToastUtil.showShort("解析错误,请稍后重试！");
                                }
                            } else {
                                new TipDialog(SubOrderGetGoodsActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });

    }

    /**
     * Posts the string returned by the encryption endpoint as the JSON body. The response's data
     * field is itself a JSON string, which is parsed again to read orderNo and id.
     */
    private void addHelpBuyingOrderInfo(String data) {

        OkGo.<JSONObject>post(UrlUtil.addHelpBuyingOrderInfo())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    // body is replaced by the inner object, so the checks below
                                    // read fields of the parsed data, not of the outer response.
                                    body = JSON.parseObject(body.getString("data"));
                                    if (body.containsKey("orderNo") && body.getString("orderNo") != null) {
                                        String mOrderNo = body.getString("orderNo");
                                        // The order's id field is sent to payment as the session
                                        // id.
                                        String mSessionId = body.getString("id");

                                        //支付参数
                                        UpWechatPayMentPosthouseData upWechatPayMentPosthouseData = new UpWechatPayMentPosthouseData();
                                        upWechatPayMentPosthouseData.setUserid(mUserId);
                                        upWechatPayMentPosthouseData.setOrderno(mOrderNo);
                                        upWechatPayMentPosthouseData.setSessionId(mSessionId);
                                        // Payment type 1 and source 0 are fixed values for this
                                        // screen.
                                        upWechatPayMentPosthouseData.setPayType(1);
                                        upWechatPayMentPosthouseData.setPaySrc(0);
                                        // The payment total is parsed again from the fee text, so
                                        // it matches the orderAmount submitted in aesEncryption.
                                        upWechatPayMentPosthouseData.setTotalmoney(Double.valueOf(tvRunFee.getText().toString()));

                                        // Opens the pay screen with type 2, the payment data and
                                        // the amount. This screen stays open until onEventBusCome
                                        // closes it.
                                        startActivity(new Intent(SubOrderGetGoodsActivity.this, NewPayActivity.class)
                                                .putExtra("type",2)
                                                .putExtra("data", upWechatPayMentPosthouseData)
                                                .putExtra("amount",Double.valueOf(tvRunFee.getText().toString()))
                                        );
                                    } else {
                                        ToastUtil.showShort("解析错误,请稍后重试！");
                                    }
                                } else {
                                    ToastUtil.showShort("解析错误,请稍后重试！");
                                }

                            } else {
                                new TipDialog(SubOrderGetGoodsActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });

    }

    /**
     * Builds up to two markers: the pickup one without a label and the delivery one with the
     * distance. The map is cleared before they are set, so each new quote replaces the old markers
     * instead of adding to them.
     */
    private void setAddressPoint() {
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        if (takeAddress != null){
            // LatLng takes latitude first, so index 1 comes before index 0 of the "lng,lat" value.
            LatLng latLng1 = new LatLng(Double.valueOf(takeAddress.getLngAndLat().split(",")[1]), Double.valueOf(takeAddress.getLngAndLat().split(",")[0]));
            View view1 = View.inflate(this, R.layout.item_market_expre, null);
            TextView distance_text1 = view1.findViewById(R.id.distance_text);
            ImageView showImage = view1.findViewById(R.id.showImage);
            showImage.setImageResource(R.drawable.errand_icon_take);
            // The pickup marker hides its distance text; only the delivery marker shows one.
            distance_text1.setVisibility(View.GONE);

            MarkerOptions markerOptions1 = new MarkerOptions().position(latLng1)
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromView(view1));
            markers.add(markerOptions1);
        }

        if (mailAddress != null){

            LatLng latLng1 = new LatLng(Double.valueOf(mailAddress.getLngAndLat().split(",")[1]), Double.valueOf(mailAddress.getLngAndLat().split(",")[0]));
            View view1 = View.inflate(this, R.layout.item_market_expre, null);
            TextView distance_text1 = view1.findViewById(R.id.distance_text);
            ImageView showImage = view1.findViewById(R.id.showImage);
            showImage.setImageResource(R.drawable.errand_icon_send);
            if (mAllPriceDetail != null) {
                double distance = mAllPriceDetail.getDeliveryDistance();
                // Meters are shown in km from 1000 up. Example: 2500 shows "距离2.5km", and 800
                // shows "距离800.0m" because the value is a double.
                distance_text1.setText(String.format("距离%1$s%2$s", distance / 1000 >= 1 ? distance / 1000 : distance, distance / 1000 >= 1 ? "km" : "m"));
            }
            MarkerOptions markerOptions1 = new MarkerOptions().position(latLng1)
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromView(view1));
            markers.add(markerOptions1);
        }

        mMapUtils.clear();
        // Sets the two markers with 250 after the clear above.
        mMapUtils.setPoint(markers, 250);
    }

    //选择服务时间
    private OptionsPickerView timeOptions;
    /**
     * The picker's three levels reuse province, city and district beans: day ("今天" or "明天"), then
     * hour, then minute.
     */
    List<ProvinceBean> options1Items = new ArrayList<>();
    List<List<CityBean>> options2Items = new ArrayList<>();
    List<List<List<DistrictBean>>> options3Items = new ArrayList<>();

    /**
     * "立即取件" is the default and the marker for immediate service; aesEncryption compares against
     * this exact string.
     */
    String serveTime = "立即取件";
    private StringBuffer mBuffer;

    /**
     * Fills the three level lists first, then builds the picker. Its listener turns the picked
     * indexes into serveTime and shows it in tvServeTime.
     */
    private void initTimeOptions() {

        initServeTimeList();

        timeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                try {

                    // Day 0, hour-row 0 is the "立即取件" entry that exists only on today's list.
                    if (options1 == 0 && option2 == 0) {
                        serveTime = "立即取件";
                        mBuffer.delete(0, mBuffer.length());
                        mBuffer.append(serveTime);
                    } else {
                        if (mBuffer.length() > 0)
                            mBuffer.delete(0, mBuffer.length());
                        // The date is taken from the clock when the user confirms, not from when
                        // the lists were built.
                        Calendar calendars = Calendar.getInstance();
                        // 明天的日期交给 Calendar 进位，避免月末出现无效日期
                        if (options1 != 0) {
                            calendars.add(Calendar.DAY_OF_MONTH, 1);
                        }
                        // Calendar.MONTH is zero-based, hence the +1. The month and day are not
                        // zero-padded, while the hour below is.
                        mBuffer.append(calendars.get(Calendar.YEAR)).append("-")
                                .append(calendars.get(Calendar.MONTH) + 1).append("-");

                        mBuffer.append(calendars.get(Calendar.DAY_OF_MONTH)).append(" ");

                        // Hour names are plain numbers, so values below 10 get a leading zero. A
                        // name that fails to parse is left unpadded.
                        String hour = options1Items.get(options1).getCityList().get(option2).getName();
                        try {
                            if (Integer.valueOf(hour) < 10) {
                                hour = "0" + hour;
                            }
                        } catch (Exception e) {

                        }

                        // Example: hour "9" and minute "40" append "09:40:00" after the date.
                        mBuffer.append(hour).append(":")
                                .append(options1Items.get(options1).getCityList().get(option2).getCityList()
                                        .get(options3).getName())
                                .append(":")
                                .append("00");
                    }
                    serveTime = mBuffer.toString();
                } catch (Exception e) {
                    // Any failure, such as an index out of range, falls back to immediate service.
                    ToastUtil.showShort("网络繁忙,请稍后再试!");
                    serveTime = "立即取件";
                }

                tvServeTime.setText(serveTime);

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("取件时间")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.color_AF31AF))
                .setSubmitColor(getResources().getColor(R.color.color_AF31AF))
                .setCancelColor(getResources().getColor(R.color.color_AF31AF))
                .setTitleBgColor(0xFFF2F2F2)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // The three lists must stay in step: each day index selects its hour list, and each hour
        // index selects its minute list.
        timeOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

    }

    /**
     * Today's first hour is the next full hour, moved one hour later past minute 40. Examples: at
     * 14:10 it is 15 with minutes 20 and 40; at 14:35 it is 15 with only 40; at 14:50 it is 16
     * with 00, 20 and 40. Every later hour, and every hour tomorrow, has 00, 20 and 40.
     */
    private void initServeTimeList() {
        Calendar calendars = Calendar.getInstance();
        int hour = calendars.get(Calendar.HOUR_OF_DAY);
        int minute = calendars.get(Calendar.MINUTE);

        int starHour = hour + 1;
        int mincount;

        if (minute > 40) {
            // At 22:41 or later starHour reaches 24, so today's list holds only the immediate
            // entry.
            starHour++;
            mincount = 3;
        } else if (minute > 20) {
            mincount = 1;
        } else {
            mincount = 2;
        }

        for (int i = 0; i < 2; i++) {

            ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）

            // Tomorrow starts at hour 0 and has no immediate entry, so its hour row 0 means
            // midnight.
            if (i != 0) {
                starHour = 0;
            } else {
                ArrayList<DistrictBean> districtBeans = new ArrayList<>();
                CityBean cityBean = new CityBean();
                // The immediate entry has id -1 and an empty minute list, so the third column is
                // empty when it is picked.
                cityBean.setId("-1");
                cityBean.setName("立即取件");
                cityBean.setCityList(districtBeans);

                cityList.add(cityBean);
            }

            for (int j = starHour; j < 24; j++) {
                ArrayList<DistrictBean> districtBeans = new ArrayList<>();

                // 只有今天的第一个小时保留按当前分钟算出的档数
                if (i != 0 || j != starHour) {
                    // Once set to 3, mincount stays at 3 for every following hour.
                    mincount = 3;
                }

                for (int k = 0; k < mincount; k++) {
                    DistrictBean districtBean = new DistrictBean();
                    districtBean.setId(k + "");
                    if (mincount == 1)
                        districtBean.setName("40");
                    else if (mincount == 2) {
                        // Two steps give 20 and 40: the 00 slot is dropped when the current minute
                        // is 20 or less.
                        String tMinute = (k + 1) * 20 + "";
                        if (tMinute.equals("0")) tMinute = "00";
                        districtBean.setName(tMinute);
                    } else {
                        String tMinute = k * 20 + "";
                        // Only k = 0 yields "0", which becomes "00".
                        if (tMinute.equals("0")) tMinute = "00";
                        districtBean.setName(tMinute);
                    }
                    districtBeans.add(districtBean);
                }

                CityBean cityBean = new CityBean();
                cityBean.setId(j + "");
                cityBean.setName(j + "");
                cityBean.setCityList(districtBeans);

                cityList.add(cityBean);
            }

            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setId(i + "");
            provinceBean.setName(i == 0 ? "今天" : "明天");
            provinceBean.setCityList(cityList);

            options1Items.add(provinceBean);
        }

        /**
         * 添加城市数据
         */
        for (int i = 0; i < options1Items.size(); i++) {
            // The second-level list is each day's hour list, in the same order as options1Items.
            List<CityBean> cities = options1Items.get(i).getCityList();
            options2Items.add(cities);
        }

        /**
         * 添加地区数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份

            // Collects each hour's minute list for this day, matching the hour order.
            List<List<DistrictBean>> Items = new ArrayList<>();

            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                List<DistrictBean> counties = options1Items.get(i).getCityList().get(j).getCityList();
                Items.add(counties);
            }

            options3Items.add(Items);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Only these two event codes are handled: the event data is cast to String, used as the
        // order number for the order detail screen, and this screen then closes.
        if (event.getCode() == 1452371 || event.getCode() == 1452372) {
            startActivity(new Intent(this, OrderDetailRunActivity.class)
                    .putExtra("orderNo", (String) event.getData()));
            finish();
        }
    }



    /**
     * Shows a fresh tip dialog. On confirm, a positive price shows its text and zero or less
     * clears it. currTip is updated before the quote is requested again, so that request carries
     * the new tip.
     */
    private void showTipSelectDialog(){
        mTipSelectDialog =new TipSelectDialog(this);
        mTipSelectDialog.show();
        mTipSelectDialog.setOnSelectSureListener(new TipSelectDialog.OnSelectSureListener() {
            @Override
            public void onSelectSure(double price,String priceTxt) {
                if (price > 0){
                    tvHintTip.setText(priceTxt);
                }else {
                    tvHintTip.setText("");
                }
                currTip = price;
                //重新计算一次价格
                queryStationList(3);
            }
        });
    }

    /**
     * Starts at 0 and is sent with both the quote request and the order.
     */
    private double currTip = 0;

    /**
     * Lists only the quote parts that are not zero. Example: base 8 and tip 2, with other parts 0,
     * gives two rows. The dialog's confirm closes it and starts the same submit chain as the
     * submit button.
     */
    private void showPriceDetailDialog(){
        if (mAllPriceDetail == null) {
            return;
        }
        // A new dialog is created on every call and receives the area id from the last successful
        // quote.
        mRunPriceDetailDialog = new RunPriceDetailDialog(this,mAreaId);

        List<PriceDetail> priceList = new ArrayList<>();
        if (mAllPriceDetail.getBasicsAmount() != 0) {
            priceList.add(new PriceDetail("基础配送费", "￥" + mAllPriceDetail.getBasicsAmount()));
        }
        if (mAllPriceDetail.getDistanceAdditionalAmount() != 0) {
            priceList.add(new PriceDetail("距离增加  " + mAllPriceDetail.getChargingDistance() + "公里", "￥" + mAllPriceDetail.getDistanceAdditionalAmount()));
        }
        if (mAllPriceDetail.getWeightAdditionalAmount() != 0) {
            priceList.add(new PriceDetail("重量增加  " + mAllPriceDetail.getChargingWeight() + "公斤", "￥" + mAllPriceDetail.getWeightAdditionalAmount()));
        }
        if (mAllPriceDetail.getSpecialDateAmount() != 0) {
            priceList.add(new PriceDetail("特殊时段费", "￥" + mAllPriceDetail.getSpecialDateAmount()));
        }
        if (mAllPriceDetail.getTipAmount() != 0){
            priceList.add(new PriceDetail("小费", "￥" + mAllPriceDetail.getTipAmount()));
        }

        mRunPriceDetailDialog.show();
        mRunPriceDetailDialog.setListData(priceList);
        mRunPriceDetailDialog.setOnSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingleClick.isSingle()) {
                    mRunPriceDetailDialog.dismiss();
                    checkParameter();
                }
            }
        });
    }

    // 控制外部背景透明度
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the given activity's window alpha, from 0.0 to 1.0, and adds the dim-behind flag
        // before applying the attributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    /**
     * Makes the field focusable in touch mode and focuses it before asking the input method to
     * show the keyboard for it.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
}
