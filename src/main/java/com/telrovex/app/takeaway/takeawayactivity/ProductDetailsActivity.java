/*
 * Shows one goods item of a store and lets the user add it to the cart, buy it directly or share
 * it. initData starts two requests. The store request fills mNewStoreInfo, the fees and the
 * full-reduction tiers; the goods request fills the detail views and sets isPro, which decides
 * what the bottom button does. The cart lives in mSkuMap, and calculatedTotalPrice rebuilds the
 * total and the full-reduction bar from it after every change. On destroy the map is cached per
 * user and store and posted on the event bus, and events with that code merge a returned cart back
 * into the map.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.tencent.connect.share.QQShare;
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
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.newmodel.PropertySelection;
import com.telrovex.app.newmodel.PropertySelection2;
import com.telrovex.app.newmodel.StoreGoodsInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.ProductGlide2;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.GoodsDescImgsAdapter;
import com.telrovex.app.takeaway.takeawayadapter.PropertySelectionAdapter;
import com.telrovex.app.takeaway.takeawayadapter.ShopGoodsCardAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CommodityBanner1;
import com.telrovex.app.takeaway.takeawaymodel.GoodsSkuVos;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.JumpUtlis;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.util.ZoomOutPageTransformer;
import com.telrovex.app.view.PropertySelectionDialog;
import com.telrovex.app.view.ShareDialog;
import com.telrovex.app.view.SharePosterDialog;
import com.telrovex.app.view.TipDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 商品详情
 */
