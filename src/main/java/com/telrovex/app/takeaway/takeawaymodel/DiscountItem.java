/*
 * Describes one row of a discount summary list, where type picks the row kind and the other fields
 * hold amounts, points, a store reference and a payment type. Both constructors take the type, and
 * there is no no-argument constructor. No method computes payMoney or any deduction; each value is
 * what a caller stored.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class DiscountItem {
    private int type; //0折扣优惠 1满减 9总计
    private double fullmoneyshow;
    private double payMoney;// 支付金额
    private StoreInfo mStoreInfo;//店铺信息
    /**
     * The points fields are ints, so a fractional deduction such as 0.5 can't be held.
     */
    private int totalIntegral;//积分抵扣
    private double redmoney;//优惠券
    private int paytype;//支付方式

    /**
     * This is separate from totalIntegral despite the same comment, and is reached only through
     * getTotalIntegralPrice and setTotalIntegralPrice.
     */
    private int mTotalIntegralPrice;//积分抵扣

    public int getTotalIntegralPrice() {
        return mTotalIntegralPrice;
    }

    public void setTotalIntegralPrice(int totalIntegralPrice) {
        mTotalIntegralPrice = totalIntegralPrice;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public double getRedmoney() {
        return redmoney;
    }

    public void setRedmoney(double redmoney) {
        this.redmoney = redmoney;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getFullmoneyshow() {
        return fullmoneyshow;
    }

    public void setFullmoneyshow(double fullmoneyshow) {
        this.fullmoneyshow = fullmoneyshow;
    }

    public StoreInfo getStoreInfo() {
        return mStoreInfo;
    }

    /**
     * Sets the row kind and store together. All amounts start at 0.
     */
    public DiscountItem(int type, StoreInfo storeInfo) {
        this.type = type;
        mStoreInfo = storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        mStoreInfo = storeInfo;
    }

    /**
     * Leaves mStoreInfo null, so getStoreInfo returns null for rows built this way until
     * setStoreInfo runs.
     */
    public DiscountItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
