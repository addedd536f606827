/*
 * Shows the stores of one parent category, split by its subcategories, with four sort modes and a
 * paged store list. On first launch, a granted location permission starts a location fix. The
 * first good fix loads the subcategory list, and when that request ends the first store page is
 * loaded. Pull-to-refresh repeats both requests. Tapping a subcategory or a sort tab reloads only
 * the store list. The subcategories appear in two horizontal rows that scroll together: an icon
 * row while the app bar is expanded and a text row while it is collapsed. childId, sortType,
 * mPageNumber, loadType and mUpOrDown are shared by every store request and decide which refresh
 * footer gets finished. When a category runs short of stores, the list appends a marker item and
 * continues with stores from all categories.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.ChannelTypeIcon2Adapter;
import com.telrovex.app.takeaway.takeawayadapter.ChannelTypeText2Adapter;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreInfoAdapter;
import com.telrovex.app.takeaway.takeawayglide.TakeAwayHomeBannerGlide;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;
import com.telrovex.app.takeaway.takeawaymodel.StoreClassifyBean;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.TwoUserClassVoBean;
import com.telrovex.app.takeaway.takeawayutils.ScreenUtils;
import com.telrovex.app.takeaway.takeawayutils.TakeawayJumpFromHome;
import com.telrovex.app.util.AppBarLayoutStateChangeListener;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.LocationUtils;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatisticsUtils;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.JumpActivityByTypeId;
import com.telrovex.app.utils.OnStartLocation;
import com.telrovex.app.utils.permission.IOnPermissionLocation;
import com.telrovex.app.utils.permission.PermissionUtil;
import com.telrovex.app.view.TipDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 店铺分类，两级分类
 */
