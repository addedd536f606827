package com.telrovex.app.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid: space pixels between columns and below each row but the
 * last, none at the outer edges.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mSpanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed, or not yet bound to an adapter position, get no offsets.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The column comes from the position alone, so the layout is even only when every item
        // spans one column.
        int column = position % mSpanCount;
        // Each cell's left and right add up to space × (spanCount - 1) / spanCount, so cells keep
        // equal width. With space 12 and 3 columns the left/right values are 0/8, 4/4 and 8/0,
        // giving a 12 px gap between neighbours.
        outRect.left = column * mSpace / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        int count = state.getItemCount();
        int rows = (count + mSpanCount - 1) / mSpanCount;
        // Every row but the last gets a bottom gap. For example, 7 items in 3 columns make 3 rows,
        // so position 6 gets none.
        outRect.bottom = position / mSpanCount < rows - 1 ? mSpace : 0;
        outRect.top = 0;
    }
}
