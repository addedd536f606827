/*
 * Binds popular-store cards: each row loads a small shop image and a larger goods image through
 * Glide with a rounding transform, and shows the store's name and description. A nested
 * RecyclerView lists at most two store activities. Image values without "http" are treated as
 * paths on the fixed image host; the rest load as given. The description and the activity list
 * replace each other: the description shows only when the store has no activities.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.PopularityStore;
import com.telrovex.app.takeaway.takeawaymodel.storeActivityVOListItem;
import com.telrovex.app.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class PopularityStoreAdapter extends BaseQuickAdapter<PopularityStore, BaseViewHolder> {

    private   Context mContext;
    private   RequestOptions mOptions;
    private   RequestOptions mOptions2;
    public PopularityStoreAdapter(int layoutResId, @Nullable List<PopularityStore> data, Context context) {
        super(layoutResId, data);
        mContext=context;
        // Both option sets are built once and reused for every row: GlideRoundTransform with 10
        // for the goods image and with 5 for the shop image.
        mOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 10));
        mOptions2 = new RequestOptions()
                .transform(new GlideRoundTransform(context, 5));

    }

    @Override
    protected void convert(BaseViewHolder helper, PopularityStore item) {
        ImageView storeImage=helper.getView(R.id.storeImage);
        ImageView smallStoreImage=helper.getView(R.id.smallStoreImage);
        // indexOf finds "http" anywhere in the string, so only values that don't contain it at all
        // get the host prefix.
        if(item.getShopImageUrl().indexOf("http")==-1){
            Glide.with(mContext)
                    .load("http://image.mall.example/consumer/"  + item.getShopImageUrl())
                    .apply(mOptions2)
                    .into(smallStoreImage);
        }
        else{
            Glide.with(mContext)
                    .load(item.getShopImageUrl())
                    .apply(mOptions2)
                    .into(smallStoreImage);
        }
        // Goods paths with no slash also get a goods/ directory: "a.jpg" becomes host +
        // "goods/a.jpg", while "shop/a.jpg" is appended as it is.
        if(item.getGoodsImageUrl().indexOf("http")==-1){
            Glide.with(mContext)
                    .load("http://image.mall.example/consumer/"+(item.getGoodsImageUrl().indexOf("/")==-1?"goods/":"")  + item.getGoodsImageUrl())
                    .apply(mOptions)
                    .into(storeImage);
        }
        else{
            Glide.with(mContext)
                    .load(item.getGoodsImageUrl())
                    .apply(mOptions)
                    .into(storeImage);
        }

        helper.setText(R.id.trueName,item.getTrueName());
        helper.setText(R.id.shopDescribe,item.getShopDescribe());

        RecyclerView activityList=helper.getView(R.id.activityList);
        TextView shopDescribe=helper.getView(R.id.shopDescribe);


        // Any exception here, such as a null activity list from size(), is caught and ignored, so
        // the name, description and images bound above stay in place.
        try{
            shopDescribe.setVisibility(item.getStoreActivityVOList().size()==0?View.VISIBLE:View.GONE);
            activityList.setVisibility(item.getStoreActivityVOList().size()==0?View.GONE:View.VISIBLE);
            ArrayList<storeActivityVOListItem> mshowStoreActivityVOListItem=new ArrayList<>();
            mshowStoreActivityVOListItem.clear();
            // Keeps only the first two activities: five activities give entries 0 and 1, while one
            // or two are copied whole.
            if(item.getStoreActivityVOList().size()>2) {
                for (int i = 0; i < 2; i++) {
                    mshowStoreActivityVOListItem.add(item.getStoreActivityVOList().get(i));
                }
            }
            else{
                mshowStoreActivityVOListItem.addAll(item.getStoreActivityVOList());
            }
            // A new adapter and FlexboxLayoutManager are set on every bind, so a recycled row
            // shows this store's activities and not those of the store it held before.
            NewActivityListAdapter mActivityListAdapter = new NewActivityListAdapter( R.layout.takeaway_activitylist,mshowStoreActivityVOListItem);
            activityList.setLayoutManager(new FlexboxLayoutManager(mContext));
            activityList.setAdapter(mActivityListAdapter);
        }
        catch (Exception e){

        }

    }

}
