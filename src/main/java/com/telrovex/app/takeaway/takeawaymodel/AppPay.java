/*
 * Carries one payment request: an order id as String, a payment id as int and a total as double.
 * The only constructor requires all three, and the setters can change them afterwards without any
 * checks.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class AppPay {
    private String orderId;
    private int paymentId;
    private double totalmoney;

    public AppPay(String orderId, int paymentId, double totalmoney) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.totalmoney = totalmoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }
}
