// Replaces CalendarView (com.haibin.calendarview): a month grid of days (Sunday first) that selects the tapped day
// and reports it through OnCalendarSelectListener; scrollToPre/Next change the month. Week mode, used by
// CalendarLayout, shows only the row of the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFFFF8F1F;

    private final TextView[][] mCells = new TextView[6][7];
    private final LinearLayout[] mRows = new LinearLayout[6];
    private final Calendar mToday;
    private Calendar mSelected;
    private int mYear;
    private int mMonth;
    private boolean mWeekMode;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mYear = mToday.getYear();
        mMonth = mToday.getMonth();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(newRow(context, true));
        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar day = (Calendar) v.getTag();
                if (day != null) {
                    mSelected = day;
                    refresh();
                    if (mSelectListener != null) {
                        mSelectListener.onCalendarSelect(day, true);
                    }
                }
            }
        };
        for (int r = 0; r < 6; r++) {
            mRows[r] = newRow(context, false);
            for (int c = 0; c < 7; c++) {
                mCells[r][c] = (TextView) mRows[r].getChildAt(c);
                mCells[r][c].setOnClickListener(dayClick);
            }
            column.addView(mRows[r]);
        }
        addView(column, new LayoutParams(-1, -2));
        refresh();
    }

    private LinearLayout newRow(Context context, boolean header) {
        LinearLayout row = new LinearLayout(context);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int c = 0; c < 7; c++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            if (header) {
                cell.setText(WEEK_DAYS[c]);
                cell.setTextColor(Color.GRAY);
            }
            row.addView(cell, new LinearLayout.LayoutParams(0, height, 1));
        }
        return row;
    }

    /** Fills the grid for the shown month and marks the selected day. */
    private void refresh() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int selectedRow = -1;
        for (int i = 0; i < 42; i++) {
            TextView cell = mCells[i / 7][i % 7];
            int day = i - offset + 1;
            // Cells outside the month are left blank and disabled, and rows that are not used are
            // hidden. The library's CalendarView by default fills those cells with days from the
            // months before and after.
            Calendar date = day >= 1 && day <= days ? new Calendar(mYear, mMonth, day) : null;
            cell.setTag(date);
            cell.setText(date == null ? "" : String.valueOf(day));
            cell.setEnabled(date != null);
            boolean selected = date != null && date.equals(mSelected);
            if (selected) {
                selectedRow = i / 7;
            }
            cell.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            cell.setTextColor(selected ? Color.WHITE : Color.BLACK);
            cell.setTypeface(null, date != null && date.equals(mToday) ? Typeface.BOLD : Typeface.NORMAL);
        }
        int shownRow = selectedRow >= 0 ? selectedRow : 0;
        for (int r = 0; r < 6; r++) {
            boolean used = r * 7 - offset + 1 <= days;
            mRows[r].setVisibility(used && (!mWeekMode || r == shownRow) ? VISIBLE : GONE);
        }
    }

    /** Sets the listener and reports the current selection to it at once (isClick false). */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    public void scrollToPre() {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        mSelected = mToday;
        showMonth(mToday.getYear(), mToday.getMonth());
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        refresh();
        if (changed && mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        refresh();
    }

    boolean isWeekMode() {
        return mWeekMode;
    }
}
