/*
 * Customises the classic pull-to-refresh header with gray title text on a light gray background.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 应用默认的下拉刷新头：经典文字头，使用应用的灰色文字与浅色背景。
 */
public class ClassicsHeaderDefault extends ClassicsHeader {

    /**
     * This constructor passes null attributes to the two-argument one, so both paths apply the
     * same colours.
     */
    public ClassicsHeaderDefault(Context context) {
        this(context, null);
    }

    public ClassicsHeaderDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colours are opaque ARGB values with alpha 0xff.
        mTitleText.setTextColor(0xff999999);
        setBackgroundColor(0xfff2f2f2);
    }
}
