/*
 * Mutable request object for an express pickup order. It holds the chosen express company, the
 * posthouse and station ids, an estimated amount and weight, goods info, a pickup time slot and
 * position, and two nested UpOrderAddress objects for the mailing and pickup addresses. Each field
 * is set and read only through its plain accessor, and no method here checks or combines them.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class UpExpressOrder {
    /**
     * A double, so amounts are binary floating point; for example 0.1 + 0.2 gives
     * 0.30000000000000004, and a caller should round before showing or comparing the value.
     */
    private double estimateAmount;
    private String expressId;
    private String expressName;
    private String expressServiceHotline;
    private double goodsEstimeateWeight;
    private String goodsInfo;
    /**
     * A nested UpOrderAddress object, not a string, despite its name; it stays null until set.
     */
    private UpOrderAddress mailAddressJson;
    private String posthouseId;
    private String stationmasterId;
    private UpOrderAddress takeAddressJson;
    /**
     * The latitude is a String, as is takeLng below, so a caller that needs a number must parse
     * both and handle text that does not parse.
     */
    private String takeLat;
    private String takeLng;
    /**
     * A free-form string; nothing here checks its format.
     */
    private String takeTimeSlot;
    private String userId;

    /**
     * Leaves the object references null and the doubles at 0.0 until they are set.
     */
    public UpExpressOrder() {
    }

    public double getEstimateAmount() {
        return estimateAmount;
    }

    public void setEstimateAmount(double estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressServiceHotline() {
        return expressServiceHotline;
    }

    public void setExpressServiceHotline(String expressServiceHotline) {
        this.expressServiceHotline = expressServiceHotline;
    }

    public double getGoodsEstimeateWeight() {
        return goodsEstimeateWeight;
    }

    public void setGoodsEstimeateWeight(double goodsEstimeateWeight) {
        this.goodsEstimeateWeight = goodsEstimeateWeight;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public UpOrderAddress getMailAddressJson() {
        return mailAddressJson;
    }

    public void setMailAddressJson(UpOrderAddress mailAddressJson) {
        this.mailAddressJson = mailAddressJson;
    }

    public String getPosthouseId() {
        return posthouseId;
    }

    public void setPosthouseId(String posthouseId) {
        this.posthouseId = posthouseId;
    }

    public String getStationmasterId() {
        return stationmasterId;
    }

    public void setStationmasterId(String stationmasterId) {
        this.stationmasterId = stationmasterId;
    }

    public UpOrderAddress getTakeAddressJson() {
        return takeAddressJson;
    }

    public void setTakeAddressJson(UpOrderAddress takeAddressJson) {
        this.takeAddressJson = takeAddressJson;
    }

    public String getTakeLat() {
        return takeLat;
    }

    public void setTakeLat(String takeLat) {
        this.takeLat = takeLat;
    }

    public String getTakeLng() {
        return takeLng;
    }

    public void setTakeLng(String takeLng) {
        this.takeLng = takeLng;
    }

    public String getTakeTimeSlot() {
        return takeTimeSlot;
    }

    public void setTakeTimeSlot(String takeTimeSlot) {
        this.takeTimeSlot = takeTimeSlot;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
