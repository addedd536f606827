/*
 * Serializable record filled through setters. It has no explicit constructor, so the compiler
 * supplies a public no-argument one and every field starts at 0 or null. No serialVersionUID is
 * declared, so changing the fields changes the computed one and stops earlier serialized copies
 * from reading back.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

/** One store's row of the revenue statistics: its name, orders, turnover and the commission earned. */
public class StatisticalItem implements Serializable {
    private int userId;
    private String trueName;
    private int orderNumber;
    /**
     * Money amounts are doubles, so decimal values are approximate: 0.1 + 0.2 gives
     * 0.30000000000000004, and display code should round or format them.
     */
    private double totalMoney;
    private double commissionMoney;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }
}
