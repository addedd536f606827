/*
 * Holds one goods item: goodsname, goodsDesc, goodsDescImgs, goodsstock, salecount, two label
 * texts and three prices as text, plus an int activityType and a long activityEndTime.
 */
package com.telrovex.app.newmodel;

public class StoreGoodsInfo {
    /**
     * A long that reads 0 when unset, which looks the same as a value of 0 that was actually set.
     */
    private long activityEndTime;
    private String activityLable;
    /**
     * An int that defaults to 0; its values are read and interpreted outside this class.
     */
    private int activityType;
    private String goodsDesc;
    /**
     * Stored as one String; the class does not split it into parts.
     */
    private String goodsDescImgs;
    private String goodsname;
    private String goodsstock;
    /**
     * integralPrice, marketprice and vipprice are all text, so comparing them numerically needs
     * parsing; null means the price was never set.
     */
    private String integralPrice;
    private String lable;
    private String marketprice;
    private String salecount;
    private String vipprice;

    public StoreGoodsInfo() {
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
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

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsDescImgs() {
        return goodsDescImgs;
    }

    public void setGoodsDescImgs(String goodsDescImgs) {
        this.goodsDescImgs = goodsDescImgs;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsstock() {
        return goodsstock;
    }

    public void setGoodsstock(String goodsstock) {
        this.goodsstock = goodsstock;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getSalecount() {
        return salecount;
    }

    public void setSalecount(String salecount) {
        this.salecount = salecount;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }
}
