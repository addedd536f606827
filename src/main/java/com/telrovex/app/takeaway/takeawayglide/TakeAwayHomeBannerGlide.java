/*
 * Loads banner images into ImageViews for a banner widget. Each path item is JSON text describing
 * an image; it is turned into a URL under a fixed base address and loaded through Glide with a
 * rounded-corner transform that the constructor builds once.
 */
package com.telrovex.app.takeaway.takeawayglide;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;
import com.telrovex.app.util.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;

public class TakeAwayHomeBannerGlide extends ImageLoader {
    private Context mContext;
    private BanderItem mBanner;
    private StringBuffer mBuffer = new StringBuffer();
    private RequestOptions mOptions;

    public TakeAwayHomeBannerGlide(Context context) {
        mContext = context;
        RoundedCorners roundedCorners = new RoundedCorners(10);
        mOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));

    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(0, 0, 0, 0);
        // The buffer is a field reused across calls, so it is emptied first; otherwise each URL
        // would be appended after the previous one.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        mBanner = JSON.parseObject(path.toString(), BanderItem.class);
        // For example, imgPath "a" and imgName "b.jpg" give the base address followed by
        // "a/b.jpg".
        mBuffer.append("http://image.shop.example/consumer/")
                .append(mBanner.getImgPath())
                .append("/")
                .append(mBanner.getImgName());
        Log.e("测试图片", mBuffer.toString() + "");
        Glide.with(context).load(mBuffer.toString()).apply(mOptions).into(imageView);
    }
}
