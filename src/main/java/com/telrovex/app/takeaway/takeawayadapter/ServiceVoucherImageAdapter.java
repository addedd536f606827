/*
 * Shows service-voucher images from a list of strings, prefixing the image host to values that
 * lack "http". Every load shares one set of options: 20px rounded corners, RGB_565 decoding, no
 * memory cache, full disk caching and a 380×380 size.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 功能：服务凭证
 */

public class ServiceVoucherImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * RGB_565 uses 2 bytes per pixel instead of 4. Skipping the memory cache means each rebind
     * reloads from the disk cache, and override limits the decoded size.
     */
    RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))).
            format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).override(380, 380);

    public ServiceVoucherImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivServiceVoucherimage = helper.getView(R.id.ivServiceVoucherimage);
        // A string containing "http" anywhere is loaded as a full URL; anything else is treated as
        // a path under the image host.
        if (item.indexOf("http")!=-1){
            Glide.with(mContext)
                    .load(item)
                    .apply(mOptions)
                    .into(ivServiceVoucherimage);
        }else{
            Glide.with(mContext)
                    .load("http://images.example/consumer/" + item)
                    .apply(mOptions)
                    .into(ivServiceVoucherimage);
        }

    }
}
