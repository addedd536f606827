/*
 * Holds one amount as a String, so it is shown as given, with no number formatting.
 */
package com.telrovex.app.takeawaymodel;

public class AddRedBean {
    private String commissionMoney;

    public AddRedBean() {
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }
}
