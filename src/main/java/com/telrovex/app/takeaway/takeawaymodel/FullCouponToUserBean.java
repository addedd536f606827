/*
 * Wraps one String storeId, which stays null until setStoreId is called.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class FullCouponToUserBean {
    private String storeId;

    public FullCouponToUserBean() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
