// Replaces Glide's RequestManager (com.bumptech.glide.RequestManager): starts builders for a Context and clears views.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** Model: a URL or path String, resource id, File, Uri, byte[], Bitmap or Drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, Drawable.class).load(model);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(context, GifDrawable.class);
    }

    /** Drops the view's pending load so it is not shown, and clears the view. */
    public void clear(View view) {
        RequestBuilder.clear(view);
    }
}
