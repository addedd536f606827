// Stand-in for AMap's area of interest of an address (services.geocoder).
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    public AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
