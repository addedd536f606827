/*
 * Carries what one discount entry needs to show a goods item beside its store, with plain getters
 * and setters and no derived values.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/**
 * One goods item of the everyday discounts: its store (userId, trueName, distance in metres, delivery
 * minutes) and the goods (name, image, prices, activity end time in milliseconds).
 */
public class EveryDayDiscountsCommodity {
    private String trueName;
    /**
     * distance is an int, so fractions of a metre are dropped; 1250 metres is kept as 1250 and
     * becomes 1.25 km only if a caller divides by 1000.
     */
    private int distance;
    /**
     * endTime must be a long: the largest int, 2147483647 ms, is under 25 days.
     */
    private long endTime;
    /**
     * Both prices are doubles, so binary rounding applies; 0.1 + 0.2 gives 0.30000000000000004, so
     * round before showing or comparing prices.
     */
    private double vipPrice;
    private double marketPrice;
    private String goodsImg;
    private String goodsName;
    /**
     * deliveryDuration is a String, so it cannot be compared numerically without parsing.
     */
    private String deliveryDuration;
    private int userId;

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(String deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
