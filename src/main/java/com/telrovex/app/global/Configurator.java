package com.telrovex.app.global;

import android.app.Activity;

import java.util.HashMap;

/**
 * Holds the values of {@link Latte}'s configuration.
 */
public final class Configurator {

    /**
     * Created once when the class loads, so CONFIG_READY is false before any caller can read it.
     */
    private static final Configurator INSTANCE = new Configurator();

    /**
     * A plain HashMap with no locking. It accepts any Object as key, not only ConfigKeys.
     */
    private final HashMap<Object, Object> mLatteConfigs = new HashMap<>();

    private Configurator() {
        mLatteConfigs.put(ConfigKeys.CONFIG_READY, false);
    }

    static Configurator getInstance() {
        return INSTANCE;
    }

    HashMap<Object, Object> getLatteConfigs() {
        return mLatteConfigs;
    }

    /** Stores the activity that later jumps (messages, banners) start their screens from. */
    public Configurator withActivity(Activity activity) {
        // Keeps a strong reference to the activity until another one replaces it or Latte.init
        // removes it.
        mLatteConfigs.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    /**
     * Only sets the flag. Neither this class nor Latte checks the flag before values are read.
     */
    public void configure() {
        mLatteConfigs.put(ConfigKeys.CONFIG_READY, true);
    }
}
