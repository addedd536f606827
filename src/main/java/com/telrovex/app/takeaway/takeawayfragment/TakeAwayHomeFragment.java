/*
 * Drives the home screen of the takeaway module. After location permission is granted it starts
 * the location service, and the first good fix is reverse-geocoded over HTTP. The coordinates and
 * a short address go to ACache and preferences, and on the first such success the fragment loads
 * the icon pages, store classes, banner, popular shops, found goods, rider count and daily
 * discount. Two tabs share one SmartRefreshLayout: paged nearby stores, merged into a
 * LinkedHashMap by store id, and paged found goods. mUpOrDown tells each request whether to end a
 * refresh or a load-more, and isFirst, isLoacationFirst and locationStatus gate the one-time and
 * retry steps.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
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
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.MapItem;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.EveryDayDiscountsCommodityActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewCaptureActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewSearchActivity;
import com.telrovex.app.takeaway.takeawayactivity.ProductDetailsActivity;
import com.telrovex.app.takeaway.takeawayadapter.FindGoodsAdapter;
import com.telrovex.app.takeaway.takeawayadapter.IconListAdapter;
import com.telrovex.app.takeaway.takeawayadapter.IconPageAdapter;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreInfoAdapter;
import com.telrovex.app.takeaway.takeawayadapter.PopWindowListAdapter;
import com.telrovex.app.takeaway.takeawayadapter.PopularityStoreAdapter;
import com.telrovex.app.takeaway.takeawayglide.TakeAwayHomeBannerGlide;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;
import com.telrovex.app.takeaway.takeawaymodel.EveryDayDiscountsImg;
import com.telrovex.app.takeaway.takeawaymodel.FindGoods;
import com.telrovex.app.takeaway.takeawaymodel.PopWindowListItem;
import com.telrovex.app.takeaway.takeawaymodel.PopularityStore;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreType;
import com.telrovex.app.takeaway.takeawayutils.TakeawayJumpFromHome;
import com.telrovex.app.takeaway.takeawaywidget.MyButton;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.AppBarLayoutStateChangeListener;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.LocationUtils;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.permission.IOnPermissionCamera;
import com.telrovex.app.utils.permission.IOnPermissionLocation;
import com.telrovex.app.utils.permission.PermissionUtil;
import com.telrovex.app.view.TipDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.Nullable;

import pl.droidsonroids.gif.GifImageView;

/**外卖模块首页
 *
 */

public class TakeAwayHomeFragment extends BaseFragment {

    /**
     * Anchor under which the filter popup drops down; its background turns white when the app bar
     * collapses and grey otherwise.
     */
    @BindView(R.id.findGoodsLy)
    LinearLayout                     findGoodsLy;
    /**
     * Animated image that Translate2 slides right to 0.3 of the parent width when a pull starts,
     * and that Translate then slides from 0.3 to 1.3 when loading ends.
     */
    @BindView(R.id.top_carton)
    GifImageView                     topCarton;
    @BindView(R.id.scaring)
    ImageView                        scaring;
    /**
     * Shown or hidden from the app bar scroll offset by the offset listener in initEvent.
     */
    @BindView(R.id.homeToolbar)
    Toolbar                          homeToolbar;
    /**
     * Page indicator for the icon pager, made visible only when the icon list has more than 10
     * entries.
     */
    @BindView(R.id.pageIn)
    RelativeLayout                   pageIn;
    //发现与商家的点击ITEMUI切换
    @BindView(R.id.faxianSelectIv)
    ImageView                        faxianSelectIv;
    @BindView(R.id.businessSelectIv)
    ImageView                        businessSelectIv;
    /**
     * Underline markers for the two tabs; showChangeNeaerOrStore makes exactly one of them
     * visible.
     */
    @BindView(R.id.faxianSelectV)
    View                             faxianSelectV;
    @BindView(R.id.businessSelectV)
    View                             businessSelectV;
    /**
     * List for the nearby-stores tab; popurList below holds the found-goods tab, and the two swap
     * visibility.
     */
    @BindView(R.id.nearStoreList)
    RecyclerView                     nearStoreList;
    /**
     * Its collapse state, tracked in isNeedShowPop, decides whether showChooseSort must collapse
     * it before opening the filter popup.
     */
    @BindView(R.id.homeAppBarLayout)
    AppBarLayout                     homeAppBarLayout;
    @BindView(R.id.popurList)
    RecyclerView                     popurList;
    //筛选条件
    @BindView(R.id.nearChooseLy)
    LinearLayout                     nearChooseLy;


    /**
     * Sort and class filter headers; showOrHideDialog recolours the texts and swaps the arrow
     * icons, and uploadChooseData writes the chosen name into the text views.
     */
    @BindView(R.id.sortTypeIv)
    ImageView           sortTypeIv;
    @BindView(R.id.sortTypeTv)
    TextView            sortTypeTv;
    @BindView(R.id.storeTypeIv)
    ImageView           storeTypeIv;
    @BindView(R.id.storeTypeTv)
    TextView            storeTypeTv;
    @BindView(R.id.mainCoor)
    CoordinatorLayout   mainCoor;
    /**
     * Filled by queryAppletHomeSlideshow and set to auto-play every 5000 ms.
     */
    @BindView(R.id.takeAwayBanner)
    Banner              takeAwayBanner;
    @BindView(R.id.storeList)
    RecyclerView        storeList;
    /**
     * One refresh layout serves both tabs, so its load-more switch is set again from
     * nearStoreNextPage or findGoodsNextPage whenever the tab changes.
     */
    @BindView(R.id.homeSmartRefresh)
    SmartRefreshLayout  homeSmartRefresh;

    /**
     * Created lazily by startLocation and kept for the fragment's life; onStop removes mListener
     * from it.
     */
    private LocationServiceUtil mLocationService;

    //存储经纬度、地址和区域编码
    private ACache                          mACache;

