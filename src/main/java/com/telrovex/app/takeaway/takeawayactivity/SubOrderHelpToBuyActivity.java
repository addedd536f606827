/*
 * Runs the order-confirmation screen for a buy-on-my-behalf errand: the user picks a delivery
 * address and, optionally, a specific purchase place, then submits. A location listener keeps the
 * device position current, and the first good fix triggers a nearby-rider count that is shown on
 * the map. Each change to an address or the tip re-runs queryStationList, which fetches the cost,
 * writes the fee into tvRunFee and redraws the map markers through setAddressPoint. Submitting
 * runs a fixed chain: sureOrder validates, checkRunningBusinessSwitch checks the area,
 * aesEncryption sends the order fields and gets back an encoded payload, and
 * addHelpBuyingOrderInfo posts that payload and opens the payment screen. An EventBus event
 * carrying an order number then opens the order detail and closes this screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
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
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.AddressInfo;
import com.telrovex.app.takeaway.takeawaymodel.AllPriceDetail;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.NewPoilItem;
import com.telrovex.app.takeaway.takeawaymodel.PriceDetail;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SingleClick;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.GoodsPlanPriceDialog;
import com.telrovex.app.view.RunPriceDetailDialog;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.TipSelectDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Screen state lives in fields that the network callbacks and dialogs read back later: the chosen
 * purchase place (mPoiItem with la and lo), the delivery address collectAddress, the tip, the
 * planned goods price and the last cost result mAllPriceDetail.
 */
