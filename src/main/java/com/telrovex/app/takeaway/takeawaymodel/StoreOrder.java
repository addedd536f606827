/*
 * Holds one order as shown in an order list: order number, status, pay information, creation time,
 * coupons, money amounts, diner count, the store's name and image, and its goods lines. It is a
 * plain setter-filled record with no validation and no conversion between its fields, so any
 * parsing or totalling is done by the code that reads it.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class StoreOrder {
    /**
     * Coupon money and total money are Strings while teaTablePrice is a double, so the Strings
     * must be parsed before they can be combined with it; a null or non-numeric String fails at
     * that parse.
     */
    private String couponmoney;
    private String coupons;
    /**
     * Creation time is a raw long; conversion to a date is left to callers.
     */
    private long createtime;
    private int dinersNumber;
    private String distributionType;
    /**
     * Null until set; code iterating the goods lines must check for that.
     */
    private List<ItemGoodsListItem> goodsList;
    private int isEvaluate;
    /**
     * ispay and paytype are Strings while orderstatus and isEvaluate are ints, so the first two
     * are compared with equals and the others with ==.
     */
    private String ispay;
    private String orderno;
    private int orderstatus;
    private String paytype;
    private int selectorTabPosition;
    private String storeImage;
    private String storeName;
    /**
     * The only double money field here; binary floating point makes decimal prices approximate, so
     * round before display.
     */
    private double teaTablePrice;
    private String totalmoney;

    public StoreOrder() {
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getDinersNumber() {
        return dinersNumber;
    }

    public void setDinersNumber(int dinersNumber) {
        this.dinersNumber = dinersNumber;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public List<ItemGoodsListItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ItemGoodsListItem> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getSelectorTabPosition() {
        return selectorTabPosition;
    }

    public void setSelectorTabPosition(int selectorTabPosition) {
        this.selectorTabPosition = selectorTabPosition;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getTeaTablePrice() {
        return teaTablePrice;
    }

    public void setTeaTablePrice(double teaTablePrice) {
        this.teaTablePrice = teaTablePrice;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }
}
