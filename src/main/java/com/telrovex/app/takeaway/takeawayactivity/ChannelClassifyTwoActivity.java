/*
 * Shows a channel's sub-categories as two horizontal strips above a paged store list. Location
 * permission comes first: when it is granted, startLocation runs. The first good location fix
 * calls setData, which runs queryUserClass, and its onFinish then starts getStoreOtherShop. Store
 * paging runs in two phases. It first pages the chosen sub-category, and after a short page it
 * adds a marker item and goes on with requests that carry an empty storeClassId. mStoreRequestSeq
 * drops responses from an older filter or sort. App bar state changes decide which strip is
 * visible and how the sort buttons look.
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
import com.telrovex.app.takeaway.takeawayadapter.ChannelTypeIconAdapter;
import com.telrovex.app.takeaway.takeawayadapter.ChannelTypeTextAdapter;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreInfoAdapter;
import com.telrovex.app.takeaway.takeawayglide.TakeAwayHomeBannerGlide;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;
import com.telrovex.app.takeaway.takeawaymodel.SortRightBean;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.UserClassBean;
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
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Implements OnStartLocation with an empty Start(); location is started from the permission grant,
 * the GPS polling handler and location failures instead.
 */
public class ChannelClassifyTwoActivity extends BaseActivity implements OnStartLocation {
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.bn_adv_banner)
    Banner mAdvBanner;  //顶部banner
    @BindView(R.id.rl_adv_banner)
    RelativeLayout mAdvBannerBg;
    @BindView(R.id.rv_type_icon)
    RecyclerView rvTypeIcon;
    @BindView(R.id.rv_type_text)
    RecyclerView rvTypeText;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_activity_actionbar_right)
    LinearLayout ll_activity_actionbar_right;
    @BindView(R.id.rl_type_text)
    RelativeLayout rlTypeText;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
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
    @BindView(R.id.iv_adv_banner)
    ImageView ivAdvBanner;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.view_bar)
    View viewBar;

    /**
     * Banner entry that was last clicked, taken from mUsejsonArray at the clicked banner position.
     */
    private JSONObject mBandderItem;
    /**
     * Raw slideshow entries from getBannerListShow; the click listener set in initEvent looks them
     * up by banner position.
     */
    private JSONArray mUsejsonArray;
    private JumpActivityByTypeId mJumpActivityByTypeId;
    /**
     * Sub-category items; the click listeners set the chosen flag so that only the clicked
     * position is marked.
     */
    private ArrayList<UserClassBean> mUserClassBean;
    private ChannelTypeIconAdapter mChannelTypeIconAdapter;
    private ChannelTypeTextAdapter mChannelTypeTextAdapter;
    /**
     * Backing list of the store adapter. It can also hold a marker StoreInfo with isLast set to 1,
     * which separates the category's stores from the stores fetched with an empty storeClassId.
     */
    private ArrayList<StoreInfo> mStoreInfos;
    private NewStoreInfoAdapter mNewStoreInfoAdapter;
    /**
     * Both stay 0.0 until the first successful location fix and are sent as lng/lat on every store
     * request.
     */
    private double mLongitude = 0.0, mLatitude = 0.0;
    private LocationServiceUtil mLocationService;
    /**
     * 1 once permission is granted, 2 after a good fix, 3 after a failed fix, 4 when permission is
     * denied.
     */
    private int locationStatus = 0;
    /**
     * Stays 0 until the first good fix; it makes sure only that fix triggers setData.
     */
    private int isLoacationFirst = 0;
    /**
     * Raised whenever the store list is restarted; responses from an older round are ignored.
     */
    private int mStoreRequestSeq = 0;
    /**
     * True when the running store request came from a refresh, false for load-more;
     * setRefreshOrLoadmoreState uses it to end the matching indicator.
     */
    private boolean mUpOrDown;
    /**
     * Page number sent as "start", beginning at 1; it is reset to 1 on refresh, on a filter change
     * and when loadType switches.
     */
    private int mPageNumber = 1;
    private int sortType = 1;    //1综合排序  2销量  3距离  4评分
    private String selectId = ""; //一级分类ID
    private String childId = "";  //二级分类ID
    /**
     * Index of the chosen sub-category, set by clicks and by the id match in queryUserClass.
     */
    private int typePosition = 0;
    /**
     * getStoreOtherShop switches it from 0 to 1 when a category page returns fewer than 15 stores;
     * while it is 1 the request sends an empty storeClassId.
     */
    private int loadType = 0;//加载   0：商店加载，1：整个店铺联盟加载
    /**
     * Last app bar state reported by the listener; setSortingType reads it to pick a style set,
     * and it starts as EXPANDED.
     */
    private AppBarLayoutStateChangeListener.State mCurrentStatus = AppBarLayoutStateChangeListener.State.EXPANDED;


    /**
     * Rounded corners of radius 20 on every side, RGB_565 decoding to use less memory per pixel
     * than ARGB_8888, and a default drawable when loading fails.
     */
    public RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
            .format(DecodeFormat.PREFER_RGB_565)
            .error(R.drawable.songbei_pic_default);

    /**
     * Layout resource for this screen, handed to BaseActivity.
     */
    @Override
    protected int initView() {
        return R.layout.activity_store_sort_channel_takeawayt;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Makes the status bar translucent and sizes viewBar to its height, so the toolbar content
        // starts below it.
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        viewBar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        mTvTitle.setText("");
        // A missing or empty title leaves the text empty, and queryUserClass later fills in the
        // channel name.
        String title = getIntent().getStringExtra("title");//标题
        if (!StringUtil.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // selectId is sent as "id" to queryUserClass. When StringUtil.isEmpty reports childId
        // empty, the first sub-category returned gets selected.
        selectId = getIntent().getStringExtra("selectId");
        childId = getIntent().getStringExtra("childId");
        mJumpActivityByTypeId = new JumpActivityByTypeId(this);
        mUserClassBean = new ArrayList<>();
        mChannelTypeIconAdapter = new ChannelTypeIconAdapter(R.layout.item_channel_icon, mUserClassBean, this);
        // A horizontal strip that never scrolls vertically, which leaves vertical drags to the
        // surrounding collapsing layout.
        rvTypeIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTypeIcon.setAdapter(mChannelTypeIconAdapter);

        mUserClassBean = new ArrayList<>();
        // The text strip shows the same sub-categories and becomes visible when the app bar
        // collapses.
        mChannelTypeTextAdapter = new ChannelTypeTextAdapter(R.layout.item_channel_type_text, mUserClassBean, this);
        rvTypeText.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTypeText.setAdapter(mChannelTypeTextAdapter);
        mStoreInfos = new ArrayList<>();
        mNewStoreInfoAdapter = new NewStoreInfoAdapter(R.layout.takeaway_layout_store_home_item, mStoreInfos, this);
        rvStoreList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStoreList.setAdapter(mNewStoreInfoAdapter);
        // The adapter has to be bound to the RecyclerView before setEmptyView(int), because the
        // empty layout is inflated with the RecyclerView as its parent.
        mNewStoreInfoAdapter.bindToRecyclerView(rvStoreList);
        mNewStoreInfoAdapter.setEmptyView(R.layout.layout_store_empty);
        mNewStoreInfoAdapter.setFormType(1);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(true);
        // Lets the footer scroll along with the content after loading has ended.
        smartRefresh.setEnableFooterFollowWhenLoadFinished(true);
        // On grant, location starts and the first fix loads the data. On denial only the status
        // changes, so the data requests start from a pull-to-refresh instead.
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
        permissionUtil.startPermissionLocation();


    }

    /**
     * Reloads the sub-categories; the store list follows from queryUserClass's onFinish.
     */
    private void setData() {
        queryUserClass();
    }

    @Override
    protected void initEvent() {
        // Keeps the two strips scrolled together. Only a strip that is dragging or flinging drives
        // the other. scrollBy on the other strip leaves that strip IDLE, so its own listener does
        // not echo the movement back.
        rvTypeIcon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rvTypeText.scrollBy(dx, dy);
            }

        });
        rvTypeText.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rvTypeIcon.scrollBy(dx, dy);
            }
        });

        // Marks the tapped sub-category, redraws both strips, takes childId from the item id and
        // restarts store paging for that category.
        mChannelTypeIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typePosition = position;
                for (int i = 0; i < mUserClassBean.size(); i++) {
                    mUserClassBean.get(i).setChoose(position == i);
                }
                mChannelTypeIconAdapter.notifyDataSetChanged();
                mChannelTypeTextAdapter.notifyDataSetChanged();
                childId = "" + mUserClassBean.get(position).getId();
                refreshStoreList();
            }
        });

        // Does the same as the icon strip handler, so either strip can change the category.
        mChannelTypeTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typePosition = position;
                for (int i = 0; i < mUserClassBean.size(); i++) {
                    mUserClassBean.get(i).setChoose(position == i);
                }

                mChannelTypeTextAdapter.notifyDataSetChanged();
                mChannelTypeIconAdapter.notifyDataSetChanged();
                childId = "" + mUserClassBean.get(position).getId();
                refreshStoreList();
            }
        });

        // Opens the store details page and passes the tapped item's id as "storeId".
        mNewStoreInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ChannelClassifyTwoActivity.this, ShopDetailsActivity.class);
                intent.putExtra("storeId", "" + mStoreInfos.get(position).getId());
                startActivity(intent);
            }
        });

        /**
         * banner点击监听
         */
        mAdvBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // jumpType has to be an integer string, because Integer.valueOf throws on anything
                // else. The target is routed through JumpActivityByTypeId with the current
                // coordinates, and a "click_bander" statistics event is recorded.
                mBandderItem = (JSONObject) mUsejsonArray.get(position);
                mJumpActivityByTypeId.go(Integer.valueOf(mBandderItem.getString("jumpType")), mLongitude, mLatitude, mBandderItem.getString("url"), mBandderItem.getString("url"), mBandderItem.getString("title"), getApplicationContext(), null);
                StatisticsUtils.UmEven(ChannelClassifyTwoActivity.this, "click_bander");
            }
        });

        // When expanded, the icon strip shows while the text strip and right action are hidden;
        // when collapsed they swap. Each change restyles the sort buttons for the new state.
        appbar.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                mCurrentStatus = state;
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        rvTypeText.setVisibility(View.INVISIBLE);
                        ll_activity_actionbar_right.setVisibility(View.INVISIBLE);
                        rvTypeIcon.setVisibility(View.VISIBLE);
                        setSortingType();
                        break;
                    case COLLAPSED:

                        //折叠状态
                        rvTypeText.setVisibility(View.VISIBLE);
                        ll_activity_actionbar_right.setVisibility(View.VISIBLE);
                        rvTypeIcon.setVisibility(View.INVISIBLE);
                        setSortingType();
                        break;
                    // Only acts when the text strip is not already INVISIBLE, which means when
                    // leaving the collapsed layout, so repeated offset callbacks while scrolling
                    // do not restyle the buttons every time.
                    case INTERMEDIATE:
                        //中间状态
                        if (rvTypeText.getVisibility() != View.INVISIBLE) {
                            rvTypeText.setVisibility(View.INVISIBLE);
                            ll_activity_actionbar_right.setVisibility(View.INVISIBLE);
                            rvTypeIcon.setVisibility(View.VISIBLE);
                            setSortingType();

                        }
                        break;
                }
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current loadType. After the switch to 1 it therefore pages
                // the list that has the empty storeClassId.
                mUpOrDown = false;
                mPageNumber += 1;
                getStoreOtherShop(childId, "", sortType, mLongitude, mLatitude);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike refreshStoreList, a refresh reloads the sub-categories first, and the
                // stores follow from queryUserClass's onFinish.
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
     * Raising the sequence makes any response still on its way for the previous category or sort
     * get ignored. Paging then restarts from page 1 in phase 0 with an empty list.
     */
    private void refreshStoreList() {
        mStoreRequestSeq++;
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
     * 设置排序选项的选中样式
     */
    private void setSortingType() {
        // Expanded or intermediate: grey container, white rounded background and dark text on the
        // selected button. Collapsed: everything white, with the selected text in the accent
        // color. Example: with sortType 3 and the bar expanded, distance gets shape_white_5dp and
        // black3, and the other three get shape_5_f2f2f2 and black6.
        int whiteColor = R.color.white;
        int colorAF31AF = R.color.color_AF31AF;
        int black6 = R.color.black6;
        int black3 = R.color.black3;
        int bg_a = R.color.color_f2f2f2;
        int checkBg = R.drawable.shape_white_5dp;
        int unCheckBg = R.drawable.shape_5_f2f2f2;
        int min_spc = (int) getResources().getDimension(R.dimen.dp_10);
        switch (mCurrentStatus) {
            case EXPANDED:
            case INTERMEDIATE:
                llSorAll.setBackgroundResource(bg_a);
                tvTypeAll.setBackgroundResource(sortType == 1 ? checkBg : unCheckBg);
                tvTypeSale.setBackgroundResource(sortType == 2 ? checkBg : unCheckBg);
                tvTypeDistance.setBackgroundResource(sortType == 3 ? checkBg : unCheckBg);
                tvTypeComment.setBackgroundResource(sortType == 4 ? checkBg : unCheckBg);
                tvTypeAll.setTextColor(getResources().getColor(sortType == 1 ? black3 : black6));
                tvTypeSale.setTextColor(getResources().getColor(sortType == 2 ? black3 : black6));
                tvTypeDistance.setTextColor(getResources().getColor(sortType == 3 ? black3 : black6));
                tvTypeComment.setTextColor(getResources().getColor(sortType == 4 ? black3 : black6));
                break;
            case COLLAPSED:
                llSorAll.setBackgroundResource(whiteColor);
                tvTypeAll.setBackgroundResource(whiteColor);
                tvTypeSale.setBackgroundResource(whiteColor);
                tvTypeDistance.setBackgroundResource(whiteColor);
                tvTypeComment.setBackgroundResource(whiteColor);
                tvTypeAll.setTextColor(getResources().getColor(sortType == 1 ? colorAF31AF : black6));
                tvTypeSale.setTextColor(getResources().getColor(sortType == 2 ? colorAF31AF : black6));
                tvTypeDistance.setTextColor(getResources().getColor(sortType == 3 ? colorAF31AF : black6));
                tvTypeComment.setTextColor(getResources().getColor(sortType == 4 ? colorAF31AF : black6));
                break;
        }
    }


    /**
     * 顶部广告Banner
     */
    private void getBannerListShow() {
        // Requests slideshow entries with appType 1. On code 200 it starts an auto-playing banner
        // with a circle indicator that advances every 5000 ms; any other code, an exception or a
        // network error hides the banner container.
        OkGo.<JSONObject>get(UrlUtil.queryAppletHomeSlideshow())
                .tag(this)
                .params("appType",1)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Log.e("测试nn", jsonObject.toString());
                        try {
                            // If "code" is missing, unboxing the null Integer throws, and the
                            // catch hides the banner.
                            if (jsonObject.getInteger("code") == 200) {
                                JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));

                                // Parsed a second time so that mUsejsonArray is a separate array,
                                // not the jsonArray that is cleared after setup.
                                mUsejsonArray = JSON.parseArray(jsonObject.getString("data"));
                                mAdvBannerBg.setVisibility(View.VISIBLE);
                                mAdvBanner.setImageLoader(new TakeAwayHomeBannerGlide(ChannelClassifyTwoActivity.this))
                                        .setImages(jsonArray)
                                        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                                        .setBannerAnimation(Transformer.Default)
                                        .isAutoPlay(true)
                                        .setDelayTime(5000)
                                        .start();


                                // Converts each entry to a BanderItem. The listener installed next
                                // captures this list and replaces the one set in initEvent, so
                                // clicks are routed through TakeawayJumpFromHome.
                                ArrayList<BanderItem> mBanderItem = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    Object obj = jsonArray.get(i);
                                    mBanderItem.add(JSON.parseObject(obj.toString(), BanderItem.class));
                                }

                                mAdvBanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        TakeawayJumpFromHome.goToOrher(mBanderItem.get(position), ChannelClassifyTwoActivity.this, ChannelClassifyTwoActivity.this);

                                    }
                                });
                                jsonArray.clear();

                            } else {

                                mAdvBannerBg.setVisibility(View.GONE);

                            }

                        } catch (Exception e) {

                            mAdvBannerBg.setVisibility(View.GONE);

                        }
                        // The response object is cleared on every path once it has been handled.
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);

                        mAdvBannerBg.setVisibility(View.GONE);

                    }
                });
    }

    /**
     * 首页分类主页数据
     */
    private void queryUserClass() {

        // Fetches the channel's sub-categories, banner image and name for selectId; the store list
        // is requested from onFinish whatever the outcome.
        OkGo.<JSONObject>get(UrlUtil.queryUserClass())
                .tag(this)
                .params("id", selectId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        try {
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                if (jsonObject.containsKey("data") && jsonObject.getString("data") != null) {
                                    SortRightBean mSortRightBean = JSON.parseObject(jsonObject.getString("data"), SortRightBean.class);
                                    List<UserClassBean> list = mSortRightBean.getUserClass();
                                    if (list != null) {
                                        // An empty list returns early. The store request still
                                        // runs from onFinish with the existing childId.
                                        if (list.size() == 0) {
                                            return;
                                        }

                                        // With no childId the first item is chosen. Otherwise
                                        // items are matched by their id as a string: childId "12"
                                        // marks the item with id 12. If nothing matches, no item
                                        // is chosen and typePosition keeps its old value.
                                        if (StringUtil.isEmpty(childId)) {
                                            list.get(0).setChoose(true);
                                            typePosition = 0;
                                            childId = "" + list.get(0).getId();
                                        } else {
                                            for (int i = 0; i < list.size(); i++) {
                                                if (childId.equals("" + list.get(i).getId())) {
                                                    list.get(i).setChoose(true);
                                                    typePosition = i;
                                                } else {
                                                    list.get(i).setChoose(false);
                                                }
                                            }
                                        }


                                        // Both strips get the same item objects, so a chosen flag
                                        // set from either strip shows in both after
                                        // notifyDataSetChanged.
                                        mChannelTypeIconAdapter.replaceData(list);
                                        mChannelTypeTextAdapter.replaceData(list);

                                        // Loads the channel banner with the rounded options; the
                                        // application context keeps the request from being tied to
                                        // this activity's lifecycle.
                                        Glide.with(getApplicationContext())
                                                .load(UrlUtil.getUserImageUrl(mSortRightBean.getBannerImageUrl()))
                                                .apply(mOptions)
                                                .into(ivAdvBanner);

                                        // The channel name is used only when no title came in the
                                        // intent.
                                        if (StringUtil.isEmpty(mTvTitle.getText().toString())) {
                                            mTvTitle.setText(StringUtil.otherToString(mSortRightBean.getChannelName()));
                                        }

                                    } else {
                                        ToastUtil.showShort("网络繁忙，请稍后重试！");
                                    }
                                } else {
                                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                                }
                            } else {
                                // For any code other than 200 the server's message is shown as it
                                // is.
                                ToastUtil.showShort(jsonObject.getString("message"));
                            }

                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }

                    // onFinish runs after success and after error, so the store list loads even if
                    // the categories fail, using whatever childId holds at that moment.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getStoreOtherShop(childId, "", sortType, mLongitude, mLatitude);
                    }
                });
    }

    /**
     * 获取店铺列表
     *
     * @param stroeClassId
     * @param truename
     * @param sortType     　1.综合   2.销量   3.距离近    4.高评分
     * @param lng          经度
     * @param lat          纬度
     */
    private void getStoreOtherShop(String stroeClassId, String truename, int sortType, double lng, double lat) {
        // In phase 1 the category filter is dropped, so pages are requested with an empty
        // storeClassId. The page size of 15 is the same number the short-page check below compares
        // against.
        if (loadType == 1) {
            stroeClassId = "";
        }
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getQueryStoreInfoURL())
                .tag(this)
                .params("start", mPageNumber)
                .params("pageSize", 15)
                .params("usertype", 2)
                .params("classId", "382")
                .params("truename", truename)
                .params("storeClassId", stroeClassId)
                .params("sortType", sortType)
                .params("status", 1)
                .params("lng", lng)
                .params("lat", lat);
        // The sequence at send time is captured so a response can tell whether a newer restart has
        // happened since.
        final int requestSeq = mStoreRequestSeq;
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                if (requestSeq != mStoreRequestSeq) {
                    return;
                }
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                Log.e("测试联盟店", jsonObject.toString());
                // The pending refresh or load-more indicator is ended as successful before the
                // body is parsed.
                setRefreshOrLoadmoreState(mUpOrDown, true);
                // On code 200, "data" holds the "result" array and the "nextPage" flag.
                if (jsonObject.getInteger("code") == 200) {
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));
                    Log.e("测试联盟店", "" + jsonObject.getBoolean("nextPage"));
                    if (jsonObject.containsKey("result")) {
                        JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                        for (Object obj : jsonArray) {
                            mStoreInfos.add(JSON.parseObject(obj.toString(), StoreInfo.class));
                        }
                        // A short phase-0 page adds the isLast marker and requests page 1 of phase
                        // 1 straight away, with mUpOrDown false so that response ends a load-more.
                        // Example: 9 category stores leave 9 stores plus the marker, and phase-1
                        // page 1 is appended after them. A full page of 15 stays in phase 0.
                        if (loadType == 0 && jsonArray.size() < 15) {
                            mUpOrDown = false;
                            mPageNumber = 1;
                            loadType = 1;
                            StoreInfo mStoreInfo = new StoreInfo();
                            mStoreInfo.setIsLast(1);
                            mStoreInfos.add(mStoreInfo);
                            getStoreOtherShop(childId, "", sortType, mLongitude, mLatitude);
                        } else if (loadType == 1 && jsonArray.size() == 0 && mPageNumber == 1 && mStoreInfos.size() < 2) {
                            mStoreInfos.clear();
                            mNewStoreInfoAdapter.notifyDataSetChanged();
                        } else {
                            mNewStoreInfoAdapter.notifyDataSetChanged();
                        }
                        // The nextPage flag of this response decides load-more; after a phase
                        // switch the chained response sets it again.
                        smartRefresh.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                        jsonArray.clear();
                    } else {
                        new TipDialog(ChannelClassifyTwoActivity.this, jsonObject.getString("message")).show();
                        smartRefresh.setEnableLoadMore(false);
                    }
                } else {
                    new TipDialog(ChannelClassifyTwoActivity.this, jsonObject.getString("message")).show();
                    smartRefresh.setEnableLoadMore(false);
                }
                jsonObject.clear();
            }

            // A failed request ends the active indicator as failed and turns off load-more until
            // the next refresh.
            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, false);
                smartRefresh.setEnableLoadMore(false);
            }
        });

    }


    /**
     * Left empty; location is started elsewhere.
     */
    @Override
    public void Start() {

    }


    /**
     * Once the dialog button is tapped, this polls once a second until location services are on.
     * It then starts location and clears its pending messages, so polling stops until the next tap.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandlerIsOpenGps = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!LocationUtils.isLocationEnabled(ChannelClassifyTwoActivity.this)) {
                mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
                return;
            }
            /**
             * 调用开启定位开启
             */
            startLocation();
            // Pending polls are cleared after success; the handler stays available for a later tap
            // on the GPS dialog button.
            if (mHandlerIsOpenGps != null) {
                mHandlerIsOpenGps.removeCallbacksAndMessages(null);
            }
        }
    };

    /**
     * 高德定位监听
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist;

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A failed fix sets status 3. If location services are off, the GPS dialog is shown
            // and its button starts the polling handler; otherwise location is started again
            // straight away.
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                locationStatus = 3;
                if (!LocationUtils.isLocationEnabled(ChannelClassifyTwoActivity.this)) {
                    LocationUtils.toOpenGPS(ChannelClassifyTwoActivity.this, mOnClickListener);
                } else {
                    startLocation();
                }
                return;
            }
            // A good fix stores the coordinates in the fields and in preferences, together with
            // province, city and district joined into one string and the address, which falls back
            // to an empty string when null.
            locationStatus = 2;
            mLongitude = aMapLocation.getLongitude();
            mLatitude = aMapLocation.getLatitude();
            PreferencesUtil.putString("longitude", String.valueOf(aMapLocation.getLongitude()), true);
            PreferencesUtil.putString("latitude", String.valueOf(aMapLocation.getLatitude()), true);
            PreferencesUtil.putString("location", aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
            PreferencesUtil.putString("address", aMapLocation.getAddress() == null ? "" : aMapLocation.getAddress());
            // Only the first fix loads data; later fixes just update the coordinates used by later
            // store requests.
            if (isLoacationFirst == 0) {
                isLoacationFirst = 1;
                setData();
            }

        }
    };
    /**
     * The dialog button schedules the first location-services check for 1000 ms later.
     */
    DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
        }
    };

    public void startLocation() {
        // The first call creates the LocationServiceUtil and registers the listener. Later calls
        // reuse it, so onDestroy unregisters from the only one.
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(getApplicationContext());
            //注册监听
            mLocationService.registerListener(mListener);
        }
        // start is called on every invocation, including each retry after a failed fix.
        mLocationService.start();
    }

    /**
     * The back area closes the screen; both the search box and the right action open
     * NewSearchActivity.
     */
    @OnClick({R.id.rl_activity_actionbar_left, R.id.ll_activity_actionbar_right, R.id.ll_search})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_search:
            case R.id.ll_activity_actionbar_right:
                startActivity(NewSearchActivity.class);
                break;
        }
    }

    /**
     * Ends either the refresh header or the load-more footer and passes on whether the request
     * succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean isRefresh, boolean isSuccess) {
        if (isRefresh) {
            smartRefresh.finishRefresh(isSuccess);
        } else {
            smartRefresh.finishLoadMore(isSuccess);
        }
    }


    //防止左右刷新导致滑动错乱问题
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches with two or more pointers are consumed here and never reach any child view.
        if (ev.getPointerCount() >= 2) {
            return true;
        }
        // If one strip is still moving and the touch lands on the other, both stop and the event
        // is consumed. The synced strips are then never driven from two sources at once.
        if (rvTypeIcon.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                && touchEventInView(rvTypeText, ev.getX(), ev.getY())) {
            rvTypeIcon.stopScroll();
            rvTypeText.stopScroll();
        } else if (rvTypeText.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                && touchEventInView(rvTypeIcon, ev.getX(), ev.getY())) {
            rvTypeText.stopScroll();
            rvTypeIcon.stopScroll();
        } else {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    /**
     * Hit-tests using the view's on-screen position and measured size, with inclusive edges, and
     * only for VISIBLE views. Example: top 200 and height 150 gives bottom 350, so y 300 hits and
     * y 351 misses.
     */
    private boolean touchEventInView(View view, float x, float y) {
        if (view != null) {
            int[] leftTop = {0, 0};
            //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
            view.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getMeasuredHeight();
            int right = left + view.getMeasuredWidth();
            if (y >= top && y <= bottom && x >= left && x <= right && view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each button sets sortType from 1 to 4, restyles the buttons and restarts the list; tapping
     * the current sort reloads it as well.
     */
    @OnClick({R.id.tv_type_all, R.id.tv_type_comment, R.id.tv_type_distance, R.id.tv_type_sale})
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
        }
    }

    /**
     * Removes pending GPS polls and nulls the handler, which the null check in handleMessage
     * relies on. It then detaches the location listener from the service.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandlerIsOpenGps != null) {
            mHandlerIsOpenGps.removeCallbacksAndMessages(null);
            mHandlerIsOpenGps = null;
        }
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
        }
    }
}
