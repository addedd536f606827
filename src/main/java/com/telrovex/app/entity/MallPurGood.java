/*
 * Holds one mall goods item for purchase: a numeric id, a name and a purchase price kept as text.
 */
package com.telrovex.app.entity;

public class MallPurGood {
    private int id;
    private String goodsName;
    /**
     * Kept as a String, so any number formatting is left to the caller.
     */
    private String purPrice;

    public MallPurGood() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(String purPrice) {
        this.purPrice = purPrice;
    }
}
