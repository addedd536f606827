/*
 * Shows a two-pane category screen: the left pane names each category, and the right pane lists,
 * for each category, a header row and then its item row, with the header at the top pinned in a
 * sticky container. Loading depends on location: the permission request in initData leads to
 * startLocation, and the first successful fix in mListener calls queryUserChannel, whose parsed
 * list goes to setData. setData fills rightList and indexMap, which translate between left-pane
 * positions and right-pane rows. Left clicks scroll the right pane, right-pane scrolling moves the
 * left selection, and clicks on right rows or on the sticky header open ChannelClassifyTwoActivity
 * with a category id. locationStatus records the location stage so that onResume can retry after a
 * failed fix.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.StoreSortLeftOneAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreSortRightAdapter;
import com.telrovex.app.takeaway.takeawaymodel.SortRightBean;
import com.telrovex.app.takeaway.takeawayutils.MyUtils;
import com.telrovex.app.takeaway.takeawaywidget.stickyhead.StickyHeadContainer;
import com.telrovex.app.takeaway.takeawaywidget.stickyhead.StickyItemDecoration;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.LocationUtils;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.permission.IOnPermissionLocation;
import com.telrovex.app.utils.permission.PermissionUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelClassifyFirstActivity extends BaseActivity {

    @BindView(R.id.shc)
    StickyHeadContainer container;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_item_title)
    RelativeLayout rlItemTitle;
    private double mLat;
    private double mLng;
    private String mAddress;
    @BindView(R.id.rv_sort_left)
    RecyclerView rvSortLeft;
    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    private StoreSortLeftOneAdapter leftAdapter;
    private List<SortRightBean> mSortRightBeans;
    private  StoreSortRightAdapter rightAdapter;
    private List<MultiItemEntity> rightList;
    /**
     * Maps a category's index in the left list to the right-pane index of its header row; for
     * categories A and B, rightList is [headerA, itemA, headerB, itemB], so the map is {0→0, 1→2}.
     */
    private final Map<Integer,Integer> indexMap = new HashMap<>();
    private LocationServiceUtil mLocationService;
    /**
     * Location stage as set below: 0 before the permission result, 1 granted and locating, 2 fix
     * obtained, 3 fix failed (onResume retries), 4 permission denied.
     */
    private int locationStatus = 0;
    /**
     * Set to 1 on the first successful fix, so queryUserChannel runs once even though the location
     * service keeps reporting.
     */
    private int isLoacationFirst=0;

    /**
     * Category id to preselect, or -1 when the intent carries none; setData compares it as a
     * string against category ids.
     */
    private int selectId=-1;
    /**
     * Right-pane index of the row whose name is in the sticky header; the sticky click opens that
     * row's category.
     */
    private int mStickyPosition = 0;
    @Override
    protected int initView() {
        return R.layout.activity_store_sort_firs_takeawayt;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        selectId = getIntent().getIntExtra("selectId",-1);
        String title = getIntent().getStringExtra("title");
        mTvTitle.setText(title);
        mSortRightBeans = new ArrayList<>();
        rvSortLeft.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvSortLeft.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts with an empty list; the categories arrive later through addData in setData.
        leftAdapter = new StoreSortLeftOneAdapter(R.layout.item_store_sort_left, mSortRightBeans);
        rvSortLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.setSelectedPosition(position);
                MyUtils.moveToMiddle(rvSortLeft,position);
                ((LinearLayoutManager) rvSortRight.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(position), 0);
            }
        });
        rightList = new ArrayList<>();
        rvSortRight.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvSortRight.getItemAnimator()).setSupportsChangeAnimations(false);
        rightAdapter = new StoreSortRightAdapter(rightList, this);
        rvSortRight.setAdapter(rightAdapter);
        rvSortRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only rows whose position is not -1 sync the left pane; setData sets position
                // only on header rows, to the category's left index.
                int topPosition = ((LinearLayoutManager) rvSortRight.getLayoutManager()).findFirstVisibleItemPosition();
                if (((SortRightBean) rightList.get(topPosition)).position!=-1){
                    MyUtils.moveToMiddle(rvSortLeft,((SortRightBean) rightList.get(topPosition)).position);
                    leftAdapter.setSelectedPosition(((SortRightBean) rightList.get(topPosition)).position);
                }
            }
        });
        // Pins header rows into container as the right pane scrolls; the container's DataCallback,
        // set in initEvent, gets the pinned row index.
        rvSortRight.addItemDecoration(new StickyItemDecoration(container, 0));
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header and item rows carry the same category id, so a click on either opens the
                // same category under the "selectId" extra.
                startActivity(new Intent(ChannelClassifyFirstActivity.this,ChannelClassifyTwoActivity.class).putExtra("selectId",((SortRightBean) rightAdapter.getData().get(position)).getId()));
            }
        });

        // When permission is granted, locating starts; when it is denied, only status 4 is
        // recorded, and this class makes no category request.
        PermissionUtil permissionUtil = new PermissionUtil(this, new IOnPermissionLocation() {
            @Override
            public void onGranted() {
                locationStatus = 1;
                startLocation();
            }

            @Override
            public void onDenied() {
                locationStatus = 4;
            }
        });

        // Called after both adapters exist, because the granted path ends in setData, which fills
        // them.
        permissionUtil.startPermissionLocation();
    }

    @Override
    protected void initEvent() {
        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // Remembered so that a click on the container opens the pinned row's category.
                mStickyPosition = pos;
                SortRightBean item  = (SortRightBean) rightAdapter.getData().get(pos);
                tvName.setText(item.getChannelName());
            }
        });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChannelClassifyFirstActivity.this,ChannelClassifyTwoActivity.class).putExtra("selectId",((SortRightBean) rightAdapter.getData().get(mStickyPosition)).getId()));
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left,R.id.ll_search})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_search:
                startActivity(NewSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * An empty list only shows a toast and leaves the panes and container untouched; otherwise
     * both panes are filled and the sticky title is set.
     */
    private void setData(List<SortRightBean>  lists){
        if (lists.size()<1){
            ToastUtil.showShort("查询不到分类列表");
        }else {
            container.setVisibility(View.VISIBLE);
            // With no selectId the first category is selected; otherwise every category whose id
            // matches is selected, so duplicate ids all get marked.
            if (selectId<0){
                lists.get(0).setSelected(true);
            }else {
                for (int i=0;i<lists.size();i++){
                    // The int selectId is turned into a string by concatenation so it can be
                    // compared with the string id.
                    if (lists.get(i).getId().equals(""+selectId)){
                        lists.get(i).setSelected(true);
                    }
                }
            }
            // each category adds a header row followed by its item row
            for (int i=0;i<lists.size();i++){
                SortRightBean beanT = new SortRightBean();
                beanT.setChannelName(lists.get(i).getChannelName());
                beanT.setId(lists.get(i).getId());
                beanT.setItemtype(0);
                // Tags the header with left index i; the item row reuses the original bean, the
                // same object that addData below hands to leftAdapter.
                beanT.position = i;
                rightList.add(beanT);
                SortRightBean beanI = lists.get(i);
                beanI.setItemtype(1);
                rightList.add(beanI);
            }
            // Only header rows pass the check, so each left index maps to its header's right-pane
            // index.
            for (int j = 0; j < rightList.size(); j++) {
                if (((SortRightBean) rightList.get(j)).position!=-1){
                    indexMap.put(((SortRightBean) rightList.get(j)).position, j);
                }
            }
            leftAdapter.addData(lists);
            // rightAdapter was built over rightList, so a notify after appending is enough to show
            // the new rows.
            rightAdapter.notifyDataSetChanged();

            // mStickyPosition is set to the right-pane index of the matching header row, as used
            // below and in the sticky click.
            if (selectId==-1){
                mStickyPosition = 0;
            }else {
                // If no left entry matches selectId, mStickyPosition keeps its earlier value.
                for (int i=0;i<leftAdapter.getData().size();i++){
                    if (leftAdapter.getData().get(i).getId().equals(""+selectId)){
                        mStickyPosition = indexMap.get(i);
                    }
                }
            }
            // Sets the sticky title right away, without waiting for a scroll callback.
            SortRightBean item  = (SortRightBean) rightAdapter.getData().get(mStickyPosition);
            tvName.setText(item.getChannelName());
        }
    }

    /**
     * The service and listener are created and registered only once; later calls just call start()
     * again.
     */
    public void startLocation() {
        //初始化定位
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(getApplicationContext());
            //注册监听
            mLocationService.registerListener(mListener);
        }
        mLocationService.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandlerIsOpenGps = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!LocationUtils.isLocationEnabled(ChannelClassifyFirstActivity.this)) {
                mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
            } else {
                startLocation();
                if (mHandlerIsOpenGps != null) {
                    mHandlerIsOpenGps.removeCallbacksAndMessages(null);
                }
            }
        }
    };
    /**
     * 定位回调接口
     */
    private AMapLocationListener mListener = new AMapLocationListener() {

        private boolean isFrist;

        @Override
        public void onLocationChanged(AMapLocation location) {
            // On a successful fix the coordinates are kept in fields for the request and also
            // saved to preferences; a null address is saved as an empty string.
            if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {//定位成功
                locationStatus = 2;
                mLng = location.getLongitude();
                mLat = location.getLatitude();
                mAddress  =location.getAddress();

                PreferencesUtil.putString("longitude",String.valueOf(location.getLongitude()),true);
                PreferencesUtil.putString("latitude",String.valueOf(location.getLatitude()),true);
                PreferencesUtil.putString("location",location.getProvince()+location.getCity()+location.getDistrict());
                PreferencesUtil.putString("address", location.getAddress() == null ? "" : location.getAddress());

                if (isLoacationFirst==0){
                    isLoacationFirst=1;
                    queryUserChannel();
                }
            } else {
                //定位失败
                locationStatus = 3;//需要定位
                // On failure, if location services are off the user is asked to turn on GPS;
                // otherwise locating is retried at once.
                if (!LocationUtils.isLocationEnabled(ChannelClassifyFirstActivity.this)) {
                    LocationUtils.toOpenGPS(ChannelClassifyFirstActivity.this, mOnClickListener);
                } else {
                    startLocation();
                }
            }


        }
    };

    /**
     * Clicking the GPS prompt dialog starts the once-a-second polling in mHandlerIsOpenGps.
     */
    DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * Sends a GET with the last fix's coordinates, tagged with this activity. A code of 200 with
     * non-null data is parsed into beans for setData. Any other code shows the server message in a
     * TipDialog. Missing data, a null parse or any exception shows a toast.
     */
    private void queryUserChannel() {
        OkGo.<JSONObject>get(UrlUtil.queryUserChannel())
                .tag(this)
                .params("lng", mLng)
                .params("lat", mLat)
                .execute(new JsonObjectCallback(ChannelClassifyFirstActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    mSortRightBeans = JSON.parseArray(body.getString("data"), SortRightBean.class);
                                    List<SortRightBean> lists = JSON.parseArray(body.getString("data"), SortRightBean.class);
                                    if (lists != null) {
                                        setData(lists);
                                    } else {
                                        ToastUtil.showShort("网络繁忙，请稍后重试！");
                                    }
                                } else {
                                    //网络繁忙，请稍后重试！
                                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                                }
                            } else {
                                //错误提示
                                new TipDialog(ChannelClassifyFirstActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }

                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Shows the HTTP code and message, then lets JsonObjectCallback do its own
                        // error handling.
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status 3 means the last fix failed; coming back to the screen, for example from location
        // settings, checks again and prompts or relocates.
        if (locationStatus == 3) {
            if (!LocationUtils.isLocationEnabled(ChannelClassifyFirstActivity.this)) {
                LocationUtils.toOpenGPS(ChannelClassifyFirstActivity.this, mOnClickListener);
            } else {
                startLocation();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued GPS polling messages and nulls the handler; the location listener is then
        // unregistered if a service was created.
        if (mHandlerIsOpenGps != null) {
            mHandlerIsOpenGps.removeCallbacksAndMessages(null);
            mHandlerIsOpenGps = null;
        }
        if (mLocationService!=null){
            mLocationService.unregisterListener(mListener);
        }
    }
}
