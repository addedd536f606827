/*
 * Holds the lowest level of the area tree: an areaName and a long id, with no child list.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class MyCounty {
    private String areaName;
    /**
     * id is a long and reads 0 until set.
     */
    private long id;

    public MyCounty() {
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The picker shows each place by its name. */
    @Override
    public String toString() {
        return areaName;
    }
}
