// Stand-in for AMap's district search result (services.district).
package com.amap.api.services.district;

import java.util.ArrayList;

public class DistrictResult {
    private final DistrictSearchQuery query;
    private final ArrayList<DistrictItem> districts = new ArrayList<DistrictItem>();

    DistrictResult(DistrictSearchQuery query, DistrictItem item) {
        this.query = query;
        districts.add(item);
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return districts;
    }
}
