// Replaces the Android support library's android.support.v7.widget.RecyclerView: a ViewGroup that creates and
// binds a view holder for every adapter item (each a real child view) and lays them out as a list, grid or
// staggered grid according to its layout manager, scrolling itself along the manager's axis.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final int OP_ALL = 0, OP_CHANGE = 1, OP_INSERT = 2, OP_REMOVE = 3, OP_MOVE = 4;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnScrollListener mScrollListener;
    /**
     * The animator is only stored and returned, and no add, remove, move or change animation is
     * ever run. In the library the default animator animates item updates.
     */
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private RecycledViewPool mPool;
    private final State mState = new State();
    private final DataObserver mObserver = new DataObserver();
    private boolean mHasFixedSize, mSyncing, mSyncAgain, mLaidOut;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mOffset;       // scrolled distance along the main axis
    private int mContentSize;  // extent of all items along the main axis
    private int mPendingPosition = NO_POSITION, mPendingOffset;
    private boolean mPendingAny;
    // arguments of the last item layout pass
    private int mLastCross = -1, mLastCrossMode = -1, mLastMain = -2, mLastMainMode = -1;
    private final OverScroller mScroller;
    private VelocityTracker mVelocity;
    private final int mTouchSlop, mMinFling, mMaxFling;
    private float mLastX, mLastY, mDownX, mDownY;
    private final Rect mTmpRect = new Rect();
    private final int[] mNestedConsumed = new int[2], mNestedOffset = new int[2];

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (!mScroller.computeScrollOffset()) {
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            int want = (isVertical() ? mScroller.getCurrY() : mScroller.getCurrX()) - mOffset;
            int did = scrollByMain(want);
            if (did != want || mScroller.isFinished()) {
                mScroller.abortAnimation();
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                postOnAnimation(this);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
        setWillNotDraw(false);
        setClipToPadding(true);
        setNestedScrollingEnabled(true);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        stopScroll();
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            while (!mHolders.isEmpty()) {
                removeHolder(mHolders.size() - 1);
            }
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        mOffset = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        apply(OP_ALL, 0, 0);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        stopScroll();
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        mOffset = 0;
        if (layout != null) {
            layout.mRecyclerView = this;
            for (ViewHolder h : mHolders) {
                ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
                if (!checkLayoutParams(p)) {
                    LayoutParams lp = (LayoutParams) generateLayoutParams(p);
                    lp.mViewHolder = h;
                    h.itemView.setLayoutParams(lp);
                }
            }
            if (isAttachedToWindow()) {
                layout.onAttachedToWindow(this);
            }
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * The flag is only stored and returned. In the library a fixed size lets item updates skip a
     * full requestLayout. Here apply requests layout after every adapter change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    public void setItemViewCacheSize(int size) {
        // every item keeps its view, nothing to cache
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
        mPool = pool;
    }

    public RecycledViewPool getRecycledViewPool() {
        if (mPool == null) {
            mPool = new RecycledViewPool();
        }
        return mPool;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public boolean isComputingLayout() {
        // This is true only while apply is bringing the holders in line with the adapter. The
        // library also reports true throughout its layout and scroll passes, so a call made from a
        // layout manager or a scroll callback is not flagged here.
        return mSyncing;
    }

    // ---- decorations and listeners ----

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) {
            mDecorations.add(decor);
        } else {
            mDecorations.add(index, decor);
        }
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mDecorations.get(index);
    }

    public void invalidateItemDecorations() {
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    // ---- holders ----

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams p = child == null ? null : child.getLayoutParams();
        // A view without this class's LayoutParams gives null here. The library throws
        // IllegalArgumentException for a view whose parent is some other view.
        return p instanceof LayoutParams ? ((LayoutParams) p).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.getLayoutPosition();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every position in range has a holder, so an item scrolled out of sight still returns
        // one. The library returns null for items it has not laid out.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty) {
                return c;
            }
        }
        return null;
    }

    private ViewHolder newHolder(int index, int type) {
        ViewHolder h = mAdapter.createViewHolder(this, type);
        View v = h.itemView;
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        ViewGroup.LayoutParams p = v.getLayoutParams();
        LayoutParams lp = p == null ? (LayoutParams) generateDefaultLayoutParams()
                : checkLayoutParams(p) ? (LayoutParams) p : (LayoutParams) generateLayoutParams(p);
        lp.mViewHolder = h;
        h.mOwner = this;
        mHolders.add(index, h);
        addView(v, index, lp);
        return h;
    }

    private void bind(ViewHolder h, int position) {
        mAdapter.bindViewHolder(h, position);
        if (!h.mAttached) {
            h.mAttached = true;
            mAdapter.onViewAttachedToWindow(h);
        }
    }

    private void removeHolder(int index) {
        ViewHolder h = mHolders.remove(index);
        if (h.mAttached) {
            h.mAttached = false;
            mAdapter.onViewDetachedFromWindow(h);
        }
        removeView(h.itemView);
        mAdapter.onViewRecycled(h);
        h.mOwner = null;
        h.mPosition = NO_POSITION;
    }

    private void renumber() {
        for (int i = 0; i < mHolders.size(); i++) {
            mHolders.get(i).mPosition = i;
        }
    }

    /** Brings the holders in line with the adapter after a change; a change made while binding runs a full pass after. */
    private void apply(int op, int start, int count) {
        if (mSyncing) {
            mSyncAgain = true;
            return;
        }
        mSyncing = true;
        mSyncAgain = false;
        try {
            // Adapter notifications are applied here at once, before the notify call returns. The
            // library queues them and applies them in its next layout pass, so its adapter and
            // layout positions can differ for a while. Here they never do.
            if (!applyPartial(op, start, count)) {
                syncAll();
            }
            for (int r = 0; mSyncAgain && r < 3; r++) {
                mSyncAgain = false;
                syncAll();
            }
        } finally {
            mSyncing = false;
            mSyncAgain = false;
        }
        mState.mItemCount = mHolders.size();
        requestLayout();
        invalidate();
    }

    /**
     * One holder and child view is created and bound for every adapter item, so all items are
     * children at all times. The library creates views only for the visible range plus a small
     * cache and recycles the rest through its pool, so its getChildCount and getChildAt see only
     * the shown items.
     */
    private void syncAll() {
        int n = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mHolders.size() > n) {
            removeHolder(mHolders.size() - 1);
        }
        for (int i = 0; i < n; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder h = i < mHolders.size() ? mHolders.get(i) : null;
            if (h != null && h.mItemViewType != type) {
                removeHolder(i);
                h = null;
            }
            if (h == null) {
                h = newHolder(i, type);
            }
            h.mPosition = i;
            bind(h, i);
        }
    }

    private boolean applyPartial(int op, int start, int count) {
        if (mAdapter == null || op == OP_ALL) {
            return false;
        }
        int n = mAdapter.getItemCount(), size = mHolders.size();
        switch (op) {
            case OP_CHANGE:
                if (n != size || start < 0 || start + count > size) {
                    return false;
                }
                for (int i = start; i < start + count; i++) {
                    int type = mAdapter.getItemViewType(i);
                    ViewHolder h = mHolders.get(i);
                    if (h.mItemViewType != type) {
                        removeHolder(i);
                        h = newHolder(i, type);
                        h.mPosition = i;
                    }
                    bind(h, i);
                }
                return true;
            case OP_INSERT:
                if (n != size + count || start < 0 || start > size) {
                    return false;
                }
                for (int i = start; i < start + count; i++) {
                    newHolder(i, mAdapter.getItemViewType(i));
                }
                renumber();
                for (int i = start; i < start + count; i++) {
                    bind(mHolders.get(i), i);
                }
                return true;
            case OP_REMOVE:
                if (n != size - count || start < 0 || start + count > size) {
                    return false;
                }
                for (int i = start + count - 1; i >= start; i--) {
                    removeHolder(i);
                }
                renumber();
                return true;
            case OP_MOVE:
                // count holds the target position
                if (n != size || start < 0 || start >= size || count < 0 || count >= size) {
                    return false;
                }
                ViewHolder h = mHolders.remove(start);
                removeView(h.itemView);
                mHolders.add(count, h);
                addView(h.itemView, count);
                renumber();
                return true;
            default:
                return false;
        }
    }

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            apply(OP_ALL, 0, 0);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            apply(OP_CHANGE, positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            apply(OP_INSERT, positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            apply(OP_REMOVE, positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            apply(itemCount == 1 ? OP_MOVE : OP_ALL, fromPosition, toPosition);
        }
    }

    // ---- layout ----

    boolean isVertical() {
        return mLayout == null || mLayout.layoutOrientation() == VERTICAL;
    }

    private boolean canScrollMain() {
        return mLayout != null && (isVertical() ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally());
    }

    private int viewMain() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxOffset() {
        return Math.max(0, mContentSize - viewMain());
    }

    /** Measures every item and gives it a place in content coordinates; returns the cross size the items need. */
    private int computeLayout(int crossSize, int crossMode, int mainSize, int mainMode) {
        mLastCross = crossSize;
        mLastCrossMode = crossMode;
        mLastMain = mainSize;
        mLastMainMode = mainMode;
        boolean vertical = isVertical();
        boolean staggered = mLayout instanceof StaggeredGridLayoutManager;
        int lanes = mLayout == null ? 1 : Math.max(1, mLayout.laneCount());
        int laneSize = crossMode == MeasureSpec.UNSPECIFIED ? 0 : crossSize / lanes;
        int[] laneEnds = new int[lanes];
        int rowStart = 0, rowEnd = 0, lane = 0, needCross = 0;
        int padMain = vertical ? getPaddingTop() : getPaddingLeft();
        int padCross = vertical ? getPaddingLeft() : getPaddingTop();
        mState.mItemCount = mHolders.size();
        for (int i = 0; i < mHolders.size(); i++) {
            ViewHolder h = mHolders.get(i);
            View v = h.itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            Rect d = h.mDecor;
            d.setEmpty();
            for (ItemDecoration decor : mDecorations) {
                mTmpRect.setEmpty();
                decor.getItemOffsets(mTmpRect, v, this, mState);
                d.left += mTmpRect.left;
                d.top += mTmpRect.top;
                d.right += mTmpRect.right;
                d.bottom += mTmpRect.bottom;
            }
            int span;
            if (staggered) {
                span = lp instanceof StaggeredGridLayoutManager.LayoutParams
                        && ((StaggeredGridLayoutManager.LayoutParams) lp).isFullSpan() ? lanes : 1;
            } else {
                span = Math.min(lanes, Math.max(1, mLayout == null ? 1 : mLayout.spanSizeOf(i)));
            }
            int startLane, slotStart;
            if (staggered) {
                startLane = 0;
                slotStart = laneEnds[0];
                for (int l = 1; l < lanes; l++) {
                    if (span == lanes ? laneEnds[l] > slotStart : laneEnds[l] < slotStart) {
                        slotStart = laneEnds[l];
                        if (span != lanes) {
                            startLane = l;
                        }
                    }
                }
            } else {
                if (lane + span > lanes) {
                    lane = 0;
                    rowStart = rowEnd;
                }
                startLane = lane;
                slotStart = rowStart;
                lane += span;
            }
            int extraMain = vertical ? d.top + d.bottom + lp.topMargin + lp.bottomMargin
                    : d.left + d.right + lp.leftMargin + lp.rightMargin;
            int extraCross = vertical ? d.left + d.right + lp.leftMargin + lp.rightMargin
                    : d.top + d.bottom + lp.topMargin + lp.bottomMargin;
            int crossBase = crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(lanes == 1 ? crossSize : laneSize * span,
                    lanes == 1 ? crossMode : MeasureSpec.EXACTLY);
            int crossSpec = getChildMeasureSpec(crossBase, extraCross, vertical ? lp.width : lp.height);
            int mainDim = vertical ? lp.height : lp.width;
            int mainSpec;
            if (mainDim >= 0) {
                mainSpec = MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY);
            } else if (mainDim == ViewGroup.LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
                mainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - extraMain), mainMode);
            } else {
                mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            v.measure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
            int childMain = (vertical ? v.getMeasuredHeight() : v.getMeasuredWidth()) + extraMain;
            int childCross = (vertical ? v.getMeasuredWidth() : v.getMeasuredHeight()) + extraCross;
            h.mSlotStart = slotStart;
            h.mSlotEnd = slotStart + childMain;
            h.mMain = padMain + slotStart + (vertical ? d.top + lp.topMargin : d.left + lp.leftMargin);
            h.mCross = padCross + laneSize * startLane + (vertical ? d.left + lp.leftMargin : d.top + lp.topMargin);
            if (staggered) {
                for (int l = startLane; l < startLane + span; l++) {
                    laneEnds[l] = h.mSlotEnd;
                }
            } else {
                rowEnd = Math.max(rowEnd, h.mSlotEnd);
            }
            needCross = Math.max(needCross, (childCross * lanes + span - 1) / span);
        }
        if (staggered) {
            for (int e : laneEnds) {
                rowEnd = Math.max(rowEnd, e);
            }
        }
        mContentSize = rowEnd;
        return needCross;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int crossSpec = vertical ? widthSpec : heightSpec, mainSpec = vertical ? heightSpec : widthSpec;
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossSize = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainSize = Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
        int need = computeLayout(crossSize, crossMode, mainSize, mainMode);
        if (crossMode != MeasureSpec.EXACTLY) {
            crossSize = crossMode == MeasureSpec.AT_MOST ? Math.min(need, crossSize) : need;
            computeLayout(crossSize, MeasureSpec.EXACTLY, mainSize, mainMode);
        }
        int main = mainMode == MeasureSpec.EXACTLY ? mainSize
                : mainMode == MeasureSpec.AT_MOST ? Math.min(mContentSize, mainSize) : mContentSize;
        main += padMain;
        int cross = crossSize + padCross;
        setMeasuredDimension(vertical ? cross : main, vertical ? main : cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int cross = vertical ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom();
        int main = vertical ? b - t - getPaddingTop() - getPaddingBottom() : r - l - getPaddingLeft() - getPaddingRight();
        if (cross != mLastCross || mLastCrossMode != MeasureSpec.EXACTLY
                || (mLastMainMode != MeasureSpec.UNSPECIFIED && mLastMain != main)) {
            computeLayout(cross, MeasureSpec.EXACTLY, main, mLastMainMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        }
        mLaidOut = true;
        int old = mOffset;
        if (mPendingPosition != NO_POSITION) {
            mOffset = offsetFor(mPendingPosition, mPendingOffset, mPendingAny);
            mPendingPosition = NO_POSITION;
        }
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        placeChildren();
        if (old != mOffset) {
            dispatchOnScrolled(0, 0);
        }
    }

    private void placeChildren() {
        boolean vertical = isVertical();
        for (ViewHolder h : mHolders) {
            View v = h.itemView;
            int x = vertical ? h.mCross : h.mMain - mOffset;
            int y = vertical ? h.mMain - mOffset : h.mCross;
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }

    private int offsetFor(int position, int offset, boolean any) {
        if (position < 0 || position >= mHolders.size()) {
            return mOffset;
        }
        ViewHolder h = mHolders.get(position);
        if (!any) {
            return h.mSlotStart - offset;
        }
        if (h.mSlotStart < mOffset) {
            return h.mSlotStart;
        }
        if (h.mSlotEnd > mOffset + viewMain()) {
            return Math.min(h.mSlotStart, h.mSlotEnd - viewMain());
        }
        return mOffset;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLayout != null) {
            mLayout.onAttachedToWindow(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (mLayout == null || mLayout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return mLayout != null ? mLayout.generateLayoutParams(getContext(), attrs) : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.generateLayoutParams(p) : LayoutManager.convert(p);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) {
            d.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : mDecorations) {
            d.onDrawOver(c, this, mState);
        }
    }

    // ---- scrolling ----

    /** Scrolls the items along the main axis by up to delta pixels; returns the distance scrolled. */
    private int scrollByMain(int delta) {
        int target = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int d = target - mOffset;
        if (d == 0) {
            return 0;
        }
        mOffset = target;
        boolean vertical = isVertical();
        for (ViewHolder h : mHolders) {
            if (vertical) {
                h.itemView.offsetTopAndBottom(-d);
            } else {
                h.itemView.offsetLeftAndRight(-d);
            }
        }
        awakenScrollBars();
        invalidate();
        dispatchOnScrolled(vertical ? 0 : d, vertical ? d : 0);
        return d;
    }

    private void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, dx, dy);
        }
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    /** Called after the items scrolled; subclasses may override. */
    public void onScrolled(int dx, int dy) {
    }

    /** Called when the scroll state changes; subclasses may override. */
    public void onScrollStateChanged(int state) {
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        if (mLayout != null) {
            mLayout.onScrollStateChanged(state);
        }
        onScrollStateChanged(state);
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(this, state);
        }
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    public int getScrollState() {
        return mScrollState;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        if (isVertical() ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally()) {
            scrollByMain(isVertical() ? y : x);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // like the library, absolute scrolling is not supported; see scrollToPosition
    }

    /** Moves every item by dy pixels without changing the scroll position. */
    public void offsetChildrenVertical(int dy) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).offsetTopAndBottom(dy);
        }
        invalidate();
    }

    public void offsetChildrenHorizontal(int dx) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
        invalidate();
    }

    public void scrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        } else {
            scrollToPositionInternal(position, 0, true);
        }
    }

    void scrollToPositionInternal(int position, int offset, boolean any) {
        stopScroll();
        if (!mLaidOut || isLayoutRequested()) {
            mPendingPosition = position;
            mPendingOffset = offset;
            mPendingAny = any;
            requestLayout();
            return;
        }
        int target = Math.max(0, Math.min(offsetFor(position, offset, any), maxOffset()));
        scrollByMain(target - mOffset);
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        if (canScrollMain()) {
            // A fixed 250 ms duration is used whatever the distance. The library works out the
            // duration from the distance to scroll.
            smoothScrollMain(isVertical() ? dy : dx, 250);
        }
    }

    private void smoothScrollMain(int delta, int duration) {
        int target = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        stopScroll();
        if (target == mOffset) {
            return;
        }
        boolean vertical = isVertical();
        setScrollState(SCROLL_STATE_SETTLING);
        mScroller.startScroll(vertical ? 0 : mOffset, vertical ? mOffset : 0, vertical ? 0 : target - mOffset,
                vertical ? target - mOffset : 0, Math.max(1, duration));
        postOnAnimation(mScrollStep);
    }

    void runSmoothScroller(SmoothScroller scroller) {
        int position = scroller.getTargetPosition();
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        if (!mLaidOut || isLayoutRequested()) {
            scrollToPositionInternal(position, 0, false);
            return;
        }
        ViewHolder h = mHolders.get(position);
        int dt = scroller.dtToFit(isVertical(), h.mSlotStart - mOffset, h.mSlotEnd - mOffset, 0, viewMain());
        int target = Math.max(0, Math.min(mOffset - dt, maxOffset()));
        smoothScrollMain(target - mOffset, scroller.durationFor(Math.abs(target - mOffset)));
    }

    public void stopScroll() {
        removeCallbacks(mScrollStep);
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    public boolean fling(int velocityX, int velocityY) {
        int v = isVertical() ? velocityY : velocityX;
        if (!canScrollMain() || Math.abs(v) < mMinFling) {
            return false;
        }
        v = Math.max(-mMaxFling, Math.min(v, mMaxFling));
        boolean vertical = isVertical();
        setScrollState(SCROLL_STATE_SETTLING);
        mScroller.fling(vertical ? 0 : mOffset, vertical ? mOffset : 0, vertical ? 0 : v, vertical ? v : 0,
                0, vertical ? 0 : maxOffset(), 0, vertical ? maxOffset() : 0);
        postOnAnimation(mScrollStep);
        return true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (mLayout == null || !isVertical() || !mLayout.canScrollVertically()) {
            return false;
        }
        return direction < 0 ? mOffset > 0 : mOffset < maxOffset();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mLayout == null || isVertical() || !mLayout.canScrollHorizontally()) {
            return false;
        }
        return direction < 0 ? mOffset > 0 : mOffset < maxOffset();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return isVertical() ? mOffset : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return isVertical() ? viewMain() : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return isVertical() ? mContentSize : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return isVertical() ? 0 : mOffset;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return isVertical() ? 0 : viewMain();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return isVertical() ? 0 : mContentSize;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!canScrollMain()) {
            return false;
        }
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    removeCallbacks(mScrollStep);
                    mScroller.abortAnimation();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && passedSlop(e)) {
                    mLastX = e.getX();
                    mLastY = e.getY();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
            default:
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canScrollMain()) {
            return false;
        }
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && passedSlop(e)) {
                    startDrag();
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    dragBy(e);
                } else {
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    int vx = -(int) mVelocity.getXVelocity(), vy = -(int) mVelocity.getYVelocity();
                    boolean flung = false;
                    if (!dispatchNestedPreFling(vx, vy)) {
                        dispatchNestedFling(vx, vy, canScrollMain());
                        flung = fling(vx, vy);
                    }
                    if (!flung) {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    /** Follows the finger, letting nested-scrolling parents (an AppBarLayout's CoordinatorLayout) take their share. */
    private void dragBy(MotionEvent e) {
        boolean vertical = isVertical();
        int d = Math.round(vertical ? mLastY - e.getY() : mLastX - e.getX());
        mLastX = e.getX();
        mLastY = e.getY();
        mNestedConsumed[0] = mNestedConsumed[1] = 0;
        if (dispatchNestedPreScroll(vertical ? 0 : d, vertical ? d : 0, mNestedConsumed, mNestedOffset)) {
            d -= mNestedConsumed[vertical ? 1 : 0];
            mLastX -= mNestedOffset[0];
            mLastY -= mNestedOffset[1];
        }
        int did = scrollByMain(d);
        if (dispatchNestedScroll(vertical ? 0 : did, vertical ? did : 0, vertical ? 0 : d - did, vertical ? d - did : 0, mNestedOffset)) {
            mLastX -= mNestedOffset[0];
            mLastY -= mNestedOffset[1];
        }
    }

    private boolean passedSlop(MotionEvent e) {
        float dm = Math.abs(isVertical() ? e.getY() - mDownY : e.getX() - mDownX);
        float dc = Math.abs(isVertical() ? e.getX() - mDownX : e.getY() - mDownY);
        return dm > mTouchSlop && dm > dc;
    }

    private void startDrag() {
        setScrollState(SCROLL_STATE_DRAGGING);
        startNestedScroll(isVertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent e) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(e);
    }

    private void endTouch() {
        stopNestedScroll();
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            // Payloads given to notifyItemChanged never reach the adapter. The observer's payload
            // overload falls through to the plain one, and binding always passes an empty list.
            // The library hands the collected payloads to onBindViewHolder so the holder can do a
            // partial rebind.
            onBindViewHolder(holder, position, Collections.<Object>emptyList());
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<>(mObservers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : observers()) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        RecyclerView mOwner;
        boolean mAttached;
        private boolean mRecyclable = true;
        final Rect mDecor = new Rect();
        int mMain, mCross, mSlotStart, mSlotEnd;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getOldPosition() {
            // This is always NO_POSITION, even right after a move. The library reports the earlier
            // position while a change is being laid out and animated.
            return NO_POSITION;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final void setIsRecyclable(boolean recyclable) {
            // The flag is stored and returned but has no effect, since no views are recycled. The
            // library keeps a nested count so that paired calls with false and then true balance
            // each other out.
            mRecyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return mRecyclable;
        }

        @Override
        public String toString() {
            return "ViewHolder{" + Integer.toHexString(hashCode()) + " position=" + mPosition + "}";
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getAdapterPosition();
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }
    }

    /** Says how the items are arranged; the RecyclerView does the arranging from what its manager reports. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return convert(lp);
        }

        static LayoutParams convert(ViewGroup.LayoutParams lp) {
            if (lp instanceof LayoutParams) {
                return new LayoutParams((LayoutParams) lp);
            }
            return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp)
                    : new LayoutParams(lp);
        }

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** Direction the items follow one another in. */
        int layoutOrientation() {
            return canScrollHorizontally() && !canScrollVertically() ? HORIZONTAL : VERTICAL;
        }

        /** Number of columns (rows when horizontal) the items share. */
        int laneCount() {
            return 1;
        }

        int spanSizeOf(int position) {
            return 1;
        }

        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onScrollStateChanged(int state) {
        }

        public void scrollToPosition(int position) {
            // The base manager scrolls here. The library's base LayoutManager does nothing and
            // leaves scrollToPosition to subclasses such as LinearLayoutManager.
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPositionInternal(position, 0, true);
            }
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            // The base manager builds a LinearSmoothScroller itself. The library's base
            // LayoutManager only logs an error and leaves smooth scrolling to its subclasses.
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (mRecyclerView != null) {
                mRecyclerView.runSmoothScroller(smoothScroller);
            }
        }

        public boolean isSmoothScrolling() {
            // Any settling scroll counts here, including a fling or smoothScrollBy. The library is
            // true only while a SmoothScroller started through startSmoothScroll is running.
            return mRecyclerView != null && mRecyclerView.mScrollState == SCROLL_STATE_SETTLING;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter a = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        public int getPosition(View view) {
            return mRecyclerView == null ? NO_POSITION : mRecyclerView.getChildLayoutPosition(view);
        }

        public View findViewByPosition(int position) {
            ViewHolder h = mRecyclerView == null ? null : mRecyclerView.findViewHolderForLayoutPosition(position);
            return h == null ? null : h.itemView;
        }

        public int getWidth() {
            return mRecyclerView == null ? 0 : mRecyclerView.getWidth();
        }

        public int getHeight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getHeight();
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        private static Rect insets(View child) {
            ViewGroup.LayoutParams p = child.getLayoutParams();
            ViewHolder h = p instanceof LayoutParams ? ((LayoutParams) p).mViewHolder : null;
            return h == null ? new Rect() : h.mDecor;
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft() - insets(child).left;
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - insets(child).top;
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + insets(child).right;
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + insets(child).bottom;
        }

        public int getDecoratedMeasuredWidth(View child) {
            Rect r = insets(child);
            return child.getMeasuredWidth() + r.left + r.right;
        }

        public int getDecoratedMeasuredHeight(View child) {
            Rect r = insets(child);
            return child.getMeasuredHeight() + r.top + r.bottom;
        }

        /** Index in visible order of the first (or last) item showing, fully if complete; NO_POSITION if none. */
        int findVisible(boolean first, boolean complete) {
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return NO_POSITION;
            }
            int size = rv.viewMain(), n = rv.mHolders.size();
            for (int k = 0; k < n; k++) {
                ViewHolder h = rv.mHolders.get(first ? k : n - 1 - k);
                int s = h.mSlotStart - rv.mOffset, e = h.mSlotEnd - rv.mOffset;
                boolean shown = complete ? s >= 0 && e <= size : e > 0 && s < size;
                if (shown) {
                    return h.mPosition;
                }
            }
            return NO_POSITION;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }

        public boolean isPreLayout() {
            // This is always false, since the stub runs a single layout pass. The library returns
            // true during the pre-layout pass it runs for predictive item animations.
            return false;
        }
    }

    /** Scrolls to a target position; LinearSmoothScroller says where the target ends up. */
    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }

        /** Distance to move the target (start..end) so it sits in the box as this scroller wants. */
        abstract int dtToFit(boolean vertical, int viewStart, int viewEnd, int boxStart, int boxEnd);

        /** Duration in ms for scrolling the given distance. */
        abstract int durationFor(int distance);
    }

    public static class RecycledViewPool {
        public void setMaxRecycledViews(int viewType, int max) {
            // items keep their views; nothing is pooled
        }

        /**
         * The body is empty because nothing is pooled. The library discards the scrap views it
         * holds for each view type.
         */
        public void clear() {
        }
    }

    public abstract static class ItemAnimator {
        private long mAddDuration = 120, mRemoveDuration = 120, mMoveDuration = 250, mChangeDuration = 250;

        public long getAddDuration() {
            return mAddDuration;
        }

        public void setAddDuration(long addDuration) {
            mAddDuration = addDuration;
        }

        public long getRemoveDuration() {
            return mRemoveDuration;
        }

        public void setRemoveDuration(long removeDuration) {
            mRemoveDuration = removeDuration;
        }

        public long getMoveDuration() {
            return mMoveDuration;
        }

        public void setMoveDuration(long moveDuration) {
            mMoveDuration = moveDuration;
        }

        public long getChangeDuration() {
            return mChangeDuration;
        }

        public void setChangeDuration(long changeDuration) {
            mChangeDuration = changeDuration;
        }

        public boolean isRunning() {
            // This is fixed at false, since no animation ever runs. In the library this method is
            // abstract, and the default animator reports whether any item animation is pending or
            // running.
            return false;
        }
    }
}
