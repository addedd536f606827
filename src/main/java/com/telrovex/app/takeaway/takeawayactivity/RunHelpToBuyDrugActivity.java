/*
 * Screen for the medicine-delivery errand: it shows a horizontal list of labels loaded for label
 * type 4 and a map marker giving the nearby rider count. initData restores the last cached
 * coordinates, starts location updates and requests the labels. On the first successful fix the
 * listener saves the position to preferences and queries the rider count. When that query
 * finishes, a marker is drawn at the current position with the count as its text. Tapping a label
 * or a confirm view opens SubOrderHelpToBuyPreActivity with type 4 and a position. A failed fix
 * shows a retry dialog.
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
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.HelpDoTypeAdapter;
import com.telrovex.app.takeaway.takeawaymodel.HelpDoType;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 跑腿帮买药界面
 */
@BindEventBus
public class RunHelpToBuyDrugActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.rider_map)
    MapView riderMap;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottieLikeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottieLikeanimLy;
    /**
     * Set to the first label once the list loads and to the tapped label on each item click.
     */
    HelpDoType mHelpDoType;
    private OptionsPickerView timeOptions;
    private HelpDoTypeAdapter mHelpDoTypeAdapter;
    private ArrayList<HelpDoType> mHelpDoTypes;
    private LocationServiceUtil mLocationService;
    /**
     * Start from the cached preference values (or 0.0) and are overwritten on each successful fix.
     * setAddressPoint places the marker at these coordinates.
     */
    private double mLng, mLat;
    private MapUtils mMapUtils;
    //高德定位
    private boolean reLocation = false;
    private AMapLocationListener mListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored and, unlike a nonzero error code, shows no dialog.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    // Stored as strings so that initData can parse them back on the next launch.
                    PreferencesUtil.putString("longitude", String.valueOf((location.getLongitude())), false);
                    PreferencesUtil.putString("latitude", String.valueOf(location.getLatitude()), false);
                    PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                    PreferencesUtil.putString("address", location.getAddress() == null ? "" : location.getAddress());
                    mLng = location.getLongitude();
                    mLat = location.getLatitude();
                    // 首次定位成功后查询附近骑手
                    if (!reLocation) {
                        reLocation = true;
                        // The doubles become strings by concatenation, e.g. 116.4 becomes "116.4".
                        queryRiderCount(mLng + "", mLat + "");
                    }
                } else {
                    //定位失败
                    ShowNoLocationDialog();
                }
            }
        }
    };


    @Override
    protected int initView() {
        return R.layout.activity_help_tobuy_drug_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("送药到家");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
                .statusBarColor(R.color.white)  //统一设置状态栏颜色
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .init();
        mMapUtils = new MapUtils(riderMap, savedInstanceState);
        // A missing preference falls back to "0.00", which parses to 0.0. A stored value that is
        // not a number throws, and the catch sets the same zeros. Either way the screen starts at
        // 0,0 until a fix arrives.
        try {
            mLng = Double.valueOf(PreferencesUtil.getString("longitude", "0.00"));
            mLat = Double.valueOf(PreferencesUtil.getString("latitude", "0.00"));
        } catch (Exception e) {
            mLng = 0.00;
            mLat = 0.00;
        }
        // Location is started before the list is built. The listener's callback may arrive later
        // and only touches the coordinates and the map.
        startLocation();
        mHelpDoTypes = new ArrayList<>();
        mHelpDoTypeAdapter = new HelpDoTypeAdapter(R.layout.item_help_tobuy_item, mHelpDoTypes, this);
        // Horizontal layout with vertical scrolling turned off, so the label strip never scrolls
        // up or down.
        mRvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRvType.setAdapter(mHelpDoTypeAdapter);

        // The same 4 is sent as the "type" extra when the order screen is opened.
        queryStationList(4);
    }

    @Override
    protected void initEvent() {
        mHelpDoTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is an index into mHelpDoTypes. This relies on that list being the
                // one the adapter was built with, so that adapter positions and list indexes
                // match.
                mHelpDoType = mHelpDoTypes.get(position);
                startActivity(new Intent(RunHelpToBuyDrugActivity.this, SubOrderHelpToBuyPreActivity.class)
                        .putExtra("type", 4).putExtra("position", position));
            }
        });
    }


    /**
     * 启动定位
     */
    public void startLocation() {
        // The service is created and the listener registered only once. A retry from the failure
        // dialog calls start again on the same instance without adding a second listener.
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(this);
            //注册监听
            mLocationService.registerListener(mListener);
        }
        mLocationService.start();
    }


    /**
     * 查询类型标签列表
     *
     * @param labelType 标签类型
     */
    private void queryStationList(int labelType) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryTakeoutLableList()).tag(this);
        getRequest.params("labelType", labelType);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                try {
                    // Only code 200 counts as success. Any other code shows the server's message
                    // in a dialog, and a body without "code" goes the same way.
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        List<HelpDoType> helpDoTypess = JSON.parseArray(body.getString("data"), HelpDoType.class);
                        mHelpDoTypeAdapter.replaceData(helpDoTypess);
                        // An empty list leaves mHelpDoType unchanged.
                        if (helpDoTypess.size() > 0) {
                            mHelpDoType = helpDoTypess.get(0);
                        }
                    } else {
                        new TipDialog(RunHelpToBuyDrugActivity.this, body.getString("message")).show();
                    }

                } catch (Exception e) {
                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // The toast joins the HTTP status and message with no separator, e.g. 500 and
                // "Server Error" show as "500Server Error".
                ToastUtil.showShort(response.code() + response.message());
                super.onError(response);
            }

        });
    }


    /**
     * 定位失败弹窗
     */
    private void ShowNoLocationDialog() {
        // Left means retry: it restarts the existing LocationServiceUtil. Right only closes the dialog and
        // leaves the cached or zero coordinates in use.
        WarningDialog mWarningDialog = new WarningDialog(this, 50);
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
    public void onEventBusCome(MessageEvent event) {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_hint_sure_order, R.id.iv_sure_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the screen. Both confirm views open the order screen at position 0, the
            // same as tapping the first label.
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_hint_sure_order:
            case R.id.iv_sure_order:
                startActivity(new Intent(RunHelpToBuyDrugActivity.this, SubOrderHelpToBuyPreActivity.class).putExtra("type", 4).putExtra("position", 0));
                break;
        }
    }


    /***
     * 获取附近骑手
     */
    String riderNub = "附近有0名骑手";

    private void queryRiderCount(String lng, String lat) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryRiderCount()).tag(this);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonObject = response.body();
                    // A missing data value resets the text to zero riders. A failure while parsing
                    // the body keeps whatever text was there before.
                    if (jsonObject.getString("data") != null) {
                        riderNub = "附近有" + jsonObject.getString("data") + "名骑手";
                    } else {
                        riderNub = "附近有0名骑手";
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("解析数据失败");
                }

            }

            @Override
            public void onError(Response<JSONObject> response) {
                ToastUtil.showShort(response.code() + response.message());
                super.onError(response);
            }

            @Override
            public void onFinish() {
                setAddressPoint();
                super.onFinish();
            }
        });
    }

    /**
     * 设置marker
     */
    private void setAddressPoint() {
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        // LatLng takes latitude first, the reverse of the lng, lat order used for the request
        // parameters.
        LatLng latLng = new LatLng(mLat, mLng);
        // The marker icon is rendered from this inflated layout, so the pin image and the rider
        // text appear together as one bitmap.
        View inflate = View.inflate(this, R.layout.item_market_expre, null);
        TextView distance_text = inflate.findViewById(R.id.distance_text);
        ImageView showImage = inflate.findViewById(R.id.showImage);
        showImage.setImageResource(R.drawable.errand_icon_location);
        distance_text.setText(riderNub);
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory
                        .fromView(inflate));
        markers.add(markerOption);
        // Clearing first leaves exactly one marker on the map each time this runs.
        mMapUtils.clear();
        mMapUtils.setPoint(markers, 250);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location service is created only by startLocation, so it can still be null here.
        if (mLocationService != null) {
            // unregisterListener also stops the location service started here.
            mLocationService.unregisterListener(mListener);
        }
    }
}
