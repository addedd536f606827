/*
 * Mutable record for one goods line, filled field by field through setters; it computes nothing,
 * so totals, labels and prices are only what callers stored.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class OrderGoods {
    private String activityLable;
    /**
     * activityType is an int and activityLable a separate string; the class keeps no link between
     * them, so setting one leaves the other unchanged.
     */
    private int activityType;
    /**
     * goodsCount is 0 when unset, and nothing stops a negative value.
     */
    private int goodsCount;
    private String goodsId;
    private String goodsImage;
    /**
     * Prices are doubles with no currency or scale; goodsTotlaMoney is stored, not derived, so
     * with goodsCount 3 and goodsPrice 2.5 it still reads whatever was set, not 7.5.
     */
    private double goodsOriginalPrice;
    private double goodsPrice;
    private String goodsPropertyOnly;
    private String goodsTitle;
    private double goodsTotlaMoney;
    private String id;
    private double integralPrice;
    private String lable;
    /**
     * A String here, while OrderDetail keeps an int under the same name, so values moved between
     * the two classes need conversion.
     */
    private String orderType;

    public OrderGoods() {
    }

    public String getActivityLable() {
        return activityLable;
    }

    public void setActivityLable(String activityLable) {
        this.activityLable = activityLable;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(double goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPropertyOnly() {
        return goodsPropertyOnly;
    }

    public void setGoodsPropertyOnly(String goodsPropertyOnly) {
        this.goodsPropertyOnly = goodsPropertyOnly;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public double getGoodsTotlaMoney() {
        return goodsTotlaMoney;
    }

    public void setGoodsTotlaMoney(double goodsTotlaMoney) {
        this.goodsTotlaMoney = goodsTotlaMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(double integralPrice) {
        this.integralPrice = integralPrice;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
