// Replaces the Android support library's android.support.design.widget.CoordinatorLayout: a FrameLayout that
// keeps an AppBarLayout child at the top, shifted up by its offset, places children with a ScrollingViewBehavior
// right below the bar, and collapses or expands the bar from the nested scrolling of those children.
package android.support.design.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    private ValueAnimator mAnimator;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.mBehavior == null && child instanceof AppBarLayout) {
            lp.mBehavior = new AppBarLayout.Behavior();
        }
    }

    /**
     * Only the first AppBarLayout child is found and coordinated. Other children are placed by
     * FrameLayout, or below that bar when they have a ScrollingViewBehavior. The support library
     * instead lays out every child through its own Behavior and the dependencies between them.
     */
    private AppBarLayout findBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    private static boolean scrollsBelowBar(View child) {
        return ((LayoutParams) child.getLayoutParams()).mBehavior instanceof AppBarLayout.ScrollingViewBehavior;
    }

    private static AppBarLayout.Behavior barBehavior(AppBarLayout bar) {
        Behavior b = ((LayoutParams) bar.getLayoutParams()).mBehavior;
        return b instanceof AppBarLayout.Behavior ? (AppBarLayout.Behavior) b : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = findBar();
        if (bar == null) {
            return;
        }
        // below the bar there is room for the content once the bar has collapsed
        int avail = getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                - (bar.getMeasuredHeight() - bar.getTotalScrollRange());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !scrollsBelowBar(child)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int h = Math.max(0, avail - lp.topMargin - lp.bottomMargin);
            int hSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(h, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight()
                    + lp.leftMargin + lp.rightMargin, lp.width), hSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = findBar();
        AppBarLayout.Behavior behavior = bar == null ? null : barBehavior(bar);
        if (behavior == null) {
            return;
        }
        behavior.mView = bar;
        int range = bar.getTotalScrollRange();
        if (bar.mPendingExpand != 0) {
            behavior.mOffset = bar.mPendingExpand > 0 ? 0 : -range;
            bar.mPendingExpand = 0;
        }
        behavior.mOffset = Math.max(-range, Math.min(0, behavior.mOffset));
        LayoutParams barLp = (LayoutParams) bar.getLayoutParams();
        int barTop = getPaddingTop() + barLp.topMargin + behavior.mOffset;
        bar.layout(bar.getLeft(), barTop, bar.getRight(), barTop + bar.getMeasuredHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && scrollsBelowBar(child)) {
                int t = bar.getBottom() + barLp.bottomMargin + ((LayoutParams) child.getLayoutParams()).topMargin;
                child.layout(child.getLeft(), t, child.getRight(), t + child.getMeasuredHeight());
            }
        }
        bar.dispatchOffsetUpdates(behavior.mOffset);
    }

    /** Moves the bar (and the content below it) to the given offset, between -range and 0. */
    void setBarOffset(AppBarLayout bar, int offset) {
        AppBarLayout.Behavior behavior = barBehavior(bar);
        if (behavior == null) {
            return;
        }
        offset = Math.max(-bar.getTotalScrollRange(), Math.min(0, offset));
        int delta = offset - behavior.mOffset;
        behavior.mOffset = offset;
        if (delta != 0) {
            bar.offsetTopAndBottom(delta);
            for (int i = 0; i < getChildCount(); i++) {
                if (scrollsBelowBar(getChildAt(i))) {
                    getChildAt(i).offsetTopAndBottom(delta);
                }
            }
        }
        bar.dispatchOffsetUpdates(offset);
    }

    void animateBarTo(final AppBarLayout bar, int offset) {
        AppBarLayout.Behavior behavior = barBehavior(bar);
        if (behavior == null) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(behavior.mOffset, offset);
        // Every animation lasts a fixed 250 ms whatever the distance, unlike the support library,
        // where the length grows with the distance to travel.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBarOffset(bar, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---- nested scrolling from the content ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        AppBarLayout bar = findBar();
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0 && bar != null && child != bar
                && bar.getTotalScrollRange() > 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        AppBarLayout bar = findBar();
        AppBarLayout.Behavior behavior = bar == null ? null : barBehavior(bar);
        if (behavior != null && dy > 0) {
            // scrolling up: the bar collapses before the content moves
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            int before = behavior.mOffset;
            setBarOffset(bar, before - dy);
            consumed[1] = before - behavior.mOffset;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        AppBarLayout bar = findBar();
        AppBarLayout.Behavior behavior = bar == null ? null : barBehavior(bar);
        if (behavior != null && dyUnconsumed < 0) {
            // content already at its top: the bar expands
            setBarOffset(bar, behavior.mOffset - dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        AppBarLayout bar = findBar();
        if (bar != null && !consumed) {
            animateBarTo(bar, velocityY < 0 ? 0 : -bar.getTotalScrollRange());
            return true;
        }
        return false;
    }

    // ---- layout params ----

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior mBehavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    mBehavior = parseBehavior(c, attrs, res != 0 ? c.getString(res) : attrs.getAttributeValue(i));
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

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            mBehavior = behavior;
        }
    }

    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String full = name.startsWith(".") ? context.getPackageName() + name
                : name.indexOf('.') >= 0 ? name : CoordinatorLayout.class.getPackage().getName() + "." + name;
        try {
            return (Behavior) Class.forName(full, true, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (Exception e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + full, e);
        }
    }

    /** Says how a child takes part in the layout; AppBarLayout has the behaviours the callers use. */
    public abstract static class Behavior<V extends View> {
        /**
         * This Behavior has only constructors and no callbacks. A subclass therefore cannot take
         * part in layout, scrolling or touch, as a support-library Behavior does through methods
         * such as onLayoutChild and onNestedPreScroll. This layout only checks a child's Behavior
         * by its type.
         */
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }
    }
}
