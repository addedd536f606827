/*
 * Carries one goods entry together with fields about its shop and seller, all kept as plain fields
 * behind direct getters and setters. Nothing here computes a value or checks one against another:
 * marketPrice and vipPrice, for example, sit side by side with no ordering between them enforced.
 * Unset numbers read 0 and unset text reads null.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class FindGoods {

    private String activityLable;
    private String lable;

    private double marketPrice;
    private int distributionTime;
    /**
     * goodsId is a String while id is an int; they are separate values and nothing here ties one
     * to the other.
     */
    private String goodsId;
    private String goodsName;
    private int saleCount;
    private String goodsImg;
    private double vipPrice;
    /**
     * commission is an int, so unlike the double prices above it holds whole values only.
     */
    private int commission;
    /**
     * Typed Object, so it holds a number, a string or null exactly as given; a reader must check
     * the runtime type before casting, or the cast throws ClassCastException.
     */
    private Object integralPrice;
    private int id;
    private String shopImageUrl;
    private String trueName;

    private String backCard;
    private int distributionType;
    private String card;

    private String ecSalt;
    /**
     * distance is text, not a number, so ordering by it compares strings and puts "10" before "9".
     */
    private String distance;

    /**
     * No range is enforced on storeScore; any double, negative or NaN included, is stored.
     */
    private double storeScore;

    /**
     * activityType is an int code set separately from the activityLable text, so the two can
     * disagree.
     */
    private int activityType;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityLable() {
        return activityLable;
    }

    public void setActivityLable(String activityLable) {
        this.activityLable = activityLable;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(int distributionTime) {
        this.distributionTime = distributionTime;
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

    /**
     * Returns the stored object without conversion; its type depends entirely on what
     * setIntegralPrice last received.
     */
    public Object getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(Object integralPrice) {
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

    public double getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(double storeScore) {
        this.storeScore = storeScore;
    }
}
