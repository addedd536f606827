/*
 * Builds the checkout screen for one store's selected goods and submits the order. The store
 * parcel and the goods JSON come from the launching Intent, and initGoodsAllData totals them once.
 * Network callbacks then run in a chain: store details, base settings, the default
 * delivery-or-pick-up choice, the address, the delivery fee and the red packets. Each link writes
 * shared fields such as sendOrPick, isCheck, mAddress, allCourierCost and nowCommission. The chain
 * ends in showTopStatus, which recomputes the payable amount and rebuilds the discount and cost
 * lists. Submitting runs getRSAKey, getAESKey, encryOrderData and addOrderInfo in that order, and
 * the isDoingPay flag stops a second submission from starting while one is running.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.alipay.Base64;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.Choosable;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.HomeBannerGlide2;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.AllCommissionAdapter;
import com.telrovex.app.takeaway.takeawayadapter.ChoosableAdapter;
import com.telrovex.app.takeaway.takeawayadapter.CommissionAdapter;
import com.telrovex.app.takeaway.takeawayadapter.CostBeanAdapter;
import com.telrovex.app.takeaway.takeawayadapter.DiscountItemAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.BasicsSettingsInfo;
import com.telrovex.app.takeaway.takeawaymodel.Commission;
import com.telrovex.app.takeaway.takeawaymodel.CostBean;
import com.telrovex.app.takeaway.takeawaymodel.DiscountItem;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.PlaceOrderGoodsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.ShoppingOrderPreAddDTO;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.UpGoodsItem;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.AesEncryptUtils;
import com.telrovex.app.util.DoubleClick;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.TimeUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.MoreRedDialog;
import com.telrovex.app.view.NewMsgDialog;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 提交订单页面
 */

@BindEventBus
public class PlaceOrderActivity extends BaseActivity {

    /**
     * Carousel that getBannerListShow fills with slideshow images and starts with a five-second
     * autoplay delay.
     */
    @BindView(R.id.OrderBnader)
    Banner OrderBnader;
    /**
     * Wrapper around the banner. getBannerListShow shows it only after a 200 response and hides it
     * on any other code, on a parsing exception or on a network error.
     */
    @BindView(R.id.OrderBnaderLy)
    LinearLayout OrderBnaderLy;

    /**
     * Title bar. The scroll listener set in initEvent swaps its background between the gradient
     * drawable at the top of the page and a white drawable once the page has scrolled.
     */
    @BindView(R.id.ll_appbar)
    LinearLayout ll_appbar;
    /**
     * Back arrow. Its image is swapped together with the title bar colours so it stays visible on
     * either background.
     */
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    //选择发货还是取货类型
    @BindView(R.id.selectSendOrGet)
    LinearLayout selectSendOrGet;
    /**
     * Delivery tab. getStoreData sets its label from the store's distributionType. Taps are
     * refused with canNoUseSendMark while checkSend is 1.
     */
    @BindView(R.id.songBeisendSelect)
    TextView songBeisendSelect;
    /**
     * Pick-up tab. A tap first checks the store's pick-up support and minimum spend before
     * sendOrPick is switched to 1.
     */
    @BindView(R.id.songBeiSendNor)
    TextView songBeiSendNor;
    /**
     * Store details block. showTopStatus shows it whenever the delivery layout is not active and
     * hides it otherwise.
     */
    @BindView(R.id.pickItStoreLy)
    LinearLayout pickItStoreLy;

    //是否展开红包显示
    @BindView(R.id.showMoreRedLy)
    LinearLayout showMoreRedLy;
    //是否展开商品显示
    @BindView(R.id.moreGoodsLy)
    LinearLayout moreGoodsLy;
    /**
     * Footer shown in place of moreGoodsLy when the order has three goods or fewer, so that no
     * expand control appears.
     */
    @BindView(R.id.moreGoodsLyNo)
    LinearLayout moreGoodsLyNo;
    /**
     * Arrow icon. The moreGoodsLy click flips it between the expanded and collapsed images.
     */
    @BindView(R.id.moreGoodsIv)
    ImageView moreGoodsIv;
    /**
     * Label that the moreGoodsLy click flips between the collapse and expand texts.
     */
    @BindView(R.id.moreGoodsTv)
    TextView moreGoodsTv;
    /**
     * Lists showGoodsList, which holds either the first three selected goods or all of them.
     */
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    /**
     * Shows mCostBeans: packing fee, delivery fee and total rows, rebuilt on every showTopStatus
     * call.
     */
    @BindView(R.id.CostList)
    RecyclerView CostList;
    /**
     * Shows mDiscountItems, which showTopStatus rebuilds in a fixed order on each call.
     */
    @BindView(R.id.discountList)
    RecyclerView discountList;
    /**
     * Order remark. It is filled from the RemarksActivity result, and its trimmed text goes into
     * the order request.
     */
    @BindView(R.id.remarkTv)
    TextView remarkTv;

    //头部布局相关
    @BindView(R.id.timeAdd)
    TextView timeAdd;

    /**
     * Background behind the address header. The scroll listener swaps its drawable together with
     * the title bar.
     */
    @BindView(R.id.addressBg)
    LinearLayout addressBg;

    /**
     * Row showing the chosen address. It is visible in the delivery layout only when mAddress is
     * set, and tapping it opens the address picker.
     */
    @BindView(R.id.haveAddressLy)
    LinearLayout haveAddressLy;
    /**
     * Area info and door information of the chosen address, set by getDeliveryFee2 once the fee
     * request succeeds.
     */
    @BindView(R.id.addressText)
    TextView addressText;
    @BindView(R.id.trueNameTv)
    TextView trueNameTv;
    @BindView(R.id.mobileTv)
    TextView mobileTv;
    /**
     * Prompt row shown in the delivery layout while no address has been chosen.
     */
    @BindView(R.id.noAddressLy)
    LinearLayout noAddressLy;

    /**
     * Store name, filled from the server copy of the store in getStoreData.
     */
    @BindView(R.id.truename)
    TextView truename;
    @BindView(R.id.shopImage)
    CircleImageView shopImage;
    @BindView(R.id.storeAddress)
    TextView storeAddress;
    /**
     * Store distance text. getStoreData switches it between metres and kilometres.
     */
    @BindView(R.id.tvStoreDistance)
    TextView tvStoreDistance;
    @BindView(R.id.mobile)
    TextView mobile;

    /**
     * Red packet section. It is visible only in cash mode when the red packet query returned at
     * least one entry.
     */
    @BindView(R.id.redShow)
    LinearLayout redShow;
    /**
     * Grid of at most five red packets, five per row. querySureMergeCommission gives it a new
     * adapter on every reload.
     */
    @BindView(R.id.redList)
    RecyclerView redList;
    /**
     * Shows the total gift points summed in initGoodsAllData.
     */
    @BindView(R.id.sendIntegralTvB)
    TextView sendIntegralTvB;
    /**
     * Savings caption. It is hidden, together with the amount, in points mode.
     */
    @BindView(R.id.disMoneyTv)
    TextView disMoneyTv;
    /**
     * Savings amount in the bottom bar; showTopStatus computes it differently depending on whether
     * payMoney is positive.
     */
    @BindView(R.id.disMoney)
    TextView disMoney;
    @BindView(R.id.orderNestedScrollView)
    NestedScrollView orderNestedScrollView;
    /**
     * Savings total in the header. It always shows the same value as disMoney.
     */
    @BindView(R.id.allMoneyD)
    TextView allMoneyD;

    /**
     * Bottom bar amount. showTopStatus first writes the goods total here and then overwrites it
     * with the payable amount.
     */
    @BindView(R.id.goodsAllPay)
    TextView goodsAllPay;
    /**
     * Payable amount in the bottom bar; any payMoney of zero or less is displayed as 0.1.
     */
    @BindView(R.id.payMoneyTv)
    TextView payMoneyTv;
    @BindView(R.id.IvType)
    ImageView IvType;
    /**
     * Delivery-mode badge. It is set at the end of showTopStatus to home delivery, merchant
     * delivery or pick-up.
     */
    @BindView(R.id.typeTv)
    TextView typeTv;
    /**
     * Hint telling the user to pick a red packet. It is shown only in cash mode when red packets
     * exist and none is selected, and tapping it scrolls the page to the bottom.
     */
    @BindView(R.id.toastRed)
    TextView toastRed;

    //金钱与积分混合支付布局相关
    @BindView(R.id.needIntegral)
    TextView needIntegral;
    /**
     * The user's current points, read from the cached user JSON when the points row is toggled.
     */
    @BindView(R.id.userIntegral)
    TextView userIntegral;
    /**
     * Checkbox icon for paying with points; it follows paytype.
     */
    @BindView(R.id.integralPay)
    ImageView integralPay;
    /**
     * Detail row for paying with points, visible only while paytype is 1.
     */
    @BindView(R.id.integralPayLyc)
    LinearLayout integralPayLyc;

    //总的积分
    private int totalIntegral;
    //积分支付转化的价格
    private int mTotalIntegralPrice;
    //发货还是到店自取
    private int sendOrPick;
    //不支持配送时的提示
    private String canNoUseSendMark = "";
    //是否参加积分支付
    private int paytype = 0;
    //是否选择配送
    private boolean isCheck = true;
    //本地选中的地址，用于创建订单
    private Address mAddress;

    /**
     * Activity context, used for the adapters, Glide and the layout managers.
     */
    private Context mContext;
    /**
     * Every goods item from the "list" extra whose selected count is above zero. All totals, fees
     * and the submitted goods list are derived from it.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    /**
     * Starts as the parcel from the Intent and is replaced by the server copy in getStoreData. The
     * pick-up rules, discounts and delivery waiver all read from it.
     */
    private StoreInfo mStore;
    /**
     * Submission guard. It is set to 1 when a submission starts, and the request callbacks put it
     * back to 0, so taps made during a submission are ignored.
     */
    private int isDoingPay = 0;
    /**
     * The goods currently displayed. It holds the same objects as mGoodsInfoList, either the first
     * three or all of them.
     */
    private ArrayList<ShopGoodsInfo> showGoodsList;
    private PlaceOrderGoodsAdapter mPlaceOrderGoodsAdapter;
    private CostBeanAdapter mCostBeanAdapter;
    private ArrayList<CostBean> mCostBeans;
    private Typeface iconfont;
    /**
     * Payable amount computed by showTopStatus and rounded half-up to two decimals. It is sent as
     * totalmoney, with a floor of 0.1.
     */
    private double payMoney = 0;

