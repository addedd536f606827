/*
 * Carries the two ids that identify one record, an order number and a station-master id, as plain
 * fields with getters and setters and no checks.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class DeletePosthouse {

    /**
     * oid : 订单编号
     * stationmasterId : 站长编号
     */

    private String oid;
    private String stationmasterId;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getStationmasterId() {
        return stationmasterId;
    }

    public void setStationmasterId(String stationmasterId) {
        this.stationmasterId = stationmasterId;
    }
}
