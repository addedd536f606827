// Replaces the Android support library's android.support.design.widget.AppBarLayout: a vertical LinearLayout
// whose children flagged "scroll" collapse away inside a CoordinatorLayout, telling OnOffsetChangedListeners.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private int mLastOffset = Integer.MIN_VALUE;
    /** Expand (1) or collapse (-1) asked for before the first layout. */
    int mPendingExpand;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    void dispatchOffsetUpdates(int offset) {
        if (offset == mLastOffset) {
            return;
        }
        mLastOffset = offset;
        for (OnOffsetChangedListener l : new ArrayList<>(mListeners)) {
            l.onOffsetChanged(this, offset);
        }
    }

    /** Height that can scroll away: the "scroll" children from the top, less the minimum height of an exitUntilCollapsed one. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.mScrollFlags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            if (child.getVisibility() != GONE) {
                range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            if ((lp.mScrollFlags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, isLaidOut());
    }

    public void setExpanded(boolean expanded, boolean animate) {
        ViewParent parent = getParent();
        if (!(parent instanceof CoordinatorLayout) || !isLaidOut()) {
            mPendingExpand = expanded ? 1 : -1;
            requestLayout();
            return;
        }
        int target = expanded ? 0 : -getTotalScrollRange();
        if (animate) {
            ((CoordinatorLayout) parent).animateBarTo(this, target);
        } else {
            ((CoordinatorLayout) parent).setBarOffset(this, target);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public interface OnOffsetChangedListener {
        /** verticalOffset is 0 when fully expanded and -getTotalScrollRange() when collapsed. */
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2;
        /**
         * The enterAlways, enterAlwaysCollapsed and snap flags are only declared here, and nothing
         * reads them. So the bar moves purely with the content's scroll, unlike the support
         * library, where they make the bar come back early or settle fully open or shut.
         */
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 0x4;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 0x8;
        public static final int SCROLL_FLAG_SNAP = 0x10;

        int mScrollFlags;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                    mScrollFlags = attrs.getAttributeIntValue(i, 0);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setScrollFlags(int flags) {
            mScrollFlags = flags;
        }

        public int getScrollFlags() {
            return mScrollFlags;
        }
    }

    /** Holds the bar's offset within its CoordinatorLayout. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        /**
         * Nothing here handles touch, so dragging the bar itself moves nothing; in the support
         * library this Behavior also lets the user drag the bar open or shut.
         */
        int mOffset;
        AppBarLayout mView;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public int getTopAndBottomOffset() {
            return mOffset;
        }

        /** Sets the offset; a laid-out bar moves at once, otherwise at its next layout. */
        public boolean setTopAndBottomOffset(int offset) {
            if (mView != null && mView.getParent() instanceof CoordinatorLayout) {
                ((CoordinatorLayout) mView.getParent()).setBarOffset(mView, offset);
            } else {
                mOffset = offset;
            }
            return true;
        }
    }

    /** Marks a CoordinatorLayout child placed below the bar, whose nested scrolling moves the bar. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