@BindEventBus
public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView mRight;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.goods_desc_imgs)
    RecyclerView goods_desc_imgs;
    @BindView(R.id.goods_desc)
    TextView goods_desc;
    @BindView(R.id.store_phone)
    ImageView store_phone;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.integral_price)
    TextView integral_price;
    @BindView(R.id.store_address)
    TextView store_address;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.vipprice)
    TextView vipprice;
    @BindView(R.id.goods_images)
    Banner goods_images;
    @BindView(R.id.catTip)
    TextView catTip;
    @BindView(R.id.catTip_text)
    TextView catTip_text;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.distribution)
    TextView distribution;
    @BindView(R.id.allTotalPrice)
    TextView allTotalPrice;
    @BindView(R.id.myshowImage)
    RelativeLayout myshowImage;
    @BindView(R.id.cartbuttom)
    TextView cartbuttom;
    @BindView(R.id.disTvc)
    TextView disTvc;
    @BindView(R.id.disTv)
    TextView disTv;
    @BindView(R.id.disLy)
    LinearLayout disLy;
    @BindView(R.id.timeEnd)
    TextView timeEnd;
    @BindView(R.id.deTvc)
    TextView deTvc;
    @BindView(R.id.fullmoneyLy)
    LinearLayout fullmoneyLy;
    @BindView(R.id.fulltitle1)
    TextView fulltitle1;
    @BindView(R.id.fulltitle2)
    TextView fulltitle2;
    @BindView(R.id.fulltitle3)
    TextView fulltitle3;
    @BindView(R.id.fulltitle4)
    TextView fulltitle4;
    @BindView(R.id.salecount)
    TextView salecount;
    @BindView(R.id.tttjTv)
    TextView tttjTv;
    private Context mContext;
    private Activity mActivity;
    private IWXAPI mWxapi;
    private Tencent mTencent;
    private ShopGoodsCardAdapter mShopGoodsAdapter;
    private String mStoreId;
    /**
     * Goods entries from the GoodsInfoList extra, plus this goods once added; the spec dialog
     * writes its choice into one of these entries by index, and addCard and the event handler
     * update their number field.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    private HashMap<String, ShopGoodsInfo> mShopGoodsInfoHashMap;
    private ArrayList<String> goodsDescImgsArray;
    private GoodsDescImgsAdapter mGoodsDescImgsAdapter;
    private ShopGoodsInfo mShopGoodsInfo;
    /**
     * Button mode set by the goods response: 1 when the goods has SKUs and opens the spec dialog,
     * 2 when it has none and is counted through addCard, 3 when it has none and type id 4 and goes
     * straight to ordering; it stays 0 until that response arrives.
     */
    private int isPro;
    PropertySelectionAdapter mPropertySelectionAdapter;
    GoodsSkuVos nowGoodsSkuVos;
    /**
     * Entry of mGoodsInfoList that the open spec dialog writes into; setChooseText sets it and the
     * dialog's add and buy buttons read it.
     */
    ShopGoodsInfo nowShopGoodsInfo;
    /**
     * Cart for this store, keyed by the chosen SKU id joined to the chosen property text, so the
     * same SKU with other properties is a separate line; each value's chooseSkuNumber is the
     * quantity used for totals and for the cart screen, and the LinkedHashMap keeps lines in the
     * order they were first added.
     */
    private LinkedHashMap<String, ShopGoodsInfo> mSkuMap;

    @Override
    protected int initView() {
        return R.layout.activity_productdetails;
    }

    /**
     * Receives the result of the QQ and Qzone shares started by shareToQQ; cancel and error show a
     * short toast, while success shows nothing.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showShort("分享取消！");
        }

        @Override
        public void onComplete(Object response) {
            // 分享成功
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showShort("分享失败！");
        }
    };
    private String GoodsId;
    /**
     * Raw names from the goods' comma-separated description image field, kept for the poster; a
     * name without "/" is later placed under the goods folder of the image host.
     */
    private String[] goodsDescImgss;
    /**
     * Built the first time a poster is requested and then reused, so later openings show the data
     * from that first build.
     */
    private SharePosterDialog mSharePosterDialog;
    private StoreInfo mNewStoreInfo;
    private StoreGoodsInfo mStoreGoodsInfo;
    /**
     * Full address of the first description image; the WeChat share methods load it and shareToQQ
     * sends it as the share image.
     */
    private String mImgUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
        mSkuMap = new LinkedHashMap<>();
        mContext = this;
        mActivity = this;
        // registerApp must run with the app id before the share methods call sendReq on this API
        // object.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Tencent instance that shareToQQ uses for QQ and Qzone shares.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        //获取用户数据
        String user = PreferencesUtil.getString("u", true);
        // mUserId stays null when no user is stored, and onDestroy then skips the per-user cache
        // write.
        UserInfo userInfo = JSON.parseObject(user, UserInfo.class);
        if (userInfo != null) {
            mUserId = userInfo.getId() + "";
        }

        mTvTitle.setText("商品详情");
        mRight.setImageResource(R.drawable.icon_share3);
        mRight.setVisibility(View.VISIBLE);

        // Both ids come from the starting intent; mStoreId is later replaced by the id the store
        // request returns.
        GoodsId = getIntent().getStringExtra("GoodsId");
        mStoreId = getIntent().getStringExtra("storeId");

        // Created before the requests and the first total so calculatedTotalPrice can read the
        // tier list before the store response; the store callback clears and refills this same
        // list.
        mStoreFullReduceVOS = new ArrayList<>();

        // The two requests run independently and either may finish first; each callback fills only
        // its own views, and setStoreInfo recalculates the total once the tiers are known.
        getStoreData(mStoreId);
        getStoreGoodsInfoByGoodsId(GoodsId);


        goodsDescImgsArray = new ArrayList<>();
        mGoodsDescImgsAdapter = new GoodsDescImgsAdapter(R.layout.item_goods_desc_imgs, goodsDescImgsArray, mContext);
        // Vertical scrolling is turned off for the description image list, whose adapter shares
        // goodsDescImgsArray with the goods callback that refills it.
        goods_desc_imgs.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerview滑动
                return false;
            }
        });
        goods_desc_imgs.setAdapter(mGoodsDescImgsAdapter);
        mShopGoodsInfoHashMap = new HashMap<>();

        // Each incoming entry goes into mSkuMap under the same SKU-id-plus-property key the dialog
        // builds, so adding the same choice later raises that line; for example SKU id 12 with
        // property text "大份+微辣" gives the key "12大份+微辣".
        JSONArray jsonArray = JSONArray.parseArray(getIntent().getStringExtra("GoodsInfoList"));
        for (Object o : jsonArray) {
            ShopGoodsInfo c = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
            mSkuMap.put(c.getChooseGoodsSkuVos().getId() + c.getChoosePropertyString(), c);
        }

        mGoodsInfoList = new ArrayList<>();
        // The same extra is parsed a second time, so list entries are separate objects from the
        // map values and a change to one does not appear in the other.
        JSONArray goodsInfoList = JSON.parseArray(getIntent().getStringExtra("GoodsInfoList"));

        for (Object o : goodsInfoList) {
            ShopGoodsInfo info = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
            mGoodsInfoList.add(info);
        }
        // Shows the total of the cart passed in, before either response has arrived.
        calculatedTotalPrice();
    }

    /**
     * 获取商家信息
     *
     * @param storeId //商家id
     */
    private void getStoreData(String storeId) {
        // Coordinates default to 0 when the stored values are missing or not numbers; the
        // exception is swallowed so the request still goes out.
        Double mlng = 0.0d;
        Double mLat = 0.0d;
        /** 获取经纬度 */
        try {
            String longitude = PreferencesUtil.getString("longitude", true);
            String latitude = PreferencesUtil.getString("latitude", true);
            mlng = Double.valueOf(longitude);
            mLat = Double.valueOf(latitude);
        } catch (Exception e) {

        }

        // The request is tagged with this activity, which is how OkGo groups requests for
        // cancelling by tag.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreData()).tag(this);
        request.params("storeId", storeId);
        request.params("lng", mlng);
        request.params("lat", mLat);
        // userId is sent only when a user is stored in preferences.
        UserInfo userInfo1 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo1 != null) {
            request.params("userId", userInfo1.getId() + "");
        }
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("bodydata", body.toString());
                // Only a code of 200 counts as success; any other code shows the server message in
                // a dialog.
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    mNewStoreInfo = JSON.parseObject(body.toString(), StoreInfo.class);
                    // Replaces the store id from the intent with the one the server returned; the
                    // store page button, the moments share link and the cart cache key in
                    // onDestroy use this value.
                    mStoreId = mNewStoreInfo.getId() + "";
                    // isRecharge becomes autoBusiness, 1 or 0, and the cart button refuses to open
                    // the cart while it is 0.
                    autoBusiness = (body.getBoolean("isRecharge") ? 1 : 0);
                    // The tiers are cleared before refilling so a repeated response does not
                    // duplicate them; calculatedTotalPrice reads them in the order received.
                    mStoreFullReduceVOS.clear();
                    if (body.containsKey("storeFullReduceVOS")) {
                        JSONArray jsonArray2c = JSONArray.parseArray(body.getString("storeFullReduceVOS"));
                        for (Object o : jsonArray2c) {
                            mStoreFullReduceVOS.add(JSON.parseObject(o.toString(), storeFullReduceVOS.class));
                        }
                    }
                    try {
                        // Empty strings count as zero, so an empty card gives mCard 0 and an empty
                        // ecSalt gives mPost 0.00; when distributionType is 2, courierCost
                        // replaces ecSalt in mPost. Any exception in this block skips
                        // setStoreInfo, so the store views stay unset.
                        mCard = Double.valueOf(body.getString("card").equals("") ? "0" : body.getString("card"));
                        mPost = Double.valueOf(body.getString("ecSalt").equals("") ? "0.00" : body.getString("ecSalt"));
                        if (body.getInteger("distributionType") == 2) {
                            mPost = Double.valueOf(body.getString("courierCost"));
                        }
                        setStoreInfo();
                    } catch (Exception e) {

                    }
                } else {
                    new TipDialog(ProductDetailsActivity.this, body.getString("message")).show();
                }
                // The body is cleared on both branches only after it has been read, including
                // after the dialog has taken its message.
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }


    @Override
    protected void initEvent() {


    }

    /**
     * 设置商家信息
     */
    public void setStoreInfo() {
        //商家信息
        store_name.setText(mNewStoreInfo.getTrueName());
        store_address.setText(mNewStoreInfo.getAddress());
        // A backCard of "0" shows the pickup-only text; any other value shows delivery plus
        // pickup.
        distribution.setText(mNewStoreInfo.getBackCard().equals("0") ? "支持到店自取" : "支持商家配送和到店自取");

        // The phone icon shows when a telephone is set; without one it shows only if isShow is 1,
        // and INVISIBLE keeps its space in the layout. The click handler falls back to the mobile
        // number in that case.
        if (mNewStoreInfo.getTelephone() != null && !mNewStoreInfo.getTelephone().equals("")) {
            store_phone.setVisibility(View.VISIBLE);
        } else {
            store_phone.setVisibility(mNewStoreInfo.getIsShow() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        // Recalculates so the full-reduction bar uses the tiers that just arrived.
        calculatedTotalPrice();

    }

    /**
     * Full-reduction tiers of the store, each with a threshold (full) and a discount (reduce);
     * filled by the store response and read in list order.
     */
    private ArrayList<storeFullReduceVOS> mStoreFullReduceVOS;

    //控件单击参数
    @OnClick({R.id.looksStoreGoods, R.id.iv_activity_actionbar_left, R.id.iv_activity_actionbar_right, R.id.cart, R.id.cartbuttom, R.id.store_phone})
    @Nullable
    public void clickView(View view) {
        int id = view.getId();
        // The user is read afresh from preferences on every click, so a login stored after this
        // screen opened is seen here.
        UserInfo userInfo2 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        switch (id) {
            case R.id.looksStoreGoods:
                Intent intentx = new Intent(this, ShopDetailsActivity.class);
                // Uses mStoreId, which holds the server's store id once the store response has
                // arrived.
                intentx.putExtra("storeId", mStoreId + "");
                startActivity(intentx);
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;

            case R.id.iv_activity_actionbar_right:
                showShareDialog();
                break;

            // This branch reads mShopGoodsInfo, so the goods response must have arrived. Goods of
            // type id 4 are refused for a stored user whose type is not 3 and for one with a VIP
            // time, and with no stored user both checks pass. Any goods with sellOut 1 is refused
            // in every mode.
            case R.id.cartbuttom://加入购物车按钮
                //新人专享判断
                if (userInfo2 != null && userInfo2.getUserType() != 3 && mShopGoodsInfo.getTypeid() == 4) {
                    ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                    break;
                }
                if (userInfo2 != null && userInfo2.getVipTime() != null && mShopGoodsInfo.getTypeid() == 4) {
                    ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                    break;
                }
                //判断购买的商品
                if (mShopGoodsInfo.getSellOut() == 1) {
                    ToastUtil.showLong("商品已售罄");
                    break;
                }
                //检查购物车内是否已有新人专享商品
                ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                // isNew becomes true when any list entry of type id 4 already has a chosen
                // quantity above 0, and then another goods of type id 4 is refused.
                boolean isNew = false;
                for (ShopGoodsInfo c : mGoodsInfoList) {
                    if (c.getTypeid() == 4 && c.getChooseSkuNumber() > 0) {
                        isNew = true;
                    }
                    infos.add(c);
                }
                if (isNew && mShopGoodsInfo.getTypeid() == 4) {
                    ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                    break;
                }

                // Mode 1 opens the spec dialog on the first list entry with this goods id, first
                // appending this goods when no entry has it, so the dialog writes its choice into
                // that entry. Example: with list [A, B], goods B opens at index 1 and goods C is
                // appended and opens at index 2. For type id 4 the goods is appended first and the
                // search still picks the first match.
                if (isPro == 1) {
                    if (mGoodsInfoList.size() > 0) {
                        if (mShopGoodsInfo.getTypeid() == 4) {
                            mGoodsInfoList.add(mShopGoodsInfo);
                            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                                if (mGoodsInfoList.get(i).getGoodsid().equals(mShopGoodsInfo.getGoodsid())) {
                                    ShowPropertySelectionDialog(mGoodsInfoList.get(i), i, 2);
                                    return;
                                }
                            }
                        } else {
                            boolean isNull = false;
                            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                                if (mGoodsInfoList.get(i).getGoodsid().equals(mShopGoodsInfo.getGoodsid())) {
                                    ShowPropertySelectionDialog(mGoodsInfoList.get(i), i, 2);
                                    return;
                                }
                            }
                            if (!isNull) {
                                mGoodsInfoList.add(mShopGoodsInfo);
                                for (int i = 0; i < mGoodsInfoList.size(); i++) {
                                    if (mGoodsInfoList.get(i).getGoodsid().equals(mShopGoodsInfo.getGoodsid())) {
                                        ShowPropertySelectionDialog(mGoodsInfoList.get(i), i, 2);
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        // With an empty list this goods becomes index 0.
                        mGoodsInfoList.add(mShopGoodsInfo);
                        ShowPropertySelectionDialog(mGoodsInfoList.get(0), 0, 2);
                    }
                }
                // Mode 2 skips the dialog and counts through addCard. The check looks for the
                // goods id inside the goods' own JSON text; when it is found the goods is inserted
                // at index 0 and counted there, otherwise each list entry with the same goods id
                // is counted.
                if (isPro == 2) {
                    if (mGoodsInfoList.size() > 0) {
                        if (JSON.toJSONString(mShopGoodsInfo).indexOf(mShopGoodsInfo.getGoodsid() + "") != -1) {
                            mGoodsInfoList.add(0, mShopGoodsInfo);
                            addCard(mGoodsInfoList, 0);
                        } else {
                            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                                if (mGoodsInfoList.get(i).getGoodsid().equals(mShopGoodsInfo.getGoodsid())) {
                                    addCard(mGoodsInfoList, i);
                                }
                            }
                        }
                    } else {
                        mGoodsInfoList.add(mShopGoodsInfo);
                        addCard(mGoodsInfoList, 0);
                    }
                    calculatedTotalPrice();
                }
                // Mode 3 orders one unit at once. newshopGoodsInfo is the same object as
                // mShopGoodsInfo, so its selector count and count are set to 1 in place.
                if (isPro == 3) {
                    ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                    reflist.clear();
                    ShopGoodsInfo newshopGoodsInfo = mShopGoodsInfo;
                    newshopGoodsInfo.setSelectorCount(1);
                    newshopGoodsInfo.setCount(1);
                    newshopGoodsInfo.getVipprice();
                    newshopGoodsInfo.getMarketprice();
                    int newTotal = 1;
                    reflist.add(newshopGoodsInfo);
                    if (newTotal == 0) {
                        new TipDialog(mContext, "还未选购商品!").show();
                    } else {
                        String i = PreferencesUtil.getString("u", true);
                        // With no stored user string the user is sent to login instead of
                        // ordering.
                        if (i == null || i.isEmpty()) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                            Intent intentc = new Intent(mContext, PlaceOrderActivity.class);
                            // The one-item list goes as a Serializable extra together with the
                            // store, the user id, the raw user string under "mobile", mCard and
                            // the store's ecSalt.
                            intentc.putExtra("list", reflist);
                            intentc.putExtra("store", mNewStoreInfo);
                            intentc.putExtra("id", userInfo.getId());
                            intentc.putExtra("mobile", i);
                            intentc.putExtra("isnew", true);
                            intentc.putExtra("card", mCard);
                            intentc.putExtra("post", mNewStoreInfo.getEcSalt());
                            // The shown total is stripped of the currency sign and compared with
                            // mCard: "￥12.50" gives 12.5, and with mCard 20 backCard is sent as
                            // "0"; otherwise the store's backCard passes through.
                            if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("￥", "")) < mCard) {
                                intentc.putExtra("backCard", "0");
                            } else {
                                intentc.putExtra("backCard", mNewStoreInfo.getBackCard());
                            }
                            startActivity(intentc);
                            reflist.clear();
                        }
                    }
                }
                break;

            case R.id.cart:
                // autoBusiness is 0 when isRecharge was false or the store response has not
                // arrived, and either case blocks opening the cart.
                if (autoBusiness == 0) {
                    ToastUtil.showShort("商家休息中");
                    break;
                }
                // An empty mGoodsInfoList is refused, but the cart sent comes from mSkuMap: only
                // lines with a chosen quantity above 0, in insertion order, serialized to JSON
                // together with the store and mPost.
                if (mGoodsInfoList.size() == 0) {
                    Toast.makeText(mContext, "请选择商品", Toast.LENGTH_SHORT).show();
                } else {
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
                break;

            case R.id.store_phone:
                // The telephone is dialled when it is non-null and non-empty, otherwise the mobile
                // number.
                JumpUtlis.callPhone(mNewStoreInfo.getTelephone() != null && !mNewStoreInfo.getTelephone().equals("")
                        ? mNewStoreInfo.getTelephone() : mNewStoreInfo.getMobile(), mContext);
                break;
        }
    }

    /**
     * The store's card value; the order screen gets backCard "0" when the shown total is below it.
     */
    private double mCard = 0;
    /**
     * Delivery fee handed to the cart screen: ecSalt, or courierCost when distributionType is 2.
     */
    private double mPost = 0;

    /**
     * Adds one unit to the entry at position through its number field; callers pass mGoodsInfoList
     * itself, so both list names refer to the same list. The next number is checked against
     * goodsstock, so stock 3 with number 3 gives 4 and the stock toast. checkActivity then runs
     * with the entry's chosen SKU quantity. Only when both pass is the number raised, copied to
     * entries with the same goods id, recorded in mShopGoodsInfoHashMap by goods id, and the total
     * redrawn.
     */
    public void addCard(ArrayList<ShopGoodsInfo> mGoodsInfoListsc, int position) {
        int nextNumber = mGoodsInfoList.get(position).getNumber() + 1;
        if (nextNumber > mGoodsInfoListsc.get(position).getGoodsstock()) {
            Toast toast = Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            //判断活动
            if (!checkActivity(mGoodsInfoListsc.get(position), mGoodsInfoListsc.get(position).getChooseSkuNumber())) {
                mGoodsInfoListsc.get(position).setNumber(mGoodsInfoListsc.get(position).getNumber() + 1);
                if (mGoodsInfoList.size() > 0) {
                    for (int i = 0; i < mGoodsInfoList.size(); i++) {
                        if (mGoodsInfoListsc.get(position).getGoodsid().equals(mGoodsInfoList.get(i).getGoodsid())) {
                            mGoodsInfoList.get(i).setNumber(mGoodsInfoListsc.get(position).getNumber());
                        } else {
                            if (mGoodsInfoListsc.get(position).getNumber() > 0) {
                                mGoodsInfoList.add(mGoodsInfoListsc.get(position));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < mGoodsInfoListsc.size(); i++) {
                        if (mGoodsInfoListsc.get(i).getNumber() > 0) {
                            mGoodsInfoList.add(mGoodsInfoListsc.get(i));
                        }
                    }
                }
                try {
                    // Falls back to the passed list when position is outside mGoodsInfoList.
                    mShopGoodsInfoHashMap.put(mGoodsInfoList.get(position).getGoodsid(), mGoodsInfoList.get(position));
                } catch (Exception e) {
                    mShopGoodsInfoHashMap.put(mGoodsInfoListsc.get(position).getGoodsid(), mGoodsInfoListsc.get(position));
                }
                calculatedTotalPrice();
            }
        }
    }

    /**
     * 获取商家商品信息
     *
     * @param GoodsId 商品id
     */
    private void getStoreGoodsInfoByGoodsId(String GoodsId) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getStoreGoodsInfoByGoodsId()).tag(this);
        getRequest.params("GoodsId", GoodsId);

        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // Success is a code of 200; otherwise the server message is shown. The data is
                // parsed twice: into StoreGoodsInfo for the detail views, and further down into
                // ShopGoodsInfo for the cart button, the dialog and sharing.
                if (body.getInteger("code") == 200) {
                    mStoreGoodsInfo = JSON.parseObject(body.getString("data"), StoreGoodsInfo.class);
                    //特标
                    if (mStoreGoodsInfo.getLable() != null) {

                        // A non-null label wins and is hidden only when empty. Without a label,
                        // activity type 10006 shows the special-price tag and caption, and any
                        // other type or an exception hides the tag and shows the cash-price
                        // caption.
                        deTvc.setVisibility(mStoreGoodsInfo.getLable().equals("") ? View.GONE : View.VISIBLE);
                        deTvc.setText(mStoreGoodsInfo.getLable());

                    } else {
                        try {
                            if (mStoreGoodsInfo.getActivityType() == 10006) {
                                deTvc.setText("特价");
                                tttjTv.setText("今日特价");
                                deTvc.setVisibility(View.VISIBLE);
                            } else {
                                deTvc.setVisibility(View.GONE);
                                tttjTv.setText("现金价");
                            }
                        } catch (Exception e) {
                            deTvc.setVisibility(View.GONE);
                            tttjTv.setText("现金价");
                        }
                    }
                    try {
                        // Activity type 10005 shows the activity label in the tag here and in the
                        // discount row below; an exception while reading the type hides them.
                        if (mStoreGoodsInfo.getActivityType() == 10005) {
                            disTvc.setVisibility(View.VISIBLE);
                            disTvc.setText(mStoreGoodsInfo.getActivityLable());

                        } else {
                            disTvc.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        disTvc.setVisibility(View.GONE);
                    }

                    //添加商品信息部分

                    goods_name.setText(mStoreGoodsInfo.getGoodsname());
                    vipprice.setText("￥" + mStoreGoodsInfo.getVipprice());
                    integral_price.setText(mStoreGoodsInfo.getIntegralPrice() + "");
                    try {
                        if (mStoreGoodsInfo.getActivityType() == 10005) {
                            disLy.setVisibility(View.VISIBLE);
                            disTv.setText(mStoreGoodsInfo.getActivityLable());

                        } else {
                            disLy.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        disLy.setVisibility(View.GONE);
                    }
                    try {
                        if (mStoreGoodsInfo.getActivityType() == 10006) {
                            // For activity type 10006 both times are formatted to the minute and
                            // passed to SmallUtils.dateDiff; an empty result is shown as the
                            // activity having ended, anything else as the time left.
                            String day = SmallUtils.dateDiff(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis()), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(mStoreGoodsInfo.getActivityEndTime()), "yyyy-MM-dd HH:mm");
                            timeEnd.setVisibility(View.VISIBLE);
                            timeEnd.setText(day.equals("") ? "活动已结束" : "还有" + day + "结束");
                        } else {
                            timeEnd.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        timeEnd.setVisibility(View.GONE);
                    }

                    goods_desc.setText(mStoreGoodsInfo.getGoodsDesc());
                    goodsDescImgsArray.clear();
                    final ArrayList<String> images = new ArrayList<>();
                    images.clear();
                    // Each comma-separated name becomes a full address: a name without "/" gets
                    // the goods folder, so "a.jpg" becomes the image host plus "goods/a.jpg",
                    // while "shop/a.jpg" is appended as it is. The same addresses feed the
                    // description list and the banner.
                    goodsDescImgss = mStoreGoodsInfo.getGoodsDescImgs().split(",");
                    for (String s : goodsDescImgss) {
                        String img_line = "http://image.mall.example/consumer/" + ((s.indexOf("/") == -1) ? "goods/" : "") + s;
                        goodsDescImgsArray.add(img_line);
                        images.add(img_line);
                    }
                    // Only the first image becomes mImgUrl, using the same folder rule.
                    mImgUrl = "http://image.mall.example/consumer/" + ((goodsDescImgss[0].indexOf("/") == -1) ? "goods/" : "") + goodsDescImgss[0];
                    mGoodsDescImgsAdapter.notifyDataSetChanged();
                    goods_images.setBannerStyle(1);
                    goods_images.setImageLoader(new ProductGlide2());
                    goods_images.setImages(images);
                    //设置banner动画效果
                    goods_images.setPageTransformer(true, new ZoomOutPageTransformer());
                    goods_images.start();
                    goods_images.setOffscreenPageLimit(1);
                    // Tapping a banner page opens the viewer with that page's single address.
                    goods_images.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            lookBigPhoto(images.get(position), 0);
                        }
                    });

                    //商家产品现金价和积分价格
                    salecount.setText("仅剩" + mStoreGoodsInfo.getGoodsstock() + "/已售" + mStoreGoodsInfo.getSalecount() + "件");
                    commission.setText("￥" + mStoreGoodsInfo.getMarketprice());
                    commission.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线


                    //获取商家属性相关信息
                    mShopGoodsInfo = JSON.parseObject(body.getString("data"), ShopGoodsInfo.class);


                    //处理属性信息
                    if (mShopGoodsInfo.getGoodsSkuVos() == null
                            || mShopGoodsInfo.getGoodsSkuVos().equals("")
                            || mShopGoodsInfo.getGoodsSkuVos().equals("[]")) {
                        // The SKU field counts as absent when it is null, empty or "[]". Without
                        // SKUs, type id 4 gives mode 3 with the buy caption and other types give
                        // mode 2 with the add-to-cart caption; with SKUs the mode is 1 and the
                        // button asks for a spec.
                        if (mShopGoodsInfo.getTypeid() == 4) {
                            isPro = 3;
                            cartbuttom.setText("购买");
                        } else {
                            cartbuttom.setText("加入购物车");
                            isPro = 2;
                        }
                    } else {
                        isPro = 1;
                        cartbuttom.setText("选规格");
                        JSONArray jsonArray2c = new JSONArray();
                        JSONArray jsonArray3c = new JSONArray();
                        try {
                            jsonArray2c = JSONArray.parseArray(mShopGoodsInfo.getGoodsSkuVos());
                            jsonArray3c = JSONArray.parseArray(mShopGoodsInfo.getGoodsProperty());
                        } catch (Exception e) {

                        }
                    }

                } else {
                    new TipDialog(ProductDetailsActivity.this, body.getString("message")).show();
                }
                body.clear();
            }
        });
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Dims the window while the sheet is open and restores full opacity on dismiss. Positions
        // 0 to 3 open the poster, a WeChat chat share, a WeChat moments share and a QQ share, and
        // position 4 copies a link.
        final ShareDialog mShareDialog = new ShareDialog(mContext, R.style.BottomDialog);
        backgroundAlpha(mActivity, 0.5f);

        mShareDialog.show();
        mShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(mActivity, 1f);
            }
        });
        mShareDialog.setIconsClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    showSharePosterDialog();
                }
                if (position == 1) {
                    shareWx();
                }
                if (position == 2) {
                    shareWxCircle();
                }
                if (position == 3) {
                    shareToQQ(1);
                }
                if (position == 4) {
                    // The copied link carries the goods id and the store id, so both the goods and
                    // the store responses must have arrived.
                    String goodQrCode = "https://m.mall.example/pages/songbeiTakeout/allianceShop/allianceShop/allianceShop?goodId=" + mShopGoodsInfo.getGoodsid() + "&id=" + mNewStoreInfo.getId();
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", goodQrCode);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showShort("操作成功");
                }
            }
        });
    }

    /**
     * 背景透明
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the window's alpha and adds FLAG_DIM_BEHIND; 0.5 fades the page and 1 restores it,
        // and the flag stays set after the restore.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 计算总价格
     */
    private void calculatedTotalPrice() {
        //商品总价格
        double totalPrice = 0.00;
        //总商品件数
        int mNumber = 0;
        //获取的总积分
        double mIntegral = 0;


        //判断是否存在活动
        int acNo = 0;

        ArrayList<ShopGoodsInfo> tempGoods = new ArrayList<>();
        tempGoods.clear();

        // Sums over every cart line the quantity times the chosen SKU's vip price, and the
        // quantities: 2 of a 12.5 SKU and 1 of a 5 SKU give 30.0 and 3 pieces.
        for (String key : mSkuMap.keySet()) {
            ShopGoodsInfo goodsInfo = mSkuMap.get(key);
            totalPrice += goodsInfo.getChooseSkuNumber() * goodsInfo.getChooseGoodsSkuVos().getVipPrice();
            mNumber += goodsInfo.getChooseSkuNumber();
            mIntegral += goodsInfo.getChooseGoodsSkuVos().getVipPrice() * goodsInfo.getChooseSkuNumber();
            tempGoods.add(goodsInfo);
        }
        // acNo becomes 1 when any line with a quantity above 0 has activity type 10005 or 10006,
        // and the full-reduction bar is then hidden; an exception while reading the type is
        // ignored.
        for (String key : mSkuMap.keySet()) {
            ShopGoodsInfo goodsInfo = mSkuMap.get(key);
            try {
                if (goodsInfo.getActivityType() == 10006 || goodsInfo.getActivityType() == 10005) {
                    if (goodsInfo.getChooseSkuNumber() > 0) {
                        acNo = 1;
                    }
                }
            } catch (Exception e) {

            }

        }

        // Rounded through StringUtil.doubleFormat before it is compared and shown.
        totalPrice = Double.valueOf(StringUtil.doubleFormat(totalPrice));
        Log.e("测试数量", totalPrice + "");
        // A total of 0, as with an empty map, hides the badge, shows zero pieces and hides the
        // bar.
        if (totalPrice > 0.00) {
            catTip.setVisibility(View.VISIBLE);
            catTip.setText(mNumber + "");
            catTip_text.setText("已选:" + mNumber + "件");
            allTotalPrice.setText("￥" + (StringUtil.doubleFormat(totalPrice)));

            fullmoneyLy.setVisibility(acNo == 0 ? View.VISIBLE : View.GONE);
            int nowPoc = -1;
            storeFullReduceVOS nowStoreFullReduceVOS = null;
            // nowPoc ends at the last tier whose threshold the total reaches, so with tiers in
            // ascending order it is the highest tier reached.
            for (int i = 0; i < mStoreFullReduceVOS.size(); i++) {
                if (totalPrice >= mStoreFullReduceVOS.get(i).getFull()) {
                    nowPoc = i;
                    nowStoreFullReduceVOS = mStoreFullReduceVOS.get(i);
                }
            }
            if (mStoreFullReduceVOS.size() == 0) {
                fullmoneyLy.setVisibility(acNo == 0 ? View.VISIBLE : View.GONE);
            }
            // Worked with tiers 20 off 3 and 50 off 8: a total of 10 reaches none and shows 10.00
            // more for the first tier; 30 reaches index 0 and shows 3 already off plus 20.00 more
            // for the 50 tier; 60 reaches the last tier and shows it as met. The gap goes through
            // BigDecimal at two places, half up, so 50 minus 29.9 shows 20.10.
            if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS == null) {
                fulltitle1.setText("再买");
                fulltitle2.setText(new BigDecimal((mStoreFullReduceVOS.get(0).getFull() - totalPrice) + "").setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                fulltitle3.setText("可享");
                fulltitle4.setText(mStoreFullReduceVOS.get(0).getFull() + "减" + mStoreFullReduceVOS.get(0).getReduce());
            }
            if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS != null) {
                if (nowPoc + 1 < mStoreFullReduceVOS.size()) {
                    fulltitle1.setText("已减" + nowStoreFullReduceVOS.getReduce() + "元;再买");
                    fulltitle2.setText(new BigDecimal((mStoreFullReduceVOS.get(nowPoc + 1).getFull() - totalPrice) + "").setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                    fulltitle3.setText("可享");
                    fulltitle4.setText(mStoreFullReduceVOS.get(nowPoc + 1).getFull() + "减" + mStoreFullReduceVOS.get(nowPoc + 1).getReduce());
                } else {
                    fulltitle1.setText("已满");
                    fulltitle2.setText(nowStoreFullReduceVOS.getFull() + "元");
                    fulltitle3.setText("可减");
                    fulltitle4.setText(nowStoreFullReduceVOS.getReduce() + "元");
                }
            }

        } else {
            catTip.setVisibility(View.INVISIBLE);
            catTip_text.setText("已选:0件");
            allTotalPrice.setText("￥" + 0);
            fullmoneyLy.setVisibility(View.GONE);
        }
    }

    /**
     * Price views of the latest spec dialog, kept as fields so setChooseText can update them after
     * each choice.
     */
    TextView cash_price;
    TextView integral_pricec;

    /**
     * Opens the spec sheet for the list entry at position. dataList holds a "规格" header, then the
     * SKUs, then for each property group a header followed by its values; the first SKU and the
     * first value of each group start chosen. Each change goes through setChooseText, which writes
     * the choice into that list entry. The add button then stores a cart line in mSkuMap and the
     * buy button orders the entry.
     */
    private void ShowPropertySelectionDialog(ShopGoodsInfo info, int position, int type) {
        int position_static = position;
        PropertySelectionDialog mPropertySelectionDialog = new PropertySelectionDialog(this, info);
        mPropertySelectionDialog.setCanceledOnTouchOutside(true);
        mPropertySelectionDialog.show();
        RecyclerView ry_proprety = mPropertySelectionDialog.findViewById(R.id.ry_proprety);
        cash_price = mPropertySelectionDialog.findViewById(R.id.cash_price);
        integral_pricec = mPropertySelectionDialog.findViewById(R.id.integral_price);
        TextView goods_dialog_name = mPropertySelectionDialog.findViewById(R.id.goods_dialog_name);
        TextView checked_text = mPropertySelectionDialog.findViewById(R.id.checked_text);
        TextView addCard = mPropertySelectionDialog.findViewById(R.id.addCard);
        TextView goBuy = mPropertySelectionDialog.findViewById(R.id.goBuy);

        // Type id 4 shows only buy; a type id other than 3 and 4, or 0, shows only add; type id 3
        // keeps the layout's own visibility. Java binds && before ||, so the second condition
        // reads (not 4 and not 3) or 0.
        if (info.getTypeid() == 4) {
            addCard.setVisibility(View.GONE);
            goBuy.setVisibility(View.VISIBLE);
        }
        if (info.getTypeid() != 4 && info.getTypeid() != 3 || info.getTypeid() == 0) {
            addCard.setVisibility(View.VISIBLE);
            goBuy.setVisibility(View.GONE);
        }

        goods_dialog_name.setText(info.getGoodsname());
        cash_price.setText("￥" + info.getVipprice());
        integral_pricec.setText((info.getIntegralPrice()) + "积分");
        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        mPropertySelectionAdapter = new PropertySelectionAdapter(dataList);
        ry_proprety.setLayoutManager(new FlexboxLayoutManager(this));
        ry_proprety.setAdapter(mPropertySelectionAdapter);
        PropertySelection mcc = new PropertySelection();
        mcc.setName("规格");
        dataList.add(mcc);

        // A parse error stops adding the remaining SKUs and keeps those already added.
        if (null != info.getGoodsSkuVos()) {
            JSONArray array = JSON.parseArray(info.getGoodsSkuVos());
            try {
                for (int i = 0; i < array.size(); i++) {
                    GoodsSkuVos mc2 = JSON.parseObject(array.get(i).toString(), GoodsSkuVos.class);
                    if (i == 0) {
                        mc2.setIsChosse(1);
                    }
                    dataList.add(mc2);
                }
            } catch (Exception e) {

            }
            mPropertySelectionAdapter.notifyDataSetChanged();
        }
        // Each property's value is itself a JSON array; its values carry the group name so a click
        // can clear the values of the same group.
        if (null != info.getGoodsProperty()) {
            JSONArray array = JSON.parseArray(info.getGoodsProperty());
            try {
                for (Object o1 : array) {
                    PropertySelection mc = JSON.parseObject(o1.toString(), PropertySelection.class);
                    dataList.add(mc);
                    JSONArray array2 = JSON.parseArray(mc.getValue());
                    for (int i = 0; i < array2.size(); i++) {
                        PropertySelection2 mc2 = JSON.parseObject(array2.get(i).toString(), PropertySelection2.class);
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
        // Sets the first choice, so nowShopGoodsInfo has a SKU before any click.
        setChooseText(dataList, checked_text, position_static);
        mPropertySelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A property value clears only the values of its own group, matched by parent
                // name, then marks itself, so each group keeps one choice.
                if (dataList.get(position) instanceof PropertySelection2) {
                    PropertySelection2 item2 = (PropertySelection2) dataList.get(position);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof PropertySelection2) {
                            PropertySelection2 item = (PropertySelection2) dataList.get(i);
                            if (item.getParenetName().equals(item2.getParenetName())) {
                                ((PropertySelection2) dataList.get(i)).setIsChoose(0);
                            }
                        }
                    }
                    ((PropertySelection2) dataList.get(position)).setIsChoose(1);
                    mPropertySelectionAdapter.notifyDataSetChanged();
                    setChooseText(dataList, checked_text, position_static);
                }

                // A SKU clears all SKUs before marking itself, so only one SKU is chosen at a
                // time.
                if (dataList.get(position) instanceof GoodsSkuVos) {
                    GoodsSkuVos vos = (GoodsSkuVos) dataList.get(position);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof GoodsSkuVos) {
                            ((GoodsSkuVos) dataList.get(i)).setIsChosse(0);
                        }
                    }
                    ((GoodsSkuVos) dataList.get(position)).setIsChosse(1);
                    mPropertySelectionAdapter.notifyDataSetChanged();
                    setChooseText(dataList, checked_text, position_static);
                }

            }
        });


        addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo2 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo2 == null) {
                    startActivity(NewLoginActivity.class);

                } else {
                    // Only type 2 adds, and clickView always passes 2; a stored user is required,
                    // and without one the login screen opens.
                    if (type == 2) {
                        // The key is rebuilt from the current choice. An existing line gains one
                        // unit after its quantity plus one is checked against the SKU stock, so
                        // stock 2 with 2 in the cart stops at 3, and after checkActivity passes.
                        if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {
                            if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber() + 1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                Toast toast = Toast.makeText(ProductDetailsActivity.this, "库存不足", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            if (checkActivity(mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()), mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber())) {
                                return;
                            }
                            ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                            newg.setChooseSkuNumber(newg.getChooseSkuNumber() + 1);
                            mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                        } else {
                            if (1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                                Toast toast = Toast.makeText(ProductDetailsActivity.this, "库存不足", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }
                            if (checkActivity(nowShopGoodsInfo, 0)) {
                                return;
                            }
                            // A new choice is stored as a JSON copy with quantity 1, so later
                            // dialog edits to the list entry do not change the stored cart line.
                            ShopGoodsInfo nowAddShopGoodsInfo = JSON.parseObject(JSON.toJSONString(nowShopGoodsInfo), ShopGoodsInfo.class);
                            nowAddShopGoodsInfo.setChooseSkuNumber(1);
                            mSkuMap.put(nowAddShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), nowAddShopGoodsInfo);
                        }
                        // The total is redrawn and the sheet closed only after a successful add.
                        calculatedTotalPrice();
                        if (mPropertySelectionDialog != null) {
                            mPropertySelectionDialog.dismiss();
                        }


                    }
                }
            }
        });

        goBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                reflist.clear();
                // The same object as the list entry; its quantity is set to 1 and it is ordered
                // alone. Unlike mode 3 in clickView, the list goes as a JSON string and no card
                // value is sent.
                ShopGoodsInfo newshopGoodsInfo = nowShopGoodsInfo;
                newshopGoodsInfo.setChooseSkuNumber(1);
                int newTotal = 1;
                reflist.add(newshopGoodsInfo);
                if (newTotal == 0) {
                    new TipDialog(ProductDetailsActivity.this, "还未选购商品!").show();
                } else {
                    String i = PreferencesUtil.getString("u", true);
                    if (i == null || i.isEmpty()) {
                        startActivity(new Intent(ProductDetailsActivity.this, NewLoginActivity.class));
                    } else {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(ProductDetailsActivity.this, PlaceOrderActivity.class);
                        intent.putExtra("list", JSON.toJSONString(reflist));
                        intent.putExtra("store", mNewStoreInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("isnew", true);
                        intent.putExtra("post", mNewStoreInfo.getEcSalt());
                        // Same backCard rule as in clickView: a shown total below mCard sends "0".
                        if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("￥", "")) < mCard) {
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

    /**
     * Returns true to block an add, after a toast giving the reason. In order, it checks the stock
     * across all cart lines of the goods, the end of a 10006 activity, and the order limit of a
     * 10005 or 10006 activity. An exception returns false, so the add goes ahead.
     */
    public boolean checkActivity(ShopGoodsInfo mc, int count) {
        boolean ischek = false;
        try {
            // One unit is counted for the add that is about to happen; the loop below adds the
            // counts of every SKU of the same goods that is already in the cart.
            int countc = 1;
            for (String key : mSkuMap.keySet()) {
                ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                if (goodsInfo.getGoodsid().equals(mc.getGoodsid())) {
                    countc += goodsInfo.getChooseSkuNumber();
                }
            }
            // Example: the chosen SKU has stock 5 and the cart holds 2 of one SKU and 2 of another
            // of the same goods, so 1 plus 4 is 5 and passes; with 5 in the cart it would be 6 and
            // block.
            if (countc > mc.getChooseGoodsSkuVos().getStock()) {
                ToastUtil.showLong("库存不足");
                ischek = true;
                return ischek;
            }

            if (mc.getActivityType() == 10006) {
                // Both times are formatted to the second; a true result from
                // SmallUtils.getYesTimeOrNoTime is reported as the activity having ended.
                boolean day = SmallUtils.getYesTimeOrNoTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mc.getActivityEndTime()));
                if (day) {
                    ToastUtil.showLong("活动已结束");
                    ischek = true;
                    return ischek;
                }
            }
            if (mc.getActivityType() == 10006 || mc.getActivityType() == 10005) {
                // The count argument is replaced here, so the caller's value does not affect this
                // check; an orderNumber of 0 or less means no limit.
                count = 0;
                for (String key : mSkuMap.keySet()) {
                    ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                    if (goodsInfo.getGoodsid().equals(mc.getGoodsid())) {
                        count += goodsInfo.getChooseSkuNumber();
                    }
                }
                // count holds everything in the cart for this goods id, and the +1 is the unit
                // being added; for example a limit of 3 with 3 already in the cart gives 4 > 3,
                // which is rejected.
                if (mc.getOrderNumber() > 0 && count + 1 > mc.getOrderNumber()) {
                    ToastUtil.showLong("此商品最多只能加入" + mc.getOrderNumber() + "件");
                    ischek = true;
                    return ischek;
                }
            }
        } catch (Exception e) {

        }
        return ischek;
    }

    /**
     * Writes the dialog's current choice into the mGoodsInfoList entry at pos, which becomes
     * nowShopGoodsInfo. Chosen SKU names come first, then chosen property values, in dataList
     * order. "+" joins the display text, which is also the cart key suffix, and "," joins the
     * upload text; SKU "大份" with "微辣" and "少冰" gives "大份+微辣+少冰" and "大份,微辣,少冰".
     */
    public void setChooseText(ArrayList<MultiItemEntity> dataList, TextView checked_text, int pos) {
        String checked_text_str = "";
        String checked_text_str2 = "";
        String choosePrice = "";
        String chooseInteger = "";
        nowShopGoodsInfo = mGoodsInfoList.get(pos);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof GoodsSkuVos) {
                GoodsSkuVos item = (GoodsSkuVos) dataList.get(i);
                if (item.getIsChosse() == 1) {
                    Log.e("测试2c", item.getId() + "/" + item.getVipPrice());
                    // Price and points come from the chosen SKU; with none chosen they stay empty
                    // and the price shows as "￥" alone.
                    choosePrice = (item.getVipPrice() + "");
                    chooseInteger = (item.getIntegralPrice() + "");
                    nowGoodsSkuVos = item;
                    nowShopGoodsInfo.setChooseGoodsSkuVos(item);
                    nowShopGoodsInfo.setChooseSku(item.getId());
                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getSkuName();
                    } else {
                        checked_text_str += "+" + item.getSkuName();
                    }
                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getSkuName();
                    } else {
                        checked_text_str2 += "," + item.getSkuName();
                    }
                }
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {
                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getName();
                    } else {
                        checked_text_str += "+" + item.getName();
                    }
                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getName();
                    } else {
                        checked_text_str2 += "," + item.getName();
                    }
                }
            }
        }

        nowShopGoodsInfo.setChoosePropertyString(checked_text_str);
        nowShopGoodsInfo.setChooseUpPropertyString(checked_text_str2);
        cash_price.setText("￥" + choosePrice);
        integral_pricec.setText(chooseInteger + "积分");
        checked_text.setText("已选风味：" + checked_text_str);

    }

    /**
     * Joins only the chosen property values with "+", without SKU names; for example "微辣+少冰".
     */
    public String getChooseText(ArrayList<MultiItemEntity> dataList) {
        String checked_text_str = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {
                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getName();
                    } else {
                        checked_text_str += "+" + item.getName();
                    }
                }
            }
        }
        return checked_text_str;
    }

    /**
     * Runs on the main thread. Code 1319753 carries a cart as a JSON list, and each entry replaces
     * the map value under its SKU-plus-property key. Code 1323865 empties the cart, and both codes
     * redraw the total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 1319753) {
            Log.e("测试数据", event.getData().toString());
            JSONArray returndata = JSON.parseArray(event.getData().toString());
            for (Object o : returndata) {
                ShopGoodsInfo r1 = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                mSkuMap.put(r1.getChooseGoodsSkuVos().getId() + r1.getChoosePropertyString(), r1);
            }
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                // Every list entry is compared with every returned entry, each parsed again, and
                // the last match by goods id sets the number.
                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r1 = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mGoodsInfoList.get(i).getGoodsid().equals(r1.getGoodsid())) {
                        mGoodsInfoList.get(i).setNumber(r1.getNumber());
                    }
                }
            }
            calculatedTotalPrice();
        }
        if (event.getCode() == 1323865) {
            mSkuMap.clear();
            calculatedTotalPrice();
        }
    }

    /**
     * With both a user id and a store id, the cart is cached under a key built from them for
     * 31536000 seconds, which is 365 days.
     */
    @Override
    protected void onDestroy() {
        if ((mUserId != null && mStoreId != null)) {
            ArrayList<ShopGoodsInfo> cacheData = new ArrayList<>();
            for (String key : mSkuMap.keySet()) {
                cacheData.add(mSkuMap.get(key));
            }
            Log.e("测试c", JSONArray.toJSONString(cacheData));
            mACache.put("catcheData3" + mUserId + mStoreId, JSONArray.toJSONString(cacheData), 31536000);
        }
        ArrayList<ShopGoodsInfo> returnList = new ArrayList<>();
        returnList.clear();
        for (String key : mSkuMap.keySet()) {
            ShopGoodsInfo goodsInfo = mSkuMap.get(key);
            returnList.add(goodsInfo);
        }
        // The cart is posted as code 1319753 before super.onDestroy, the same code this screen
        // handles, so any subscriber to it receives the final cart.
        EventBusUtil.post(new MessageEvent<String>(1319753, JSON.toJSONString(returnList)));
        super.onDestroy();
    }

    private ACache mACache;
    private String mUserId;
    private int autoBusiness;

    /**
     * 生成海报
     */
    private void showSharePosterDialog() {
        // The goods images are required. The status bar turns black with light text for the
        // poster, and on dismiss it returns to transparent with dark text. The poster's buttons
        // route to the same share methods as the share sheet, and its share listener opens WeChat.
        if (goodsDescImgss == null || goodsDescImgss.length < 1) {
            ToastUtil.showShort("暂无素材海报");
            return;
        }
        //设置沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
        // Built once from mShopGoodsInfo and mNewStoreInfo and then reused; the listeners below
        // are set again on each call.
        if (mSharePosterDialog == null) {
            ArrayList<CommodityBanner1> banner1 = new ArrayList<>();
            for (String o : goodsDescImgss) {
                CommodityBanner1 commodityBanner1 = new CommodityBanner1();
                // Same folder rule as in the goods callback.
                commodityBanner1.setPhotoUrl("http://image.mall.example/consumer/" + ((o.indexOf("/") == -1) ? "goods/" : "") + o);
                banner1.add(commodityBanner1);
            }
            //商品内容
            String goodContent = mShopGoodsInfo.getGoodsname();
            //商品价格
            String goodPrice = "￥" + mShopGoodsInfo.getVipprice();
            //商品积分
            String goodIntegral = mShopGoodsInfo.getIntegralPrice() + "";
            //商品赠送积分
            String goodGiveIntegral = "赠送" + mShopGoodsInfo.getCommission() + "积分";
            //二维码
            String goodQrCode = "https://m.mall.example/h5/alliancestore/goodsDetails?goodsid=" + mShopGoodsInfo.getGoodsid() + "&storeid=" + mNewStoreInfo.getId();
            mSharePosterDialog = new SharePosterDialog();
            mSharePosterDialog.setDialogData(banner1, goodContent, goodPrice, goodIntegral, goodGiveIntegral, goodQrCode);
        }
        mSharePosterDialog.showNow(getSupportFragmentManager(), "tag");
        mSharePosterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ImmersionBar.with(mActivity)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true)
                        .init();
            }
        });

        mSharePosterDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_layout_share_wechat:
                        shareWx();
                        break;
                    case R.id.ll_layout_share_circle:
                        shareWxCircle();
                        break;
                    case R.id.ll_layout_share_qq:
                        shareToQQ(1);
                        break;
                }
            }
        });

        mSharePosterDialog.setOnShareListener(new SharePosterDialog.OnShareListener() {
            @Override
            public void onShare() {
                shareToWechat4();
            }
        });
    }

    /**
     * 分享到微信好友
     */
    private void shareWx() {
        // Loads the first image, fills the card views on the page, then after one second snapshots
        // myshowImage and sends it as a mini program card whose path carries the store id and
        // goods id. The cast expects Glide to deliver a BitmapDrawable.
        Glide.with(mActivity).load(mImgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @android.support.annotation.Nullable Transition<? super Drawable> transition) {
                Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();

                ImageView shopImage = findViewById(R.id.shopImage);
                TextView vipPrice = findViewById(R.id.vipPrice);
                TextView marketprice = findViewById(R.id.marketprice);
                TextView trueName = findViewById(R.id.trueName);
                TextView addressText = findViewById(R.id.addressText);

                shopImage.setImageBitmap(mBitmap);
                vipPrice.setText("￥" + mShopGoodsInfo.getVipprice());
                vipPrice.getPaint().setAntiAlias(true);
                marketprice.setText("￥" + mShopGoodsInfo.getMarketprice());
                marketprice.getPaint().setAntiAlias(true);
                marketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                trueName.setText(mNewStoreInfo.getTrueName());
                trueName.getPaint().setAntiAlias(true);
                addressText.setText(mNewStoreInfo.getAddress());
                addressText.getPaint().setAntiAlias(true);

                // The one-second delay lets the newly set texts and image be drawn before the
                // snapshot is taken.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        shareToWechat3(createBitmap(myshowImage), "pages/songbeiTakeout/allianceShop/allianceShop/allianceShop?id=" + mNewStoreInfo.getId() + "&goodId=" + mShopGoodsInfo.getGoodsid(), mShopGoodsInfo.getGoodsname(), getResources().getString(R.string.share_description));

                    }
                }, 1000);
            }
        });
    }


    /**
     * The view must already have a size, since Bitmap.createBitmap throws for a zero width or
     * height.
     */
    public Bitmap createBitmap(View v) {
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);   //把画布的背影设成白色
        // The draw filter turns on anti-aliasing and bitmap filtering while the view draws onto
        // the canvas.
        c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        v.draw(c);
        return bmp;
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareWxCircle() {
        // Shares a web page link to moments: type 2 selects the timeline in shareToWechat. The
        // link uses mStoreId, while the other shares use the id in mNewStoreInfo.
        Glide.with(mActivity).load(mImgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @android.support.annotation.Nullable Transition<? super Drawable> transition) {
                Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                shareToWechat(2, "https://m.mall.example/pages/songbeiTakeout/allianceShop/allianceShop/allianceShop?id=" + mStoreId + "&goodId=" + mShopGoodsInfo.getGoodsid(), mShopGoodsInfo.getGoodsname(), getResources().getString(R.string.share_description), mBitmap);
            }
        });
    }

    /**
     * 发送到微信
     */
    private void shareToWechat3(Bitmap bitmap, String scene, String shareTitle, String description) {
        // Without WeChat installed only a toast shows; otherwise a mini program message goes to a
        // chat.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {
            WXMiniProgramObject miniProgramObj = new
                    WXMiniProgramObject();
            //低版本腾讯
            miniProgramObj.webpageUrl = "http://www.mall.example";
            // 0-正式 1-测试 2-体验版
            miniProgramObj.miniprogramType = 0;
            //小程序原始id
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
            //小程序页面路径;
            miniProgramObj.path = scene;
            Logger.d(miniProgramObj.path);
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareTitle; // 小程序消息title
            msg.description = description; // 小程序消息desc
            // The snapshot is scaled to 270 by 225 before it is encoded as the thumbnail.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 270, 225, true);
            msg.thumbData = bitmap2Bytes(thumbBmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time as transaction lets a reply be matched to this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            //目前只支持会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mWxapi.sendReq(req);

        }
    }

    /**
     * Returns null for a null bitmap.
     */
    public byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 发送到微信
     */
    private void shareToWechat(int shareType, String webpageUrl, String title, String description, Bitmap bitmap) {
        // shareType 1 sends to a chat and any other value to moments; the 160 by 160 thumbnail is
        // recycled after its bytes are taken.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
            msg.thumbData = bitmap2Bytes(thumbBmp);
            thumbBmp.recycle();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            mWxapi.sendReq(req);
            Logger.d("调起微信");
        }
    }

    /**
     * 打开微信
     */
    private void shareToWechat4() {
        // Only opens WeChat's launcher screen by component name, with no content; a failure shows
        // an empty toast.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {

            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showShort("");
            }
            Logger.d("调起微信");
        }
    }

    /**
     * Title and summary are the goods name, and the link holds the goods id and store id. Type 1
     * shares to QQ with mImgUrl, and any other value shares to Qzone, which takes the image as a
     * list; every call in this screen passes 1.
     */
    private void shareToQQ(int shareType) {
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mShopGoodsInfo.getGoodsname());
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mShopGoodsInfo.getGoodsname());
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://m.mall.example/pages/songbeiTakeout/allianceShop/allianceShop/allianceShop?goodsid=" + mShopGoodsInfo.getGoodsid() + "&id=" + mNewStoreInfo.getId());
        if (shareType == 1) {
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mImgUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, mShopGoodsInfo.getGoodsname());
            mTencent.shareToQQ(this, bundle, qqShareListener);
        } else {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(mImgUrl);
            bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
            mTencent.shareToQzone(this, bundle, qqShareListener);
        }
    }

    /**
     * Opens ImageAndVideoViewActivity with the list and the start index post; banner clicks pass
     * 0.
     */
    public void lookBigPhoto(String url, int post) {
        List<ImageVideoBean> urlList = new ArrayList<>();
        // The url may list several images separated by commas; empty parts are skipped and each
        // remaining part is used as it is, because the banner already passes full addresses.
        String[] lisyc = url.split(",");
        for (int i = 0; i < lisyc.length; i++) {
            if (!lisyc[i].equals("")) {
                urlList.add(new ImageVideoBean(0, lisyc[i], ""));
            }
        }
        // Each entry was built with 0 and an empty string besides the address, and the viewer
        // opens at this index.
        int clickPosition = post;
        //发送图片和视频地址到查看大图界面
        Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
        //传输图片或者视频的数据集合
        intent.putExtra("list", (Serializable) urlList);
        //传递当前点击的位置
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }


}
