/*
 * Turns each stored image name into a full address with UrlUtil and loads it into the row's
 * thumbnail through Glide.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Thumbnails of the images sent with a refund request; items are stored image names.
 */
public class ShowImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Glide requests are bound to this context's lifecycle.
     */
    private Context mContext;

    public ShowImagesAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_show_image);
        // Unlike the goods description images, items here are names rather than addresses, so they
        // go through UrlUtil before loading.
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(item)).into(image);
    }
}
