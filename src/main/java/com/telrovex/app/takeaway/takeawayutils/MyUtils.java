package com.telrovex.app.takeaway.takeawayutils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Helpers of the two-pane classify lists.
 */
public class MyUtils {

    /**
     * Scrolls a vertical list so that the row at position sits in its middle; a row that is not
     * on screen is scrolled into view first.
     */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        // The layout manager must be a LinearLayoutManager or a subclass. Otherwise this cast
        // throws.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // NO_POSITION means nothing is laid out yet. An off-screen row has no child to measure, so
        // it jumps there instead.
        if (first == RecyclerView.NO_POSITION || position < first || position > last) {
            recyclerView.scrollToPosition(position);
            return;
        }
        // Attached children are counted from the first visible row, so position - first is this
        // row's child index.
        View child = recyclerView.getChildAt(position - first);
        if (child != null) {
            int middle = recyclerView.getHeight() / 2;
            // For example, with list height 1000 and a row at top 700 with height 100, it scrolls
            // by 700 + 50 - 500 = 250, which brings the row's centre to 500.
            recyclerView.smoothScrollBy(0, child.getTop() + child.getHeight() / 2 - middle);
        }
    }
}
