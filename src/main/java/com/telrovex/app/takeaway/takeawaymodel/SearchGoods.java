/*
 * Carries one row of search results as plain mutable fields: store-level values such as id,
 * trueName, storeScore and shopImageUrl sit beside goods-level values such as goodsId, goodsName,
 * goodsImg, saleCount and the prices. Activity data appears both as text in activityList and as a
 * typed list in storeActivityVOList. Each method reads or writes one field directly, with no
 * conversion, checking or defaults beyond Java's 0 and null.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.ArrayList;

/**
 * read me :商家listview的bean
 */
public class SearchGoods {

    /**
     * id is an int while goodsId is a String, so the two keys are not interchangeable and cannot
     * be compared without conversion.
     */
    private int id;
    private float storeScore;
    private String trueName;
    /**
     * A raw long with no unit or time zone applied here; it is 0 until set.
     */
    private long activityEndTime;
    private String lable;
    private String activityLable;
    private int activityType;
    private String goodsId;
    private String goodsName;
    private int saleCount;
    private String goodsImg;
    /**
     * vipPrice is a double but integralPrice is a String, so callers must parse the latter before
     * doing arithmetic, and a null or non-numeric value fails there, not here.
     */
    private double vipPrice;
    private String shopImageUrl;

    /**
     * An int, so any fractional part is lost before it reaches this field.
     */
    private int commission;//佣金
    private String integralPrice;
    private String backCard;
    private String card;
    private int distributionType;
    private String ecSalt;
    /**
     * Stored as text, so sorting by it compares characters, not numbers: "10" sorts before "9".
     */
    private String distance;

    /**
     * Nothing keeps this text in step with storeActivityVOList; setting one leaves the other
     * unchanged.
     */
    private String activityList;//满减列表
    /**
     * Declared as ArrayList rather than List, so any value passed to the setter must be an
     * ArrayList.
     */
    private ArrayList<storeActivityVOListItem> storeActivityVOList;


    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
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

    /**
     * Returns the stored list itself, so edits through the result change this object; it is null
     * until set.
     */
    public ArrayList<storeActivityVOListItem> getStoreActivityVOList() {
        return storeActivityVOList;
    }

    /**
     * Stores the caller's reference without copying.
     */
    public void setStoreActivityVOList(ArrayList<storeActivityVOListItem> storeActivityVOList) {
        this.storeActivityVOList = storeActivityVOList;
    }

    public String getActivityList() {
        return activityList;
    }

    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getBackCard() {
        return backCard;
    }

    public void setBackCard(String backCard) {
        this.backCard = backCard;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getEcSalt() {
        return ecSalt;
    }

    public void setEcSalt(String ecSalt) {
        this.ecSalt = ecSalt;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public float getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(float storeScore) {
        this.storeScore = storeScore;
    }
}
