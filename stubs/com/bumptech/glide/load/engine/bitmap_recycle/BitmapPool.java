// Replaces Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool): hands out bitmaps to draw into.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    /** A bitmap of the size and config, cleared to transparent. */
    Bitmap get(int width, int height, Bitmap.Config config);
}
