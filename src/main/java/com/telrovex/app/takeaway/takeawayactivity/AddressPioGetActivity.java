/*
 * Runs a pick-a-place screen. initData prepares the map and the list and calls locate(). The
 * one-shot AMap location fix centres the map and asks GeocoderBridge for nearby addresses, while a
 * name search asks GeocoderBridge by text. Both kinds of answer go through setPlaces into mPlaces.
 * showPlaces then filters mPlaces into mShown and into the parallel mRows behind the
 * SimpleAdapter, so a list position indexes mShown directly. A tap on a row, or the confirm
 * button, hands an Address to returnPlace, which builds the result intent and finishes. The
 * activity forwards its own lifecycle calls to the MapView.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.GeocoderBridge;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.NewPoilItem;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.view.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择地点：地图定位到当前位置，列出附近的地点（可按分段筛选，也可按名称搜索），
 * 点选一个地点后以 resultCode 8899 返回 poi_title、poi_address、lnandla（"经度,纬度"）、
 * poi_la、poi_l0、alldata（NewPoilItem 的 JSON）和 poiItem。
 */
public class AddressPioGetActivity extends BaseActivity {
    @BindView(R.id.app_name)
    TextView mTvTitle;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView ivActivityActionbarRight;
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView iv_activity_actionbar_left;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView tv_activity_actionbar_right;
    @BindView(R.id.myflage)
    View myflage;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.listview2)
    ListView listView;
    @BindView(R.id.segmented_group)
    SegmentedGroup mSegmentedGroup;
    @BindView(R.id.mysearch)
    LinearLayout mysearch;
    @BindView(R.id.gotofind)
    LinearLayout gotofind;

    /** The result code every caller checks for a picked place. */
    public static final int RESULT_PLACE = 8899;
    /**
     * The most addresses asked for in one geocoder lookup, whether the lookup is nearby or by
     * name.
     */
    private static final int MAX_PLACES = 20;

    private AMap aMap;
    private AMapLocationClient mLocationClient;
    /**
     * The last successful location fix; returnPlace also uses it as fallback coordinates.
     */
    private LatLng mCenter;
    /** The places found; mShown holds those the checked segment lets through. */
    private final List<Address> mPlaces = new ArrayList<>();
    private final List<Address> mShown = new ArrayList<>();
    /**
     * Kept row for row in step with mShown: one map per shown place, keyed "title" and "address"
     * to fill text1 and text2 of simple_list_item_2.
     */
    private final List<Map<String, String>> mRows = new ArrayList<>();
    private SimpleAdapter mAdapter;
    private EditText mEtSearch;

    @Override
    protected int initView() {
        return R.layout.activity_address_pio_get;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("选择地址");
        // MapView must receive onCreate with the saved state before getMap and any use of the map.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // The search box sits inside the mysearch layout and has no bound field, so it is found
        // from there.
        mEtSearch = mysearch.findViewById(R.id.et_pio_search);
        // The area chosen on the calling form, if any, is offered as the search text.
        String area = getIntent().getStringExtra("areastring");
        if (!StringUtil.isEmpty(area)) {
            mEtSearch.setText(area);
        }
        // The adapter reads mRows by reference, so showPlaces changes that list in place and then
        // notifies the adapter.
        mAdapter = new SimpleAdapter(this, mRows, android.R.layout.simple_list_item_2,
                new String[]{"title", "address"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(mAdapter);
        // Locating starts at once, so nearby places appear without a tap.
        locate();
    }

    @Override
    protected void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mShown directly, because showPlaces fills mShown and mRows
                // together.
                returnPlace(mShown.get(position));
            }
        });
        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the segment only refilters the places already held; it makes no new
                // lookup.
                showPlaces();
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.iv_activity_actionbar_right, R.id.tv_activity_actionbar_right, R.id.gotofind})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_activity_actionbar_right:
                // The right icon runs location again, reusing the same client.
                locate();
                break;
            case R.id.tv_activity_actionbar_right:
                // Confirms the first (nearest) place listed.
                if (mShown.isEmpty()) {
                    ToastUtil.showShort("请选择地址");
                } else {
                    returnPlace(mShown.get(0));
                }
                break;
            case R.id.gotofind:
                String name = mEtSearch.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtil.showShort("请输入要搜索的地点");
                } else {
                    // A name search replaces the nearby list with up to MAX_PLACES matches, and
                    // the checked segment still filters those matches.
                    GeocoderBridge.fromName(this, name, MAX_PLACES, new GeocoderBridge.Answer() {
                        @Override
                        public void onAddresses(List<Address> addresses) {
                            setPlaces(addresses);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /** Finds the current position once, centres the map on it and lists the places around it. */
    private void locate() {
        // The client is created on the first call only; later calls just start it again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            // setOnceLocation(true) stops after one fix, so each locate() yields a single
            // callback. Address text is not requested because names come from GeocoderBridge.
            mLocationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(false));
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // On failure the map and the current list stay as they were.
                    if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        ToastUtil.showShort("定位失败，请检查定位权限");
                        return;
                    }
                    mCenter = new LatLng(location.getLatitude(), location.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mCenter));
                    GeocoderBridge.fromLocation(AddressPioGetActivity.this, mCenter.latitude, mCenter.longitude, MAX_PLACES,
                            new GeocoderBridge.Answer() {
                                @Override
                                public void onAddresses(List<Address> addresses) {
                                    setPlaces(addresses);
                                }
                            });
                }
            });
        }
        mLocationClient.startLocation();
    }

    private void setPlaces(List<Address> addresses) {
        // A geocoder answer can arrive after the screen has begun closing; it is dropped in that
        // case.
        if (isFinishing()) {
            return;
        }
        mPlaces.clear();
        // A null answer is treated like an empty one.
        if (addresses != null) {
            mPlaces.addAll(addresses);
        }
        showPlaces();
        if (mPlaces.isEmpty()) {
            ToastUtil.showShort("附近没有找到地点");
        }
    }

    /** Lists the places whose name or address holds the checked segment's word (all for the first segment). */
    private void showPlaces() {
        // If no segment is checked, checked is null and the filter word stays empty.
        RadioButton checked = mSegmentedGroup.findViewById(mSegmentedGroup.getCheckedRadioButtonId());
        // Index 0 yields "", and every string contains "", so the first segment shows all places.
        // Any other segment keeps only places whose title or formatted address contains that
        // segment's label.
        String word = checked == null || mSegmentedGroup.indexOfChild(checked) == 0 ? "" : checked.getText().toString();
        mShown.clear();
        mRows.clear();
        for (Address a : mPlaces) {
            String title = title(a);
            String address = GeocoderBridge.formatted(a);
            if (title.contains(word) || address.contains(word)) {
                mShown.add(a);
                Map<String, String> row = new HashMap<>();
                row.put("title", title);
                row.put("address", address);
                mRows.add(row);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private static String title(Address a) {
        // Hands feature name, premises, thoroughfare and finally the formatted address, in that
        // order, to GeocoderBridge.first to get the row title.
        return GeocoderBridge.first(a.getFeatureName(), a.getPremises(), a.getThoroughfare(), GeocoderBridge.formatted(a));
    }

    private void returnPlace(Address a) {
        // An address without coordinates takes those of the last location fix.
        double lat = a.hasLatitude() ? a.getLatitude() : mCenter.latitude;
        double lng = a.hasLongitude() ? a.getLongitude() : mCenter.longitude;
        NewPoilItem.LatLonPoint point = new NewPoilItem.LatLonPoint();
        point.setLatitude(lat);
        point.setLongitude(lng);
        NewPoilItem item = new NewPoilItem();
        item.setAdCode(GeocoderBridge.extra(a, "adcode"));
        item.setLatLonPoint(point);
        Intent data = new Intent();
        data.putExtra("poi_title", title(a));
        data.putExtra("poi_address", GeocoderBridge.formatted(a));
        // With lat 31.23 and lng 121.47, lnandla is "121.47,31.23": longitude comes first, while
        // poi_la and poi_l0 carry the two values separately as strings.
        data.putExtra("lnandla", lng + "," + lat);
        data.putExtra("poi_la", String.valueOf(lat));
        data.putExtra("poi_l0", String.valueOf(lng));
        // The same NewPoilItem is sent twice, once as fastjson text and once as the object itself.
        data.putExtra("alldata", JSON.toJSONString(item));
        data.putExtra("poiItem", item);
        // The result code is RESULT_PLACE rather than RESULT_OK, so a caller must compare against
        // 8899.
        setResult(RESULT_PLACE, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause(), the mirror of onResume, where it resumes after
        // super.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The client exists only if locate() has run at least once.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
