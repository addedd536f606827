/*
 * Shows a store's profile tab: photos, business hours, address, hygiene licenses, delivery mode,
 * description, offers, and buttons to dial the store or view images full screen. initData
 * registers a load listener on the host ShopDetailsActivity, and each onLoadFinish callback reads
 * that activity's mNewStoreInfo and redraws every view from it. Views come from the @BindView
 * fields that NewShopFragment_ViewBinding fills, so they must be bound before a callback arrives.
 * Image paths are stored relative and get a fixed host prefix both when loaded here and in
 * lookBigPhoto.
 */
package com.telrovex.app.meituan_detail.ui.shop.java;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.meituan_detail.ui.shop.ScrollableViewProvider;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.ImageAndVideoViewActivity;
import com.telrovex.app.takeaway.takeawayadapter.HygieneLicensesAdapter;
import com.telrovex.app.takeaway.takeawayadapter.OfferItemAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.OfferItem;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewShopFragment extends BaseFragment implements ScrollableViewProvider {
    @BindView(R.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R.id.photoUrl)
    ImageView photoUrl;
    @BindView(R.id.licensePic)
    ImageView licensePic;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ry_hygiene_license)
    RecyclerView ry_hygiene_license;
    @BindView(R.id.startBusinessHours)
    TextView startBusinessHours;
    @BindView(R.id.sendText)
    TextView sendText;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.storeService)
    TextView storeService;
    @BindView(R.id.callstore)
    ImageView callstore;
    @BindView(R.id.activityList_b)
    RecyclerView activityList_b;
    /**
     * Null until the first load callback; the click handlers read this field when clicked, so they
     * always use the latest loaded store.
     */
    private StoreInfo mNewStoreInfo;
    /**
     * Rebuilt on every load callback from the comma-separated health card string.
     */
    private ArrayList<String> mHygieneLicenses;
    private HygieneLicensesAdapter mHygieneLicensesAdapter;
    private LayoutExpandControl mLayoutControl;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shop_details_shop, null);
    }

    /**
     * The Bundle is empty, so the fragment carries no arguments and takes all data from the host
     * activity.
     */
    public static final NewShopFragment getInstance() {
        NewShopFragment fragment = new NewShopFragment();
        Bundle mBundle = new Bundle();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    protected void initData() {
        ((ShopDetailsActivity) getActivity()).setmOnNewLoadListener(new ShopDetailsActivity.OnNewLoadListener() {
            @Override
            public void onLoadFinish(int types) {
                // Read from the activity at callback time, so a reload replaces what the tab
                // shows.
                mNewStoreInfo = ((ShopDetailsActivity) getActivity()).mNewStoreInfo;

                // Rounded corners of radius 20 with no margin on all corners; RGB_565 uses 2 bytes
                // per pixel instead of ARGB_8888's 4, trading alpha for memory.
                RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .format(DecodeFormat.PREFER_RGB_565);
                // Both pictures share the same options; the stored value is a relative path
                // appended to a fixed host prefix.
                Glide.with(mContext).load("http://image.shop-photos.example/consumer/" + mNewStoreInfo.getPhotoUrl()).apply(mOptions).into(photoUrl);
                Glide.with(mContext).load("http://image.shop-photos.example/consumer/" + mNewStoreInfo.getLicensePic()).apply(mOptions).into(licensePic);
                // Each array element adds "start-end;", e.g. two entries 08:00–12:00 and
                // 14:00–20:00 give "08:00-12:00;14:00-20:00;" with a trailing semicolon. Any
                // exception, such as malformed JSON or a non-object element, switches to the
                // 24-hour text instead; an empty array leaves nothing after the label.
                try {
                    JSONArray array = JSONArray.parseArray(mNewStoreInfo.getBusinessDateVOS());
                    String strcc = "";
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        strcc = strcc + jsonObject.getString("startBusinessHours") + "-" + jsonObject.getString("endBusinessHours") + ";";
                    }
                    startBusinessHours.setText("营业时间:" + strcc);
                } catch (Exception e) {
                    startBusinessHours.setText("营业时间:24小时营业");
                }

                address.setText(mNewStoreInfo.getAddress());


                /**
                 * 卫生营业证,食品许可证
                 */
                try {
                    // Splits on commas and skips entries that are blank after trimming, yet keeps
                    // kept entries untrimmed; "a.jpg, ,b.jpg" yields ["a.jpg", "b.jpg"]. An
                    // exception anywhere in this block leaves the license list unshown without
                    // failing the rest of the redraw.
                    mHygieneLicenses = new ArrayList<>();
                    if (mNewStoreInfo.getHealthCard() != null) {
                        String[] HealthCards = mNewStoreInfo.getHealthCard().split(",");
                        for (int i = 0; i < HealthCards.length; i++) {
                            if (!HealthCards[i].trim().equals("")) {
                                mHygieneLicenses.add(HealthCards[i]);
                            }
                        }
                    }
                    // A new adapter is created per load and laid out horizontally.
                    mHygieneLicensesAdapter = new HygieneLicensesAdapter(R.layout.item_hygiene_licenses, mHygieneLicenses);
                    ry_hygiene_license.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    ry_hygiene_license.setAdapter(mHygieneLicensesAdapter);
                } catch (Exception e) {

                }

                /**
                 * 配送服务
                 */

                sendText.setText("配送服务：" + (mNewStoreInfo.getDistributionType().equals("0") ? "暂不提供配送服务" : mNewStoreInfo.getDistributionType().equals("2") ? "由送贝提供配送服务" : "由商家提供配送服务"));
                /**
                 * 店铺描述
                 */
                description.setText("店铺描述：" + (mNewStoreInfo.getDescription() != null ? mNewStoreInfo.getDescription() : "该商家暂无店铺描述"));
                /**
                 * 店铺服务
                 */
                storeService.setText("" + (mNewStoreInfo.getDistributionType().equals("0") ? "到店自取" : mNewStoreInfo.getDistributionType().equals("2") ? "送贝专送" : "商家配送"));
                /**
                 * 优惠活动
                 */
                final ArrayList<OfferItem> mOfferItems = new ArrayList<>();
                // The offer list is attached while still empty and filled below, ending with
                // notifyDataSetChanged; the distribution type code chose the delivery and service
                // texts above, with "0" and "2" special and any other value falling to the third
                // text.
                final OfferItemAdapter mOfferItemAdapter = new OfferItemAdapter(R.layout.layout_offeritem, mOfferItems, mContext);
                activityList_b.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                activityList_b.setAdapter(mOfferItemAdapter);
                ArrayList<storeFullReduceVOS> mStoreFullReduceVOS = new ArrayList<>();
                // A parse failure keeps the tiers added before it; a null or invalid string
                // usually leaves the list empty, so no full-reduce offer appears.
                try {
                    JSONArray jsonArray2c = JSONArray.parseArray(mNewStoreInfo.getStoreFullReduceVOS());
                    for (Object o : jsonArray2c) {
                        mStoreFullReduceVOS.add(JSON.parseObject(o.toString(), storeFullReduceVOS.class));
                    }
                } catch (Exception e) {

                }
                // Joins tiers with semicolons only between entries: tiers (20,5) and (50,15) give
                // "满20减5;满50减15" as one type-1 offer.
                if (mStoreFullReduceVOS.size() > 0) {
                    String mString = "";
                    for (int i = 0; i < mStoreFullReduceVOS.size(); i++) {
                        if (i != mStoreFullReduceVOS.size() - 1) {
                            mString = mString + "满" + mStoreFullReduceVOS.get(i).getFull() + "减" + mStoreFullReduceVOS.get(i).getReduce() + ";";
                        } else {
                            mString = mString + "满" + mStoreFullReduceVOS.get(i).getFull() + "减" + mStoreFullReduceVOS.get(i).getReduce();
                        }
                    }
                    mOfferItems.add(new OfferItem(1, mString));
                }
                // Each flag must equal exactly 1 to add its offer; the append order fixes display
                // order, with the red-packet flag adding two rows, types 3 and 4.
                if (mNewStoreInfo.getIsOpenReduceDeliveryMoney() == 1) {
                    mOfferItems.add(new OfferItem(2, "满" + mNewStoreInfo.getFullReductionDeliveryMoney() + "免配送费"));
                }
                if (mNewStoreInfo.getIsOpenRedPackets() == 1) {
                    mOfferItems.add(new OfferItem(3, "消费送红包"));
                    mOfferItems.add(new OfferItem(4, mNewStoreInfo.getRedPacketsCommission() + "%机会领取免单红包"));
                }
                if (mNewStoreInfo.getIsNewCustomerSubtract() == 1) {
                    mOfferItems.add(new OfferItem(5, "本店新用户立减" + mNewStoreInfo.getNewCustomerMoney() + "元"));
                }
                mOfferItemAdapter.notifyDataSetChanged();
                mOfferItemAdapter.notifyDataSetChanged();

                // Prefers the telephone number and falls back to the mobile only when telephone is
                // null or empty; the mobile is passed without a check.
                callstore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!(mNewStoreInfo.getTelephone() == null || mNewStoreInfo.getTelephone().equals(""))) {
                            callPhone(mNewStoreInfo.getTelephone());
                        } else {
                            callPhone(mNewStoreInfo.getMobile());
                        }
                    }
                });

                photoUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The single path is split by lookBigPhoto and shown starting at index 0.
                        lookBigPhoto(mNewStoreInfo.getPhotoUrl(), 0);
                    }
                });

                licensePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lookBigPhoto(mNewStoreInfo.getLicensePic(), 0);
                    }
                });

                // Passes the raw comma string plus the tapped position; lookBigPhoto re-splits it,
                // dropping only truly empty entries.
                mHygieneLicensesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guards the click against a store or health card that is missing at click
                        // time.
                        if (mNewStoreInfo != null && mNewStoreInfo.getHealthCard() != null) {
                            lookBigPhoto(mNewStoreInfo.getHealthCard(), position);
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void initEvent() {

    }

    private void setLayoutExpandControl(LayoutExpandControl layoutExpandControl) {
        mLayoutControl = layoutExpandControl;
    }

    public interface LayoutExpandControl {
        boolean isExpanded();

        void fold();
    }

    /**
     * 关联 ScrollableLayout
     */
    @NotNull
    @Override
    public View getScrollableView() {
        // The main NestedScrollView is the container the enclosing scroll layout coordinates with.
        return sv_main;
    }

    @Nullable
    @Override
    public View getRootScrollView() {
        return null;
    }

    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        // NEW_TASK lets the dialer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 查看图片大图
     *
     * @param urls 逗号分隔的图片路径
     * @param postion 当前第几张
     */
    public void lookBigPhoto(String urls, int postion) {
        // urls must be non-null; split on commas, empty entries are skipped (whitespace is not),
        // and each path gets the host prefix, e.g. "a.jpg,,b.jpg" gives two images.
        List<ImageVideoBean> urlList = new ArrayList<>();
        String[] lisyc = urls.split(",");
        for(int i=0;i<lisyc.length;i++) {
            if(!lisyc[i].equals("")) {
                urlList.add(new ImageVideoBean(0, "http://image.shop-photos.example/consumer/"+lisyc[i], ""));
            }
        }
        int clickPosition = postion;
        Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
        // The list goes in as a Serializable extra, so its elements must serialize; "position"
        // tells the viewer which image to open first.
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);

    }

}
