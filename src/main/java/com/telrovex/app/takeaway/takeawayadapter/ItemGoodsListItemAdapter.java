/*
 * Fills a goods row with its title, image and up to two labels. A full URL is loaded directly, a
 * relative path is loaded from the image host, a bare file name also gets a "goods/" folder, and a
 * null image shows a bundled drawable. The first label shows the item's own label, or a fixed text
 * when the activity type is 10006. The second label shows the activity label only for activity
 * type 10005.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ItemGoodsListItem;
import com.telrovex.app.util.GlideRoundTransform;

import java.util.List;

public class ItemGoodsListItemAdapter extends BaseQuickAdapter<ItemGoodsListItem, BaseViewHolder> {

    private Context mContext;

    public ItemGoodsListItemAdapter(int layoutResId, @Nullable List<ItemGoodsListItem> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoodsListItem item) {
        ImageView imageGoods = helper.getView(R.id.imageGoods);
        TextView goodsName = helper.getView(R.id.goodsName);
        goodsName.setText(item.getGoodsTitle());
        if(item.getGoodsImage()!=null){
            // A new options object with a rounding value of 5 is built on each bind that has an
            // image.
            RequestOptions mOptions = new RequestOptions()
                    .transform(new GlideRoundTransform(mContext,5));
            // indexOf("http") == -1 tests whether "http" appears anywhere in the string, not only
            // at its start. For example, "apple.jpg" becomes the prefix followed by
            // "goods/apple.jpg", and "shop/apple.jpg" becomes the prefix followed by
            // "shop/apple.jpg".
            if(item.getGoodsImage().indexOf("http")==-1){
                Glide.with(mContext).load("http://image.takeaway.example/consumer/"+(item.getGoodsImage().indexOf("/")==-1?"goods/":"")+item.getGoodsImage()).apply(mOptions).into(imageGoods);
            }else {
                Glide.with(mContext).load(item.getGoodsImage()).apply(mOptions).into(imageGoods);
            }
        }else {
            // With no image, the view gets the bundled drawable instead of keeping whatever it
            // showed before.
            imageGoods.setImageResource(R.drawable.xhdpi_dd_icon_cwf);
        }

        TextView deTv = helper.getView(R.id.deTv);
        TextView disTv = helper.getView(R.id.disTv);

        // A non-null, non-empty label takes precedence, and the activity type is read only when
        // there is none.
        if (item.getLable() != null && !item.getLable().equals("")){
            deTv.setVisibility(View.VISIBLE);
            deTv.setText(item.getLable());
        }else {
            // Any exception while reading the activity type or setting the label hides the label
            // instead of failing the bind.
            try {
                if (item.getActivityType() == 10006) {
                    deTv.setText("特价");
                    deTv.setVisibility(View.VISIBLE);
                }else {
                    deTv.setVisibility(View.GONE);
                }
            }catch (Exception e){
                deTv.setVisibility(View.GONE);
            }
        }
        // This label is independent of the first one, so an item with a label and type 10005 shows
        // both.
        try {
            if (item.getActivityType() == 10005){
                disTv.setVisibility(View.VISIBLE);
                disTv.setText(item.getActivityLable());
            }else {
                disTv.setVisibility(View.GONE);
            }
        }catch (Exception e){
            disTv.setVisibility(View.GONE);
        }
    }
}
