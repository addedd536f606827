package com.telrovex.app.entity;

/**
 * Points a store gave in the chosen period (one row of the points statistics).
 */
public class CouponTotal {
    private String storeName;
    /**
     * Whole points only.
     */
    private int integral;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
