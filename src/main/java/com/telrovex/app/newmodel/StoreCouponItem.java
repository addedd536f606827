/*
 * A coupon entry: dates and fullMoney as text, money as a double, the store's name, photo and
 * status, a choose flag, and the coupon and store ids.
 */
package com.telrovex.app.newmodel;

public class StoreCouponItem {
    private String effectiveDate;
    private String effectiveDateStart;
    private String fullMoney;
    /**
     * money is a double here but text in StoreCouponDetail and UserStoreCouponCenterItem, so
     * moving values between these classes needs conversion.
     */
    private double money;
    private String storeName;
    private String storePhoto;
    private String storeStatus;
    /**
     * False by default; setChoose and isChoose keep a selection on the item itself rather than in
     * a separate list.
     */
    private boolean choose;

    public StoreCouponItem() {
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getEffectiveDateStart() {
        return effectiveDateStart;
    }

    public void setEffectiveDateStart(String effectiveDateStart) {
        this.effectiveDateStart = effectiveDateStart;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Declared after the earlier accessors; where a field sits in the source has no effect on how
     * it behaves.
     */
    private String storeCouponId;

    public String getStoreCouponId() {
        return storeCouponId;
    }

    public void setStoreCouponId(String storeCouponId) {
        this.storeCouponId = storeCouponId;
    }

    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
