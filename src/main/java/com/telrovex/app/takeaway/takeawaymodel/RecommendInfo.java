/*
 * Holds one referral record: when it was made, the points each side got, the referred user's type
 * and phone string, and a purchase state with its time.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class RecommendInfo {

    /**
     * recommTime and buyTime are raw longs with no unit conversion here.
     */
    private long recommTime;
    /**
     * Points are ints for both the referrer and the referred user; nothing links the two values.
     */
    private int recommUserIntegral;
    private String passiveUserType;
    private String passiveIphone;
    private int passiveUserIntegral;
    /**
     * buyState and buyStateValue are two separate strings; nothing here keeps them consistent with
     * each other or with buyTime.
     */
    private String buyState;
    private String buyStateValue;
    /**
     * Stays 0 when never set, the same as an unset recommTime.
     */
    private long buyTime;

    public long getRecommTime() {
        return recommTime;
    }

    public void setRecommTime(long recommTime) {
        this.recommTime = recommTime;
    }

    public int getRecommUserIntegral() {
        return recommUserIntegral;
    }

    public void setRecommUserIntegral(int recommUserIntegral) {
        this.recommUserIntegral = recommUserIntegral;
    }

    public String getPassiveUserType() {
        return passiveUserType;
    }

    public void setPassiveUserType(String passiveUserType) {
        this.passiveUserType = passiveUserType;
    }

    public String getPassiveIphone() {
        return passiveIphone;
    }

    public void setPassiveIphone(String passiveIphone) {
        this.passiveIphone = passiveIphone;
    }

    public int getPassiveUserIntegral() {
        return passiveUserIntegral;
    }

    public void setPassiveUserIntegral(int passiveUserIntegral) {
        this.passiveUserIntegral = passiveUserIntegral;
    }

    public String getBuyState() {
        return buyState;
    }

    public void setBuyState(String buyState) {
        this.buyState = buyState;
    }

    public String getBuyStateValue() {
        return buyStateValue;
    }

    public void setBuyStateValue(String buyStateValue) {
        this.buyStateValue = buyStateValue;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }
}
