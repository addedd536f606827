package com.telrovex.app.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays the items out in one row (or column) and keeps the item nearest the middle as the selected
 * one; an ItemTransformer restyles each item by its distance from the middle.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    /**
     * Holds the position last set by a scroll call or picked by update(). It starts at 0 even when
     * the list is empty.
     */
    private int mCurSelectedPosition = 0;
    private ItemTransformer mItemTransformer;

    public interface ItemTransformer {
        /** fraction: 0 in the middle, -1/1 one item width before/after it. */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    /**
     * Makes this the list's layout manager and reruns update() on every scroll step and every
     * scroll state change. A list that has just stopped still gets a final pass.
     */
    public void attach(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                update();
            }
        });
    }

    public int getCurSelectedPosition() {
        return mCurSelectedPosition;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Set before scrolling so getCurSelectedPosition reports the target at once. update() then
        // overwrites it with the child nearest the middle while the scroll runs.
        mCurSelectedPosition = position;
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    @Override
    public void scrollToPosition(int position) {
        mCurSelectedPosition = position;
        super.scrollToPosition(position);
    }

    /** Picks the child nearest the middle and hands every child to the transformer. */
    private void update() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        // This is the middle along the scroll axis, in the same coordinates as the children's
        // edges.
        float middle = (horizontal ? getWidth() : getHeight()) / 2f;
        float best = Float.MAX_VALUE;
        // With no children attached, the selection and the transforms stay as they were.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float center = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float distance = center - middle;
            // The comparison is strictly less-than, so on a tie the earlier child stays selected.
            if (Math.abs(distance) < best) {
                best = Math.abs(distance);
                mCurSelectedPosition = getPosition(child);
            }
            // The distance is divided by the item's own size and clamped to -1..1. Example: a 200
            // px item whose center is 300 px past the middle gives 1.5, which is passed as 1.
            // Zero-size children are skipped so the fraction never comes from dividing by zero.
            if (mItemTransformer != null && size > 0) {
                mItemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, distance / size)));
            }
        }
    }
}
