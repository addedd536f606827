package com.telrovex.app.newmodel;

public class AwardAccountRecords {
    private String buyState;
    private String passiveUserType;
    private int showReson;

    public AwardAccountRecords() {
    }

    public String getBuyState() {
        return buyState;
    }

    public void setBuyState(String buyState) {
        this.buyState = buyState;
    }

    public String getPassiveUserType() {
        return passiveUserType;
    }

    public void setPassiveUserType(String passiveUserType) {
        this.passiveUserType = passiveUserType;
    }

    public int getShowReson() {
        return showReson;
    }

    public void setShowReson(int showReson) {
        this.showReson = showReson;
    }
}
