/*
 * Holds one goods entry for display: its name, its gcIdName, an int id, a photo url with a
 * photoType string, an integral value and a vipprice.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class MainGoods {
    private String gcIdName;
    private String goodsName;
    private int id;
    /**
     * integral is a String while vipprice is a double, so only vipprice can be used in sums
     * without parsing.
     */
    private String integral;
    private String photoType;
    private String photoUrl;
    /**
     * vipprice is a double, so binary rounding applies; 0.1 * 3 gives 0.30000000000000004, so
     * round before display.
     */
    private double vipprice;

    public MainGoods() {
    }

    public String getGcIdName() {
        return gcIdName;
    }

    public void setGcIdName(String gcIdName) {
        this.gcIdName = gcIdName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Spelled getVipprice with a lower-case p, unlike getVipPrice in EveryDayDiscountsCommodity,
     * so code written against one name does not compile against the other.
     */
    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }
}
