package com.telrovex.app.global;

/**
 * Keys of the app-wide configuration held by {@link Latte}.
 */
public enum ConfigKeys {
    APPLICATION_CONTEXT,
    //当前用于跳转的Activity
    ACTIVITY,
    /**
     * Starts false in Configurator's constructor and turns true only in configure().
     */
    CONFIG_READY
}
