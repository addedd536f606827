package com.telrovex.app.other;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader of the goods detail screen: each item is the image's full address.
 */
public class ProductGlide2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // FIT_CENTER shows the whole goods image, while the order-screen banner crops to fill.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(path.toString()).into(imageView);
    }
}
