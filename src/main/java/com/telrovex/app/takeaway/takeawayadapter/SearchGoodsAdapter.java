/*
 * Binds goods search results, each row showing a product and the store that sells it. For every
 * row, convert chooses the promotion badges from the label and activity type, builds the image
 * URLs and turns the distance in metres into "m" or "km". It shows the minimum-order amount and
 * delivery fee only for delivery stores and sets a delivery-mode icon. A nested flexbox list shows
 * at most two store activities until the expand icon is tapped. Type-10006 activities also show
 * the time left before they end.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SearchGoods;
import com.telrovex.app.takeaway.takeawaymodel.storeActivityVOListItem;
import com.telrovex.app.util.SmallUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchGoods,BaseViewHolder>{
    private Context mContext;
    /**
     * Rounded-corner transform using the dp_5 dimension on all corners; only the store image uses
     * it.
     */
    private RequestOptions mOptions2;
    public SearchGoodsAdapter(int layoutResId, @Nullable List<SearchGoods> data, Context context) {
        super(layoutResId, data);
        mContext=context;
        mOptions2 = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation((int) mContext.getResources().getDimension(R.dimen.dp_5),0, RoundedCornersTransformation.CornerType.ALL)));
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoods item) {
        ImageView goodsImg = helper.getView(R.id.goodsImg);
        ImageView shopImageUrl = helper.getView(R.id.shopImageUrl);
        TextView card = helper.getView(R.id.card);
        TextView ecSalt = helper.getView(R.id.ecSalt);
        ImageView sendImage = helper.getView(R.id.sendImage);
        TextView distributionType = helper.getView(R.id.distributionType);
        TextView view = helper.getView(R.id.distributionTime);
        TextView deTv = helper.getView(R.id.deTv);
        TextView saleCount1 = helper.getView(R.id.saleCount1);
        TextView tttjTv = helper.getView(R.id.tttjTv);
        // A non-empty label takes priority; otherwise activity type 10006 shows the activity label
        // with the "today's special" price prefix, and any other type or an exception hides the
        // badge and uses the cash-price prefix.
        if(item.getLable()!=null&&!item.getLable().equals("")){
            deTv.setVisibility(View.VISIBLE);
            deTv.setText(item.getLable());
        }else{
            try {
                if(item.getActivityType()==10006){
                    deTv.setText(item.getActivityLable());
                    deTv.setVisibility(View.VISIBLE);
                    tttjTv.setText("今日特价:");
                }else{
                    deTv.setVisibility(View.GONE);
                    tttjTv.setText("现金价:");
                }
            }catch (Exception e){
                deTv.setVisibility(View.GONE);
                tttjTv.setText("现金价:");
            }
        }

        // Activity type 10005 shows its label in the second badge; any failure hides it.
        try {
            if(item.getActivityType()==10005){
                saleCount1.setVisibility(View.VISIBLE);
                saleCount1.setText(item.getActivityLable());
            }else{
                saleCount1.setVisibility(View.GONE);
            }
        }catch (Exception e){
            saleCount1.setVisibility(View.GONE);
        }

        // A path containing "http" anywhere is used as is; otherwise it goes under the image base
        // path, with "goods/" added when it has no slash, so "a.jpg" becomes ".../goods/a.jpg" and
        // "shop/a.jpg" becomes ".../shop/a.jpg".
        if(item.getGoodsImg().indexOf("http")!=-1){
            Glide.with(mContext).load(item.getGoodsImg()).into(goodsImg);
        }else{
            Glide.with(mContext).load("http://image.shop.example/consumer/"+(item.getGoodsImg().indexOf("/")==-1?"goods/":"")+item.getGoodsImg()).into(goodsImg);
        }


        helper.setText(R.id.goodsName, item.getGoodsName());
        helper.setText(R.id.saleCount, "月销" + item.getSaleCount());
        // Distance is in metres as a numeric string; from 1000 up, integer division gives whole
        // kilometres, so "800" shows "距离800m", "2500" shows "距离2km" and "1999" shows "距离1km".
        helper.setText(R.id.distance, String.format("距离%1$s%2$s",Integer.valueOf(item.getDistance())/1000>=1?(Integer.valueOf(item.getDistance())/1000):Integer.valueOf(item.getDistance()),
                Integer.valueOf(item.getDistance())/1000>=1?"km":"m"));
        // Concatenation with "" passes the price as text rather than as an int.
        helper.setText(R.id.vipPrice, ""+item.getVipPrice());
        helper.setText(R.id.integralPrice, item.getIntegralPrice());
        Glide.with(mContext).load("http://image.shop.example/consumer/"+item.getShopImageUrl()).apply(mOptions2).into(shopImageUrl);
        helper.setText(R.id.trueName, item.getTrueName());
        helper.setText(R.id.storeScore, ""+item.getStoreScore());
        helper.setText(R.id.card, "起送￥"+item.getCard());
        helper.setText(R.id.ecSalt, "配送费￥"+item.getEcSalt());

        // backCard 0 marks a pick-up-only store, so the minimum-order amount and delivery fee are
        // hidden.
        card.setVisibility(Integer.valueOf(item.getBackCard()) == 0?View.GONE:View.VISIBLE);
        ecSalt.setVisibility(Integer.valueOf(item.getBackCard()) == 0?View.GONE:View.VISIBLE);
        helper.setText(R.id.distributionType, Integer.valueOf(item.getBackCard())==0?"到店自取":"送货上门");

        // The distribution-type text is hidden in both branches and the icon carries the meaning:
        // the pick-up icon for backCard 0, otherwise one of two delivery icons chosen by
        // distributionType 2.
        if(Integer.valueOf(item.getBackCard())==0){
            distributionType.setVisibility(View.GONE);
            sendImage.setVisibility(View.VISIBLE);
            sendImage.setImageResource(R.drawable.icon_ddzq_bq);
            helper.setText(R.id.distributionType, Integer.valueOf(item.getBackCard())==0?"到店自取":"送货上门");
        }else{
            distributionType.setVisibility(View.GONE);
            sendImage.setVisibility(View.VISIBLE);
            sendImage.setImageResource(item.getDistributionType()==2?R.drawable.icon_songbeipeisong:R.drawable.icon_sengjiapeisong);
        }


        // Taps on the goods and store areas go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.goodsLy)
                .addOnClickListener(R.id.storeLy);

        RecyclerView activityList = helper.getView(R.id.activityList);
        ImageView icon_open = helper.getView(R.id.icon_open);
        try {
            // The expand icon appears only with more than two activities; INVISIBLE keeps its
            // space in the layout. If the list is null, the icon keeps its earlier state.
            icon_open.setVisibility(item.getStoreActivityVOList().size()>2?View.VISIBLE:View.INVISIBLE);
        }catch (Exception e){
        }
        // A new list each bind; the click handler edits this same list and then notifies the
        // nested adapter, so that adapter must show this list instance.
        ArrayList<storeActivityVOListItem> mshowStoreActivityVOListItem = new ArrayList<>();
        try {
            mshowStoreActivityVOListItem.clear();
            // At most the first two activities are shown at first.
            if(item.getStoreActivityVOList().size()>2){
                for (int i=0;i<2;i++){
                    mshowStoreActivityVOListItem.add(item.getStoreActivityVOList().get(i));
                }
            }else{
                mshowStoreActivityVOListItem.addAll(item.getStoreActivityVOList());
            }
            NewActivityListAdapter mActivityListAdapter = new NewActivityListAdapter(R.layout.takeaway_activitylist, mshowStoreActivityVOListItem);
            activityList.setLayoutManager(new FlexboxLayoutManager(mContext));
            activityList.setAdapter(mActivityListAdapter);
            icon_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Showing exactly two of a longer list means collapsed, so the full list is
                    // shown and the retract icon is set; otherwise it collapses back to the first
                    // two. The icon is only visible with more than two items, so the collapse loop
                    // has enough.
                    if(mActivityListAdapter.getData().size()==2&&item.getStoreActivityVOList().size()>2){
                        mshowStoreActivityVOListItem.clear();
                        mshowStoreActivityVOListItem.addAll(item.getStoreActivityVOList());
                        mActivityListAdapter.notifyDataSetChanged();
                        icon_open.setImageResource(R.drawable.xhdpi_icon_retract);
                    }else{
                        mshowStoreActivityVOListItem.clear();
                        for (int i=0;i<2;i++){
                            mshowStoreActivityVOListItem.add(item.getStoreActivityVOList().get(i));
                        }
                        mActivityListAdapter.notifyDataSetChanged();
                        icon_open.setImageResource(R.drawable.xhdpi_icon_open);
                    }

                }
            });
        }catch (Exception e){
        }

        TextView sellOut = helper.getView(R.id.sellOut);
        try {
            if(item.getActivityType()==10006){
                // Both times are formatted to minute precision before SmallUtils.dateDiff compares
                // them; an empty result shows the "activity ended" text, and any other result is
                // shown as the time left.
                String day = SmallUtils.dateDiff(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis()),new SimpleDateFormat("yyyy-MM-dd HH:mm").
                        format(item.getActivityEndTime()),"yyyy-MM-dd HH:mm");
                sellOut.setVisibility(View.VISIBLE);
                sellOut.setText(day.equals("")?"活动已结束":"还有"+day+"结束");
            }else{
                sellOut.setVisibility(View.GONE);
            }
        }catch (Exception e){
            sellOut.setVisibility(View.GONE);
        }

    }
}
