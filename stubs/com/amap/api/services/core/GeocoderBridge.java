// Part of the AMap stand-ins (not an AMap class): hands geocoding on to android.location.Geocoder and
// answers on the main thread. One Geocoder is kept per application, so a test can reach it through
// geocoder(context) and give it addresses with Robolectric's ShadowGeocoder.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public final class GeocoderBridge {
    /** Receives the addresses found, or null when none were found or no geocoder is present. */
    public interface Answer {
        void onAddresses(List<Address> addresses);
    }

    private static Context owner;
    private static Geocoder geocoder;

    private GeocoderBridge() {
    }

    /** The shared Geocoder, or null when the device has no geocoding service. */
    public static synchronized Geocoder geocoder(Context context) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (geocoder == null || owner != app) {
            owner = app;
            geocoder = new Geocoder(app, Locale.getDefault());
        }
        return geocoder;
    }

    public static void fromLocation(Context context, final double lat, final double lng, final Answer answer) {
        fromLocation(context, lat, lng, 1, answer);
    }

    /** Up to max addresses around the point (the places near a position). */
    public static void fromLocation(Context context, final double lat, final double lng, final int max, final Answer answer) {
        final Geocoder g = geocoder(context);
        if (g == null) {
            post(answer, null);
        } else if (Build.VERSION.SDK_INT >= 33) {
            g.getFromLocation(lat, lng, max, listener(answer));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> found = null;
                    try {
                        found = g.getFromLocation(lat, lng, max);
                    } catch (Exception ignored) {
                    }
                    post(answer, found);
                }
            }).start();
        }
    }

    public static void fromName(Context context, final String name, final Answer answer) {
        fromName(context, name, 1, answer);
    }

    /** Up to max addresses matching the name. */
    public static void fromName(Context context, final String name, final int max, final Answer answer) {
        final Geocoder g = geocoder(context);
        if (g == null || name == null) {
            post(answer, null);
        } else if (Build.VERSION.SDK_INT >= 33) {
            g.getFromLocationName(name, max, listener(answer));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> found = null;
                    try {
                        found = g.getFromLocationName(name, max);
                    } catch (Exception ignored) {
                    }
                    post(answer, found);
                }
            }).start();
        }
    }

    private static Geocoder.GeocodeListener listener(final Answer answer) {
        return new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                post(answer, addresses);
            }

            @Override
            public void onError(String errorMessage) {
                post(answer, null);
            }
        };
    }

    private static void post(final Answer answer, final List<Address> addresses) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer.onAddresses(addresses == null || addresses.isEmpty() ? null : addresses);
            }
        });
    }

    /** The first non-empty value, or "". */
    public static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** The address lines joined, or "". */
    public static String formatted(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            if (a.getAddressLine(i) != null) {
                sb.append(sb.length() > 0 ? " " : "").append(a.getAddressLine(i));
            }
        }
        return sb.toString();
    }

    /** A value the geocoder put in the address extras (e.g. "adcode", "citycode"), or "". */
    public static String extra(Address a, String key) {
        return a.getExtras() != null && a.getExtras().getString(key) != null ? a.getExtras().getString(key) : "";
    }
}
