/*
 * Shows one store's detail screen. It reads a store id from the launching intent, gets coordinates
 * from a cache or from a new location fix, and requests the store record from the server with
 * them. A successful response is parsed into mNewStoreInfo, which then fills the discount and
 * header panel, wires the title bar with its favorite toggle, and notifies both load listeners.
 * Favorite changes are confirmed by querying the favorite state again, and that query sets both
 * the icon and the addOrModify value used by the next toggle. A bottom sheet shares the loaded
 * store to QQ, Qzone, a WeChat mini-program card or a WeChat timeline web page, all built from
 * mNewStoreInfo, so sharing and header code depend on a store request that has already succeeded.
 */
package com.telrovex.app.meituan_detail.ui.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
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
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayadapter.NewActivityListAdapter;
import com.telrovex.app.takeaway.takeawayadapter.OfferItemAdapter;
import com.telrovex.app.takeaway.takeawaymodel.OfferItem;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.storeActivityVOListItem;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The activity is its own click listener so that all five items of the share sheet go through
 * onClick. Views of the price bar, title bar and content area are copied into public fields by
 * initPricec.
 */
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layout_title)
    ShopTitleLayout           mShopTitleLayoutView;
    @BindView(R.id.layout_discount)
    ShopDiscountLayout        mShopDiscountLayout;
    @BindView(R.id.layout_main)
    ShopContentLayout         mShopContentLayoutView;
    /**
     * This view is looked up with findViewById in initData, not bound by annotation, so it is null
     * until initData runs.
     */
    public  ShopPriceLayout   mShopPriceLayoutView;
    private Context           mContext;
    private Dialog            mBottomDialog;
    /**
     * Replaced by the intent extra "storeId" in initData, which is null when the launching intent
     * lacks that extra.
     */
    public  String            mStoreId   = "";
    /**
     * Null until getStoreData gets a 200 response. The header setup, onClick and the share methods
     * all dereference it.
     */
    public  StoreInfo         mNewStoreInfo;
    /**
     * Created on the first startLocation call and reused by later calls.
     */
    private LocationServiceUtil mLocationService;
    private ACache              mACache;
    /**
     * Holds 0 until the first favorite query completes. After that it is 2 when the store is
     * already a favorite and 1 when it is not, and addModifyFavoriteInfo sends it to the server
     * unchanged.
     */
    private int addOrModify;
    public  TextView tv_marquee;
    public  LinearLayout ll_notity;
    private Tencent   mTencent;
    private IWXAPI    mWxapi;
    /**
     * Coordinates are kept as strings because they are passed straight into request parameters.
     * They come either from the cache or from the location callback.
     */
    private String newLongitude;
    private String newLatitude;
    public ImageView getGoodsImage;
    public TextView  catTip;
    public TextView  allTotalPrice;
    public TextView  sendIntegral;
    public TextView  goBuy;
    public LinearLayout fullmoneyLy;
    public TextView     showAllTotalPrice;
    public TextView     showAllgoodsPrice;
    public TextView     fulltitle1;
    public TextView     fulltitle2;
    public TextView     fulltitle3;
    public TextView     fulltitle4;
    public ImageView payButton;
    public ImageView iv_search;
    public TextView  tv_search;
    public SlidingTabLayout tab_layout;

    private OnLoadListener mOnLoadListener;
    /**
     * getStoreData calls this listener without a null check on both success and error, so it must
     * be set before the store response arrives.
     */
    public void setmOnLoadListener(OnLoadListener mOnLoadListener) {
        this.mOnLoadListener = mOnLoadListener;
    }

    /**
     * status is 1 after the store was parsed and rendered, and 2 after a network error. A response
     * whose code is not 200 triggers neither.
     */
    public interface OnLoadListener{
        void onLoadFinish(int status);
    }

    private OnNewLoadListener mOnNewLoadListener;
    public void setmOnNewLoadListener(OnNewLoadListener mOnNewLoadListener) {
        this.mOnNewLoadListener = mOnNewLoadListener;
    }

    /**
     * Has the same contract as OnLoadListener and receives the same status at the same moments.
     * This listener also must be set before the store request returns.
     */
    public interface OnNewLoadListener{
        void onLoadFinish(int status);
    }

    @Override
    protected int initView() {
        return R.layout.activity_shop_details;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Creates the WeChat API handle and registers the app id, which shareToWechat3 and
        // shareToWechat need before sending.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        // The QQ handle created here is used by shareToQQ.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mACache = ACache.get(mContext);
        mStoreId = getIntent().getStringExtra("storeId");
        mShopContentLayoutView.setStoreId(mStoreId);
        mShopPriceLayoutView = findViewById(R.id.layout_price);
        // Must run after the price layout lookup above, because every price field is read from
        // that view.
        initPricec();
        //如果缓存的经纬度存在使用缓存的经纬度获取商铺的内容否则重新定位
        try {
            // Both cached coordinates must be non-empty to skip location. Any exception thrown
            // while reading the cache or starting the requests is caught below and also falls back
            // to a new location fix.
            if (!mACache.getAsString("newLongitude").equals("") && !mACache.getAsString("newLatitude").equals("")) {
                newLongitude = mACache.getAsString("newLongitude");
                newLatitude = mACache.getAsString("newLatitude");

                getStoreData(newLongitude, newLatitude, mStoreId);
                //获取用户信息
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo != null) {
                    // A browse record is only posted on this cached-coordinate path. The location
                    // callback requests store data but never calls addStoreBrowse.
                    addStoreBrowse("" + userInfo.getId(), mStoreId, newLongitude, newLatitude);
                }
            } else {
                startLocation();
            }
        } catch (Exception e) {
            startLocation();
        }
    }

    /**
     * Caches child views into public fields. The search views come from the title layout, and
     * payButton and tab_layout come from the content layout. tab_layout must be set here before
     * setmShopDiscountLayoutData renames its second tab.
     */
    private void initPricec() {
        getGoodsImage=mShopPriceLayoutView.findViewById(R.id.getGoodsImage);
        catTip=mShopPriceLayoutView.findViewById(R.id.catTip);
        allTotalPrice=mShopPriceLayoutView.findViewById(R.id.allTotalPrice);
        sendIntegral=mShopPriceLayoutView.findViewById(R.id.sendIntegral);
        goBuy=mShopPriceLayoutView.findViewById(R.id.goBuy);
        fullmoneyLy=mShopPriceLayoutView.findViewById(R.id.fullmoneyLy);
        showAllTotalPrice=mShopPriceLayoutView.findViewById(R.id.showAllTotalPrice2);
        showAllgoodsPrice=mShopPriceLayoutView.findViewById(R.id.showAllgoodsPrice2);
        fulltitle1=mShopPriceLayoutView.findViewById(R.id.fulltitle1);
        fulltitle2=mShopPriceLayoutView.findViewById(R.id.fulltitle2);
        fulltitle3=mShopPriceLayoutView.findViewById(R.id.fulltitle3);
        fulltitle4=mShopPriceLayoutView.findViewById(R.id.fulltitle4);
        iv_search=mShopTitleLayoutView.findViewById(R.id.iv_search);
        tv_search=mShopTitleLayoutView.findViewById(R.id.tv_search);
        payButton=mShopContentLayoutView.findViewById(R.id.payButton);
        tab_layout=mShopContentLayoutView.findViewById(R.id.tab_layout);
    }

    /**
     * 商铺信息、优惠及公告
     */
    public void setmShopDiscountLayoutData() {
        TextView tv_shop_name = mShopDiscountLayout.findViewById(R.id.tv_shop_name);
        TextView tv_shop_name_b = mShopDiscountLayout.findViewById(R.id.tv_shop_name_b);
        tv_shop_name.setText(mNewStoreInfo.getTrueName());
        tv_shop_name_b.setText(mNewStoreInfo.getTrueName());

        TextView storeScore = mShopDiscountLayout.findViewById(R.id.storeScore);
        TextView storeScore_b = mShopDiscountLayout.findViewById(R.id.storeScore_b);
        storeScore.setText(mNewStoreInfo.getStoreScore() + "");
        storeScore_b.setText(mNewStoreInfo.getStoreScore() + "");

        LinearLayout isSendLy = mShopDiscountLayout.findViewById(R.id.isSendLy);
        LinearLayout isSendLy_b = mShopDiscountLayout.findViewById(R.id.isSendLy_b);
        // A backCard value of "0" hides the delivery row and shows the no-delivery icon. Any other
        // value, including an unknown one, does the reverse.
        isSendLy.setVisibility(mNewStoreInfo.getBackCard().equals("0") ? View.GONE : View.VISIBLE);
        isSendLy_b.setVisibility(mNewStoreInfo.getBackCard().equals("0") ? View.GONE : View.VISIBLE);

        ImageView ivNoSend = mShopDiscountLayout.findViewById(R.id.ivNoSend);
        ImageView ivNoSend_b = mShopDiscountLayout.findViewById(R.id.ivNoSend_b);
        ivNoSend.setVisibility(mNewStoreInfo.getBackCard().equals("0") ? View.VISIBLE : View.GONE);
        ivNoSend_b.setVisibility(mNewStoreInfo.getBackCard().equals("0") ? View.VISIBLE : View.GONE);

        TextView sendString = mShopDiscountLayout.findViewById(R.id.sendString);
        TextView sendString_b = mShopDiscountLayout.findViewById(R.id.sendString_b);
        String distancestr;
        // Distances of 1000 or more are divided by 1000 and labeled km. Smaller ones are shown as
        // they are, so a distance of 800 gives "800m".
        if (mNewStoreInfo.getDistance() >= 1000) {
            distancestr = String.format("%1$skm", mNewStoreInfo.getDistance() / 1000);
        } else {
            distancestr = String.format("%1$sm", mNewStoreInfo.getDistance());
        }
        // When backCard is "0", the text leaves out the estimated delivery minutes and shows only
        // monthly sales and distance.
        sendString.setText(mNewStoreInfo.getBackCard().equals("0") ? "月售" + mNewStoreInfo.getTotalSales() + "  " + distancestr : "月售" + mNewStoreInfo.getTotalSales() + "  预计" + mNewStoreInfo.getDistributionTime() + "分钟送达  " + distancestr);
        sendString_b.setText(mNewStoreInfo.getBackCard().equals("0") ? "月售" + mNewStoreInfo.getTotalSales() + "  " + distancestr : "月售" + mNewStoreInfo.getTotalSales() + "  预计" + mNewStoreInfo.getDistributionTime() + "分钟送达  " + distancestr);

        TextView sendTypeTv = mShopDiscountLayout.findViewById(R.id.sendTypeTv);
        TextView sendTypeTv_b = mShopDiscountLayout.findViewById(R.id.sendTypeTv_b);
        ImageView sendType = mShopDiscountLayout.findViewById(R.id.sendType);
        ImageView sendType_b = mShopDiscountLayout.findViewById(R.id.sendType_b);
        // A distributionType of "2" shows courierCost as the delivery fee and uses the first icon.
        // Any other type shows ecSalt instead. The minimum order amount always comes from getCard.
        sendTypeTv.setText(mNewStoreInfo.getDistributionType().equals("2") ? "配送费:￥" + mNewStoreInfo.getCourierCost() + "  起送:￥" + mNewStoreInfo.getCard() : "配送费:￥" + mNewStoreInfo.getEcSalt() + "  起送:￥" + mNewStoreInfo.getCard());
        sendTypeTv_b.setText(mNewStoreInfo.getDistributionType().equals("2") ? "配送费:￥" + mNewStoreInfo.getCourierCost() + "  起送:￥" + mNewStoreInfo.getCard() : "配送费:￥" + mNewStoreInfo.getEcSalt() + "  起送:￥" + mNewStoreInfo.getCard());
        sendType.setImageResource(mNewStoreInfo.getDistributionType().equals("2") ? R.drawable.icon_songbeipeisong : R.drawable.icon_sengjiapeisong);
        sendType_b.setImageResource(mNewStoreInfo.getDistributionType().equals("2") ? R.drawable.icon_songbeipeisong : R.drawable.icon_sengjiapeisong);


        RecyclerView activityList = mShopDiscountLayout.findViewById(R.id.activityList);
        RecyclerView activityList_b = mShopDiscountLayout.findViewById(R.id.activityList_b);

        //店铺活动
        ArrayList<storeActivityVOListItem> mArrayLists = mNewStoreInfo.getStoreActivityVOList();
        // The flexbox manager lets the activity tags wrap across lines instead of scrolling.
        NewActivityListAdapter mActivityListAdapter = new NewActivityListAdapter(R.layout.takeaway_activitylist, mArrayLists);
        activityList.setLayoutManager(new FlexboxLayoutManager(this));
        activityList.setAdapter(mActivityListAdapter);

        //优惠
        ArrayList<OfferItem>     mOfferItems       = new ArrayList<>();
        // The adapter is attached while mOfferItems is still empty. The items are added
        // afterwards, which is why notifyDataSetChanged is called once all offers are in.
        OfferItemAdapter mOfferItemAdapter = new OfferItemAdapter(R.layout.layout_offeritem, mOfferItems, this);
        activityList_b.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        activityList_b.setAdapter(mOfferItemAdapter);

        ArrayList<storeFullReduceVOS>mStoreFullReduceVOS=new ArrayList<>();
        // The reduction tiers arrive as a JSON array string. A parse failure keeps whatever tiers
        // were added before it, and an empty result produces no tier line.
        try {
            for (Object s : JSONArray.parseArray(mNewStoreInfo.getStoreFullReduceVOS())) {
                mStoreFullReduceVOS.add(JSON.parseObject(s.toString(), storeFullReduceVOS.class));
            }
        } catch (Exception e) {

        }
        if(mStoreFullReduceVOS.size()>0){
            String mString="";
            // Joins the tiers with ";" and leaves no separator after the last one. For example,
            // tiers (20, 5) and (50, 15) become "满20减5;满50减15".
            for(int i=0;i<mStoreFullReduceVOS.size();i++){
                if(i!=mStoreFullReduceVOS.size()-1){
                    mString=mString+"满"+mStoreFullReduceVOS.get(i).getFull()+"减"+mStoreFullReduceVOS.get(i).getReduce()+";";
                }else{
                    mString=mString+"满"+mStoreFullReduceVOS.get(i).getFull()+"减"+mStoreFullReduceVOS.get(i).getReduce();
                }
            }
            // The numbers passed to OfferItem are type codes for the adapter. 1 is the tier line,
            // 2 is free delivery, 3 and 4 are the red-packet pair, and 5 is the new-customer
            // discount.
            mOfferItems.add(new OfferItem(1,mString));
        }
        // Each promotion flag must equal exactly 1 for its line to appear. Any other value leaves
        // it out.
        if(mNewStoreInfo.getIsOpenReduceDeliveryMoney()==1){
            mOfferItems.add(new OfferItem(2,"满"+mNewStoreInfo.getFullReductionDeliveryMoney()+"免配送费"));
        }
        if(mNewStoreInfo.getIsOpenRedPackets()==1){
            mOfferItems.add(new OfferItem(3,"消费送红包"));
            mOfferItems.add(new OfferItem(4,mNewStoreInfo.getRedPacketsCommission()+"%机会领取免单红包"));
        }
        if(mNewStoreInfo.getIsNewCustomerSubtract()==1){
            mOfferItems.add(new OfferItem(5,"本店新用户立减"+mNewStoreInfo.getNewCustomerMoney()+"元"));
        }
        mOfferItemAdapter.notifyDataSetChanged();

        TextView tv_announcement = mShopDiscountLayout.findViewById(R.id.tv_announcement);
        TextView tv_announcement_b = mShopDiscountLayout.findViewById(R.id.tv_announcement_b);
        // A null description is replaced by a placeholder sentence, while an empty string is shown
        // as it is.
        tv_announcement.setText(mNewStoreInfo.getDescription() != null ? mNewStoreInfo.getDescription() : "该商家暂无店铺描述");
        tv_announcement_b.setText(mNewStoreInfo.getDescription() != null ? mNewStoreInfo.getDescription() : "该商家暂无店铺描述");

        ImageView iv_shop_logo = mShopDiscountLayout.findViewById(R.id.iv_shop_logo);
        ImageView iv_top_bg = mShopDiscountLayout.findViewById(R.id.iv_top_bg);
        // Logo and background load the same photo path, appended to the image host. Only the logo
        // gets rounded corners with radius 15 and margin 0. Unlike the share code, this code does
        // not check whether the path is already absolute.
        Glide.with(mContext).load("http://image.shop-host.example/consumer/" + mNewStoreInfo.getPhotoUrl()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))).into(iv_shop_logo);
        Glide.with(mContext).load("http://image.shop-host.example/consumer/" + mNewStoreInfo.getPhotoUrl()).into(iv_top_bg);
        //公告
        ll_notity =  mShopDiscountLayout.findViewById(R.id.ll_notity);
        tv_marquee =  mShopDiscountLayout.findViewById(R.id.tv_marquee);
        String storeNotice = mNewStoreInfo.getStoreNotice();
        // An empty notice hides the notice row. Otherwise focus is requested, because a TextView
        // marquee only scrolls while it is focused or selected.
        if (StringUtil.isEmpty(storeNotice)){
            ll_notity.setVisibility(View.GONE);
        } else {
            ll_notity.setVisibility(View.VISIBLE);
            tv_marquee.setText(storeNotice);

            tv_marquee.setFocusable(true);
            tv_marquee.setFocusableInTouchMode(true);
            tv_marquee.requestFocus();
            tv_marquee.findFocus();
        }
        // Writes the evaluation count into the title of the tab at index 1, so the tab layout must
        // already have at least two tabs.
        tab_layout.getTitleView(1).setText("评价("+mNewStoreInfo.getEvaluateCount()+")");
    }

    /**
     * 店铺头部相关
     */
    public void setEvenShopTitleLayout() {
        ImageView iv_back = mShopTitleLayoutView.findViewById(R.id.iv_back);
        ImageView iv_collection = mShopTitleLayoutView.findViewById(R.id.iv_collection);
        ImageView iv_search = mShopTitleLayoutView.findViewById(R.id.iv_search);
        ImageView iv_menu = mShopTitleLayoutView.findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the favorite, and addOrModify decides whether this adds or removes it.
                addModifyFavoriteInfo(mStoreId, iv_collection);

            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        getFavoriteByUidAndStoreId(mStoreId, iv_collection);

    }

    /**
     * 添加收藏信息
     */
    private void addModifyFavoriteInfo(String storeId, final ImageView imageView) {
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.addModifyFavoriteInfo()).tag(this);
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo == null) {
            startActivity(NewLoginActivity.class);
            return;
        }
        // type 1 is sent with every favorite change from this screen.
        request.params("type", 1);
        request.params("storeId", storeId);
        request.params("userId", userInfo.getId());
        request.params("addOrModify", addOrModify);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("bodydata", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    try {
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        if (userInfo != null) {
                            getFavoriteByUidAndStoreId(mStoreId, imageView);
                        }
                    } catch (Exception e) {
                        ToastUtil.showShort("数据解析异常");
                    }

                } else {
                    // Any code other than 200 shows the server's message in a dialog, and the icon
                    // is left unchanged.
                    new TipDialog(mContext, body.getString("message")).show();
                }
                // The body is cleared after use on both the success and the failure branch.
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 查询收藏状态
     */
    private void getFavoriteByUidAndStoreId(String storeId, final ImageView imageView) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getFavoriteByUidAndStoreId()).tag(this);
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Without a stored logged-in user there is no favorite state to query.
        if (userInfo == null) {
            return;
        }
        request.params("uid", "" + userInfo.getId());
        request.params("sid", storeId);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("bodydata", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    try {
                        imageView.setImageResource(body.getInteger("data") == 1 ? R.drawable.xhdpi_icon_collect_select : R.drawable.icon_collect_unselectx1);
                        mShopTitleLayoutView.setDrawableCollection(body.getInteger("data") == 1 ? R.drawable.xhdpi_icon_collect_select : R.drawable.icon_collect_unselectx1);
                        if (body.getInteger("data") == 1) {
                            addOrModify = 2;
                        } else {
                            addOrModify = 1;
                        }
                    } catch (Exception e) {
                        ToastUtil.showShort("数据解析异常");
                    }

                } else {
                    new TipDialog(mContext, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取店铺信息
     */
    private void getStoreData(String lng, String lat, String storeId) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreData()).tag(this);
        request.params("storeId", storeId);
        request.params("lng", lng);
        request.params("lat", lat);
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            request.params("userId", "" + userInfo.getId());
        }
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("bodydata", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    // body is reassigned to the inner data object, so the clear at the end of
                    // onSuccess clears this object rather than the response wrapper.
                    body = JSON.parseObject(body.getString("data"));
                    mNewStoreInfo = JSON.parseObject(body.toString(), StoreInfo.class);

                    //设置店铺的头部信息
                    setmShopDiscountLayoutData();
                    setEvenShopTitleLayout();
                    mOnLoadListener.onLoadFinish(1);
                    mOnNewLoadListener.onLoadFinish(1);
                } else {
                    new TipDialog(ShopDetailsActivity.this, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // A network error reports status 2 to both listeners and leaves mNewStoreInfo as
                // it was.
                mOnLoadListener.onLoadFinish(2);
                mOnNewLoadListener.onLoadFinish(2);
            }
        });
    }

    /**
     * 定位当前位置
     */
    public void startLocation() {
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(mContext);
        } else {
            mLocationService.unregisterListener(mListener);
        }
        //注册监听
        mLocationService.registerListener(mListener);
        mLocationService.start();
    }

    /**
     * A null location is ignored. Error code 0 stores the coordinates and requests the store. Any
     * other code calls startLocation again, which re-registers and restarts location. Coordinates
     * obtained here are not written to mACache in this class.
     */
    private AMapLocationListener mListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.e("执行", "执行1");
            if (aMapLocation != null) {
                Log.e("执行", "执行1");
                if (aMapLocation.getErrorCode() == 0) {
                    Log.e("执行", "执行2");
                    newLongitude = "" + aMapLocation.getLongitude();
                    newLatitude = "" + aMapLocation.getLatitude();

                    getStoreData(newLongitude, newLatitude, mStoreId);
                } else {
                    startLocation();
                }
            }
        }
    };

    @Override
    protected void initEvent() {

    }

    /**
     * 分享提示框
     */
    private void showShareDialog() {
        mBottomDialog = new Dialog(ShopDetailsActivity.this, R.style.BottomDialog);
        mBottomDialog.setCanceledOnTouchOutside(true);
        //获得dialog的view
        View contentView = LayoutInflater.from(ShopDetailsActivity.this).inflate(R.layout.layout_share_bottom, null, false);

        // Scales the inflated view's dimensions with the autolayout helper before it is attached.
        AutoUtils.auto(contentView);
        //将布局设置给Dialog
        mBottomDialog.setContentView(contentView);
        contentView.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        contentView.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);


        //获得布局的LayoutParams设置宽度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The view was inflated without a parent and only has layout params after setContentView
        // attached it, so this lookup must come after that call. The width is set to the full
        // screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        //设置布局
        contentView.setLayoutParams(layoutParams);
        //获得Window
        Window dialogWindow = mBottomDialog.getWindow();
        //设置从底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置进入退出动画
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        SmallUtils.backgroundAlpha(ShopDetailsActivity.this, 0.5f);
        mBottomDialog.show();
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SmallUtils.backgroundAlpha(ShopDetailsActivity.this, 1.0f);
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (view.getId()) {
            case R.id.ll_layout_share_qq:
                shareToQQ(1);
                break;
            case R.id.ll_layout_share_zone:
                shareToQQ(2);
                break;
            case R.id.ll_layout_share_wechat:
                // A photo path that contains no "http" is prefixed with the image host, so "a.jpg"
                // becomes the host path plus "a.jpg", while an absolute URL is used as it is. The
                // cast below requires Glide to deliver a BitmapDrawable.
                Glide.with(this)
                     .load(mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shop-host.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl())
                     .into(new SimpleTarget<Drawable>() {
                         @Override
                         public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                             Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                             // Shares a mini-program card to a chat, passing the store id as the
                             // page parameter.
                             shareToWechat3(mBitmap, "" + mNewStoreInfo.getId(), mNewStoreInfo.getTrueName(), getResources().getString(R.string.share_description));
                         }
                     });
                break;
            case R.id.ll_layout_share_space:
                Glide.with(this)
                     .load(mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shop-host.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl())
                     .into(new SimpleTarget<Drawable>() {
                         @Override
                         public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                             Bitmap mBitmap = ((BitmapDrawable) resource).getBitmap();
                             // shareType 2 sends the store's web page to the WeChat timeline
                             // instead of a chat.
                             shareToWechat(2, "https://m.shop-host.example/pages/songbeiTakeout/allianceShop/allianceShop/allianceShop?id=" + mNewStoreInfo.getId(), mNewStoreInfo.getTrueName(), getResources().getString(R.string.share_description), mBitmap);
                         }
                     });
                break;
            case R.id.tv_layout_share_share:
                // The cancel item only closes the sheet and starts no share.
                if (mBottomDialog != null && mBottomDialog.isShowing()) {
                    mBottomDialog.dismiss();
                }
                break;
        }
        if (id == R.id.ll_layout_share_qq || id == R.id.ll_layout_share_zone || id == R.id.ll_layout_share_wechat || id == R.id.ll_layout_share_space) {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
        }

    }

    /**
     * 分享到QQ
     *
     * @param shareType 分享类型，1：分享给好友，2：分享到QQ空间
     */
    private void shareToQQ(int shareType) {
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT); //设置分享的类型，图文分享(普通分享)
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mNewStoreInfo.getTrueName());//分享的标题
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mNewStoreInfo.getTrueName());//分享的摘要
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://m.shop-host.example/alliancestore/alliancestore_details?userId=" + mNewStoreInfo.getId() + "&shareFlag=1");//分享后点击跳转的链接
        if (shareType == 1) {
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shop-host.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl());//分享左侧的图标
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, mNewStoreInfo.getTrueName());
            //分享给好友
            mTencent.shareToQQ(ShopDetailsActivity.this, bundle, qqShareListener);
        } else {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(mNewStoreInfo.getPhotoUrl().indexOf("http") == -1 ? "http://image.shop-host.example/consumer/" + mNewStoreInfo.getPhotoUrl() : mNewStoreInfo.getPhotoUrl());
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QZONE_KEY_IMAGE_URL, imgUrlList);
            //分享到QQ空间
            mTencent.shareToQzone(ShopDetailsActivity.this, bundle, qqShareListener);
        }
    }

    /**
     * QQ分享回调
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort("分享失败！");
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort("分享取消！");
        }
    };

    //以小程序卡片形式分享给微信好友
    private void shareToWechat3(Bitmap bitmap, String scene, String shareTitle, String description) {
        if (!mWxapi.isWXAppInstalled()) {
            //如果没有安装微信
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.shop-host.example"; // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgram.path = String.format("pages/songbeiTakeout/allianceShop/allianceShop/allianceShop?id=%1$s", scene);            //小程序页面路径
        Logger.d(miniProgram.path);
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = shareTitle;
        msg.description = description;
        // The thumbnail is scaled to 200 by 200 and converted to bytes for thumbData.
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        msg.thumbData = SmallUtils.bitmap2Bytes(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 发送给会话
        mWxapi.sendReq(req);
    }

    /**
     * A shareType of 1 sends to a chat session and any other value to the timeline. onClick only
     * passes 2. The thumbnail is scaled to 160 by 160, and its bytes are copied into thumbData
     * before the scaled bitmap is recycled.
     */
    private void shareToWechat(int shareType, String webpageUrl, String title, String description, Bitmap bitmap) {
        if (!mWxapi.isWXAppInstalled()) {
            //如果没有安装微信
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
        msg.thumbData = SmallUtils.bitmap2Bytes(bmp);
        bmp.recycle();
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //WXSceneSession 表示发送给朋友  WXSceneTimeline 表示发送到朋友圈
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        mWxapi.sendReq(req);
    }

    //添加店铺浏览量
    private void addStoreBrowse(String userId, String storeId, String lng, String lat) {
        OkGo.<JSONObject>post(UrlUtil.addStoreBrowse()).tag(this)
            .params("browseUserId", userId)
            .params("storeId", storeId)
            .params("lng", lng)
            .params("lat", lat)
            .execute(new JsonObjectCallback() {
                @Override
                public void onSuccess(Response<JSONObject> response) {
                    JSONObject body = response.body();
                    Logger.d(body);
                }
            });
    }

}
