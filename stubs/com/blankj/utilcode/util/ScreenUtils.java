// Replaces AndroidUtilCode's ScreenUtils (com.blankj.utilcode.util.ScreenUtils): the screen's size in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The full display width, system bars included. */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