public class StoreClassifyTwoActivity extends BaseActivity implements OnStartLocation {
    @BindView(R.id.rl_adv_banner)
    RelativeLayout mAdvBannerBg;
    @BindView(R.id.bn_adv_banner)
    Banner mAdvBanner;
    @BindView(R.id.tv_type_all)
    TextView tvTypeAll;
    @BindView(R.id.tv_type_sale)
    TextView tvTypeSale;
    @BindView(R.id.tv_type_distance)
    TextView tvTypeDistance;
    @BindView(R.id.tv_type_comment)
    TextView tvTypeComment;
    @BindView(R.id.ll_sort_all)
    LinearLayout llSorAll;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.view_bar)
    View viewBar;
    //标题
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_activity_actionbar_right)
    LinearLayout ll_activity_actionbar_right;
    @BindView(R.id.rv_type_icon)
    RecyclerView rvTypeIcon;
    @BindView(R.id.rv_type_text)
    RecyclerView rvTypeText;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.iv_adv_banner)
    ImageView ivAdvBanner;
    @BindView(R.id.rl_type_text)
    RelativeLayout rlTypeText;
    /**
     * Backing list for the subcategory rows; the click handlers walk it to set each item's choose
     * flag.
     */
    private ArrayList<TwoUserClassVoBean> mTwoUserClassVoBean;
    private ChannelTypeIcon2Adapter mChannelTypeIcon2Adapter;
    private ChannelTypeText2Adapter mChannelTypeText2Adapter;
    private ArrayList<StoreInfo> mStoreInfos;
    private NewStoreInfoAdapter mNewStoreInfoAdapter;
    private boolean mUpOrDown;                             //上拉或是下拉  false上啦，true下啦
    private JSONObject mBandderItem;
    /**
     * Banner entries from the last successful slideshow response; a banner tap at index position
     * reads its entry from here.
     */
    private JSONArray mUsejsonArray;
    private JumpActivityByTypeId mJumpActivityByTypeId;
    /**
     * Last fixed coordinates. They stay 0.0 until the first good fix, so any store request sent
     * before then carries lng and lat of 0.0.
     */
    private double mLongitude = 0.0D;
    private double mLatitude = 0.0D;

    @Override
    protected int initView() {
        return R.layout.activity_store_sort_channel_takeawayt;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Sizes the placeholder view to the status bar height, so content starts below the
        // translucent status bar.
        viewBar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        mTvTitle.setText("");
        String title = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // selectId is the parent category sent to the subcategory query. childId, when given,
        // preselects the matching subcategory once the list arrives; when empty, the first
        // subcategory is chosen.
        selectId = getIntent().getStringExtra("selectId");
        childId = getIntent().getStringExtra("childId");
        mJumpActivityByTypeId = new JumpActivityByTypeId(this);

        //频道分类图标列表
        mTwoUserClassVoBean = new ArrayList<>();
        mChannelTypeIcon2Adapter = new ChannelTypeIcon2Adapter(R.layout.item_channel_icon, mTwoUserClassVoBean, this);
        // The row scrolls only horizontally because its manager reports that vertical scrolling is
        // impossible.
        rvTypeIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止上下滑动
                return false;
            }
        });
        rvTypeIcon.setAdapter(mChannelTypeIcon2Adapter);

        //频道分类文字列表
        mTwoUserClassVoBean = new ArrayList<>();
        mChannelTypeText2Adapter = new ChannelTypeText2Adapter(R.layout.item_channel_type_text, mTwoUserClassVoBean, this);
        rvTypeText.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止上下滑动
                return false;
            }
        });
        rvTypeText.setAdapter(mChannelTypeText2Adapter);

        //租戶展示列表
        mStoreInfos = new ArrayList<>();
        mNewStoreInfoAdapter = new NewStoreInfoAdapter(R.layout.takeaway_layout_store_home_item, mStoreInfos, this);
        rvStoreList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStoreList.setAdapter(mNewStoreInfoAdapter);
        // The adapter is bound to the RecyclerView before setEmptyView, which inflates the empty
        // layout by id against that bound view.
        mNewStoreInfoAdapter.bindToRecyclerView(rvStoreList);
        mNewStoreInfoAdapter.setEmptyView(R.layout.layout_store_empty);
        mNewStoreInfoAdapter.setFormType(1);

        // Load more starts enabled; each store response later switches it on or off from the
        // server's nextPage flag.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableFooterFollowWhenLoadFinished(true); //加载完成后，显示FOOT
        // The first data load depends on this result: a grant starts location, and the first good
        // fix then calls setData.
        PermissionUtil permissionUtil = new PermissionUtil(this, new IOnPermissionLocation() {
            @Override
            public void onGranted() {
                locationStatus = 1;
                startLocation();
            }

            @Override
            public void onDenied() {
                // A denial starts no location, so store requests go out with 0.0 coordinates
                // unless a later fix succeeds.
                locationStatus = 4;
            }
        });
        permissionUtil.startPermissionLocation();
    }

    /**
     * Only fetches the subcategories; the store list is requested from that call's onFinish, so
     * both load in order.
     */
    private void setData() {
        queryUserClass();
    }

    @Override
    protected void initEvent() {
        // Mirrors horizontal scrolling from the icon row to the text row. The check for a non-idle
        // state only forwards movement the user drives, so the mirrored row does not echo the
        // offset back and loop.
        rvTypeIcon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvTypeText.scrollBy(dx, dy);
                }
            }
        });
        rvTypeText.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvTypeIcon.scrollBy(dx, dy);
                }
            }
        });
        // Marks only the tapped subcategory as chosen and redraws both rows so they stay in step.
        // It then takes that subcategory's id as childId and reloads page 1 of stores without
        // fetching the categories again.
        mChannelTypeIcon2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typePosition = position;
                for (int i = 0; i < mTwoUserClassVoBean.size(); i++) {
                    mTwoUserClassVoBean.get(i).setChoose(position == i);
                }
                mChannelTypeIcon2Adapter.notifyDataSetChanged();
                mChannelTypeText2Adapter.notifyDataSetChanged();
                childId = mTwoUserClassVoBean.get(position).getId() + "";
                refreshStoreList();
            }
        });
        // Same steps as the icon row's handler, so a tap in either row gives the same selection
        // and reload.
        mChannelTypeText2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typePosition = position;
                for (int i = 0; i < mTwoUserClassVoBean.size(); i++) {
                    mTwoUserClassVoBean.get(i).setChoose(position == i);
                }
                mChannelTypeText2Adapter.notifyDataSetChanged();
                mChannelTypeIcon2Adapter.notifyDataSetChanged();
                childId = mTwoUserClassVoBean.get(position).getId() + "";
                refreshStoreList();
            }
        });
        mNewStoreInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop detail screen, passing the store id as a string extra under the
                // key storeId.
                Intent intent = new Intent(StoreClassifyTwoActivity.this, ShopDetailsActivity.class);
                intent.putExtra("storeId", mStoreInfos.get(position).getId() + "");
                startActivity(intent);
            }
        });

        mAdvBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Indexes mUsejsonArray by banner position, so it relies on the slideshow response
                // having filled that array. Integer.valueOf on jumpType throws if the value is
                // missing or not numeric. The url value is passed in both url arguments.
                mBandderItem = (JSONObject) mUsejsonArray.get(position);
                mJumpActivityByTypeId.go(Integer.valueOf(mBandderItem.getString("jumpType")), mLongitude, mLatitude,
                        mBandderItem.getString("url"), mBandderItem.getString("url"),
                        mBandderItem.getString("title"), getApplicationContext(), null);
                StatisticsUtils.UmEven(StoreClassifyTwoActivity.this, "click_bander");
            }
        });
        // Swaps which subcategory row is shown as the app bar moves. Expanded shows the icon row,
        // and collapsed shows the text row plus the right action. Each change restyles the sort
        // tabs for the new state.
        appbar.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                mCurrentStatus = state;
                switch (state) {
                    case EXPANDED:
                        rvTypeText.setVisibility(View.INVISIBLE);
                        ll_activity_actionbar_right.setVisibility(View.INVISIBLE);
                        rvTypeIcon.setVisibility(View.VISIBLE);
                        setSortingType();
                        break;
                    case COLLAPSED:
                        rvTypeText.setVisibility(View.VISIBLE);
                        ll_activity_actionbar_right.setVisibility(View.VISIBLE);
                        rvTypeIcon.setVisibility(View.INVISIBLE);
                        setSortingType();
                        break;
                    case INTERMEDIATE:
                        //中间状态
                        if (rvTypeText.getVisibility() != View.INVISIBLE) {
                            rvTypeText.setVisibility(View.INVISIBLE);
                            ll_activity_actionbar_right.setVisibility(View.INVISIBLE);
                            rvTypeIcon.setVisibility(View.VISIBLE);
                            setSortingType();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //开始刷新的事件
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Load more keeps the current loadType and childId. While loadType is 1,
                // getStoreOtherShop blanks the id, so paging continues through stores of all
                // categories.
                mUpOrDown = false;
                mPageNumber++;
                getStoreOtherShop(childId, "", sortType, mLongitude, mLatitude);

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A refresh starts over. It resets the page, returns to the category filter,
                // clears the shown stores, and reloads the subcategories before the stores.
                mUpOrDown = true;
                mPageNumber = 1;
                loadType = 0;
                if (mStoreInfos.size() > 0) {
                    mStoreInfos.clear();
                    mNewStoreInfoAdapter.notifyDataSetChanged();
                }
                setData();
            }
        });
    }

    /**
     * Reloads page 1 of stores for the current childId and sortType. It reuses the refresh path's
     * state reset but skips the subcategory query, which is why category and sort taps call it.
     */
    private void refreshStoreList() {
        mUpOrDown = true;
        mPageNumber = 1;
        loadType = 0;
        if (mStoreInfos.size() > 0) {
            mStoreInfos.clear();
            mNewStoreInfoAdapter.notifyDataSetChanged();
        }
        getStoreOtherShop(childId, "", sortType, mLongitude, mLatitude);
    }

    /**
     * Starts as expanded, matching the initial app bar, so setSortingType uses the expanded
     * styling until the first offset change.
     */
    private AppBarLayoutStateChangeListener.State mCurrentStatus = AppBarLayoutStateChangeListener.State.EXPANDED;
    /**
     * 两级分类id
     */
    private String selectId = "";
    private String childId = "";
    private int typePosition = 0;
    private LocationServiceUtil mLocationService;
    /**
     * Receives location fixes. Only the first successful fix triggers the data load, tracked by
     * isLoacationFirst.
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist;

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix counts as good only when it exists and its error code is 0; any other result
            // takes the retry branch.
            if ((null != location) && (location.getErrorCode() == 0)) {
                locationStatus = 2;
                mLongitude = location.getLongitude();
                mLatitude = location.getLatitude();
                // Stores the coordinates as strings and the province, city and district joined
                // together. A null address is stored as an empty string.
                PreferencesUtil.putString("longitude", String.valueOf(location.getLongitude()), true);
                PreferencesUtil.putString("latitude", String.valueOf(location.getLatitude()), true);
                PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                PreferencesUtil.putString("address", location.getAddress() == null ? "" : location.getAddress());
                // Later fixes only update the coordinates used by following store requests; they
                // do not reload anything.
                if (isLoacationFirst == 0) {
                    isLoacationFirst = 1;
                    setData();
                }
            } else {
                // On a failed fix, with location services on, the location service is started
                // again, so repeated failures keep retrying.
                locationStatus = 3;
                boolean isOpne = LocationUtils.isLocationEnabled(StoreClassifyTwoActivity.this);
                if (!isOpne) {
                    // With location services off, the user is prompted, and the prompt's click
                    // listener starts polling until services are on.
                    LocationUtils.toOpenGPS(StoreClassifyTwoActivity.this, mOnClickListener);
                } else {
                    startLocation();
                }
            }

        }
    };

    /**
     * Creates the location service once. On later calls, such as a retry after a failed fix, it
     * unregisters mListener before registering it again, so repeated calls do not add duplicate
     * listeners.
     */
    public void startLocation() {
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(getApplicationContext());
        } else {
            mLocationService.unregisterListener(mListener);
        }
        //注册监听
        mLocationService.registerListener(mListener);
        mLocationService.start();
    }

    /**
     * 0 means not started, 1 permission granted, 2 good fix, 3 failed fix, 4 permission denied.
     */
    private int locationStatus = 0;
    private int isLoacationFirst = 0; //是否是第一次定位

    /**
     * Required by OnStartLocation; the body is empty, so location here starts only through
     * startLocation.
     */
    @Override
    public void Start() {
    }

    private int mPageNumber = 1;//页数
    private int sortType = 1;//1综合、2销量、3距离、4评论 参数
    /**
     * Rounds all four corners with a radius of 20 px and no margin. Decoding as RGB_565 uses 2
     * bytes per pixel instead of 4. The category banner image at the top uses these options, with
     * a default picture shown on error.
     */
    public RequestOptions mOptions = RequestOptions.bitmapTransform(
            new MultiTransformation<>(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
            .format(DecodeFormat.PREFER_RGB_565)
            .error(R.drawable.songbei_pic_default);

    //开启轮询获取手机的gps信息
    @SuppressLint("HandlerLeak")
    private Handler mHandlerIsOpenGps = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isOpne = LocationUtils.isLocationEnabled(StoreClassifyTwoActivity.this);
            if (!isOpne) {
                // Polls once a second until location services are enabled. The handler then starts
                // location and stops polling, but stays set so a later tap on the GPS prompt can
                // poll again.
                mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
            } else {
                //进行定位
                startLocation();
                if (mHandlerIsOpenGps != null) {
                    mHandlerIsOpenGps.removeCallbacksAndMessages(null);
                }
            }
        }
    };
    /**
     * Any button on the GPS prompt starts the one-second check loop, whichever button was pressed.
     */
    DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Ends whichever gesture is in progress: true finishes the pull-down refresh, false finishes
     * the pull-up load. successOrFailure tells the layout whether the load worked.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            smartRefresh.finishRefresh(successOrFailure);
        } else {
            smartRefresh.finishLoadMore(successOrFailure);
        }
    }

    /**
     * Coordinates the two linked subcategory rows with touch input before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        // Touches with two or more pointers are consumed without reaching any view, so pinch or
        // multi-finger gestures do nothing on this screen.
        if (ev.getPointerCount() >= 2) {
            result = true;
        } else {
            //一个列表滚动时触摸另一个列表，停止两个列表的滚动
            if (rvTypeIcon.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                    && touchEventInView(rvTypeText, ev.getX(), ev.getY())) {
                rvTypeIcon.stopScroll();
                rvTypeText.stopScroll();
                result = true;
            } else if (rvTypeText.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                    && touchEventInView(rvTypeIcon, ev.getX(), ev.getY())) {
                rvTypeText.stopScroll();
                rvTypeIcon.stopScroll();
                result = true;
            } else {
                result = super.dispatchTouchEvent(ev);
            }
        }
        return result;
    }

    /**
     * Styles the four sort tabs for the current app bar state and sortType. Expanded and
     * intermediate give the selected tab a white rounded background with black3 text, and the rest
     * grey backgrounds with black6 text. Collapsed makes every background white and marks the
     * selected tab only by color_AF31AF text, e.g. sortType 2 turns just the sales tab that color.
     */
    private void setSortingType() {
        int all_bg = R.drawable.shape_white_5dp;
        int sale_bg = R.drawable.shape_white_5dp;
        int distance_bg = R.drawable.shape_white_5dp;
        int comment_bg = R.drawable.shape_white_5dp;
        int all_text_color = R.color.color_AF31AF;
        int sale_text_color = R.color.color_AF31AF;
        int distance_text_color = R.color.color_AF31AF;
        int comment_text_color = R.color.color_AF31AF;
        int unselected_bg = R.drawable.shape_5_f2f2f2;
        int unselected_text_color = R.color.black6;
        int selected_text_color = R.color.black3;
        int margin = (int) getResources().getDimension(R.dimen.dp_10);
        switch (mCurrentStatus) {
            case EXPANDED:
            case INTERMEDIATE:
                llSorAll.setBackgroundResource(R.color.color_f2f2f2);
                all_bg = sortType == 1 ? all_bg : unselected_bg;
                sale_bg = sortType == 2 ? sale_bg : unselected_bg;
                distance_bg = sortType == 3 ? distance_bg : unselected_bg;
                comment_bg = sortType == 4 ? comment_bg : unselected_bg;
                tvTypeAll.setBackgroundResource(all_bg);
                tvTypeSale.setBackgroundResource(sale_bg);
                tvTypeDistance.setBackgroundResource(distance_bg);
                tvTypeComment.setBackgroundResource(comment_bg);

                all_text_color = sortType == 1 ? selected_text_color : unselected_text_color;
                sale_text_color = sortType == 2 ? selected_text_color : unselected_text_color;
                distance_text_color = sortType == 3 ? selected_text_color : unselected_text_color;
                comment_text_color = sortType == 4 ? selected_text_color : unselected_text_color;
                tvTypeAll.setTextColor(getResources().getColor(all_text_color));
                tvTypeSale.setTextColor(getResources().getColor(sale_text_color));
                tvTypeDistance.setTextColor(getResources().getColor(distance_text_color));
                tvTypeComment.setTextColor(getResources().getColor(comment_text_color));
                break;
            case COLLAPSED:
                // Each chained assignment also sets unselected_bg to white, so the bar and all
                // four tabs below get the same white background.
                all_bg = unselected_bg = R.color.white;
                sale_bg = unselected_bg = R.color.white;
                distance_bg = unselected_bg = R.color.white;
                comment_bg = unselected_bg = R.color.white;

                llSorAll.setBackgroundResource(unselected_bg);
                tvTypeAll.setBackgroundResource(unselected_bg);
                tvTypeSale.setBackgroundResource(unselected_bg);
                tvTypeDistance.setBackgroundResource(unselected_bg);
                tvTypeComment.setBackgroundResource(unselected_bg);

                unselected_text_color = R.color.black6;
                all_text_color = sortType == 1 ? all_text_color : unselected_text_color;
                sale_text_color = sortType == 2 ? sale_text_color : unselected_text_color;
                distance_text_color = sortType == 3 ? distance_text_color : unselected_text_color;
                comment_text_color = sortType == 4 ? comment_text_color : unselected_text_color;
                tvTypeAll.setTextColor(getResources().getColor(all_text_color));
                tvTypeSale.setTextColor(getResources().getColor(sale_text_color));
                tvTypeDistance.setTextColor(getResources().getColor(distance_text_color));
                tvTypeComment.setTextColor(getResources().getColor(comment_text_color));
                break;
            default:
                break;
        }

    }

    /**
     * 获取轮播图
     */
    private void getBannerListShow() {
        // Requests the slideshow with appType 1. The request is tagged with this activity, so OkGo
        // can cancel it by that tag.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.queryAppletHomeSlideshow())
                .tag(this)
                .params("appType", 1);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();
                Log.e("测试nn", object.toString());
                try {
                    // On code 200, shows the banner with 5-second autoplay. Each entry is also
                    // parsed into a BanderItem, and the banner click listener is replaced so taps
                    // go through TakeawayJumpFromHome instead of the listener set in initEvent.
                    if (object.getInteger("code") == 200) {
                        JSONArray usejsonArray = JSON.parseArray(object.getString("data"));
                        mUsejsonArray = JSON.parseArray(object.getString("data"));
                        mAdvBannerBg.setVisibility(View.VISIBLE);
                        mAdvBanner.setImageLoader(new TakeAwayHomeBannerGlide(StoreClassifyTwoActivity.this)).setImages(usejsonArray)
                                .setBannerStyle(1)
                                .setBannerAnimation(Transformer.Default)
                                .isAutoPlay(true)
                                .setDelayTime(5000)
                                .start();
                        ArrayList<BanderItem> mBanderItem = new ArrayList<>();
                        for (int j = 0; j < usejsonArray.size(); j++) {
                            Object banderItem = usejsonArray.get(j);
                            mBanderItem.add(JSON.parseObject(banderItem.toString(), BanderItem.class));
                        }
                        mAdvBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                TakeawayJumpFromHome.goToOrher(mBanderItem.get(position),StoreClassifyTwoActivity.this, StoreClassifyTwoActivity.this);
                            }
                        });
                        usejsonArray.clear();
                    }else {
                        mAdvBannerBg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    //出现异常时不显示轮播图
                    mAdvBannerBg.setVisibility(View.GONE);
                }
                object.clear();
            }

            @Override
            public void onError(final Response<JSONObject> response) {
                super.onError(response);
                mAdvBannerBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 商品分类
     */
    private void queryUserClass() {
        // Fetches the subcategories of selectId and the parent's banner image and name.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.queryTwoUserClassList())
                .tag(this)
                .params("id", selectId);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // The pull-down footer is finished as soon as a response arrives, before its
                // content is checked, so the store load that follows in onFinish does not keep the
                // refresh spinner open.
                setRefreshOrLoadmoreState(mUpOrDown, true);
                try {
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        if (body.containsKey("data") && body.getString("data") != null) {
                            StoreClassifyBean storeClassifyBean = JSON.parseObject(body.getString("data"), StoreClassifyBean.class);
                            List<TwoUserClassVoBean> lists = storeClassifyBean.getTwoUserClassVo();
                            if (lists != null) {
                                // An empty list returns early, leaving both rows unchanged;
                                // onFinish still runs, so the stores are loaded anyway.
                                if (lists.size() == 0) {
                                    return;
                                }
                                // With no preselected child the first subcategory is chosen and
                                // its id becomes childId. Otherwise the item whose id text equals
                                // childId is chosen. If none match, nothing is chosen, but childId
                                // is still sent to the store query.
                                if (StringUtil.isEmpty(childId)) {
                                    lists.get(0).setChoose(true);
                                    typePosition = 0;
                                    childId = lists.get(0).getId() + "";
                                } else {
                                    for (int i = 0; i < lists.size(); i++) {
                                        if (childId.equals(lists.get(i).getId() + "")) {
                                            lists.get(i).setChoose(true);
                                            typePosition = i;
                                        } else {
                                            lists.get(i).setChoose(false);
                                        }
                                    }
                                }
                                // Both rows get the same list, so choose flags set on its items
                                // show in either row.
                                mChannelTypeIcon2Adapter.replaceData(lists);
                                mChannelTypeText2Adapter.replaceData(lists);
                                Glide.with(getApplicationContext()).load(UrlUtil.getUserImageUrl(storeClassifyBean.getBannerImageUrl())).apply(mOptions)
                                        .into(ivAdvBanner);
                                // The server's class name is only a fallback; a title passed in
                                // the intent is kept.
                                if (StringUtil.isEmpty(mTvTitle.getText().toString()) ) {
                                    mTvTitle.setText(StringUtil.otherToString(storeClassifyBean.getClassName()));
                                }
                            } else {
                                ToastUtil.showShort("网络繁忙，请稍后重试！");
                            }
                        } else {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    } else {
                        ToastUtil.showShort(body.getString("message"));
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

            // OkGo calls onFinish after success or error, so the first store page is requested
            // even when the subcategory query fails, using whatever childId is set.
            @Override
            public void onFinish() {
                super.onFinish();
                getStoreOtherShop(childId, "", sortType, mLongitude, mLatitude);
            }
        });
    }

    /**
     * 0 means stores are filtered by the chosen subcategory; 1 means that category ran out and
     * paging continues without a category filter.
     */
    private int loadType = 0;

    /**
     * 根据商户名称输入搜索店铺
     *
     * @param id  分类列表点击的id
     * @param lng 经度--自己的位置即可
     * @param lat 纬度--自己的位置即可
     */
    private void getStoreOtherShop(String id, String stroeName, int sortType, double lng, double lat) {

        // In phase 1 the category id is blanked, so the request returns stores of all categories.
        id = loadType == 1 ? "" : id;
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getQueryStoreInfoURL()).tag(this)
                .params("start", mPageNumber)
                .params("pageSize", 15)
                .params("usertype", 2)
                .params("classId", "382")
                .params("truename", stroeName)
                .params("storeClassId", id)
                .params("sortType", sortType)
                .params("status", 1)
                .params("lng", lng)
                .params("lat", lat);
        request.execute(new JsonObjectCallback() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();
                Logger.d(object);
                Log.e("测试联盟店", object.toString());
                if (object.getInteger("code") == 200) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    object = JSON.parseObject(object.getString("data"));
                    Log.e("测试联盟店", object.getBoolean("nextPage") + "");
                    if (object.containsKey("result")) {
                        JSONArray storeInfoObject = JSON.parseArray(object.getString("result"));
                        for (Object storeInfo : storeInfoObject) {
                            mStoreInfos.add(JSON.parseObject(storeInfo.toString(), StoreInfo.class));
                        }
                        // A short first-phase page means the category is exhausted. Example: a
                        // category with 7 stores returns 7, and 7 < 15, so the 7 are kept, an
                        // isLast marker is appended, and page 1 is requested again with loadType 1
                        // and no category filter. mUpOrDown is set to false first, so that
                        // follow-up request ends the load-more footer rather than the refresh one.
                        if (loadType == 0 && storeInfoObject.size() < 15) {
                            mUpOrDown = false;
                            mPageNumber = 1;
                            loadType = 1;
                            StoreInfo storeInfo = new StoreInfo();
                            storeInfo.setIsLast(1);
                            mStoreInfos.add(storeInfo);
                            getStoreOtherShop(childId, "", sortType, mLongitude, mLatitude);
                        } else {
                            // In phase 1, an empty page 1 with at most one entry shown means the
                            // category had no stores and only the marker is present. The list is
                            // cleared, so the empty view appears instead of a lone marker.
                            if (loadType == 1 && (storeInfoObject.size() == 0 && mPageNumber == 1 && mStoreInfos.size() < 2)) {
                                mStoreInfos.clear();
                                mNewStoreInfoAdapter.notifyDataSetChanged();
                            } else {
                                mNewStoreInfoAdapter.notifyDataSetChanged();
                            }
                        }
                        // The server's nextPage flag decides whether pull-up loading stays enabled
                        // for the next page.
                        smartRefresh.setEnableLoadMore(object.getBoolean("nextPage"));
                        storeInfoObject.clear();
                    } else {
                        TipDialog tipDialog = new TipDialog(StoreClassifyTwoActivity.this, object.getString("message"));
                        tipDialog.show();
                        smartRefresh.setEnableLoadMore(false);
                    }
                } else {
                    TipDialog tipDialog = new TipDialog(StoreClassifyTwoActivity.this, object.getString("message"));
                    tipDialog.show();
                    smartRefresh.setEnableLoadMore(false);
                }
                object.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // On network error the active footer is finished as failed and loading more is
                // turned off; pull-to-refresh stays available.
                setRefreshOrLoadmoreState(mUpOrDown, false);
                smartRefresh.setEnableLoadMore(false);
            }
        });
    }

    /**
     * The search box and the right action bar button both open NewSearchActivity; the ll_search
     * case has no break and falls through to the same call. The left action bar button closes the
     * screen.
     */
    @OnClick({R.id.ll_search, R.id.ll_activity_actionbar_right, R.id.rl_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                //搜索
            case R.id.ll_activity_actionbar_right:
                //搜索
                startActivity(NewSearchActivity.class);
                break;
            case R.id.rl_activity_actionbar_left:
                finish();
                break;
        }
    }


    /**
     * Hit-tests a view from its on-screen position and measured size, with edges inclusive. Only a
     * VISIBLE view can match, so a row hidden as INVISIBLE by the app bar state never counts as
     * touched. A null view returns false.
     */
    private boolean touchEventInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        int left = l[0];
        int top = l[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right && v.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Each tab sets sortType to 1 for overall, 2 for sales, 3 for distance or 4 for comments. It
     * restyles the tabs and reloads page 1 of stores for the current subcategory.
     */
    @OnClick({R.id.tv_type_all, R.id.tv_type_sale, R.id.tv_type_distance, R.id.tv_type_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_all:
                sortType = 1;
                setSortingType();
                refreshStoreList();
                break;
            case R.id.tv_type_sale:
                sortType = 2;
                setSortingType();
                refreshStoreList();
                break;
            case R.id.tv_type_distance:
                sortType = 3;
                setSortingType();
                refreshStoreList();
                break;
            case R.id.tv_type_comment:
                sortType = 4;
                setSortingType();
                refreshStoreList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending GPS check and nulls the handler, so no poll runs after the activity
        // is gone. The listener is unregistered so the location service stops calling into this
        // activity.
        if (mHandlerIsOpenGps != null) {
            mHandlerIsOpenGps.removeCallbacksAndMessages(null);
            mHandlerIsOpenGps = null;
        }
        if (null != mLocationService) {
            mLocationService.unregisterListener(mListener);
        }
    }

}
