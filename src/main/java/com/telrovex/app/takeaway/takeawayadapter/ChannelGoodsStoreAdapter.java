/*
 * Binds a SearchGoodsStore item to a goods card with its image, name, member price and points
 * price. Image references that contain "http" load as given. Other references become a full
 * address on a fixed media host and are drawn with rounded corners.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SearchGoodsStore;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChannelGoodsStoreAdapter extends BaseQuickAdapter<SearchGoodsStore,BaseViewHolder> {
    private Context mContext;
    private RequestOptions mOptions2;



    public ChannelGoodsStoreAdapter(int layoutResId, @Nullable List<SearchGoodsStore> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // The dimension is in pixels, and the cast truncates any fraction.
        int radius = (int) context.getResources().getDimension(R.dimen.dp_5);
        mOptions2 = RequestOptions.bitmapTransform(new MultiTransformation(
                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsStore item) {
        ImageView goodsimg = (ImageView) helper.getView(R.id.goodsimg);
        // A match anywhere in the string counts, and such addresses load without the
        // rounded-corner options.
        if (item.getGoodsimg().indexOf("http") !=-1){
            Glide.with(mContext).load(item.getGoodsimg()).into(goodsimg);
        } else {
            StringBuilder builder=new StringBuilder();
            builder.append("http://media.example/consumer/");
            // A bare file name gets the goods/ folder and a name with a path keeps its own:
            // "a.jpg" becomes goods/a.jpg, while "shop/a.jpg" stays as is.
            builder.append(item.getGoodsimg().indexOf("/")==-1 ? "goods/" : "");
            builder.append(item.getGoodsimg());
            Glide.with(mContext).load(builder.toString())
                    .apply(mOptions2)
                    .into(goodsimg);
        }
        helper.setText(R.id.goodsname, item.getGoodsname());
        // The trailing slash separates this price from the points text in the next view, e.g.
        // "￥9.9/" followed by "100积分".
        helper.setText(R.id.vipprice,"￥"+item.getVipprice()+"/");
        helper.setText(R.id.integralPrice,item.getIntegralPrice()+"积分");
    }

}
