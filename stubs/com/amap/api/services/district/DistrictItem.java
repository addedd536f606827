// Stand-in for AMap's district (services.district), made from a geocoded android.location.Address. The geocoder
// knows no outline, so the boundary (when asked for) is one "lng,lat" ring holding only the centre.
package com.amap.api.services.district;

import android.location.Address;

import com.amap.api.services.core.GeocoderBridge;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistrictItem {
    private final String name, adcode, citycode, level;
    private final LatLonPoint center;
    private final String[] boundary;

    DistrictItem(String keywords, Address a, boolean withBoundary) {
        name = keywords;
        adcode = GeocoderBridge.extra(a, "adcode");
        citycode = GeocoderBridge.extra(a, "citycode");
        level = keywords.equals(a.getAdminArea()) ? "province" : keywords.equals(a.getLocality()) ? "city" : "district";
        center = new LatLonPoint(a.getLatitude(), a.getLongitude());
        boundary = withBoundary ? new String[]{a.getLongitude() + "," + a.getLatitude()} : new String[0];
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getLevel() {
        return level;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public List<DistrictItem> getSubDistrict() {
        return new ArrayList<DistrictItem>();
    }

    public String[] districtBoundary() {
        return boundary;
    }
}