    /**
     * Set to 1 on permission grant, 4 on denial, 3 when a fix fails and 2 when regeoMap gets a
     * regeocode object. onResume retries location only for 3, and reData asks for the rider count
     * only for 2.
     */
    private int locationStatus = 0;//定位状态 0初始化  1开始定位 2定位成功  3定位失败 4没有权限
    //定位数据
    private double                       mLng;
    /**
     * mLng above and this field are written only by onLocationChanged on a fix with error code 0.
     * Load-more, filter changes and later popular-shop queries read these fields rather than the
     * cached strings.
     */
    private double                       mLat;
    /**
     * Address from the location SDK, passed unchanged as the address parameter of store, goods and
     * popular-shop requests.
     */
    private String                       mAddress;
    //商家一级分类数据
    private ArrayList<StoreType>         mStoreTypes;
    /**
     * Backing list of mNewStoreInfoAdapter. It is never appended to directly but cleared and
     * rebuilt from mStoreInfoHashMap after each store response, so the map's order is the display
     * order.
     */
    private ArrayList<StoreInfo>         mStoreInfos;
    private NewStoreInfoAdapter          mNewStoreInfoAdapter;
    //热门商铺数据和适配器
    private ArrayList<PopularityStore>   mPopularityStores;
    private PopularityStoreAdapter       mPopularityStoreAdapter;
    //弹出框的item数据和适配器
    private ArrayList<PopWindowListItem> mSortList;
    /**
     * Class filter entries; queryStoreClass fills it with a fixed first entry followed by the
     * server classes, and onRefresh empties it.
     */
    private ArrayList<PopWindowListItem> mClassLIst;
    /**
     * Rebuilt on each showChoosePopDialog call over whichever of mSortList or mClassLIst the
     * current type picks, so uploadChooseData notifies the adapter for the list just shown.
     */
    private PopWindowListAdapter mPopWindowListAdapter;
    /**
     * Created on the first filter tap and reused; popWindowList and grayLayout are views inside
     * it.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView popWindowList;
    private View         grayLayout;

    //判断是否第一次进入
    private int             isLoacationFirst = 0;
    /**
     * Holds the id of the chosen sort item parsed as int. mSortList pairs 综合 with 1, 距离优先 with 3
     * and 销量优先 with 2, so the list order differs from the numbers.
     */
    private int             sortType         = 1;//1综合、2销量、3距离
    private boolean         isButton         = false;
    /**
     * Store-tab page, reset to 1 on refresh and on filter change, and incremented before each
     * store load-more request.
     */
    private int             mPageNumber      = 1;
    /**
     * 0 expanded, 1 collapsed, 2 in between, as written by the AppBarLayoutStateChangeListener in
     * initEvent.
     */
    private int             isNeedShowPop    = 0;
    /**
     * Class id sent with load-more and filter-change store requests. queryStoreClass sets it to
     * its first entry's id, while its own first store query passes "382" directly.
     */
    private String          nowGoodsTypeId   = "";

    /**
     * Last nextPage flag from a store response, kept so switching back to the store tab restores
     * load-more.
     */
    private boolean nearStoreNextPage;
    //附近商家和发现的切换  1 发现，0 附近商家
    private int     isStoreOrGoods           = 0;
    /**
     * Same role as nearStoreNextPage for the goods tab, written by findGoodFood.
     */
    private boolean findGoodsNextPage;
    //发现列表数据
    private ArrayList<FindGoods> mFindGoods;
    private FindGoodsAdapter     mFindGoodsAdapter;
    /**
     * Found-goods page number, reset to 1 on refresh and incremented before each goods load-more.
     */
    private int                  mStart  = 1;

    /**
     * True while no pull animation has started. onHeaderPulling fires many times per pull, so this
     * makes Translate2 run once, and onHeaderFinish sets it back.
     */
    private boolean isaf = true;

    //地址解析
    private GeocodeSearch geocoderSearch;


    /**
     * Merge point for store pages. LinkedHashMap keeps first-insertion order, so top stores from
     * getStoreTopShop come before the paged ones. A store id seen again in a later page replaces
     * the value but keeps its place, so the list holds each store once.
     */
    private LinkedHashMap<Integer, StoreInfo> mStoreInfoHashMap;

