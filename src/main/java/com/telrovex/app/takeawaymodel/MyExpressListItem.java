/*
 * Plain data holder for one entry of an express order list, with a no-argument constructor and a
 * getter and setter for each field. Because it is Serializable, a whole entry can be put into an
 * Intent or Bundle as it is.
 */
package com.telrovex.app.takeawaymodel;

import java.io.Serializable;

public class MyExpressListItem implements Serializable {
    /**
     * A long timestamp that stays 0 until set.
     */
    private long createTime;
    private String expressName;
    private String expressNo;
    private String expressServiceHotline;
    private String goodsEstimeateWeight;
    private String goodsInfo;
    /**
     * Kept as a raw String. Nothing here parses it, so any structure inside must be read by the
     * caller.
     */
    private String mailAddressJson;
    private String orderNo;
    private String riderInfo;
    /**
     * A long like createTime, 0 until set.
     */
    private long riderTakeTime;
    /**
     * A raw String like mailAddressJson, left for the caller to parse.
     */
    private String takeAddressJson;
    /**
     * The amount is kept as text and must be parsed before any arithmetic.
     */
    private String totalAmount;

    public MyExpressListItem() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpressServiceHotline() {
        return expressServiceHotline;
    }

    public void setExpressServiceHotline(String expressServiceHotline) {
        this.expressServiceHotline = expressServiceHotline;
    }

    public String getGoodsEstimeateWeight() {
        return goodsEstimeateWeight;
    }

    public void setGoodsEstimeateWeight(String goodsEstimeateWeight) {
        this.goodsEstimeateWeight = goodsEstimeateWeight;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getMailAddressJson() {
        return mailAddressJson;
    }

    public void setMailAddressJson(String mailAddressJson) {
        this.mailAddressJson = mailAddressJson;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRiderInfo() {
        return riderInfo;
    }

    public void setRiderInfo(String riderInfo) {
        this.riderInfo = riderInfo;
    }

    public long getRiderTakeTime() {
        return riderTakeTime;
    }

    public void setRiderTakeTime(long riderTakeTime) {
        this.riderTakeTime = riderTakeTime;
    }

    public String getTakeAddressJson() {
        return takeAddressJson;
    }

    public void setTakeAddressJson(String takeAddressJson) {
        this.takeAddressJson = takeAddressJson;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
