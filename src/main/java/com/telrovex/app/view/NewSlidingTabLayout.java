/*
 * SlidingTabLayout subclass with no added behaviour; its three constructors pass straight through,
 * including the (Context, AttributeSet) form used when inflating from XML.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;

public class NewSlidingTabLayout extends SlidingTabLayout {
    public NewSlidingTabLayout(Context context) {
        super(context);
    }

    public NewSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
