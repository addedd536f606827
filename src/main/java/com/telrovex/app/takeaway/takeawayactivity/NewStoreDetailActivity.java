/*
 * Store page that loads its content through a chain of requests, each one started from the
 * previous callback. getStoreData loads mStoreInfo and then calls showStore, getFavorite and
 * getRecommendGoods. getRecommendGoods then calls getGoodsTypes, which selects the first category
 * through chooseType, and chooseType fetches that category's goods. mStoreInfo stays null until
 * the first request succeeds, and clickView ignores the actions that need it until then.
 * mAddOrModify mirrors the collected state that getFavorite last read and is sent unchanged by
 * addModifyFavoriteInfo. The recommended and category lists share one item click listener that
 * opens the product screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.meituan_detail.ui.shop.adapter.NewLeftAdapter;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewActivityListAdapter;
import com.telrovex.app.takeaway.takeawayadapter.ShopGoodsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.businessGoodsType;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.AutoTagLayout;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

/**
 * A store's page of the older layout, opened with the "storeId" extra: its header (name, delivery,
 * minimum order and fee, area, sales, photo, notice, activities and full-reduction labels), its
 * recommended goods and its goods by category. The name, area or photo open the store's full
 * details; the cart and order buttons open the store's ordering page; the store can be collected.
 * Fields are public for the binders of this screen in both packages.
 */
public class NewStoreDetailActivity extends BaseActivity {
    public AppBarLayout appbar;
    public Toolbar toolbar;
    public ImageView ivBg;
    public TextView trueName;
    public TextView backCard;
    public TextView card;
    public TextView ecSalt;
    public TextView storeArea;
    public TextView totalSales;
    public ImageView photoUrl;
    public LinearLayout recommendListly;
    public RecyclerView recommendList;
    public RecyclerView goodsType;
    public RecyclerView goodsList;
    public TextView goodsTypeNamefloat;
    public ImageView getGoodsImage;
    public TextView catTip;
    public TextView allTotalPrice;
    public TextView sendIntegral;
    public TextView goBuy;
    public ImageView payButton;
    public TextView stringSong;
    public RelativeLayout noDataLy;
    public RelativeLayout goodsAndClassList;
    public LinearLayout dataList;
    public RelativeLayout mainRelay;
    public AutoTagLayout atagCouponLabel;
    public LinearLayout llCouponLabel;
    public RelativeLayout scallc;
    public LinearLayout allsearch;
    public LinearLayout search_bg;
    public LinearLayout search_bar22;
    public RecyclerView activityList;
    public TextView description;
    public ImageView navCollect;
    public TextView collectTv;
    public LinearLayout fullmoneyLy;
    public TextView fulltitle1;
    public TextView fulltitle2;
    public TextView fulltitle3;
    public TextView fulltitle4;
    public ImageView ivBackCard;
    public TextView showAllTotalPrice;
    public TextView showAllgoodsPrice;
    public TextView subsend;
    public LinearLayout llNotity;
    public TextView tvMarquee;
    public AppBarLayout newAppBarLayout;

    /**
     * Read once from the "storeId" extra and sent with every request on this screen.
     */
    protected String mStoreId;
    /**
     * Null until getStoreData succeeds; showStore and the store-dependent actions read it.
     */
    protected StoreInfo mStoreInfo;
    /**
     * Backs the horizontal recommended list and is also serialised into the search screen's
     * extras.
     */
    private ArrayList<ShopGoodsInfo> mRecommendGoods;
    private ShopGoodsAdapter mRecommendAdapter;
    /**
     * Categories shown on the left; chooseType marks exactly one of them as chosen.
     */
    private ArrayList<businessGoodsType> mTypes;
    private NewLeftAdapter mTypeAdapter;
    /**
     * Goods of the chosen category; each category response replaces the whole list.
     */
    private ArrayList<ShopGoodsInfo> mGoods;
    private ShopGoodsAdapter mGoodsAdapter;
    /**
     * 1 while the store is not collected and 2 once it is; getFavorite sets it and
     * addModifyFavoriteInfo sends it.
     */
    private int mAddOrModify = 1;

    @Override
    protected int initView() {
        return R.layout.activity_new_store_detail;
    }

