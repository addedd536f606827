// Replaces CalendarView's CalendarLayout (com.haibin.calendarview): a vertical layout holding a CalendarView that
// expands it to the whole month or shrinks it to the selected day's week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        CalendarView calendarView = findCalendarView();
        return calendarView == null || !calendarView.isWeekMode();
    }

    public boolean expand() {
        return setWeekMode(false);
    }

    public boolean shrink() {
        return setWeekMode(true);
    }

    /**
     * The switch happens at once, with no animation. The library's CalendarLayout animates
     * expanding and shrinking.
     */
    private boolean setWeekMode(boolean weekMode) {
        CalendarView calendarView = findCalendarView();
        if (calendarView == null || calendarView.isWeekMode() == weekMode) {
            return false;
        }
        calendarView.setWeekMode(weekMode);
        return true;
    }
}
