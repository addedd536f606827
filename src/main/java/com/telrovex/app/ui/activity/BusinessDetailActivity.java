/*
 * Shows one store's header details and a paged list of its goods, and lets the user build a
 * basket, buy a single item at once, exchange points for an item, pay the store directly, search
 * the goods, open a map app, or share the store. initData reads the StoreInfo passed in the
 * intent, fills the header and loads page 1 through queryShoppingInfo, which appends each page to
 * mGoodsInfoList behind the adapter. initEvent wires refresh, load-more and row buttons to that
 * list and adapter, so it needs initData to have run first. mTotal, mTotalPrice and mTotalOldPrice
 * change together with each item's counts, and setBottomStatus redraws the bottom bar from them.
 */
package com.telrovex.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.ShopGoodsAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.PlaceOrderActivity;
import com.telrovex.app.ui.activity.SearchShopGoodsActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.BusinessInfoDialog;
import com.telrovex.app.view.ClassicsHeaderDefault;
import com.telrovex.app.view.GoodsInfoDialog;
import com.telrovex.app.view.TipDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Implements View.OnClickListener only for the share sheet's buttons, which showShareDialog wires
 * to this activity; the other buttons go through the ButterKnife clickView method or anonymous
 * listeners.
 */
public class BusinessDetailActivity extends BaseActivity implements View.OnClickListener {
    @Nullable
    @BindView(R.id.iv_businessdetail_image)
    ImageView mIvImage;
    @Nullable
    @BindView(R.id.iv_businessdetail_store_post)
    TextView mIvPost;
    @Nullable
    @BindView(R.id.ll_businessdetail_store_coupon)
    LinearLayout mLlCoupon;
    @Nullable
    @BindView(R.id.rv_businessdetail_list)
    RecyclerView mRvList;
    @Nullable
    @BindView(R.id.srl_businessdetail_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Pay-the-bill button; setBottomStatus makes it unclickable while the basket has goods and
     * clickable again when the basket is cleared.
     */
    @Nullable
    @BindView(R.id.tv_businessdetail_pay)
    TextView tv_businessdetail_pay;
    @Nullable
    @BindView(R.id.tv_businessdetail_store_area)
    TextView mTvArea;
    @Nullable
    @BindView(R.id.tv_businessdetail_store_coupon)
    TextView mTvCoupon;
    @Nullable
    @BindView(R.id.tv_businessdetail_store_discount)
    TextView mTvDiscount;
    @Nullable
    @BindView(R.id.tv_businessdetail_store_distance)
    TextView mTvDistance;
    @Nullable
    @BindView(R.id.tv_businessdetail_store_name)
    TextView mTvName;
    @Nullable
    @BindView(R.id.tv_businessdetail_old)
    TextView mTvOld;
    @Nullable
    @BindView(R.id.tv_businessdetail_post)
    TextView mTvPost;
    @Nullable
    @BindView(R.id.tv_businessdetail_store_sales)
    TextView mTvSales;
    /**
     * Submit button; its selected state, set by setBottomStatus, switches its text between the
     * submit label and the minimum-order amount.
     */
    @Nullable
    @BindView(R.id.tv_businessdetail_sure)
    TextView mTvSure;
    @Nullable
    @BindView(R.id.tv_businessdetail_total)
    TextView mTvTotal;
    /**
     * Not typed into here: tapping it opens the separate search screen for this store.
     */
    @Nullable
    @BindView(R.id.et_store_search)
    TextView etStoreSearch;
    @Nullable
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @Nullable
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Share sheet, kept in a field so onClick can dismiss it once a share target is chosen.
     */
    private Dialog mBottomDialog;
    /**
     * Store image URL, built once in initData and reused by the store info dialog.
     */
    private StringBuffer mBuffer;
    /**
     * Minimum order amount parsed from getCard; it stays 0 when parsing fails, and every order
     * path compares the order value against it.
     */
    private double mCard;
    /**
     * Delivery fee parsed from getEcSalt, shown in the delivery text and sent to the order screen
     * as "post"; 0 on parse failure.
     */
    private double mEcSalt;
    private EditText mEtSearch;
    /**
     * Item shown in the open goods dialog; the dialog's listeners read this field, not a captured
     * copy.
     */
    private ShopGoodsInfo mGoodsInfo;
    private GoodsInfoDialog mGoodsInfoDialog;
    /**
     * Backs the adapter; items are changed in place when counts change, and the whole list is what
     * the submit button sends.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    private StoreInfo mInfo;
    private double mLat;
    private double mLng;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * Units selected across all goods; the submit button refuses to continue while it is 0.
     */
    private int mTotal;
    private double mTotalOldPrice;//记录选择商品的市场价格
    private double mTotalPrice;//记录选择商品的价格
    /**
     * True while a pull-to-refresh request is in flight, false for load-more; the callback reads
     * it to finish the matching animation and to roll back the page on error.
     */
    private boolean mUpOrDown;
    /**
     * One-based page number sent as the "start" parameter.
     */
    private int mPageNumber=1;
    //微信分享
    private IWXAPI mWxapi;
    //qq分享
    private Tencent mTencent;
    /**
     * Supplies the layout for the base class to inflate.
     */
    @Override
    protected int initView() {
        return R.layout.activity_businessdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The WeChat handle is registered with the app id before either WeChat share method calls
        // sendReq on it.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        // QQ handle used by shareToQQ.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mTvTitle.setText("联盟店");
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));

        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));

        // The starting intent must carry a StoreInfo under "info"; every later step of this method
        // dereferences it without a null check.
        mInfo = getIntent().getParcelableExtra("info");

        mBuffer = new StringBuffer();
        //按图片类型拼接店铺图片地址
        if(mInfo.getPhotoType().equals("0")){
            // Photo type "0" appends the photo path directly; any other value adds the business
            // folder first. getPhotoType must not be null.
            mBuffer.append("http://image.shop.example/consumer/").append(mInfo.getPhotoUrl());
        }
        else {
            mBuffer.append("http://image.shop.example/consumer/").append("business/").append(mInfo.getPhotoUrl());
        }

        // Loads the store image with all four corners rounded by radius 15 and no margin.
        Glide.with(this)
                .load(mBuffer.toString())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(mIvImage);

        mTvName.setText(mInfo.getTrueName());
        mTvSales.setText(String.format("月销%1$s", mInfo.getTotalSales()));
        // The post badge shows only when backCard equals "1"; getBackCard must not be null here or
        // in the later checks.
        mIvPost.setVisibility(mInfo.getBackCard().equals("1")?View.VISIBLE:View.GONE);
        mTvDiscount.setText(String.format("折扣商品%1$s折起", mInfo.getFaceCard()));
        mTvCoupon.setText(mInfo.getStoreActivity());
        // INVISIBLE keeps the coupon row's space when there is no activity text; an empty string
        // still counts as present and shows the row.
        mLlCoupon.setVisibility(mInfo.getStoreActivity() == null ? View.INVISIBLE : View.VISIBLE);
        int distance = mInfo.getDistance();
        // Integer division drops the remainder, for example 2500 shows "2km", 1000 shows "1km" and
        // 999 shows "999m".
        mTvDistance.setText(distance >= 1000 ? String.format("%1$skm", distance / 1000) : String.format("%1$sm", distance));
        mTvArea.setText(mInfo.getStoreArea());
        mLng = mInfo.getLng();
        mLat = mInfo.getLat();
        // If either value fails to parse, including a null string, both are set to 0; for example
        // card "20" with fee "abc" leaves the minimum order at 0 as well.
        try {
            mCard = Double.parseDouble(mInfo.getCard());
            mEcSalt = Double.parseDouble(mInfo.getEcSalt());
        } catch (Exception e) {
            mCard = 0;
            mEcSalt = 0;
        }
        // Only stores with backCard "1" show the fee and both delivery options; others show
        // pick-up only.
        if (mInfo.getBackCard().equals("1")) {
            mTvPost.setText(String.format("另需配送费 ¥ %1$s | 支持商家配送和到店自取", mEcSalt));
        } else {
            mTvPost.setText("仅支持到店自取");
        }
        mGoodsInfoList = new ArrayList<>();
        // The adapter gets the same list object this activity fills, so appending to
        // mGoodsInfoList and notifying is enough to show new rows.
        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mGoodsInfoList,this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mShopGoodsAdapter);
        ((DefaultItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts the bottom bar with zero totals and the unselected state.
        setBottomStatus(false, mTotalPrice, mTotalOldPrice);
        // First page with an empty name, so no goodsName filter is sent.
        queryShoppingInfo(storeId(), mPageNumber, "");
        //沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {
        // Both handlers reuse queryShoppingInfo; mUpOrDown is set before each call so its callback
        // finishes the right animation.
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is advanced before the request; onError moves it back if the request
                // fails.
                queryShoppingInfo(
                        storeId(),
                        ++mPageNumber,
                        ""
                );
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is emptied first because onSuccess appends rather than replaces, so
                // page 1 would otherwise be added after the old rows.
                if (mGoodsInfoList.size() > 0) {
                    mGoodsInfoList.clear();
                    mShopGoodsAdapter.notifyDataSetChanged();
                }
                // The totals return to zero on refresh and the bottom bar goes back to the
                // unselected state.
                clearBasket();
                // Reloads page 1 with no name filter, dropping any search the popup applied.
                queryShoppingInfo(
                        storeId(),
                        mPageNumber,
                        ""
                );
            }
        });
        // A row tap opens the goods detail dialog for that position.
        mShopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showGoodSinfo(position);
            }
        });
        // One listener serves every row button; it branches on the clicked view's id and always
        // redraws the row at the end.
        mShopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch below works on this list item itself, so count changes show up in
                // the list and in any later submit.
                ShopGoodsInfo shopGoodsInfo = mGoodsInfoList.get(position);
                if (view.getId() == R.id.iv_item_businessdetail_sub) {
                    // The guard checks both mTotal, the count across all goods, and this item's
                    // own count.
                    if (mTotal > 0 && shopGoodsInfo.getSelectorCount() > 0) {
                        // Count, per-item counts and both totals move together; the totals are
                        // plain double sums, shown with two decimals by setBottomStatus.
                        --mTotal;
                        shopGoodsInfo.setCount(shopGoodsInfo.getCount() - 1);
                        shopGoodsInfo.setSelectorCount(shopGoodsInfo.getSelectorCount() - 1);
                        mTotalPrice = mTotalPrice - shopGoodsInfo.getVipprice();
                        mTotalOldPrice = mTotalOldPrice - shopGoodsInfo.getMarketprice();
                        setBottomStatus(true, mTotalPrice, mTotalOldPrice);
                    }
                }
                if (view.getId() == R.id.iv_item_businessdetail_add) {
                    // Stock check, for example stock 3 with 3 already selected gives 4 > 3 and
                    // shows the out-of-stock tip.
                    if (shopGoodsInfo.getSelectorCount() + 1 > shopGoodsInfo.getGoodsstock()) {
                        new TipDialog(BusinessDetailActivity.this, "该商品库存不足").show();
                    } else {
                        // Mirror of the subtract branch: one unit added to the total, to both item
                        // counts and to both price totals.
                        ++mTotal;
                        shopGoodsInfo.setSelectorCount(shopGoodsInfo.getSelectorCount() + 1);
                        shopGoodsInfo.setCount(shopGoodsInfo.getCount() + 1);
                        mTotalPrice = mTotalPrice + shopGoodsInfo.getVipprice();
                        mTotalOldPrice = mTotalOldPrice + shopGoodsInfo.getMarketprice();
                        setBottomStatus(true, mTotalPrice, mTotalOldPrice);
                    }
                }



                //立即购买，跳转到订单界面
                if (view.getId() == R.id.gotoreforder) {

                    // Buy-now sends a one-item list with count 1 and decides store delivery from
                    // that single item's price, without touching the basket totals.
                    ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                    reflist.clear();
                    // This is the same list item, not a copy, so its counts must be saved before
                    // being overwritten with 1.
                    ShopGoodsInfo newshopGoodsInfo = shopGoodsInfo;
                    int oldSelectorCount = newshopGoodsInfo.getSelectorCount();
                    int oldCount = newshopGoodsInfo.getCount();
                    newshopGoodsInfo.setSelectorCount(1);
                    newshopGoodsInfo.setCount(1);
                    double newTotalPrice = shopGoodsInfo.getVipprice();
                    double newTotalOldPrice = shopGoodsInfo.getMarketprice();
                    reflist.add(newshopGoodsInfo);
                    int newTotal=1;
                    if (newTotal == 0) {
                        new TipDialog(BusinessDetailActivity.this, "还未选购商品!").show();
                    } else {
                        // The stored user JSON under key "u"; null or empty means not logged in.
                        String i = PreferencesUtil.getString("u", true);
                        if (i != null && !i.isEmpty()) {
                            UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                            Intent intent = new Intent(BusinessDetailActivity.this, PlaceOrderActivity.class);
                            intent.putExtra("list", reflist);
                            // The order screen receives the store, the user id, the stored user
                            // string under "mobile" and the delivery fee.
                            intent.putExtra("store", mInfo);
                            intent.putExtra("id", userInfo.getId());
                            intent.putExtra("mobile", i);
                            intent.putExtra("post", mEcSalt);  //快递费
                            intent.putExtra("backCard", mInfo.getBackCard());
                            //订单金额未达到起送金额时不使用店铺配送
                            if (Double.valueOf(doubleFormat(newTotalPrice)) >= Double.valueOf(doubleFormat(mCard))) {
                                intent.putExtra("backCard", mInfo.getBackCard());
                            } else {
                                intent.putExtra("backCard", "0");
                            }
                            startActivity(intent);
                            reflist.clear();
                            // After the order screen is started, the shared item's counts are set
                            // back to their previous values. The notifyItemChanged call at the end
                            // of this listener redraws the row with those values.
                            newshopGoodsInfo.setSelectorCount(oldSelectorCount);
                            newshopGoodsInfo.setCount(oldCount);
                        } else {
                            new TipDialog(BusinessDetailActivity.this, "还未登录").show();
                        }

                    }

                }


                //积分抵换 跳转到订单界面
                if (view.getId() == R.id.gotoyesorder) {

                    // Points exchange sends the item with count 1, no delivery fee and backCard
                    // "0"; the count is set on the list item itself and is not restored.
                    String i = PreferencesUtil.getString("u", true);
                    if (i != null && !i.isEmpty()) {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(BusinessDetailActivity.this, PlaceOrderActivity.class);
                        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
                        list.clear();

                        ShopGoodsInfo goodsInfo = mGoodsInfoList.get(position);
                        goodsInfo.setCount(1);
                        list.add(goodsInfo);
                        intent.putExtra("list", list);
                        intent.putExtra("store", mInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("post", 0);
                        intent.putExtra("backCard", "0");

                        // The price is cast to int before comparing, so a price of 99.9 needs only
                        // 99 points.
                        if (userInfo.getIntegral() < (int) list.get(0).getVipprice()) {
                            Toast.makeText(BusinessDetailActivity.this, "积分不足", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(intent);
                        }

                    } else {
                        new TipDialog(BusinessDetailActivity.this, "还未登录").show();
                    }
                }

                // Runs after every branch, including when nothing changed, so the row always
                // reflects the item's current counts.
                mShopGoodsAdapter.notifyItemChanged(position);
            }
        });
        etStoreSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same id storeId gives the goods query, so the search screen looks at
                // this store.
                startActivity(
                        new Intent(BusinessDetailActivity.this, SearchShopGoodsActivity.class)
                                .putExtra("storeId", storeId()));
            }
        });
    }

    /** The store's id, or its user id when the id is 0. */
    private String storeId() {
        return mInfo.getId() == 0 ? mInfo.getUserId() : String.valueOf(mInfo.getId());
    }

    /** Sets the basket count and totals to zero and the bottom bar to the unselected state. */
    private void clearBasket() {
        mTotal = 0;
        mTotalPrice = 0;
        mTotalOldPrice = 0;
        setBottomStatus(false, mTotalPrice, mTotalOldPrice);
    }

    /**
     * Formats with exactly two decimals and at least one integer digit, for example 0.5 gives
     * "0.50" and 19.999 gives "20.00". DecimalFormat rounds half-even by default. The digits
     * always use a period as the decimal separator.
     */
    private String doubleFormat(double data){
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(data);
    }
    /**
     * Opens a fresh goods dialog for one row; its buttons change the same item, basket totals and
     * row as the list buttons do.
     */
    private void showGoodSinfo(int position) {
        mGoodsInfo = mGoodsInfoList.get(position);
        mGoodsInfoDialog = new GoodsInfoDialog(this);
        // Type 3 items are priced in points: the price gets the points suffix and the exchange
        // button's views are shown.
        if (mGoodsInfo.getTypeid() == 3) {
            mGoodsInfoDialog.showorhide();
            mGoodsInfoDialog.setPrice2(mGoodsInfo.getVipprice()+"积分");
            mGoodsInfoDialog.setV(View.VISIBLE);
            mGoodsInfoDialog.setVy(View.VISIBLE);
            mGoodsInfoDialog.setOnDClickListener(new GoodsInfoDialog.OnDClickListener() {
                @Override
                public void ondClick() {
                    String i = PreferencesUtil.getString("u", true);
                    if (i != null && !i.isEmpty()) {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(BusinessDetailActivity.this, PlaceOrderActivity.class);
                        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
                        list.clear();

                        // Uses the captured position, the same item as mGoodsInfo, and follows the
                        // same login and points checks as the row's exchange button.
                        ShopGoodsInfo goodsInfo = mGoodsInfoList.get(position);
                        goodsInfo.setCount(1);
                        list.add(goodsInfo);
                        intent.putExtra("list", list);
                        intent.putExtra("store", mInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("post", 0);
                        intent.putExtra("backCard", "0");

                        if (userInfo.getIntegral() < (int) list.get(0).getVipprice()) {
                            Toast.makeText(BusinessDetailActivity.this, "积分不足", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(intent);
                        }

                    } else {
                        new TipDialog(BusinessDetailActivity.this, "还未登录").show();
                    }
                }
            });
        } else {
            // Other types show the plain price and hide the exchange views.
            mGoodsInfoDialog.setPrice(mGoodsInfo.getVipprice());
            mGoodsInfoDialog.setV(View.GONE);
            mGoodsInfoDialog.setVy(View.GONE);
            // Type 4 shows the view set by setR and hides the one set by setRy; every other
            // non-points type does the reverse.
            if (mGoodsInfo.getTypeid() == 4){
                mGoodsInfoDialog.setR(View.VISIBLE);
                mGoodsInfoDialog.setRy(View.GONE);
            }else {
                mGoodsInfoDialog.setR(View.GONE);
                mGoodsInfoDialog.setRy(View.VISIBLE);
            }
        }
        mGoodsInfoDialog.setImage(mGoodsInfo.getUrl());
        mGoodsInfoDialog.setName(mGoodsInfo.getGoodsname());
        // A null description is replaced by a no-description placeholder text.
        mGoodsInfoDialog.setDesc(mGoodsInfo.getGoodsdesc() == null ? "暂无商品简介" : mGoodsInfo.getGoodsdesc());
        mGoodsInfoDialog.setCount(mGoodsInfo.getCount());
        //立即购买
        mGoodsInfoDialog.setOnRelickListener(new GoodsInfoDialog.OnRelickListener() {
            @Override
            public void ondClick() {
                // Same buy-now flow as the row button, saving and restoring the shared item's
                // counts around the start of the order screen.
                ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                reflist.clear();
                    ShopGoodsInfo newshopGoodsInfo = mGoodsInfo;
                    int oldSelectorCount = newshopGoodsInfo.getSelectorCount();
                    int oldCount = newshopGoodsInfo.getCount();
                    newshopGoodsInfo.setSelectorCount(1);
                    newshopGoodsInfo.setCount(1);
                    double newTotalPrice = mGoodsInfo.getVipprice();
                    double newTotalOldPrice = mGoodsInfo.getMarketprice();
                    reflist.add(newshopGoodsInfo);
                    int newTotal=1;
                    if (newTotal == 0) {
                        new TipDialog(BusinessDetailActivity.this, "还未选购商品!").show();
                    } else {
                        String i = PreferencesUtil.getString("u", true);
                        if (i != null && !i.isEmpty()) {
                            UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                            Intent intent = new Intent(BusinessDetailActivity.this, PlaceOrderActivity.class);
                            intent.putExtra("list", reflist);
                            intent.putExtra("store", mInfo);
                            intent.putExtra("id", userInfo.getId());
                            intent.putExtra("mobile", i);
                            intent.putExtra("post",mEcSalt);  //快递费
                            intent.putExtra("backCard", mInfo.getBackCard() );
                            // Only lowers backCard to "0" when the rounded price is under the
                            // minimum; otherwise the store's own value set just above is kept.
                            if (Double.valueOf(doubleFormat(newTotalPrice)) < Double.valueOf(doubleFormat(mCard))) {
                                intent.putExtra("backCard", "0");
                            }
                            // Sends 0 when the single item's price is below the minimum order,
                            // otherwise 1.
                            intent.putExtra("newTotalPrice", newTotalPrice < mCard ? 0 : 1);
                
                            startActivity(intent);
                            reflist.clear();
                            newshopGoodsInfo.setSelectorCount(oldSelectorCount);
                            newshopGoodsInfo.setCount(oldCount);
                        } else {
                            new TipDialog(BusinessDetailActivity.this, "还未登录").show();
                        }

                    }




            }
        });
        // Minus and plus in the dialog change the item, the basket totals and the bottom bar
        // exactly as the row buttons do.
        mGoodsInfoDialog.setOnLeftOrRightClickListener(new GoodsInfoDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                // As in the row buttons, the guard checks both the count across all goods and this
                // item's count.
                if (mTotal > 0 && mGoodsInfo.getSelectorCount() > 0) {
                    --mTotal;
                    mGoodsInfo.setSelectorCount(mGoodsInfo.getSelectorCount() - 1);
                    // The dialog is given the new count before the item is updated, so it shows
                    // getCount() minus one.
                    mGoodsInfoDialog.setCount(mGoodsInfo.getCount() - 1);
                    mGoodsInfo.setCount(mGoodsInfo.getCount() - 1);
                    mTotalPrice = mTotalPrice - mGoodsInfo.getVipprice();
                    mTotalOldPrice = mTotalOldPrice - mGoodsInfo.getMarketprice();
                    setBottomStatus(true, mTotalPrice, mTotalOldPrice);
                    // Redraws the list row so it matches the count just changed in the dialog.
                    mShopGoodsAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onRightClick() {
                // Same stock check as the row's add button.
                if (mGoodsInfo.getSelectorCount() + 1 > mGoodsInfo.getGoodsstock()) {
                    new TipDialog(BusinessDetailActivity.this, "该商品库存不足").show();
                } else {
                    ++mTotal;
                    mGoodsInfo.setSelectorCount(mGoodsInfo.getSelectorCount() + 1);
                    // As in onLeftClick, the dialog shows the new value before the item's count is
                    // raised.
                    mGoodsInfoDialog.setCount(mGoodsInfo.getCount() + 1);
                    mGoodsInfo.setCount(mGoodsInfo.getCount() + 1);
                    mTotalPrice = mTotalPrice + mGoodsInfo.getVipprice();
                    mTotalOldPrice = mTotalOldPrice + mGoodsInfo.getMarketprice();
                    setBottomStatus(true, mTotalPrice, mTotalOldPrice);
                    mShopGoodsAdapter.notifyItemChanged(position);
                }
            }
        });
        mGoodsInfoDialog.show();
    }

    @OnClick({
            R.id.store_left, R.id.ll_businessdetail_location, R.id.ll_businessdetail_detail, R.id.tv_businessdetail_sure,
            R.id.tv_businessdetail_pay, R.id.iv_activity_search_left, R.id.iv_right,R.id.iv_businessdetail_image,R.id.buinessshare
    })
    @Optional
    public void clickView(View view) {
        ArrayList<String> stringList;
        String i;
        switch (view.getId()) {
            case R.id.store_left:
                finish();
                break;
            case R.id.iv_right:
                showSearchPopu();
                break;
            case R.id.iv_activity_search_left:
                finish();
                break;
            // The image and the detail row both open the store info dialog with the URL built in
            // initData.
            case R.id.iv_businessdetail_image:
            case R.id.ll_businessdetail_detail:
                showBusinessDialog(mBuffer.toString(), mInfo);
                break;
            case R.id.ll_businessdetail_location:
                // Offers only the map apps found installed; with none, a tip is shown instead of
                // the sheet.
                stringList = isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap");
                if (stringList.size() > 0) {
                    showMapDialog(stringList.toArray(new String[stringList.size()]), mLng, mLat, mTvName.getText().toString());
                } else {
                    new TipDialog(this, "您还未安装百度地图或高德地图！").show();
                }
                break;
            // Paying the bill needs a login and sends the store id with payType 1.
            case R.id.tv_businessdetail_pay:
                //买单
                i = PreferencesUtil.getString("u", true);
                if (i != null && !i.isEmpty()) {
                    startActivity(
                            new Intent(this, PayBusinessActivity2.class)
                                    .putExtra("id", storeId())
                                    .putExtra("payType", 1)
                    );
                } else {
                    new TipDialog(this, "还未登录").show();
                }
                break;
            case R.id.tv_businessdetail_sure:
                // Submitting needs at least one selected unit and a login.
                if (mTotal == 0) {
                    new TipDialog(this, "还未选购商品!").show();
                } else {
                    i = PreferencesUtil.getString("u", true);
                    if (i != null && !i.isEmpty()) {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(this, PlaceOrderActivity.class);
                        // The full loaded list is sent, not only selected items; each item carries
                        // its own counts.
                        intent.putExtra("list", mGoodsInfoList);
                        intent.putExtra("store", mInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("post", mEcSalt);  //快递费
                        Log.e("测试mCard",mTotalPrice+","+mCard);
                        //订单金额未达到起送金额时不使用店铺配送
                        if (Double.valueOf(doubleFormat(mTotalPrice)) >= Double.valueOf(doubleFormat(mCard))){
                            intent.putExtra("backCard", mInfo.getBackCard());
                        }else {
                            intent.putExtra("backCard", "0");
                        }
                        startActivity(intent);
                    } else {
                        new TipDialog(this, "还未登录").show();
                    }

                }
                break;
            //分享
            case R.id.buinessshare:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the store info dialog from the given URL and store fields.
     */
    private void showBusinessDialog(String url, StoreInfo info) {
        BusinessInfoDialog businessInfoDialog = new BusinessInfoDialog(this);
        businessInfoDialog.setImage(url);
        businessInfoDialog.setName(info.getTrueName());
        // Passes true only when backCard equals "1".
        businessInfoDialog.setPost(info.getBackCard().equals("1"));
        businessInfoDialog.setSales(info.getTotalSales());
        businessInfoDialog.setDiscount(String.format("折扣商品%1$s折起", info.getFaceCard()));
        businessInfoDialog.setCoupon(info.getStoreActivity());
        businessInfoDialog.setDesc(info.getDescription());
        businessInfoDialog.setAddress(info.getAddress());
        businessInfoDialog.show();
    }

    /**
     * Formats both totals with two decimals, for example 12.5 shows "¥ 12.50"; bool is the
     * selected state of the submit button.
     */
    private void setBottomStatus(boolean bool, double totalPrice, double totalOldPrice) {
        mTvTotal.setText(String.format("¥ %1$s", String.format("%.2f", totalPrice)));
        mTvOld.setText(String.format("市场价¥ %1$s", String.format("%.2f", totalOldPrice)));
        mTvSure.setSelected(bool);
        // While the basket is in the selected state the pay-the-bill button gets the other
        // background and ignores clicks.
        if(bool) {
            tv_businessdetail_pay.setBackgroundResource(R.drawable.shape_duihuan_bg_2);
            tv_businessdetail_pay.setClickable(false);
        }else {
            tv_businessdetail_pay.setBackgroundResource(R.drawable.shape_bussiness_b);
            tv_businessdetail_pay.setClickable(true);
        }
        // Unselected text prints mCard as a double, for example 20 shows "¥ 20.0" followed by the
        // minimum-order suffix.
        mTvSure.setText(mTvSure.isSelected() ? "提交订单" : String.format("¥ %1$s起送", mCard));
    }

    /**
     * Shows a search field under the right icon; a search action reloads page 1 filtered by the
     * typed name.
     */
    private void showSearchPopu() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_search, null, false);
        AutoUtils.auto(inflate);
        // The last argument makes the popup focusable so its field can take keyboard input.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mIvRight);
        mEtSearch = (EditText) inflate.findViewById(R.id.et_activity_search);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action closes the popup, but only the search action reloads;
                // returning false leaves default handling in place.
                popupWindow.dismiss();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPageNumber = 1;
                    // The basket is cleared because the list is replaced and the old selections no
                    // longer match the shown rows.
                    clearBasket();
                    if (mGoodsInfoList.size() > 0) {
                        mGoodsInfoList.clear();
                        mShopGoodsAdapter.notifyDataSetChanged();
                    }
                    queryShoppingInfo(
                            storeId(),
                            mPageNumber,
                            mEtSearch.getText().toString()
                    );
                }
                return false;
            }
        });
    }

    /**
     * Scans installed packages and adds one map label for each of the two given package names that
     * is found, so the result holds zero, one or two labels.
     */
    public ArrayList<String> isAvilible(String bdPackageName, String gdPackageName) {
        //获取packagemanager
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        ArrayList<String> strings = new ArrayList<>();
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(bdPackageName)) {
                    strings.add("百度地图");
                } else if (packageInfo.packageName.equals(gdPackageName)) {
                    strings.add("高德地图");
                }
            }
        }
        return strings;
    }

    /**
     * Builds an action sheet from the given labels and opens the chosen map app at the store
     * location.
     */
    private void showMapDialog(final String[] stringItems, final double lng, final double lat, final String name) {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择地图").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stringItems[position].equals("百度地图")) {
                    // Converts first and passes the result as latitude then longitude, since the
                    // array holds longitude at index 0 and latitude at index 1.
                    double[] doubles = gaoDeToBaidu(lng, lat);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location=" + doubles[1] + "," + doubles[0] + "&title=" + name + "&content=&traffic=on"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The other map app takes the stored latitude and longitude as they are, with
                    // the store name as the point name.
                    Uri parse = Uri.parse("androidamap://viewMap?sourceApplication=ylbh&poiname=" + name + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                    intent.setData(parse);
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }
                // Closes the sheet after either app has been started.
                dialog.dismiss();
            }
        });
    }

    //高德转百度
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Returns longitude at index 0 and latitude at index 1.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        // Treats longitude as x and latitude as y; the radius and angle each get a small sine or
        // cosine term before the fixed offsets are added back below.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * Requests one page of goods for sale in the store, ten per page, and appends the results to
     * mGoodsInfoList.
     */
    private void queryShoppingInfo(String id, int pageNumer, String goodsName) {
        Log.e("storeId",""+id);
        Log.e("isSale","1");
        Log.e("goodsStatus","1");
        Log.e("typeId","0");
        Log.e("start",""+pageNumer);
        Log.e("pageSize","10");
        // isSale, goodsStatus and typeId are fixed at 1, 1 and 0 for every request.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getQueryGoodsInfoURL()).tag(this)
                .params("storeId", id)
                .params("isSale", 1)
                .params("goodsStatus", 1)
                .params("typeId", 0)
                .params("start", pageNumer)
                .params("pageSize", 10);
        // goodsName must not be null; an empty name sends no filter at all.
        if (!goodsName.isEmpty()) {
            request.params("goodsName", goodsName);
        }
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The refresh or load-more animation is finished before parsing, so it stops even
                // when the body has no goods.
                setRefreshOrLoadmoreState(mUpOrDown, true);
                JSONObject body = response.body();
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    // The data field holds a nested JSON object that is parsed a second time.
                    body = JSON.parseObject(body.getString("data"));
                    //设置是否可以加载更多
                    mSrlRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
                    if (body.containsKey("result")) {
                        JSONArray result = JSON.parseArray(body.getString("result"));
                        for (Object o : result) {
                            // Each array element is serialised back to a string and parsed into a
                            // ShopGoodsInfo.
                            mGoodsInfoList.add(JSON.parseObject(o.toString(), ShopGoodsInfo.class));
                        }
                        mShopGoodsAdapter.notifyDataSetChanged();
                        result.clear();
                    } else {
                        // The empty view is added only once; the layout-id form of setEmptyView
                        // inflates against the adapter's bound RecyclerView, hence
                        // bindToRecyclerView first.
                        if (mShopGoodsAdapter.getEmptyViewCount() < 1) {
                            mShopGoodsAdapter.bindToRecyclerView(mRvList);
                            mShopGoodsAdapter.setEmptyView(R.layout.layout_businessdetail_empty);
                        }
                    }
                } else {
                    // Any non-200 code shows the server's message in a tip.
                    new TipDialog(BusinessDetailActivity.this, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // On failure only a load-more moves the page back, for example a failed page 3
                // returns to 2 so the next pull asks for 3 again.
                setRefreshOrLoadmoreState(mUpOrDown, false);
                if (!mUpOrDown) {
                    --mPageNumber;
                }
            }
        });
    }

    /**
     * Finishes the header animation after a refresh and the footer animation after a load-more,
     * passing whether the request succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }

    /**
     * Shared listener for QQ and QQ zone shares; cancel and error show a toast, completion does
     * nothing.
     */
    IUiListener qqShareListener = new IUiListener() {

        @Override

        public void onCancel() {

            ToastUtil.showShort("分享取消！");

        }

        @Override

        public void onComplete(Object response) {



        }

        @Override

        public void onError(UiError e) {

            ToastUtil.showShort("分享失败！");

        }

    };

    /**
     * Sends a mini-program card to a WeChat chat, with the store id in the page path and a 200 by
     * 200 thumbnail scaled from the given bitmap.
     */
    private void shareToWechatBinsss(Bitmap bitmap, String shareTitle, String storeId) {
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.shop.example"; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = String.format("pages/nearbyShopDetail/nearbyShopDetail?userId="+storeId+"&intoType=1");            //小程序页面路径;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareTitle;                    // 小程序消息title
            msg.description = shareTitle;               // 小程序消息desc
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            msg.thumbData = bitmap2Bytes(thumbBitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mWxapi.sendReq(req);
        }
    }

    /**
     * Returns null for a null bitmap; otherwise PNG bytes, for which the quality value has no
     * effect because PNG is lossless.
     */
    public byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        }
    }

    /**
     * 分享
     */

    //展示分享dialog
    private void showShareDialog() {
        // Builds a full-width share sheet at the bottom of the screen and dims the activity while
        // it is open.
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        mBottomDialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom, null, false);
        AutoUtils.auto(inflate);
        mBottomDialog.setContentView(inflate);

        // These share rows use this activity as their listener, so taps arrive in onClick below.
        inflate.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        inflate.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        inflate.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Stretches the sheet to the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Dims the activity before showing; the dismiss listener below sets it back to fully
        // opaque.
        backgroundAlpha(this, 0.5f);
        mBottomDialog.show();

        //监听变暗下点击屏幕消失,此时背景变亮
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(BusinessDetailActivity.this, 1f);
            }
        });

    }

    //设置手机屏幕背景透明度
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the given activity's window alpha, for example 0.5 while the share sheet is open
        // and 1 after it closes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    //微信网页分享
    private void shareToWechat(int shareType, String webpageUrl, String title, String description, Bitmap bitmap) {
        // Shares the store page link with a 160 by 160 thumbnail; shareType 1 posts to a chat and
        // any other value to the timeline.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
            msg.thumbData = bitmap2Bytes(thumbBitmap);
            // The scaled copy can be recycled here because its PNG bytes were already taken for
            // the message.
            thumbBitmap.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            mWxapi.sendReq(req);

        }
    }

    //qq分享
    private void shareToQQ(int shareType) {
        // shareType 1 shares to QQ with one image URL; any other value shares to QQ zone with a
        // one-item URL list.
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mInfo.getTrueName());
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY,  mInfo.getTrueName());
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://m.shop.example/alliancestore/alliancestore_details?userId="+storeId()+"&shareFlag=1" );
        if (shareType == 1) {
            // A photo path without "http" gets the image host prefix, for example a relative path
            // is prefixed while a full URL is used as is.
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mInfo.getPhotoUrl().indexOf("http") == -1?
                    "http://image.shop.example/consumer/" + mInfo.getPhotoUrl(): mInfo.getPhotoUrl());
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, mInfo.getTrueName());
            mTencent.shareToQQ(this, bundle, qqShareListener);
        } else {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(mInfo.getPhotoUrl().indexOf("http") == -1?
                    "http://image.shop.example/consumer/" + mInfo.getPhotoUrl(): mInfo.getPhotoUrl());
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
            mTencent.shareToQzone(BusinessDetailActivity.this, bundle, qqShareListener);
        }
    }

    @Override
    public void onClick(final View v) {
        // Kept for the dismiss check after the switch.
        int id = v.getId();
        switch (v.getId()) {
            case R.id.ll_layout_share_qq:
                shareToQQ(1);
                break;
            case R.id.ll_layout_share_zone:
                shareToQQ(2);
                break;
            // Both WeChat rows load the store image first and share only once the image is ready.
            case R.id.ll_layout_share_wechat:
                //微信分享
                Glide.with(this).load(mInfo.getPhotoUrl().indexOf("http") == -1?
                        "http://image.shop.example/consumer/" + mInfo.getPhotoUrl(): mInfo.getPhotoUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                        shareToWechat(1, "https://m.shop.example/alliancestore/alliancestore_details?userId="+storeId()+"&shareFlag=1", mInfo.getTrueName(), getResources().getString(R.string.share_description), mBitmap);
                    }
                });
                break;
            case R.id.ll_layout_share_space:
                Glide.with(this).load(mInfo.getPhotoUrl().indexOf("http") == -1?
                        "http://image.shop.example/consumer/" + mInfo.getPhotoUrl(): mInfo.getPhotoUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                        shareToWechat(2, "https://m.shop.example/alliancestore/alliancestore_details?userId="+storeId()+"&shareFlag=1" , mInfo.getTrueName(), getResources().getString(R.string.share_description), mBitmap);
                    }
                });
                break;
        }

        // Any of the four targets closes the sheet right away; the image-based WeChat shares still
        // run when their load finishes.
        if (id == R.id.ll_layout_share_qq || id == R.id.ll_layout_share_zone ||
                id == R.id.ll_layout_share_wechat || id == R.id.ll_layout_share_space) {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
        }

    }
}
