/*
 * Carries the fields of a business payment: location text, payer and source identifiers, a
 * message, payType, the money paid, a service charge, payIntegral, priceType and a store id. It
 * can be filled either through the twelve-argument constructor or through the no-argument
 * constructor and setters. No accessor checks or converts anything.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class BusinessPayDTO {


    private String latLng;
    private String openId;
    private String payFrom;
    /**
     * A long, so it holds whole values only, while payMoney and serviceMoney are doubles.
     */
    private long payIntegral;
    private String payMessage;
    private double payMoney;
    private String paySrc;
    private String payType;
    private int payUserId;
    private int priceType;
    private double serviceMoney;
    private int storeId;

    /**
     * Leaves every number at 0 and every String null until the setters run.
     */
    public BusinessPayDTO() {
    }

    /**
     * Arguments are positional in field order, and neighbours often share a type: latLng, openId
     * and payFrom are all Strings, and payUserId and priceType are both ints. A swapped pair
     * therefore still compiles, so callers must match the order exactly.
     */
    public BusinessPayDTO(String latLng, String openId, String payFrom, long payIntegral, String payMessage, double payMoney, String paySrc, String payType, int payUserId, int priceType, double serviceMoney, int storeId) {
        this.latLng = latLng;
        this.openId = openId;
        this.payFrom = payFrom;
        this.payIntegral = payIntegral;
        this.payMessage = payMessage;
        this.payMoney = payMoney;
        this.paySrc = paySrc;
        this.payType = payType;
        this.payUserId = payUserId;
        this.priceType = priceType;
        this.serviceMoney = serviceMoney;
        this.storeId = storeId;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public long getPayIntegral() {
        return payIntegral;
    }

    public void setPayIntegral(long payIntegral) {
        this.payIntegral = payIntegral;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getPaySrc() {
        return paySrc;
    }

    public void setPaySrc(String paySrc) {
        this.paySrc = paySrc;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(int payUserId) {
        this.payUserId = payUserId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
