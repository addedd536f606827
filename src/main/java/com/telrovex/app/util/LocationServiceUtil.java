/*
 * Holds one AMap client, set up when the object is built, for a high-accuracy fix with address
 * lookup that stops after a single result. A caller registers its listener and then calls start.
 * unregisterListener removes that listener and stops the client, so each use should end with it.
 */
package com.telrovex.app.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot positioning with address, reported to the registered listeners.
 */
public class LocationServiceUtil {

    private final AMapLocationClient mClient;

    public LocationServiceUtil(Context context) {
        // The application context, when there is one, keeps the long-lived client from holding on
        // to a screen's context.
        mClient = new AMapLocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mClient.setLocationOption(option);
    }

    public void registerListener(AMapLocationListener listener) {
        mClient.setLocationListener(listener);
    }

    public void unregisterListener(AMapLocationListener listener) {
        mClient.unRegisterLocationListener(listener);
        mClient.stopLocation();
    }

    public void start() {
        mClient.startLocation();
    }
}
