/*
 * Groups three strings, expressNo, oid and stationmasterId, behind plain getters and setters; no
 * constructor takes them, so each must be set after construction and stays null until then.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class OrderExpressNo {
    private String expressNo;
    private String oid;
    private String stationmasterId;

    public OrderExpressNo() {
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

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
