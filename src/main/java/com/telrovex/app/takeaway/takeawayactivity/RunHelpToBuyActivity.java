/*
 * Runs an errand screen with two tabs: pick up and deliver goods, or buy goods. On start it seeds
 * coordinates from saved preferences and starts location updates. The first successful fix saves
 * the location, then requests the nearby rider count and the errand label list once. The labels
 * fill a horizontal list whose rows open SubOrderHelpToBuyPreActivity. Addresses and goods info
 * are chosen in other screens and come back through onActivityResult, and each change redraws the
 * map markers through setAddressPoint before the order is submitted to SubOrderGetGoodsActivity.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.HelpDoTypeAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.HelpDoType;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 跑腿代购
 */
@BindEventBus
public class RunHelpToBuyActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_center_title)
    TextView mTvTitle;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;

    /**
     * Errand type currently selected: set to the first row when the label list loads and to the
     * tapped row on click.
     */
    HelpDoType mHelpDoType;
    /**
     * Backing list given to the adapter; the click handler indexes it with the adapter position,
     * so rows must stay in this list.
     */
    private ArrayList<HelpDoType> mHelpDoTypes;
    private HelpDoTypeAdapter mHelpDoTypeAdapter;

    @BindView(R.id.ll_select_get_goods)
    LinearLayout llSelectGetGoods;
    @BindView(R.id.ll_select_help_tobuy)
    LinearLayout llSelectHelpTobuy;
    @BindView(R.id.tv_select_get_goods)
    TextView tvSelectGetGoods;
    @BindView(R.id.tv_select_help_tobuy)
    TextView tvSelectHelpTobuy;
    @BindView(R.id.ll_get_goods_views)
    LinearLayout llGetGoodsViews;
    @BindView(R.id.ll_take_goods_address)
    LinearLayout llTakeGoodsAddress;
    @BindView(R.id.ll_send_goods_address)
    LinearLayout llSendGoodsAddress;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.tv_send_address_hint)
    TextView tvSendAddressHint;
    @BindView(R.id.ll_send_goods_address_info)
    LinearLayout llSendGoodsAddressInfo;
    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.rider_map)
    MapView riderMap;
    @BindView(R.id.iv_sure_order)
    ImageView ivSureOrder;
    @BindView(R.id.tv_hint_sure_order)
    TextView tvHintSureOrder;
    @BindView(R.id.tv_select_help_tobuy_line)
    TextView tvSelectHelpTobuyLine;
    @BindView(R.id.tv_select_get_line)
    TextView tvSelectGetLine;
    @BindView(R.id.ll_help_buy_views)
    LinearLayout llHelpBuyViews;
    @BindView(R.id.tv_take_name_phone)
    TextView tvTakeNamePhone;
    @BindView(R.id.tv_send_name_phone)
    TextView tvSendNamePhone;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottieLikeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottieLikeanimLy;
    private MapUtils mMapUtils;

    private OptionsPickerView timeOptions;

    /**
     * Pickup address: null until chosen, or a placeholder holding only the saved area name once
     * the label list loads.
     */
    private Address takeAddress;
    /**
     * Delivery address, null until one comes back from the address screen.
     */
    private Address mailAddress;
    /**
     * Request codes that onActivityResult uses to tell which screen returned; the three must stay
     * distinct.
     */
    private int TAKEADDRESS = 5963;
    private int MAILADDRESS = 5964;
    private int SELECTGOODSINFO = 6001;
    /**
     * Goods weight from the goods info screen, sent back to it on reopen and forwarded on submit.
     */
    private double mWeight = 0.00;

    private AMap aMap;
    private LocationServiceUtil mLocationService;
    /**
     * Last known coordinates: seeded from preferences, overwritten by each successful fix, and
     * used for the fallback map marker.
     */
    private double mLng, mLat;
    /**
     * Becomes true after the first successful fix, so the rider count and label queries run only
     * once while later fixes just refresh coordinates and preferences.
     */
    private boolean reLocation=false;

    /**
     * Supplies the layout id that BaseActivity inflates.
     */
    @Override
    protected int initView() {
        return R.layout.activity_help_tobuy_takeaway;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        mTvTitle.setText("确认订单");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // MapUtils gets the map view together with the saved state.
        mMapUtils = new MapUtils(riderMap, savedInstanceState);
        // Any parse failure falls back to 0,0 so the fallback marker always has a position; with
        // nothing saved, the "0.00" defaults also parse to 0.0.
        try {
            mLng= Double.valueOf(PreferencesUtil.getString("longitude", "0.00"));
            mLat= Double.valueOf(PreferencesUtil.getString("latitude", "0.00"));
        }catch (Exception e){
            mLng=0.00;
            mLat=0.00;
        }
        // Started after the seeding so a real fix overwrites the stored values.
        startLocation();
        mHelpDoTypes = new ArrayList<>();
        mHelpDoTypeAdapter = new HelpDoTypeAdapter(R.layout.item_help_tobuy_item,mHelpDoTypes,this);
        // Horizontal row of type buttons with vertical scrolling turned off.
        mRvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            // 禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvType.setAdapter(mHelpDoTypeAdapter);
    }

    @Override
    protected void initEvent() {
        mHelpDoTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index goes out as "position" with type 2, the same type sent by the
                // order hint button.
                mHelpDoType = mHelpDoTypes.get(position);
                startActivity(new Intent(RunHelpToBuyActivity.this,SubOrderHelpToBuyPreActivity.class).putExtra("type",2).putExtra("position",position));
            }
        });

    }

    /**
     * The service and listener are created and registered only on the first call; later calls,
     * such as a retry from the warning dialog, just restart it.
     */
    public void startLocation() {
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(this);
            mLocationService.registerListener(mListener);
        }
        mLocationService.start();
    }
    /**
     * 定位监听
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Null fixes are ignored; a nonzero error code opens a new warning dialog on each
            // failed fix.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    PreferencesUtil.putString("longitude", String.valueOf(location.getLongitude()), true);
                    PreferencesUtil.putString("latitude", String.valueOf(location.getLatitude()), true);
                    PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                    // The area name saved here becomes the placeholder pickup address text in
                    // queryStationList.
                    PreferencesUtil.putString("address", location.getAoiName() == null ? "" : location.getAoiName());
                    mLng = location.getLongitude();
                    mLat = location.getLatitude();
                    if (!reLocation){
                        // Coordinates are sent as strings built by concatenating with an empty
                        // string.
                        queryRiderCount(mLng + "", mLat + "");
                            queryStationList(2);
                            reLocation=true;
                    }
                }else {
                    ShowNoLocationDialog();
                }
            }
        }
    };

    /**
     * GETs the errand labels for a label type; on code 200 it parses the data array into
     * HelpDoType rows, replaces the adapter contents and selects the first row. If no pickup
     * address exists yet, it creates one holding only the saved area name and shows it. Any other
     * code shows the server message in a TipDialog, and any exception while handling the body
     * shows a busy-network toast.
     */
    private void queryStationList(int labelType) {
        OkGo.<JSONObject>get(UrlUtil.queryTakeoutLableList())
                .tag(this)
                .params("labelType", labelType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                List<HelpDoType> helpDoTypess = JSON.parseArray(body.getString("data"), HelpDoType.class);
                                mHelpDoTypeAdapter.replaceData(helpDoTypess);
                                // An empty list leaves the previous selection unchanged.
                                if (helpDoTypess.size()>0) {
                                    mHelpDoType = helpDoTypess.get(0);
                                }
                                // Runs only when no pickup address exists, so an address already
                                // returned from the address screen is not replaced.
                                if (takeAddress == null) {
                                    takeAddress = new Address();
                                    takeAddress.setAreaInfo(PreferencesUtil.getString("address", false));
                                    tvTakeAddress.setText(takeAddress.getAreaInfo());
                                }
                            } else {
                                new TipDialog(RunHelpToBuyActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                        // Shows the HTTP code and message before the base callback handles the
                        // error.
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * Left button dismisses and retries location; right button only dismisses.
     */
    private void ShowNoLocationDialog() {
        final WarningDialog mWarningDialog = new WarningDialog(this, 50);
        mWarningDialog.show();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {

    }

    /**
     * Only RESULT_OK results are handled. Each request code is checked separately, and addresses
     * arrive as JSON in the "address" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
          if (requestCode == TAKEADDRESS){
                takeAddress = JSON.parseObject(data.getStringExtra("address"), Address.class);
              // Shown as area info followed by door information, and on the next line name and
              // mobile separated by two ideographic spaces.
              tvTakeAddress.setText(takeAddress.getAreaInfo()+takeAddress.getDoorInformation());
              tvTakeNamePhone.setText(takeAddress.getTrueName() + "　　" + takeAddress.getMobile());
              // Resets the pickup contact colour that the order buttons turn red when no pickup
              // name is set.
              tvTakeNamePhone.setTextColor(getResources().getColor(R.color.black9));
              setAddressPoint();

            }
            if (requestCode == MAILADDRESS){
                // The first returned delivery address reveals the info block and hides the hint.
                llSendGoodsAddressInfo.setVisibility(View.VISIBLE);
                tvSendAddressHint.setVisibility(View.GONE);
                mailAddress = JSON.parseObject(data.getStringExtra("address"), Address.class);
                tvSendAddress.setText(mailAddress.getAreaInfo()+mailAddress.getDoorInformation());
                tvSendNamePhone.setText(mailAddress.getTrueName() + "　　" + mailAddress.getMobile());
                setAddressPoint();
            }
          if (requestCode == SELECTGOODSINFO){
              String goodsInfo = data.getStringExtra("goods_info");
              // Missing weight falls back to 0.00.
              mWeight = data.getDoubleExtra("weight", 0.00);
              tvGoodsInfo.setText(goodsInfo);
          }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Text of the current-location marker; stays at zero riders until queryRiderCount succeeds.
     */
    String riderNub="附近有0名骑手";
    /**
     * 查询附近骑手人数
     */
    private void queryRiderCount(String lng, String lat) {
        OkGo.<JSONObject>get(UrlUtil.queryRiderCount())
                .tag(this)
                .params("lng", lng)
                .params("lat", lat)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            if (body.getString("data") != null) {
                                riderNub = "附近有" + body.getString("data") + "名骑手";
                            } else {
                                riderNub = "附近有0名骑手";
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据失败");
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the location marker is always drawn with
                        // the latest rider text.
                        setAddressPoint();
                        super.onFinish();
                    }
                });
    }

    /**
     * True while the pickup tab is active; the buy tab always shows only the location marker.
     */
    private boolean isTake=true;
    /**
     * Rebuilds every marker and replaces what the map shows. Because && binds tighter than ||, the
     * address branch runs when isTake holds and either the pickup address has coordinates or a
     * delivery address exists. Otherwise one marker sits at mLat/mLng labelled with riderNub.
     */
    private void setAddressPoint() {
        LatLng latLng;
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        if (isTake&&(takeAddress!=null&&takeAddress.getLngAndLat()!=null||mailAddress!=null)){
            if (takeAddress!=null){
                // getLngAndLat holds "lng,lat" while LatLng takes latitude first, so
                // "116.40,39.90" becomes LatLng(39.90, 116.40).
                latLng = new LatLng(Double.valueOf(takeAddress.getLngAndLat().split(",")[1]), Double.valueOf(takeAddress.getLngAndLat().split(",")[0]));
                // Each marker icon is a view inflated from item_market_expre, filled with icon and
                // text, then turned into a bitmap.
                View view1 = View.inflate(this, R.layout.item_market_expre, null);
                TextView distance_text = view1.findViewById(R.id.distance_text);
                ImageView imageView = view1.findViewById(R.id.showImage);
                imageView.setImageResource(R.drawable.errand_icon_take);
                distance_text.setText("取件位置");
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromView(view1));
                markers.add(markerOptions);
            }
            if (mailAddress!=null){
                latLng = new LatLng(Double.valueOf(mailAddress.getLngAndLat().split(",")[1]), Double.valueOf(mailAddress.getLngAndLat().split(",")[0]));
                View view1 = View.inflate(this, R.layout.item_market_expre, null);
                TextView distance_text = view1.findViewById(R.id.distance_text);
                ImageView imageView = view1.findViewById(R.id.showImage);
                imageView.setImageResource(R.drawable.errand_icon_send);
                distance_text.setText("送件位置");
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromView(view1));
                markers.add(markerOptions);
            }
        }else {
            latLng = new LatLng(mLat, mLng);
            View view1 = View.inflate(this, R.layout.item_market_expre, null);
            TextView distance_text = view1.findViewById(R.id.distance_text);
            ImageView imageView = view1.findViewById(R.id.showImage);
            imageView.setImageResource(R.drawable.errand_icon_location);
            distance_text.setText(riderNub);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromView(view1));
            markers.add(markerOptions);
        }
        // Old markers are cleared first so that markers for removed states do not remain.
        mMapUtils.clear();
        mMapUtils.setPoint(markers,250);

    }

    /**
     * Routes clicks from the back arrow, tabs, address rows, goods info row, order hint and submit
     * button.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_select_get_goods,R.id.tv_hint_sure_order,R.id.iv_sure_order,
            R.id.ll_select_help_tobuy,R.id.ll_take_goods_address, R.id.ll_send_goods_address,R.id.tv_sure_order,R.id.ll_goods_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_select_get_goods:
                tabSelectGetGoods();
                break;
            case R.id.iv_sure_order:
            case R.id.tv_hint_sure_order:
                // Both hint views open the pre-order screen at position 0, matching a tap on the
                // first type row.
                startActivity(new Intent(RunHelpToBuyActivity.this,SubOrderHelpToBuyPreActivity.class).putExtra("type",2).putExtra("position",0));
                break;
            case R.id.ll_goods_info:
                // Current goods text and weight are sent so the goods screen starts from them.
                startActivityForResult(new Intent(this, GoodsInfoActivity.class).putExtra("info", tvGoodsInfo.getText()).putExtra("weight", mWeight),SELECTGOODSINFO);
                break;
            case R.id.ll_select_help_tobuy:
                tabSelectHelpBuy();
                break;
            case R.id.ll_send_goods_address:
                // A delivery address can be chosen only after a pickup address with a contact
                // name; otherwise the pickup contact line turns red until a pickup address
                // returns.
                if (takeAddress == null || StringUtil.isEmpty(takeAddress.getTrueName())){
                    tvTakeNamePhone.setTextColor(getResources().getColor(R.color.red));
                    return;
                }
                // Current delivery address goes to the address screen as JSON.
                startActivityForResult(new Intent(this, NewAddStoreAddressActivity.class).putExtra("address", JSON.toJSONString(mailAddress)), MAILADDRESS);
                break;
            case R.id.ll_take_goods_address:
                startActivityForResult(new Intent(this, NewAddStoreAddressActivity.class).putExtra("address", JSON.toJSONString(takeAddress)), TAKEADDRESS);
                break;
            case R.id.tv_sure_order:
                // Submit needs a pickup contact name and non-empty goods info; each failure marks
                // its field red and stops. The delivery address is not checked and may be sent as
                // null.
                if (takeAddress == null || StringUtil.isEmpty(takeAddress.getTrueName())){
                    tvTakeNamePhone.setTextColor(getResources().getColor(R.color.red));
                    return;
                }
                if (tvGoodsInfo.getText().toString().isEmpty()) {
                  tvGoodsInfo.setHintTextColor(getResources().getColor(R.color.red));
                    return;
                }
                startActivity(new Intent(this, SubOrderGetGoodsActivity.class).putExtra("goodsInfo",tvGoodsInfo.getText().toString()).putExtra("weight", mWeight).putExtra("takeAddress", takeAddress).putExtra("mailAddress", mailAddress));
                break;
        }
    }

    /**
     * Switches to the pickup tab: shows pickup views and the submit button, highlights this tab,
     * and redraws markers with address markers allowed.
     */
    private void tabSelectGetGoods() {
        isTake=true;
        llGetGoodsViews.setVisibility(View.VISIBLE);
        llHelpBuyViews.setVisibility(View.GONE);
        tvSureOrder.setVisibility(View.VISIBLE);
        tvSelectHelpTobuy.setTextColor(getResources().getColor(R.color.black9));
        tvSelectHelpTobuyLine.setVisibility(View.INVISIBLE);
        tvSelectGetGoods.setTextColor(getResources().getColor(R.color.black3));
        tvSelectGetLine.setVisibility(View.VISIBLE);
        setAddressPoint();

    }
    /**
     * Switches to the buy tab: hides pickup views and the submit button, highlights this tab, and
     * redraws the single location marker.
     */
    private void tabSelectHelpBuy() {
        isTake=false;
        llGetGoodsViews.setVisibility(View.GONE);
        llHelpBuyViews.setVisibility(View.VISIBLE);
        tvSureOrder.setVisibility(View.GONE);
        tvSelectHelpTobuy.setTextColor(getResources().getColor(R.color.black3));
        tvSelectHelpTobuyLine.setVisibility(View.VISIBLE);
        tvSelectGetGoods.setTextColor(getResources().getColor(R.color.black9));
        tvSelectGetLine.setVisibility(View.INVISIBLE);
        setAddressPoint();
    }




    /**
     * Unregisters the location listener so fixes arriving after destruction do not reach this
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationService){
            mLocationService.unregisterListener(mListener); //注销掉监听
        }
    }
}
