/*
 * Mutable holder for one step of a delivery path: an arrival address, an arrival time kept as a
 * string and an int showType.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class TimePath {
    private String arrivalAddress;
    private String arrivalTime;
    /**
     * A primitive int, so an unset value reads as 0.
     */
    private int showType;

    public TimePath() {
    }

    public String getArrivalAddress() {
        return arrivalAddress;
    }

    public void setArrivalAddress(String arrivalAddress) {
        this.arrivalAddress = arrivalAddress;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
