package com.telrovex.app.util;

/**
 * Guards against double taps: only the first click within 500 ms (SystemClock.elapsedRealtime) passes.
 */
public class SingleClick {

    private static final long INTERVAL_MS = 500;
    private static long sLastClickTime;

    public static synchronized boolean isSingle() {
        long now = android.os.SystemClock.elapsedRealtime();
        // One static time is shared by every caller, so a tap anywhere blocks all others for 500
        // ms. A last time of 0 means no tap yet.
        if (sLastClickTime != 0 && now >= sLastClickTime && now - sLastClickTime < INTERVAL_MS) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
