/*
 * Carries one order's send details as a plain mutable record: delivery contact (address, phone
 * number, real name), the goods line (name, photo URL, count, total price) and ids, with a public
 * no-argument constructor and a getter and setter per field. It implements Serializable with no
 * declared serialVersionUID, so the JVM derives one from the class shape; adding, removing or
 * retyping a field changes it and stops earlier serialized copies from reading back. Every field
 * is a String or an int, both serializable, so no field needs special handling.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

public class SendOrderBean implements Serializable {
    private String address;
    /**
     * Count and total price are held as text, unlike the int fields, so callers must parse them
     * before doing sums, and an unset value is null rather than 0.
     */
    private String goodsCount;
    private String goodsName;
    private String goodsPhotoUrl;
    private String goodsTotalPrice;
    /**
     * The int fields id, priceType and totalIntegral read 0 until set, so 0 cannot be told apart
     * from a missing value.
     */
    private int id;
    private String orderId;
    private String phoneNum;
    private String pid;
    private int priceType;
    private String realName;
    private String title;
    private int totalIntegral;

    public SendOrderBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPhotoUrl() {
        return goodsPhotoUrl;
    }

    public void setGoodsPhotoUrl(String goodsPhotoUrl) {
        this.goodsPhotoUrl = goodsPhotoUrl;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
