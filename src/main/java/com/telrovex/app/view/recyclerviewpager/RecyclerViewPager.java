/*
 * fling is overridden to move at most one position from mCurrent and return true, so
 * RecyclerView's own fling never runs. When scrolling settles, onScrollStateChanged centres the
 * nearest child. Both paths go through changePage, which updates mCurrent and notifies listeners
 * only on a real change.
 */
package com.telrovex.app.view.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that pages one item at a time: a fling moves to the next or previous item, a
 * drag snaps to the item nearest the centre, and listeners hear each change of page.
 */
public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    /**
     * The page the listeners last heard about; scrollToPosition sets it without notifying them.
     */
    private int mCurrent;

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    @Override
    public void scrollToPosition(int position) {
        mCurrent = position;
        super.scrollToPosition(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The axis follows the layout manager; with no layout manager, vertical velocity is used.
        int velocity = getLayoutManager() != null && getLayoutManager().canScrollHorizontally() ? velocityX : velocityY;
        if (velocity == 0 || getAdapter() == null) {
            return false;
        }
        // Clamped to the adapter range. With mCurrent 4 of 5 items, a forward fling stays at 4;
        // with no items, the target is 0.
        int target = Math.max(0, Math.min(getAdapter().getItemCount() - 1, mCurrent + (velocity > 0 ? 1 : -1)));
        smoothScrollToPosition(target);
        changePage(target);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getChildCount() == 0) {
            return;
        }
        // Snaps to the item whose centre is nearest the centre of the pager.
        boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
        int centre = horizontal ? getWidth() / 2 : getHeight() / 2;
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int c = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            // Since the abs of MAX_VALUE is itself, the first child always replaces the start
            // value. For example, width 1080 gives centre 540, and a child spanning 100 to 1000
            // has centre 550, so best is 10.
            if (Math.abs(c - centre) < Math.abs(best)) {
                best = c - centre;
                nearest = child;
            }
        }
        if (nearest == null) {
            return;
        }
        if (best != 0) {
            // This corrective scroll ends in another idle state, where best is 0 and only
            // changePage runs.
            smoothScrollBy(horizontal ? best : 0, horizontal ? 0 : best);
        }
        changePage(getChildAdapterPosition(nearest));
    }

    private void changePage(int position) {
        if (position < 0 || position == mCurrent) {
            return;
        }
        int old = mCurrent;
        mCurrent = position;
        // Iterating a copy lets a listener add listeners during the callback. The settle pass
        // after a fling reports the same position, which the equality check drops.
        for (OnPageChangedListener listener : new ArrayList<>(mListeners)) {
            listener.OnPageChanged(old, position);
        }
    }
}
