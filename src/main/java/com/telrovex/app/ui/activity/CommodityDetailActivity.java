/*
 * Loads one mall goods by id, shows its name, prices, stock and description images, and offers
 * cart, buy, collect and share actions. initData turns the extra named by goodsIdExtra into text
 * and calls getGoods, which pull-to-refresh also calls. A successful reply fills mGoods, and
 * showGoods draws it. Buy, share and cart do nothing until mGoods has been set by a reply.
 * Collecting alternates between add (1) and remove (2) requests through mAddOrModify, which starts
 * at 1 each time the page opens.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.ProductDetailsActivity;
import com.telrovex.app.takeaway.takeawayadapter.GoodsDescImgsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * Mall goods page of the older version, for the "goodId" extra (a number or its text): name,
 * prices, stock and description images. "加入购物车" keeps the goods in the cart cache
 * ("addToCart"); "立即购买" opens the goods in its store, where it is ordered; the heart collects it.
 */
public class CommodityDetailActivity extends BaseActivity {
    RecyclerView mRvIcones;
    ImageView mIvFavorite;
    LinearLayout mLlAddCart;
    TextView mTvAddCart;
    TextView mTvBuy;
    TextView chooseMeun;
    TextView chooseMeunBuy;
    LinearLayout ll_detail_service;
    SmartRefreshLayout mSrlRefresh;
    TextView downShop;
    LinearLayout ll_detail_bottom;
    LinearLayout purLy;
    TextView tv_detail_upvip;
    ImageView ivRight2;
    LinearLayout lySelectedList;
    LinearLayout purShowGoods;
    ImageView mIvTop;
    TextView tvMeun2;
    TextView vippriceAndintargin2;
    /**
     * showGoods passes mStock, mSalesNumber and mOriginal to String.format as patterns, each
     * taking one value.
     */
    String mPriceNumber;
    String mOriginal;
    String mFreight;
    String mSalesNumber;
    String mSpec;
    String mSpec1;
    String mStock;

    private String mGoodsId;
    private ShopGoodsInfo mGoods;
    private final ArrayList<String> mImages = new ArrayList<>();
    private GoodsDescImgsAdapter mImagesAdapter;
    /**
     * Sent as addOrModify: 1 asks to collect the goods, 2 to remove it; it flips after each
     * successful request.
     */
    private int mAddOrModify = 1;

    @Override
    protected int initView() {
        return R.layout.activity_commodity_detail;
    }

