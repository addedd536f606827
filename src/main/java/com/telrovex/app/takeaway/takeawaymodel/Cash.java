/*
 * Holds one withdrawal record as plain fields, each with a getter and a setter. No method checks
 * or converts a value, so amount, time, id, status and remarks read back exactly as they were set,
 * null included.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class Cash {
    private double money ;//提现金额
    private String cashTime;//提现时间
    private String withRecordId;//记录id
    /**
     * The status codes are held as text, so a check must compare strings, as
     * "1".equals(getCashSatus()), and not numbers.
     */
    private String cashSatus;//状态 0=申请 1=通过 2=不通过
    private String cashRemarks;//提现备注

    public String getWithRecordId() {
        return withRecordId;
    }

    public void setWithRecordId(String withRecordId) {
        this.withRecordId = withRecordId;
    }

    public String getCashRemarks() {
        return cashRemarks;
    }

    public void setCashRemarks(String cashRemarks) {
        this.cashRemarks = cashRemarks;
    }

    public String getCashSatus() {
        return cashSatus;
    }

    public void setCashSatus(String cashSatus) {
        this.cashSatus = cashSatus;
    }

    public String getCashTime() {
        return cashTime;
    }

    public void setCashTime(String cashTime) {
        this.cashTime = cashTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
