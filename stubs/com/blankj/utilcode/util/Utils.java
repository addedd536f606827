// Replaces AndroidUtilCode's Utils (com.blankj.utilcode.util.Utils): finds the running Application for the other utils.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {
    private Utils() {
    }

    /** The process's Application, as android.app.ActivityThread knows it. */
    static Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Application) app;
        } catch (ReflectiveOperationException ignored) {
            // fall through
        }
        throw new IllegalStateException("no Application is running");
    }
}
