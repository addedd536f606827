// Replaces the Android support library's android.support.v4.view.ViewPager: lays its adapter's pages side by
// side, one page wide each, keeps the pages within the offscreen limit of the current one instantiated, and
// pages by swipe or setCurrentItem, telling its OnPageChangeListeners and PageTransformer.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final int MAX_SETTLE_DURATION = 600;

    private static class ItemInfo {
        Object object;
        int position;
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private boolean mFirstLayout = true;
    private boolean mInLayout;
    private DataSetObserver mObserver;
    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();
    private OnPageChangeListener mListener;
    private PageTransformer mTransformer;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final Scroller mScroller;
    private VelocityTracker mVelocity;
    private final int mTouchSlop, mMinFling, mMaxFling, mFlingDistance;
    private float mLastX, mInitialX, mInitialY;
    private boolean mDragging, mUnableToDrag;

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                scrollTo(mScroller.getCurrX(), 0);
                if (!mScroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            setScrollState(SCROLL_STATE_IDLE);
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledPagingTouchSlop();
        mMinFling = (int) (400 * context.getResources().getDisplayMetrics().density);
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mFlingDistance = (int) (25 * context.getResources().getDisplayMetrics().density);
        mScroller = new Scroller(context);
        setWillNotDraw(false);
        setFocusable(true);
    }

    // ---- adapter ----

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPagerObserver(null);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (adapter != null) {
            if (mObserver == null) {
                mObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        dataSetChanged();
                    }

                    @Override
                    public void onInvalidated() {
                        dataSetChanged();
                    }
                };
            }
            adapter.setViewPagerObserver(mObserver);
            if (!mFirstLayout) {
                populate();
            }
            requestLayout();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    private void dataSetChanged() {
        int count = mAdapter.getCount();
        int newCur = mCurItem;
        boolean updating = false;
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(ii);
                if (!updating) {
                    mAdapter.startUpdate(this);
                    updating = true;
                }
                mAdapter.destroyItem(this, ii.position, ii.object);
                if (mCurItem == ii.position) {
                    newCur = Math.max(0, Math.min(mCurItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == mCurItem) {
                    newCur = newPos;
                }
                ii.position = newPos;
            }
        }
        if (updating) {
            mAdapter.finishUpdate(this);
        }
        sortItems();
        newCur = Math.max(0, Math.min(newCur, count - 1));
        if (mFirstLayout) {
            mCurItem = newCur;
            requestLayout();
        } else {
            setCurrentItemInternal(newCur, false, true);
            requestLayout();
        }
    }

    private void sortItems() {
        Collections.sort(mItems, new Comparator<ItemInfo>() {
            @Override
            public int compare(ItemInfo a, ItemInfo b) {
                return a.position - b.position;
            }
        });
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /** Instantiates the pages within the offscreen limit of the current one and destroys the others. */
    void populate() {
        if (mAdapter == null || getWindowToken() == null) {
            return;
        }
        // Unlike the library's ViewPager, this stub does not check that the adapter's count still
        // matches the count seen at the last notifyDataSetChanged. The library throws
        // IllegalStateException on such a mismatch; here the new count is simply used.
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        int start = Math.max(0, mCurItem - mOffscreenPageLimit);
        int end = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            if (ii.position < start || ii.position > end) {
                mItems.remove(ii);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        if (count > 0) {
            addItem(mCurItem);
        }
        for (int p = start; p <= end; p++) {
            addItem(p);
        }
        sortItems();
        ItemInfo cur = infoForPosition(mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, cur == null ? null : cur.object);
        mAdapter.finishUpdate(this);
    }

    private void addItem(int position) {
        if (infoForPosition(position) == null) {
            ItemInfo ii = new ItemInfo();
            ii.position = position;
            ii.object = mAdapter.instantiateItem(this, position);
            mItems.add(ii);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit != mOffscreenPageLimit) {
            mOffscreenPageLimit = limit;
            populate();
        }
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    // ---- current item ----

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, !mFirstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    private void setCurrentItemInternal(int item, boolean smooth, boolean always) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        if (!always && mCurItem == item && !mItems.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean selected = mCurItem != item;
        mCurItem = item;
        if (mFirstLayout) {
            if (selected) {
                dispatchOnPageSelected(item);
            }
            requestLayout();
            return;
        }
        populate();
        if (selected) {
            dispatchOnPageSelected(item);
        }
        int destX = clientWidth() * item;
        if (smooth) {
            smoothScrollTo(destX, 0);
        } else {
            stopSettling();
            scrollTo(destX, 0);
            pageScrolled(destX);
        }
    }

    private int clientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void smoothScrollTo(int destX, int velocity) {
        int sx = getScrollX(), dx = destX - sx;
        stopSettling();
        if (dx == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        int w = Math.max(1, clientWidth());
        int duration = velocity != 0 ? 4 * Math.round(1000 * Math.abs((float) dx / velocity))
                : (int) ((Math.abs(dx) / (float) w + 1) * 100);
        setScrollState(SCROLL_STATE_SETTLING);
        mScroller.startScroll(sx, 0, dx, 0, Math.min(duration, MAX_SETTLE_DURATION));
        postOnAnimation(mScrollStep);
    }

    private void stopSettling() {
        removeCallbacks(mScrollStep);
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    // ---- listeners ----

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        mListeners.clear();
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * The reverseDrawingOrder argument is ignored here. The library's ViewPager uses it to draw
     * pages in forward or reverse order and turns on custom child drawing order when a transformer
     * is set.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        mTransformer = transformer;
        if (!mFirstLayout) {
            pageScrolled(getScrollX());
        }
    }

    private void dispatchOnPageSelected(int position) {
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
            l.onPageSelected(position);
        }
    }

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
            l.onPageScrollStateChanged(state);
        }
    }

    private void pageScrolled(int x) {
        int w = clientWidth();
        if (w <= 0) {
            return;
        }
        int position = x / w;
        int offsetPixels = x - position * w;
        float offset = (float) offsetPixels / w;
        if (mListener != null) {
            mListener.onPageScrolled(position, offset, offsetPixels);
        }
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
            l.onPageScrolled(position, offset, offsetPixels);
        }
        if (mTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                mTransformer.transformPage(child, (float) (child.getLeft() - getPaddingLeft() - x) / w);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!mInLayout) {
            pageScrolled(l);
        }
    }

    // ---- measure and layout ----

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        if (mInLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFirstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSettling();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = clientWidth();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mInLayout = true;
        populate();
        mInLayout = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Every page is measured exactly one client width wide. The library instead sizes
                // each page by PagerAdapter.getPageWidth and also measures decor children
                // separately.
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = clientWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = child.getVisibility() == GONE || mAdapter == null ? null : infoForChild(child);
            if (ii != null) {
                int left = getPaddingLeft() + w * ii.position;
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (mScrollState == SCROLL_STATE_IDLE && !mDragging) {
            mInLayout = true;
            scrollTo(w * mCurItem, 0);
            mInLayout = false;
        }
        boolean first = mFirstLayout;
        mFirstLayout = false;
        if (first || mTransformer != null) {
            pageScrolled(getScrollX());
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    // ---- touch ----

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) {
            return false;
        }
        int x = getScrollX();
        return direction < 0 ? x > 0 : x < clientWidth() * (mAdapter.getCount() - 1);
    }

    /** Whether a descendant under (x, y) can itself scroll horizontally against dx. */
    private boolean childCanScroll(View v, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int sx = v.getScrollX(), sy = v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                if (x + sx >= c.getLeft() && x + sx < c.getRight() && y + sy >= c.getTop() && y + sy < c.getBottom()
                        && (c.canScrollHorizontally(-dx) || childCanScroll(c, dx, x + sx - c.getLeft(), y + sy - c.getTop()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN) {
            if (mDragging) {
                return true;
            }
            if (mUnableToDrag) {
                return false;
            }
        }
        trackVelocity(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX = mInitialX = ev.getX();
                mInitialY = ev.getY();
                mUnableToDrag = false;
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    removeCallbacks(mScrollStep);
                    mScroller.abortAnimation();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                float xDiff = Math.abs(dx), yDiff = Math.abs(ev.getY() - mInitialY);
                if (dx != 0 && childCanScroll(this, (int) dx, (int) ev.getX(), (int) ev.getY())) {
                    mLastX = ev.getX();
                    mUnableToDrag = true;
                    return false;
                }
                if (xDiff > mTouchSlop && xDiff * 0.5f > yDiff) {
                    mLastX = dx > 0 ? mInitialX + mTouchSlop : mInitialX - mTouchSlop;
                    startDrag();
                } else if (yDiff > mTouchSlop) {
                    mUnableToDrag = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                mLastX = mInitialX = ev.getX();
                mInitialY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float xDiff = Math.abs(ev.getX() - mLastX), yDiff = Math.abs(ev.getY() - mInitialY);
                    if (xDiff > mTouchSlop && xDiff > yDiff) {
                        mLastX = ev.getX() - mInitialX > 0 ? mInitialX + mTouchSlop : mInitialX - mTouchSlop;
                        startDrag();
                    }
                }
                if (mDragging) {
                    float delta = mLastX - ev.getX();
                    mLastX = ev.getX();
                    int max = clientWidth() * (mAdapter.getCount() - 1);
                    // The scroll is clamped to the first and last page with no visible effect. The
                    // library's ViewPager also draws edge-glow overscroll effects when a drag
                    // pushes past either end.
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + Math.round(delta))), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    int velocity = (int) mVelocity.getXVelocity();
                    int w = Math.max(1, clientWidth());
                    int page = getScrollX() / w;
                    float pageOffset = (float) (getScrollX() - page * w) / w;
                    int totalDelta = (int) (ev.getX() - mInitialX);
                    int target;
                    if (Math.abs(totalDelta) > mFlingDistance && Math.abs(velocity) > mMinFling) {
                        target = velocity > 0 ? page : page + 1;
                    } else {
                        // A slow release snaps forward once at least half a page is shown. The
                        // library instead rounds with a threshold of 0.4 or 0.6 of a page,
                        // depending on whether the release page is at or before the current item.
                        target = pageOffset >= 0.5f ? page + 1 : page;
                    }
                    target = Math.max(0, Math.min(target, mAdapter.getCount() - 1));
                    mDragging = false;
                    settleTo(target, velocity);
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settleTo(mCurItem, 0);
                }
                resetTouch();
                break;
            // Secondary-pointer down and up events fall through here. The library's ViewPager
            // tracks the active pointer id and switches to another pointer when the active one
            // lifts.
            default:
                break;
        }
        return true;
    }

    private void settleTo(int item, int velocity) {
        boolean selected = item != mCurItem;
        mCurItem = item;
        populate();
        if (selected) {
            dispatchOnPageSelected(item);
        }
        smoothScrollTo(clientWidth() * item, velocity);
    }

    private void startDrag() {
        mDragging = true;
        setScrollState(SCROLL_STATE_DRAGGING);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(ev);
    }

    private void resetTouch() {
        mDragging = false;
        mUnableToDrag = false;
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
    }

    // ---- nested types ----

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        /** position is the page's place relative to the centre: 0 front and centre, -1 one page left, 1 one page right. */
        void transformPage(View page, float position);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        /**
         * The attrs argument is ignored. The library's ViewPager.LayoutParams reads layout_gravity
         * from it, for use by decor views.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(MATCH_PARENT, MATCH_PARENT);
        }
    }
}
