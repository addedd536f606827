package com.telrovex.app.takeaway.takeawaywidget.stickyhead;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps a StickyHeadContainer in step with a list whose header rows have the view type
 * headerViewType: after each draw it finds the last header at or above the first visible row and
 * lets the next visible header push the sticky one up.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer mStickyHeadContainer;
    private final int mStickyHeadType;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mStickyHeadContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only linear lists are handled. In any other case the container keeps its last state.
        if (adapter == null || adapter.getItemCount() == 0 || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // This can be -1 when nothing is laid out, and the loop below then doesn't run.
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int headPosition = -1;
        for (int i = first; i >= 0; i--) {
            if (adapter.getItemViewType(i) == mStickyHeadType) {
                headPosition = i;
                break;
            }
        }
        // When no header lies at or above the top row, the container is left as it was.
        if (headPosition < 0) {
            return;
        }
        mStickyHeadContainer.onDataChange(headPosition);
        int offset = 0;
        int height = mStickyHeadContainer.getHeadHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headPosition && adapter.getItemViewType(position) == mStickyHeadType) {
                // For example, a header height of 40 with the next header's top at 25 gives an
                // offset of -15, so the sticky header moves up 15 px.
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                // Only the first header below the sticky one is checked.
                break;
            }
        }
        mStickyHeadContainer.scrollChild(offset);
    }
}
