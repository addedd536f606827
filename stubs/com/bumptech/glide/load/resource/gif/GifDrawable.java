// Replaces Glide's GifDrawable (com.bumptech.glide.load.resource.gif.GifDrawable): plays an animated image, drawing the framework's decoded frames.
package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;

public class GifDrawable extends Drawable implements Animatable {
    private final Drawable frames;

    /** Shows firstFrame; the decoder and frame transformation are not used here. */
    public GifDrawable(Context context, GifDecoder gifDecoder, Transformation<Bitmap> frameTransformation,
                       int targetFrameWidth, int targetFrameHeight, Bitmap firstFrame) {
        // This wraps firstFrame in a still BitmapDrawable, so start() does nothing for a drawable
        // made this way, unlike Glide's, which animates through the decoder.
        this(new BitmapDrawable(context.getResources(), firstFrame));
    }

    /** Wraps frames, typically an AnimatedImageDrawable decoded by the framework. */
    public GifDrawable(Drawable frames) {
        // Glide's GifDrawable has no public constructor that takes a Drawable.
        this.frames = frames;
        frames.setCallback(new Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidateSelf();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                scheduleSelf(what, when);
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                unscheduleSelf(what);
            }
        });
    }

    @Override
    public void start() {
        if (frames instanceof Animatable) ((Animatable) frames).start();
    }

    @Override
    public void stop() {
        if (frames instanceof Animatable) ((Animatable) frames).stop();
    }

    @Override
    public boolean isRunning() {
        return frames instanceof Animatable && ((Animatable) frames).isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        frames.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frames.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frames.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frames.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return frames.getOpacity();
    }
}
