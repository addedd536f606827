/*
 * Plain holder of a goods name, spec text, photo URL, count, price, price type and point value,
 * with nothing derived. A line total, such as count 3 at price 2.5 giving 7.5, has to be worked
 * out by the caller.
 */
package com.telrovex.app.entity;

/**
 * One goods line of a return request (the "shoppingGoodsCartlistVOs" of the return details).
 */
public class shoppingGoodsCartlistVOs {
    private String goodsName;
    private String specInfo;
    private String photoUrl;
    private int count;
    /**
     * price is a double while integral is an int, so money values may carry floating point
     * rounding and points stay whole numbers.
     */
    private double price;
    /**
     * A bare int code, zero by default. No constants for its values are defined in this class.
     */
    private int priceType;
    private int integral;

    public shoppingGoodsCartlistVOs() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
