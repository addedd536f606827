/*
 * Binds one store card in a store list. A row flagged as last shows a placeholder view instead of
 * the card. Other rows show the store image, the delivery or pickup mode with minimum order and
 * delivery fee, the description, name, sales, distance, a closed overlay, the score and an
 * activity tag list that can be collapsed to two tags. When formType is 1, a row also shows a
 * horizontal goods strip whose items open product details. Before opening them, the click restores
 * the cart that ACache holds for the current user and store, and a user with no stored session is
 * sent to login instead. Each bind creates new adapters for both nested lists, and recycled rows
 * have their store image load cleared.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telrovex.app.R;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.ProductDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.SearchGoodsStore;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.storeActivityVOListItem;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.GlideRoundTransform;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewStoreInfoAdapter extends BaseQuickAdapter<StoreInfo, BaseViewHolder> {
    /**
     * Starts at 0, which keeps the goods strip hidden until setFormType(1) is called.
     */
    private int formType = 0;
    private Context mContext;
    /**
     * Rounds the store image with GlideRoundTransform at radius 10; the constructor adds the
     * default picture for error, placeholder and fallback.
     */
    private RequestOptions mOptions;
    /**
     * Created lazily the first time a closed store is bound, then reused for every later closed
     * row.
     */
    private RequestOptions mOptions1;
    /**
     * Shared across rows and cleared before each URL is written, so it only ever holds the current
     * row's image URL.
     */
    private final StringBuffer mBuffer;
    /**
     * Written from the bean and read later in the same convert call to build the distance text.
     */
    private int mDistance;
    private TextView tv_item_store_close;
    private ImageView mIvClose;
    private int firstOne;
    /**
     * Holds cached cart JSON per user and store, read when a goods item is tapped.
     */
    private ACache mACache;


    public NewStoreInfoAdapter(int layoutResId, List<StoreInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 10));//设置图片圆角角度
        mBuffer = new StringBuffer();
        // Error, placeholder and fallback all use the same default picture, so the image view
        // shows it while loading, on a failed load, and for a null source.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
        mACache = ACache.get(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfo bean) {
        // A null bean binds nothing, so the row keeps whatever its views already show.
        if (bean == null) {
        } else {
            // isLast == 1 swaps the whole card for the placeholder view and skips every other
            // binding step.
            if (bean.getIsLast() == 1) {
                helper.getView(R.id.nostore).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_has_data).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.nostore).setVisibility(View.GONE);
                helper.getView(R.id.rl_has_data).setVisibility(View.VISIBLE);
                ImageView mIvImage = (ImageView) helper.getView(R.id.iv_item_store_image);
                ImageView icon_open = (ImageView) helper.getView(R.id.icon_open);
                ImageView sendImage = (ImageView) helper.getView(R.id.sendImage);
                // The image URL comes from UrlUtil.getUserImageUrl and is loaded as a bitmap with
                // the rounded options; the distance is captured in the same step.
                try {
                    if (mBuffer.length() > 0) {
                        mBuffer.delete(0, mBuffer.length());
                    }
                    mBuffer.append(UrlUtil.getUserImageUrl(bean.getPhotoUrl()));
                    mDistance = bean.getDistance();
                    Glide.with(mContext).asBitmap().load(mBuffer.toString()).apply(mOptions).into(mIvImage);
                } catch (Exception e) {
                    Glide.with(mContext).asBitmap().load(R.drawable.songbei_pic_default).apply(mOptions);
                }
                // For backCard "1" the delivery labels and a delivery-type icon are shown, with
                // distributionType "2" picking one icon and any other value the other; the pickup
                // text is hidden. Any other backCard value shows the pickup text and hides the
                // delivery views.
                if (bean.getBackCard().equals("1")) {
                    helper.setText(R.id.iv_item_store_post, "送货上门");
                    helper.setVisible(R.id.tv_item_store_discount, true);
                    helper.setVisible(R.id.tv_item_store_peisong, true);
                    helper.getView(R.id.sendImage).setVisibility(View.VISIBLE);
                    sendImage.setImageResource(bean.getDistributionType().equals("2") ? R.drawable.icon_songbeipeisong : R.drawable.icon_sengjiapeisong);
                    helper.getView(R.id.iv_item_store_post).setVisibility(View.GONE);
                    helper.getView(R.id.sendnew).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.iv_item_store_post, "到店自取");
                    helper.setVisible(R.id.tv_item_store_discount, false);
                    helper.setVisible(R.id.tv_item_store_peisong, false);
                    helper.getView(R.id.sendImage).setVisibility(View.GONE);
                    helper.getView(R.id.iv_item_store_post).setVisibility(View.VISIBLE);
                    helper.getView(R.id.sendnew).setVisibility(View.GONE);
                }

                // A null or empty minimum order shows as 0.0 instead of the value.
                if (bean.getCard() == null || bean.getCard().isEmpty()) {
                    helper.setText(R.id.tv_item_store_discount, "起送￥0.0");
                } else {
                    helper.setText(R.id.tv_item_store_discount, String.format("起送￥%1$s", bean.getCard()));
                }

                // A null or empty delivery fee likewise shows as 0.0.
                if (bean.getEcSalt() == null || bean.getEcSalt().isEmpty()) {
                    helper.setText(R.id.tv_item_store_peisong, "配送￥0.0");
                } else {
                    helper.setText(R.id.tv_item_store_peisong, String.format("配送￥%1$s", bean.getEcSalt()));
                }
                // A null or empty description is replaced by the fixed slogan text.
                if (bean.getDescription() == null || bean.getDescription().equals("")) {
                    helper.setText(R.id.tv_item_store_couponx, "送贝外卖,啥都能送");
                } else {
                    helper.setText(R.id.tv_item_store_couponx, bean.getDescription());
                }

                // Delivery stores prefix their delivery minutes to the distance. Distances of 1000
                // or more use integer kilometres, so 2500 shows "2km" and 999 shows "999m"; with
                // 30 minutes the text reads "30分钟  2km".
                helper.setText(R.id.tv_item_store_name, bean.getTrueName())
                        .setText(R.id.tv_item_store_sales, String.format("月销%1$s", bean.getTotalSales()))
                        .setText(R.id.tv_item_store_distance, (bean.getBackCard().equals("1") ? bean.getDistributionTime() + "分钟  " : "") + (mDistance >= 1000 ? String.format("%1$skm", (mDistance / 1000)) : String.format("%1$sm", mDistance)));

                mIvClose = (ImageView) helper.getView(R.id.iv_item_store_close);//bean.getRecharge()==0时才是打烊状态"recharge": 1,//可以下单 "recharge": 0,//停止营业

                // A closed store shows the rest image with bottom-only rounded corners (radius 15)
                // plus the closed text and icon. An open store makes that image INVISIBLE, so it
                // keeps its layout space, while the text and icon are GONE.
                if (!bean.isRecharge()) {
                    mIvClose.setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_item_store_close).setVisibility(View.GONE);
                    helper.getView(R.id.iv_store_close).setVisibility(View.GONE);
                    if (mOptions1 == null) {
                        mOptions1 = RequestOptions
                                .bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.BOTTOM)))
                                .format(DecodeFormat.PREFER_RGB_565);
                    }
                    // The default drawables are set again on every closed bind, on the same shared
                    // options object.
                    mOptions1.error(R.drawable.songbei_pic_default);
                    mOptions1.placeholder(R.drawable.songbei_pic_default);
                    mOptions1.fallback(R.drawable.songbei_pic_default);
                    Glide.with(mContext).load(R.drawable.alliance_rest).apply(mOptions1).into(mIvClose);

                    helper.getView(R.id.tv_item_store_close).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_store_close).setVisibility(View.VISIBLE);
                } else {
                    mIvClose.setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_item_store_close).setVisibility(View.GONE);
                    helper.getView(R.id.iv_store_close).setVisibility(View.GONE);
                }
                // Concatenating with "" turns the score into text, e.g. 4.5 shows "4.5".
                helper.setText(R.id.storeScore, "" + bean.getStoreScore());

                RecyclerView activityList = (RecyclerView) helper.getView(R.id.activityList);
                try {
                    // The expand icon appears only when there are more than two activities. The
                    // list starts with all of them and the retract icon, and any exception here,
                    // such as a null activity list, leaves this section as it was.
                    icon_open.setVisibility(bean.getStoreActivityVOList().size() > 2 ? View.VISIBLE : View.INVISIBLE);
                    ArrayList<storeActivityVOListItem> mshowStoreActivityVOListItem = new ArrayList<>();
                    mshowStoreActivityVOListItem.clear();
                    mshowStoreActivityVOListItem.addAll(bean.getStoreActivityVOList());
                    icon_open.setImageResource(R.drawable.xhdpi_icon_retract);
                    // A fresh adapter and Flexbox layout manager are made on every bind, so a
                    // recycled row never keeps the previous store's tags.
                    NewActivityListAdapter mActivityListAdapter = new NewActivityListAdapter(R.layout.takeaway_activitylist, mshowStoreActivityVOListItem);
                    activityList.setLayoutManager(new FlexboxLayoutManager(mContext));
                    activityList.setAdapter(mActivityListAdapter);
                    icon_open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches refill the same list object the adapter holds, so
                            // notifyDataSetChanged redraws it. With 5 activities the list starts
                            // at 5, the first tap collapses it to the first 2, and the next tap
                            // expands it back to 5.
                            if (mActivityListAdapter.getData().size() == 2 && bean.getStoreActivityVOList().size() > 2) {
                                mshowStoreActivityVOListItem.clear();
                                mshowStoreActivityVOListItem.addAll(bean.getStoreActivityVOList());
                                mActivityListAdapter.notifyDataSetChanged();
                                icon_open.setImageResource(R.drawable.xhdpi_icon_retract);
                            } else {
                                mshowStoreActivityVOListItem.clear();
                                for (int i = 0; i < 2; i++) {
                                    mshowStoreActivityVOListItem.add(bean.getStoreActivityVOList().get(i));
                                }
                                mActivityListAdapter.notifyDataSetChanged();
                                icon_open.setImageResource(R.drawable.xhdpi_icon_open);
                            }

                        }
                    });
                } catch (Exception ignored) {
                }


                RecyclerView goodsList = (RecyclerView) helper.getView(R.id.goodsList);
                // The goods strip is shown and gets an adapter only when formType is 1 and the
                // goods list is non-null; otherwise it is hidden.
                if (bean == null || bean.getGoodsListVO() == null || formType != 1) {
                    goodsList.setVisibility(View.GONE);
                } else {
                    goodsList.setVisibility(View.VISIBLE);

                    ChannelGoodsStoreAdapter channelGoodsStoreAdapter = new ChannelGoodsStoreAdapter(R.layout.takeaway_layout_channelgoodsstore, bean.getGoodsListVO(), mContext);
                    goodsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {

                        @Override
                        public boolean canScrollVertically() {
                            //直接禁止垂直滑动
                            return false;
                        }
                    });
                    // Turning off nested scrolling together with the vertical-scroll override lets
                    // vertical swipes reach the outer store list.
                    goodsList.setNestedScrollingEnabled(false);
                    goodsList.setAdapter(channelGoodsStoreAdapter);

                    // Each tap re-reads the user and the cache, so it uses the cart as stored at
                    // tap time rather than at bind time.
                    channelGoodsStoreAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            LinkedHashMap<String, ShopGoodsInfo> mSkuMap = new LinkedHashMap<>();
                            // The user is parsed from the JSON stored under preference key "u"; a
                            // null result opens login instead of product details.
                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

                            if (userInfo == null) {
                                mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                            } else {
                                // The cache key joins "catcheData3", the user id and the store id.
                                // Entries are keyed by sku id plus chosen property string, so an
                                // entry with a repeated key replaces the earlier value while the
                                // LinkedHashMap keeps first-insertion order. A parse error stops
                                // the loop and keeps the entries read so far.
                                if (mACache.getAsString("catcheData3" + userInfo.getId() + bean.getId()) != null) {
                                    try {
                                        JSONArray jsonArray = JSONArray.parseArray(mACache.getAsString("catcheData3" + userInfo.getId() + bean.getId()));
                                        for (Object o : jsonArray) {
                                            ShopGoodsInfo ca = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                            mSkuMap.put(ca.getChooseGoodsSkuVos().getId() + ca.getChoosePropertyString(), ca);
                                        }
                                    } catch (Exception ignored) {

                                    }
                                }
                                ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                                senddata.clear();
                                // Only entries with a chosen quantity above zero are passed on, so
                                // an empty or missing cache sends an empty JSON array.
                                for (String key : mSkuMap.keySet()) {
                                    ShopGoodsInfo sp1 = mSkuMap.get(key);
                                    if (sp1.getChooseSkuNumber() > 0) {
                                        senddata.add(sp1);
                                    }
                                }

                                // The tapped item is cast to SearchGoodsStore for its goods id;
                                // the store id is sent as a string and the selected items as JSON.
                                mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class)
                                        .putExtra("GoodsId", ((SearchGoodsStore) bean.getGoodsListVO().get(position)).getGoodsid())
                                        .putExtra("storeId", bean.getId() + "")
                                        .putExtra("GoodsInfoList", JSON.toJSONString(senddata))
                                );
                            }
                        }
                    });

                }
            }
        }

    }

    /**
     * formType is read during binding, so a change affects only rows bound after it.
     */
    public void setFormType(int formType) {
        this.formType = formType;
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_store_image);
        if (imageView != null) {
            // Clearing here cancels a pending load, so a late result cannot land in the view after
            // the row is reused for another store.
            Glide.with(mContext).clear(imageView);  //holder的衍生类含有视图属性，所以可以得到iamgeView,释放之。
        }
    }
}
