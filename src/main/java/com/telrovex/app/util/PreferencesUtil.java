package com.telrovex.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrovex.app.common.MyApplication;

/**
 * The app's key-value settings (logged-in user "u", user id "ui", last position, flags) in one
 * SharedPreferences file. Values are stored as given whatever boolean the callers pass with
 * getString/putString, so a key written with one reads back with the other (the code mixes them,
 * e.g. for "longitude").
 */
public class PreferencesUtil {

    private static final String NAME = "telrovex_preferences";

    private static SharedPreferences sp() {
        // Looked up on every call. The system keeps one instance per file name, so every call sees
        // the same data.
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when the key is not set. */
    public static String getString(String key, boolean flag) {
        // flag has no effect here. A missing key always reads as "".
        return sp().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background. A read right after
        // sees the value, but a process crash before the write can lose it.
        sp().edit().putString(key, value).apply();
    }

    public static void putString(String key, String value, boolean flag) {
        putString(key, value);
    }

    public static int getInt(String key) {
        // A missing key reads as 0, so an unset int cannot be told apart from a stored 0.
        return sp().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
