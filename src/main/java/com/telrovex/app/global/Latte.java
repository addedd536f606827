package com.telrovex.app.global;

import android.content.Context;

/**
 * App-wide configuration: {@link #init(Context)} at start, then values are written through
 * {@link #getConfigurator()} and read with {@link #getConfiguration(Object)}.
 */
public final class Latte {

    private Latte() {
    }

    /** Starts a fresh configuration for the application (no activity yet). */
    public static Configurator init(Context context) {
        // Removes any earlier activity so a repeated init starts without one. CONFIG_READY is not
        // reset.
        Configurator.getInstance().getLatteConfigs().remove(ConfigKeys.ACTIVITY);
        // Stores the application context, not the one passed in, so keeping it does not hold an
        // activity.
        Configurator.getInstance().getLatteConfigs().put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    /** The value stored under key, or null when none was set. */
    @SuppressWarnings("unchecked")
    public static <T> T getConfiguration(Object key) {
        // The cast is unchecked. A wrong T only fails with ClassCastException where the result is
        // used.
        return (T) Configurator.getInstance().getLatteConfigs().get(key);
    }

    public static Context getApplicationContext() {
        // Null until init has run.
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }
}
