/*
 * Binds each image address to its row's image view through Glide, loading the item string as given
 * with no address building.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

/**
 * The description images of a goods item, one full-width image per row; items are image addresses.
 */
public class GoodsDescImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Glide requests are started with this context, which ties them to that context's lifecycle.
     */
    private Context mContext;

    public GoodsDescImgsAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_goods_desc_img);
        Glide.with(mContext).load(item).into(image);
    }
}
