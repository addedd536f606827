/*
 * Shows one store's menu as two linked lists, categories on the left and a flat goods list on the
 * right, and keeps the cart in mSkuMap, keyed by the chosen SKU id plus the property text.
 * initData only wires listeners; setup waits for the host ShopDetailsActivity's load callback,
 * which reads user and store data, restores the cached cart, builds the adapters and starts a
 * request chain: the 商家推荐 goods, then the categories, then each category's goods. Each cart change
 * passes checkActivity and ends in calculatedTotalPrice, which redraws the host's bottom bar.
 * Sticky EventBus messages sync counts from other screens, and onDestroy caches the cart.
 */
package com.telrovex.app.meituan_detail.ui.shop.java;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ScrollableViewProvider;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.meituan_detail.ui.shop.adapter.NewLeftAdapter;
import com.telrovex.app.meituan_detail.ui.shop.adapter.NewRightAdapter;
import com.telrovex.app.newmodel.PropertySelection;
import com.telrovex.app.newmodel.PropertySelection2;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.CenterLayoutManager;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.ui.activity.PayBusinessActivity2;
import com.telrovex.app.takeaway.takeawayactivity.PlaceOrderActivity;
import com.telrovex.app.takeaway.takeawayactivity.ProductDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.StoreCarActivity;
import com.telrovex.app.takeaway.takeawayactivity.StoreGoodsActivity;
import com.telrovex.app.takeaway.takeawayadapter.PropertySelectionAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CheckGoods;
import com.telrovex.app.takeaway.takeawaymodel.CheckGoodsData;
import com.telrovex.app.takeaway.takeawaymodel.GoodsSkuVos;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.businessGoodsType;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;
import com.telrovex.app.takeaway.takeawaywidget.WrapContentLinearLayoutManager;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.PropertySelectionDialog;
import com.telrovex.app.view.StringLoadingDialog;
import com.telrovex.app.view.TipDialog;
import com.ziwenl.meituan_detail.ui.shop.adapter.FloatDecoration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商家菜单
 */
@BindEventBus
public class NewMeunFragment extends BaseFragment implements ScrollableViewProvider {


    /**
     * Lets the host collapse its expandable header. scrllToOne asks isExpanded and calls fold
     * before the right list jumps to a tapped category, so the list is not positioned under a
     * header that then changes size.
     */
    public interface LayoutExpandControl {
        void fold();

        boolean isExpanded();
    }

    /**
     * Set only by getInstance, so it is null for an instance built any other way; scrllToOne
     * checks for null before using it.
     */
    private LayoutExpandControl mLayoutControl;

    @BindView(R.id.noDataLy)
    RelativeLayout noDataLy;
    @BindView(R.id.rightListLy)
    LinearLayout rightListLy;
    /**
     * This id comes from com.sdk.R rather than the app's own R, so the layout must use the id
     * declared by that resource package or the binding finds nothing.
     */
    @BindView(com.sdk.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    /**
     * Replaced each time ShowPropertySelectionDialog opens, so it always belongs to the dialog
     * shown last.
     */
    PropertySelectionAdapter mPropertySelectionAdapter;
    /**
     * Looked up from the dialog in ShowPropertySelectionDialog and written by setChooseText.
     * setChooseText must therefore run only after a dialog has been opened, or these are still
     * null.
     */
    TextView cash_price, integral_price;
    /**
     * Empty until the host's load callback copies the activity's mStoreId. It is part of the cart
     * cache key and the storeId request parameter, and checkout falls back to mNewStoreInfo's id
     * while it is empty.
     */
    public String mStoreId = "";
    private StringLoadingDialog mDialog;
    private NewLeftAdapter mNewLeftAdapter;
    private NewRightAdapter mNewRightAdapter;
    /**
     * Category rows for the left list. After loading it may hold an extra 商家推荐 group at index 0,
     * and its size is the test that picks between per-row refreshes and whole-list refreshes
     * throughout the class (more than 15 means per-row).
     */
    private ArrayList<businessGoodsType> mLeftData;
    /**
     * Flat goods list behind the right adapter, in the same order as the categories. Each row's
     * typeidString holds its category id, which is how scrolling, taps and the sticky header find
     * the matching left row.
     */
    private ArrayList<ShopGoodsInfo> mRightData;
    private ArrayList<ShopGoodsInfo> mRecommendGoods;
    /**
     * Goods keyed by goods id, filled from the 1323849 event and emptied by the 1323865 event.
     */
    private LinkedHashMap<String, ShopGoodsInfo> mShopGoodsInfoHashMap;
    /**
     * The cart. The key is the chosen SKU id joined with the "+" property text, e.g. SKU 12 with
     * 大份 and 微辣 gives "12大份+微辣". Decrements leave a 0 count in place, so every reader filters on
     * getChooseSkuNumber() > 0. LinkedHashMap keeps the order in which entries were first added.
     */
    private LinkedHashMap<String, ShopGoodsInfo> mSkuMap;
    /**
     * Category id to its goods. getStorePageTypeGoodsListsnew rebuilds mRightData from this map in
     * left-list order, so categories that load out of order still appear in order.
     */
    private LinkedHashMap<String, ArrayList<ShopGoodsInfo>> allMap;
    private UserInfo userInfo;
    /**
     * Set true when a category tap made scrllToOne fold the host's header.
     */
    private boolean mIsClickFold = false;
    /**
     * Minimum-order threshold from the store's card field. checkGoodsMessage compares the
     * displayed total with it, and the value is passed to the search screen.
     */
    private double mCard = 0;

    /**
     * Taken from ecSalt, with an empty string read as 0.00, and replaced by courierCost when
     * distributionType is "2". It is handed to the cart and search screens.
     */
    private double mPost = 0;//配送费

    /**
     * String form of the logged-in user's id, or null when no user is stored. With mStoreId it
     * forms the cart cache key, so each user and store pair gets its own cached cart.
     */
    private String mUserId;
    /**
     * Its own layout manager type for the left list; onScrolled casts the left list's manager to
     * LinearLayoutManager when it scrolls.
     */
    private CenterLayoutManager mLeftLayoutManager;

    /**
     * Views owned by the host activity, copied in by initPrice. calculatedTotalPrice and the click
     * handlers use them, so they stay null if initPrice failed.
     */
    ImageView getGoodsImage, payButton, iv_search;
    TextView catTip, allTotalPrice, showAllTotalPrice, showAllgoodsPrice, fulltitle1, fulltitle2, fulltitle3, fulltitle4, sendIntegral, goBuy, tv_search;
    LinearLayout fullmoneyLy;

    /**
     * 判断滚动了哪一个recycleview
     */
    private boolean mIsTouchRvRight = false, mIsTouchRvLeft = false;

    /**
     * The fragment gets an empty Bundle, and the expand control is stored on this instance only. A
     * copy recreated by the system from its arguments has no control, which scrllToOne's null
     * check allows.
     */
    public static final NewMeunFragment getInstance(LayoutExpandControl layoutExpandControl) {
        NewMeunFragment mMeunFragment = new NewMeunFragment();
        Bundle mBundle = new Bundle();
        mMeunFragment.setArguments(mBundle);
        mMeunFragment.setLayoutExpandControl(layoutExpandControl);
        return mMeunFragment;
    }

    /**
     * Store record copied from the host in the load callback. It supplies fees, thresholds,
     * full-reduce tiers and open state, and it is passed as a Serializable or Parcelable extra to
     * the cart and order screens.
     */
    private StoreInfo mNewStoreInfo;
    /**
     * Coordinates read from ACache under newLongitude and newLatitude and sent as lng and lat on
     * the store requests. They may be null if nothing was cached.
     */
    private String newLongitude, newLatitude;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the root's layout params from XML are not applied until the
        // fragment machinery attaches it.
        return inflater.inflate(R.layout.fragment_shop_details_menu, null);
    }

    /**
     * Set to 1 on every right-list scroll callback and back to 0 when the list goes idle.
     */
    private int isS = 0;

