package com.telrovex.app.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Image helpers for posters.
 */
public class BlurImageView {

    /** Draws the view as it is shown into a new bitmap; null for a missing or unmeasured view. */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 keeps transparency; the bitmap has the view's size in pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view's current state with its children; each call makes a new bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
