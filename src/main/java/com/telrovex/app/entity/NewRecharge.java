/*
 * Plain data holder for a recharge order: the user id, the user and order type codes, the payment
 * source code and the amount, with no checks or logic of its own.
 */
package com.telrovex.app.entity;

public class NewRecharge {
    private String userId;
    private int userType;
    private int orderType;
    private int payFrom;
    /**
     * The amount is kept as a double, so a value such as 0.1 is stored in binary floating point
     * rather than exactly.
     */
    private double payMoney;

    public NewRecharge() {
    }

    /**
     * Sets all five fields at once and validates nothing, so a null user id or a zero or negative
     * amount is stored unchanged.
     */
    public NewRecharge(String userId, int userType, int orderType, int payFrom, double payMoney) {
        this.userId = userId;
        this.userType = userType;
        this.orderType = orderType;
        this.payFrom = payFrom;
        this.payMoney = payMoney;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