    /**
     * Only view setup runs here. Everything that needs store data is done in the host's
     * OnLoadListener, because mStoreId and mNewStoreInfo live on ShopDetailsActivity and are ready
     * only when it reports load finished.
     */
    @Override
    protected void initData() {
        mContext = getActivity();
        mACache = ACache.get(mContext);
        mDialog = new StringLoadingDialog(mContext);

        //防止RecyclerView 快速刷新
        rv_right.setHasFixedSize(true);
        // A very large view cache keeps bound rows out of the shared pool, so scrolling back over
        // a row shows it without rebinding. The cost is that many off-screen rows stay in memory.
        rv_right.setItemViewCacheSize(100000);
        // A private pool, so row views are not shared with any other RecyclerView.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rv_right.setRecycledViewPool(recycledViewPool);
        rv_right.setFocusable(false);

        // Created before the load callback because the callback appends full-reduce tiers to
        // mStoreFullReduceVOS and the sequential loader clears mtempList.
        mStoreFullReduceVOS = new ArrayList<>();
        mtempList = new ArrayList<>();
        // Records whether a finger is down on the right list so the scroll listener knows which
        // list to move. Returning false leaves the event to the RecyclerView's own scrolling.
        rv_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && v.getId() == R.id.rv_right) {
                    mIsTouchRvRight = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() == R.id.rv_right) {
                    mIsTouchRvRight = false;
                }
                return false;
            }
        });
        // Same tracking for the left list; both flags can be true only while both lists are being
        // touched.
        rv_left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && v.getId() == R.id.rv_left) {
                    mIsTouchRvLeft = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() == R.id.rv_left) {
                    mIsTouchRvLeft = false;
                }
                return false;
            }
        });

        //监听nsv滑动事件，同步左右RecycleView
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The branch runs only when scrollY is 0 and oldScrollY was negative, e.g. 0 after
                // -5 gives dy 5. The touched list's children are then shifted by dy so it stays in
                // step with the outer scroll.
                int dy = scrollY - oldScrollY;
                if (dy > 0 && scrollY < 1 ) {
                    //同步左右RecycleView
                    if (mIsTouchRvRight) {
                        rv_right.offsetChildrenVertical(dy);
                    }
                    if (mIsTouchRvLeft) {
                        rv_left.offsetChildrenVertical(dy);
                    }
                }

            }
        });

        ((ShopDetailsActivity) getActivity()).setmOnLoadListener(new ShopDetailsActivity.OnLoadListener() {
            @Override
            public void onLoadFinish(int type) {
                //初始化界面
                try {
                    // The user is read from preference key "u". A missing entry gives a null
                    // userInfo and a null mUserId, and the cart cache key then contains the text
                    // "null".
                    userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    mStoreId = ((ShopDetailsActivity) getActivity()).mStoreId;
                    mUserId = userInfo == null ? null : userInfo.getId() + "";
                    mNewStoreInfo = ((ShopDetailsActivity) getActivity()).mNewStoreInfo;
                    newLongitude = mACache.getAsString("newLongitude");
                    newLatitude = mACache.getAsString("newLatitude");

                    // autoBusiness is 1 when the store's recharge flag is true. The checkout, cart
                    // and pay buttons show the 商家休息中 toast instead of acting while it is 0.
                    autoBusiness = mNewStoreInfo.isRecharge() == true ? 1 : 0;
                    mSkuMap = new LinkedHashMap<>();
                    allMap = new LinkedHashMap<>();
                    mShopGoodsInfoHashMap = new LinkedHashMap<>();
                    // Example: ecSalt "3.5" with distributionType "1" gives mPost 3.5; with
                    // distributionType "2" and courierCost 6 it gives 6.0. An exception here (for
                    // example a null ecSalt) jumps to the outer catch, skipping the rest of this
                    // block, though list setup still goes on.
                    mPost = Double.valueOf(mNewStoreInfo.getEcSalt().equals("") ? "0.00" : mNewStoreInfo.getEcSalt());
                    if (mNewStoreInfo.getDistributionType().equals("2")) {
                        mPost = Double.valueOf("" + mNewStoreInfo.getCourierCost());
                    }

                    mLeftData = new ArrayList<>();
                    // initPrice has its own catch so that failing to pick up host views does not
                    // stop mCard and the full-reduce tiers from being parsed.
                    try {
                        //初始化购物车
                        initPrice();
                    } catch (Exception e) {
                    }

                    // calculatedTotalPrice scans the tiers in this array order and keeps the last
                    // one reached, so they are expected from smallest to largest full value.
                    mCard = Double.valueOf(mNewStoreInfo.getCard());
                    if (mNewStoreInfo.getStoreFullReduceVOS() != null) {
                        JSONArray storeFullReduceArray = JSONArray.parseArray(mNewStoreInfo.getStoreFullReduceVOS());
                        for (Object o : storeFullReduceArray) {
                            mStoreFullReduceVOS.add(JSON.parseObject(o.toString(), storeFullReduceVOS.class));
                        }
                    }

                } catch (Exception e) {

                }


                //读取缓存购物车
                if (mACache.getAsString("catcheData3" + mUserId + mStoreId) != null) {
                    // Restores the cart saved by onDestroy. Each entry is keyed again by SKU id
                    // plus property string; a parse error stops the restore and keeps only the
                    // entries read so far.
                    try {
                        JSONArray jsonArray = JSONArray.parseArray(mACache.getAsString("catcheData3" + mUserId + mStoreId));
                        for (Object o : jsonArray) {
                            ShopGoodsInfo cacheInfo = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                            mSkuMap.put(cacheInfo.getChooseGoodsSkuVos().getId() + cacheInfo.getChoosePropertyString(), cacheInfo);
                        }
                    } catch (Exception e) {

                    }
                }


                // Both adapters start on empty lists; the request chain fills mLeftData and
                // mRightData and notifies later.
                mNewLeftAdapter = new NewLeftAdapter(R.layout.item_goodstype2, mLeftData);
                mLeftLayoutManager = new CenterLayoutManager(mContext);
                rv_left.setLayoutManager(mLeftLayoutManager);
                rv_left.setAdapter(mNewLeftAdapter);

                mRightData = new ArrayList<>();
                mNewRightAdapter = new NewRightAdapter(R.layout.item_businessdetail_info, mRightData, mContext);
                // WrapContentLinearLayoutManager is a LinearLayoutManager subclass; onScrolled and
                // scrllToOne cast to LinearLayoutManager and rely on that.
                rv_right.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
                rv_right.setAdapter(mNewRightAdapter);

                mRecommendGoods = new ArrayList<>();

                // Posted so it runs after layout, when scrollView has a measured height. Giving
                // both lists exactly the viewport height makes each scroll inside itself instead
                // of growing the outer NestedScrollView.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {

                        LinearLayout.LayoutParams rv_rightLp = (LinearLayout.LayoutParams) rv_right.getLayoutParams();
                        rv_rightLp.height = scrollView.getHeight();
                        rv_right.setLayoutParams(rv_rightLp);

                        LinearLayout.LayoutParams rv_leftLp = (LinearLayout.LayoutParams) rv_left.getLayoutParams();
                        rv_leftLp.height = scrollView.getHeight();
                        rv_left.setLayoutParams(rv_leftLp);
                    }
                });

                // Sticky group header over the right list. The flag for a position is that row's
                // category name, so a new header is drawn where the name changes between
                // neighbouring rows.
                FloatDecoration mFloatDecoration = new FloatDecoration(mContext, rv_right, R.layout.item_shop_details_menu_right_group, new FloatDecoration.DecorationCallback() {
                    //Float 装饰物显示的标识，以此判断当前 item 是否需要显示
                    @Override
                    @NotNull
                    public String getDecorationFlag(int position) {
                        // An index past the end, which can happen while the list is being cleared
                        // and refilled, gives a null flag instead of an exception.
                        String txt = null;
                        try {
                            txt = mRightData.get(position).getGoodsTypeName();
                        } catch (IndexOutOfBoundsException e) {
                            txt = null;
                        }
                        return txt;
                    }

                    @Override
                    public void onBindView(@NotNull View decorationView, int position) {
                        TextView tv_group_name = decorationView.findViewById(R.id.tv_group_name);
                        try {

                            // The header is hidden while the list is empty, so no stale group name
                            // floats over a blank area.
                            decorationView.setVisibility(mRightData.size() > 0 ? View.VISIBLE : View.GONE);
                            if (mRightData.size() > 0) {
                                // The 商家推荐 group and typeid 10006 show an image instead of text,
                                // typeid 10005 shows fixed text, and any other group shows its
                                // category name. Any exception resets the header to blank text on
                                // the plain background.
                                if (mRightData.get(position).getGoodsTypeName().equals("商家推荐")) {
                                    tv_group_name.setText("");
                                    tv_group_name.setBackgroundResource(R.drawable.xhdpi_icon_tuijian);
                                } else if (mRightData.get(position).getTypeidString().equals("10005")) {
                                    tv_group_name.setText("折扣商品");
                                    tv_group_name.setBackgroundResource(R.drawable.shape_5_ffffff);
                                } else if (mRightData.get(position).getTypeidString().equals("10006")) {
                                    tv_group_name.setText("");
                                    tv_group_name.setBackgroundResource(R.drawable.xhdpi_dp_icon_tttj);
                                } else {
                                    tv_group_name.setText("" + mRightData.get(position).getGoodsTypeName());
                                    tv_group_name.setBackgroundResource(R.drawable.shape_5_ffffff);
                                }
                            }
                        } catch (Exception e) {
                            tv_group_name.setText("");
                            tv_group_name.setBackgroundResource(R.drawable.shape_5_ffffff);
                        }
                    }
                });
                rv_right.addItemDecoration(mFloatDecoration);

                // Marks only the tapped category as chosen and scrolls the right list to that
                // category's first row.
                mNewLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < mLeftData.size(); i++) {
                            mLeftData.get(i).setChoose(false);
                        }
                        mLeftData.get(position).setChoose(true);
                        mNewLeftAdapter.notifyDataSetChanged();
                        scrllToOne(position);
                    }
                });
                rv_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                isS = 0;
                                break;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        try {
                            isS = 1;
                            // Finds the category of the first visible goods row, scrolls the left
                            // list so the matching category sits at the top, and moves the chosen
                            // mark to it. With no matching id, nowPosition stays 0 and the first
                            // category is marked. Exceptions such as position -1 on an empty list
                            // are swallowed.
                            int position = ((LinearLayoutManager) rv_right.getLayoutManager()).findFirstVisibleItemPosition();
                            int currentPosition = 0;
                            int nowPosition = 0;
                            for (int i = 0; i < mLeftData.size(); i++) {
                                if (mLeftData.get(i).isChoose()) {
                                    currentPosition = 0;
                                }
                            }

                            if (!mLeftData.get(currentPosition).getId().equals("" + mRightData.get(position).getTypeidString())) {
                                for (int i = 0; i < mLeftData.size(); i++) {
                                    if (mLeftData.get(i).getId().equals(mRightData.get(position).getTypeidString())) {
                                        nowPosition = i;
                                        ((LinearLayoutManager) rv_left.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                    }
                                }
                            }

                            for (int i = 0; i < mLeftData.size(); i++) {
                                mLeftData.get(i).setChoose(false);
                            }
                            mLeftData.get(nowPosition).setChoose(true);
                            mNewLeftAdapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                });

                //购物车监听
                mNewRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //登录信息
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        if (userInfo == null) {
                            startActivity(NewLoginActivity.class);
                        } else {

                            if (view.getId() == R.id.iv_item_businessdetail_add) {//添加到购物车
                                Log.e("测试添加s", System.currentTimeMillis() + "");
                                // Goods with typeid 4 can be added only by a user whose userType
                                // is 3 and whose vipTime is null. Each refusal shows a toast and
                                // returns.
                                if (userInfo.getUserType() != 3 && mRightData.get(position).getTypeid() == 4) {
                                    ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                                    return;
                                }
                                if (userInfo.getVipTime() != null && mRightData.get(position).getTypeid() == 4) {
                                    ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                                    return;
                                }

                                if (mRightData.get(position).getSellOut() == 1) {//售磬
                                    ToastUtil.showLong("商品已售罄");
                                } else {
                                    // Scans the cart for any typeid 4 entry with a positive count.
                                    // Only one such item is allowed, so a second one is refused;
                                    // other goods pass regardless.
                                    ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                                    int isNew = 0;
                                    for (String key : mSkuMap.keySet()) {
                                        ShopGoodsInfo c = mSkuMap.get(key);
                                        if (c.getTypeid() == 4) {
                                            if (c.getChooseSkuNumber() > 0) {
                                                isNew = 1;
                                            }
                                        }
                                        infos.add(c);
                                    }
                                    if (isNew == 1 && mRightData.get(position).getTypeid() == 4) {
                                        ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                                    } else {


                                        // Builds the same choice list the dialog uses: a 规格
                                        // header, every SKU with the first marked chosen, then
                                        // each property group followed by its values with the
                                        // first value chosen. setChooseText2 writes that default
                                        // choice into nowShopGoodsInfo, which is the row object
                                        // itself, so the plus button always adds the default SKU
                                        // and properties.
                                        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
                                        PropertySelection mcc = new PropertySelection();
                                        mcc.setName("规格");
                                        dataList.add(mcc);
                                        if (mRightData.get(position).getGoodsSkuVos() != null) {
                                            JSONArray array = JSON.parseArray(mRightData.get(position).getGoodsSkuVos());
                                            try {
                                                for (int i = 0; i < array.size(); i++) {
                                                    Object oc = array.get(i);
                                                    GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                                    if (i == 0) {
                                                        mc2.setIsChosse(1);
                                                    }
                                                    dataList.add(mc2);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                        if (mRightData.get(position).getGoodsProperty() != null) {
                                            JSONArray array = JSON.parseArray(mRightData.get(position).getGoodsProperty());
                                            try {
                                                for (Object o : array) {
                                                    PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                                                    dataList.add(mc);
                                                    JSONArray array2 = JSON.parseArray(mc.getValue());
                                                    for (int i = 0; i < array2.size(); i++) {
                                                        Object oc = array2.get(i);
                                                        PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                                                        mc2.setParenetName(mc.getName());
                                                        if (i == 0) {
                                                            mc2.setIsChoose(1);
                                                        }
                                                        dataList.add(mc2);
                                                    }
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                        //默认选中第一个规格和属性
                                        setChooseText2(dataList, position, 2);
                                        // The default choice is already in the cart. Example:
                                        // count 3 and stock 3 gives 4 > 3, so the stock toast
                                        // shows and nothing changes.
                                        if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {
                                            if ((mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber() + 1) > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                                Toast toast = Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT);
                                                //设置toast显示的位置
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                                return;
                                            }
                                            //判断活动商品出界
                                            if (checkActivity(mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()), mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber())) {
                                                return;
                                            }
                                            //添加单类
                                            ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                                            newg.setChooseSkuNumber(newg.getChooseSkuNumber() + 1);
                                            mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                                            mRightData.get(position).setChooseSkuNumber(newg.getChooseSkuNumber());
                                            //刷新
                                            if (mLeftData.size() > 15) {
                                                mNewRightAdapter.notifyItemChanged(position);
                                            } else {
                                                mNewRightAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            // A new key needs at least 1 unit in stock for the
                                            // chosen SKU.
                                            if (1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                                Toast toast = Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT);
                                                //设置toast显示的位置
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                                return;
                                            }
                                            //如果没有改规格 则增加新商品
                                            if (checkActivity(nowShopGoodsInfo, 0)) {
                                                return;
                                            }
                                            // A JSON round trip makes the cart entry a separate
                                            // object from the list row. Later setChooseText2 or
                                            // getChooseText2 calls that mutate the row then leave
                                            // the stored entry's SKU and property text alone.
                                            ShopGoodsInfo nowAddShopGoodsInfo = JSON.parseObject(JSON.toJSONString(nowShopGoodsInfo), ShopGoodsInfo.class);
                                            nowAddShopGoodsInfo.setChooseSkuNumber(1);
                                            mSkuMap.put(nowAddShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), nowAddShopGoodsInfo);
                                            mRightData.get(position).setChooseSkuNumber(nowAddShopGoodsInfo.getChooseSkuNumber());
                                            //刷新
                                            if (mLeftData.size() > 15) {
                                                mNewRightAdapter.notifyItemChanged(position);
                                            } else {
                                                mNewRightAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // Redraws the host's bottom bar and sets isGoods from the
                                        // new cart.
                                        calculatedTotalPrice();
                                        Log.e("测试添加e", System.currentTimeMillis() + "");
                                    }
                                }
                            }
                            // The minus button rebuilds the same default key as the plus button.
                            // If the item was added with another SKU or property choice, that key
                            // is missing and only the totals are recomputed. The count is
                            // decremented without a lower-bound check, and the entry is kept even
                            // at 0.
                            if (view.getId() == R.id.iv_item_businessdetail_sub) {//从购物车删除
                                ArrayList<MultiItemEntity> dataList = new ArrayList<>();
                                PropertySelection mcc = new PropertySelection();
                                mcc.setName("规格");
                                dataList.add(mcc);
                                if (mRightData.get(position).getGoodsSkuVos() != null) {
                                    JSONArray array = JSON.parseArray(mRightData.get(position).getGoodsSkuVos());
                                    try {
                                        for (int i = 0; i < array.size(); i++) {
                                            Object oc = array.get(i);
                                            GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                            if (i == 0) {
                                                mc2.setIsChosse(1);
                                            }
                                            dataList.add(mc2);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                if (mRightData.get(position).getGoodsProperty() != null) {
                                    JSONArray array = JSON.parseArray(mRightData.get(position).getGoodsProperty());
                                    try {
                                        for (Object o : array) {
                                            PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                                            dataList.add(mc);
                                            JSONArray array2 = JSON.parseArray(mc.getValue());
                                            for (int i = 0; i < array2.size(); i++) {
                                                Object oc = array2.get(i);
                                                PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                                                mc2.setParenetName(mc.getName());
                                                if (i == 0) {
                                                    mc2.setIsChoose(1);
                                                }
                                                dataList.add(mc2);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                //默认选中第一个规格和属性
                                setChooseText2(dataList, position, 2);
                                if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {
                                    ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                                    newg.setChooseSkuNumber(newg.getChooseSkuNumber() - 1);
                                    mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                                    //减去商品数量
                                    mRightData.get(position).setChooseSkuNumber(newg.getChooseSkuNumber());
                                    if (mLeftData.size() > 15) {
                                        mNewRightAdapter.notifyItemChanged(position);
                                    } else {
                                        mNewRightAdapter.notifyDataSetChanged();
                                    }
                                }
                                calculatedTotalPrice();

                            }
                            // Tapping the image, name, sales or price opens product details with
                            // the goods id, the store id and every cart entry with a positive
                            // count.
                            if (view.getId() == R.id.iv_item_businessdetail_icon ||
                                    view.getId() == R.id.tv_item_businessdetail_name ||
                                    view.getId() == R.id.tv_item_businessdetail_sales
                                    || view.getId() == R.id.tv_item_businessdetail_price) {
                                String allTotalPrices = allTotalPrice.getText().toString().trim().replace("¥", "");
                                String catTips = catTip.getText().toString().trim();
                                if (allTotalPrices.equals("0.00")) {
                                }
                                ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                                senddata.clear();
                                for (String key : mSkuMap.keySet()) {
                                    ShopGoodsInfo sp1 = mSkuMap.get(key);
                                    if (sp1.getChooseSkuNumber() > 0) {
                                        senddata.add(sp1);
                                    }
                                }
                                // For activity type 10006 the time left until the activity ends is
                                // computed; an empty result from SmallUtils.dateDiff means it has
                                // ended, so the detail page is not opened.
                                String a = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
                                String b = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(mRightData.get(position).getActivityEndTime());
                                String day = SmallUtils.dateDiff(a, b, "yyyy-MM-dd HH:mm");
                                if (mRightData.get(position).getActivityType() == 10006) {
                                    if (day.equals("")) {
                                        ToastUtil.showLong("活动已结束");
                                        return;
                                    }
                                }
                                startActivity(new Intent(mContext, ProductDetailsActivity.class).
                                        putExtra("GoodsId", mRightData.get(position).getGoodsid())
                                        .putExtra("storeId", mStoreId)
                                        .putExtra("GoodsInfoList", JSON.toJSONString(senddata)));

                            }
                            // Opens the choice dialog for this row with type 2, meaning the row is
                            // taken from mRightData.
                            if (view.getId() == R.id.change_attr) {  //更改属性
                                ShowPropertySelectionDialog(mRightData.get(position), position, 2);
                            }
                            // The choice dialog applies the same new-user rules, sold-out check
                            // and one-per-cart rule as the plus button before opening.
                            if (view.getId() == R.id.change_sku) {  //选择规格
                                if (userInfo.getUserType() != 3 && mRightData.get(position).getTypeid() == 4) {
                                    ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                                } else if (userInfo.getVipTime() != null && mRightData.get(position).getTypeid() == 4) {
                                    ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                                } else {
                                    if (mRightData.get(position).getSellOut() == 1) {//售磬
                                        ToastUtil.showLong("商品已售罄");
                                    } else {
                                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                                        int isNew = 0;
                                        for (String key : mSkuMap.keySet()) {
                                            ShopGoodsInfo c = mSkuMap.get(key);
                                            if (c.getTypeid() == 4) {
                                                if (c.getChooseSkuNumber() > 0) {
                                                    isNew = 1;
                                                }
                                            }
                                            infos.add(c);
                                        }
                                        if (isNew == 1 && mRightData.get(position).getTypeid() == 4) {
                                            ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                                        } else {
                                            ShowPropertySelectionDialog(mRightData.get(position), position, 2);
                                        }

                                    }

                                }
                            }
                        }
                    }
                });

                // Checkout from the host bar. It needs the store open, a non-empty cart (isGoods
                // 1, set by calculatedTotalPrice) and a stored user. Each cart entry with a
                // positive count becomes one CheckGoods line carrying the chosen SKU's prices,
                // points, SKU id and the comma-joined property text.
                goBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (autoBusiness == 0) {
                            ToastUtil.showShort("商家休息中");
                        } else {
                            if (isGoods == 1) {
                                String i = PreferencesUtil.getString("u", true);
                                if (i == null || i.isEmpty()) {
                                    startActivity(new Intent(mContext, NewLoginActivity.class));
                                } else {
                                    UserInfo userInfo = JSON.parseObject(i, UserInfo.class);

                                    ArrayList<CheckGoods> mCheckGoods = new ArrayList<>();
                                    for (String key : mSkuMap.keySet()) {
                                        ShopGoodsInfo r = mSkuMap.get(key);
                                        if (r.getChooseSkuNumber() > 0) {
                                            CheckGoods mCheckGood = new CheckGoods();
                                            mCheckGood.setGoodsId(r.getGoodsid());
                                            mCheckGood.setNumber(r.getChooseSkuNumber());
                                            mCheckGood.setVipprice(r.getChooseGoodsSkuVos().getVipPrice());
                                            mCheckGood.setCommission(r.getChooseGoodsSkuVos().getGiveIntegral());
                                            mCheckGood.setGoodsPropertyOnly(r.getChooseUpPropertyString());
                                            mCheckGood.setGoodsSkuId(r.getChooseSku());
                                            mCheckGood.setPrice(r.getChooseGoodsSkuVos().getPrice());
                                            mCheckGood.setPackingAmount(r.getPackingAmount());
                                            mCheckGoods.add(mCheckGood);
                                        }
                                    }

                                    CheckGoodsData mCheckGoodsData = new CheckGoodsData();
                                    // Falls back to the store record's id while mStoreId is still
                                    // empty.
                                    mCheckGoodsData.setStoreId(mStoreId.equals("") ? (mNewStoreInfo.getId() + "") : mStoreId);
                                    mCheckGoodsData.setUserId(userInfo.getId() + "");
                                    mCheckGoodsData.setGoodsList(mCheckGoods);
                                    Log.e("测试json", JSON.toJSONString(mCheckGoodsData));


                                    // The server check decides between opening the order screen
                                    // and reloading changed goods.
                                    checkGoodsMessage(JSON.toJSONString(mCheckGoodsData));
                                }
                            }
                        }


                    }
                });

                // Opens the cart screen with positive-count entries, the store as JSON and as an
                // object extra, the delivery fee and the full-reduce tiers, again only when the
                // store is open and the cart is not empty.
                getGoodsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (autoBusiness == 0) {
                            ToastUtil.showShort("商家休息中");
                        } else {
                            if (isGoods == 1) {
                                ArrayList<ShopGoodsInfo> senddata2 = new ArrayList<>();
                                senddata2.clear();
                                for (String key : mSkuMap.keySet()) {
                                    ShopGoodsInfo c = mSkuMap.get(key);
                                    if (c.getChooseSkuNumber() > 0) {
                                        senddata2.add(c);
                                    }
                                }
                                startActivity(new Intent(mContext, StoreCarActivity.class)
                                        .putExtra("goodsInfoList", JSON.toJSONString(senddata2))
                                        .putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo))
                                        .putExtra("store", mNewStoreInfo)
                                        .putExtra("post", mPost)//配送费
                                        .putExtra("mStoreFullReduceVOS", JSON.toJSONString(mStoreFullReduceVOS)));
                            }

                        }

                    }
                });

                // Starts the load chain: 商家推荐 goods first, then categories, then each category's
                // goods.
                getStoreShowGoodsLists(newLongitude, newLatitude, mStoreId);
            }
        });
    }

    /**
     * Sticky, so the last MessageEvent posted before this fragment subscribed is still delivered.
     * It runs on the main thread because every branch touches adapters and views. Codes are
     * compared as raw numbers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {

        // Code 1319737 zeroes number and chosen count on every right row whose number was
        // positive, then saves the 商家推荐 and right lists to preferences under user-and-store keys.
        // mSkuMap itself is not changed here.
        if (event.getCode() == 1319737) {
            int index = 0;
            for (ShopGoodsInfo r : mRightData) {
                if (r.getNumber() > 0) {
                    r.setNumber(0);
                    r.setChooseSkuNumber(0);
                    //刷新
                    if (mLeftData.size() > 15) {
                        mNewRightAdapter.notifyItemChanged(index);
                    }
                }
                index++;
            }
            if (mLeftData.size() <= 15) {
                mNewRightAdapter.notifyDataSetChanged();
            }
            calculatedTotalPrice();

            if (mUserId != null && mStoreId != null) {
                PreferencesUtil.putString(mUserId + "_" + mStoreId + "RecommendGoods", JSON.toJSONString(mRecommendGoods), true);
                PreferencesUtil.putString(mUserId + "_" + mStoreId + "GoodsInfoList", JSON.toJSONString(mRightData), true);
            }
        }
        // Code 1319753 carries a JSON array of cart entries edited on another screen. Each one
        // overwrites the mSkuMap entry with the same key, and any row with that key takes its
        // count. With 15 or fewer categories the whole list is redrawn once per returned entry.
        if (event.getCode() == 1319753) {
            Log.e("测试数据", event.getData().toString());
            String datc = event.getData().toString();
            JSONArray returndata = JSON.parseArray(datc);
            for (Object o : returndata) {
                ShopGoodsInfo r = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                mSkuMap.put(r.getChooseGoodsSkuVos().getId() + r.getChoosePropertyString(), r);
                for (int i = 0; i < mRightData.size(); i++) {
                    // Rows with no chosen SKU throw on getChooseGoodsSkuVos().getId(); the catch
                    // skips those rows and the loop goes on.
                    try {
                        if ((mRightData.get(i).getChooseGoodsSkuVos().getId() + mRightData.get(i).getChoosePropertyString()).equals((r.getChooseGoodsSkuVos().getId() + r.getChoosePropertyString()))) {
                            mRightData.get(i).setChooseSkuNumber(r.getChooseSkuNumber());
                            //刷新
                            if (mLeftData.size() > 15) {
                                mNewRightAdapter.notifyItemChanged(i);
                            }
                        }
                    } catch (Exception e) {

                    }

                }
                if (mLeftData.size() <= 15) {
                    mNewRightAdapter.notifyDataSetChanged();
                }
            }
            calculatedTotalPrice();
        }
        // Code 1323849 stores each returned goods by goods id and copies its number onto matching
        // rows in both lists, parsing each element again for every row. If the cart then holds
        // anything, the cart screen opens, without the full-reduce extra the bar's cart button
        // passes.
        if (event.getCode() == 1323849) {
            Log.e("测试数据", event.getData().toString());
            JSONArray returndata = JSON.parseArray(event.getData().toString());
            for (Object o : returndata) {
                ShopGoodsInfo r = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                mShopGoodsInfoHashMap.put(r.getGoodsid(), r);
            }

            for (int i = 0; i < mRecommendGoods.size(); i++) {

                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mRecommendGoods.get(i).getGoodsid().equals(r.getGoodsid())) {
                        mRecommendGoods.get(i).setNumber(r.getNumber());
                    }
                }
            }

            for (int i = 0; i < mRightData.size(); i++) {
                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mRightData.get(i).getGoodsid().equals(r.getGoodsid())) {
                        mRightData.get(i).setNumber(r.getNumber());
                        //刷新
                        if (mLeftData.size() > 15) {
                            mNewRightAdapter.notifyItemChanged(i);
                        }
                    }
                }
                if (mLeftData.size() <= 15) {
                    mNewRightAdapter.notifyDataSetChanged();
                }
            }

            calculatedTotalPrice();
            if (isGoods == 1) {
                ArrayList<ShopGoodsInfo> senddata2 = new ArrayList<>();
                senddata2.clear();
                for (String key : mSkuMap.keySet()) {
                    ShopGoodsInfo c = mSkuMap.get(key);
                    if (c.getChooseSkuNumber() > 0) {
                        senddata2.add(c);
                    }
                }
                startActivity(new Intent(mContext, StoreCarActivity.class)
                        .putExtra("goodsInfoList", JSON.toJSONString(senddata2))
                        .putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo))
                        .putExtra("store", mNewStoreInfo)
                        .putExtra("post", mPost));
            }
        }

        // Code 1323865 empties the goods-id map and zeroes number on every row in both lists.
        if (event.getCode() == 1323865) {
            mShopGoodsInfoHashMap.clear();
            for (int k = 0; k < mRecommendGoods.size(); k++) {
                mRecommendGoods.get(k).setNumber(0);
            }
            for (int k = 0; k < mRightData.size(); k++) {
                mRightData.get(k).setNumber(0);
                if (mLeftData.size() > 15) {
                    mNewRightAdapter.notifyItemChanged(k);
                }
            }
            if (mLeftData.size() <= 15) {
                mNewRightAdapter.notifyDataSetChanged();
            }

            calculatedTotalPrice();
        }

        // Code 1255750 empties the whole cart: counts on both lists drop to 0, changed rows are
        // redrawn one at a time whatever the category count, and mSkuMap is cleared before the bar
        // is redrawn to its empty state.
        if (event.getCode() == 1255750) {


            for (int k = 0; k < mRecommendGoods.size(); k++) {
                mRecommendGoods.get(k).setChooseSkuNumber(0);
            }
            for (int k = 0; k < mRightData.size(); k++) {
                if (mRightData.get(k).getChooseSkuNumber() > 0) {
                    mRightData.get(k).setChooseSkuNumber(0);
                    mNewRightAdapter.notifyItemChanged(k);
                }
            }
            mSkuMap.clear();
            calculatedTotalPrice();
        }
    }

    //结算
    private void checkGoodsMessage(String data) {
        // Posts the cart JSON as form field data. The request is tagged with this fragment, so
        // OkGo can cancel it by that tag.
        Log.e("测试", data);
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.commoditySettlement()).tag(this);
        postRequest.params("data", data);
        postRequest.execute(new JsonObjectCallback(mContext) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                super.onSuccess(response);
                JSONObject body = response.body();
                Log.e("测试json", body.toString());
                // A 200 whose data.status is true passes the minimum-order rules below before the
                // order screen opens; a false status means the server changed some goods.
                if (body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    if (body.getBoolean("status")) {
                        String i = PreferencesUtil.getString("u", true);
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(mContext, PlaceOrderActivity.class);
                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (String key : mSkuMap.keySet()) {
                            ShopGoodsInfo c = mSkuMap.get(key);
                            if (c.getChooseSkuNumber() > 0) {
                                infos.add(c);
                            }
                        }
                        // The total is read back from the allTotalPrice text after removing ¥.
                        // Example: mCard 20, total 15, isSupportInvite 1, backCard "1" stops with
                        // 未达最低起送价20.0. With backCard "0", isSupportInvite 1 and inviteMoney 30, a
                        // total of 15 stops with 本店最低消费30.0. Otherwise the order screen opens.
                        if (mNewStoreInfo.getInviteMoney() > Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) && Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < mCard && mNewStoreInfo.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("1")) {
                            ToastUtil.showShort("未达最低起送价" + mCard);
                        } else {


                            if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < mCard && mNewStoreInfo.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("1")) {

                                ToastUtil.showShort("未达最低起送价" + mCard);
                            } else {
                                if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < mCard && mNewStoreInfo.getIsSupportInvite() == 0 && mNewStoreInfo.getBackCard().equals("1")) {
                                    ToastUtil.showShort("未达最低起送价" + mCard);
                                } else {
                                    if (mNewStoreInfo.getInviteMoney() > Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) && mNewStoreInfo.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("0")) {
                                        ToastUtil.showShort("本店最低消费" + mNewStoreInfo.getInviteMoney() + "");
                                    } else {
                                        // The extra named mobile carries the whole stored user
                                        // JSON string, and allTotalPrice keeps its ¥ sign.
                                        intent.putExtra("list", JSON.toJSONString(infos));
                                        intent.putExtra("store", mNewStoreInfo);
                                        intent.putExtra("id", userInfo.getId());
                                        intent.putExtra("mobile", i);
                                        intent.putExtra("allTotalPrice", allTotalPrice.getText().toString().trim());
                                        // backCard is forced to "0" whenever the total is below
                                        // mCard, which the checks above allow only for
                                        // combinations they don't stop, such as backCard "0" with
                                        // isSupportInvite 0.
                                        if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < mCard) {
                                            intent.putExtra("backCard", "0");
                                        } else {
                                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                                        }
                                        startActivity(intent);
                                    }

                                }
                            }
                        }
                    } else {
                        // The server returns the changed goods in goodsList. Their names are
                        // joined into one toast, and every cart entry with the same goods id takes
                        // the new SKU JSON and the fresh record of the SKU it had chosen.
                        String msg = "";
                        //有变动的商品信息
                        ArrayList<ShopGoodsInfo> changeinfos = new ArrayList<>();
                        JSONArray arrayc = JSONArray.parseArray(body.getString("goodsList"));
                        changeinfos.clear();
                        for (Object o : arrayc) {
                            changeinfos.add(JSON.parseObject(o.toString(), ShopGoodsInfo.class));
                            msg += JSON.parseObject(o.toString(), ShopGoodsInfo.class).getGoodsname() + ",";
                        }
                        Toast.makeText(mContext, msg + "商品信息有变动", Toast.LENGTH_SHORT).show();

                        for (int i = 0; i < changeinfos.size(); i++) {
                            for (String key : mSkuMap.keySet()) {
                                ShopGoodsInfo c = mSkuMap.get(key);
                                if (changeinfos.get(i).getGoodsid().equals(c.getGoodsid())) {
                                    mSkuMap.get(key).setGoodsSkuVos(changeinfos.get(i).getGoodsSkuVos());
                                    if (mSkuMap.get(key).getChooseGoodsSkuVos() != null) {
                                        // c is the same object as mSkuMap.get(key), so
                                        // c.getGoodsSkuVos() already returns the list set just
                                        // above.
                                        JSONArray array = JSONArray.parseArray(c.getGoodsSkuVos());
                                        for (Object o : array) {
                                            GoodsSkuVos mgoodsSkuVos = JSON.parseObject(o.toString(), GoodsSkuVos.class);
                                            if (mgoodsSkuVos.getId() == mSkuMap.get(key).getChooseGoodsSkuVos().getId()) {
                                                mSkuMap.get(key).setChooseGoodsSkuVos(mgoodsSkuVos);
                                            }
                                        }
                                    }
                                }
                            }
                            //计算价格
                            calculatedTotalPrice();
                        }
                        // Both lists are emptied and the full load chain runs again, so rows show
                        // the server's new data.
                        mLeftData.clear();
                        mNewLeftAdapter.notifyDataSetChanged();
                        mRightData.clear();
                        mNewRightAdapter.notifyDataSetChanged();
                        getStoreShowGoodsLists(newLongitude, newLatitude, mStoreId);
                    }
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                // Clears whichever object body refers to at this point: the inner data object on
                // code 200, the outer response otherwise.
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);

            }

        });
    }


    /**
     * 右侧列表滚动到所选分类的第一个商品
     */
    private void scrllToOne(int position) {
        // positionc becomes the index of the first right row in the tapped category. Example: the
        // first category has 3 rows, so tapping the second gives 3. The header is folded when any
        // row matches.
        int positionc = 0;
        boolean showFirst = false;
        for (int i = 0; i < mRightData.size(); i++) {
            if (mLeftData.get(position).getId().equals(mRightData.get(i).getTypeidString())) {
                if (mLayoutControl != null && mLayoutControl.isExpanded()) {
                    mLayoutControl.fold();
                    mIsClickFold = true;
                }
                if (!showFirst) {
                    showFirst = true;
                    positionc = i;
                }
            }
        }
        Log.e("测试调试", positionc + "");

        // With more than 15 categories the rows are loaded one category at a time, so the target
        // may not be in the list yet. A loading dialog shows, the index is capped at the adapter's
        // size, and after 1 s the list smooth-scrolls so the target aligns to the top.
        if (mLeftData.size() > 15) {
            //转圈圈
            mDialog.show();
            if (positionc > mNewRightAdapter.getData().size()) {
                positionc = mNewRightAdapter.getData().size();
            }
            Log.e("测试点击", positionc + "/" + mRightData.size());
            int pc = positionc;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //上移RecycleView定位到某一项
                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            // getVerticalSnapPreference can be called more than once during one
                            // scroll, and each call posts another dismiss 2 s later; dismissing an
                            // already closed dialog does nothing visible.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mDialog != null) {
                                        mDialog.dismiss();
                                    }
                                }
                            }, 2000);
                            //目标项对齐到顶部
                            return LinearSmoothScroller.SNAP_TO_START;
                        }
                    };
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_right.getLayoutManager();
                    smoothScroller.setTargetPosition(pc);
                    linearLayoutManager.startSmoothScroll(smoothScroller);
                }
            }, 1000);
        } else {
            // The heights are reset only if they differ from the NestedScrollView's layout height;
            // then the list jumps at once, with no animation, to the first row of the category.
            if (rv_right.getLayoutParams().height != scrollView.getLayoutParams().height) {
                LinearLayout.LayoutParams rv_rightLp = (LinearLayout.LayoutParams) rv_right.getLayoutParams();
                rv_rightLp.height = scrollView.getHeight();
                rv_right.setLayoutParams(rv_rightLp);

                LinearLayout.LayoutParams rv_leftLp = (LinearLayout.LayoutParams) rv_left.getLayoutParams();
                rv_leftLp.height = scrollView.getHeight();
                rv_left.setLayoutParams(rv_leftLp);
            }
            ((LinearLayoutManager) rv_right.getLayoutManager()).scrollToPositionWithOffset(positionc, 0);

        }
    }

    @Override
    protected void initEvent() {

    }


    /**
     * The current choice, shared by the dialog, the plus and minus buttons and the loaders.
     * setChooseText, setChooseText2 and getChooseText2 overwrite it, and the add code reads it
     * straight after, so any call between those two steps changes what gets added.
     */
    GoodsSkuVos nowGoodsSkuVos;
    ShopGoodsInfo nowShopGoodsInfo;

    //显示属性对话框
    private void ShowPropertySelectionDialog(ShopGoodsInfo info, int position, int type) {
        int position_static = position;

        PropertySelectionDialog mPropertySelectionDialog = new PropertySelectionDialog(mContext, info);
        mPropertySelectionDialog.setCanceledOnTouchOutside(true);
        mPropertySelectionDialog.show();
        RecyclerView ry_proprety = mPropertySelectionDialog.findViewById(R.id.ry_proprety);
        cash_price = mPropertySelectionDialog.findViewById(R.id.cash_price);
        integral_price = mPropertySelectionDialog.findViewById(R.id.integral_price);
        TextView goods_dialog_name = mPropertySelectionDialog.findViewById(R.id.goods_dialog_name);
        TextView checked_text = mPropertySelectionDialog.findViewById(R.id.checked_text);
        TextView addCard = mPropertySelectionDialog.findViewById(R.id.addCard);
        // This local goBuy is the dialog's own button, which shadows the host's goBuy field; it
        // starts hidden while addCard is shown.
        TextView goBuy = mPropertySelectionDialog.findViewById(R.id.goBuy);
        addCard.setVisibility(View.VISIBLE);
        goBuy.setVisibility(View.GONE);
        goods_dialog_name.setText(info.getGoodsname());
        // Shows the goods' own prices first; setChooseText replaces them with the chosen SKU's
        // prices before the user sees any change.
        cash_price.setText("¥" + info.getVipprice());
        integral_price.setText(info.getIntegralPrice() + "积分");
        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        mPropertySelectionAdapter = new PropertySelectionAdapter(dataList);
        ry_proprety.setLayoutManager(new FlexboxLayoutManager(mContext));
        ry_proprety.setAdapter(mPropertySelectionAdapter);


        PropertySelection mcc = new PropertySelection();
        mcc.setName("规格");
        dataList.add(mcc);
        if (info.getGoodsSkuVos() != null) {
            JSONArray array = JSON.parseArray(info.getGoodsSkuVos());
            try {
                for (int i = 0; i < array.size(); i++) {
                    Object oc = array.get(i);
                    GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                    if (i == 0) {
                        mc2.setIsChosse(1);
                    }
                    dataList.add(mc2);
                }
            } catch (Exception e) {

            }
            mPropertySelectionAdapter.notifyDataSetChanged();
        }
        if (info.getGoodsProperty() != null) {
            JSONArray array = JSON.parseArray(info.getGoodsProperty());
            try {
                for (Object o : array) {
                    PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                    dataList.add(mc);
                    JSONArray array2 = JSON.parseArray(mc.getValue());
                    for (int i = 0; i < array2.size(); i++) {
                        Object oc = array2.get(i);
                        PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                        mc2.setParenetName(mc.getName());
                        if (i == 0) {
                            mc2.setIsChoose(1);
                        }
                        dataList.add(mc2);
                    }
                }
            } catch (Exception e) {

            }
            mPropertySelectionAdapter.notifyDataSetChanged();
        }

        // Writes the default choice into the row object, sets the price texts and shows the chosen
        // text.
        setChooseText(dataList, checked_text, position_static, type);
        mPropertySelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a property value clears the chosen mark on every value with the same
                // parent name and marks the tapped one, so each group keeps one choice.
                if (dataList.get(position) instanceof PropertySelection2) {
                    PropertySelection2 item2 = ((PropertySelection2) dataList.get(position));
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof PropertySelection2) {
                            PropertySelection2 item = ((PropertySelection2) dataList.get(i));
                            if (item.getParenetName().equals(item2.getParenetName())) {
                                ((PropertySelection2) dataList.get(i)).setIsChoose(0);
                            }
                        }
                    }
                    ((PropertySelection2) dataList.get(position)).setIsChoose(1);
                    mPropertySelectionAdapter.notifyDataSetChanged();
                    setChooseText(dataList, checked_text, position_static, type);
                }
                // Tapping a SKU clears every SKU and marks the tapped one; only one SKU can be
                // chosen for the whole goods.
                if (dataList.get(position) instanceof GoodsSkuVos) {
                    GoodsSkuVos vos = ((GoodsSkuVos) dataList.get(position));
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof GoodsSkuVos) {
                            ((GoodsSkuVos) dataList.get(i)).setIsChosse(0);
                        }
                    }
                    ((GoodsSkuVos) dataList.get(position)).setIsChosse(1);
                    mPropertySelectionAdapter.notifyDataSetChanged();
                    setChooseText(dataList, checked_text, position_static, type);
                }
            }
        });

        // Both type branches add the current choice with the same stock, activity and limit checks
        // as the list's plus button, then dismiss the dialog. Only calculatedTotalPrice runs
        // afterwards; the row's count and the right adapter are left unchanged.
        addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo == null) {
                    startActivity(NewLoginActivity.class);
                } else {
                    if (type == 2) {
                        if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {
                            if ((mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber() + 1) > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                Toast toast = Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT);
                                //设置toast显示的位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            //判断活动商品出界
                            if (checkActivity(mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()), mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber())) {
                                return;
                            }
                            //添加单类
                            ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                            newg.setChooseSkuNumber(newg.getChooseSkuNumber() + 1);
                            mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                        } else {
                            if (1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                Toast toast = Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT);
                                //设置toast显示的位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            //如果没有改规格 则增加新商品
                            if (checkActivity(nowShopGoodsInfo, 0)) {
                                return;
                            }
                            ShopGoodsInfo nowAddShopGoodsInfo = JSON.parseObject(JSON.toJSONString(nowShopGoodsInfo), ShopGoodsInfo.class);
                            nowAddShopGoodsInfo.setChooseSkuNumber(1);
                            mSkuMap.put(nowAddShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), nowAddShopGoodsInfo);
                        }
                        calculatedTotalPrice();
                        if (mPropertySelectionDialog != null) {
                            mPropertySelectionDialog.dismiss();
                        }
                    }
                    if (type == 1) {
                        if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {
                            if ((mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber() + 1) > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                Toast toast = Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT);
                                //设置toast显示的位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            //判断活动商品出界
                            if (checkActivity(mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()), mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber())) {
                                return;
                            }
                            //添加单类
                            ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                            newg.setChooseSkuNumber(newg.getChooseSkuNumber() + 1);
                            mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                        } else {
                            if (1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                Toast toast = Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT);
                                //设置toast显示的位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            //如果没有改规格 则增加新商品
                            if (checkActivity(nowShopGoodsInfo, 0)) {
                                return;
                            }
                            ShopGoodsInfo nowAddShopGoodsInfo = JSON.parseObject(JSON.toJSONString(nowShopGoodsInfo), ShopGoodsInfo.class);
                            nowAddShopGoodsInfo.setChooseSkuNumber(1);
                            mSkuMap.put(nowAddShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), nowAddShopGoodsInfo);
                        }
                        calculatedTotalPrice();
                        if (mPropertySelectionDialog != null) {
                            mPropertySelectionDialog.dismiss();
                        }
                    }
                }
            }
        });
        // Orders the current choice directly as a single unit: the count is set to 1 on
        // nowShopGoodsInfo, which is the list row itself, and the order screen opens with isnew
        // true and the raw ecSalt text as post.
        goBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                reflist.clear();
                ShopGoodsInfo newshopGoodsInfo = nowShopGoodsInfo;
                newshopGoodsInfo.setChooseSkuNumber(1);
                reflist.add(newshopGoodsInfo);
                int newTotal = 1;
                if (newTotal == 0) {
                    new TipDialog(mContext, "还未选购商品!").show();
                } else {
                    String i = PreferencesUtil.getString("u", true);
                    if (i == null || i.isEmpty()) {
                        startActivity(new Intent(mContext, NewLoginActivity.class));
                    } else {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(mContext, PlaceOrderActivity.class);
                        intent.putExtra("list", JSON.toJSONString(reflist));
                        intent.putExtra("store", mNewStoreInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("isnew", true);
                        intent.putExtra("post", mNewStoreInfo.getEcSalt());//配送费
                        intent.putExtra("allTotalPrice", allTotalPrice.getText().toString().trim());
                        if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < mCard) {
                            intent.putExtra("backCard", "0");
                        } else {
                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                        }
                        startActivity(intent);
                        reflist.clear();
                    }
                }

            }
        });


    }

    //校验库存、活动是否结束及限购数量，不能加入时返回true
    public boolean checkActivity(ShopGoodsInfo mc, int count) {
        // Returns true when the add must be refused, after showing a toast. Example: stock 5 and
        // entries of the same goods holding 3 and 2 gives countc 1 + 5 = 6 > 5, so it is refused.
        // Every SKU of the goods is counted against the stock of mc's chosen SKU.
        int isCheck1;
        boolean isCheck = false;
        int countc = 1;
        // One unit is counted for the pending add. The loop below adds what is already in the cart.
        try {
            ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
            senddata.clear();
            for (String key : mSkuMap.keySet()) {
                ShopGoodsInfo sp1 = mSkuMap.get(key);
                if (sp1.getChooseSkuNumber() > 0) {
                    senddata.add(sp1);
                }
            }

            //计算同一商品的数量
            for (String key : mSkuMap.keySet()) {
                ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                if (goodsInfo.getGoodsid().equals(mc.getGoodsid())) {
                    if (goodsInfo.getChooseSkuNumber() > 0) {
                        countc += goodsInfo.getChooseSkuNumber();
                    }
                }
                Log.e("测试xxxx" + goodsInfo.getGoodsid(), countc + "xxxxxx" + goodsInfo.getChooseSkuNumber());
            }
            if (countc > mc.getChooseGoodsSkuVos().getStock()) {
                ToastUtil.showLong("库存不足");
                isCheck = true;
                isCheck1 = isCheck ? 1 : 0;
                return isCheck1 != 0;
            }


            //活动是否已结束
            if (mc.getActivityType() == 10006) {
                // Uses second precision; SmallUtils.getYesTimeOrNoTime returning true is taken to
                // mean the end time has passed, and the add is refused.
                String a1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                String b1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mc.getActivityEndTime());
                boolean day = SmallUtils.getYesTimeOrNoTime(a1, b1);
                if (day) {
                    ToastUtil.showLong("活动已结束");
                    isCheck = true;
                    isCheck1 = isCheck ? 1 : 0;
                    return isCheck1 != 0;
                }
            }

            //活动商品限购数量
            if (mc.getActivityType() == 10006 || mc.getActivityType() == 10005) {
                // count is restarted here, so the limit check below uses all same-goods entries
                // plus the pending add.
                count = 0;
                for (String key : mSkuMap.keySet()) {
                    ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                    if (goodsInfo.getGoodsid().equals(mc.getGoodsid())) {
                        count += goodsInfo.getChooseSkuNumber();
                    }
                }

                // An orderNumber of 0 or less means no limit. Example: limit 2 with 2 already in
                // the cart gives 3 > 2, so the add is refused.
                if (mc.getOrderNumber() > 0 && (count + 1) > mc.getOrderNumber()) {
                    ToastUtil.showLong("此商品最多只能加入" + mc.getOrderNumber() + "件");
                    isCheck = true;
                    isCheck1 = isCheck ? 1 : 0;
                    return isCheck1 != 0;
                }
            }
        } catch (Exception e) {

        }

        isCheck1 = isCheck ? 1 : 0;
        // Any exception above, such as an entry without a chosen SKU, ends the try and gives
        // false, so the add goes through.
        return isCheck1 != 0;
    }

    /**
     * Builds two texts from the choices: a "+"-joined one that becomes part of the cart key and
     * the shown label, and a ","-joined one sent as goodsPropertyOnly. Example: SKU 大份 with 微辣 and
     * 少冰 gives "大份+微辣+少冰" and "大份,微辣,少冰". Marked SKUs come first, then property values in list
     * order.
     */
    public void setChooseText(ArrayList<MultiItemEntity> dataList, TextView checked_text, int pos, int type) {
        String checked_text_str = "";
        String checked_text_str2 = "";
        String cashPrice = "";
        String integralPrice = "";
        if (type == 2) {
            // pos must be a valid index into the list type picks, or this throws before any text
            // is written.
            nowShopGoodsInfo = mRightData.get(pos);
        } else {
            nowShopGoodsInfo = mRecommendGoods.get(pos);
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof GoodsSkuVos) {
                GoodsSkuVos item = (GoodsSkuVos) dataList.get(i);
                if (item.getIsChosse() == 1) {
                    Log.e("测试2c", item.getId() + "/" + item.getVipPrice());
                    cashPrice = item.getVipPrice() + "";
                    integralPrice = item.getIntegralPrice() + "";
                    nowGoodsSkuVos = item;
                    nowShopGoodsInfo.setChooseGoodsSkuVos(item);
                    nowShopGoodsInfo.setChooseSku(item.getId());
                    if (checked_text_str.equals("")) {
                        checked_text_str = checked_text_str + item.getSkuName();
                    } else {
                        checked_text_str = checked_text_str + "+" + item.getSkuName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 = checked_text_str2 + item.getSkuName();
                    } else {
                        checked_text_str2 = checked_text_str2 + "," + item.getSkuName();
                    }
                }
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {
                    if (checked_text_str.equals("")) {
                        checked_text_str = checked_text_str + item.getName();
                    } else {
                        checked_text_str = checked_text_str + "+" + item.getName();
                    }
                    if (checked_text_str2.equals("")) {
                        checked_text_str2 = checked_text_str2 + item.getName();
                    } else {
                        checked_text_str2 = checked_text_str2 + "," + item.getName();
                    }
                }
            }
        }
        nowShopGoodsInfo.setChoosePropertyString(checked_text_str);
        nowShopGoodsInfo.setChooseUpPropertyString(checked_text_str2);
        cash_price.setText("¥" + cashPrice);
        integral_price.setText(integralPrice + "积分");
        checked_text.setText("已选风味：" + checked_text_str);
    }

    /**
     * isGoods is 1 while the cart total is above zero and 0 otherwise; calculatedTotalPrice sets
     * it. autoBusiness is 1 when the store is open. The host bar's buttons test both.
     */
    private int isGoods = 0;
    private int autoBusiness = 0;

    /**
     * Copies the bottom-bar and search views from the host and wires the search and pay buttons.
     * Any exception, for example a host view not yet created, leaves the remaining fields null and
     * listeners unset.
     */
    private void initPrice() {
        try {
            getGoodsImage = ((ShopDetailsActivity) getActivity()).getGoodsImage;
            catTip = ((ShopDetailsActivity) getActivity()).catTip;
            allTotalPrice = ((ShopDetailsActivity) getActivity()).allTotalPrice;
            sendIntegral = ((ShopDetailsActivity) getActivity()).sendIntegral;
            goBuy = ((ShopDetailsActivity) getActivity()).goBuy;
            payButton = ((ShopDetailsActivity) getActivity()).payButton;
            fullmoneyLy = ((ShopDetailsActivity) getActivity()).fullmoneyLy;
            showAllTotalPrice = ((ShopDetailsActivity) getActivity()).showAllTotalPrice;
            showAllgoodsPrice = ((ShopDetailsActivity) getActivity()).showAllgoodsPrice;
            fulltitle1 = ((ShopDetailsActivity) getActivity()).fulltitle1;
            fulltitle2 = ((ShopDetailsActivity) getActivity()).fulltitle2;
            fulltitle3 = ((ShopDetailsActivity) getActivity()).fulltitle3;
            fulltitle4 = ((ShopDetailsActivity) getActivity()).fulltitle4;
            iv_search = ((ShopDetailsActivity) getActivity()).iv_search;
            tv_search = ((ShopDetailsActivity) getActivity()).tv_search;
            payButton = ((ShopDetailsActivity) getActivity()).payButton;
            //跳往搜索界面
            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search screen gets positive-count cart entries, the 商家推荐 goods, the
                    // store, mPost and mCard. The full right list is also saved under the global
                    // preference key GoodsInfoList, which is not specific to the user or store.
                    ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                    senddata.clear();
                    for (String key : mSkuMap.keySet()) {
                        ShopGoodsInfo sp1 = mSkuMap.get(key);
                        if (sp1.getChooseSkuNumber() > 0) {
                            senddata.add(sp1);
                        }
                    }
                    startActivity(new Intent(mContext, StoreGoodsActivity.class).putExtra("storeId", mStoreId).putExtra("recommendGoods", JSON.toJSONString(mRecommendGoods)).putExtra("GoodsInfoList", JSON.toJSONString(senddata)).putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo)).putExtra("post", mPost).putExtra("card", mCard));
                    PreferencesUtil.putString("GoodsInfoList", JSON.toJSONString(mRightData), true);
                }
            });
            tv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                    senddata.clear();
                    for (String key : mSkuMap.keySet()) {
                        ShopGoodsInfo sp1 = mSkuMap.get(key);
                        if (sp1.getChooseSkuNumber() > 0) {
                            senddata.add(sp1);
                        }
                    }
                    startActivity(new Intent(mContext, StoreGoodsActivity.class).putExtra("storeId", mStoreId).putExtra("recommendGoods", JSON.toJSONString(mRecommendGoods)).putExtra("GoodsInfoList", JSON.toJSONString(senddata)).putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo)).putExtra("post", mPost).putExtra("card", mCard));
                    PreferencesUtil.putString("GoodsInfoList", JSON.toJSONString(mRightData), true);
                }
            });

            // The pay button is visible only when the cart is empty (calculatedTotalPrice hides it
            // otherwise), so it opens direct payment to the store only while isGoods is 0 and a
            // user is stored.
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoBusiness == 0) {
                        ToastUtil.showShort("商家休息中");
                    } else {
                        if (isGoods == 0) {
                            try {
                                String i = PreferencesUtil.getString("u", true);
                                if (i == null || i.isEmpty()) {
                                    startActivity(new Intent(mContext, NewLoginActivity.class));
                                } else {
                                    Intent intent = new Intent(mContext, PayBusinessActivity2.class);
                                    // An id of 0 falls back to the store's userId.
                                    intent.putExtra("id", mNewStoreInfo.getId() == 0 ? mNewStoreInfo.getUserId() : String.valueOf(mNewStoreInfo.getId()));
                                    intent.putExtra("payType", 1);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {

                            }

                        }
                    }

                }
            });
        } catch (Exception e) {

        }
    }

    //满减活动
    private ArrayList<storeFullReduceVOS> mStoreFullReduceVOS;

    /**
     * Example: two of a 12.5 SKU with packing 1 and 2 points each, plus one 20 SKU with no packing
     * or points, gives total 45.0, packing 2.0, 5 items and 4 points. With tiers 30-5 and 50-10
     * the 30 tier applies, the bar says 5 was taken off and 5.00 more reaches the 50 tier, and the
     * payable amount is 45 + 2 - 5 = 42.00, shown next to a struck-through 47.00.
     */
    private void calculatedTotalPrice() {
        int sumNumber = 0;
        double totalPrice = Double.valueOf("0.00");
        try {
            double totalIntegral = 0.00;
            double allpack = 0.00;
            double manjian = 0.00;

            int isActivity = 0;
            //计算金额
            ArrayList<ShopGoodsInfo> tempGoods = new ArrayList<>();
            tempGoods.clear();
            //判断是否含活动商品
            for (String key : mSkuMap.keySet()) {
                ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                try {
                    if (goodsInfo.getActivityType() == 10006 || goodsInfo.getActivityType() == 10005) {
                        if (goodsInfo.getChooseSkuNumber() > 0) {
                            isActivity = 1;
                        }
                    }
                } catch (Exception e) {

                }

            }

            //计算总和
            for (String key : mSkuMap.keySet()) {
                ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                if (goodsInfo.getChooseSkuNumber() > 0) {
                    double a = goodsInfo.getChooseGoodsSkuVos().getVipPrice();
                    totalPrice += (goodsInfo.getChooseSkuNumber() * mSkuMap.get(key).getChooseGoodsSkuVos().getVipPrice());
                    //计算包装费
                    allpack += goodsInfo.getChooseSkuNumber() * mSkuMap.get(key).getPackingAmount();

                    sumNumber += goodsInfo.getChooseSkuNumber();
                    //返佣数量
                    totalIntegral += mSkuMap.get(key).getChooseGoodsSkuVos().getGiveIntegral() * goodsInfo.getChooseSkuNumber();
                }
            }
            // Rounds the total by parsing StringUtil.doubleToAccuracy's text back to a double, so
            // the display and the tier tests below use the same value.
            totalPrice = Double.valueOf(StringUtil.doubleToAccuracy(totalPrice));
            Log.e("测试数量", totalPrice + "");
            if (totalPrice > 0) {
                getGoodsImage.setImageResource(R.drawable.store_pic_horseman_colours);
                catTip.setVisibility(View.VISIBLE);
                catTip.setText(sumNumber + "");
                allTotalPrice.setText("¥" + StringUtil.doubleToAccuracy(totalPrice));
                allTotalPrice.setTextColor(getResources().getColor(R.color.color_FFF000));
                sendIntegral.setTextColor(getResources().getColor(R.color.white));
                sendIntegral.setText("赠" + ((int) totalIntegral + "") + "积分");
                goBuy.setBackgroundResource(R.drawable.shape_cartright);
                goBuy.setTextColor(getResources().getColor(R.color.color_AF31AF));
                payButton.setVisibility(View.INVISIBLE);
                isGoods = 1;

                // When a 10005 or 10006 activity item is in the cart, the tier texts are still
                // updated below, but the payable amount ignores the reduction.
                if (isActivity == 0) {//含活动商品时不显示满减
                    fullmoneyLy.setVisibility(View.VISIBLE);
                } else {
                    fullmoneyLy.setVisibility(View.GONE);
                }

                // nowPoc ends as the last tier whose full value the total reaches, or -1 when none
                // is reached.
                storeFullReduceVOS nowStoreFullReduceVOS = null;
                int nowPoc = -1;
                //取最后一个满减
                for (int i = 0; i < mStoreFullReduceVOS.size(); i++) {
                    if (totalPrice >= mStoreFullReduceVOS.get(i).getFull()) {
                        nowPoc = i;
                        nowStoreFullReduceVOS = mStoreFullReduceVOS.get(i);
                    }
                }
                if (mStoreFullReduceVOS.size() == 0) {
                    fullmoneyLy.setVisibility(View.GONE);
                }
                // No tier reached yet: the amount still needed for the first tier is shown,
                // rounded half up to 2 places.
                if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS == null) {
                    fulltitle1.setText("再买");
                    fulltitle2.setText(new BigDecimal(mStoreFullReduceVOS.get(0).getFull() - totalPrice + "").setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                    fulltitle3.setText("可享");
                    fulltitle4.setText(mStoreFullReduceVOS.get(0).getFull() + "减" + mStoreFullReduceVOS.get(0).getReduce());
                }
                // A tier is reached. If a higher tier exists, its remaining amount is shown;
                // otherwise the reached tier is shown as complete. Either way manjian becomes that
                // tier's reduction.
                if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS != null) {
                    if (nowPoc + 1 < mStoreFullReduceVOS.size()) {
                        //再买 显示后一个满减值
                        manjian = Double.valueOf(nowStoreFullReduceVOS.getReduce() + "");
                        fulltitle1.setText("已减" + nowStoreFullReduceVOS.getReduce() + "元;再买");
                        fulltitle2.setText(new BigDecimal(mStoreFullReduceVOS.get(nowPoc + 1).getFull() - totalPrice + "").setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                        fulltitle3.setText("可享");
                        fulltitle4.setText(mStoreFullReduceVOS.get(nowPoc + 1).getFull() + "减" + mStoreFullReduceVOS.get(nowPoc + 1).getReduce());
                    } else {
                        //取最后一个 显示已满 xx减xx
                        fulltitle1.setText("已满");
                        fulltitle2.setText(nowStoreFullReduceVOS.getFull() + "元");
                        fulltitle3.setText("可减");
                        fulltitle4.setText(nowStoreFullReduceVOS.getReduce() + "元");
                        manjian = Double.valueOf(nowStoreFullReduceVOS.getReduce() + "");
                    }
                }
                showAllTotalPrice.setText("¥" + StringUtil.doubleToAccuracy((totalPrice + allpack - (isActivity == 1 ? 0 : manjian))));
                showAllgoodsPrice.setText("¥" + StringUtil.doubleToAccuracy(totalPrice + allpack));
                showAllgoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                showAllgoodsPrice.setVisibility(View.VISIBLE);
            } else {
                // Empty cart: the bar goes grey, the pay button comes back, isGoods drops to 0 and
                // the full-reduce row is hidden.
                getGoodsImage.setImageResource(R.drawable.store_pic_horseman_grey);
                catTip.setVisibility(View.INVISIBLE);
                allTotalPrice.setText("¥0.00");
                showAllTotalPrice.setText("¥0.00");
                showAllgoodsPrice.setVisibility(View.GONE);

                allTotalPrice.setTextColor(getResources().getColor(R.color.black9));
                sendIntegral.setTextColor(getResources().getColor(R.color.black9));
                sendIntegral.setText("赠0积分");
                goBuy.setBackgroundResource(R.drawable.shape_noarl_press);
                goBuy.setTextColor(getResources().getColor(R.color.black9));

                payButton.setVisibility(View.VISIBLE);
                isGoods = 0;

                fullmoneyLy.setVisibility(View.GONE);

            }

        } catch (Exception e) {

        }

    }


    /**
     * Same choice logic as setChooseText but without touching any dialog view, so the list's plus
     * and minus buttons can call it when no dialog is open. It mutates the row object pos points
     * to.
     */
    public void setChooseText2(ArrayList<MultiItemEntity> dataList, int pos, int type) {
        String checked_text_str = "";
        String checked_text_str2 = "";
        if (type == 2) {
            nowShopGoodsInfo = mRightData.get(pos);
        } else {
            nowShopGoodsInfo = mRecommendGoods.get(pos);
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof GoodsSkuVos) {
                GoodsSkuVos item = (GoodsSkuVos) dataList.get(i);
                if (item.getIsChosse() == 1) {
                    Log.e("测试2c", item.getId() + "/" + item.getVipPrice());
                    String a = item.getVipPrice() + "";
                    String b = item.getIntegralPrice() + "";
                    nowGoodsSkuVos = item;
                    nowShopGoodsInfo.setChooseGoodsSkuVos(item);
                    nowShopGoodsInfo.setChooseSku(item.getId());
                    if (checked_text_str.equals("")) {
                        checked_text_str = checked_text_str + item.getSkuName();
                    } else {
                        checked_text_str = checked_text_str + "+" + item.getSkuName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 = checked_text_str2 + item.getSkuName();
                    } else {
                        checked_text_str2 = checked_text_str2 + "," + item.getSkuName();
                    }
                }
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {
                    if (checked_text_str.equals("")) {
                        checked_text_str = checked_text_str + item.getName();
                    } else {
                        checked_text_str = checked_text_str + "+" + item.getName();
                    }
                    if (checked_text_str2.equals("")) {
                        checked_text_str2 = checked_text_str2 + item.getName();
                    } else {
                        checked_text_str2 = checked_text_str2 + "," + item.getName();
                    }
                }
            }
        }
        nowShopGoodsInfo.setChoosePropertyString(checked_text_str);
        nowShopGoodsInfo.setChooseUpPropertyString(checked_text_str2);
    }

    /**
     * Builds the default choice for any goods, writes it into that object, makes it
     * nowShopGoodsInfo and returns its cart key, e.g. "12大份+微辣". The loaders use the key to copy
     * cached cart counts onto fresh rows. Goods without any SKU throw on the return line.
     */
    public String getChooseText2(ShopGoodsInfo infoc, int type) {
        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        PropertySelection mcc = new PropertySelection();
        mcc.setName("规格");
        dataList.add(mcc);
        if (infoc.getGoodsSkuVos() != null) {
            JSONArray array = JSON.parseArray(infoc.getGoodsSkuVos());
            try {
                for (int i = 0; i < array.size(); i++) {
                    Object oc = array.get(i);
                    GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                    if (i == 0) {
                        mc2.setIsChosse(1);
                    }
                    dataList.add(mc2);
                }
            } catch (Exception e) {

            }
        }
        if (infoc.getGoodsProperty() != null) {
            JSONArray array = JSON.parseArray(infoc.getGoodsProperty());
            try {
                for (Object o : array) {
                    PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                    dataList.add(mc);
                    JSONArray array2 = JSON.parseArray(mc.getValue());
                    for (int i = 0; i < array2.size(); i++) {
                        Object oc = array2.get(i);
                        PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                        mc2.setParenetName(mc.getName());
                        if (i == 0) {
                            mc2.setIsChoose(1);
                        }
                        dataList.add(mc2);
                    }
                }
            } catch (Exception e) {

            }
        }


        String checked_text_str = "";
        String checked_text_str2 = "";
        // Both branches pick infoc, so type does not change the result.
        if (type == 2) {
            nowShopGoodsInfo = infoc;
        } else {
            nowShopGoodsInfo = infoc;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof GoodsSkuVos) {
                GoodsSkuVos item = (GoodsSkuVos) dataList.get(i);
                if (item.getIsChosse() == 1) {
                    Log.e("测试2c", item.getId() + "/" + item.getVipPrice());
                    String a = item.getVipPrice() + "";
                    String b = item.getIntegralPrice() + "";
                    nowGoodsSkuVos = item;
                    nowShopGoodsInfo.setChooseGoodsSkuVos(item);
                    nowShopGoodsInfo.setChooseSku(item.getId());
                    if (checked_text_str.equals("")) {
                        checked_text_str = checked_text_str + item.getSkuName();
                    } else {
                        checked_text_str = checked_text_str + "+" + item.getSkuName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 = checked_text_str2 + item.getSkuName();
                    } else {
                        checked_text_str2 = checked_text_str2 + "," + item.getSkuName();
                    }
                }
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {
                    if (checked_text_str.equals("")) {
                        checked_text_str = checked_text_str + item.getName();
                    } else {
                        checked_text_str = checked_text_str + "+" + item.getName();
                    }
                    if (checked_text_str2.equals("")) {
                        checked_text_str2 = checked_text_str2 + item.getName();
                    } else {
                        checked_text_str2 = checked_text_str2 + "," + item.getName();
                    }
                }
            }
        }
        nowShopGoodsInfo.setChoosePropertyString(checked_text_str);
        nowShopGoodsInfo.setChooseUpPropertyString(checked_text_str2);
        return nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + checked_text_str;

    }

    //推荐商品
    private void getStoreShowGoodsLists(String lng, String lat, String storeId) {
        // Whatever the outcome (success, non-200 or error), the chain goes on to the categories
        // request, so one failure here still lets the menu load. Each goods gets typeid 789652 so
        // it matches the group id getStoreGoodsTypeGoodsVO gives the 商家推荐 row; getChooseText2 runs
        // twice per goods, and each call re-selects the default choice.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreShowGoodsLists()).tag(this);
        request.params("storeId", storeId);
        request.params("lng", lng);
        request.params("lat", lat);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    try {
                        JSONArray data = JSON.parseArray(body.getString("data"));
                        if (data == null) {
                        } else {
                            if (mRecommendGoods.size() > 0) {
                                mRecommendGoods.clear();
                            }
                            for (Object o : data) {
                                ShopGoodsInfo m = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                //同步购物车中的数量
                                if (mSkuMap.get(getChooseText2(m, 2)) != null) {
                                    m.setChooseSkuNumber(mSkuMap.get(getChooseText2(m, 2)).getChooseSkuNumber());
                                }
                                m.setGoodsTypeId("789652");
                                m.setTypeidString("789652");
                                mRecommendGoods.add(m);
                            }
                        }
                    } catch (Exception e) {

                    }
                    getStoreGoodsTypeGoodsVO(newLongitude, newLatitude, mStoreId);

                } else {
                    getStoreGoodsTypeGoodsVO(newLongitude, newLatitude, mStoreId);
                }

            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                getStoreGoodsTypeGoodsVO(newLongitude, newLatitude, mStoreId);
            }


        });
    }

    /**
     * Cleared before each sequential category load.
     */
    private ArrayList<ArrayList<ShopGoodsInfo>> mtempList;

    //获取商家商品分类
    private void getStoreGoodsTypeGoodsVO(String lng, String lat, String storeId) {

        // Appends categories to mLeftData, which is not cleared here; checkGoodsMessage clears it
        // before reloading. With 商家推荐 goods present, that group is added at index 0 and marked
        // chosen; otherwise the first category is.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreGoodsTypeGoodsVO()).tag(this);
        request.params("storeId", storeId);
        request.params("lng", lng);
        request.params("lat", lat);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("bodydata", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    String string = body.getString("data");

                    try {
                        if (string == null) {

                        } else {
                            JSONArray data = JSONArray.parseArray(body.getString("data"));
                            if (data == null) {
                            } else {

                                mRightData.clear();
                                mNewLeftAdapter.notifyDataSetChanged();
                                for (Object o : data) {
                                    businessGoodsType bc = JSON.parseObject(o.toString(), businessGoodsType.class);
                                    mLeftData.add(bc);
                                    allMap.put(bc.getId(), new ArrayList<>());
                                }
                                if (data.size() > 0 && mRecommendGoods.size() == 0) {
                                    mLeftData.get(0).setChoose(true);
                                }
                                mNewLeftAdapter.notifyDataSetChanged();
                                //插入商家推荐商品
                                mRightData.clear();
                                mNewRightAdapter.notifyDataSetChanged();
                                // The 商家推荐 group is added to allMap and the left list, and its
                                // goods open mRightData, before any category's goods arrive.
                                if (mRecommendGoods.size() > 0) {
                                    allMap.put("789652", new ArrayList<>());


                                    businessGoodsType mb = new businessGoodsType();
                                    mb.setId("789652");
                                    mb.setName("商家推荐");
                                    mb.setChoose(true);
                                    mLeftData.add(0, mb);
                                    mNewLeftAdapter.notifyDataSetChanged();

                                    ArrayList<ShopGoodsInfo> skc = new ArrayList<>();
                                    for (int i = 0; i < mRecommendGoods.size(); i++) {
                                        mRecommendGoods.get(i).setGoodsTypeName("商家推荐");
                                        skc.add(mRecommendGoods.get(i));
                                    }

                                    mRightData.addAll(skc);
                                    mNewRightAdapter.notifyDataSetChanged();

                                    allMap.put("789652", skc);
                                    //分类多时逐个加载，否则一次性加载全部分类
                                    if (data.size() > 0 && mLeftData.size() > 0) {
                                        // The count includes the 商家推荐 row, so 15 server categories
                                        // plus that row gives 16 and the sequential loader,
                                        // starting at index 1. With 15 or fewer rows every
                                        // category except index 0 is requested at once.
                                        if (mLeftData.size() > 15) {
                                            mtempList.clear();
                                            getStorePageTypeGoodsLists(storeId, mLeftData.get(1).getId(), mLeftData.get(1).getType());
                                        } else {
                                            for (int i = 0; i < mLeftData.size(); i++) {
                                                if (i > 0) {
                                                    getStorePageTypeGoodsListsnew(storeId, mLeftData.get(i).getId(), mLeftData.get(i).getType());
                                                }

                                            }
                                        }

                                    }


                                } else {
                                    // With no 商家推荐 goods the categories load from index 0 the same
                                    // way; when the server returns no categories, the no-data
                                    // layout replaces the lists.
                                    if (data.size() > 0 && mRightData.size() == 0) {

                                        businessGoodsType type = JSON.parseObject(data.get(0).toString(), businessGoodsType.class);
                                        //分类多时逐个加载，否则一次性加载全部分类
                                        if (mLeftData.size() > 0) {
                                            if (mLeftData.size() > 15) {
                                                mtempList.clear();
                                                getStorePageTypeGoodsLists(storeId, mLeftData.get(0).getId(), mLeftData.get(0).getType());
                                            } else {
                                                for (businessGoodsType b : mLeftData) {
                                                    getStorePageTypeGoodsListsnew(storeId, b.getId(), b.getType());
                                                }
                                            }
                                        }
                                    } else {
                                        //显示没有数据界面
                                        noDataLy.setVisibility(View.VISIBLE);
                                        rightListLy.setVisibility(View.GONE);
                                    }
                                }


                            }
                            // Runs after the data has been copied into businessGoodsType objects,
                            // so clearing the parsed array loses nothing.
                            data.clear();
                        }
                    } catch (Exception e) {
                    }


                } else {
                    // A non-200 code shows the server's message in a TipDialog and loads nothing
                    // further.
                    new TipDialog(mContext, body.getString("message")).show();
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

    //按分类逐个加载商品，加载完一个分类再加载下一个
    private void getStorePageTypeGoodsLists(String storeId, String goodsTypeId, String type) {
        // Loads one category, appends its goods to mRightData, then 200 ms later notifies the
        // insert (only with more than 15 categories), recomputes totals and requests the next
        // category. At the last category get(i + 1) throws, and the catch adds a bottom spacer
        // footer. type is passed along but never sent as a request parameter.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreMoreTypeGoodsLists()).tag(this);
        request.params("storeId", storeId);
        request.params("goodsTypeId", goodsTypeId);
        request.params("source", 0);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.containsKey("code")) {
                    if (body.getInteger("code") == 200) {
                        JSONArray array = JSONArray.parseArray(body.getString("data"));
                        // Only the first element of data is read. An empty data array gives no
                        // goods for this category and the chain goes on.
                        JSONArray result = array.size() > 0 ? JSONArray.parseArray(((JSONObject) array.get(0)).getString("lists")) : new JSONArray();
                        ArrayList<ShopGoodsInfo> mck = new ArrayList<>();
                        for (Object o : result) {
                            ShopGoodsInfo m = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                            m.setIsTitle(0);
                            m.setTypeidString(goodsTypeId);
                            // A fresh row picks up its cart count when its default key is already
                            // in mSkuMap; rows chosen with other SKUs show 0 here.
                            if (mSkuMap.get(getChooseText2(m, 2)) != null) {
                                m.setChooseSkuNumber(mSkuMap.get(getChooseText2(m, 2)).getChooseSkuNumber());
                            }
                            mck.add(m);
                        }


                        allMap.put(goodsTypeId, mck);
                        mRightData.addAll(mck);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mLeftData.size() > 15) {
                                    // The insert range assumes mRightData ended with this batch.
                                    // Example: 40 rows after adding 8 gives a range starting at 32
                                    // with 8 items.
                                    mNewRightAdapter.notifyItemRangeInserted(mRightData.size() - mck.size(), mck.size());
                                }
                                calculatedTotalPrice();
                                for (int i = 0; i < mLeftData.size(); i++) {
                                    if (goodsTypeId.equals(mLeftData.get(i).getId())) {
                                        //加入数据
                                        try {
                                            if (mLeftData.get(i + 1) != null) {
                                                getStorePageTypeGoodsLists(storeId, mLeftData.get(i + 1).getId(), type);
                                            }
                                        } catch (Exception e) {
                                            if (goodsTypeId.equals(mLeftData.get(mLeftData.size() - 1).getId())) {
                                                mNewRightAdapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.layout_butom_200, null));
                                            }

                                        }
                                    }
                                }
                            }
                        }, 200);


                    }
                }
            }

        });
    }

    /**
     * Parallel loader: every response stores its category in allMap and rebuilds all of mRightData
     * in left-list order, skipping categories still empty. Example: left [推荐, A, B]; B arriving
     * first gives 推荐 + B, then A gives 推荐 + A + B. The adapter and totals refresh only with 15 or
     * fewer categories.
     */
    private void getStorePageTypeGoodsListsnew(String storeId, String goodsTypeId, String type) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreMoreTypeGoodsLists()).tag(this);
        request.params("storeId", storeId);
        request.params("goodsTypeId", goodsTypeId);
        request.params("source", 0);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.containsKey("code")) {
                    if (body.getInteger("code") == 200) {
                        JSONArray array = JSONArray.parseArray(body.getString("data"));
                        JSONArray result = array.size() > 0 ? JSONArray.parseArray(((JSONObject) array.get(0)).getString("lists")) : new JSONArray();
                        ArrayList<ShopGoodsInfo> mck = new ArrayList<>();
                        for (Object o : result) {
                            ShopGoodsInfo m = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                            m.setIsTitle(0);
                            m.setTypeidString(goodsTypeId);
                            if (mSkuMap.get(getChooseText2(m, 2)) != null) {
                                m.setChooseSkuNumber(mSkuMap.get(getChooseText2(m, 2)).getChooseSkuNumber());
                            }
                            mck.add(m);
                        }
                        //加载所有数据，然后刷新
                        allMap.put(goodsTypeId, mck);

                        mRightData.clear();

                        //加入其他数据
                        for (businessGoodsType b : mLeftData) {
                            if (allMap.get(b.getId()) != null) {
                                if (allMap.get(b.getId()).size() > 0) {
                                    mRightData.addAll(allMap.get(b.getId()));
                                }
                            }

                        }
                        if (mLeftData.size() <= 15) {
                            mNewRightAdapter.notifyDataSetChanged();
                            calculatedTotalPrice();
                            if (goodsTypeId.equals(mLeftData.get(mLeftData.size() - 1).getId())) {
                            }
                        }


                    }
                }
            }

        });
    }

    /**
     * Set in initData from the host context; the load callback and onDestroy read the cart cache
     * through it.
     */
    private ACache mACache;


    @NotNull
    @Override
    public View getScrollableView() {
        // Returns the list that can still scroll upward, preferring the right one, and the outer
        // NestedScrollView once both are at their top. canScrollVertically(-1) is false at the top
        // edge.
        return rv_right.canScrollVertically(-1) ? rv_right : (rv_left.canScrollVertically(-1) ? rv_left : scrollView);
    }

    private void setLayoutExpandControl(LayoutExpandControl layoutExpandControl) {
        this.mLayoutControl = layoutExpandControl;
    }

    @Nullable
    @Override
    public View getRootScrollView() {
        return scrollView;
    }

    @Override
    public void onDestroy() {
        // Saves every cart entry, including those at 0, under catcheData3 plus user id plus store
        // id, so the load callback can restore it. The last argument is 365*24*60*60, the number
        // of seconds in 365 days. Nothing is saved without a user id.
        super.onDestroy();
        if (mUserId != null && mStoreId != null) {
            ArrayList<ShopGoodsInfo> cacheData = new ArrayList<>();
            for (String key : mSkuMap.keySet()) {
                cacheData.add(mSkuMap.get(key));
            }
            //缓存购物车
            Log.e("测试c", JSONArray.toJSONString(cacheData));
            mACache.put("catcheData3" + mUserId + mStoreId, JSONArray.toJSONString(cacheData), 365 * 24 * 60 * 60);
        }
    }
}
