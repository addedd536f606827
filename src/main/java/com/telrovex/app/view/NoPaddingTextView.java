/*
 * A TextView that turns off the font's extra top and bottom padding.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 去掉字体上下内边距的 TextView，便于大号数字与旁边文字对齐。
 */
public class NoPaddingTextView extends TextView {

    public NoPaddingTextView(Context context) {
        this(context, null);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor delegates here, so instances made through either
        // constructor drop the padding.
        setIncludeFontPadding(false);
    }
}
