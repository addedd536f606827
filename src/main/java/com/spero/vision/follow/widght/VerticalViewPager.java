/*
 * Rotates touch coordinates so that ViewPager's horizontal paging logic responds to vertical
 * drags. A flag can switch touch paging off completely.
 */
package com.spero.vision.follow.widght;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager paging up and down (vertical drags are handed on as sideways ones); setNoScroll(true)
 * turns swiping off so only setCurrentItem changes the page.
 */
public class VerticalViewPager extends ViewPager {
    /**
     * When true, both touch methods decline every event, so the page changes only in code.
     */
    private boolean mNoScroll;

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    /**
     * Maps y across the height onto x across the width, and x onto y. With w=1080 and h=1920, a
     * touch at (0, 480) becomes (270, 0), so a downward drag is read as a sideways one. Applying
     * the mapping twice restores the original point.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        // Before layout the size is zero; the guard avoids dividing by it and leaves the event
        // unchanged.
        if (w > 0 && h > 0) {
            ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNoScroll) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The second swap restores the event's coordinates, so views that receive it afterwards
        // see the real touch position.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, returning false leaves the event unconsumed for the view's parents.
        return !mNoScroll && super.onTouchEvent(swapXY(ev));
    }
}
