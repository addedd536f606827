/*
 * Replacement span whose getSize reserves the width of a badge and whose draw paints a rounded
 * rectangle in the background colour, then the text inset by PADDING.
 */
package com.telrovex.app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in textColor on a rounded rectangle of bgColor (a tag in front of a name).
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private static final int PADDING = 8;
    private final int mBgColor;
    private final int mTextColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        mBgColor = bgColor;
        mTextColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus 8 px on each side plus 4 more: text of 40 px reserves 60 px while draw
        // fills 56, leaving a 4 px gap after the badge.
        return (int) paint.measureText(text, start, end) + 2 * PADDING + PADDING / 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its colour is put back at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * PADDING;
        paint.setColor(mBgColor);
        RectF rect = new RectF(x, y + paint.ascent() - 2, x + width, y + paint.descent() + 2);
        canvas.drawRoundRect(rect, 8, 8, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        paint.setColor(color);
    }
}
