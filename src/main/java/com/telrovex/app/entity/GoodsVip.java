/*
 * Holds one VIP goods item as read by VipGoodsAdapter: an id, a name, a price and an image path,
 * all as text.
 */
package com.telrovex.app.entity;

public class GoodsVip {
    private String id;
    private String goodsName;
    /**
     * A String, so VipGoodsAdapter prints it as given after the yen sign and shows 0 when it is
     * null.
     */
    private String goodsPrice;
    private String goodsImg;

    public GoodsVip() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }
}