    private DiscountItemAdapter mDiscountItemAdapter;
    private ArrayList<DiscountItem> mDiscountItems;
    /**
     * Adapter for the inline red packet grid. It is created in querySureMergeCommission, so the
     * dialog's item click needs that query to have finished.
     */
    private CommissionAdapter mCommissionAdapter;
    /**
     * The first five red packets returned by the server, parsed as separate objects from those in
     * mAllCommissions.
     */
    private ArrayList<Commission> mCommissions;
    private AllCommissionAdapter mAllCommissionAdapter;
    /**
     * Every red packet returned by the server, listed in the same order as mCommissions, so a
     * position below five refers to the same packet in both lists.
     */
    private ArrayList<Commission> mAllCommissions;
    /**
     * The selected red packet, or null. Its commissionId is used to mark the selection again after
     * a reload, and its id and money are sent with a cash order.
     */
    private Commission nowCommission;
    /**
     * Full-reduce tiers in reverse server order. showTopStatus applies the first tier whose
     * threshold is met, so this order decides which tier wins when several match.
     */
    private ArrayList<storeFullReduceVOS> mStoreFullReduceVOS;
    /**
     * Sum of vipPrice times selected count over mGoodsInfoList, rounded half-up to two decimals.
     * The pick-up minimum and the minimum order are compared against it.
     */
    private double totalPriceGoods;
    /**
     * Set by getBaseInfo. showTopStatus and encryOrderData dereference it, so both need that
     * response to have arrived first.
     */
    private BasicsSettingsInfo mBasicsSettingsInfo;
    /**
     * Delivery fee for the chosen address, set by getDeliveryFee2. It stays 0 until a fee has been
     * fetched.
     */
    private double allCourierCost = 0;
    /**
     * App cache. getStoreData falls back to it for coordinates when the preference values do not
     * parse.
     */
    private ACache mACache;
    /**
     * Store id as a string. It is sent as storeId in the address and fee requests.
     */
    private String storeid = "";

    /**
     * Addresses the server marks as choosable for this store, shown in the upper list of the
     * address dialog.
     */
    private ArrayList<Choosable> mChoosables;
    /**
     * Addresses the server marks as not choosable. They can only be picked through a warning
     * dialog when distributionType is 2.
     */
    private ArrayList<Choosable> mUnchoosables;

    //更改配送地址使用参数
    private Dialog addressDialog;
    /**
     * Adapters and views of the address dialog. showAddressDialog reassigns all of them each time
     * it builds a new dialog.
     */
    private ChoosableAdapter uChoosableAdapter;
    private ChoosableAdapter mChoosableAdapter;

    private ImageView closeImage;
    private RecyclerView canUseAddress;
    private RecyclerView noCanUseAddress;
    private TextView addStoreAddress;
    private RelativeLayout noData;
    private NestedScrollView yesData;
    /**
     * JSON array holding the single matched full-reduce tier. It is set to null in points mode and
     * sent as storeFullReduceData only when non-null.
     */
    private String storeFullReduceDataNow;
    /**
     * Delivery fee waiver computed by showTopStatus and capped at allCourierCost; it is sent as
     * reduceDeliverMoney.
     */
    private double reduceDeliverMoney = 0;
    /**
     * Set to 1 when initStoreData forces pick-up. While it is 1, the delivery tab only shows
     * canNoUseSendMark.
     */
    private int checkSend = 0;
    /**
     * Set to 1 when any selected item has activity type 10006 or 10005. The full-reduce amount is
     * then neither subtracted nor shown.
     */
    private int isActivity = 0;

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    protected int initView() {
        return R.layout.activity_placeorder;
    }

