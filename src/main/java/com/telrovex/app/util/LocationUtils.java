package com.telrovex.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Whether the device's location services are on, and the prompt that sends the user to turn them on.
 */
public class LocationUtils {

    /** True when the GPS or the network provider is enabled. */
    public static boolean isLocationEnabled(Context context) {
        // With no context there is nothing to ask, so location counts as off.
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, and a missing LocationManager counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Asks the user to turn location on; "去开启" opens the system location settings. Either button
     * then hands on to listener, which waits for the services to come on.
     */
    public static void toOpenGPS(final Context context, final DialogInterface.OnClickListener listener) {
        // With no context no dialog is shown and listener is never called.
        if (context == null) {
            return;
        }
        // The dialog cannot be cancelled, so it only closes through a button, and listener (when
        // given) hears of either choice.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("定位服务未开启，请开启定位服务")
                .setCancelable(false)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        if (listener != null) {
                            // The positive button's which is passed on, so listener can tell the
                            // two buttons apart.
                            listener.onClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton("取消", listener)
                .show();
    }
}