@BindEventBus
public class SubOrderHelpToBuyActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rider_map)
    MapView riderMap;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottieLikeanimLy;
    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.ll_set_address)
    LinearLayout ll_set_address;
    @BindView(R.id.ll_set_address_no)
    LinearLayout ll_set_address_no;
    @BindView(R.id.ll_collect_address)
    LinearLayout ll_collect_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @BindView(R.id.tv_address_area)
    TextView tv_address_area;
    @BindView(R.id.tv_hint_tip)
    TextView tvHintTip;

    /**
     * Filled from the launching intent and shown in tvGoodsInfo. At submit the order sends the
     * TextView's text, not this field.
     */
    private String goodsInfo = "";
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottieLikeanim;
    @BindView(R.id.ll_buy_address)
    LinearLayout ll_buy_address;
    @BindView(R.id.tv_buy_address)
    TextView tv_buy_address;
    @BindView(R.id.ll_address_info)
    LinearLayout ll_address_info;
    @BindView(R.id.tv_run_fee)
    TextView tvRunFee;
    @BindView(R.id.tv_hint_address)
    TextView tv_hint_address;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.toggle_code)
    ToggleButton toggleCode;
    @BindView(R.id.ll_plan_goods_price)
    LinearLayout ll_plan_goods_price;
    @BindView(R.id.tv_plan_goods_price)
    TextView tv_plan_goods_price;
    @BindView(R.id.ll_renark)
    LinearLayout llRenark;

    /**
     * Read from the intent extra "orderType", defaulting to 2. It is sent unchanged to the cost
     * calculation but mapped at submit, where 2 becomes 4 and any other value becomes 6.
     */
    private int mOrderType = 2;
    /**
     * Stays null until the address screen returns RESULT_OK. The cost query, the submit checks and
     * the delivery marker all depend on it being set.
     */
    private Address collectAddress;
    /**
     * Set only after a successful cost calculation without a purchase place. It is handed to
     * RunPriceDetailDialog.
     */
    private int mAreaId;
    /**
     * Set from mPoiItem's ad code only after a successful cost calculation with a purchase place.
     * showPriceDetailDialog blanks it when no place is used.
     */
    private String mAreaCode;
    private final int TOGETALLDERSS = 8081;
    /**
     * Request code for NewAddStoreAddressActivity, matched in onActivityResult together with
     * RESULT_OK.
     */
    private int COLLECTADDRESS = 6010;
    /**
     * True when the user picked the specific-place option (ll_set_address), false for the
     * no-fixed-place option. It is sent as takeAddressServiceType 0 or 1 and decides whether the
     * area is identified by mPoiItem's areaCode or by collectAddress's areaId.
     */
    private boolean hasAddress = true;
    /**
     * Makes queryRiderCount run only on the first successful fix. Later fixes update mLng, mLat
     * and the preferences but send no further request.
     */
    private boolean reLocation = false;
    private MapUtils mMapUtils;
    private String mUserId;
    /**
     * On error code 0 the fix is cached in preferences as strings and copied into mLng/mLat. Any
     * other code opens the retry dialog, and a null location is ignored.
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    PreferencesUtil.putString("longitude", location.getLongitude() + "", true);
                    PreferencesUtil.putString("latitude", location.getLatitude() + "", true);
                    // Stores province, city and district concatenated without separators.
                    PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                    PreferencesUtil.putString("address", (location.getAddress() == null ? "" : location.getAddress()));
                    mLng = location.getLongitude();
                    mLat = location.getLatitude();
                    if (!reLocation) {
                        queryRiderCount(mLng + "", mLat + "");
                        reLocation = true;
                    }
                } else {
                    ShowNoLocationDialog();   //定位异常
                }
            }
        }
    };


    /**
     * Rebuilt on every tap of the planned-price row; the field only keeps the latest instance.
     */
    private GoodsPlanPriceDialog mGoodsPlanPriceDialog;

    private LocationServiceUtil mLocationService;

    /**
     * Replaced by queryRiderCount with the returned count inserted into the same phrase. It is
     * drawn only on the device-position marker, which appears when neither address has been
     * chosen.
     */
    String riderNub = "附近有0名骑手";


    @Override
    protected int initView() {
        return R.layout.activity_order_help_tobuy_takeaway;
    }

    /**
     * Hold the purchase place's coordinates as strings from the "poi_la" and "poi_l0" result
     * extras and stay empty until a place is chosen. la is used as the latitude and lo as the
     * longitude, both for the marker and for takeLat/takeLng.
     */
    private String la = "", lo = "";
    /**
     * Device position, seeded from preferences in initData and overwritten by each successful fix.
     * It is used for the rider query and the lone device marker.
     */
    private double mLng;
    private double mLat;
    /**
     * Sent as tipAmount in both the cost calculation and the order. Changing it through the tip
     * dialog re-runs the cost calculation.
     */
    private double currTip = 0;
    /**
     * Sent only at submit as towPaymentEstimateAmount. Changing it does not trigger a new cost
     * calculation.
     */
    private double currPlanPrice = 0;
    /**
     * The last successful cost result, null until the first one arrives. It gates the price-detail
     * dialog and the distance label on the delivery marker.
     */
    private AllPriceDetail mAllPriceDetail;
    private RunPriceDetailDialog mRunPriceDetailDialog;
    private TipSelectDialog mTipSelectDialog;
    private NewPoilItem mPoiItem;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("确认订单");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Cached values come back as strings. The default "0.00" parses to 0.0, and any unparsable
        // value falls back to 0,0 through the catch.
        try {
            mLng = Double.valueOf(PreferencesUtil.getString("longitude", "0.00"));
            mLat = Double.valueOf(PreferencesUtil.getString("latitude", "0.00"));
        } catch (Exception e) {
            mLng = 0;
            mLat = 0;
        }

        // The loading animation is cancelled and its layout hidden only in queryRiderCount's
        // success branch.
        lottieLikeanim.playAnimation();
        //开启定位服务
        startLocation();

        // setAddressPoint draws through this helper, so it must exist before any cost or rider
        // callback redraws the map.
        mMapUtils = new MapUtils(riderMap, savedInstanceState);
        // The stored user JSON under key "u" supplies mUserId, which is later placed in the
        // payment data.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";
        setData();
    }


    /**
     * 设置数据
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        // Falls back to 2 when the launching intent carries no "orderType".
        mOrderType = getIntent().getIntExtra("orderType", 2);
        goodsInfo = getIntent().getStringExtra("goodsInfo");
        tvGoodsInfo.setText(goodsInfo);
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Fetches the order cost for the current choices and does nothing when collectAddress is null.
     * In specific-place mode it also returns silently when la or lo is empty, so no fee is shown
     * until a place is picked. Otherwise it sends the purchase coordinates with mPoiItem's ad
     * code, or just the delivery address's areaId in no-place mode.
     */
    private void queryStationList(int labelType) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.helpBuyingOrderCostCalculation()).tag(this);
        if (collectAddress != null) {
            if (hasAddress) {
                if (StringUtil.isEmpty(lo) || StringUtil.isEmpty(la)) {
                    return;
                } else {
                    getRequest.params("takeLng", lo);
                    getRequest.params("takeLat", la);
                    getRequest.params("areaCode", mPoiItem.getAdCode());
                }
            } else {
                getRequest.params("areaId", collectAddress.getAreaId());
            }
            // getLngAndLat() is split on the comma, with index 0 used as longitude and index 1 as
            // latitude. For example "120.1,30.2" sends collectLng 120.1 and collectLat 30.2.
            getRequest.params("takeAddressServiceType", hasAddress ? 0 : 1)
                    .params("tipAmount", currTip)
                    .params("collectLng", collectAddress.getLngAndLat().split(",")[0])
                    .params("collectLat", collectAddress.getLngAndLat().split(",")[1])
                    .params("orderType", labelType);
            getRequest.execute(new JsonObjectCallback(SubOrderHelpToBuyActivity.this) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(Response<JSONObject> response) {
                    JSONObject body = response.body();
                    try {
                        // Only code 200 with non-null data is parsed. Other codes show the
                        // server's message in a TipDialog, and parse failures fall to the catch
                        // toast.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            if (body.containsKey("data") && body.getString("data") != null) {
                                mAllPriceDetail = JSON.parseObject(body.getString("data"), AllPriceDetail.class);
                                if (mAllPriceDetail != null) {
                                    // tvRunFee is where the fee is kept: aesEncryption and the
                                    // payment step parse this text back with Double.valueOf. An
                                    // order amount of 12.5 is shown as "12.5".
                                    tvRunFee.setText(mAllPriceDetail.getOrderAmount() + "");
                                    setAddressPoint();
                                    // Records the area identifier that matches the mode this
                                    // request used, so the price-detail dialog receives the same
                                    // one.
                                    if (hasAddress) {
                                        mAreaCode = mPoiItem.getAdCode();
                                    } else {
                                        mAreaId = collectAddress.getAreaId();
                                    }
                                } else {
                                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                                }
                            } else {
                                ToastUtil.showShort("网络繁忙，请稍后重试！");
                            }

                        } else {
                            new TipDialog(SubOrderHelpToBuyActivity.this, body.getString("message")).show();
                        }
                    } catch (Exception e) {
                        ToastUtil.showShort("网络繁忙，请稍后重试！");
                    }
                    // Clearing runs after every branch, including the catch, because it sits
                    // outside the try.
                    body.clear();
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    ToastUtil.showShort(response.code() + response.message());
                    super.onError(response);
                }
            });

        }

    }


    /**
     * Delivered on the main thread. For either of the two listed codes, the event data is cast to
     * String and used as the orderNo for OrderDetailRunActivity, and this screen finishes so the
     * user does not return to the submitted form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent mMessageEvent) {
        if (mMessageEvent.getCode() == 1452371 || mMessageEvent.getCode() == 1452372) {
            startActivity(new Intent(SubOrderHelpToBuyActivity.this, OrderDetailRunActivity.class).putExtra("orderNo", (String) mMessageEvent.getData()));
            finish();
        }
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_tip, R.id.tv_sure_order, R.id.ll_all_price,
            R.id.ll_set_address, R.id.ll_set_address_no, R.id.ll_buy_address, R.id.ll_collect_address, R.id.ll_plan_goods_price,
            R.id.tv_hint_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint_code:
                if (SingleClick.isSingle()) {
                    // The explanation page is built from UrlUtil.getBasicUrl4() plus a fixed file
                    // name and opened in WeexWeb3Activity.
                    startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "确认码").putExtra("url", UrlUtil.getBasicUrl4() + "sure_code_explain.html"));
                }
                break;
            case R.id.ll_all_price:
                // Tapping the total row toggles the detail dialog: it closes an open one,
                // otherwise it builds a fresh one.
                if (mRunPriceDetailDialog != null && mRunPriceDetailDialog.isShowing()) {
                    mRunPriceDetailDialog.dismiss();
                } else {
                    showPriceDetailDialog();
                }
                break;
            case R.id.ll_plan_goods_price:
                showGoodsPlanPriceDialog();
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_sure_order:
                if (SingleClick.isSingle()) {
                    sureOrder();
                }
                break;
            // Switches to specific-place mode. The cost is recalculated only when both the
            // delivery address and the purchase coordinates exist; otherwise only the markers are
            // redrawn.
            case R.id.ll_set_address:
                hasAddress = true;
                ll_set_address.setBackground(getResources().getDrawable(R.drawable.shape_stroke_5_1_af31af));
                ll_set_address_no.setBackground(getResources().getDrawable(R.drawable.shape_stroke_5_1_cccccc));
                ll_buy_address.setVisibility(View.VISIBLE);
                if (collectAddress != null) {
                    if (!StringUtil.isEmpty(lo) && !StringUtil.isEmpty(la)) {
                        queryStationList(mOrderType);
                    } else {
                        setAddressPoint();
                    }
                } else {
                    setAddressPoint();
                }
                break;
            // Switches to no-place mode and hides the purchase row. A delivery address alone is
            // enough to recalculate, since this mode sends areaId instead of coordinates.
            case R.id.ll_set_address_no:
                hasAddress = false;
                ll_set_address.setBackground(getResources().getDrawable(R.drawable.shape_stroke_5_1_cccccc));
                ll_set_address_no.setBackground(getResources().getDrawable(R.drawable.shape_stroke_5_1_af31af));
                ll_buy_address.setVisibility(View.GONE);
                if (collectAddress != null) {
                    queryStationList(mOrderType);
                }
                break;
            case R.id.ll_buy_address:
                // 8081 is matched in onActivityResult together with
                // AddressPioGetActivity.RESULT_PLACE.
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), 8081);
                break;
            case R.id.ll_collect_address:
                // The current delivery address goes to the editor as a JSON string, and the result
                // comes back under the same "address" extra.
                startActivityForResult(new Intent(this, NewAddStoreAddressActivity.class).putExtra("address", JSON.toJSONString(collectAddress)), COLLECTADDRESS);
                break;
            case R.id.ll_tip:
                showTipSelectDialog();
                break;
        }
    }


    /**
     * 根据经纬度查询骑手数量
     *
     * @param lng
     * @param lat
     */
    private void queryRiderCount(String lng, String lat) {
        // Asks for the rider count around the given coordinates. The returned data is inserted
        // into riderNub, and a null data keeps the zero phrase.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryRiderCount()).tag(this);
        getRequest.params("lng", lng)
                .params("lat", lat)
                .execute(new JsonObjectCallback() {
                             @Override
                             public void onSuccess(Response<JSONObject> response) {
                                 JSONObject body = response.body();

                                 try {
                                     if (body.getString("data") != null) {
                                         riderNub = "附近有" + body.getString("data") + "名骑手";
                                     } else {
                                         riderNub = "附近有0名骑手";
                                     }
                                     lottieLikeanim.cancelAnimation();
                                     lottieLikeanimLy.setVisibility(View.GONE);

                                 } catch (Exception e) {

                                     ToastUtil.showShort("解析数据失败");
                                 }

                             }

                             @Override
                             public void onError(Response<JSONObject> response) {
                                 super.onError(response);
                                 ToastUtil.showShort(response.code() + response.message());

                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();
                                 setAddressPoint();
                             }
                         }

                );

    }


    /**
     * 添加图标
     */
    private void setAddressPoint() {
        // Rebuilds every marker from scratch. With no delivery address and an empty purchase-place
        // text, there is one marker at the device position labelled with the rider count.
        // Otherwise it adds a purchase marker when la/lo are set in specific-place mode, plus a
        // delivery marker when collectAddress exists.
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        if (collectAddress == null && tv_buy_address.getText().toString().isEmpty()) {
            LatLng addressPoint = new LatLng(mLat, mLng);
            View addredd = View.inflate(this, R.layout.item_market_expre, null);
            TextView tvDisTance = addredd.findViewById(R.id.distance_text);
            ImageView ivIcon = addredd.findViewById(R.id.showImage);
            ivIcon.setImageResource(R.drawable.errand_icon_location);
            tvDisTance.setText(riderNub);
            MarkerOptions markerOption = new MarkerOptions().
                    position(addressPoint).
                    draggable(true).
                    icon(BitmapDescriptorFactory.fromView(addredd));
            markers.add(markerOption);
        } else {
            // Both coordinates must be non-empty and specific-place mode active; in no-place mode
            // the purchase marker is dropped even if a place was picked earlier.
            if (!StringUtil.isEmpty(la) && !StringUtil.isEmpty(lo) && hasAddress) {
                LatLng addressPoint = new LatLng(Double.valueOf(la), Double.valueOf(lo));
                View addredd = View.inflate(this, R.layout.item_market_expre, null);
                TextView tvDisTance = addredd.findViewById(R.id.distance_text);
                ImageView ivIcon = addredd.findViewById(R.id.showImage);
                ivIcon.setImageResource(R.drawable.errand_icon_take);
                // The label is hidden once a delivery address exists, because the distance is then
                // shown on the delivery marker instead.
                if (collectAddress != null) {
                    tvDisTance.setText("");
                    tvDisTance.setVisibility(View.GONE);
                } else {
                    tvDisTance.setText("取件位置");
                    tvDisTance.setVisibility(View.VISIBLE);
                }
                MarkerOptions markerOption = new MarkerOptions().
                        position(addressPoint).
                        draggable(true).
                        icon(BitmapDescriptorFactory.fromView(addredd));
                markers.add(markerOption);
            }
            if (collectAddress != null) {
                // Same "lng,lat" layout as in the cost query, so index 1 becomes the latitude and
                // index 0 the longitude.
                LatLng addressPoint = new LatLng(Double.valueOf(collectAddress.getLngAndLat().split(",")[1]), Double.valueOf(collectAddress.getLngAndLat().split(",")[0]));
                View addredd = View.inflate(this, R.layout.item_market_expre, null);
                TextView tvDisTance = addredd.findViewById(R.id.distance_text);
                ImageView ivIcon = addredd.findViewById(R.id.showImage);
                ivIcon.setImageResource(R.drawable.errand_icon_send);
                // The distance is shown only when both points are present. If mAllPriceDetail is
                // still null, no text is set and the layout's default label remains.
                if (!StringUtil.isEmpty(la) && !StringUtil.isEmpty(lo) && hasAddress) {
                    if (mAllPriceDetail != null) {
                        double distance = mAllPriceDetail.getDeliveryDistance();
                        // Values of 1000 or more are shown in km, others in m. For example, 2500
                        // shows "距离2.5km", and 800 shows "距离800.0m" because the double is
                        // formatted as is.
                        tvDisTance.setText(String.format("距离%1$s%2$s", distance / 1000.0 >= 1 ? (distance / 1000.0) : distance, distance / 1000.0 >= 1 ? "km" : "m"));
                    }
                } else {
                    tvDisTance.setText("送件位置");
                }
                MarkerOptions markerOption = new MarkerOptions().
                        position(addressPoint).
                        draggable(true).
                        icon(BitmapDescriptorFactory.fromView(addredd));
                markers.add(markerOption);
            }
        }
        // Clearing first keeps stale markers from a previous mode or address from staying on the
        // map.
        mMapUtils.clear();
        mMapUtils.setPoint(markers, 250);
    }


    /**
     * 开启定位
     */
    public void startLocation() {
        // The location service is created and registered once and restarted on later calls. It
        // is unregistered in onDestroy.
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(SubOrderHelpToBuyActivity.this);
            mLocationService.registerListener(mListener);
        }
        mLocationService.start();
    }

    /**
     * 获取定位信息失败时，弹窗提示
     */
    private void ShowNoLocationDialog() {
        // 这里使用自定义对话框
        WarningDialog mWarningDialog = new WarningDialog(this, 50);
        mWarningDialog.show();
        // The left button retries by calling startLocation, which reuses the already registered
        // service. The right button only closes the dialog.
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
                startLocation();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
            }
        });


    }


    /**
     * 确认下单
     */
    private void sureOrder() {

        // Checks run in order: a purchase place is required only in specific-place mode, then a
        // delivery address is required. Only then is the area check started with the delivery
        // address's areaId.
        if (hasAddress && tv_buy_address.getText().toString().isEmpty()) {
            ToastUtil.showShort("请选择购买地址!");
        } else if (collectAddress == null) {
            ToastUtil.showShort("请选择收货地址!");
        } else {
            checkRunningBusinessSwitch(collectAddress.getAreaId());
        }
    }

    /**
     * 校验该区域是否开启跑腿服务
     *
     * @param addressId
     */
    private void checkRunningBusinessSwitch(int addressId) {
        // Identifies the area the same way as the cost query. A data value of 0 stops with a
        // toast; any other value continues to aesEncryption.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.checkRunningBusinessSwitch()).tag(this);
        if (hasAddress) {
            getRequest.params("areaCode", mPoiItem.getAdCode());
        } else {
            getRequest.params("areaId", addressId);
        }
        getRequest.execute(new JsonObjectCallback(SubOrderHelpToBuyActivity.this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                try {
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        int label = body.getInteger("data");
                        if (label == 0) {
                            ToastUtil.showShort("该区域没有开启跑腿服务");
                        } else {
                            aesEncryption();
                        }
                    } else {
                        new TipDialog(SubOrderHelpToBuyActivity.this, body.getString("message")).show();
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
     * 加密
     */
    private void aesEncryption() {
        // Builds the full order JSON from the on-screen state. The server returns an encoded
        // string that addHelpBuyingOrderInfo posts unchanged.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            // For example, the default mOrderType 2 is sent as 4, and a value of 3 would be sent
            // as 6.
            jsonObject.put("orderType", mOrderType == 2 ? 4 : 6);
            jsonObject.put("userId", userInfo.getId());
            jsonObject.put("orderSrc", 0);
            // Parses the fee text set by the cost query. A non-numeric text throws
            // NumberFormatException, which this catch does not handle, so it reaches the catch in
            // checkRunningBusinessSwitch and shows the busy toast.
            jsonObject.put("orderAmount", Double.valueOf(tvRunFee.getText().toString()));
            jsonObject.put("goodsInfo", tvGoodsInfo.getText().toString());
            if (hasAddress) {
                // In specific-place mode, missing purchase coordinates end the submit here before
                // any request is sent.
                if (StringUtil.isEmpty(lo) || StringUtil.isEmpty(la)) {
                    ToastUtil.showShort("地址错误！");
                    return;
                }
                AddressInfo takeAddress = new AddressInfo();
                takeAddress.setAddress(tv_buy_address.getText().toString());
                takeAddress.setUserName(userInfo.getTrueName());
                // The purchase place carries the user's name and avatar but an empty mobile; only
                // the delivery address has a phone number.
                takeAddress.setMobile("");
                takeAddress.setHeadUrl(userInfo.getHeadimg());
                jsonObject.put("takeAddressJson", JSON.toJSONString(takeAddress));
                jsonObject.put("takeLat", la);
                jsonObject.put("takeLng", lo);
                jsonObject.put("areaCode", mPoiItem.getAdCode());
            } else {
                jsonObject.put("areaId", collectAddress.getAreaId());
            }


            AddressInfo cAddress = new AddressInfo();
            // The delivery address text is the area info followed directly by the door
            // information, matching what tv_address_area shows.
            cAddress.setAddress(collectAddress.getAreaInfo() + collectAddress.getDoorInformation());
            cAddress.setUserName(collectAddress.getTrueName());
            cAddress.setMobile(collectAddress.getMobile());
            cAddress.setHeadUrl(userInfo.getHeadimg());
            jsonObject.put("collectAddressJson", JSON.toJSONString(cAddress));
            // Index 1 of "lng,lat" goes to collectLat and index 0 to collectLng.
            jsonObject.put("collectLat", collectAddress.getLngAndLat().split(",")[1]);
            jsonObject.put("collectLng", collectAddress.getLngAndLat().split(",")[0]);

            jsonObject.put("textRemark", etRemark.getText().toString());
            jsonObject.put("tipAmount", currTip);
            // The planned goods price from GoodsPlanPriceDialog, 0 when none was entered.
            jsonObject.put("towPaymentEstimateAmount", currPlanPrice);
            // The confirmation-code toggle is sent as 1 when checked and 0 otherwise.
            jsonObject.put("isOpenConfirmation", toggleCode.isChecked() ? 1 : 0);
            jsonObject.put("takeAddressServiceType", hasAddress ? 0 : 1);
        } catch (JSONException e) {
            ToastUtil.showShort("解析错误，请稍后重试！");
        }
        // Only a code-200 response with non-null data proceeds; that data string becomes the
        // request body of the next step.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.aesEncryption()).tag(this);
        postRequest.upJson(jsonObject)
                .execute(new JsonObjectCallback(SubOrderHelpToBuyActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    String data = body.getString("data");
                                    addHelpBuyingOrderInfo(data);
                                } else {
                                    ToastUtil.showShort("解析错误,请稍后重试！");
                                }
                            } else {
                                new TipDialog(SubOrderHelpToBuyActivity.this, body.getString("message")).show();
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
     * 帮我买下单
     */
    private void addHelpBuyingOrderInfo(String data) {

        // Posts the encoded payload and expects data to be a further JSON string. That string is
        // parsed again to get orderNo and id.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.addHelpBuyingOrderInfo()).tag(SubOrderHelpToBuyActivity.this);
        postRequest.upJson(data).execute(new JsonObjectCallback(SubOrderHelpToBuyActivity.this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                try {
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        if (body.containsKey("data") && body.getString("data") != null) {
                            body = JSON.parseObject(body.getString("data"));
                            if (body.containsKey("orderNo") && body.getString("orderNo") != null) {
                                String mOrderNo = body.getString("orderNo");
                                String mSessionId = body.getString("id");
                                // The payment data pairs the order number and session id with
                                // mUserId and the fee parsed from tvRunFee. NewPayActivity
                                // receives it with type 2, while this screen stays open until
                                // onEventBusCome finishes it.
                                UpWechatPayMentPosthouseData upWechatPayMentPosthouseData = new UpWechatPayMentPosthouseData();
                                upWechatPayMentPosthouseData.setUserid(mUserId);
                                upWechatPayMentPosthouseData.setOrderno(mOrderNo);
                                upWechatPayMentPosthouseData.setSessionId(mSessionId);
                                upWechatPayMentPosthouseData.setPayType(1);
                                upWechatPayMentPosthouseData.setPaySrc(0);
                                upWechatPayMentPosthouseData.setTotalmoney(Double.valueOf(tvRunFee.getText().toString()));
                                startActivity(new Intent(SubOrderHelpToBuyActivity.this, NewPayActivity.class).
                                        putExtra("type", 2).putExtra("data", upWechatPayMentPosthouseData).putExtra("amount", Double.valueOf(tvRunFee.getText().toString())));
                            } else {
                                ToastUtil.showShort("解析错误,请稍后重试！");
                            }
                        } else {
                            ToastUtil.showShort("解析错误,请稍后重试！");
                        }
                    } else {
                        new TipDialog(SubOrderHelpToBuyActivity.this, body.getString("message")).show();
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A delivery address arrived, so the info panel replaces the hint. If a purchase place is
        // still required but not chosen, only the map is redrawn, because the cost query would
        // return early anyway.
        if (resultCode == RESULT_OK && requestCode == COLLECTADDRESS) {
            ll_address_info.setVisibility(View.VISIBLE);
            tv_hint_address.setVisibility(View.GONE);
            collectAddress = JSON.parseObject(data.getStringExtra("address"), Address.class);
            tv_address_area.setText(collectAddress.getAreaInfo() + collectAddress.getDoorInformation());
            tv_address_name.setText(collectAddress.getTrueName());
            tv_address_phone.setText(collectAddress.getMobile());
            if (hasAddress && tv_buy_address.getText().toString().isEmpty()) {
                setAddressPoint();
            } else {
                queryStationList(mOrderType);
            }
        }
        // A purchase place arrived under the literal request code 8081. Its coordinates come from
        // the "poi_la" and "poi_l0" extras, and a recalculation follows, which still does nothing
        // without a delivery address.
        if (resultCode == AddressPioGetActivity.RESULT_PLACE && requestCode == 8081) {
            mPoiItem = data.getParcelableExtra("poiItem");
            tv_buy_address.setText(data.getStringExtra("poi_title"));
            la = data.getStringExtra("poi_la");
            lo = data.getStringExtra("poi_l0");
            queryStationList(mOrderType);
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 计划物品价格
     */
    private void showGoodsPlanPriceDialog() {
        // A new dialog is built on each tap. A positive price shows its text and anything else
        // clears it. The price is stored without recalculating, since it is only sent at submit.
        mGoodsPlanPriceDialog = new GoodsPlanPriceDialog(this);
        mGoodsPlanPriceDialog.show();
        mGoodsPlanPriceDialog.setOnSelectSureListener(new GoodsPlanPriceDialog.OnSelectSureListener() {
            @Override
            public void onSelectSure(double price, String priceTxt) {
                if (price > 0) {
                    tv_plan_goods_price.setText(priceTxt);
                } else {
                    tv_plan_goods_price.setText("");
                }

                currPlanPrice = price;
            }
        });
    }

    /**
     * 打赏的价格
     */
    private void showTipSelectDialog() {
        // Same pattern as the planned price, but the tip is part of the cost, so each selection
        // re-runs queryStationList. That call does nothing until a delivery address exists.
        mTipSelectDialog = new TipSelectDialog(this);
        mTipSelectDialog.show();
        mTipSelectDialog.setOnSelectSureListener(new TipSelectDialog.OnSelectSureListener() {
            @Override
            public void onSelectSure(double price, String priceTxt) {
                if (price > 0) {
                    tvHintTip.setText(priceTxt);
                } else {
                    tvHintTip.setText("");
                }

                currTip = price;
                queryStationList(mOrderType);
            }
        });
    }

    /**
     * 价格明细
     */
    private void showPriceDetailDialog() {
        // Opens only after a cost result exists. Each cost item is listed only when non-zero; for
        // example, a base fee of 5 with no distance surcharge yields just the base-fee row.
        if (mAllPriceDetail != null) {

            // In no-place mode the area code is blanked, so the dialog identifies the area by
            // mAreaId.
            if (!hasAddress) {
                mAreaCode = "";
            }
            mRunPriceDetailDialog = new RunPriceDetailDialog(this, mAreaId, mAreaCode);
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

            if (mAllPriceDetail.getTipAmount() != 0) {
                priceList.add(new PriceDetail("小费", "￥" + mAllPriceDetail.getTipAmount()));
            }

            mRunPriceDetailDialog.show();
            mRunPriceDetailDialog.setListData(priceList);

            // The dialog's confirm button closes it and submits through sureOrder, the same path
            // as the main button.
            mRunPriceDetailDialog.setOnSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SingleClick.isSingle()) {

                        mRunPriceDetailDialog.dismiss();
                        sureOrder();
                    }
                }
            });
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the given activity's window, not necessarily this one, and sets
        // FLAG_DIM_BEHIND before applying the attributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 软键盘展示
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Focus must be enabled and taken before showSoftInput, because the input method only
        // attaches to a focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches mListener from the location service so that fixes stop calling back into this
        // destroyed activity.
        if (mLocationService != null)
            //注销掉监听
            mLocationService.unregisterListener(mListener);
    }

}
