/*
 * Glide GifDrawable that calls an optional GifComplete listener each time stop() runs while a
 * Drawable callback is still attached. The listener sits in a single slot, so each addGifComplete
 * call replaces the one before.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class MyGifDrawable extends GifDrawable {

    private GifComplete mGifComplete;

    public MyGifDrawable(Context context, GifDecoder gifDecoder, Transformation<Bitmap> transformation, int targetFrameWidth, int targetFrameHeight, Bitmap firstFrame) {
        super(context, gifDecoder, transformation, targetFrameWidth, targetFrameHeight, firstFrame);
    }

    @Override
    public void stop() {
        super.stop();
        // Checked after super.stop(), so the listener runs with the animation already stopped;
        // with no callback or no listener nothing is notified.
        if (getCallback() != null) {
            if (mGifComplete != null) {
                mGifComplete.complete();
            }
        }
    }

    public void addGifComplete(GifComplete gifComplete) {
        mGifComplete = gifComplete;
    }

    public interface GifComplete {
        void complete();
    }

}