    /** Name of the extra holding the goods id. */
    protected String goodsIdExtra() {
        return "goodId";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read as a plain Object so that either a number or a String works, e.g. 42 and "42" both
        // give "42"; a missing extra gives the text "null".
        Object goodId = getIntent().getExtras() == null ? null : getIntent().getExtras().get(goodsIdExtra());
        mGoodsId = String.valueOf(goodId);
        // The purchase row is shown only when "ispur" is exactly "1".
        purLy.setVisibility("1".equals(getIntent().getStringExtra("ispur")) ? View.VISIBLE : View.GONE);
        mImagesAdapter = new GoodsDescImgsAdapter(R.layout.item_goods_desc_imgs, mImages, this);
        mRvIcones.setLayoutManager(new LinearLayoutManager(this));
        mRvIcones.setAdapter(mImagesAdapter);
        getGoods();
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoods();
            }
        });
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_actionbar_left:
                finish();
                break;
            case R.id.ll_detail_addCart:
            case R.id.tv_detail_addCart:
                addCart();
                break;
            case R.id.tv_detail_buy:
            case R.id.purLy:
                if (mGoods != null) {
                    // Buying goes through the goods page of its store; "GoodsInfoList" is passed
                    // as an empty JSON array.
                    startActivity(new Intent(this, ProductDetailsActivity.class)
                            .putExtra("GoodsId", mGoodsId)
                            .putExtra("storeId", mGoods.getUserid())
                            .putExtra("GoodsInfoList", "[]"));
                }
                break;
            case R.id.ll_detail_collection:
                collect();
                break;
            case R.id.iv_detail_actionbar_share:
            case R.id.iv_detail_actionbar_share_right:
            case R.id.iv_detail_actionbar_right:
                if (mGoods != null) {
                    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, mGoods.getGoodsname() + " " + UrlUtil.getBasicUrl4() + "goodsDetails?goodsid=" + mGoodsId);
                    startActivity(Intent.createChooser(share, "分享商品"));
                }
                break;
            case R.id.iv_maintab_top:
                mRvIcones.scrollToPosition(0);
                break;
            case R.id.lySelectedList:
            case R.id.purShowGoods:
                // Both ids toggle the same panel between shown and hidden.
                lySelectedList.setVisibility(lySelectedList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void getGoods() {
        OkGo.<JSONObject>get(UrlUtil.getStoreGoodsInfoByGoodsId()).tag(this)
                .params("GoodsId", mGoodsId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Runs on every reply, even one with a non-200 code, so the refresh
                        // spinner stops; onError stops it marked as failed.
                        mSrlRefresh.finishRefresh(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // mGoods is replaced on each successful load, including a refresh.
                            mGoods = JSON.parseObject(body.getString("data"), ShopGoodsInfo.class);
                            showGoods();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        mSrlRefresh.finishRefresh(false);
                    }
                });
    }

    private void showGoods() {
        tvMeun2.setText(mGoods.getGoodsname());
        vippriceAndintargin2.setText("￥" + mGoods.getVipprice() + "+" + mGoods.getIntegralPrice() + "积分");
        // Stock and sales count share one line, separated by a space.
        chooseMeun.setText(String.format(mStock, mGoods.getGoodsstock()) + " " + String.format(mSalesNumber, mGoods.getSalecount()));
        chooseMeunBuy.setText(String.format(mOriginal, mGoods.getMarketprice()));
        // Stock of 0 or less shows the off-shelf notice and hides the bottom bar, so cart and buy
        // are not offered.
        boolean onSale = mGoods.getGoodsstock() > 0;
        downShop.setVisibility(onSale ? View.GONE : View.VISIBLE);
        ll_detail_bottom.setVisibility(onSale ? View.VISIBLE : View.GONE);
        mImages.clear();
        if (mGoods.getGoodsDescImgs() != null) {
            // Names are comma separated and blanks are skipped; a bare name gets the goods/
            // folder, e.g. "a.jpg" becomes goods/a.jpg while "x/a.jpg" is kept as is, before the
            // image URL is built.
            for (String name : mGoods.getGoodsDescImgs().split(",")) {
                if (!name.trim().isEmpty()) {
                    mImages.add(UrlUtil.getUserImageUrl((name.contains("/") ? "" : "goods/") + name));
                }
            }
        }
        mImagesAdapter.notifyDataSetChanged();
    }

    /** Adds one of the goods to the cart cache; the same goods again raises its count. */
    private void addCart() {
        if (mGoods == null) {
            return;
        }
        // The cart is kept as a JSON array of ShopGoodsInfo under the key "addToCart"; it is read
        // whole and written back whole.
        ACache cache = ACache.get(this);
        ArrayList<ShopGoodsInfo> cart = new ArrayList<>();
        String saved = cache.getAsString("addToCart");
        if (saved != null) {
            cart.addAll(JSONArray.parseArray(saved, ShopGoodsInfo.class));
        }
        boolean found = false;
        for (ShopGoodsInfo item : cart) {
            // Matched by goods id against this page's id; every matching entry has its count
            // raised by one.
            if (mGoodsId.equals(item.getGoodsid())) {
                item.setCount(item.getCount() + 1);
                found = true;
            }
        }
        if (!found) {
            // Setting the id on the stored copy lets a later add find it through the comparison
            // above.
            mGoods.setGoodsid(mGoodsId);
            mGoods.setCount(1);
            cart.add(mGoods);
        }
        // Writes the whole list back under the same key, replacing the earlier cart.
        cache.put("addToCart", JSONArray.toJSONString(cart), 31881600);
        ToastUtil.showShort("已加入购物车");
    }

    private void collect() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // With no stored user, the login screen opens and no request is sent.
        if (userInfo == null) {
            startActivity(new Intent(this, NewLoginActivity.class));
            return;
        }
        OkGo.<JSONObject>post(UrlUtil.addModifyFavoriteInfo()).tag(this)
                .params("type", 2)
                .params("goodsId", mGoodsId)
                .params("userId", userInfo.getId())
                .params("addOrModify", mAddOrModify)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // collected is true when this request was an add; e.g. the first tap
                            // sends 1, and on success the heart fills and the next tap sends 2.
                            boolean collected = mAddOrModify == 1;
                            mAddOrModify = collected ? 2 : 1;
                            mIvFavorite.setImageResource(collected ? R.drawable.xhdpi_icon_collect_select : R.drawable.icon_collect_unselectx1);
                            ToastUtil.showShort(collected ? "收藏成功" : "已取消收藏");
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
