// Replaces orhanobut's Logger (com.orhanobut.logger.Logger): logs objects and formatted messages through android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

import java.util.Arrays;

public final class Logger {
    private static final String TAG = "PRETTY_LOGGER";
    /** Log drops the rest of longer lines. */
    private static final int CHUNK = 4000;

    private Logger() {
    }

    /** Arrays are printed element by element, anything else with toString. */
    public static void d(Object object) {
        String message;
        if (object == null) {
            message = "null";
        } else if (object instanceof Object[]) {
            message = Arrays.deepToString((Object[]) object);
        } else {
            message = object.toString();
        }
        log(Log.DEBUG, message);
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, format(message, args));
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private static void log(int priority, String message) {
        if (message == null) message = "null";
        for (int i = 0; i < message.length() || i == 0; i += CHUNK) {
            Log.println(priority, TAG, message.substring(i, Math.min(message.length(), i + CHUNK)));
        }
    }
}
