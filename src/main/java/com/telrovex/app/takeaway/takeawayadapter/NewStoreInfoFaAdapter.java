/*
 * Binds one store record to each list row. It loads the store photo with rounded corners and fills
 * in the delivery mode, minimum order, delivery fee, description, name, monthly sales and
 * distance. When `isRecharge()` is false it adds an overlay image, and it turns the store's JSON
 * activity list into a nested flexbox list. The Glide options are shared across all rows.
 * `mBuffer` and `mDistance` are scratch state that each `convert` call overwrites before reading,
 * and `onViewRecycled` cancels the photo load of a row that leaves the screen.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.GlideRoundTransform;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewStoreInfoFaAdapter extends BaseQuickAdapter<StoreInfo, BaseViewHolder> {

    /**
     * `mOptions` is built in the constructor. `mOptions1` is created the first time a row needs
     * the overlay image and is then reused for every later row.
     */
    private RequestOptions mOptions, mOptions1;
    private Context mContext;
    private ImageView mIvClose;
    /**
     * Holds the photo URL for the row being bound. It is emptied at the start of each `convert` so
     * nothing from the previous row is left in it.
     */
    private final StringBuffer mBuffer;
    /**
     * Distance of the row currently being bound. It is set inside the photo try block and read
     * further down in the same `convert` call.
     */
    private int mDistance;



    public NewStoreInfoFaAdapter(int layoutResId, List<StoreInfo> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        // The same default drawable covers load errors, the in-progress placeholder and a null
        // model. The corner radius passed to `GlideRoundTransform` is 10.
        mOptions = new RequestOptions().transform(new GlideRoundTransform(context,10));
        mBuffer = new StringBuffer();
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfo bean) {
        //门店信息
        ImageView mIvImage = helper.getView(R.id.iv_item_store_image);
        ImageView sendImage = helper.getView(R.id.sendImage);
        LinearLayout ActivityListLy = helper.getView(R.id.ActivityListLy);
        // Any exception thrown while building the URL or starting the load is caught here, so the
        // rest of the row is still bound.
        try {
            if (mBuffer.length() > 0) {
                mBuffer.delete(0, mBuffer.length());
            }
            mBuffer.append(UrlUtil.getUserImageUrl(bean.getPhotoUrl()));
            mDistance = bean.getDistance();
            Glide.with(mContext)
                    .asBitmap()
                    .load(mBuffer.toString())
                    .apply(mOptions)
                    .into(mIvImage);
        } catch (Exception e) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(R.drawable.songbei_pic_default)
                    .apply(mOptions);
        }

        // A `backCard` of "1" shows the home-delivery label, the minimum-order and fee views, and
        // a delivery icon whose drawable depends on whether `distributionType` is "2". Any other
        // value switches to self-pickup and hides all three.
        if (bean.getBackCard().equals("1")) {
            helper.setText(R.id.iv_item_store_post,"送货上门");
            helper.setVisible(R.id.tv_item_store_discount,true);
            helper.setVisible(R.id.tv_item_store_peisong,true);
            if (bean.getDistributionType().equals("2")){
                sendImage.setImageResource(R.drawable.icon_songbeipeisong);
            }else {
                sendImage.setImageResource(R.drawable.icon_sengjiapeisong);
            }
            sendImage.setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.iv_item_store_post,"到店自取");
            helper.setVisible(R.id.tv_item_store_discount,false);
            helper.setVisible(R.id.tv_item_store_peisong,false);
            sendImage.setVisibility(View.GONE);
        }

        // The minimum-order text uses the card value when it is non-empty and falls back to 0.0
        // when it is null or empty.
        if (bean.getCard()!=null && !bean.getCard().isEmpty()){
            helper.setText(R.id.tv_item_store_discount,String.format("起送￥%1$s", bean.getCard()));
        }else {
            helper.setText(R.id.tv_item_store_discount,String.format("起送￥0.0"));
        }
        // For type "2", the fee shows `courierCost` formatted by `StringUtil.doubleToAccuracy`.
        // Other types print `ecSalt` itself. A null or empty `ecSalt` always shows 0.0.
        if (bean.getEcSalt()!=null && !bean.getEcSalt().isEmpty()){
            if (bean.getDistributionType().equals("2")){
                helper.setText(R.id.tv_item_store_peisong, String.format("配送￥%1$s", StringUtil.doubleToAccuracy(bean.getCourierCost())));
            }else {
                helper.setText(R.id.tv_item_store_peisong, String.format("配送￥%1$s", bean.getEcSalt()));
            }
        }else {
            helper.setText(R.id.tv_item_store_peisong,String.format("配送￥0.0"));
        }
        // A null or empty description is replaced by a fixed slogan so the line is never blank.
        if (bean.getDescription()!=null && !bean.getDescription().equals("")){
            helper.setText(R.id.tv_item_store_couponx, bean.getDescription());
        }else {
            helper.setText(R.id.tv_item_store_couponx, "送贝外卖,啥都能送");
        }

        // The distance uses integer division once it reaches 1000. For example, 2500 gives
        // 2500/1000 = 2, shown as "2km", while 850 stays "850m".
        helper.setText(R.id.tv_item_store_name, bean.getTrueName())
                .setText(R.id.tv_item_store_sales, String.format("月销%1$s", bean.getTotalSales()))
                .setText(R.id.tv_item_store_distance, mDistance >= 1000 ? String.format("%1$skm", mDistance / 1000) : String.format("%1$sm", mDistance));

        mIvClose = helper.getView(R.id.iv_item_store_close);

        // When `isRecharge()` is false, the overlay image and its label are shown. Otherwise the
        // image is made `INVISIBLE`, which keeps its layout space, and the label views are made
        // `GONE`.
        if (!bean.isRecharge()) {
            mIvClose.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_item_store_close).setVisibility(View.GONE);
            helper.getView(R.id.iv_store_close).setVisibility(View.GONE);
            if (mOptions1 == null) {
                // These options give bottom-only corners of radius 15 and decode in RGB_565. The
                // error, placeholder and fallback drawables are set again on the same object at
                // every bind.
                mOptions1 = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.BOTTOM)))
                        .format(DecodeFormat.PREFER_RGB_565);
            }
            mOptions1.error(R.drawable.songbei_pic_default);
            mOptions1.placeholder(R.drawable.songbei_pic_default);
            mOptions1.fallback(R.drawable.songbei_pic_default);
            Glide.with(mContext).load(R.drawable.alliance_rest).apply(mOptions1).into(mIvClose);
            // After this, both the close label and the `iv_store_close` overlay end up visible for
            // this branch.
            helper.getView(R.id.tv_item_store_close).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_store_close).setVisibility(View.VISIBLE);
        } else {
            mIvClose.setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_item_store_close).setVisibility(View.GONE);
            helper.getView(R.id.iv_store_close).setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the score into text, whatever type the getter
        // returns.
        helper.setText(R.id.storeScore,""+bean.getStoreScore());

        // A new adapter and `FlexboxLayoutManager` are attached on every bind. An empty array
        // hides the activity container. A parse failure, or any other exception in this block,
        // also hides it.
        RecyclerView activityList = helper.getView(R.id.activityList);
        ArrayList<String> mArrayLists = new ArrayList<>();
        try {
            JSONArray array = JSONArray.parseArray(bean.getActivityList());
            ActivityListLy.setVisibility(array.size() == 0 ? View.GONE : View.VISIBLE);
            for (Object o:array){
                mArrayLists.add(o.toString());
            }
            ActivityListAdapter mActivityListAdapter = new ActivityListAdapter(R.layout.takeaway_activitylist,mArrayLists);
            activityList.setLayoutManager(new FlexboxLayoutManager(mContext));
            activityList.setAdapter(mActivityListAdapter);
        }catch (Exception e){
            ActivityListLy.setVisibility(View.GONE);
        }

    }


    /**
     * Clears the Glide request on the store photo so a recycled row cannot later receive the image
     * meant for its previous store.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.iv_item_store_image);
        if (imageView != null) {
            Glide.with(mContext).clear(imageView);
        }
    }
}
