// Stand-in for AMap's location client (location): hands on to Android's LocationManager, so a test or a run sets the
// position through the framework (e.g. Robolectric's ShadowLocationManager). It reports the newest last-known fix of
// the providers, then (unless once-only, or while no fix is known) the framework's updates; with no fix within the
// option's timeout it reports an error. Address parts come from android.location.Geocoder when one is present.
// Listeners are called on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.GeocoderBridge;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no position from any location provider");
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (!option.onceLocation || best == null) {
                for (String provider : manager.getAllProviders()) {
                    if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                        manager.requestLocationUpdates(provider, option.interval, 0f, updates, Looper.getMainLooper());
                    }
                }
            }
        } catch (SecurityException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
                }
            });
            return;
        }
        if (best != null) {
            final Location fix = best;
            main.post(new Runnable() {
                @Override
                public void run() {
                    onFix(fix);
                }
            });
        } else {
            main.postDelayed(timeout, option.httpTimeOut);
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(timeout);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void fail(int code, String info) {
        if (!started) {
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        }
        report(new AMapLocation(code, info));
    }

    private void onFix(Location fix) {
        if (!started) {
            return;
        }
        main.removeCallbacks(timeout);
        if (option.onceLocation) {
            stopLocation();
        }
        final AMapLocation location = new AMapLocation(fix);
        if (!option.needAddress) {
            report(location);
            return;
        }
        GeocoderBridge.fromLocation(context, fix.getLatitude(), fix.getLongitude(), new GeocoderBridge.Answer() {
            @Override
            public void onAddresses(List<Address> addresses) {
                if (addresses != null) {
                    Address a = addresses.get(0);
                    location.address = GeocoderBridge.formatted(a);
                    location.province = GeocoderBridge.first(a.getAdminArea());
                    location.city = GeocoderBridge.first(a.getLocality(), a.getSubAdminArea());
                    location.district = GeocoderBridge.first(a.getSubLocality());
                    location.street = GeocoderBridge.first(a.getThoroughfare());
                    location.streetNum = GeocoderBridge.first(a.getSubThoroughfare());
                    location.poiName = GeocoderBridge.first(a.getFeatureName());
                    location.aoiName = GeocoderBridge.first(a.getPremises());
                    location.cityCode = GeocoderBridge.extra(a, "citycode");
                    location.adCode = GeocoderBridge.extra(a, "adcode");
                }
                report(location);
            }
        });
    }

    private void report(AMapLocation location) {
        for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(listeners)) {
            listener.onLocationChanged(location);
        }
    }
}
