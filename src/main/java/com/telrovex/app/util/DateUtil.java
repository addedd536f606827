package com.telrovex.app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic for order deadlines (device time zone).
 */
public class DateUtil {

    /** Midnight (00:00:00.000) of the day of the given date. */
    public static Date getNowTimeMorning(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** The date the given number of days after date. */
    public static Date getFutureTime(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date getCurrentTime() {
        return new Date();
    }

    /** Milliseconds from start to end (negative when end lies before start). */
    public static long differentDaysByMillisecond(Date start, Date end) {
        return end.getTime() - start.getTime();
    }
}
