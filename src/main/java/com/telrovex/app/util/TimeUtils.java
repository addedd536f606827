package com.telrovex.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for lists grouped by day and for estimated arrival times.
 */
public class TimeUtils {

    /** Whether the "yyyy-MM-dd..." date is today. */
    public static boolean IsToday(String day) throws ParseException {
        return isDaysAgo(day, 0);
    }

    /** Whether the "yyyy-MM-dd..." date is yesterday. */
    public static boolean IsYesterday(String day) throws ParseException {
        return isDaysAgo(day, 1);
    }

    private static boolean isDaysAgo(String day, int daysAgo) throws ParseException {
        // parse reads only the leading date, so a following time such as " 12:30:00" is ignored.
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(day);
        Calendar target = Calendar.getInstance();
        // Compares by year and day of year in the default time zone, so "today" runs from local
        // midnight to midnight.
        target.add(Calendar.DAY_OF_YEAR, -daysAgo);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }

    /** Adds minutes to an "HH:mm" time: ("11:50", "25") gives "12:15"; bad input throws ParseException. */
    public static String TimeAdd(String time, String minutes) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = format.parse(time);
        long add;
        try {
            // Surrounding spaces are allowed, and a negative count moves the time back.
            add = Long.parseLong(minutes.trim()) * 60 * 1000;
        } catch (NumberFormatException | NullPointerException e) {
            throw new ParseException("minutes: " + minutes, 0);
        }
        // The result wraps past midnight: ("23:50", "20") gives "00:10".
        return format.format(new Date(date.getTime() + add));
    }
}
