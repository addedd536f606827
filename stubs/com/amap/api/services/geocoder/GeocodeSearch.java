// Stand-in for AMap's geocoding search (services.geocoder): reverse geocoding handed on to android.location.Geocoder,
// the result delivered to the listener on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.GeocoderBridge;

import java.util.List;

public class GeocodeSearch {
    /** AMap's result code for a successful search. */
    static final int CODE_OK = 1000;
    /** Result code used here when the geocoder found nothing. */
    static final int CODE_NOT_FOUND = 1901;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        GeocoderBridge.fromLocation(context, query.getPoint().getLatitude(), query.getPoint().getLongitude(),
                new GeocoderBridge.Answer() {
                    @Override
                    public void onAddresses(List<Address> addresses) {
                        if (listener != null) {
                            RegeocodeAddress address = new RegeocodeAddress(addresses == null ? null : addresses.get(0));
                            listener.onRegeocodeSearched(new RegeocodeResult(query, address),
                                    addresses == null ? CODE_NOT_FOUND : CODE_OK);
                        }
                    }
                });
    }
}
