/*
 * Holds one sku entry with price, stock, weight and a choice flag, and implements MultiItemEntity
 * so it can share a multi-type list with other entities. Values are set and read directly, with no
 * checks.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsSkuVos implements MultiItemEntity {

    private  long id;
    /**
     * An int, so callers decide which values count as chosen.
     */
    private int  isChosse;


    private String   skuName;
    private int skuEnergy;
    /**
     * price and vipPrice are doubles while integralPrice and giveIntegral are ints, holding whole
     * values only.
     */
    private double price;
    private int autoFill;
    /**
     * maxStock and stock are independent: nothing keeps stock at or below maxStock, so
     * setStock(12) after setMaxStock(10) is stored as is.
     */
    private int  maxStock;
    private int stock;
    private int skuType;
    private double vipPrice;
    private int  giveIntegral;
    private int  integralPrice;
    private int    skuWeight;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsChosse(){
        return  isChosse;
    }


    public void setIsChosse(int  isChosse){
        this.isChosse = isChosse;
    }


    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getSkuEnergy() {
        return skuEnergy;
    }

    public void setSkuEnergy(int skuEnergy) {
        this.skuEnergy = skuEnergy;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAutoFill() {
        return autoFill;
    }

    public void setAutoFill(int autoFill) {
        this.autoFill = autoFill;
    }

    public int getMaxStock() {
        return maxStock;
    }

    public void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(int integralPrice) {
        this.integralPrice = integralPrice;
    }
    public int getSkuWeight() {
        return skuWeight;
    }

    public void setSkuWeight(int skuWeight) {
        this.skuWeight = skuWeight;
    }
    @Override
    public int getItemType() {
        // Fixed at 2 for every instance, distinct from the 1 returned by Goods1, so an adapter
        // listing both can tell them apart by type.
        return 2;
    }
}
