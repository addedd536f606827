package com.telrovex.app.takeaway.takeawaymodel;

public class AreaWeightVOSBean {
    private Double amount;

    public AreaWeightVOSBean() {
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
