package com.spero.vision.follow.widght;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Turns the pager's sideways page movement into an up-down one.
 */
public class MyDefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Cancels the sideways slide and moves the page by its height instead. At 0.5 it sits half
        // a height down. Pages beyond one step are hidden.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position < -1 || position > 1 ? 0 : page.getHeight() * position);
        page.setAlpha(position < -1 || position > 1 ? 0 : 1);
    }
}
