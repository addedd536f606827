/*
 * Reads the size of the display and of the status bar through the context's resources.
 */
package com.telrovex.app.takeaway.takeawayutils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // These metrics follow the current orientation, so width and height swap on rotation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** The status bar height from the system dimension, 0 when unknown. */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension; getIdentifier returns 0 when no
        // such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the lookup found nothing, so callers get 0 instead of an exception.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
