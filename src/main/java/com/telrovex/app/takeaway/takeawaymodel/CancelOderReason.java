/*
 * Carries a cancellation: the order id oid, the reason text and stationmasterId, all Strings.
 * There is only the default constructor, so each field stays null until its setter runs.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class CancelOderReason {
    private String oid;
    private String cancelReason;
    private String stationmasterId;

    public String getStationmasterId() {
        return stationmasterId;
    }

    public void setStationmasterId(String stationmasterId) {
        this.stationmasterId = stationmasterId;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
