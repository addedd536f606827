/*
 * Holds a coupon label's two amounts, fullMoney and money, both kept as strings.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class StroreCouponLabelBean {
    private String fullMoney;
    private String money;

    public StroreCouponLabelBean() {
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
