// Replaces Flexbox's FlexboxLayoutManager (com.google.android.flexbox): items keep their own width and fill rows
// left to right, wrapping to a new row when the next one no longer fits (flex-direction row, flex-wrap wrap).
// Built on the RecyclerView stub's grid: one span per pixel of the list's inner width, each item spanning its
// own decorated width. The first layout pass, before that width is known, shows one item per row.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends GridLayoutManager {

    private RecyclerView mWatched;

    private final View.OnLayoutChangeListener mWidthWatcher = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            final int inner = Math.max(1, v.getWidth() - v.getPaddingLeft() - v.getPaddingRight());
            RecyclerView rv = (RecyclerView) v;
            if (rv.getLayoutManager() != FlexboxLayoutManager.this) {
                v.removeOnLayoutChangeListener(this);
                mWatched = null;
            } else if (inner != getSpanCount()) {
                // A layout requested from inside a layout pass is dropped, so the new width applies from the next one.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        setSpanCount(inner);
                    }
                });
            }
        }
    };

    public FlexboxLayoutManager(Context context) {
        super(context, 1);
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return itemWidth(position);
            }
        });
    }

    /** The span sizes are the items' widths, so another lookup is not taken. */
    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
    }

    private int itemWidth(int position) {
        View child = findViewByPosition(position);
        if (child == null) {
            return 1;
        }
        if (child.getParent() instanceof RecyclerView && child.getParent() != mWatched) {
            mWatched = (RecyclerView) child.getParent();
            mWatched.addOnLayoutChangeListener(mWidthWatcher);
        }
        int available = getSpanCount();
        if (available <= 1) {
            return 1;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int insets = getDecoratedMeasuredWidth(child) - child.getMeasuredWidth();
        int extra = lp.leftMargin + lp.rightMargin + insets;
        int widthSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST), extra, lp.width);
        child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return Math.max(1, child.getMeasuredWidth() + extra);
    }
}
