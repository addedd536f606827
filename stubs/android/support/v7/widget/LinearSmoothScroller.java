// Replaces the Android support library's android.support.v7.widget.LinearSmoothScroller: smoothly scrolls a
// RecyclerView until the target item sits at the start, the end, or just inside the list.
package android.support.v7.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    private final DisplayMetrics mMetrics;

    public LinearSmoothScroller(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /** Milliseconds to scroll one pixel. */
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    /** Distance to move a view spanning viewStart..viewEnd so that it fits boxStart..boxEnd as snapPreference says. */
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == SNAP_TO_START) {
            return boxStart - viewStart;
        }
        if (snapPreference == SNAP_TO_END) {
            return boxEnd - viewEnd;
        }
        if (viewStart < boxStart) {
            return boxStart - viewStart;
        }
        if (viewEnd > boxEnd) {
            // A view longer than the box keeps its start inside the box here; the library aligns
            // its end instead.
            return Math.max(boxStart - viewStart, boxEnd - viewEnd);
        }
        return 0;
    }

    @Override
    int dtToFit(boolean vertical, int viewStart, int viewEnd, int boxStart, int boxEnd) {
        int pref = vertical ? getVerticalSnapPreference() : getHorizontalSnapPreference();
        return calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, pref);
    }

    @Override
    int durationFor(int distance) {
        return (int) Math.ceil(Math.abs(distance) * calculateSpeedPerPixel(mMetrics));
    }
}
