/*
 * Holds one commission record: an id, a message, a creation time as long and the money as a
 * String. Because the amount is text, callers must parse it before doing any arithmetic, and an
 * unset amount is null rather than zero.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class BanlanceDetail {
    private String commissionId;
    private String commissionMessage;
    private long createTime;
    private String commissionMoney;

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getCommissionMessage() {
        return commissionMessage;
    }

    public void setCommissionMessage(String commissionMessage) {
        this.commissionMessage = commissionMessage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }
}
