package com.ziwenl.meituan_detail.ui.shop.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Group headers of a list: the first item of each group (a run of items with the same flag) gets
 * a header drawn above it, and the header of the group at the top stays pinned until the next
 * group's header pushes it up. The header is one view of layoutRes, bound per group through the
 * callback.
 */
public class FloatDecoration extends RecyclerView.ItemDecoration {

    public interface DecorationCallback {
        /** The group of the item; null means the item belongs to no group. */
        String getDecorationFlag(int position);

        void onBindView(View decorationView, int position);
    }

    private final View mHeader;
    private final DecorationCallback mCallback;

    public FloatDecoration(Context context, RecyclerView recyclerView, int layoutRes, DecorationCallback callback) {
        // Inflated with the list as parent but not attached, so the layout's params are read. This
        // view is never in the hierarchy; it is only drawn onto the canvas.
        mHeader = LayoutInflater.from(context).inflate(layoutRes, recyclerView, false);
        mCallback = callback;
    }

    private boolean isGroupStart(int position) {
        String flag = mCallback.getDecorationFlag(position);
        if (flag == null) {
            return false;
        }
        // A group starts at position 0, or where the flag differs from the previous item's. That
        // includes a previous item with a null flag. An item whose own flag is null never starts a
        // group.
        return position == 0 || !flag.equals(mCallback.getDecorationFlag(position - 1));
    }

    /** Binds and lays out the header for the group of position at the list's width. */
    private int prepareHeader(RecyclerView parent, int position) {
        mCallback.onBindView(mHeader, position);
        // The header is as wide as the list's inner width, and a negative width (before layout)
        // becomes 0. The height is whatever the layout asks for.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        mHeader.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A detached view has to be measured and laid out by hand before it can be drawn.
        mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());
        return mHeader.getMeasuredHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
            // The first item of each group gets room above it equal to the header height, which is
            // where its header is drawn.
            outRect.set(0, prepareHeader(parent, position), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Items with no group get no header. If the top child has no group, there is no pinned
            // header at all.
            if (position == RecyclerView.NO_POSITION || mCallback.getDecorationFlag(position) == null) {
                continue;
            }
            // The top child's group always gets a header at the top edge, whether or not that
            // child starts the group.
            if (i == 0) {
                // The pinned header of the top group, pushed up when the next group starts close.
                int height = prepareHeader(parent, position);
                int top = parent.getPaddingTop();
                if (i + 1 < count) {
                    View next = parent.getChildAt(i + 1);
                    int nextPos = parent.getChildAdapterPosition(next);
                    if (nextPos != RecyclerView.NO_POSITION && isGroupStart(nextPos)) {
                        // The next group's header sits at next.getTop() - height, so the pinned
                        // header's bottom stops at that line. Example: height 40 and next top 60
                        // put the next header at 20 and the pinned header at -20..20.
                        top = Math.min(top, next.getTop() - height * 2);
                    }
                }
                // There is one shared header view, rebound before each draw, so headers must be
                // prepared and drawn one after another.
                drawHeader(c, parent, top);
            } else if (isGroupStart(position)) {
                int height = prepareHeader(parent, position);
                drawHeader(c, parent, child.getTop() - height);
            }
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top) {
        c.save();
        // Shifted by the left padding to match the width measured in prepareHeader.
        c.translate(parent.getPaddingLeft(), top);
        mHeader.draw(c);
        c.restore();
    }
}
