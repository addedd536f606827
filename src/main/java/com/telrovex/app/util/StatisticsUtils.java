package com.telrovex.app.util;

import android.content.Context;
import android.util.Log;

/**
 * Counts the app's click events (banner, store). The analytics service is not part of the build, so
 * each event is logged and counted in the app's preferences.
 */
public class StatisticsUtils {

    private static final String PREFS = "statistics_events";

    public static void UmEven(Context context, String eventId) {
        Log.d("StatisticsUtils", "event: " + eventId);
        // Without a context the event is only logged, not counted.
        if (context != null) {
            android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // Each event id has its own counter key, which reads 1 after the first event.
            prefs.edit().putInt(eventId, prefs.getInt(eventId, 0) + 1).apply();
        }
    }
}
