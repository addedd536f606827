// Stand-in for AMap's district search (services.district): the keyword is looked up with android.location.Geocoder
// and a found place is delivered to the listener on the main thread; nothing found, no call.
package com.amap.api.services.district;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.GeocoderBridge;

import java.util.List;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private final Context context;
    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
        this.context = context;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final DistrictSearchQuery q = query;
        GeocoderBridge.fromName(context, q.getKeywords(), new GeocoderBridge.Answer() {
            @Override
            public void onAddresses(List<Address> addresses) {
                if (addresses != null && listener != null) {
                    listener.onDistrictSearched(new DistrictResult(q, new DistrictItem(q.getKeywords(), addresses.get(0), q.isShowBoundary())));
                }
            }
        });
    }
}