    /**
     * Sets up the fonts, title bar, status bar and the three non-scrolling lists, then loads the
     * goods and starts the user, store and banner requests.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        mContext = this;
        mACache = ACache.get(mContext);
        // Loads the numeric font from the assets for the two amount fields; the asset must exist
        // or createFromAsset throws.
        iconfont = Typeface.createFromAsset(getAssets(), "din-medium.ttf");
        payMoneyTv.setTypeface(iconfont);
        goodsAllPay.setTypeface(iconfont);

        mTvTitle.setText("提交订单");
        ll_appbar.setBackgroundResource(R.drawable.shape_g_af31af_b94fb9);
        mIvLeft.setImageResource(R.drawable.xhdpi_icon_return);
        mTvTitle.setTextColor(Color.parseColor("#ffffff"));
        // Purple status bar matching the top-of-page look; the scroll listener switches it to
        // white once the page moves.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_AF31AF)
                .statusBarDarkFont(true)
                .init();

        // The "store" extra must be present, because the next line dereferences it to get the
        // store id.
        mStore = getIntent().getParcelableExtra("store");
        //获取店铺Id
        storeid = mStore.getId() + "";

        mGoodsInfoList = new ArrayList<>();
        showGoodsList = new ArrayList<>();
        mPlaceOrderGoodsAdapter = new PlaceOrderGoodsAdapter(R.layout.layout_placeordergoods, showGoodsList, mContext);
        // Vertical scrolling is turned off in this layout manager so that the outer
        // NestedScrollView scrolls the whole page with the list inside it.
        goodsList.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsList.setAdapter(mPlaceOrderGoodsAdapter);

        //配送费用展示部分
        mCostBeans = new ArrayList<>();
        mCostBeanAdapter = new CostBeanAdapter(R.layout.layout_costbean, mCostBeans);
        CostList.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        CostList.setAdapter(mCostBeanAdapter);

        //加载优惠条目相关
        mDiscountItems = new ArrayList<>();
        mDiscountItemAdapter = new DiscountItemAdapter(R.layout.layout_discountitem, mDiscountItems);
        discountList.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        discountList.setAdapter(mDiscountItemAdapter);

        // These lists are created empty before any request starts, so callbacks can clear and
        // refill them without null checks.
        mStoreFullReduceVOS = new ArrayList<>();
        mCommissions = new ArrayList<>();
        mAllCommissions = new ArrayList<>();

        mChoosables = new ArrayList<>();
        mUnchoosables = new ArrayList<>();

        // Reads the cached user JSON stored under "u". The id is dereferenced on the next lines,
        // so a cached user must exist.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Runs before the requests so that totalPriceGoods, totalIntegral and isActivity are ready
        // when initStoreData and showTopStatus read them.
        initGoodsAllData();
        // Refreshes the cached user. getStoreData and getBannerListShow start at the same time and
        // run independently.
        getUserCenter("" + userInfo.getId());
        // getStoreData is the head of the chain: store, then base settings, then initStoreData,
        // then addresses or red packets, then showTopStatus.
        getStoreData(storeid);
        getBannerListShow();

    }

    /**
     * Confirmation dialog shown before a pick-up order is submitted. Only the right button starts
     * the submission.
     */
    private void showNewMsgDialog() {
        NewMsgDialog mNewMsgDialog = new NewMsgDialog(PlaceOrderActivity.this, 1, "");
        mNewMsgDialog.show();
        mNewMsgDialog.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewMsgDialog.dismiss();
            }
        });

        mNewMsgDialog.setOnLeftOrRightClickListener(new NewMsgDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mNewMsgDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                mNewMsgDialog.dismiss();
                // Submission starts only when DoubleClick.isFastClick_500 returns true and no
                // other submission is running; isDoingPay is set before the first request.
                if (DoubleClick.isFastClick_500() && isDoingPay == 0) {
                    isDoingPay = 1;
                    getRSAKey();
                }
            }
        });
    }

    /**
     * Parses the "list" extra into mGoodsInfoList, keeps items with a selected count above zero,
     * and adds up their prices and points. Totals are accumulated without a reset, so it relies on
     * being called once.
     */
    private void initGoodsAllData() {
        JSONArray mGoodsListArray = JSONArray.parseArray(getIntent().getStringExtra("list"));
        mGoodsInfoList.clear();
        // Each element is parsed twice: once to test the count and once more for the copy that is
        // kept.
        for (Object o : mGoodsListArray) {
            ShopGoodsInfo m = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
            if (m.getChooseSkuNumber() > 0) {
                mGoodsInfoList.add(JSON.parseObject(o.toString(), ShopGoodsInfo.class));
            }
        }

        for (int i = 0; i < mGoodsInfoList.size(); i++) {
            try {
                // Any exception from reading the activity type is swallowed, so that item simply
                // does not set isActivity.
                if ((mGoodsInfoList.get(i).getActivityType() == 10006 || mGoodsInfoList.get(i).getActivityType() == 10005) && mGoodsInfoList.get(i).getChooseSkuNumber() > 0) {
                    isActivity = 1;
                }
            } catch (Exception e) {
            }
            // Example: vipPrice 12.5 with count 2 plus vipPrice 8 with count 1 gives 33.0.
            totalPriceGoods += mGoodsInfoList.get(i).getChooseGoodsSkuVos().getVipPrice() * mGoodsInfoList.get(i).getChooseSkuNumber();
            // Gift points and point-price are summed the same way, as each value times the
            // selected count.
            totalIntegral = totalIntegral + mGoodsInfoList.get(i).getChooseGoodsSkuVos().getGiveIntegral() * mGoodsInfoList.get(i).getChooseSkuNumber();
            mTotalIntegralPrice = mTotalIntegralPrice + mGoodsInfoList.get(i).getChooseGoodsSkuVos().getIntegralPrice() * mGoodsInfoList.get(i).getChooseSkuNumber();
        }
        // Rounds half-up to two decimals, so that floating-point sums such as 33.000000000000004
        // become 33.0 before any comparison.
        totalPriceGoods = new BigDecimal(totalPriceGoods).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        showGoodsList.clear();
        // With five goods, the first three are shown and the expand control appears. With three or
        // fewer, all are shown and the plain footer appears.
        if (mGoodsInfoList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                showGoodsList.add(mGoodsInfoList.get(i));
            }
            moreGoodsLy.setVisibility(View.VISIBLE);
            moreGoodsLyNo.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                showGoodsList.add(mGoodsInfoList.get(i));
            }
            moreGoodsLy.setVisibility(View.GONE);
            moreGoodsLyNo.setVisibility(View.VISIBLE);
        }

        mPlaceOrderGoodsAdapter.notifyDataSetChanged();

    }


    /**
     * EventBus接受消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // A MessageEvent with code 1452375 closes the screen.
        if (event.getCode() == 1452375) {
            finish();
        }

        // A MessageEvent with code 1456471 reloads the red packets with the current isCheck, which
        // also recomputes the totals.
        if (event.getCode() == 1456471) {
            querySureMergeCommission(isCheck);
        }
    }


    @Override
    protected void initEvent() {
        // Switches the title bar, back icon, address background and status bar between the purple
        // look at scrollY 0 and the white look anywhere else.
        orderNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY == 0) {
                    Log.e("=====", "滑倒顶部");
                    ll_appbar.setBackgroundResource(R.drawable.shape_g_af31af_b94fb9);
                    mIvLeft.setImageResource(R.drawable.xhdpi_icon_return);
                    mTvTitle.setTextColor(Color.parseColor("#ffffff"));
                    addressBg.setBackgroundResource(R.drawable.shape_b94fb9_f2f2f2);

                    ImmersionBar.with(PlaceOrderActivity.this)
                            .fitsSystemWindows(true)
                            .statusBarColor(R.color.color_AF31AF)
                            .statusBarDarkFont(true)
                            .init();

                } else {
                    ll_appbar.setBackgroundResource(R.drawable.shape_0_ffffff);
                    mIvLeft.setImageResource(R.drawable.xhdpi_icon_return338);
                    mTvTitle.setTextColor(Color.parseColor("#333333"));
                    addressBg.setBackgroundResource(R.color.color_f2);

                    ImmersionBar.with(PlaceOrderActivity.this)
                            .fitsSystemWindows(true)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .init();

                }

            }
        });
    }


    @OnClick({R.id.iv_activity_actionbar_left, R.id.songBeisendSelect, R.id.songBeiSendNor, R.id.addAddressLy,
            R.id.haveAddressLy, R.id.remarkLy, R.id.moreGoodsLy, R.id.shopImageLy, R.id.mobileLy, R.id.showMoreRedLy,
            R.id.payTypeLy, R.id.submitOrder, R.id.toastRed})
    public void onViewClicked(View view) {
        // Handles every clickable control on the page; the bound ids are listed in the OnClick
        // annotation.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;

            case R.id.songBeisendSelect:
                // checkSend is 1 only after initStoreData has forced pick-up, and canNoUseSendMark
                // then holds the reason shown to the user.
                if (checkSend == 1) {
                    ToastUtil.showLong(canNoUseSendMark);
                    return;
                }
                // Choosing delivery reloads the addresses. The fee and red packet requests that
                // follow end in showTopStatus with the delivery layout.
                isCheck = true;
                sendOrPick = 0;
                getAddressList(storeid);
                break;

            case R.id.songBeiSendNor:

                // Pick-up requires isSupportInvite to equal 1.
                if (mStore.getIsSupportInvite() != 1) {
                    ToastUtil.showLong("本店不支持到店自取");
                    return;
                }

                // Example: with an inviteMoney of 20 and a totalPriceGoods of 18, pick-up is
                // refused with the minimum in the toast.
                if (mStore.getInviteMoney() > totalPriceGoods) {
                    ToastUtil.showLong("到店自取最低消费" + mStore.getInviteMoney());
                    return;
                }

                sendOrPick = 1;
                isCheck = false;
                // Pick-up skips the address and fee requests and goes straight to the red packet
                // reload, which recomputes with isCard false.
                querySureMergeCommission(isCheck);
                break;

            case R.id.addAddressLy:
            case R.id.haveAddressLy:
                // Both the add-address row and the chosen-address row open the same address
                // dialog, after fresh lists have been fetched.
                refushOrderAllAddress();
                break;

            case R.id.remarkLy:
                // Request code 6633 is the one onActivityResult checks before it copies the
                // returned remark.
                startActivityForResult(new Intent(mContext, RemarksActivity.class)
                        .putExtra("remark", remarkTv.getText().toString().trim()), 6633);
                break;
            case R.id.moreGoodsLy:
                // Three shown items means collapsed, so all are shown; more than three means
                // expanded, so it shrinks back to three. The control is only visible when there
                // are more than three goods.
                if (showGoodsList.size() >= 3) {
                    if (showGoodsList.size() == 3) {
                        showGoodsList.clear();
                        for (int i = 0; i < mGoodsInfoList.size(); i++) {
                            showGoodsList.add(mGoodsInfoList.get(i));
                        }
                        mPlaceOrderGoodsAdapter.notifyDataSetChanged();
                        moreGoodsTv.setText("点击收起");
                        moreGoodsIv.setImageResource(R.drawable.xhdpi_icon_returnccc);
                    } else {
                        showGoodsList.clear();
                        for (int i = 0; i < 3; i++) {
                            showGoodsList.add(mGoodsInfoList.get(i));
                        }
                        mPlaceOrderGoodsAdapter.notifyDataSetChanged();
                        moreGoodsTv.setText("展开更多");
                        moreGoodsIv.setImageResource(R.drawable.xhdpi_icon_returnup);
                    }
                }
                break;

            case R.id.shopImageLy:
                MapUtils.isCheckMap(mStore.getLng(), mStore.getLat(), mStore.getTrueName(), this);
                break;

            case R.id.mobileLy:
                SmallUtils.callPhone(mStore.getMobile(), mContext);
                break;

            case R.id.showMoreRedLy:
                showMoreRedDialog();
                break;

            case R.id.payTypeLy:
                // The cached user is read again here so the row shows the latest points saved by
                // getUserCenter.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                needIntegral.setText("" + mTotalIntegralPrice);
                userIntegral.setText("" + userInfo.getIntegral());
                // paytype toggles between 0, cash, and 1, points. The goods adapter is told about
                // it so each row can show the matching price.
                if (paytype == 0) {
                    paytype = 1;
                } else {
                    paytype = 0;
                }
                mPlaceOrderGoodsAdapter.setPayType(paytype);
                mPlaceOrderGoodsAdapter.notifyDataSetChanged();
                integralPayLyc.setVisibility(paytype == 0 ? View.GONE : View.VISIBLE);
                integralPay.setImageResource(paytype == 0 ? R.drawable.icon_uncheck : R.drawable.icon_check);
                // The delivery layout is used only when sendOrPick is 0 and deliveryType is 1; the
                // same condition appears throughout showTopStatus.
                showTopStatus(sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1 ? true : false);
                break;

            case R.id.submitOrder:
                // A pick-up order goes through the confirmation dialog first. A delivery order
                // starts the submission directly, under the same guards.
                if (sendOrPick == 1) {
                    showNewMsgDialog();
                } else {
                    if (DoubleClick.isFastClick_500() && isDoingPay == 0) {
                        isDoingPay = 1;
                        getRSAKey();
                    }
                }
                break;

            case R.id.toastRed:
                orderNestedScrollView.fullScroll(View.FOCUS_DOWN);
                break;
        }
    }

    /**
     * Shows every red packet in a four-column grid. A tap selects or clears one packet, keeps the
     * inline five-item grid in step, recomputes the totals and closes the dialog.
     */
    public void showMoreRedDialog() {
        MoreRedDialog moreRedDialog = new MoreRedDialog(PlaceOrderActivity.this);
        moreRedDialog.setCanceledOnTouchOutside(true);
        moreRedDialog.show();

        RecyclerView moreRedList = moreRedDialog.findViewById(R.id.moreRedList);

        // Copies the current selection state into the full list by commissionId, because the two
        // lists hold separately parsed objects.
        if (nowCommission != null) {
            for (int i = 0; i < mAllCommissions.size(); i++) {
                if (nowCommission.getCommissionId().equals(mAllCommissions.get(i).getCommissionId())) {
                    mAllCommissions.get(i).setIsChoose(nowCommission.getIsChoose());
                }
            }
        }

        mAllCommissionAdapter = new AllCommissionAdapter(R.layout.layout_allcommission, mAllCommissions);
        moreRedList.setLayoutManager(new GridLayoutManager(PlaceOrderActivity.this, 4));
        moreRedList.setAdapter(mAllCommissionAdapter);

        View footerView = LayoutInflater.from(PlaceOrderActivity.this)
                .inflate(R.layout.layout_red_footer, null);
        // Adds the footer layout under the grid.
        mAllCommissionAdapter.addFooterView(footerView);

        mAllCommissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the selected packet clears the selection in both lists and sets
                // nowCommission to null.
                if (mAllCommissions.get(position).getIsChoose() == 1) {
                    for (int i = 0; i < mAllCommissions.size(); i++) {
                        mAllCommissions.get(i).setIsChoose(0);
                    }
                    mAllCommissionAdapter.notifyDataSetChanged();
                    nowCommission = null;

                    for (int i = 0; i < mCommissions.size(); i++) {
                        mCommissions.get(i).setIsChoose(0);
                    }
                    mCommissionAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < mAllCommissions.size(); i++) {
                        mAllCommissions.get(i).setIsChoose(0);
                    }

                    // Only one packet is selected at a time: every flag is cleared, then the
                    // tapped one is set.
                    mAllCommissions.get(position).setIsChoose(1);
                    nowCommission = mAllCommissions.get(position);
                    mAllCommissionAdapter.notifyDataSetChanged();


                    // The first five entries of both lists are the same packets, so a position
                    // below mCommissions.size() is mirrored into the inline grid. Example: with
                    // eight packets, tapping position 6 selects it here and clears the inline
                    // grid.
                    if (position < mCommissions.size()) {
                        for (int i = 0; i < mCommissions.size(); i++) {
                            mCommissions.get(i).setIsChoose(0);
                        }
                        mCommissions.get(position).setIsChoose(1);
                        // nowCommission then points to the inline copy; the amount and id are the
                        // same.
                        nowCommission = mCommissions.get(position);
                        mCommissionAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mCommissions.size(); i++) {
                            mCommissions.get(i).setIsChoose(0);
                        }
                        mCommissionAdapter.notifyDataSetChanged();
                    }

                }
                // Recomputes with the current delivery or pick-up state. This needs
                // mBasicsSettingsInfo to have been loaded.
                showTopStatus(sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1 ? true : false);
                moreRedDialog.dismiss();
            }
        });

        moreRedDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreRedDialog.dismiss();
            }
        });

        moreRedDialog.findViewById(R.id.jumpRedPacket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the red packet screen and closes this dialog.
                startActivity(RedPacketAddActivity.class);
                moreRedDialog.dismiss();
            }
        });

    }

    /**
     * Fetches the user record and, on code 200, caches the id, points, user type and full JSON in
     * preferences. Later reads of "u" in this class get this data.
     */
    private void getUserCenter(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            String data = body.getString("data");
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            PreferencesUtil.putString("ui", String.valueOf(userInfo.getId()), true);
                            PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);
                            PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
                            PreferencesUtil.putString("u", data, true);
                        }
                        body.clear();
                    }
                });

    }

    /**
     * Loads the store with the user's coordinates, refreshes the header, reloads the full-reduce
     * tiers and then calls getBaseInfo. A network error repeats the request.
     */
    private void getStoreData(String storeId) {
        Double mlng = 0.0, mLat = 0.0;
        // Coordinates come from preferences. If either value fails to parse, both are read from
        // the ACache entries instead.
        try {
            mlng = Double.valueOf(PreferencesUtil.getString("longitude", true));
            mLat = Double.valueOf(PreferencesUtil.getString("latitude", true));
        } catch (Exception e) {
            mlng = Double.valueOf(mACache.getAsString("newLongitude"));
            mLat = Double.valueOf(mACache.getAsString("newLatitude"));
        }

        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreData()).tag(this);
        request.params("storeId", storeId);
        request.params("lng", mlng);
        request.params("lat", mLat);
        //用户表ID
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // The userId parameter is added only when a cached user exists.
        if (userInfo != null) {
            request.params("userId", "" + userInfo.getId());
        }

        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                try {
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        body = JSON.parseObject(body.getString("data"));
                        // Replaces the Intent parcel with the server copy, so all later reads of
                        // mStore use the fresh values.
                        mStore = JSON.parseObject(body.toString(), StoreInfo.class);
                        truename.setText(mStore.getTrueName());
                        storeAddress.setText(mStore.getAddress());
                        mobile.setText(mStore.getMobile());

                        // When the distance divided by 1000 is at least 1, the quotient is shown
                        // with km; otherwise the raw value is shown with m. A distance of 800
                        // therefore shows as 800 m.
                        tvStoreDistance.setText(String.format("距您%1$s%2$s",
                                mStore.getDistance() / 1000 >= 1 ? mStore.getDistance() / 1000 : mStore.getDistance(),
                                mStore.getDistance() / 1000 >= 1 ? "km" : "m"));
                        // A distributionType string of "1" selects the merchant-delivery label;
                        // any other value selects the platform label.
                        songBeisendSelect.setText(mStore.getDistributionType().equals("1") ? "商家配送" : "送贝专送");
                        Glide.with(mContext).load("http://image.example/consumer/" + mStore.getPhotoUrl()).into(shopImage);

                        // Tiers are cleared first, so a response without storeFullReduceVOS leaves
                        // no tiers and no full reduction applies.
                        mStoreFullReduceVOS.clear();
                        if (body.containsKey("storeFullReduceVOS")) {
                            JSONArray jsonArray = JSONArray.parseArray(body.getString("storeFullReduceVOS"));
                            for (Object o : jsonArray) {
                                mStoreFullReduceVOS.add(JSON.parseObject(o.toString(), storeFullReduceVOS.class));
                            }
                            Collections.reverse(mStoreFullReduceVOS);
                        }
                        // The chain continues only after the store has been parsed, because
                        // initStoreData reads the store's pick-up and delivery fields.
                        getBaseInfo(storeId);
                    } else {
                        new TipDialog(PlaceOrderActivity.this, body.getString("message")).show();
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("获取数据失败！");
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Retries with the storeid field after a network error, with no limit on the
                // number of retries.
                getStoreData(storeid);
            }
        });
    }

    /**
     * Loads the user's red packets, marks the current selection again, rebuilds the inline grid
     * and calls showTopStatus(ishow). Every change of delivery mode, address or fee ends here.
     */
    private void querySureMergeCommission(boolean ishow) {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        OkGo.<JSONObject>get(UrlUtil.querySureMergeCommission())
                .tag(this)
                .params("userId", userInfo.getId())
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();

                        Log.e("测试3", body.toString());

                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            mCommissions.clear();
                            mAllCommissions.clear();
                            JSONArray array = JSONArray.parseArray(body.getString("data"));
                            // Example: seven packets give five in mCommissions and seven in
                            // mAllCommissions.
                            if (array.size() > 5) {
                                for (int i = 0; i < 5; i++) {
                                    Object o = array.get(i);
                                    mCommissions.add(JSON.parseObject(o.toString(), Commission.class));
                                }
                            } else {
                                for (Object o : array) {
                                    mCommissions.add(JSON.parseObject(o.toString(), Commission.class));
                                }

                            }

                            for (Object o : array) {
                                mAllCommissions.add(JSON.parseObject(o.toString(), Commission.class));
                            }


                            // Matching by commissionId carries the selection across reloads; a
                            // packet that is no longer returned simply stays unselected.
                            if (nowCommission != null) {
                                for (int i = 0; i < mAllCommissions.size(); i++) {
                                    if (nowCommission.getCommissionId().equals(mAllCommissions.get(i).getCommissionId())) {
                                        mAllCommissions.get(i).setIsChoose(nowCommission.getIsChoose());
                                    }
                                }


                                for (int i = 0; i < mCommissions.size(); i++) {
                                    if (nowCommission.getCommissionId().equals(mCommissions.get(i).getCommissionId())) {
                                        mCommissions.get(i).setIsChoose(nowCommission.getIsChoose());
                                    }
                                }
                            }


                            // A new adapter is built on each reload. This field is also the one
                            // the dialog's item click notifies.
                            mCommissionAdapter = new CommissionAdapter(R.layout.layout_commission, mCommissions);
                            redList.setLayoutManager(new GridLayoutManager(mContext, 5));
                            redList.setAdapter(mCommissionAdapter);
                            mCommissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // Tapping the selected packet clears both lists and
                                    // nowCommission.
                                    if (mCommissions.get(position).getIsChoose() == 1) {
                                        for (int i = 0; i < mCommissions.size(); i++) {
                                            mCommissions.get(i).setIsChoose(0);
                                        }

                                        for (int i = 0; i < mAllCommissions.size(); i++) {
                                            mAllCommissions.get(i).setIsChoose(0);
                                        }

                                        mCommissionAdapter.notifyDataSetChanged();
                                        nowCommission = null;
                                    } else {
                                        for (int i = 0; i < mCommissions.size(); i++) {
                                            mCommissions.get(i).setIsChoose(0);
                                        }

                                        for (int i = 0; i < mAllCommissions.size(); i++) {
                                            mAllCommissions.get(i).setIsChoose(0);
                                        }

                                        // Same position in both lists: positions in the inline
                                        // grid are below five, so they always exist in the full
                                        // list too.
                                        mAllCommissions.get(position).setIsChoose(1);

                                        mCommissions.get(position).setIsChoose(1);

                                        mCommissionAdapter.notifyDataSetChanged();

                                        nowCommission = mCommissions.get(position);

                                    }
                                    // Uses the ishow value captured when this reload ran, not the
                                    // current isCheck.
                                    showTopStatus(ishow);
                                }
                            });
                            // Recomputes once the packets are in place, so the red packet amount
                            // and visibility reflect the new list.
                            showTopStatus(ishow);
                        } else {
                            new TipDialog(PlaceOrderActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }
                });

    }

    /**
     * Receives the store id from getStoreData and sends it as the userId parameter. On code 200 it
     * stores mBasicsSettingsInfo and hands over to initStoreData.
     */
    private void getBaseInfo(String userId) {
        Log.e("测试id", userId);

        OkGo.<JSONObject>get(UrlUtil.getBasicsSettingsInfoByUserId())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("用户数据", body.toString());
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            // Must be set before initStoreData runs, because every branch that
                            // follows ends in showTopStatus, which reads it.
                            mBasicsSettingsInfo = JSON.parseObject(body.toString(), BasicsSettingsInfo.class);

                            initStoreData(mStore, mBasicsSettingsInfo);

                            body.clear();
                        } else {
                            ToastUtil.showLong(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * Picks the default delivery mode. Pick-up is forced when the store has no delivery, the
     * minimum order is not met, or the address is out of range. Otherwise the addresses are loaded
     * for delivery.
     */
    public void initStoreData(StoreInfo storeInfo, BasicsSettingsInfo basicsSettingsInfo) {

        boolean isToStore = true;

        // Pick-up is possible only when the store supports it and inviteMoney is at most
        // totalPriceGoods.
        if (mStore.getIsSupportInvite() == 1 && mStore.getInviteMoney() <= totalPriceGoods) {
            isToStore = true;
        } else {
            isToStore = false;
        }

        //平配和到店自取选择
        if (storeInfo.getBackCard().equals("0") && isToStore) {
            isCheck = false;
            checkSend = 1;
            sendOrPick = 1;
            // Pick-up goes straight to the red packet reload, with isCheck false and the delivery
            // tab locked.
            querySureMergeCommission(isCheck);

            canNoUseSendMark = "店铺不支持配送";

        } else {
            // The range in metres comes from userRank times 1000 for distributionType 1, or from
            // costDistance times 1000 for type 2. Example: a userRank of "3" gives 3000.
            int userRank = 0;
            if (basicsSettingsInfo.getDistributionType() == 1) {
                userRank = Integer.valueOf(basicsSettingsInfo.getUserRank()) * 1000;
            } else if (basicsSettingsInfo.getDistributionType() == 2) {
                userRank = basicsSettingsInfo.getCostDistance() * 1000;
            }

            // Example: with a minimum order (card) of 20 and totalPriceGoods of 15.5, pick-up is
            // forced with the minimum-order message. Every forced branch also requires isToStore,
            // so without pick-up the code falls through to delivery.
            if (totalPriceGoods < new BigDecimal(mStore.getCard()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()&& isToStore) {
                isCheck = false;
                canNoUseSendMark = "未达起送标准";
                checkSend = 1;
                sendOrPick = 1;
                querySureMergeCommission(isCheck);

            } else if (mStore.getDistance() > userRank && basicsSettingsInfo.getDistributionType() == 1 && isToStore) {
                isCheck = false;
                canNoUseSendMark = "超出配送距离不支持配送";
                sendOrPick = 1;
                checkSend = 1;
                querySureMergeCommission(isCheck);
            } else {
                // Delivery is allowed: the tab is unlocked and the address lookup continues the
                // chain.
                checkSend = 0;
                sendOrPick = 0;
                getAddressList(storeid);
            }
        }

    }

    /**
     * Applies the delivery or pick-up layout, then computes payMoney, the discount rows, the cost
     * rows, the savings and the mode badge from the current shared fields. isCard true selects the
     * delivery layout.
     */
    public void showTopStatus(boolean isCard) {
        selectSendOrGet.setBackgroundResource(isCard ? R.drawable.drawablexhdpi_dd_bg_pic12 : R.drawable.drawablexhdpi_dd_bg_pic1);
        songBeisendSelect.getPaint().setFakeBoldText(isCard);
        songBeiSendNor.getPaint().setFakeBoldText(!isCard);
        pickItStoreLy.setVisibility(isCard ? View.GONE : View.VISIBLE);
        if (isCard) {
            if (mAddress == null) {
                noAddressLy.setVisibility(View.VISIBLE);
                haveAddressLy.setVisibility(View.GONE);
                pickItStoreLy.setVisibility(View.GONE);
            } else {
                noAddressLy.setVisibility(View.GONE);
                haveAddressLy.setVisibility(View.VISIBLE);
                pickItStoreLy.setVisibility(View.GONE);
            }
        } else {
            noAddressLy.setVisibility(View.GONE);
            haveAddressLy.setVisibility(View.GONE);
            pickItStoreLy.setVisibility(View.VISIBLE);
        }

        //总的支付金额
        payMoney = 0;
        //满减金额
        double fullmoneyshow = 0;
        //红包金额
        double redmoney = 0;
        //减免配送金额
        reduceDeliverMoney = 0;
        //包装费
        double packageCost;

        //营业配送方式，下面为对应代码
        if (paytype == 0) {
            // Cash mode only. The fee waiver applies when it is switched on, backCard is "1" and
            // totalPriceGoods exceeds fullReductionDeliveryMoney.
            if (mStore.getIsOpenReduceDeliveryMoney() == 0) {
                //3.没开启减免配送费
                reduceDeliverMoney = 0;
            } else {

                if (mStore.getBackCard().equals("1")) {
                    //2.开启了平台配送对应的 <商家配送><送贝配送><到店自取>
                    if (totalPriceGoods > mStore.getFullReductionDeliveryMoney()) {

                        // The waiver is capped at the fee itself. Example: fee 5 with waiver 3
                        // gives 3; fee 2 with waiver 3 gives 2.
                        if (allCourierCost > mStore.getReduceDeliveryMoney()) {
                            //2.1价格满足当前需求
                            reduceDeliverMoney = mStore.getReduceDeliveryMoney();
                        } else {
                            reduceDeliverMoney = allCourierCost;
                        }
                    } else {
                        //2.2价格不够
                        reduceDeliverMoney = 0;
                    }
                } else {
                    reduceDeliverMoney = 0;
                }
            }


            double goodsAllprice = 0;
            double full = 0;
            int isEnd = 0;
            // Recomputes the goods total without rounding, for the tier comparison only.
            for (int i = 0; i < mGoodsInfoList.size(); i++) {

                if (mGoodsInfoList.get(i).getChooseSkuNumber() > 0) {
                    double v = mGoodsInfoList.get(i).getChooseSkuNumber();
                    goodsAllprice = goodsAllprice + v * mGoodsInfoList.get(i).getChooseGoodsSkuVos().getVipPrice();
                }
            }
            for (int i = 0; i < mStoreFullReduceVOS.size(); i++) {
                Log.e("测试时", goodsAllprice + "/" + Double.valueOf(mStoreFullReduceVOS.get(i).getFull()));
                // isEnd stops at the first tier whose threshold is met. The total is passed
                // through StringUtil.doubleToAccuracy before it is compared.
                if (Double.valueOf(StringUtil.doubleToAccuracy(goodsAllprice)) >= mStoreFullReduceVOS.get(i).getFull() && isEnd == 0) {
                    isEnd = 1;
                    full = Double.valueOf(mStoreFullReduceVOS.get(i).getReduce() + "");
                    // The reduction still counts in full when isActivity is 0; with activity
                    // goods, only the displayed amount is zeroed and the subtraction is skipped
                    // below.
                    if (isActivity == 0) {
                        fullmoneyshow = Double.valueOf(mStoreFullReduceVOS.get(i).getReduce() + "");
                    } else {
                        fullmoneyshow = 0;
                    }
                    //需要传值
                    ArrayList<storeFullReduceVOS> reduceList = new ArrayList<>();
                    reduceList.add(mStoreFullReduceVOS.get(i));
                    // Stores the matched tier as a one-element JSON array for the order request.
                    storeFullReduceDataNow = JSON.toJSONString(reduceList);
                }
            }

            for (int i = 0; i < mCommissions.size(); i++) {
                if (mCommissions.get(i).getIsChoose() == 1) {
                    redmoney = mCommissions.get(i).getCommissionMoney();
                }
            }

            // The tracked selection overrides any flag found in the inline list, which covers
            // packets chosen from positions beyond the first five.
            if (nowCommission != null) {
                redmoney = nowCommission.getCommissionMoney();
            }


            packageCost = 0;
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                double packingAmount = mGoodsInfoList.get(i).getPackingAmount();
                packageCost = packageCost + packingAmount * mGoodsInfoList.get(i).getChooseSkuNumber();
            }
            // The fixed packaging cost is added only for distributionType 2 with packagingType 1,
            // in delivery mode with deliveryType 1.
            packageCost = packageCost + (mBasicsSettingsInfo.getDistributionType() == 2 && mBasicsSettingsInfo.getPackagingType() == 1 && sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1 ? mBasicsSettingsInfo.getPackagingCosts() : 0);

            // Example: goods 30 plus fee 5, minus full reduction 4, waiver 3, new-customer 2 and
            // red packet 1, plus packing 1.5, gives 26.5. The fee and waiver count only in
            // delivery mode.
            payMoney = (totalPriceGoods + (sendOrPick == 0 ? allCourierCost : 0))
                    - (isActivity == 0 ? full : 0)
                    - (mStore.getIsOpenReduceDeliveryMoney() == 1 && sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1 ? reduceDeliverMoney : 0)
                    - (mStore.getIsNewCustomerSubtract() == 1 ? mStore.getNewCustomerMoney() : 0)
                    - redmoney+packageCost;

            // Building the BigDecimal from the string form rounds the decimal value shown, rather
            // than the binary expansion of the double.
            BigDecimal payMoneyDecimal = new BigDecimal(payMoney + "");
            payMoney = payMoneyDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        } else {

            // Points mode: goods are paid with points, so only packing, the fee and a fixed 0.1
            // are charged in cash.
            packageCost = 0;
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                double packingAmount = mGoodsInfoList.get(i).getPackingAmount();
                packageCost = packageCost + packingAmount * mGoodsInfoList.get(i).getChooseSkuNumber();
            }
            packageCost = packageCost + (mBasicsSettingsInfo.getDistributionType() == 2 && mBasicsSettingsInfo.getPackagingType() == 1 && sendOrPick == 0 ? mBasicsSettingsInfo.getPackagingCosts() : 0);

            // Example: fee 5 and packing 1 give 6.1. The fee counts only in delivery mode with
            // deliveryType 1.
            payMoney = (sendOrPick == 0&&mBasicsSettingsInfo.getDeliveryType()==1 ? allCourierCost : 0) + 0.1 + packageCost;
            BigDecimal payMoneyDecimal = new BigDecimal(payMoney + "");
            payMoney = payMoneyDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // No full-reduce tier is sent with a points order.
            storeFullReduceDataNow = null;
        }

        goodsAllPay.setText("" + StringUtil.doubleToAccuracy(totalPriceGoods));

        //组装优惠条目数据
        mDiscountItems.clear();
        // Discount rows are added in type order 0 to 4, each only when its condition holds; type 3
        // carries gift points in cash mode and the point-price in points mode.
        if (mStore.getIsOpenRedPackets() == 1 && paytype == 0 && payMoney > 0) {
            DiscountItem discountItem = new DiscountItem(0, mStore);
            discountItem.setPayMoney(payMoney > 0 ? payMoney : 0.1);
            mDiscountItems.add(discountItem);
        }

        if (fullmoneyshow > 0 && paytype == 0) {
            DiscountItem discountItem = new DiscountItem(1, mStore);
            discountItem.setFullmoneyshow(fullmoneyshow);
            mDiscountItems.add(discountItem);
        }

        if (mStore.getIsNewCustomerSubtract() == 1 && paytype == 0) {
            mDiscountItems.add(new DiscountItem(2, mStore));
        }

        if (totalIntegral > 0 && paytype == 0) {
            DiscountItem discountItem = new DiscountItem(3, mStore);
            discountItem.setTotalIntegral(totalIntegral);
            discountItem.setPaytype(paytype);
            mDiscountItems.add(discountItem);
        }

        if (paytype == 1) {
            DiscountItem discountItem = new DiscountItem(3, mStore);
            discountItem.setTotalIntegralPrice(mTotalIntegralPrice);
            discountItem.setPaytype(paytype);
            mDiscountItems.add(discountItem);
        }

        if (mCommissions.size() > 0 && paytype == 0) {
            DiscountItem discountItem = new DiscountItem(4, mStore);
            discountItem.setRedmoney(redmoney);
            mDiscountItems.add(discountItem);

            redShow.setVisibility(View.VISIBLE);
            toastRed.setVisibility(View.VISIBLE);

            // mCommissions holds at most five packets, so the "more" control shows only when the
            // server returned five or more. INVISIBLE keeps its space in the layout.
            if (mCommissions.size() < 5) {
                showMoreRedLy.setVisibility(View.INVISIBLE);
            } else {
                showMoreRedLy.setVisibility(View.VISIBLE);
            }
        } else {
            redShow.setVisibility(View.GONE);
            toastRed.setVisibility(View.INVISIBLE);
        }
        mDiscountItemAdapter.notifyDataSetChanged();

        // The cost rows are cleared and the adapter is notified first, so stale rows disappear
        // even when no new row qualifies.
        mCostBeans.clear();
        mCostBeanAdapter.notifyDataSetChanged();

        if (packageCost > 0) {
            CostBean costBean = new CostBean(0, mBasicsSettingsInfo, mStore, mGoodsInfoList, isCheck);
            costBean.setSendOrPick(sendOrPick);
            mCostBeans.add(costBean);
        }

        // The delivery fee row is built every time but added only when there is a fee and the
        // order is a delivery with deliveryType 1.
        CostBean costBean = new CostBean(1, mBasicsSettingsInfo, mStore, mGoodsInfoList, isCheck);
        costBean.setAllCourierCost(allCourierCost);
        costBean.setTotalPriceGoods(totalPriceGoods);
        costBean.setPaytype(paytype);
        costBean.setReduceDeliverMoney(reduceDeliverMoney);
        if (allCourierCost > 0 && sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1) {
            mCostBeans.add(costBean);
        }


        // A total row is shown when a cash order has nothing left to pay, and always in points
        // mode.
        if (paytype == 0 && payMoney <= 0) {
            CostBean costBean1 = new CostBean(2, mBasicsSettingsInfo, mStore, mGoodsInfoList, isCheck);
            costBean1.setPaytype(paytype);
            costBean1.setPayMoney(payMoney);
            mCostBeans.add(costBean1);
        } else if (paytype == 1) {

            CostBean costBean1 = new CostBean(2, mBasicsSettingsInfo, mStore, mGoodsInfoList, isCheck);
            costBean1.setPaytype(paytype);
            costBean1.setPayMoney(payMoney);
            mCostBeans.add(costBean1);
        }
        mCostBeanAdapter.notifyDataSetChanged();


        if (paytype == 0) {
            // Displays 0.1 whenever the computed amount is zero or less; encryOrderData applies
            // the same floor.
            payMoneyTv.setText(payMoney > 0 ? payMoney + "" : "0.1");
            goodsAllPay.setText(payMoney > 0 ? payMoney + "" : "0.1");
            sendIntegralTvB.setText("赠" + totalIntegral + "积分");

            // Member savings: each item's price minus its vipPrice, floored at 0, times its count.
            double toDIs = 0;
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                double v = mGoodsInfoList.get(i).getChooseGoodsSkuVos().getPrice() - mGoodsInfoList.get(i).getChooseGoodsSkuVos().getVipPrice() > 0 ? mGoodsInfoList.get(i).getChooseGoodsSkuVos().getPrice() - mGoodsInfoList.get(i).getChooseGoodsSkuVos().getVipPrice() : 0;
                toDIs = toDIs + mGoodsInfoList.get(i).getChooseSkuNumber() * v;
            }
            // When nothing is left to pay, the savings shown are the whole order at the higher of
            // price and vipPrice, plus packing and the fee.
            if (payMoney <= 0) {
                double packageCost1 = 0;
                double goodsAllprice = 0;
                for (int i = 0; i < mGoodsInfoList.size(); i++) {
                    double packingAmount = mGoodsInfoList.get(i).getPackingAmount();
                    packageCost1 = packageCost1 + packingAmount * mGoodsInfoList.get(i).getChooseSkuNumber();

                    double aa = mGoodsInfoList.get(i).getChooseGoodsSkuVos().getPrice() > mGoodsInfoList.get(i).getChooseGoodsSkuVos().getVipPrice() ? mGoodsInfoList.get(i).getChooseGoodsSkuVos().getPrice() : mGoodsInfoList.get(i).getChooseGoodsSkuVos().getVipPrice();
                    goodsAllprice = goodsAllprice + mGoodsInfoList.get(i).getChooseSkuNumber() * aa;
                }
                packageCost1 = packageCost1 + (mBasicsSettingsInfo.getDistributionType() == 2 && mBasicsSettingsInfo.getPackagingType() == 1 && sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1  ? mBasicsSettingsInfo.getPackagingCosts() : 0);

                double price = (sendOrPick == 0?allCourierCost:0) + goodsAllprice+packageCost1;
                BigDecimal priceStr = new BigDecimal(price + "");
                price = priceStr.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                allMoneyD.setText("已优惠￥" + price);
                disMoney.setText("￥" + price);
            } else {
                toDIs = toDIs > 0 ? toDIs : 0;
                double reduceMoney = isActivity == 0 ? fullmoneyshow : 0;
                // Example: price 10, vipPrice 8, count 2 gives 4; adding full reduction 4,
                // new-customer 2, red packet 1 and waiver 3 gives 14.
                double price = toDIs + reduceMoney + (mStore.getIsNewCustomerSubtract() == 1 ? mStore.getNewCustomerMoney() : 0) + redmoney+(sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1 ? reduceDeliverMoney : 0);
                BigDecimal priceStr = new BigDecimal(price + "");
                price = priceStr.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                allMoneyD.setText("已优惠￥" + price);
                disMoney.setText("￥" + price);
            }

            if (mCommissions.size() > 0) {
                // The hint is visible only while packets exist and the chosen amount is zero.
                toastRed.setVisibility(redmoney > 0 ? View.INVISIBLE : View.VISIBLE);
            } else {
                toastRed.setVisibility(View.INVISIBLE);
            }

        } else {
            payMoneyTv.setText(payMoney > 0 ? payMoney + "" : "0.1");
            goodsAllPay.setText(payMoney > 0 ? payMoney + "" : "0.1");
            sendIntegralTvB.setText("赠" + totalIntegral + "积分");
            // Points mode shows a fixed savings text. The savings fields are made invisible at the
            // end of this method anyway.
            allMoneyD.setText("已优惠￥1.00");
            disMoney.setText("￥1.00");
            toastRed.setVisibility(View.INVISIBLE);
        }


        //方式
        if (sendOrPick == 0&&mBasicsSettingsInfo.getDeliveryType()==1) {
            // distributionType 2 shows the home-delivery badge; any other value shows merchant
            // delivery.
            if (mBasicsSettingsInfo.getDistributionType() == 2) {
                typeTv.setText("送货上门");
                IvType.setImageResource(R.drawable.icon_songbeipeisong);
                typeTv.setTextColor(Color.parseColor("#ffffff"));
                typeTv.setBackgroundResource(R.drawable.xhdpi_shsm_bj2);
            } else {
                typeTv.setText("商家配送");
                IvType.setImageResource(R.drawable.icon_sengjiapeisong);
                typeTv.setTextColor(Color.parseColor("#AF31AF"));
                typeTv.setBackgroundResource(R.drawable.xhdpi_shsm_bj3);
            }
        } else {
            typeTv.setText("到店自取");
            IvType.setImageResource(R.drawable.icon_ddzq_bq);
            typeTv.setTextColor(Color.parseColor("#AF31AF"));
            typeTv.setBackgroundResource(R.drawable.xhdpi_shsm_bj1);
        }

        disMoneyTv.setVisibility(paytype == 0 ? View.VISIBLE : View.INVISIBLE);
        disMoney.setVisibility(paytype == 0 ? View.VISIBLE : View.INVISIBLE);
        allMoneyD.setVisibility(paytype == 0 ? View.VISIBLE : View.INVISIBLE);
        sendIntegralTvB.setVisibility(paytype == 0 ? View.VISIBLE : View.INVISIBLE);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for request code 6633 updates the remark; the returned data
        // must then carry the "remark" extra.
        if (resultCode == RESULT_OK && requestCode == 6633) {
            remarkTv.setText(data.getStringExtra("remark"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches choosable and unchoosable addresses for this user and store, then opens the picker.
     * Error messages are read from "description", not "message".
     */
    private void refushOrderAllAddress() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        OkGo.<JSONObject>post(UrlUtil.addOrderAllAddress())
                .tag(this)
                .params("userId", userInfo.getId())
                .params("storeId", storeid)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();

                        Log.e("测试3", body.toString());

                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray choosable = JSONArray.parseArray(body.getString("choosable"));
                            JSONArray unChoosable = JSONArray.parseArray(body.getString("unChoosable"));

                            mChoosables.clear();
                            mUnchoosables.clear();

                            // A missing array leaves its list empty instead of failing.
                            if (choosable != null) {
                                for (Object o : choosable) {
                                    mChoosables.add(JSON.parseObject(o.toString(), Choosable.class));
                                }
                            }


                            if (unChoosable != null) {
                                for (Object o : unChoosable) {
                                    mUnchoosables.add(JSON.parseObject(o.toString(), Choosable.class));
                                }
                            }

                            showAddressDialog();
                        } else {
                            new TipDialog(PlaceOrderActivity.this, body.getString("description")).show();
                        }
                        body.clear();
                    }
                });

    }

    /**
     * Builds a new full-width bottom dialog each time, with both address lists, and wires up
     * selection, closing and adding an address.
     */
    public void showAddressDialog() {
        addressDialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_addressdialog, null, false);
        AutoUtils.auto(view);
        ButterKnife.bind(view);
        addressDialog.setContentView(view);
        addressDialog.setCanceledOnTouchOutside(true);

        closeImage = ButterKnife.findById(view, R.id.closeImage);
        canUseAddress = ButterKnife.findById(view, R.id.canUseAddress);
        noCanUseAddress = ButterKnife.findById(view, R.id.noCanUseAddress);
        addStoreAddress = ButterKnife.findById(view, R.id.addStoreAddress);
        noData = ButterKnife.findById(view, R.id.noData);
        yesData = ButterKnife.findById(view, R.id.yesData);

        // The empty view appears only when both lists are empty.
        if (mChoosables.size() == 0 && mUnchoosables.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            yesData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.INVISIBLE);
            yesData.setVisibility(View.VISIBLE);
        }

        mChoosableAdapter = new ChoosableAdapter(R.layout.item_choosables, mChoosables);
        uChoosableAdapter = new ChoosableAdapter(R.layout.item_choosables, mUnchoosables);
        // Scrolling is turned off in both lists so that the dialog's own NestedScrollView scrolls
        // them together.
        canUseAddress.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        noCanUseAddress.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        canUseAddress.setAdapter(mChoosableAdapter);
        noCanUseAddress.setAdapter(uChoosableAdapter);

        Window dialogWindow = addressDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = display.getWidth();
        dialogWindow.setAttributes(p);
        addressDialog.getWindow().setGravity(Gravity.BOTTOM);
        addressDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Dims the activity window while the dialog is open; the dismiss listener restores full
        // opacity on every kind of close.
        SmallUtils.backgroundAlpha(this, 0.5f);
        addressDialog.show();
        addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SmallUtils.backgroundAlpha(PlaceOrderActivity.this, 1f);
            }
        });

        //关闭对话框
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });

        //不可配送地址的点击事件
        uChoosableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchoosable addresses can be picked only when distributionType is 2, and then
                // only after the fee check and the warning dialog.
                if (mBasicsSettingsInfo.getDistributionType() == 2) {
                    Address a = JSON.parseObject(JSON.toJSONString(mUnchoosables.get(position)), Address.class);
                    getDeliveryFee(a);
                }
            }
        });

        mChoosableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the choosable entry into an Address through JSON, sets it as current and
                // fetches its fee, which then reloads the totals.
                mAddress = JSON.parseObject(JSON.toJSONString(mChoosables.get(position)), Address.class);
                addressDialog.dismiss();
                getDeliveryFee2(mAddress, storeid);
            }
        });

        addStoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(addStoreAddressActivity.class);
                addressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the fee for an unchoosable address, updates the arrival time label and asks the user
     * to confirm. allCourierCost is updated only after confirmation, through getDeliveryFee2.
     */
    private void getDeliveryFee(Address mAddress) {

        OkGo.<JSONObject>post(UrlUtil.songBeideliveryCost())
                .tag(this)
                .params("addressId", mAddress.getId())
                .params("storeId", storeid)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();

                        Log.e("测试3", body.toString());

                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));

                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                                // Estimated arrival is the current HH:mm plus estimatedTime, added
                                // by TimeUtils.TimeAdd. A ParseException leaves the label
                                // unchanged.
                                String firstTime = simpleDateFormat.format(new Date(System.currentTimeMillis())); // 取得系统时间。
                                timeAdd.setText("大约" + TimeUtils.TimeAdd(firstTime, body.getInteger("estimatedTime") + "") + "送达");
                            } catch (ParseException e) {

                            }
                            showGoBeyondAddress(mAddress, StringUtil.doubleFormat(body.getBigDecimal("allCourierCost").setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));


                        } else {
                            new TipDialog(PlaceOrderActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }
                });


    }

    /**
     * Warning dialog for an out-of-range address. Confirming makes that address current, fetches
     * its fee through getDeliveryFee2 and closes the address dialog if one is open.
     */
    private void showGoBeyondAddress(Address address, String data) {
        WarningDialog mWarningDialog = new WarningDialog(this, 40);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();

                mAddress = address;
                getDeliveryFee2(mAddress, storeid);

                if (addressDialog != null) {
                    addressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Picks the default delivery address from the choosable list: the last one marked default,
     * otherwise the first, then fetches its fee. With no usable address, it goes straight to the
     * red packet reload.
     */
    private void getAddressList(String userId) {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        OkGo.<JSONObject>post(UrlUtil.addOrderAllAddress())
                .tag(this)
                .params("userId", userInfo.getId())
                .params("storeId", storeid)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();

                        Log.e("测试3", body.toString());


                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray data = JSON.parseArray(body.getString("choosable"));

                            if (data != null && data.size() > 0) {

                                ArrayList<Address> mcAddress = new ArrayList<>();
                                mcAddress.clear();
                                for (Object o : data) {
                                    Address address = JSON.parseObject(o.toString(), Address.class);
                                    // Only addresses whose getTelephone value equals "2" are kept
                                    // as candidates.
                                    if (address.getTelephone().equals("2")) {
                                        mcAddress.add(address);
                                    }
                                }

                                boolean isDefault = false;
                                int nowPos = 0;
                                // The loop does not stop at a match, so when several addresses are
                                // marked default the last one wins.
                                for (int i = 0; i < mcAddress.size(); i++) {
                                    if ("1".equals(mcAddress.get(i).getIsDefault())) {
                                        mAddress = mcAddress.get(i);
                                        isDefault = true;
                                        nowPos = i;
                                    }
                                }

                                if (isDefault) {
                                    isCheck = true;
                                    mAddress = mcAddress.get(nowPos);
                                    getDeliveryFee2(mAddress, storeid);
                                } else {
                                    if (mcAddress.size() > 0) {
                                        isCheck = true;
                                        mAddress = mcAddress.get(0);
                                        getDeliveryFee2(mAddress, storeid);
                                    } else {
                                        // With no candidate, isCheck stays true, so showTopStatus
                                        // shows the no-address prompt in the delivery layout.
                                        isCheck = true;
                                        querySureMergeCommission(isCheck);
                                    }
                                }

                            } else {
                                querySureMergeCommission(isCheck);
                            }
                        } else {
                            new TipDialog(PlaceOrderActivity.this, body.getString("description")).show();
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // Retries with the same argument after a network error, with no limit.
                        getAddressList(userId);
                    }
                });

    }

    /**
     * Fetches the fee for the chosen address, stores allCourierCost, fills the address row and the
     * arrival time, then reloads the red packets to recompute. Every caller sets mAddress to the
     * same address before calling, so the addressId sent matches.
     */
    private void getDeliveryFee2(Address address, String storeId) {

        OkGo.<JSONObject>post(UrlUtil.songBeideliveryCost())
                .tag(this)
                .params("addressId", mAddress.getId())
                .params("storeId", storeId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试3", body.toString());
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            mAddress = address;

                            // The fee is rounded half-up to two decimals; payMoney and the order's
                            // deliverMoney use this value.
                            allCourierCost = body.getBigDecimal("allCourierCost").setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


                            if (mAddress != null) {
                                addressText.setText(mAddress.getAreaInfo() + mAddress.getDoorInformation());
                                trueNameTv.setText(mAddress.getTrueName());
                                mobileTv.setText(mAddress.getMobile());
                            }

                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                                String firstTime = simpleDateFormat.format(new Date(System.currentTimeMillis())); // 取得系统时间。
                                timeAdd.setText("大约" + TimeUtils.TimeAdd(firstTime, body.getInteger("estimatedTime") + "") + "送达");
                            } catch (ParseException e) {

                            }

                            // Recomputes with the current isCheck once the fee is known.
                            querySureMergeCommission(isCheck);
                        } else {
                            new TipDialog(PlaceOrderActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }
                });

    }

    /**
     * 下单第一步，获取数据并用公钥加密
     */
    private void getRSAKey() {
        // Step one: gets a value from the server, encrypts it with the constant public key through
        // RSAUtils, Base64-encodes it and passes it to getAESKey. If encryption throws, the
        // unencrypted server string is passed on instead.
        OkGo.<JSONObject>get(UrlUtil.getRSAKey())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试数据123", body.toString());
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            if (body.containsKey("data") && body.getString("data") != null) {
                                String rsaKey = body.getString("data");
                                try {
                                    String modulus = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB";

                                    rsaKey = Base64.encode(RSAUtils.encryptByPublicKey(rsaKey.getBytes(), modulus));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getAESKey(rsaKey);
                            }
                        } else {
                            // A non-200 response or a network error puts isDoingPay back to 0, so
                            // the user can try again.
                            isDoingPay = 0;
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        isDoingPay = 0;
                    }
                });
    }

    /**
     * 下单第二步，附带RSA加密后的数据，到后台获取AES密钥
     */
    private void getAESKey(String rsaKey) {
        // Step two: sends the encrypted value with type "android" and receives the AES key used to
        // encrypt the order.
        Log.e("BuyStoreGoodsActivity", "rsaKey: " + rsaKey);
        OkGo.<JSONObject>get(UrlUtil.getAESKey())
                .tag(this)
                .params("type", "android")
                .params("data", rsaKey)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            //2.获取aes秘钥
                            if (body.containsKey("data") && body.getString("data") != null) {
                                String aesKey = body.getString("data");
                                encryOrderData(aesKey);
                            }
                        } else {
                            isDoingPay = 0;
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        isDoingPay = 0;
                    }
                });
    }

    /**
     * 下单第三步，用AES密钥加密订单数据并提交
     */
    private void encryOrderData(String aesKey) {
        // Step three: builds the order object from the shared fields, encrypts its JSON with the
        // AES key, Base64-encodes it and submits it through addOrderInfo.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        ShoppingOrderPreAddDTO shoppingOrderPreAddDTO = new ShoppingOrderPreAddDTO();


        //!-配送地址
        if (mBasicsSettingsInfo.getDistributionType() == 1 && mBasicsSettingsInfo.getDeliveryType()==1) {
            // An address is required only when distributionType and deliveryType are both 1 and
            // the order is a delivery. Otherwise the store address is sent as the address text.
            if (mAddress == null && sendOrPick == 0&&mBasicsSettingsInfo.getDeliveryType()==1) {
                new TipDialog(PlaceOrderActivity.this, "请选择配送地址").show();
                isDoingPay = 0;
                return;
            }
            if (mAddress != null) {
                shoppingOrderPreAddDTO.setAddressText(mAddress.getAreaInfo() + mAddress.getDoorInformation());
                shoppingOrderPreAddDTO.setLngAndLat(mAddress.getLngAndLat());
            }

        } else {
            shoppingOrderPreAddDTO.setAddressText(mStore.getAddress());
        }

        //!-店铺Id
        shoppingOrderPreAddDTO.setUserid(mStore.getUserId() == null ? String.valueOf(mStore.getId()) : mStore.getUserId());
        //!-用户Id
        shoppingOrderPreAddDTO.setBuyUserId(userInfo.getId() + "");
        //!-优惠券金额 传-0
        shoppingOrderPreAddDTO.setCouponmoney(0);
        //!-优惠券金额 传-0
        shoppingOrderPreAddDTO.setCoupons(0.0);
        //!-配送费
        shoppingOrderPreAddDTO.setDeliverMoney(sendOrPick == 0 ? allCourierCost : 0);

        //!-配送方式
        if ((sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1)) {
            // The distribution code is "3" for a delivery with distributionType 2, "2" for any
            // other delivery, and "1" for pick-up.
            if (mBasicsSettingsInfo.getDistributionType() == 2) {
                shoppingOrderPreAddDTO.setDistributionType("3");
            } else {
                shoppingOrderPreAddDTO.setDistributionType("2");
            }
        } else {
            shoppingOrderPreAddDTO.setDistributionType("1");
        }

        ArrayList<UpGoodsItem> mUpGoodsItems = new ArrayList<>();
        mUpGoodsItems.clear();

        //!-商品集合，其中包含了商品的各种参数信息-
        for (int i = 0; i < mGoodsInfoList.size(); i++) {
            // One upload item per selected goods item, carrying its count, SKU id, prices, points
            // and packing amount.
            ShopGoodsInfo item = mGoodsInfoList.get(i);

            UpGoodsItem upGoodsItem = new UpGoodsItem();
            upGoodsItem.setGoodsid(item.getGoodsid());
            upGoodsItem.setCount(item.getChooseSkuNumber());
            upGoodsItem.setGoodsPropertyOnly(item.getChooseUpPropertyString());
            upGoodsItem.setVipprice(item.getChooseGoodsSkuVos().getVipPrice());
            upGoodsItem.setIntegralPrice(item.getChooseGoodsSkuVos().getIntegralPrice());
            upGoodsItem.setCommission(item.getChooseGoodsSkuVos().getGiveIntegral());
            // The line total is vipPrice times count, passed through StringUtil.doubleToAccuracy;
            // for example 12.5 times 2 gives 25.0.
            double toSku = Double.valueOf(StringUtil.doubleToAccuracy(mGoodsInfoList.get(i).getChooseGoodsSkuVos().getVipPrice() * mGoodsInfoList.get(i).getChooseSkuNumber()));
            upGoodsItem.setGoodsTotlaMoney(toSku);
            upGoodsItem.setGoodsDetails(item.getGoodsDetails());
            upGoodsItem.setGoodsname(item.getGoodsname());
            upGoodsItem.setTypeId(item.getTypeid());
            upGoodsItem.setGoodsSkuId(item.getChooseGoodsSkuVos().getId());

            upGoodsItem.setCommission(item.getChooseGoodsSkuVos().getGiveIntegral());
            upGoodsItem.setGoodsDescImgs(item.getGoodsDescImgs());
            upGoodsItem.setGoodsDesc(item.getGoodsDesc());
            upGoodsItem.setSalecount(item.getSalecount());
            upGoodsItem.setGoodsimg(item.getGoodsimg());
            upGoodsItem.setDeliveryDate(item.getDeliveryDate());
            upGoodsItem.setGoodssn(item.getGoodssn());
            //!-没有就传0
            upGoodsItem.setGoodsTypeId("" + item.getTypeid());
            //!-商品单价
            upGoodsItem.setPrice(item.getChooseGoodsSkuVos().getPrice());
            //包装费
            upGoodsItem.setPackingAmount(item.getPackingAmount());
            mUpGoodsItems.add(upGoodsItem);

        }
        // The goods list is sent as a JSON string field inside the order object.
        shoppingOrderPreAddDTO.setGoodsList(JSON.toJSONString(mUpGoodsItems));

        //！-是否积分支付
        shoppingOrderPreAddDTO.setIdentifying(paytype == 1 ? 1 : 0);

        //!-用户地址ID
        shoppingOrderPreAddDTO.setAddressId((sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1 && mAddress != null) ? mAddress.getId() : 0);

        //!-备注
        shoppingOrderPreAddDTO.setOrderremarks(remarkTv.getText().toString().trim());

        // Order source and payment method are fixed values on this screen.
        shoppingOrderPreAddDTO.setOrdersrc("0");
        //!-支付方式（订单页默认传1）
        shoppingOrderPreAddDTO.setPaytype("1");

        //!-店铺照片
        shoppingOrderPreAddDTO.setStoreImage(mStore.getPhotoUrl());
        //!-店铺手机号
        shoppingOrderPreAddDTO.setStoreIphone(mStore.getTelephone() != null && !mStore.getTelephone().equals("") ? mStore.getTelephone() : mStore.getMobile());
        //!-店铺名字
        shoppingOrderPreAddDTO.setStoreName(mStore.getTrueName());
        //!-总的订单金额
        shoppingOrderPreAddDTO.setTotalmoney(payMoney > 0 ? payMoney : 0.1);

        //!-是否使用优惠券-----------------------------------------------------------1则使用否则传0
        shoppingOrderPreAddDTO.setIsCoupons(0);
        //!-优惠券ID-----------------------------------------------------------优惠券
        shoppingOrderPreAddDTO.setUserCouponId("");


        //包装费用
        //如果是贝导配送 并且是平台配送 则传值
        shoppingOrderPreAddDTO.setPackagingCostsOnly(mBasicsSettingsInfo.getDistributionType() == 2 && mBasicsSettingsInfo.getPackagingType() == 1 && sendOrPick == 0 && mBasicsSettingsInfo.getDeliveryType() == 1 ? mBasicsSettingsInfo.getPackagingCosts() : 0);

        //减免配送费
        shoppingOrderPreAddDTO.setReduceDeliverMoney(reduceDeliverMoney);

        //!-满减集合
        if (storeFullReduceDataNow != null) {
            // The matched tier is sent only when one matched in the last cash-mode recomputation.
            shoppingOrderPreAddDTO.setStoreFullReduceData(storeFullReduceDataNow);
        }

        // The new-customer reduction and the red packet are sent only for cash orders, matching
        // the subtractions made in showTopStatus.
        if (paytype == 0) {
            //!-新用户立减 没有则传0
            shoppingOrderPreAddDTO.setNewCustomerMoney(mStore.getIsNewCustomerSubtract() == 1 ? mStore.getNewCustomerMoney() : 0);

            //！-当前店铺使用红包所得
            if (nowCommission != null) {
                //！-当前店铺使用红包ID
                shoppingOrderPreAddDTO.setUseRedPacketId(nowCommission.getCommissionId());
                //！-当前店铺使用红包金额
                shoppingOrderPreAddDTO.setUseRedPacketMoney(nowCommission.getCommissionMoney());
            }
        }


        String jsonString = JSON.toJSONString(shoppingOrderPreAddDTO);
        Log.e("BuyStoreGoodsActivity", "shoppingOrderPreAddDTO: " + jsonString);
        try {
            // If encryption throws, the stack trace is printed and no order is submitted.
            String encrypt = Base64.encode(AesEncryptUtils.aesEncryptToBytes(jsonString, aesKey));
            addOrderInfo(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 下单实施
     *
     * @param shoppingOrderPreAddDTO
     */
    private void addOrderInfo(String shoppingOrderPreAddDTO) {
        // Wraps the Base64 order text in a JSON object and posts it as the request body. On code
        // 200 it opens the payment screen with the returned order number and amount.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("", shoppingOrderPreAddDTO);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These two events are posted before the request is sent, whatever the outcome.
        EventBusUtil.post(new MessageEvent<>(9709625));
        EventBusUtil.post(new MessageEvent<>(1319737));

        OkGo.<JSONObject>post(UrlUtil.getaddOrderInfoTwoURL())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The guard is released as soon as any response arrives, whether it
                        // succeeds or fails.
                        isDoingPay = 0;
                        JSONObject body = response.body();

                        Logger.d(body);
                        if (body.containsKey("code") && body.getInteger("code") == 200) {

                            isDoingPay = 0;
                            body = JSON.parseObject(body.getString("data"));

                            Bundle bundle = new Bundle();
                            bundle.putString("sn", body.getString("orderno"));
                            bundle.putBoolean("type", false);
                            bundle.putBoolean("formGoods", true);
                            bundle.putInt("goodsType", 2);
                            bundle.putInt("storeType", 1);
                            // The amount passed to the payment screen is the server's totalmoney,
                            // not the local payMoney.
                            bundle.putDouble("amount", body.getDouble("totalmoney"));
                            bundle.putBoolean("isCloseLastActivity", false);
                            // Passes this class so the payment screen can close it, while
                            // isCloseLastActivity is false.
                            bundle.putSerializable("closeActivity", PlaceOrderActivity.class);

                            EventBusUtil.post(new MessageEvent<>(1255750));

                            startActivity(RechargeActivity.class, bundle);

                        } else {
                            new TipDialog(PlaceOrderActivity.this, body.getString("message")).show();
                            isDoingPay = 0;
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        isDoingPay = 0;
                    }
                });
    }

    /**
     * Loads the slideshow with appType 1 and type 2. It shows the banner with circle indicators
     * and five-second autoplay, or hides the wrapper when any step fails.
     */
    private void getBannerListShow() {

        OkGo.<JSONObject>get(UrlUtil.queryShoppingSlideshow())
                .tag(this)
                .params("appType", 1)
                .params("type", 2)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试nn", body.toString());
                        try {
                            if (body.getInteger("code") == 200) {
                                JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                                JSON.parseArray(body.getString("data"));
                                OrderBnaderLy.setVisibility(View.VISIBLE);
                                OrderBnader.setImageLoader(new HomeBannerGlide2()).setImages(jsonArray)
                                        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                                        .setBannerAnimation(Transformer.Default).isAutoPlay(true)
                                        .setDelayTime(5000).start();

                                jsonArray.clear();
                            } else {
                                OrderBnaderLy.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            OrderBnaderLy.setVisibility(View.GONE);
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        OrderBnaderLy.setVisibility(View.GONE);
                    }
                });
    }

}
