// Replaces Glide's BitmapTransformation (com.bumptech.glide.load.resource.bitmap.BitmapTransformation): base for bitmap transformations.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    private static final BitmapPool POOL = new BitmapPool() {
        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            // Makes a new bitmap on each call, where Glide's pool reuses recycled ones.
            return Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
        }
    };

    @Override
    public Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        // Sizes of zero or less fall back to the resource's own size here, where Glide throws.
        int width = outWidth == Target.SIZE_ORIGINAL || outWidth <= 0 ? resource.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL || outHeight <= 0 ? resource.getHeight() : outHeight;
        Bitmap result = transform(POOL, resource, width, height);
        return result == null ? resource : result;
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    /** Glide keys its caches with this; nothing is cached here, so the default adds nothing. */
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
