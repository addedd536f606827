package com.telrovex.app.other;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader of the order screen: each item is the JSON of a banner (BanderItem) whose
 * image path and name are joined onto the image host.
 */
public class HomeBannerGlide2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each item must be the JSON text of a BanderItem. The image address is its path and name
        // joined onto the fixed host.
        BanderItem banner = JSON.parseObject(path.toString(), BanderItem.class);
        Glide.with(context)
                .load("http://image.shop.example/consumer/" + banner.getImgPath() + "/" + banner.getImgName())
                .into(imageView);
    }
}
