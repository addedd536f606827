// Replaces SmartRefreshLayout's BallPulseFooter: three dots that pulse while loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    /**
     * The idle dot colour is fixed here, while the library's footer can change it with
     * setNormalColor.
     */
    private static final int NORMAL_COLOR = 0xffeeeeee;
    private int mAnimatingColor = 0xffe75946;
    private boolean mAnimating;
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        mAnimatingColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mAnimating = newState == RefreshState.Loading;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = mRadius * 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        mPaint.setColor(mAnimating ? mAnimatingColor : NORMAL_COLOR);
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (mAnimating) {
                // Each dot shrinks and grows in turn, 120 ms after the one before.
                double phase = ((now - i * 120L) % 750L) / 750.0;
                scale = (float) (0.3 + 0.7 * Math.abs(Math.cos(Math.PI * phase)));
            }
            canvas.drawCircle(cx + (i - 1) * gap, cy, mRadius * scale, mPaint);
        }
        if (mAnimating) {
            postInvalidateOnAnimation();
        }
    }
}
