package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip NewSlidingTabLayout extends (it names it without an import): the flyco one.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {
    /**
     * These constructors only pass through, so inflation from XML and construction in code both
     * behave as the flyco strip does.
     */
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
