package com.telrovex.app.util;

/**
 * Guards buttons against repeated taps.
 */
public class DoubleClick {

    private static long sLastClickTime;

    /** True when at least 500 ms passed since the last accepted tap (the tap is then accepted). */
    public static synchronized boolean isFastClick_500() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime >= 500) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }
}
