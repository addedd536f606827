/*
 * Holds a shop's basic business settings: order-taking switches, delivery and packaging options,
 * fees, discount, business hours, review status and related text. Each field has a plain getter
 * and setter with no conversion or validation, so codes, times and amounts pass through exactly as
 * set. Any field that is never set reads 0, 0.0 or null.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/**
 * Each coded setting listed above is stored as a plain int, and nothing here checks that a value
 * is one of the listed codes, so an unexpected code is kept unchanged.
 */
public class BasicsSettingsInfo {

    /**
     * "autoBusiness": 0,  0-关闭自动接单 1-开启自动接单
     * "autoOrderTaking": 0,  0-暂时不营业 1-营业中
     * "basicDistance": 12,
     * "checkComment": "",
     * "costDistance": 1,
     * "courierCost": 0.0,
     * "deliveryFee": 0.0,
     * "deliveryType": 0,  0-自动 1-手动
     * "distributionType": 1,  1-平台配送 2- 商家配送
     * "endBusinessHours": "24:00",   关门时间
     * "healthCard": "",
     * "isRecharge": 0,
     * "packagingAscription": 1,  1-顾客  2-商家
     * "packagingCosts": 0.0,  餐盒费用
     * "packagingType": 1,  1-不收取餐盒费  2-低值点 3-免费送餐盒
     * "shopDiscount": 100.0,  折扣
     * "startBusinessHours": "00:00",  开门时间
     * "startUpCosts": 1,  起送费用
     * "status": 1,    0-审核中 1-审核通过 2-审核失败
     * "userRank": null
     */

    private int autoBusiness;
    private int autoOrderTaking;
    /**
     * basicDistance and costDistance are ints, so only whole distances can be held; no unit is
     * given.
     */
    private int basicDistance;
    private String checkComment;
    private int costDistance;
    /**
     * courierCost and deliveryFee are doubles, unlike startUpCosts, which is an int.
     */
    private double courierCost;
    private double deliveryFee;
    private int deliveryType;
    private int distributionType;
    /**
     * Opening and closing times stay raw text; nothing here parses or compares them, so any format
     * that is set is passed on as is.
     */
    private String endBusinessHours;
    private String healthCard;
    /**
     * isRecharge has no code list above and is kept as a raw int.
     */
    private int isRecharge;
    private int packagingAscription;
    private double packagingCosts;
    private int packagingType;
    private double shopDiscount;
    private String startBusinessHours;
    /**
     * An int, so a fractional value cannot be stored here, unlike packagingCosts and deliveryFee.
     */
    private int startUpCosts;
    private int status;
    /**
     * A String that the sample above shows as null, so callers reading it must allow for null.
     */
    private String userRank;

    public int getAutoBusiness() {
        return autoBusiness;
    }

    public void setAutoBusiness(int autoBusiness) {
        this.autoBusiness = autoBusiness;
    }

    public int getAutoOrderTaking() {
        return autoOrderTaking;
    }

    public void setAutoOrderTaking(int autoOrderTaking) {
        this.autoOrderTaking = autoOrderTaking;
    }

    public int getBasicDistance() {
        return basicDistance;
    }

    public void setBasicDistance(int basicDistance) {
        this.basicDistance = basicDistance;
    }

    public String getCheckComment() {
        return checkComment;
    }

    public void setCheckComment(String checkComment) {
        this.checkComment = checkComment;
    }

    public int getCostDistance() {
        return costDistance;
    }

    public void setCostDistance(int costDistance) {
        this.costDistance = costDistance;
    }

    public double getCourierCost() {
        return courierCost;
    }

    public void setCourierCost(double courierCost) {
        this.courierCost = courierCost;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public String getEndBusinessHours() {
        return endBusinessHours;
    }

    public void setEndBusinessHours(String endBusinessHours) {
        this.endBusinessHours = endBusinessHours;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public void setHealthCard(String healthCard) {
        this.healthCard = healthCard;
    }

    public int getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(int isRecharge) {
        this.isRecharge = isRecharge;
    }

    public int getPackagingAscription() {
        return packagingAscription;
    }

    public void setPackagingAscription(int packagingAscription) {
        this.packagingAscription = packagingAscription;
    }

    public double getPackagingCosts() {
        return packagingCosts;
    }

    public void setPackagingCosts(double packagingCosts) {
        this.packagingCosts = packagingCosts;
    }

    public int getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(int packagingType) {
        this.packagingType = packagingType;
    }

    public double getShopDiscount() {
        return shopDiscount;
    }

    public void setShopDiscount(double shopDiscount) {
        this.shopDiscount = shopDiscount;
    }

    public String getStartBusinessHours() {
        return startBusinessHours;
    }

    public void setStartBusinessHours(String startBusinessHours) {
        this.startBusinessHours = startBusinessHours;
    }

    public int getStartUpCosts() {
        return startUpCosts;
    }

    public void setStartUpCosts(int startUpCosts) {
        this.startUpCosts = startUpCosts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }
}
