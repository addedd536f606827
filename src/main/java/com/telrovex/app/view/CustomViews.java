/*
 * Subclasses ImageView with only the two standard constructors, so it draws exactly as an
 * ImageView.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 门店页的优惠券入口图标。
 */
public class CustomViews extends ImageView {

    public CustomViews(Context context) {
        super(context);
    }

    public CustomViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
