// Stand-in for AMap's reverse-geocoded address (services.geocoder), filled from an android.location.Address;
// missing parts are "". The feature name, when present, is the one area of interest.
package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.GeocoderBridge;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress = "", province = "", city = "", district = "", adCode = "", cityCode = "";
    private StreetNumber streetNumber = new StreetNumber("", "");
    private final List<AoiItem> aois = new ArrayList<AoiItem>();

    RegeocodeAddress(Address a) {
        if (a == null) {
            return;
        }
        formatAddress = GeocoderBridge.formatted(a);
        province = GeocoderBridge.first(a.getAdminArea());
        city = GeocoderBridge.first(a.getLocality(), a.getSubAdminArea());
        district = GeocoderBridge.first(a.getSubLocality());
        adCode = GeocoderBridge.extra(a, "adcode");
        cityCode = GeocoderBridge.extra(a, "citycode");
        streetNumber = new StreetNumber(GeocoderBridge.first(a.getThoroughfare()), GeocoderBridge.first(a.getSubThoroughfare()));
        String aoi = GeocoderBridge.first(a.getPremises(), a.getFeatureName());
        if (!aoi.isEmpty()) {
            aois.add(new AoiItem(aoi));
        }
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
