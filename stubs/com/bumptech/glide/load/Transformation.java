// Replaces Glide's Transformation (com.bumptech.glide.load.Transformation): changes a loaded resource before it is shown.
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> {
    /** outWidth/outHeight are the requested size, or Target.SIZE_ORIGINAL when unknown. */
    T transform(Context context, T resource, int outWidth, int outHeight);
}
