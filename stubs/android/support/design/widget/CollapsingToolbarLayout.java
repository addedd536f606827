// Replaces the Android support library's android.support.design.widget.CollapsingToolbarLayout: a FrameLayout
// inside an AppBarLayout that, when it collapses, stops at the height of its Toolbar (or its minimum height).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getMinimumHeight() {
        int min = super.getMinimumHeight();
        if (min > 0) {
            return min;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof android.widget.Toolbar && child.getVisibility() != GONE) {
                // Leaves out the margins the support library adds.
                return child.getMeasuredHeight();
            }
        }
        return 0;
    }
}
