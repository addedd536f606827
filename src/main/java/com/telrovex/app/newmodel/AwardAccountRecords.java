/*
 * One award account record: a buy state, the passive user's type, a show flag for the reason, a
 * user name, an amount, a creation time and the reason text. Every field except the flag is a
 * String, kept exactly as received.
 */
package com.telrovex.app.newmodel;

public class AwardAccountRecords {
    private String buyState;
    private String passiveUserType;
    /**
     * showReson is an int flag, and its spelling carries over into the getter and setter names. It
     * is zero by default, and nothing inside this class acts on it.
     */
    private int showReson;
    private String userName;
    /**
     * A String, not a number, so it keeps any formatting it arrived with and must be parsed before
     * any arithmetic.
     */
    private String amount;
    private String createTime;
    private String reason;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
