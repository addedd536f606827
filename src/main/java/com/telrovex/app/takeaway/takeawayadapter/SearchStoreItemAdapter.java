/*
 * Binds each store returned by a search to a list row: name, photo, distance, score, minimum
 * order, delivery fee, a pickup-or-delivery icon, a horizontal strip of the store's goods and a
 * wrapping list of its promotions. Each call to convert creates a new goods adapter and a new
 * promotions adapter for the row. Tapping a goods item reads the logged-in user from preferences
 * and sends them to login if there is none. Otherwise it rebuilds that user's cart for this store
 * from ACache and opens the product details screen with it. The promotions list shows the first
 * two entries until the arrow expands it.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telrovex.app.R;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.ProductDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.SearchStoreItem;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.storeActivityVOListItem;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchStoreItemAdapter extends BaseQuickAdapter<SearchStoreItem, BaseViewHolder> {
    private Context mContext;
    private RequestOptions mOptions2;
    private ACache mACache;

    public SearchStoreItemAdapter(int layoutResId, @Nullable List<SearchStoreItem> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // The cache holds cart snapshots read back in the goods click handler below.
        mACache = ACache.get(context);
        mOptions2 = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation((int) context.getResources().getDimension(R.dimen.dp_5), 0, RoundedCornersTransformation.CornerType.ALL)));
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchStoreItem item) {
        helper.setText(R.id.truename, item.getTruename());
        final ImageView photoUrl = helper.getView(R.id.photoUrl);
        final TextView card = helper.getView(R.id.card);
        final TextView ecSalt = helper.getView(R.id.ecSalt);
        final ImageView sendImage = helper.getView(R.id.sendImage);
        TextView distributionType = helper.getView(R.id.distributionType);
        // A photo value containing "http" anywhere is loaded as a full URL; any other value is
        // treated as a path relative to the image host.
        if (item.getPhotoUrl().indexOf("http") != -1) {
            Glide.with(mContext)
                    .load(item.getPhotoUrl())
                    .into(photoUrl);
        } else {
            Glide.with(mContext)
                    .load("http://images.example/consumer/" + item.getPhotoUrl())
                    .into(photoUrl);
        }

        try {
            // The distance string is parsed as whole metres. Integer division gives "2500" → 2 →
            // "距离2km", dropping the 500, while "800" gives "距离800m". A null or non-numeric value
            // throws, and the catch leaves whatever text the recycled view already had.
            helper.setText(R.id.distance, String.format("距离%1$s%2$s", (Integer.valueOf(item.getDistance()) / 1000 >= 1) ? Integer.valueOf(item.getDistance()) / 1000 : Integer.valueOf(item.getDistance()), (Integer.valueOf(item.getDistance()) / 1000 >= 1) ? "km" : "m"));//距离
        } catch (Exception e) {

        }
        helper.setText(R.id.storeScore, "" + item.getStoreScore());//评分
        helper.setText(R.id.card, "起送￥" + item.getCard());
        helper.setText(R.id.ecSalt, "配送费￥" + item.getEcSalt());
        // A backCard of 0 means pickup, so the minimum order and fee are hidden but keep their
        // space (INVISIBLE, not GONE). backCard is parsed outside any try, so a non-numeric value
        // throws out of convert.
        card.setVisibility(Integer.valueOf(item.getBackCard()) == 0 ? View.INVISIBLE : View.VISIBLE);//起送 0是不显示
        ecSalt.setVisibility(Integer.valueOf(item.getBackCard()) == 0 ? View.INVISIBLE : View.VISIBLE);//配送 0是不显示
        helper.setText(R.id.distributionType, Integer.valueOf(item.getBackCard()) == 0 ? "到店自取" : "送货上门");//0是到店自取。其他是送货上门
        // In both branches the text label is hidden and the icon is shown instead. Pickup gets the
        // pickup icon, and delivery chooses between two icons by whether distributionType is 2.
        if (Integer.valueOf(item.getBackCard()) == 0) {
            distributionType.setVisibility(View.GONE);
            sendImage.setVisibility(View.VISIBLE);
            helper.setText(R.id.distributionType, Integer.valueOf(item.getBackCard()) == 0 ? "到店自取" : "送货上门");//0是到店自取。其他是送货上门
            sendImage.setImageResource(R.drawable.icon_ddzq_bq);
        } else {
            distributionType.setVisibility(View.GONE);
            sendImage.setVisibility(View.VISIBLE);
            sendImage.setImageResource(item.getDistributionType() == 2 ? R.drawable.icon_songbeipeisong : R.drawable.icon_sengjiapeisong);
        }

        RecyclerView goodsList = helper.getView(R.id.goodsList);
        SearchGoodsStoreAdapter searchGoodsStoreAdapter = new SearchGoodsStoreAdapter(R.layout.takeaway_layout_searchgoodsstore, item.getGoodsListVO(), mContext);
        // Returning false from canScrollVertically keeps this nested horizontal list from
        // scrolling vertically inside the outer list.
        goodsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsList.setAdapter(searchGoodsStoreAdapter);
        searchGoodsStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinkedHashMap<String, ShopGoodsInfo> mSkuMap = new LinkedHashMap<>();
                // The user is stored as JSON under preference key "u"; if it does not parse to an
                // object, the tap opens login instead of product details.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo == null) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The cart is cached per user and per store under "catcheData3" + user id +
                    // store id, as a JSON array of ShopGoodsInfo.
                    if (mACache.getAsString("catcheData3" + userInfo.getId() + item.getId()) != null) {
                        try {
                            JSONArray jsonArray = JSONArray.parseArray(mACache.getAsString("catcheData3" + userInfo.getId() + item.getId()));
                            for (Object o : jsonArray) {
                                ShopGoodsInfo ca = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                // The key joins the SKU id with the chosen property string, so one
                                // SKU with different properties stays as separate entries. A
                                // repeated key replaces the earlier entry, and LinkedHashMap keeps
                                // the cached order. If parsing fails partway, the entries read
                                // before the failure are kept.
                                mSkuMap.put(ca.getChooseGoodsSkuVos().getId() + ca.getChoosePropertyString(), ca);
                            }
                        } catch (Exception e) {

                        }
                    }
                    //购物车商品
                    ArrayList<ShopGoodsInfo> senddata = new ArrayList<ShopGoodsInfo>();
                    senddata.clear();
                    for (String key : mSkuMap.keySet()) {
                        ShopGoodsInfo sp1 = mSkuMap.get(key);
                        // Only entries with a quantity above zero are sent as the cart.
                        if (sp1.getChooseSkuNumber() > 0) {
                            senddata.add(sp1);//购物车的商品..
                        }
                    }
                    // position indexes the same goods list that was handed to the nested adapter,
                    // so the tapped goods id matches the tapped cell.
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                            .putExtra("GoodsId", item.getGoodsListVO().get(position).getGoodsid())
                            .putExtra("storeId", item.getId() + "")
                            .putExtra("GoodsInfoList", JSON.toJSONString(senddata))
                    );
                }
            }
        });
        RecyclerView activityList = helper.getView(R.id.activityList);
        final ImageView icon_open = helper.getView(R.id.icon_open);
        // The expand arrow shows only when there are more than two activities; a null list throws
        // and the arrow is hidden.
        try {
            icon_open.setVisibility(item.getStoreActivityVOList().size() > 2 ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            icon_open.setVisibility(View.INVISIBLE);
        }
        try {
            // This list is the promotions adapter's backing data; the click handler edits it in
            // place and then notifies, so it must stay the same instance.
            final ArrayList<storeActivityVOListItem> mshowStoreActivityVOListItem = new ArrayList<>();
            mshowStoreActivityVOListItem.clear();
            if (item.getStoreActivityVOList().size() > 2) {
                for (int i = 0; i < 2; i++) {
                    mshowStoreActivityVOListItem.add(item.getStoreActivityVOList().get(i));
                }
            } else {
                mshowStoreActivityVOListItem.addAll(item.getStoreActivityVOList());
            }
            final NewActivityListAdapter mActivityListAdapter = new NewActivityListAdapter(R.layout.takeaway_activitylist, mshowStoreActivityVOListItem);
            activityList.setLayoutManager(new FlexboxLayoutManager(mContext));
            activityList.setAdapter(mActivityListAdapter);
            icon_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The collapsed state is detected by the shown size being 2 while the full
                    // list is larger. With 5 promotions: 2 are shown, a tap shows all 5 with the
                    // retract icon, and a second tap finds size 5 and cuts back to the first 2
                    // with the open icon.
                    if (mActivityListAdapter.getData().size() == 2 && item.getStoreActivityVOList().size() > 2) {//全部展开
                        mshowStoreActivityVOListItem.clear();
                        mshowStoreActivityVOListItem.addAll(item.getStoreActivityVOList());
                        mActivityListAdapter.notifyDataSetChanged();
                        icon_open.setImageResource(R.drawable.xhdpi_icon_retract);
                    } else {
                        mshowStoreActivityVOListItem.clear();
                        for (int i = 0; i < 2; i++) {
                            mshowStoreActivityVOListItem.add(item.getStoreActivityVOList().get(i));
                        }
                        mActivityListAdapter.notifyDataSetChanged();
                        icon_open.setImageResource(R.drawable.xhdpi_icon_open);
                    }
                }
            });
        } catch (Exception e) {
            // With no promotions list, the adapter and arrow listener are cleared so a recycled
            // row does not keep the previous store's promotions.
            activityList.setAdapter(null);
            icon_open.setOnClickListener(null);
        }


    }
}
