/*
 * One recharge option: a numeric discount, a money amount kept as text, and a selector flag.
 */
package com.telrovex.app.entity;

public class RechargeCoupon {
    private double discount;
    private String integralMoney;
    /**
     * Defaults to false, and nothing here clears the flag on other items, so keeping only one item
     * selected is left to the caller.
     */
    private boolean selector;

    public RechargeCoupon() {
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
