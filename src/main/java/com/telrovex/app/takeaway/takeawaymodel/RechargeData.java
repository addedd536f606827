/*
 * Carries a user id, an order number, a total amount and an int payfrom as plain fields with no
 * checks.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/**
 * 充值接口请求参数
 */
public class RechargeData {
    private String userid;
    private String orderno;
    /**
     * A double, so amounts such as 0.1 are not stored exactly; no rounding happens here.
     */
    private double totalmoney;
    private int payfrom;

    public RechargeData() {
    }

    /**
     * Sets all four fields; the no-arg constructor leaves strings null and numbers 0.
     */
    public RechargeData(String userid, String orderno, double totalmoney, int payfrom) {
        this.userid = userid;
        this.orderno = orderno;
        this.totalmoney = totalmoney;
        this.payfrom = payfrom;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public int getPayfrom() {
        return payfrom;
    }

    public void setPayfrom(int payfrom) {
        this.payfrom = payfrom;
    }
}
