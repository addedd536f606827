package com.telrovex.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telrovex.app.common.MyApplication;

/**
 * Network state of the device.
 */
public class NetworkUtil {

    /** True when the device has a connected network. */
    public static boolean isConnected() {
        // Uses the application context, so this works without a screen.
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
