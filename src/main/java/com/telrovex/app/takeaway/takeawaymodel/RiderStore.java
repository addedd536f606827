/*
 * Holds a riderId, a trueName and an ischoose flag; the boolean getter is named isIschoose after
 * the field, and the flag starts false.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class RiderStore {
    private String riderId;
    private String trueName;
    private boolean ischoose;

    public RiderStore() {
    }

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public boolean isIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }
}
