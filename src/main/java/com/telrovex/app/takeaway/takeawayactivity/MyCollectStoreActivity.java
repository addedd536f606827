/*
 * Shows the signed-in user's favourite stores as a paged list with pull-to-refresh. The list is
 * fetched from the server using the user id and a saved longitude/latitude. initData reads the
 * stored user and coordinates. When both coordinates are 0 it starts location first, and the first
 * successful fix triggers the first query; otherwise it queries at once. Refresh and load-more
 * both go through queryStationList, and they share mPageNumber and mUpOrDown: these tell the
 * callbacks which indicator to finish and whether to roll the page back on error. The location
 * listener is unregistered in onDestroy.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreInfoFaAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SingleClick;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//收藏的店
@BindEventBus
public class MyCollectStoreActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    /**
     * Backing list handed to the adapter: onRefresh clears it directly, while successful responses
     * append to it through addData.
     */
    private ArrayList<StoreInfo> mStoreInfoList;
    private NewStoreInfoFaAdapter mNewStoreInfoAdapter;
    /**
     * One-based page index sent as "start"; refresh resets it to 1 and load-more increments it
     * before each request.
     */
    private int mPageNumber = 1;
    private int pageSize = 10;
    /**
     * True for a refresh and false for a load-more, set before each request and read by the
     * callbacks. It starts false, so the first query from initData finishes the load-more
     * indicator.
     */
    private boolean mUpOrDown;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.rv_express_list) RecyclerView rvExpressList;
    private String mUserId;
    /**
     * Cached coordinates sent with each query; both being exactly 0.0 is treated as "no saved
     * position".
     */
    private double mLng;
    private double mLat;//纬度
    /**
     * Set once the first fix has triggered a query, so later location updates only refresh the
     * coordinates and never reload the list.
     */
    private boolean reLocation =false;
    private LocationServiceUtil mLocationService;
    @Override
    protected int initView() {
        return R.layout.activity_mycollect_store_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("收藏的店");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The user is parsed from the stored "u" string, and the id is turned into a String by
        // concatenation.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true),UserInfo.class);
        mUserId = userInfo.getId()+"";
        mStoreInfoList = new ArrayList<>();
        mNewStoreInfoAdapter = new NewStoreInfoFaAdapter(R.layout.takeaway_layout_store_home_item, mStoreInfoList,MyCollectStoreActivity.this);
        rvExpressList.setLayoutManager(new LinearLayoutManager(this));
        rvExpressList.setAdapter(mNewStoreInfoAdapter);
        // The adapter is bound to the RecyclerView before setEmptyView, and the empty layout is
        // shown while the data list is empty.
        mNewStoreInfoAdapter.bindToRecyclerView(rvExpressList);
        mNewStoreInfoAdapter.setEmptyView(R.layout.layout_no_collect_store);
        // Stored coordinates are strings. If either fails to parse, both fall back to 0.0, which
        // then forces a location request below.
        try {
            mLng = Double.valueOf(PreferencesUtil.getString("longitude", "0.00"));
            mLat = Double.valueOf(PreferencesUtil.getString("latitude", "0.00"));
        }catch (Exception e){
            mLng = 0.00;
            mLat = 0.00;
        }

        // Exact comparison. For example, stored defaults of "0.00"/"0.00" parse to 0.0 and 0.0, so
        // location starts instead of a query.
        if (mLng == 0.00 && mLat == 0.00) {
            startLocation();
        } else {
            queryStationList(mUserId);
        }
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. A failed load-more rolls it
                // back, so the next attempt asks for the same page again.
                mUpOrDown = false;
                mPageNumber += 1;
                queryStationList(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Old rows are cleared and the view notified before requesting page 1, so the
                // fresh results are appended to an empty list.
                mStoreInfoList.clear();
                mNewStoreInfoAdapter.notifyDataSetChanged();
                queryStationList(mUserId);
            }
        });
        mNewStoreInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click goes ahead only when SingleClick.isSingle() returns true.
                if(SingleClick.isSingle()){
                    // Only stores whose isRecharge() is true open the detail screen, which
                    // receives the item's getUserId() as the "storeId" extra.
                    if (mNewStoreInfoAdapter.getData().get(position).isRecharge()) {
                        Intent intent = new Intent(MyCollectStoreActivity.this, ShopDetailsActivity.class);
                        intent.putExtra("storeId",""+mNewStoreInfoAdapter.getData().get(position).getUserId());
                        startActivity(intent);
                    }else {
                        ToastUtil.showShort("店铺休息中");
                    }
                }
            }
        });
    }

    //获取收藏的店
    private void queryStationList(String userId) {
        // POSTs the paging values together with the user id and the current mLng/mLat.
        OkGo.<JSONObject>post(UrlUtil.queryFavoriteStoreByUserId()).tag(this)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("userId", userId)
                .params("lng", mLng)
                .params("lat", mLat)
                .execute(new JsonObjectCallback(this){
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is finished as a success as soon as any response arrives,
                        // even when the code is not 200.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject body = response.body();
                        try {
                            // Only code 200 unwraps "data": its "nextPage" flag turns load-more on
                            // or off, and its "result" array is appended.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                RefreshLayout.setEnableLoadMore(body.getBoolean("nextPage"));
                                if (body.getString("result") != null) {
                                    List<StoreInfo> storeInfoLists = JSON.parseArray(body.getString("result"),StoreInfo.class);
                                    mNewStoreInfoAdapter.addData(storeInfoLists);
                                }else {
                                    // With no "result" nothing is appended; the notify only
                                    // redraws, so the empty view stays when the list is empty.
                                    mNewStoreInfoAdapter.notifyDataSetChanged();
                                }
                            }else {
                                // Any other code shows the server's "message" in a TipDialog.
                                TipDialog tipDialog = new TipDialog(MyCollectStoreActivity.this,body.getString("message"));
                                tipDialog.show();
                            }
                        }catch (Exception e){
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        // body may by now refer to the parsed "data" object rather than the
                        // response, so this clears whichever object it holds.
                        if (body != null) {
                            body.clear();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Code and message are joined without a separator, e.g. 404 and "Not
                        // Found" show as "404Not Found".
                        ToastUtil.showShort(response.code() + response.message());
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        // For example, a failed load-more of page 3 drops mPageNumber back to 2. A
                        // failed refresh leaves it at 1.
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                        super.onError(response);
                    }
                });
    }
    //开启定位
    public void startLocation() {
        // The first call creates the service. Later calls unregister the listener before
        // registering it again, so it is never added twice.
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(this);
        } else {
            mLocationService.unregisterListener(mListener);
        }
        mLocationService.registerListener(mListener);
        mLocationService.start();
    }
    //定位监听
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist;
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // An error code of 0 is a usable fix. The coordinates are saved as strings so a
                // later visit can skip locating.
                if (location.getErrorCode() == 0) {
                    PreferencesUtil.putString("longitude", String.valueOf(location.getLongitude()),false);
                    PreferencesUtil.putString("latitude", String.valueOf(location.getLatitude()),false);
                    // The stored "location" is province, city and district concatenated with no
                    // separators.
                    PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                    PreferencesUtil.putString("address", location.getAddress() == null ? "" : location.getAddress());
                    mLng = location.getLongitude();//获取经度
                    mLat = location.getLatitude();//获取纬度
                    if (!reLocation) {
                       queryStationList(mUserId);
                        reLocation = true;
                    }
                }else {
                    // Every failed fix opens a new dialog. Tapping the left button calls
                    // startLocation again, which restarts the same location service.
                    ShowNoLocationDialog();
                }
            }
        }
    };

    //定位失败
    private void ShowNoLocationDialog() {
        // 提示框
        WarningDialog mWarningDialog = new WarningDialog(this, 50);
        mWarningDialog.show();
        // The listener is attached after show(): left retries location, while right only closes
        // the dialog.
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
    //结束刷新或者加载
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        // upOrDown picks which indicator to stop, and successOrFailure is passed through as its
        // result.
        if (upOrDown) {
            RefreshLayout.finishRefresh(successOrFailure);
        } else {
            RefreshLayout.finishLoadMore(successOrFailure);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        if(messageEvent.getCode() == 1452360){
        }
    }


    /**
     * Only the back arrow is handled, finishing the screen; any other bound view falls through to
     * default and does nothing.
     */
    @OnClick({R.id.iv_activity_actionbar_left, 2131299325})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationService is null unless location was started, so there is nothing to unregister
        // in that case.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener); //注销掉监听并停止定位
        }
    }
}
