package com.telrovex.app.newmodel;

/**
 * One goods entry of a browse list, holding a name, a sales count, points, a pathName and a VIP
 * price.
 */
public class BrowseGoodsAllItem {
    private String goodsName;
    /**
     * goodsSaleNum and integral are Strings while vipPrice is a double, so only the price can be
     * used in arithmetic without parsing first.
     */
    private String goodsSaleNum;
    private String integral;
    private String pathName;
    private double vipPrice;

    public BrowseGoodsAllItem() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(String goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }
}