    /** The full-details screen of this package. */
    protected Class<?> moreDetailsClass() {
        return NewStoreMoreDetailsActivity.class;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mStoreId = getIntent().getStringExtra("storeId");
        mRecommendGoods = new ArrayList<>();
        // Both goods lists use the same adapter class and item layout, so one click listener can
        // serve both.
        mRecommendAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mRecommendGoods, this);
        recommendList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recommendList.setAdapter(mRecommendAdapter);
        mTypes = new ArrayList<>();
        mTypeAdapter = new NewLeftAdapter(R.layout.item_goodstype2, mTypes);
        goodsType.setLayoutManager(new LinearLayoutManager(this));
        goodsType.setAdapter(mTypeAdapter);
        mGoods = new ArrayList<>();
        mGoodsAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mGoods, this);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(mGoodsAdapter);
        // Starts the request chain; everything else on the page is filled from its callbacks.
        getStoreData();
    }

    @Override
    protected void initEvent() {
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseType(position);
            }
        });
        // The item is taken from whichever adapter was tapped, so one listener is enough for both
        // lists.
        BaseQuickAdapter.OnItemClickListener openGoods = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopGoodsInfo goods = (ShopGoodsInfo) adapter.getData().get(position);
                startActivity(new Intent(NewStoreDetailActivity.this, ProductDetailsActivity.class)
                        .putExtra("GoodsId", goods.getGoodsid())
                        .putExtra("storeId", mStoreId)
                        .putExtra("GoodsInfoList", "[]"));
            }
        };
        mRecommendAdapter.setOnItemClickListener(openGoods);
        mGoodsAdapter.setOnItemClickListener(openGoods);
    }

    /**
     * Dispatches taps by view id. Cases that need the store do nothing until mStoreInfo has
     * loaded.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.trueName:
            case R.id.storeArea:
            case R.id.photoUrl:
                if (mStoreInfo != null) {
                    startActivity(new Intent(this, moreDetailsClass()).putExtra("store", mStoreInfo));
                }
                break;
            case R.id.getGoodsImage:
            case R.id.goBuy:
            case R.id.payButton:
                // Cart and order buttons open the ordering screen with only the store id, so they
                // work before the store has loaded.
                startActivity(new Intent(this, ShopDetailsActivity.class).putExtra("storeId", mStoreId));
                break;
            case R.id.ll_coupon_label:
                // Toggles the full-reduction tag area between visible and gone.
                atagCouponLabel.setVisibility(atagCouponLabel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.navCollect:
            case R.id.collectTv:
                // Whether this adds or removes the store is decided by mAddOrModify, not by the
                // view tapped.
                addModifyFavoriteInfo();
                break;
            case R.id.navSearch:
            case R.id.scrollSearch2:
            case R.id.gotoFind:
                if (mStoreInfo != null) {
                    startActivity(new Intent(this, StoreGoodsActivity.class)
                            .putExtra("storeId", mStoreId)
                            .putExtra("recommendGoods", JSON.toJSONString(mRecommendGoods))
                            .putExtra("GoodsInfoList", "[]")
                            .putExtra("newStoreInfo", JSON.toJSONString(mStoreInfo)));
                }
                break;
            case R.id.navShare:
            case R.id.navShare3:
                if (mStoreInfo != null) {
                    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, mStoreInfo.getTrueName() + " " + UrlUtil.getBasicUrl4() + "alliancestore/alliancestore_details?userId=" + mStoreInfo.getId());
                    startActivity(Intent.createChooser(share, "分享店铺"));
                }
                break;
            case R.id.backimage:
            case R.id.backc2:
                finish();
                break;
            default:
                break;
        }
    }

    private UserInfo user() {
        // Parses the stored "u" preference; callers treat a null result as not signed in.
        return JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
    }

    private void getStoreData() {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreData()).tag(this);
        request.params("storeId", mStoreId);
        // Location falls back to "0" for longitude and latitude when none is stored.
        request.params("lng", PreferencesUtil.getString("longitude", "0"));
        request.params("lat", PreferencesUtil.getString("latitude", "0"));
        UserInfo userInfo = user();
        if (userInfo != null) {
            // userId is sent only for a signed-in user and is converted to a string.
            request.params("userId", "" + userInfo.getId());
        }
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    mStoreInfo = JSON.parseObject(body.getString("data"), StoreInfo.class);
                    showStore();
                    // getFavorite and getRecommendGoods start only after the store has loaded, so
                    // both can rely on it.
                    getFavorite();
                    getRecommendGoods();
                } else {
                    // On a non-200 code only a dialog shows; mStoreInfo stays null and the rest of
                    // the chain never starts.
                    new TipDialog(NewStoreDetailActivity.this, body.getString("message")).show();
                }
            }
        });
    }

    private void showStore() {
        StoreInfo s = mStoreInfo;
        // backCard "1" means the merchant delivers. Only then are the minimum order and fee shown;
        // any other value reads as self-pickup.
        boolean send = "1".equals(s.getBackCard());
        trueName.setText(s.getTrueName());
        backCard.setText(send ? "商家配送" : "到店自取");
        // An empty or missing minimum shows as zero, for example "起送￥0"; ecSalt and subsend use
        // the same fallback.
        card.setText("起送￥" + (s.getCard() == null || s.getCard().isEmpty() ? "0" : s.getCard()));
        ecSalt.setText("配送￥" + (s.getEcSalt() == null || s.getEcSalt().isEmpty() ? "0" : s.getEcSalt()));
        card.setVisibility(send ? View.VISIBLE : View.GONE);
        ecSalt.setVisibility(send ? View.VISIBLE : View.GONE);
        // distributionType "2" takes priority over backCard for this label and the icon below it.
        stringSong.setText("2".equals(s.getDistributionType()) ? "送贝专送" : send ? "商家配送" : "到店自取");
        ivBackCard.setImageResource("2".equals(s.getDistributionType()) ? R.drawable.icon_songbeipeisong : R.drawable.icon_sengjiapeisong);
        subsend.setText("￥" + (s.getCard() == null || s.getCard().isEmpty() ? "0" : s.getCard()) + "起送");
        storeArea.setText(s.getAddress());
        totalSales.setText("月售" + s.getTotalSales());
        description.setText(s.getDescription() != null ? s.getDescription() : "该商家暂无店铺描述");
        Glide.with(this).load(UrlUtil.getUserImageUrl(s.getPhotoUrl())).into(photoUrl);
        Glide.with(this).load(UrlUtil.getUserImageUrl(s.getPhotoUrl())).into(ivBg);
        // The notice views are null-checked because this screen's layouts may not include them.
        if (llNotity != null) {
            boolean notice = s.getStoreNotice() != null && !s.getStoreNotice().isEmpty();
            llNotity.setVisibility(notice ? View.VISIBLE : View.GONE);
            tvMarquee.setText(s.getStoreNotice());
        }
        // The activity list is filled only when the store carries one; otherwise the list keeps
        // whatever it had.
        if (s.getStoreActivityVOList() != null) {
            activityList.setLayoutManager(new FlexboxLayoutManager(this));
            activityList.setAdapter(new NewActivityListAdapter(R.layout.takeaway_activitylist, s.getStoreActivityVOList()));
        }
        // Tags from an earlier showStore are removed first so the rules are not duplicated.
        atagCouponLabel.removeAllViews();
        try {
            // Each rule becomes one tag; for example {full: 30, reduce: 5} reads "满30减5". An
            // absent or unparsable value throws, which leaves any tags already added and skips the
            // rest.
            for (Object o : JSONArray.parseArray(s.getStoreFullReduceVOS())) {
                storeFullReduceVOS rule = JSON.parseObject(o.toString(), storeFullReduceVOS.class);
                TextView label = (TextView) getLayoutInflater().inflate(R.layout.item_coupon_label, atagCouponLabel, false);
                label.setText("满" + rule.getFull() + "减" + rule.getReduce());
                atagCouponLabel.addView(label);
            }
        } catch (Exception e) {
            // no full-reduction rules
        }
        // The coupon row shows only when at least one tag was added.
        llCouponLabel.setVisibility(atagCouponLabel.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void getFavorite() {
        UserInfo userInfo = user();
        // Signed-out users keep the default "收藏" state and mAddOrModify 1.
        if (userInfo == null) {
            return;
        }
        OkGo.<JSONObject>get(UrlUtil.getFavoriteByUidAndStoreId()).tag(this)
                .params("uid", "" + userInfo.getId())
                .params("sid", mStoreId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // data 1 means collected; any other value, including a missing one,
                            // reads as not collected.
                            boolean collected = body.getIntValue("data") == 1;
                            mAddOrModify = collected ? 2 : 1;
                            navCollect.setImageResource(collected ? R.drawable.xhdpi_icon_collect_select : R.drawable.icon_collect_unselectx1);
                            collectTv.setText(collected ? "已收藏" : "收藏");
                        }
                    }
                });
    }

    private void addModifyFavoriteInfo() {
        UserInfo userInfo = user();
        if (userInfo == null) {
            // A signed-out user is sent to the sign-in screen instead of collecting.
            startActivity(new Intent(this, NewLoginActivity.class));
            return;
        }
        OkGo.<JSONObject>post(UrlUtil.addModifyFavoriteInfo()).tag(this)
                .params("type", 1)
                .params("storeId", mStoreId)
                .params("userId", userInfo.getId())
                .params("addOrModify", mAddOrModify)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // Re-reads the state instead of flipping it locally, so the icon,
                            // label and mAddOrModify match the server.
                            getFavorite();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void getRecommendGoods() {
        OkGo.<JSONObject>get(UrlUtil.getStoreShowGoodsLists()).tag(this)
                .params("storeId", mStoreId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // A failed or empty response leaves the list as it was but still continues
                        // the chain below.
                        if (body.containsKey("code") && body.getInteger("code") == 200 && body.getString("data") != null) {
                            mRecommendGoods.addAll(JSON.parseArray(body.getString("data"), ShopGoodsInfo.class));
                        }
                        // The recommended block hides when there is nothing to show.
                        recommendListly.setVisibility(mRecommendGoods.isEmpty() ? View.GONE : View.VISIBLE);
                        mRecommendAdapter.notifyDataSetChanged();
                        // Categories load only after the recommended goods respond, whatever their
                        // outcome.
                        getGoodsTypes();
                    }
                });
    }

    private void getGoodsTypes() {
        OkGo.<JSONObject>get(UrlUtil.getStoreGoodsTypeGoodsVO()).tag(this)
                .params("storeId", mStoreId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200 && body.getString("data") != null) {
                            mTypes.addAll(JSON.parseArray(body.getString("data"), businessGoodsType.class));
                        }
                        mTypeAdapter.notifyDataSetChanged();
                        // With no categories, the empty view replaces the category and goods area.
                        noDataLy.setVisibility(mTypes.isEmpty() ? View.VISIBLE : View.GONE);
                        goodsAndClassList.setVisibility(mTypes.isEmpty() ? View.GONE : View.VISIBLE);
                        if (!mTypes.isEmpty()) {
                            // Selects the first category automatically so goods appear without a
                            // tap.
                            chooseType(0);
                        }
                    }
                });
    }

    /** Marks the category chosen and shows its goods. */
    private void chooseType(int position) {
        // Sets the chosen flag on one entry and clears it on all the others.
        for (int i = 0; i < mTypes.size(); i++) {
            mTypes.get(i).setChoose(i == position);
        }
        mTypeAdapter.notifyDataSetChanged();
        // position must be a valid index into mTypes; both callers pass an adapter position or 0
        // on a non-empty list.
        final businessGoodsType type = mTypes.get(position);
        goodsTypeNamefloat.setText(type.getName());
        OkGo.<JSONObject>get(UrlUtil.getStoreMoreTypeGoodsLists()).tag(this)
                .params("storeId", mStoreId)
                .params("goodsTypeId", type.getId())
                .params("source", 0)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // The list is cleared before the response is checked, so a failed request
                        // leaves an empty goods list.
                        mGoods.clear();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(body.getString("data"));
                            if (data != null && !data.isEmpty()) {
                                // Only the "lists" of the response's first element are shown.
                                mGoods.addAll(JSON.parseArray(data.getJSONObject(0).getString("lists"), ShopGoodsInfo.class));
                            }
                        }
                        mGoodsAdapter.notifyDataSetChanged();
                    }
                });
    }
}
