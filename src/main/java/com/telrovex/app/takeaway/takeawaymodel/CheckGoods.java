/*
 * Describes one line of goods chosen for checkout: item id, spec code, SKU id, quantity and
 * per-item amounts for price, commission, member price and packing fee. Every member is a plain
 * getter or setter with no checks, so unset numbers read as 0 and unset strings as null.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class CheckGoods {
    private String goodsId;
    private String goodsPropertyOnly;//规格只有编码
    /**
     * Unlike goodsId, the SKU id is a primitive long, so an unset SKU can't be told apart from an
     * id of 0.
     */
    private long goodsSkuId;
    /**
     * Nothing here bounds the quantity, so 0 or a negative count is stored as given.
     */
    private int number;//数量
    private double price;//商品价格
    private  double commission; //佣金
    private  double vipprice; //会员价格
    private  double packingAmount; //打包费

    public double getPackingAmount() {
        return packingAmount;
    }

    public void setPackingAmount(double packingAmount) {
        this.packingAmount = packingAmount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGoodsPropertyOnly() {
        return goodsPropertyOnly;
    }

    public void setGoodsPropertyOnly(String goodsPropertyOnly) {
        this.goodsPropertyOnly = goodsPropertyOnly;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
