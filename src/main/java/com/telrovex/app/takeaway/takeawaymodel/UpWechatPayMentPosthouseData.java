/*
 * Mutable payment request holding an order number, total money, user id, session id and two int
 * codes, payType and paySrc. It implements Serializable, and every field is a String or a
 * primitive, so the whole object serializes with no further types.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

public class UpWechatPayMentPosthouseData implements Serializable {
    private String orderno;
    private int paySrc;
    private int payType;
    private String sessionId;
    /**
     * A double, so amounts carry binary floating-point error; a caller should round before sending
     * or showing the value.
     */
    private double totalmoney;
    private String userid;

    /**
     * Leaves the strings null and the numbers 0 until they are set.
     */
    public UpWechatPayMentPosthouseData() {
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getPaySrc() {
        return paySrc;
    }

    public void setPaySrc(int paySrc) {
        this.paySrc = paySrc;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
