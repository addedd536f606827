/*
 * Shows each string in the list as a rounded image loaded with Glide from the image host, using
 * one options object built in the constructor for every row.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HygieneLicensesAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private RequestOptions mOptions;
    public HygieneLicensesAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Built once and shared by all rows: corners are rounded by 20 pixels on all four sides
        // with no margin, and RGB_565 decoding uses two bytes per pixel instead of four but drops
        // alpha.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView itemc_hygiene_license = helper.getView(R.id.itemc_hygiene_license);
        String banner = "http://image.takeaway.example/consumer/";

        // The item is appended as a path under the host prefix, so "a/b.jpg" loads the prefix
        // followed by "a/b.jpg".
        Glide.with(mContext).load(banner+item).apply(mOptions).into(itemc_hygiene_license);

    }
}
