package com.telrovex.app.takeaway.takeawaywidget.stickyhead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the sticky header shown over a list. StickyItemDecoration tells it which header row is at
 * the top (the DataCallback fills the header from that row) and how far the next header pushes it up.
 */
public class StickyHeadContainer extends FrameLayout {

    /**
     * -1 means no header has been shown yet, so the first onDataChange always reaches the
     * callback.
     */
    private int mDataPosition = -1;
    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Moves the header up by -offset pixels (offset is 0 or negative). */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** The header row at adapter position pos is now the top one. */
    public void onDataChange(int pos) {
        // The callback runs only when the top header changes, not on every draw.
        if (pos != mDataPosition) {
            mDataPosition = pos;
            if (mDataCallback != null) {
                mDataCallback.onDataChange(pos);
            }
        }
    }

    public void reset() {
        mDataPosition = -1;
        // Clearing the position means the next onDataChange refills the header, even for the same
        // row.
        scrollChild(0);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }

    /** The header's height, the distance at which the next header starts pushing it. */
    int getHeadHeight() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // With no child, the container's own height is used, which is 0 before layout.
        return child != null ? child.getHeight() : getHeight();
    }
}
