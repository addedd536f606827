/*
 * A TextView whose text is painted with a horizontal linear gradient from START_COLOR at the left
 * edge to END_COLOR at the right edge. The gradient is rebuilt whenever the width changes.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字颜色从左到右渐变（红到橙）的 TextView。
 */
public class GradientColorTextView extends TextView {
    private static final int START_COLOR = 0xffef582f;
    private static final int END_COLOR = 0xfffea34c;

    public GradientColorTextView(Context context) {
        this(context, null);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans x from 0 to w, so it must be rebuilt on each size change; a zero
        // width is skipped, and text past w keeps END_COLOR because of CLAMP.
        if (w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        }
    }
}
