/*
 * Holds one award: an amount kept as a string and a type kept as a boxed Integer.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class UpRed {
    private String awardAmount;
    /**
     * Boxed, so it can be null, and unboxing a null into an int throws.
     */
    private Integer awardType;

    public UpRed() {
    }

    public String getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(String awardAmount) {
        this.awardAmount = awardAmount;
    }

    public Integer getAwardType() {
        return awardType;
    }

    public void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }
}