    /**
     * Pending order count from getOrderTipsInfo; while above 0 the floating button shows it
     * instead of the rider count.
     */
    private int homeTipsNumber = 0;
    /**
     * 0 means the next good fix should call regeoMap. It is set to 1 after that call and back to 0
     * on refresh or when regeoMap fails, so a failed reverse geocode is tried again on the next
     * fix.
     */
    private int isFirst        = 0;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_home, container, false);
    }

    /**
     * R.id.back is bound here but reaches the default branch, so it does nothing in this handler.
     */
    @OnClick({R.id.businessSelect, R.id.faxianSelect, R.id.scaring, R.id.toSearchly, R.id.toSearchly1,
            R.id.sortTypeLy, R.id.storeTypeLy, R.id.DailySpecialGif, R.id.back})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.DailySpecialGif:
                // showUrl is "" until getEveryDayDiscountsImg has loaded an image, so a tap before
                // that passes an empty string.
                startActivity(new Intent(getActivity(), EveryDayDiscountsCommodityActivity.class)
                        .putExtra("showUrl", showUrl));
                break;
            case R.id.businessSelect:
                isStoreOrGoods = 0;
                showChangeNeaerOrStore(isStoreOrGoods);
                // Switching tabs does not reload data; it only restores the load-more switch saved
                // from that tab's last page response.
                homeSmartRefresh.setEnableLoadMore(nearStoreNextPage);
                break;
            case R.id.faxianSelect:
                isStoreOrGoods = 1;
                showChangeNeaerOrStore(isStoreOrGoods);
                homeSmartRefresh.setEnableLoadMore(findGoodsNextPage);
                break;
            case R.id.scaring:
                // Opens the scanner only for a logged-in user, judged by whether the cached "u"
                // preference parses to a UserInfo; without one it goes to login. 6699 is the
                // request code for the result.
                PermissionUtil permissionUtil = new PermissionUtil(getActivity(), new IOnPermissionCamera() {
                    @Override
                    public void onGranted() {
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        if (userInfo != null) {
                            startActivityForResult(new Intent(mContext, NewCaptureActivity.class), 6699);
                        } else {
                            startActivity(NewLoginActivity.class);
                        }
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "请给给予拍照权限！", Toast.LENGTH_LONG).show();
                    }
                });
                permissionUtil.startPermissionCamera();
                break;
            case R.id.sortTypeLy:
                showChooseSort(1);
                break;
            case R.id.storeTypeLy:
                showChooseSort(2);
                break;
            case R.id.toSearchly:
            case R.id.toSearchly1:
                //全局搜索
                startActivity(NewSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Runs as loading ends. It slides the view from 0.3 to 1.3 of the parent width over 800 ms,
     * and after 700 ms ends the refresh (upOrDown true) or the load-more with the given result.
     * The end call is skipped when homeSmartRefresh is null by then.
     */
    public void Translate(View v, boolean upOrDown, boolean successOrFailure) {
        TranslateAnimation translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 1.3f,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        translateAni.setDuration(800);
        translateAni.setRepeatCount(0);//Animation.INFINITE表示重复次数为无限次
        translateAni.setRepeatMode(Animation.REVERSE);//重复方式为反向执行,回到初始位置
        v.startAnimation(translateAni);
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (homeSmartRefresh != null){
                    if (upOrDown){
                        homeSmartRefresh.finishRefresh(successOrFailure);
                    }else {
                        homeSmartRefresh.finishLoadMore(successOrFailure);
                    }
                }
            }
        }, 700);
    }

    /**
     * Slides the view from its place to 0.3 of the parent width over 800 ms. setFillAfter leaves
     * it there, which is the start point Translate then animates from.
     */
    public void Translate2(View v) {
        TranslateAnimation translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        translateAni.setDuration(800);
        translateAni.setRepeatCount(0);//Animation.INFINITE表示重复次数为无限次
        translateAni.setFillAfter(true);
        translateAni.setRepeatMode(Animation.REVERSE);//重复方式为反向执行,回到初始位置
        v.startAnimation(translateAni);
    }

    /**
     * type 0 shows the stores tab with its filter bar. Any other value shows the goods tab and
     * removes the filter bar with GONE, while the hidden list only goes INVISIBLE.
     */
    public void showChangeNeaerOrStore(int type) {
        faxianSelectIv.setImageResource(type == 0 ? R.drawable.home_title_faxian_not : R.drawable.home_title_faxian_selected);
        businessSelectIv.setImageResource(type == 0 ? R.drawable.home_title_business_selected : R.drawable.home_title_business_not);
        faxianSelectV.setVisibility(type == 0 ? View.INVISIBLE : View.VISIBLE);
        businessSelectV.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        nearStoreList.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        popurList.setVisibility(type != 0 ? View.VISIBLE : View.INVISIBLE);
        nearChooseLy.setVisibility(type != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * When the app bar is expanded or part way (isNeedShowPop 0 or 2), it collapses the bar and
     * opens the popup 500 ms later; when already collapsed it opens at once. The header highlight
     * is applied straight away in every case.
     */
    public void showChooseSort(final int type) {
        if (isNeedShowPop == 0 || isNeedShowPop == 2) {
            //初始化
            homeAppBarLayout.setExpanded(false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showChoosePopDialog(type);
                }
            }, 500);
        }
        if (isNeedShowPop == 1) {
            showChoosePopDialog(type);
        }
        showOrHideDialog(type, true);
    }

    /**
     * true highlights the tapped header with dark text and an up arrow and dims the other. false
     * returns to the resting look, where the sort header stays dark with a highlighted down arrow
     * and the class header is grey.
     */
    public void showOrHideDialog(int type, boolean showorHide) {
        if (showorHide == true) {
            sortTypeTv.setTextColor(type == 1 ? Color.parseColor("#333333") : Color.parseColor("#666666"));
            storeTypeTv.setTextColor(type == 2 ? Color.parseColor("#333333") : Color.parseColor("#666666"));
            sortTypeIv.setImageResource(type == 1 ? R.drawable.home_icon_up_hig : R.drawable.home_icon_down_nor);
            storeTypeIv.setImageResource(type == 2 ? R.drawable.home_icon_up_hig : R.drawable.home_icon_down_nor);
        } else {
            sortTypeTv.setTextColor(Color.parseColor("#333333"));
            storeTypeTv.setTextColor(Color.parseColor("#666666"));
            sortTypeIv.setImageResource(R.drawable.home_icon_down_hig);
            storeTypeIv.setImageResource(R.drawable.home_icon_down_nor);
        }
    }

    /**
     * Reverse-geocodes a point with the GeocodeSearch SDK within 500 metres. It caches the
     * coordinates and the most specific non-empty name among street, district, city and province,
     * saves address fields to preferences, and then restarts location.
     */
    private void setCurrentLocationDetails(LatLonPoint latLonPoint) {
        geocoderSearch = new GeocodeSearch(getActivity().getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.e("测试adcode", "" + regeocodeResult.getRegeocodeAddress().getAdCode());
                Log.e("测试数据", JSON.toJSONString(regeocodeResult));
                // Only positive coordinates are cached, so a zero reading leaves the earlier
                // cached value in place.
                if (latLonPoint.getLongitude() > 0) {
                    mACache.put("newLongitude", "" + latLonPoint.getLongitude(), 8640000);
                }
                if (latLonPoint.getLatitude() > 0) {
                    mACache.put("newLatitude", "" + latLonPoint.getLatitude(), 8640000);
                }
                if (!regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet().equals("")) {
                    mACache.put("newAddress", "" + regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet(), 8640000);
                } else {
                    if (regeocodeResult.getRegeocodeAddress().getDistrict() != null && !regeocodeResult.getRegeocodeAddress().getDistrict().equals("")) {
                        mACache.put("newAddress", "" + regeocodeResult.getRegeocodeAddress().getDistrict(), 8640000);
                    } else {
                        if (regeocodeResult.getRegeocodeAddress().getCity() != null && !regeocodeResult.getRegeocodeAddress().getCity().equals("")) {
                            mACache.put("newAddress", "" + regeocodeResult.getRegeocodeAddress().getCity(), 8640000);
                        } else {
                            if (regeocodeResult.getRegeocodeAddress().getProvince() != null && !regeocodeResult.getRegeocodeAddress().getProvince().equals("")) {
                                mACache.put("newAddress", "" + regeocodeResult.getRegeocodeAddress().getProvince(), 8640000);
                            }
                        }
                    }
                }

                //AdCode
                if (!regeocodeResult.getRegeocodeAddress().getAdCode().equals("")) {
                    mACache.put("AdCode", "" + regeocodeResult.getRegeocodeAddress().getAdCode(), 8640000);
                }


                PreferencesUtil.putString("longitude", String.valueOf(latLonPoint.getLongitude()), true);
                PreferencesUtil.putString("latitude", String.valueOf(latLonPoint.getLatitude()), true);
                PreferencesUtil.putString("location", regeocodeResult.getRegeocodeAddress().getFormatAddress());
                // addr is the formatted address when the first AOI has a name, and "" otherwise.
                String addr = regeocodeResult.getRegeocodeAddress().getAois().get(0).getAoiName() == null ? "" : regeocodeResult.getRegeocodeAddress().getFormatAddress();
                PreferencesUtil.putString("address", addr);

                startLocation();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Location starts only from the permission callback. The sort list is seeded here and again in
     * onRefresh with the same three entries, and the order-tip request runs once on creation;
     * reData repeats it later.
     */
    @Override
    protected void initData() {
        mStoreInfoHashMap = new LinkedHashMap<>();
        geocoderSearch = new GeocodeSearch(getActivity());
        locationStatusTv.setText("定位中.....");
        locationStatusTv2.setText("定位中.....");
        PermissionUtil permissionUtil = new PermissionUtil(mContext, new IOnPermissionLocation() {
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
        mPopularityStores = new ArrayList<>();
        mPopularityStoreAdapter = new PopularityStoreAdapter(R.layout.takeaway_layout_popularity_shop, mPopularityStores, getActivity());
        // Popular shops show in a two-column grid, the store tab as a vertical list, and found
        // goods in a two-column staggered grid.
        storeList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        storeList.setAdapter(mPopularityStoreAdapter);

        mStoreTypes = new ArrayList<>();
        mStoreInfos = new ArrayList<>();
        mNewStoreInfoAdapter = new NewStoreInfoAdapter(R.layout.takeaway_layout_store_home_item, mStoreInfos, getActivity());
        nearStoreList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nearStoreList.setAdapter(mNewStoreInfoAdapter);

        mSortList = new ArrayList<>();
        // The second argument is the id that uploadChooseData parses into sortType.
        mSortList.add(new PopWindowListItem("综合", "1", 0, 1));
        mSortList.add(new PopWindowListItem("距离优先", "3", 0, 0));
        mSortList.add(new PopWindowListItem("销量优先", "2", 0, 0));

        mClassLIst = new ArrayList<>();

        mFindGoods = new ArrayList<>();
        mFindGoodsAdapter = new FindGoodsAdapter(R.layout.take_layout_findgoods, mFindGoods);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        popurList.setLayoutManager(layoutManager);
        popurList.setAdapter(mFindGoodsAdapter);

        ClassicsFooter footer = new ClassicsFooter(mContext);
        homeSmartRefresh.setRefreshFooter(footer);
        mACache = ACache.get(getActivity());

        getOrderTipsInfo();
    }

    @Override
    protected void initEvent() {
        // Only the header-pulling and header-finish callbacks are used, to run the pull animation
        // once per pull; the data work is in the OnRefreshLoadMoreListener set below.
        homeSmartRefresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (isaf) {
                    Translate2(topCarton);
                    isaf = false;
                }
            }
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }
            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }
            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                isaf = true;
            }
            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        // The cart for a goods item's store is read from ACache under "catcheData2" plus user id
        // plus store id. Entries are keyed by sku id plus chosen property text, so a repeat of the
        // same pair keeps only the last one. Those with a positive count go to the detail screen
        // as JSON. A missing cache sends an empty list, and a parse error keeps what was read
        // before it.
        mFindGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //去详情
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo == null) {
                    startActivity(NewLoginActivity.class);
                } else {
                    LinkedHashMap<String, ShopGoodsInfo> mSkuMap = new LinkedHashMap<>();
                    if (mACache.getAsString("catcheData2" + userInfo.getId() + mFindGoods.get(position).getId()) != null) {
                        try {
                            JSONArray jsonArray = JSONArray.parseArray(mACache.getAsString("catcheData2" + userInfo.getId() + mFindGoods.get(position).getId()));
                            for (Object o : jsonArray) {
                                ShopGoodsInfo ca = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                mSkuMap.put(ca.getChooseGoodsSkuVos().getId() + ca.getChoosePropertyString(), ca);
                            }
                        } catch (Exception e) {
                        }
                    }
                    ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                    senddata.clear();
                    for (String key : mSkuMap.keySet()) {
                        ShopGoodsInfo sp1 = mSkuMap.get(key);
                        if (sp1.getChooseSkuNumber() > 0) {
                            senddata.add(sp1);
                        }
                    }
                    startActivity(new Intent(getActivity(), ProductDetailsActivity.class)
                            .putExtra("GoodsId", mFindGoods.get(position).getGoodsId())
                            .putExtra("storeId", "" + mFindGoods.get(position).getId())
                            .putExtra("GoodsInfoList", JSON.toJSONString(senddata)));
                }
            }
        });
        // Store-tab taps open the shop without a login check, unlike popular-shop and goods taps.
        mNewStoreInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //去详情
                Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                intent.putExtra("storeId", "" + mStoreInfos.get(position).getId());
                startActivity(intent);
            }
        });
        mPopularityStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //去详情
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo == null) {
                    startActivity(NewLoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                    intent.putExtra("storeId", "" + mPopularityStores.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        // Load-more follows the visible tab. The store tab asks for the next store page with the
        // current class and sort, and the goods tab for the next goods page. The page counter is
        // incremented before the request.
        homeSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isStoreOrGoods == 0) {
                    mUpOrDown = false;
                    getStoreOtherShop(++mPageNumber, nowGoodsTypeId, "", sortType, true, "", mLng, mLat);
                } else {
                    mUpOrDown = false;
                    findGoodFood(mLng, mLat, mAddress, ++mStart);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh wipes every list and flag back to its starting state and restarts
                // location. Because isFirst and isLoacationFirst are 0, the next good fix calls
                // regeoMap, and its success reloads the whole page; Translate there is also what
                // finishes the pull.
                mUpOrDown = true;
                //刷新
                isLoacationFirst = 0;
                isFirst = 0;
                mPopularityStores.clear();
                mPopularityStoreAdapter.notifyDataSetChanged();

                mStoreTypes.clear();
                mStoreInfos.clear();
                mStoreInfoHashMap.clear();
                mNewStoreInfoAdapter.notifyDataSetChanged();

                mFindGoods.clear();
                mFindGoodsAdapter.notifyDataSetChanged();

                mSortList.clear();
                mSortList.add(new PopWindowListItem("综合", "1", 0, 1));
                mSortList.add(new PopWindowListItem("距离优先", "3", 0, 0));
                mSortList.add(new PopWindowListItem("销量优先", "2", 0, 0));
                mClassLIst.clear();


                // Refresh sets the tab flag back to the store tab and switches the tab views to
                // match.
                isStoreOrGoods = 0;
                showChangeNeaerOrStore(isStoreOrGoods);
                mStart = 1;
                mPageNumber = 1;
                sortType = 1;
                sortTypeTv.setText(mSortList.get(0).getName());

                startLocation();
            }
        });
        // percent is the collapsed share of the scroll range, then doubled and capped at 1. With a
        // range of 400, offset -20 gives 0.05 and f 0.1, so the toolbar shows; offset -10 gives
        // 0.025 and f 0.05, so it hides. At exactly 0.08 neither test passes and the toolbar keeps
        // its state.
        homeAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e("测试滑动", "" + verticalOffset);
                float percent = (float) Math.abs(verticalOffset * 1.0f) / (float) appBarLayout.getTotalScrollRange();
                float f = percent * 2 > 1 ? 1 : percent * 2;
                Log.d("percentpercent", "percent" + percent);
                if (f > 0.08 && homeToolbar.getVisibility() == View.GONE)
                    homeToolbar.setVisibility(View.VISIBLE);
                if (f < 0.08 && homeToolbar.getVisibility() == View.VISIBLE)
                    homeToolbar.setVisibility(View.GONE);
            }
        });
        // The collapsed state gives the filter area a white background and lets showChooseSort
        // open the popup without first collapsing the bar.
        homeAppBarLayout.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        findGoodsLy.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        isNeedShowPop = 0;
                        break;
                    case COLLAPSED:
                        findGoodsLy.setBackgroundColor(Color.parseColor("#ffffff"));
                        isNeedShowPop = 1;
                        break;
                    case INTERMEDIATE:
                        findGoodsLy.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        isNeedShowPop = 2;
                        break;
                }
            }
        });
        // States 0, 1 and 2 are RecyclerView idle, dragging and settling. The floating button
        // calls moveHide while the list moves and moveAppear when it stops; popurList below uses
        // the same rule.
        nearStoreList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case 0:
                        Log.e("测试滑动1", "滑动停止");
                        myButton.moveAppear();
                        break;
                    case 1:
                        Log.e("测试滑动1", "正在拖拽");
                        myButton.moveHide();
                        break;
                    case 2:
                        Log.e("测试滑动1", "惯性滑动中");
                        myButton.moveHide();
                        break;
                }
            }
        });
        popurList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case 0:
                        Log.e("测试滑动1", "滑动停止");
                        myButton.moveAppear();
                        break;
                    case 1:
                        Log.e("测试滑动1", "正在拖拽");
                        myButton.moveHide();
                        break;

                    case 2:
                        Log.e("测试滑动1", "惯性滑动中");
                        myButton.moveHide();
                        break;
                }
            }
        });
    }

    /**
     * Marks pos as the only chosen entry in the list for type (1 is sort, anything else is class),
     * closes the popup and reloads stores from page 1. Example: picking 距离优先 parses id "3", so
     * sortType becomes 3 and getStoreOtherShop is called directly. sortType 1 goes through
     * getStoreTopShop so top stores lead the list.
     */
    public void uploadChooseData(int type, int pos) {
        showOrHideDialog(type, false);
        if (type == 1) {
            for (int i = 0; i < mSortList.size(); i++) {
                mSortList.get(i).setIsChoose(0);
            }
            mSortList.get(pos).setIsChoose(1);
            mPopWindowListAdapter.notifyDataSetChanged();

            sortType = Integer.valueOf(mSortList.get(pos).getId());
            sortTypeTv.setText(mSortList.get(pos).getName());
        } else {
            for (int i = 0; i < mClassLIst.size(); i++) {
                mClassLIst.get(i).setIsChoose(0);
            }
            mClassLIst.get(pos).setIsChoose(1);
            mPopWindowListAdapter.notifyDataSetChanged();

            nowGoodsTypeId = mClassLIst.get(pos).getId();
            storeTypeTv.setText(mClassLIst.get(pos).getName());
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // The store data is cleared and the adapter told before the new request is sent.
        mStoreInfos.clear();
        mStoreInfoHashMap.clear();
        mNewStoreInfoAdapter.notifyDataSetChanged();
        mPageNumber = 1;
        //发送网络请求
        if (sortType == 1) {
            getStoreTopShop(mPageNumber, nowGoodsTypeId, "", sortType, true, mLng, mLat, mAddress);
        } else {
            getStoreOtherShop(mPageNumber, nowGoodsTypeId, "", sortType, true, "", mLng, mLat);
        }

    }

    /**
     * The popup and its views are made once. Each call swaps in a new adapter over the list for
     * type and rebinds the dim area and the item taps so they use the current type. The popup is
     * not focusable and opens under findGoodsLy, and its dismiss listener hides the dim layer that
     * the last line shows.
     */
    private void showChoosePopDialog(final int type) {
        if (mPopupWindow == null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.takeaway_layout_home_popwindow_list, null, false);
            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popWindowList = inflate.findViewById(R.id.popWindowList);
            grayLayout = inflate.findViewById(R.id.gray_layout);
            popWindowList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mPopWindowListAdapter = new PopWindowListAdapter(R.layout.takeaway_layout_popwindowlist_item, type == 1 ? mSortList : mClassLIst);
            popWindowList.setAdapter(mPopWindowListAdapter);
            grayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    showOrHideDialog(type, false);
                }
            });
            mPopWindowListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    uploadChooseData(type, position);
                }
            });
        } else {
            popWindowList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mPopWindowListAdapter = new PopWindowListAdapter(R.layout.takeaway_layout_popwindowlist_item, type == 1 ? mSortList : mClassLIst);
            popWindowList.setAdapter(mPopWindowListAdapter);

            grayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    showOrHideDialog(type, false);
                }
            });
            mPopWindowListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    uploadChooseData(type, position);
                }
            });
        }
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(findGoodsLy, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });
        grayLayout.setVisibility(View.VISIBLE);
    }






    /**
     * The first call creates the location service; later calls restart that same service, so
     * onStop unregisters the listener from the only one.
     */
    public void startLocation() {
        // On every call after the first, the listener is taken off before being registered again,
        // and start is called each time.
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(mContext);
        } else {
            mLocationService.unregisterListener(mListener);
        }
        mLocationService.registerListener(mListener);
        mLocationService.start();//定位SDK
    }

    // 定位结果回调
    private AMapLocationListener mListener = new AMapLocationListener() {
        // Error code 0 marks a usable fix. Each such fix caches positive coordinates, refreshes
        // popular shops and the rider count, and shows the cached address; only when isFirst is 0
        // does it also start regeoMap. A bad fix sets status 3 and either opens the
        // location-settings prompt when location is off, or starts location again straight away.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location && location.getErrorCode() == 0) {
                mLng = location.getLongitude();
                mLat = location.getLatitude();
                mAddress = location.getAddress();
                if (location.getLongitude() > 0) {
                    mACache.put("newLongitude", "" + location.getLongitude(), 8640000);
                }
                if (location.getLatitude() > 0) {
                    mACache.put("newLatitude", "" + location.getLatitude(), 8640000);
                }
                PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                Log.e("测试", "已经缓存数据");
                if (isFirst == 0) {
                    // The arguments are "lng,lat", then latitude, then longitude, matching
                    // regeoMap's parameter order.
                    regeoMap(mLng + "," + mLat, "" + mLat, "" + mLng);
                    isFirst = 1;
                }
                popularityShop(location.getLongitude(), location.getLatitude(), location.getAddress());
                queryRiderCount("" + location.getLongitude(), "" + location.getLatitude());

                locationStatusTv.setText("" + mACache.getAsString("newAddress"));
                locationStatusTv2.setText("" + mACache.getAsString("newAddress"));
            } else {
                locationStatus = 3;
                if (!LocationUtils.isLocationEnabled(getActivity())) {
                    LocationUtils.toOpenGPS(getActivity(), mOnClickListener);
                } else {
                    startLocation();
                }
            }
        }
    };
    /**
     * Both location labels show "定位中....." from initData until an address is cached, then the
     * cached newAddress text.
     */
    @BindView(R.id.locationStatusTv)
    TextView            locationStatusTv;
    @BindView(R.id.locationLy)
    LinearLayout        locationLy;
    @BindView(R.id.locationStatusTv2)
    TextView            locationStatusTv2;
    @BindView(R.id.locationLy2)
    LinearLayout        locationLy2;

    /**
     * Once the dialog button is pressed this polls every second until location services are on,
     * then starts location and drops the handler; mOnClickListener sends to this field only while
     * it is set, and after that onResume restarts location.
     */
    private Handler mHandlerIsOpenGps = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
     * Any dialog button, whatever its index, starts the one-second polling in mHandlerIsOpenGps,
     * unless the handler was already dropped.
     */
    DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (mHandlerIsOpenGps != null) {
                mHandlerIsOpenGps.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    //地址逆解析
    private void regeoMap(String lngAndLat, final String mLat, final String mLng) {
        // Reverse-geocodes "lng,lat" within 1000 metres over HTTP. A missing regeocode object
        // resets isFirst and ends the pending pull as failed. Otherwise the short address is the
        // first AOI name, or else the first of street, district, city and province whose text is
        // not "[]". Coordinates, address and adcode are saved, and the first success since start
        // or refresh loads all home data.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getRegeoURL() + "?output=json&location=" + lngAndLat + "&key=YOUR_AMAP_KEY&radius=1000&extensions=all").tag(this);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                MapItem mMapItem = JSON.parseObject(body.toString(), MapItem.class);
                if (mMapItem == null || mMapItem.getRegeocode() == null) {
                    isFirst = 0;
                    setRefreshOrLoadmoreState(mUpOrDown, false);
                    return;
                }
                // Any response body with a regeocode object counts as a successful fix here, even
                // if fields inside it are missing.
                locationStatus = 2;
                if (mMapItem.getRegeocode().getAois().size() > 0) {
                    mACache.put("newAddress", "" + mMapItem.getRegeocode().getAois().get(0).getName(), 8640000);
                } else {
                    if (!mMapItem.getRegeocode().getAddressComponent().getStreetNumber().getStreet().equals("[]")) {
                        mACache.put("newAddress", "" + mMapItem.getRegeocode().getAddressComponent().getStreetNumber().getStreet(), 8640000);
                    } else {
                        if (!mMapItem.getRegeocode().getAddressComponent().getDistrict().equals("[]")) {
                            mACache.put("newAddress", "" + mMapItem.getRegeocode().getAddressComponent().getDistrict(), 8640000);
                        } else {
                            if (!mMapItem.getRegeocode().getAddressComponent().getCity().equals("[]")) {
                                mACache.put("newAddress", "" + mMapItem.getRegeocode().getAddressComponent().getCity(), 8640000);
                            } else {
                                if (!mMapItem.getRegeocode().getAddressComponent().getProvince().equals("[]")) {
                                    mACache.put("newAddress", "" + mMapItem.getRegeocode().getAddressComponent().getProvince(), 8640000);
                                }
                            }
                        }
                    }
                }

                PreferencesUtil.putString("longitude", mLng, true);
                PreferencesUtil.putString("latitude", mLat, true);
                PreferencesUtil.putString("address", mACache.getAsString("newAddress"));


                // AdCode is stored with save time 864000000, a hundred times the 8640000 used for
                // the other entries.
                mACache.put("AdCode", "" + mMapItem.getRegeocode().getAddressComponent().getAdcode(), 864000000);
                locationStatusTv.setText("" + mACache.getAsString("newAddress"));
                locationStatusTv2.setText("" + mACache.getAsString("newAddress"));
                // First success after start or refresh: the cached values are read back and drive
                // the page load, and Translate then ends the refresh as successful after 700 ms.
                if (isLoacationFirst == 0) {
                    //首次进入查询数据
                    isLoacationFirst = 1;
                    String longitude = mACache.getAsString("newLongitude");
                    String latitude = mACache.getAsString("newLatitude");
                    String location = mACache.getAsString("newAddress");
                    String adCode = mACache.getAsString("AdCode");

                    locationStatusTv.setText("" + mACache.getAsString("newAddress"));
                    locationStatusTv2.setText("" + mACache.getAsString("newAddress"));


                    getPageData();//获取图标分页和商家分类

                    queryAppletHomeSlideshow(longitude + "," + latitude, adCode);//轮播图
                    // Longitude and latitude are parsed from the cached strings written in
                    // onLocationChanged.
                    popularityShop(Double.valueOf(longitude), Double.valueOf(latitude), location);//热门店铺
                    findGoodFood(Double.valueOf(longitude), Double.valueOf(latitude), location, mStart);//好物推荐

                    queryRiderCount("" + longitude, "" + latitude);//附近骑士数量

                    getEveryDayDiscountsImg(Double.valueOf(longitude), Double.valueOf(latitude));//每日折扣

                    Translate(topCarton, true, true);
                } else {
                    popularityShop(Double.valueOf(mLng), Double.valueOf(mLat), mACache.getAsString("newAddress"));//热门店铺
                    queryRiderCount("" + Double.valueOf(mLng), "" + Double.valueOf(mLat));//附近骑士数量

                    locationStatusTv.setText("" + mACache.getAsString("newAddress"));
                    locationStatusTv2.setText("" + mACache.getAsString("newAddress"));
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // A failure ends the pending pull and lets the next location fix send the request
                // again.
                isFirst = 0;
                setRefreshOrLoadmoreState(mUpOrDown, false);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Loads icons and store classes; queryStoreClass in turn starts the first store query.
     */
    private void getPageData() {
        queryAppletHomeBanner();
        queryStoreClass();
    }

    /**
     * Location is retried here only after a failed fix (status 3), so returning to the fragment
     * tries again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (locationStatus == 3) {
            if (!LocationUtils.isLocationEnabled(getActivity())) {
                LocationUtils.toOpenGPS(getActivity(), mOnClickListener);
            } else {
                startLocation();
            }
        }
    }

    //查询轮播图
    private void queryAppletHomeSlideshow(String lngAndLat, String adCode) {
        // Banner images are set from the raw JSON array, while click targets come from the same
        // array parsed into BanderItem, so a banner position maps to the same entry. A non-200
        // code shows the server message; exceptions are swallowed.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryAppletHomeSlideshow()).tag(this);
        getRequest.params("lngAndLat", lngAndLat);
        getRequest.params("adCode", adCode);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    Logger.d(body);
                    if (body.getInteger("code") == 200) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                        takeAwayBanner.setImageLoader(new TakeAwayHomeBannerGlide(getActivity()))
                                .setImages(jsonArray)
                                .setBannerStyle(1)
                                .setBannerAnimation(Transformer.Default)
                                .isAutoPlay(true)
                                .setDelayTime(5000)
                                .start();
                        final ArrayList<BanderItem> mBanderItem = new ArrayList<>();
                        for (int j = 0; j < jsonArray.size(); j++) {
                            Object o = jsonArray.get(j);
                            mBanderItem.add(JSON.parseObject(o.toString(), BanderItem.class));
                        }
                        takeAwayBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                TakeawayJumpFromHome.goToOrher(mBanderItem.get(position), getActivity(), getActivity());
                            }
                        });

                    } else {
                        new TipDialog(getActivity(), body.getString("message")).show();
                    }
                    body.clear();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private IconPageAdapter            mIconPageAdapter;
    @BindView(R.id.iconViewpager)
    ViewPager          iconViewpager;
    @BindView(R.id.page1)
    LinearLayout       page1;
    @BindView(R.id.page2)
    LinearLayout       page2;

    //查询首页图标，每页最多10个
    private void queryAppletHomeBanner() {
        // Splits the icon list into at most two pager pages of 10, shown five columns by two rows
        // with vertical scrolling off. Example: 13 icons give page one items 0 to 9 and page two
        // items 10 to 12, with the indicator shown; 8 icons give one page with the indicator
        // hidden. Every icon past the tenth goes to page two, however many there are.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryAppletHomeBanner()).tag(this);
        getRequest.params("appType", 1);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    Logger.d(body);
                    if (body.getInteger("code") == 200) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                        int pagecount = jsonArray.size() > 10 ? 2 : 1;
                        List<View> mViews = new ArrayList<View>();
                        pageIn.setVisibility(jsonArray.size() > 10 ? View.VISIBLE : View.INVISIBLE);
                        Log.e("测试分页数量", "" + pagecount);
                        for (int i = 0; i < pagecount; i++) {
                            View mView = (View) LayoutInflater.from(getActivity()).inflate(R.layout.takeaway_layout_icon_item_list, null);
                            RecyclerView iconList = mView.findViewById(R.id.iconList);
                            //组装数据
                            final ArrayList<BanderItem> mBanderItem = new ArrayList<>();
                            if (i == 0) {
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    if (j < 10) {
                                        Object o = jsonArray.get(j);
                                        mBanderItem.add(JSON.parseObject(o.toString(), BanderItem.class));
                                    }
                                }
                                Log.e("测试分页数量", "" + mBanderItem.size());
                            }
                            if (jsonArray.size() > 10 && i == 1) {
                                for (int j = 10; j < jsonArray.size(); j++) {
                                    Object o = jsonArray.get(j);
                                    mBanderItem.add(JSON.parseObject(o.toString(), BanderItem.class));
                                }
                            }

                            IconListAdapter mIconListAdapter = new IconListAdapter(R.layout.takeaway_layout_icon_item, mBanderItem, getActivity());
                            mIconListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    TakeawayJumpFromHome.goToOrher(mBanderItem.get(position), getActivity(), getActivity());
                                }
                            });
                            iconList.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            iconList.setAdapter(mIconListAdapter);

                            mViews.add(mView);
                        }

                        mIconPageAdapter = new IconPageAdapter(mViews);
                        iconViewpager.setAdapter(mIconPageAdapter);
                        // Only page 0 shows the first indicator; any other page shows the second.
                        iconViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                if (position == 0) {
                                    page1.setVisibility(View.VISIBLE);
                                    page2.setVisibility(View.INVISIBLE);
                                } else {
                                    page1.setVisibility(View.INVISIBLE);
                                    page2.setVisibility(View.VISIBLE);
                                }

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        new TipDialog(getActivity(), body.getString("message")).show();
                    }
                    body.clear();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //获取热门商店
    private void popularityShop(double lng, double lat, String address) {
        // Replaces the popular-shop list on each call and shows the section only when the response
        // has at least one shop; a parse failure hides it.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.popularityShop()).tag(this);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.params("address", address);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    Logger.d(body);
                    if (body.getInteger("code") == 200) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                        popularityShopLy.setVisibility(jsonArray.size() > 0 ? View.VISIBLE : View.GONE);
                        mPopularityStores.clear();
                        for (Object o : jsonArray) {
                            mPopularityStores.add(JSON.parseObject(o.toString(), PopularityStore.class));

                        }
                        mPopularityStoreAdapter.notifyDataSetChanged();
                    } else {
                        new TipDialog(getActivity(), body.getString("message")).show();
                    }
                    body.clear();
                } catch (Exception e) {
                    popularityShopLy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //查询商家分类ID
    private void queryStoreClass() {
        // Fills the class filter with a fixed 人气好店 entry (id 382) followed by the server classes,
        // chooses the first entry, and starts the first store query with class "382" and the
        // current page and sort. mStoreTypes and mClassLIst are appended to here and cleared only
        // in onRefresh.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryOneUserClass()).tag(this);
        getRequest.execute(new JsonObjectCallback(getActivity()) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    if (body.getInteger("code") == 200) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                        mClassLIst.add(new PopWindowListItem("人气好店", "382", 1, 0));
                        for (Object o : jsonArray) {
                            mStoreTypes.add(JSON.parseObject(o.toString(), StoreType.class));
                            StoreType storeType = JSON.parseObject(o.toString(), StoreType.class);
                            mClassLIst.add(new PopWindowListItem(storeType.getClassName(), storeType.getId(), 1, 0));
                        }

                        if (mClassLIst.size() > 0) {
                            mClassLIst.get(0).setIsChoose(1);
                            nowGoodsTypeId = mClassLIst.get(0).getId();
                            storeTypeTv.setText(mClassLIst.get(0).getName());
                        }

                        getStoreTopShop(mPageNumber, "382", "", sortType, true, mLng, mLat, mAddress);
                        jsonArray.clear();
                    }
                    body.clear();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * true when the pending load came from a pull-to-refresh and false for load-more; the request
     * callbacks pass it to setRefreshOrLoadmoreState.
     */
    private boolean mUpOrDown;

    //查询联盟店
    private void getStoreTopShop(final int pageNumber, final String id, final String stroeName, final int sortType, final boolean showLoad, final double lng, final double lat, final String address) {
        // Top stores are merged only for sortType 1, and their ids are joined as "12,15," with a
        // trailing comma and passed to getStoreOtherShop as isTopStore. Every branch, including
        // non-200, a missing data key and a network error, still calls getStoreOtherShop, with an
        // empty id list outside the success path, so the page request always follows.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStoreTopShop()).tag(this);
        getRequest.params("lng", "" + lng);
        getRequest.params("lat", "" + lat);
        getRequest.params("classId", id);
        getRequest.params("address", address);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                Log.e("测试联盟店", body.toString());
                if (body.getInteger("code") == 200) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    if (body.containsKey("data")) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                        String isTopStore = "";
                        if (sortType == 1) {
                            for (Object o : jsonArray) {
                                StoreInfo storeInfo = JSON.parseObject(o.toString(), StoreInfo.class);
                                // A missing photo type becomes "0" before the store is put into
                                // the map.
                                if (storeInfo.getPhotoType() == null) {
                                    storeInfo.setPhotoType("0");
                                }
                                isTopStore = isTopStore + storeInfo.getId() + ",";
                                mStoreInfoHashMap.put(storeInfo.getId(), storeInfo);
                            }
                        }
                        mStoreInfos.clear();
                        for (int key : mStoreInfoHashMap.keySet()) {
                            StoreInfo c = mStoreInfoHashMap.get(key);
                            mStoreInfos.add(c);
                        }
                        mNewStoreInfoAdapter.notifyDataSetChanged();
                        getStoreOtherShop(pageNumber, id, stroeName, sortType, showLoad, isTopStore, lng, lat);
                        jsonArray.clear();
                    } else {
                        new TipDialog(getActivity(), body.getString("message")).show();
                        getStoreOtherShop(pageNumber, id, stroeName, sortType, showLoad, "", lng, lat);
                    }
                } else {
                    new TipDialog(getActivity(), body.getString("message")).show();
                    getStoreOtherShop(pageNumber, id, stroeName, sortType, showLoad, "", lng, lat);
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                getStoreOtherShop(pageNumber, id, stroeName, sortType, showLoad, "", lng, lat);
            }
        });
    }

    //查询离我最近的店
    private void getStoreOtherShop(int pageNumber, String id, String stroeName, int sortType, boolean showLoad, String isTopStore, double lng, double lat) {
        // Fetches one page of 15 stores. Results are merged into mStoreInfoHashMap, the adapter
        // list is rebuilt from it, and the nextPage flag both sets load-more and is kept in
        // nearStoreNextPage.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getQueryStoreInfoURL()).tag(this);
        getRequest.params("start", pageNumber);
        getRequest.params("pageSize", 15);
        getRequest.params("usertype", 2);
        getRequest.params("classId", id);
        getRequest.params("truename", stroeName);
        getRequest.params("sortType", sortType);
        getRequest.params("isTopStore", isTopStore);
        getRequest.params("status", 1);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        if (isTopStore != null && !isTopStore.isEmpty()) {
            getRequest.params("isTopStore", isTopStore);
        }
        Log.e("测试联盟店1", isTopStore);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                Log.e("测试联盟店", body.toString());
                if (body.getInteger("code") == 200) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    // body now points to the inner data object, so nextPage, result and the
                    // message below are read from it.
                    body = JSON.parseObject(body.getString("data"));
                    Log.e("测试联盟店", "" + body.getBoolean("nextPage"));
                    if (body.containsKey("result")) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("result"));
                        for (Object o : jsonArray) {
                            StoreInfo c = JSON.parseObject(o.toString(), StoreInfo.class);
                            mStoreInfoHashMap.put(c.getId(), c);
                        }
                        // The empty-result dialog appears only when the adapter holds at most one
                        // store, so an empty later page on a full list stays silent.
                        if (jsonArray.size() == 0 && (mNewStoreInfoAdapter.getData() == null || mNewStoreInfoAdapter.getData().size() <= 1)) {
                            new TipDialog(getActivity(), body.getString("message")).show();
                        }

                        mStoreInfos.clear();
                        for (int key : mStoreInfoHashMap.keySet()) {
                            StoreInfo c = mStoreInfoHashMap.get(key);
                            mStoreInfos.add(c);
                        }

                        mNewStoreInfoAdapter.notifyDataSetChanged();
                        homeSmartRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
                        nearStoreNextPage = body.getBoolean("nextPage");

                        jsonArray.clear();
                    } else {
                        new TipDialog(getActivity(), body.getString("message")).show();
                    }
                } else {
                    new TipDialog(getActivity(), body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                Log.e("测试联盟店", "到底了");
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }

    /**
     * Whole popular-shop section, hidden by popularityShop when the list is empty or cannot be
     * parsed.
     */
    @BindView(R.id.popularityShopLy)
    LinearLayout   popularityShopLy;
    /**
     * Floating button fed by getOrderTipsInfo and queryRiderCount, and moved out of view while
     * either list scrolls.
     */
    @BindView(R.id.MyButton)
    MyButton       myButton;
    @BindView(R.id.DailySpecialGif)
    GifImageView   DailySpecialGif;


    /**
     * Runs only for a logged-in user. A positive homeTipsNumber puts the pending-order text and
     * count on the floating button; otherwise it shows the last saved rider count.
     */
    private void getOrderTipsInfo() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getOrderTipsInfo()).tag(this);
            getRequest.params("userId", userInfo.getId());
            getRequest.execute(new JsonObjectCallback() {
                @Override
                public void onSuccess(Response<JSONObject> response) {
                    try {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            homeTipsNumber = body.getInteger("homeTipsNumber");
                            if (homeTipsNumber > 0) {
                                myButton.setData(0, "您有订单待处理", "" + homeTipsNumber);
                            } else {
                                myButton.setData(1, riderNum + "名", "");
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * Last nonzero rider count, used by getOrderTipsInfo when there are no pending orders.
     */
    private String riderNum = "0";
    //查询骑士数量
    private void queryRiderCount(String lng, String lat) {
        // Pending orders take precedence over the rider count on the button. A "0" reply is shown
        // but not stored, so riderNum keeps the last nonzero value, and empty data shows "0名".
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryRiderCount()).tag(this);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    if (!StringUtil.isEmpty(body.getString("data"))) {
                        if (homeTipsNumber > 0) {
                            myButton.setData(0, "您有订单待处理", "" + homeTipsNumber);
                        } else {

                            myButton.setData(1, body.getString("data") + "名", "");
                        }
                        if (!body.getString("data").equals("0")) {
                            riderNum = body.getString("data");
                        }
                    } else {
                        if (homeTipsNumber > 0) {
                            myButton.setData(0, "您有订单待处理", "" + homeTipsNumber);
                        } else {
                            myButton.setData(1, "0名", "");
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * true ends the pull-to-refresh and false the load-more, with the given success flag.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            homeSmartRefresh.finishRefresh(successOrFailure);
        } else {
            homeSmartRefresh.finishLoadMore(successOrFailure);
        }
    }

    private String showUrl = "";

    //每日折扣
    private void getEveryDayDiscountsImg(double lng, double lat) {
        // Shows only the first image, with rounded corners of radius 20 and RGB_565 decoding, and
        // saves its full URL in showUrl for the click handler. An empty list or a non-200 code
        // hides the view, and the error path ends the pending load as successful.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getEveryDayDiscountsImg()).tag(this);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.params("appType", 1);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    Logger.d(body);
                    if (body.getInteger("code") == 200) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                        ArrayList<EveryDayDiscountsImg> mEveryDayDiscountsImg = new ArrayList<>();
                        mEveryDayDiscountsImg.clear();
                        for (Object o : jsonArray) {
                            mEveryDayDiscountsImg.add(JSON.parseObject(o.toString(), EveryDayDiscountsImg.class));
                        }
                        if (mEveryDayDiscountsImg.size() > 0) {
                            RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                                    .format(DecodeFormat.PREFER_RGB_565);
                            DailySpecialGif.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load("http://images.example/consumer/" + mEveryDayDiscountsImg.get(0).getImgPath() + "/" + mEveryDayDiscountsImg.get(0).getImgName())
                                    .apply(mOptions)
                                    .into(DailySpecialGif);
                            showUrl = "http://images.example/consumer/" + mEveryDayDiscountsImg.get(0).getImgPath() + "/" + mEveryDayDiscountsImg.get(0).getImgName();
                        } else {
                            DailySpecialGif.setVisibility(View.GONE);
                        }
                    } else {
                        DailySpecialGif.setVisibility(View.GONE);
                    }
                    body.clear();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //发现好物
    private void findGoodFood(double lng, double lat, String address, int start) {
        // Fetches 10 goods per page and appends them; the list is emptied only by onRefresh. Both
        // parse failures and network errors end the pending load as successful.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.findGoodFood()).tag(this);
        getRequest.params("lng", lng);
        getRequest.params("lat", lat);
        getRequest.params("address", address);
        getRequest.params("start", start);
        getRequest.params("pageSize", 10);

        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    Logger.d(body);
                    if (body.getInteger("code") == 200) {
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        body = JSON.parseObject(body.getString("data"));
                        // The load-more switch is set from this answer only while the goods tab is
                        // showing; findGoodsNextPage keeps the value for the goods tab.
                        if (isStoreOrGoods == 1) {
                            homeSmartRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
                        }
                        JSONArray jsonArray = JSON.parseArray(body.getString("result"));
                        for (Object o : jsonArray) {
                            mFindGoods.add(JSON.parseObject(o.toString(), FindGoods.class));
                        }
                        mFindGoodsAdapter.notifyDataSetChanged();
                        findGoodsNextPage = body.getBoolean("nextPage");
                    } else {
                        new TipDialog(getActivity(), body.getString("message")).show();
                    }
                    body.clear();
                } catch (Exception e) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //滚动到顶部
    public void toTop() {
        // Puts the app bar back to offset 0, fully expanded, by writing its behavior directly, and
        // requests layout only when the offset was not already 0. The lists themselves are not
        // scrolled.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) homeAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                homeAppBarLayout.requestLayout();
            }
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener); //注销掉监听
        }
    }

    /**
     * Refreshes the floating button: the rider count only once a reverse geocode has succeeded
     * (status 2), and the order tips on every call.
     */
    public void reData() {
        if (locationStatus == 2) {
            queryRiderCount("" + mLng, "" + mLat);
        }
        getOrderTipsInfo();
    }
}
