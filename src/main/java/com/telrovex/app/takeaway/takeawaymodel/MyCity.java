/*
 * Holds one city of a three-level area tree (MyProvince, MyCity, MyCounty): its areaName and the
 * MyCounty list under it.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class MyCity {
    private String areaName;
    private List<MyCounty> countyList;

    public MyCity() {
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<MyCounty> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<MyCounty> countyList) {
        this.countyList = countyList;
    }

    /** The picker shows each place by its name. */
    @Override
    public String toString() {
        // Returns null itself, not the text "null", when areaName is unset.
        return areaName;
    }
}
