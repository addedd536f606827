/*
 * Fades and shrinks ViewPager pages by offset: pages more than one page width away sit at
 * MIN_ALPHA and MIN_SCALE, and nearer pages scale between 0.9 and 1 and fade.
 */
package com.telrovex.app.util;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class newTransFormer implements ViewPager.PageTransformer {

    /**
     * Public and non-final, so a change here affects every instance at once.
     */
    public static float MIN_ALPHA = 0.4f;

    public static float MIN_SCALE = 0.8f;


    @Override
    public void transformPage(View page, float position) {

        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);

            Log.i("info","缩放：position < -1 || position > 1");
        } else if (position <= 1) {
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            if (position < 0) {
                // Position -0.5 gives scale 0.95, and both branches reach 0.9 at the edges.
                float scale0 = 1 + position * 0.1f;
                float scale = 1 - position*0.2f;
                page.setScaleX(scale0);
                page.setScaleY(scale0);
                Log.i("info","缩放：position < 0");
            } else {
                float scale0 = 1 - position * 0.1f;
                float scale = 1 - position*0.2f;
                page.setScaleX(scale0);
                page.setScaleY(scale0);
                Log.i("info","缩放：position <= 1 >=0");
            }


            // Alpha maps scaleFactor from 0.8..1 onto 0.4..1: position 0.1 gives alpha 0.7, and an
            // absolute position of 0.2 or more gives 0.4.
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        }
    }
}
