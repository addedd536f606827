// Replaces AutoLayout's AutoUtils (com.zhy.autolayout.utils.AutoUtils): scales a view's px sizes from the design size in the
// manifest's design_width/design_height meta-data to the screen; without that meta-data sizes are left as they are.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AutoUtils {
    /** Views already scaled, so a second call does not scale again. */
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /** Scales the view's size, margins, padding and text size. */
    public static void auto(View view) {
        if (view == null || SCALED.contains(view)) return;
        Context context = view.getContext();
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
            // no design size
        }
        int designWidth = meta == null ? 0 : meta.getInt("design_width");
        int designHeight = meta == null ? 0 : meta.getInt("design_height");
        if (designWidth <= 0 || designHeight <= 0) return;
        SCALED.add(view);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float sx = dm.widthPixels / (float) designWidth;
        float sy = dm.heightPixels / (float) designHeight;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = (int) (lp.width * sx);
            if (lp.height > 0) lp.height = (int) (lp.height * sy);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins((int) (mlp.leftMargin * sx), (int) (mlp.topMargin * sy), (int) (mlp.rightMargin * sx), (int) (mlp.bottomMargin * sy));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding((int) (view.getPaddingLeft() * sx), (int) (view.getPaddingTop() * sy),
                (int) (view.getPaddingRight() * sx), (int) (view.getPaddingBottom() * sy));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * sx);
        }
    }
}
