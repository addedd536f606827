/*
 * Holds the top level of the area tree: a province areaName and its MyCity list, each of which
 * holds its own MyCounty list.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class MyProvince {
    private String areaName;
    private List<MyCity> cityList;

    public MyProvince() {
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<MyCity> getCityList() {
        return cityList;
    }

    public void setCityList(List<MyCity> cityList) {
        this.cityList = cityList;
    }

    /** The picker shows each place by its name. */
    @Override
    public String toString() {
        // Returns areaName as stored, so an unset name gives back null.
        return areaName;
    }
}
