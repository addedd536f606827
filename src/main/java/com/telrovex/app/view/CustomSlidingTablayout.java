package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the income screens; behaves as the plain sliding tab strip.
 */
public class CustomSlidingTablayout extends com.flyco.tablayout.SlidingTabLayout {
    /**
     * Adds no behaviour; all constructors only pass through.
     */
    public CustomSlidingTablayout(Context context) {
        super(context);
    }

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
