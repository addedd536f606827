/*
 * Shows store categories as a left index list and a right list of header and category rows, loaded
 * from the server for the device's location. initData wires both lists and asks for location
 * permission. A granted permission starts location, and the first successful fix stores the
 * coordinates and calls queryUserChannel, whose result goes through setData to fill both adapters.
 * Tapping a left entry scrolls the right list to that category's header, and scrolling the right
 * list moves the left selection; indexMap and each header's position link the two. locationStatus
 * and isLoacationFirst are shared by the location listener, onResume and getNewData to decide when
 * to retry location or reload.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewSearchActivity;
import com.telrovex.app.takeaway.takeawayactivity.StoreClassifyTwoActivity;
import com.telrovex.app.takeaway.takeawayadapter.StoreClassifyLeftOneAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreClassifyRightAdapter;
import com.telrovex.app.takeaway.takeawaymodel.StoreClassifyBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeAwayClassifyFragment extends BaseFragment {


    @BindView(R.id.rv_sort_left)
    RecyclerView rvSortLeft;
    @BindView(R.id.shc)
    StickyHeadContainer container;//头布局
    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_item_title)
    RelativeLayout rlItemTitle;
    @BindView(R.id.rl_errer_net)
    RelativeLayout rlErrerNet;
    @BindView(R.id.rl_errer_loca)
    RelativeLayout rlErrerLoca;
    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;


    /**
     * Replaced by its own parsed copy on each successful load; the adapters are filled from a
     * separate parse of the same data.
     */
    private List<StoreClassifyBean> mStoreClassifyBeans;
    private StoreClassifyLeftOneAdapter leftAdapter;
    private StoreClassifyRightAdapter rightAdapter;
    /**
     * Rows of the right list: for each category a header row (itemtype 0, position set to the
     * category index) followed by the category bean itself (itemtype 1).
     */
    private List<MultiItemEntity> rightList;
    /**
     * Maps a category index to the row of its header in the right list; filled in setData and read
     * when a left entry is tapped.
     */
    private final Map<Integer, Integer> indexMap = new HashMap<>();
    private LocationServiceUtil mLocationService;

    private int locationStatus = 0;//地理定位状态(0初始化、1允许定位、2定位成功、3定位失败,4 不允许定位)
    private int isLoacationFirst = 0;//是否是第一次定位(0为首次定位、1是不是首次定位)
    private double mLng;
    private double mLat;
    /**
     * Id of a category to preselect; a negative value selects the first category in setData.
     */
    private int selectId = -1;
    /**
     * Row of the right list whose name the sticky header shows; clicking the header opens that
     * row's category.
     */
    private int mStickyPosition = 0;
    /**
     * Left index last chosen by tap or scroll; reapplied to the left adapter after each reload.
     */
    private int leftPosition = 0;

    private String mAddress;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_classify, container, false);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("店铺分类");

        mStoreClassifyBeans = new ArrayList<>();

        rvSortLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) rvSortLeft.getItemAnimator()).setSupportsChangeAnimations(false);//去除刷新闪屏效果
        leftAdapter = new StoreClassifyLeftOneAdapter(R.layout.item_store_sort_left, mStoreClassifyBeans);
        rvSortLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selects and centers the tapped entry, then brings its header to the top of the
                // right list; entry 2 maps through indexMap to row 4, since each category adds two
                // rows.
                leftAdapter.setSelectedPosition(position);
                leftPosition = position;
                MyUtils.moveToMiddle(rvSortLeft, position);
                ((LinearLayoutManager) rvSortRight.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(position), 0);
            }
        });

        rightList = new ArrayList<>();
        rvSortRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) rvSortRight.getItemAnimator()).setSupportsChangeAnimations(false);//去除刷新闪屏效果
        rightAdapter = new StoreClassifyRightAdapter(rightList, getActivity());//rightList是更具传过来的数据加了标题的
        rvSortRight.setAdapter(rightAdapter);
        rvSortRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //第一个可见的Item的位置
                int topPosition = ((LinearLayoutManager) rvSortRight.getLayoutManager()).findFirstVisibleItemPosition();
                // Acts only when the first visible row changes, and records the new row before the
                // header check so a non-header row is not examined again on every scroll step.
                if (oldTopPosition != topPosition) {
                    int tempPosition = ((StoreClassifyBean) rightList.get(topPosition)).position;
                    oldTopPosition = topPosition;
                    Log.d("sadasdsadsad", "topPosition: " + topPosition + "     oldTopPosition: " + oldTopPosition + "     tempPosition: " + tempPosition);
                    // Rows with position -1 are not headers, so the left selection keeps its
                    // current entry until a header reaches the top.
                    if (tempPosition == -1) {
                        return;
                    }
                    MyUtils.moveToMiddle(rvSortLeft, ((StoreClassifyBean) rightList.get(topPosition)).position);
                    leftAdapter.setSelectedPosition(((StoreClassifyBean) rightList.get(topPosition)).position);
                    leftPosition = ((StoreClassifyBean) rightList.get(topPosition)).position;
                }
            }
        });
        //创建吸顶修饰类
        rvSortRight.addItemDecoration(new StickyItemDecoration(container, 0));
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Header rows copy their category's id in setData, so tapping a header or its
                // category row passes the same selectId.
                startActivity(new Intent(getActivity(), StoreClassifyTwoActivity.class).putExtra("selectId", ((StoreClassifyBean) rightAdapter.getData().get(position)).getId()));
            }
        });

        // The loader keeps playing until loadSucceeUI, loadFailUI or locationFailUI cancels it.
        lottie_likeanim.playAnimation();

        //开启权限
        PermissionUtil permissionUtil = new PermissionUtil(getActivity(), new IOnPermissionLocation() {
            @Override
            public void onGranted() {
                locationStatus = 1;
                startLocation(); // 开始定位
            }

            @Override
            public void onDenied() {
                // A denial leaves location unstarted, so this path makes no category request.
                locationStatus = 4;
            }
        });
        permissionUtil.startPermissionLocation();
    }

    @Override
    protected void initEvent() {
        // pos is a row of the right list; storing it keeps the header click below in step with the
        // title it shows.
        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                mStickyPosition = pos;
                StoreClassifyBean item = (StoreClassifyBean) rightAdapter.getData().get(pos);
                tvName.setText(item.getClassName());
            }
        });

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), StoreClassifyTwoActivity.class).putExtra("selectId", ((StoreClassifyBean) rightAdapter.getData().get(mStickyPosition)).getId()));
            }
        });
    }

    @OnClick({R.id.ll_search, R.id.tv_errer_net})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(NewSearchActivity.class);
                break;
            // Retry shows the loader again and requests with the last stored coordinates, which
            // are still 0 if no fix has arrived.
            case R.id.tv_errer_net:
                loadUI();
                queryUserChannel();
                break;
        }
    }

    /**
     * Last first-visible row seen by the right list's scroll listener.
     */
    private int oldTopPosition = 0;
    /**
     * Polls once a second until location services are on, then starts location once and drops
     * itself; after that, mOnClickListener no longer polls and onResume retries location.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandlerIsOpenGps = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Re-posts itself every second while location services stay off.
            if (!LocationUtils.isLocationEnabled(getActivity())) {
                mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
            } else {
                startLocation();
                if (mHandlerIsOpenGps != null) {
                    mHandlerIsOpenGps.removeCallbacksAndMessages(null);
                    mHandlerIsOpenGps = null;
                }
            }
        }
    };

    /**
     * Any button of the open-location dialog starts the one-second polling, but only while
     * mHandlerIsOpenGps still exists; once it has fired or the view is destroyed, the click does
     * nothing.
     */
    DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (mHandlerIsOpenGps != null) {
                mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 显示适配器数据
     */
    private void setData(List<StoreClassifyBean> lists) {

        // An empty list only shows a toast, leaving both adapters and the sticky header's
        // visibility unchanged.
        if (lists.size() < 1) {
            ToastUtil.showShort("查询不到分类列表");
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }

        // Marks the first category, or each category whose id string equals selectId, as selected.
        if (selectId < 0) {
            lists.get(0).setSelected(true);
        } else {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getId().equals("" + selectId)) {
                    lists.get(i).setSelected(true);
                }
            }
        }

        // Builds two rows per category: a new header bean carrying the name, id, itemtype 0 and
        // the category index, then the category bean retyped to 1. Three categories give six rows,
        // with headers at 0, 2 and 4.
        List<MultiItemEntity> newRight = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            StoreClassifyBean beanT = new StoreClassifyBean();
            beanT.setClassName(lists.get(i).getClassName());
            beanT.setId(lists.get(i).getId());
            beanT.setItemtype(0);
            beanT.position = i;
            newRight.add(beanT);
            StoreClassifyBean beanI = lists.get(i);
            beanI.setItemtype(1);
            newRight.add(beanI);
        }
        rightAdapter.replaceData(newRight);

        // Scans rightList, the list handed to the right adapter, after replaceData so the stored
        // rows match what is shown; only rows whose position is not -1 are recorded.
        for (int i = 0; i < rightList.size(); i++) {
            if (((StoreClassifyBean) rightList.get(i)).position != -1) {
                indexMap.put(((StoreClassifyBean) rightList.get(i)).position, i);
            }
        }

        leftAdapter.replaceData(lists);
        // Reapplies the previously chosen left index rather than the selected flags set above,
        // then redraws the left list.
        leftAdapter.setSelectedPosition(leftPosition);
        leftAdapter.notifyDataSetChanged();

        // With selectId -1 the sticky title starts on row 0, the first category's header;
        // otherwise mStickyPosition takes the left index of the matching category, and row
        // mStickyPosition of the right data supplies the title.
        if (selectId == -1) {
            mStickyPosition = 0;
        } else {
            for (int i = 0; i < leftAdapter.getData().size(); i++) {
                if (leftAdapter.getData().get(i).getId().equals("" + selectId)) {
                    mStickyPosition = i;
                }
            }
        }

        StoreClassifyBean item = (StoreClassifyBean) rightAdapter.getData().get(mStickyPosition);
        tvName.setText(item.getClassName());
    }

    /**
     * 请求定位
     */
    public void startLocation() {
        // The service is built lazily; on later calls the listener is unregistered first so only
        // one registration is active before start runs again.
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(getContext());
        } else {
            mLocationService.unregisterListener(mListener);
        }
        //注册监听函数
        mLocationService.registerListener(mListener);
        mLocationService.start();// 定位SDK
    }

    //定位的类
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist;

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix counts as successful only when it is non-null with error code 0; the
            // coordinates go both to the fields that queryUserChannel sends and to preferences.
            if (location != null && location.getErrorCode() == 0) {
                locationStatus = 2;
                mLng = location.getLongitude();
                mLat = location.getLatitude();
                mAddress = location.getAddress();
                PreferencesUtil.putString("longitude", String.valueOf(location.getLongitude()), true);
                PreferencesUtil.putString("latitude", String.valueOf(location.getLatitude()), true);
                PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                PreferencesUtil.putString("address", location.getAddress() == null ? "" : location.getAddress());

                // Only the first successful fix loads categories; later fixes just refresh the
                // stored coordinates, and getNewData reloads on request.
                if (isLoacationFirst == 0) {
                    isLoacationFirst = 1;
                    queryUserChannel();
                }
            } else {
                // A failed fix either asks the user to turn on location or restarts the same
                // location service right away, which can keep retrying while the fix keeps failing.
                locationStatus = 3;
                if (!LocationUtils.isLocationEnabled(getActivity())) {
                    LocationUtils.toOpenGPS(getActivity(), mOnClickListener);//开启GPS
                } else {
                    startLocation();//开启定位
                }
            }
        }
    };

    private void queryUserChannel() {
        // Tagged with the host activity so OkGo can cancel requests by that tag; sends the current
        // coordinates as lng and lat.
        OkGo.<JSONObject>get(UrlUtil.queryUserClassList())
                .tag(getActivity())
                .params("lng", mLng)
                .params("lat", mLat)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            // Success needs code 200 and a non-null data string. Missing data, a
                            // null parse or any exception while parsing or in setData shows a
                            // generic toast and the network error panel, and any other code shows
                            // the server's message.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    mStoreClassifyBeans = JSON.parseArray(body.getString("data"), StoreClassifyBean.class);
                                    List<StoreClassifyBean> lists = JSON.parseArray(body.getString("data"), StoreClassifyBean.class);
                                    if (lists != null) {
                                        loadSucceeUI();
                                        setData(lists);
                                    } else {
                                        ToastUtil.showShort("网络繁忙，请稍后重试！");
                                        loadFailUI();
                                    }
                                } else {
                                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                                    loadFailUI();
                                }
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                                loadFailUI();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                            loadFailUI();
                        }
                        // Clears the body after whichever branch ran.
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Shows the network error panel before the base callback's own error
                        // handling runs.
                        loadFailUI();
                        super.onError(response);
                    }
                });
    }


    /**
     * Hides both error panels and the loader and detaches the location listener, so further fixes
     * stop reaching this fragment until startLocation runs again.
     */
    public void loadSucceeUI() {
        rlErrerNet.setVisibility(View.GONE);
        rlErrerLoca.setVisibility(View.GONE);
        lottie_likeanim.cancelAnimation();
        lottie_likeanim_ly.setVisibility(View.GONE);
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener); //注销掉监听
        }
    }

    /**
     * Shows the network error panel, whose retry text leads back to clickView.
     */
    public void loadFailUI() {
        lottie_likeanim.cancelAnimation();
        rlErrerNet.setVisibility(View.VISIBLE);
        rlErrerLoca.setVisibility(View.GONE);
        lottie_likeanim_ly.setVisibility(View.GONE);
    }

    /**
     * Shows the location error panel instead of the network one.
     */
    public void locationFailUI() {
        lottie_likeanim.cancelAnimation();
        rlErrerLoca.setVisibility(View.VISIBLE);
        rlErrerNet.setVisibility(View.GONE);
        lottie_likeanim_ly.setVisibility(View.GONE);
    }

    /**
     * Hides both error panels and restarts the loader; clickView calls it before retrying the
     * request.
     */
    public void loadUI() {
        rlErrerNet.setVisibility(View.GONE);
        rlErrerLoca.setVisibility(View.GONE);
        lottie_likeanim.playAnimation();
        lottie_likeanim_ly.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On return, only a failed last fix (status 3) is retried, either by prompting to enable
        // location or by starting location again.
        if (locationStatus == 3) {
            if (!LocationUtils.isLocationEnabled(getActivity())) {
                LocationUtils.toOpenGPS(getActivity(), mOnClickListener);//开启GPS
            } else {
                startLocation();//开启定位
            }
        }
    }

    public void getNewData() {
        // Reloads only after the first fix has succeeded, so the request always carries real
        // coordinates.
        if (locationStatus == 2 && isLoacationFirst == 1) {
            queryUserChannel();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Detaches the listener while stopped; onResume re-registers it only when locationStatus
        // is 3.
        if (null != mLocationService) {
            mLocationService.unregisterListener(mListener); //注销掉监听
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending polls and nulls the handler, so mOnClickListener stops posting once the
        // view is gone.
        if (mHandlerIsOpenGps != null) {
            mHandlerIsOpenGps.removeCallbacksAndMessages(null);
            mHandlerIsOpenGps = null;
        }
    }

}
