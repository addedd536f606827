/*
 * Binds goods rows in a store's search results. Each row gets its image (a full URL as is, a
 * relative path under the image base path with rounded corners), its name and prices, and up to
 * two promotion badges chosen from the label and activity type.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SearchGoodsStore;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Unlike the goods search adapter, it shows no distance, store or delivery details.
 */
public class SearchGoodsStoreAdapter extends BaseQuickAdapter<SearchGoodsStore, BaseViewHolder> {
    private Context mContext;
    private RequestOptions mOptions2;
    public SearchGoodsStoreAdapter(int layoutResId, @Nullable List<SearchGoodsStore> data, Context context) {
        super(layoutResId, data);
        mContext=context;
        // The dp_5 rounded corners apply only to relative image paths; images given as full URLs
        // load without them.
        mOptions2 = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation((int) mContext.getResources().getDimension(R.dimen.dp_5),0, RoundedCornersTransformation.CornerType.ALL)));

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsStore item) {
        ImageView goodsimg = helper.getView(R.id.goodsimg);
        // The same URL rule as the goods search adapter: "a.jpg" becomes ".../goods/a.jpg", and a
        // path with a slash keeps its folder.
        if(item.getGoodsimg().indexOf("http")!=-1){
            Glide.with(mContext).load(item.getGoodsimg()).into(goodsimg);
        }else {
            Glide.with(mContext).load("http://image.shop.example/consumer/"+(item.getGoodsimg().indexOf("/")==-1?"goods/":"")+item.getGoodsimg()).apply(mOptions2).into(goodsimg);
        }

        helper.setText(R.id.goodsname,item.getGoodsname());
        // Concatenation with "" passes the numeric prices as text.
        helper.setText(R.id.vipprice,""+item.getVipprice());
        helper.setText(R.id.integralPrice,""+item.getIntegralPrice());

        TextView deTv = helper.getView(R.id.deTv);
        TextView saleCount1 = helper.getView(R.id.saleCount1);
        // A non-empty label wins; otherwise only activity type 10006 shows the activity label, and
        // any other type or an exception hides the badge.
        if(item.getLable()!=null&&!item.getLable().equals("")){
            deTv.setVisibility(View.VISIBLE);
            deTv.setText(item.getLable());
        }else{
            try {
                if(item.getActivityType()==10006){
                    deTv.setText(item.getActivityLable());
                    deTv.setVisibility(View.VISIBLE);
                }else{
                    deTv.setVisibility(View.GONE);
                }
            }catch (Exception e){
                deTv.setVisibility(View.GONE);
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


    }
}
